/*
 * Shows a centered dialog where the user enters a score from 1 to 100 for one performance record
 * and submits it to the server. getInstance puts the record into the fragment arguments. initView
 * then reads its id into currentId and fills up to two lines with earlier scorers' names and
 * scores. Confirm checks the input, shows the loading dialog and posts the score. When the loading
 * dialog closes after a success, onDismiss tells the optional DismissCallback and closes this
 * dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.leader;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ZgDebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

/**
 * @Describe 评分弹窗
 */
public class AddScoreDialog extends BaseDialogFragment implements LoadingDialog.DismissListener {

    private EditText mEtDialogAddScore;
    private TextView mTvDialogAddScoreCancle;
    private TextView mTvDialogAddScoreConfim;
    private LoadingDialog.Builder loadingDialog;
    private String currentId;
    private DismissCallback callback;

    /**
     * Stores the record under "ADD_SCORE_DIALOG_ID". initView reads the same key back, so the two
     * strings must stay equal.
     */
    public static AddScoreDialog getInstance(ZgDebugPerformanceListBean.DataBean dataBean) {
        AddScoreDialog addScoreDialog = new AddScoreDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ADD_SCORE_DIALOG_ID", dataBean);
        addScoreDialog.setArguments(bundle);
        return addScoreDialog;
    }

    /**
     * Optional, because onDismiss checks it for null before calling it.
     */
    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_score;
    }

    @Override
    protected void initDialog() {
        // The width is a fixed 300dp, converted to pixels for the device.
        setWidth(ConvertUtils.dp2px(300));
        setGravity(Gravity.CENTER);
        setWindowAnimations(AnimAction.ANIM_IOS);
    }

    @Override
    protected void initView() {
        // This fragment listens for the loading dialog's dismissal, which is how onDismiss learns
        // whether the submit succeeded.
        loadingDialog = new LoadingDialog.Builder(getContext());
        loadingDialog.setListener(this);
        mEtDialogAddScore = findViewById(R.id.et_dialog_add_score);
        mTvDialogAddScoreCancle = findViewById(R.id.tv_dialog_add_score_cancle);
        mTvDialogAddScoreCancle.setOnClickListener(v -> {
            dismiss();
        });
        mTvDialogAddScoreConfim = findViewById(R.id.tv_dialog_add_score_confim);
        TextView mTvDialogScoreHistory = findViewById(R.id.tv_dialog_score_history);
        TextView mTvDialogScoreHistory2 = findViewById(R.id.tv_dialog_score_history2);
        mTvDialogAddScoreConfim.setOnClickListener(v -> {
            String content = TextUtilsX.getText(mEtDialogAddScore);
            if (TextUtilsX.isEmpty(content)) {
                ToastUtils.show("请输入分数");
                return;
            }
            // For example, "85" passes, while "0" or "101" fails the range check below, shows a
            // toast and sends no request.
            int i = Integer.parseInt(content);
            if (i < 1 || i > 100) {
                ToastUtils.show("请输入1-100之间的评分");
                return;
            }
            loadingDialog.show();
            // Sends the typed string, not the parsed int, together with the id read from the
            // arguments.
            AddZgDebugPerformanceList(currentId, content);
        });
        if (getArguments() != null) {
            ZgDebugPerformanceListBean.DataBean bean = getArguments().getParcelable("ADD_SCORE_DIALOG_ID");
            currentId = bean.getId();
            // The first non-empty scorer name wins, checked in order: lead, director, team leader.
            // With a director name, the second line shows the team leader's score. With a team
            // leader name only, the second line is hidden. With no name at all, both lines are
            // hidden.
            if (TextUtilsX.isNotEmpty(bean.getLeadFHumanName())) {
                TextUtilsX.setText(mTvDialogScoreHistory, bean.getLeadFHumanName() + "：" + bean.getLeadF());
            } else if (TextUtilsX.isNotEmpty(bean.getDirectorFHumanName())) {
                TextUtilsX.setText(mTvDialogScoreHistory, bean.getDirectorFHumanName() + "：" + bean.getDirectorF());
                TextUtilsX.setText(mTvDialogScoreHistory2, bean.getTeaLeaScoFHumanName() + "：" + bean.getTeaLeaScoF());
            } else if (TextUtilsX.isNotEmpty(bean.getTeaLeaScoFHumanName())) {
                TextUtilsX.setText(mTvDialogScoreHistory, bean.getTeaLeaScoFHumanName() + "：" + bean.getTeaLeaScoF());
                mTvDialogScoreHistory2.setVisibility(View.GONE);
            } else {
                mTvDialogScoreHistory.setVisibility(View.GONE);
                mTvDialogScoreHistory2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The result goes to the loading dialog rather than this fragment: a success message, or the
     * server's error text. It reaches onDismiss only when that dialog closes.
     */
    private void AddZgDebugPerformanceList(String id, String score) {
        HttpManager.AddZGDebugPerformanceList(id, score, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean result) {
                loadingDialog.showSuccess("提交成功");
            }

            @Override
            public void onRequestFail(String errorMsg) {
                loadingDialog.showError(errorMsg);
            }
        });
    }

    /**
     * Only a success closes this dialog and fires the callback. After a failure the input stays
     * open, so the user can submit again.
     */
    @Override
    public void onDismiss(boolean success) {
        if (success) {
            if (callback != null) {
                callback.onCommitSuccess();
            }
            dismiss();
        }
    }

    /**
     * The list screen implements this to reload from the first page once a score is saved.
     */
    public interface DismissCallback {
        void onCommitSuccess();
    }
}
