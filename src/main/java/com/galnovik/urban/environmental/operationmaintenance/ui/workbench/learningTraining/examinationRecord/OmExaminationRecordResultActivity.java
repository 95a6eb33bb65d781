/*
 * Shows the outcome of one finished exam. initData shows a loading dialog and passes the record id
 * to OmExaminationRecordResultOperate, which fetches the result and calls back into this activity
 * through OmExaminationRecordResultCallback. On success the dialog is dismissed and the exam name,
 * pass or fail wording, duration, score line and the current user's avatar are filled in. On
 * failure the dialog is dismissed and the message is shown as a toast. The loading builder is
 * shared between initData and both callbacks.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.ExaminationRecordResultBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.TitleBar;
import com.ts.widget.RoundImageView;

/**
 * @Name: 考试记录结果页面
 */
public class OmExaminationRecordResultActivity
        extends BaseActivity implements OmExaminationRecordResultCallback {

    private TitleBar mTbOmExaminationResult;
    private TextView mTvOmExaminationResultHint;
    private TextView mTvOmExaminationResultRightNum;
    private ImageView mIvExaminationResultJp;
    private TextView mTvOmExaminationResultTitle;
    private TextView mTvOmExaminationResultUseTime;
    private RoundImageView mRivOmExaminationResultHead;
    private LinearLayout mLlOmExaminationResultButtonContainer;
    private TextView mTvOmExaminationResultBack;
    private TextView mTvOmExaminationResultAgain;
    private TextView mTvOmExaminationResultScore;
    private TextView mTvOmExaminationResultScoreExplain;
    /**
     * Built and shown in initData before the request starts, then dismissed by whichever callback
     * arrives.
     */
    private LoadingDialog.Builder loading;

    /**
     * Filled from the response in onClickExaminationSuccess, and null when the response carries no
     * data bean.
     */
    private String titleName;
    private ExaminationRecordResultBean.DataBean examinationResultBean;
    /**
     * Holds this activity as its callback, so results come back through the two onClickExamination
     * methods.
     */
    private OmExaminationRecordResultOperate examinationRecordResultOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_examination_result;
    }

    @Override
    protected void initView() {
        mTbOmExaminationResult = findViewById(R.id.tb_om_examination_result);
        mTvOmExaminationResultHint = findViewById(R.id.tv_om_examination_result_hint);
        mTvOmExaminationResultRightNum = findViewById(R.id.tv_om_examination_result_right_num);
        mIvExaminationResultJp = findViewById(R.id.iv_examination_result_jp);
        mTvOmExaminationResultTitle = findViewById(R.id.tv_om_examination_result_title);
        mTvOmExaminationResultUseTime = findViewById(R.id.tv_om_examination_result_use_time);
        mRivOmExaminationResultHead = findViewById(R.id.riv_om_examination_result_head);
        mLlOmExaminationResultButtonContainer = findViewById(R.id.ll_om_examination_result_button_container);
        mTvOmExaminationResultBack = findViewById(R.id.tv_om_examination_result_back);
        mTvOmExaminationResultAgain = findViewById(R.id.tv_om_examination_result_again);
        mTvOmExaminationResultScore = findViewById(R.id.tv_om_examination_result_score);
        mTvOmExaminationResultScoreExplain = findViewById(R.id.tv_om_examination_result_score_explain);
        // The button row starts hidden, and nothing in this class shows it again.
        mLlOmExaminationResultButtonContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loading = new LoadingDialog.Builder(this);
        loading.show();
        examinationRecordResultOperate = new OmExaminationRecordResultOperate(this);
        // The id is the string BaseActivity's getString returns for the key ID, and the Operate
        // sends it as the request's id parameter.
        examinationRecordResultOperate.submitExamination(getString("ID"));
    }

    @Override
    public void onClickExaminationSuccess(ExaminationRecordResultBean response) {
        if (loading != null) {
            loading.dismiss();
        }
        // The title and time are read from the data bean only when it is present.
        this.examinationResultBean = response.getData();
        this.titleName = examinationResultBean != null ? examinationResultBean.getExamName() : null;
        String time = examinationResultBean != null ? examinationResultBean.getDuration() : null;
        TextUtilsX.setText(mTvOmExaminationResultTitle, titleName);
        if (examinationResultBean != null) {
            // Only an isPass of exactly "0" is treated as passed; any other value, including null,
            // gets the failure wording.
            if ("0".equals(examinationResultBean.getIsPass())) {
                TextUtilsX.setText(mTvOmExaminationResultHint, "恭喜您！");
                TextUtilsX.setText(mTvOmExaminationResultRightNum, "通过了本次考试");
            } else {
                TextUtilsX.setText(mTvOmExaminationResultHint, "很遗憾！");
                TextUtilsX.setText(mTvOmExaminationResultRightNum, "您未通过本次考试");
            }
            TextUtilsX.setText(mTvOmExaminationResultUseTime, time);
            TextUtilsX.setText(mTvOmExaminationResultScore, this.examinationResultBean.getScore());
            // Builds the explanation from total score and pass line; for example, a total of 100
            // and a pass line of 60 give 总分100分，60分合格.
            TextUtilsX.setText(mTvOmExaminationResultScoreExplain,
                    "总分" + this.examinationResultBean.getTotalScore()
                            + "分，" + this.examinationResultBean.getPassline()
                            + "分合格");
        }
        // The avatar comes from the locally stored user info, not from the response, so it is
        // loaded even when the data bean was null. With no stored user, the head image stays
        // unchanged.
        UserInfoBean.DataBean userInfoBean = OmUserUtils.getUserInfo();
        if (userInfoBean != null) {
            GlideUtils.load(userInfoBean.getAvatarUrl(), mRivOmExaminationResultHead);
        }
    }

    @Override
    public void onClickExaminationFail(String message) {
        if (loading != null) {
            loading.dismiss();
        }
        // The message is shown exactly as the HTTP layer delivers it, and the page keeps its
        // layout's default texts.
        toast(message);
    }
}
