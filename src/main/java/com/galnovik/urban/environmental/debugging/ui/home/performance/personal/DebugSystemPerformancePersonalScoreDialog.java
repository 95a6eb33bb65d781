/*
 * Shows a modal dialog where the project duration and bottom-line scores of a personal performance
 * record are entered, checked and submitted. The caller configures the Builder through setTitle,
 * setData, setIsAdd and setDismissCallback before showing it. Both submit paths read from the
 * record passed to setData, so it must be set before confirm is pressed. Confirm validates the two
 * text fields, shows a loading dialog, and sends either a full add request or an id-only edit
 * request through HttpManager. The loading dialog reports back through onDismiss, and only a
 * successful result notifies the callback and closes the score dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.performance.personal;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugPerformanceListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

public class DebugSystemPerformancePersonalScoreDialog {

    /**
     * Acts as click listener for both buttons and as dismiss listener for its own loading dialog,
     * so every user action and network outcome comes back to this one object.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener, LoadingDialog.DismissListener {

        private TextView mTvDebugSystemPerformancePersonalScoreTitle;
        // xmgq: project duration score, dxx: bottom-line item score
        private AppCompatEditText mEtTvDebugSystemPerformancePersonalScoreXmgq;
        private AppCompatEditText mEtTvDebugSystemPerformancePersonalScoreDxx;
        private AppCompatTextView mTvTvDebugSystemPerformancePersonalScoreCancel;
        private AppCompatTextView mTvTvDebugSystemPerformancePersonalScoreConfirm;

        /**
         * Created once per builder and reused for every submit; the success or error state it ends
         * in drives onDismiss.
         */
        private final LoadingDialog.Builder loadingDialog;

        private DismissCallback callback;
        private DebugPerformanceListBean.DataBean dataBean;
        /**
         * Picks the request on confirm: true posts a new record, and false edits the record
         * identified by dataBean's id. It defaults to false when setIsAdd is never called.
         */
        private boolean isAdd;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_debug_system_performance_personal_score);
            setAnimStyle(AnimAction.ANIM_IOS);
            mTvDebugSystemPerformancePersonalScoreTitle = findViewById(R.id.tv_debug_system_performance_personal_score_title);
            mEtTvDebugSystemPerformancePersonalScoreXmgq = findViewById(R.id.et_tv_debug_system_performance_personal_score_xmgq);
            mEtTvDebugSystemPerformancePersonalScoreDxx = findViewById(R.id.et_tv_debug_system_performance_personal_score_dxx);
            mTvTvDebugSystemPerformancePersonalScoreCancel = findViewById(R.id.tv_tv_debug_system_performance_personal_score_cancel);
            mTvTvDebugSystemPerformancePersonalScoreConfirm = findViewById(R.id.tv_tv_debug_system_performance_personal_score_confirm);
            loadingDialog = new LoadingDialog.Builder(activity);
            loadingDialog.setListener(this);
            mTvTvDebugSystemPerformancePersonalScoreCancel.setOnClickListener(this);
            mTvTvDebugSystemPerformancePersonalScoreConfirm.setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            TextUtilsX.setText(mTvDebugSystemPerformancePersonalScoreTitle, title);
            return this;
        }

        /**
         * Stores the record for later submission and pre-fills a score field only when its stored
         * value is above zero, so a record with projDurationF 0 leaves that field blank for fresh
         * entry. A null record is stored as is and skips pre-filling.
         */
        public Builder setData(DebugPerformanceListBean.DataBean dataBean) {
            this.dataBean = dataBean;
            if (dataBean != null) {
                double projDurationF = dataBean.getProjDurationF();
                double botLineItemF = dataBean.getBotLineItemF();
                if (botLineItemF > 0) {
                    TextUtilsX.setText(mEtTvDebugSystemPerformancePersonalScoreDxx, botLineItemF);
                }
                if (projDurationF > 0) {
                    TextUtilsX.setText(mEtTvDebugSystemPerformancePersonalScoreXmgq, projDurationF);
                }
            }
            return this;
        }

        public Builder setIsAdd(boolean isAdd) {
            this.isAdd = isAdd;
            return this;
        }

        public Builder setDismissCallback(DismissCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Cancel closes the dialog without sending any request.
            if (v == mTvTvDebugSystemPerformancePersonalScoreCancel) {
                dismiss();
            } else if (v == mTvTvDebugSystemPerformancePersonalScoreConfirm) {
                String xmgq = TextUtilsX.getText(mEtTvDebugSystemPerformancePersonalScoreXmgq);
                String dxx = TextUtilsX.getText(mEtTvDebugSystemPerformancePersonalScoreDxx);
                // Checks run in this order and stop at the first failure with a toast: project
                // duration empty, bottom-line empty, either value non-numeric, then each value out
                // of range.
                if (TextUtilsX.isEmpty(xmgq)) {
                    ToastUtils.show("请输入项目工期分数");
                    return;
                }
                if (TextUtilsX.isEmpty(dxx)) {
                    ToastUtils.show("请输入底线项分数");
                    return;
                }
                if (!TextUtilsX.isNumeric(xmgq) || !TextUtilsX.isNumeric(dxx)) {
                    ToastUtils.show("输入有误");
                    return;
                }
                int xmgqInt = Integer.parseInt(xmgq);
                int dxxInt = Integer.parseInt(dxx);
                // Both scores must lie in 1 to 100 inclusive, so 0 and 101 are rejected while 1
                // and 100 pass.
                if (xmgqInt < 1 || xmgqInt > 100) {
                    ToastUtils.show("请输入1-100之间的评分");
                    return;
                }
                if (dxxInt < 1 || dxxInt > 100) {
                    ToastUtils.show("请输入1-100之间的评分");
                    return;
                }
                // The loading dialog is shown before the request so that its later success or
                // error state ends in onDismiss.
                loadingDialog.show();
                if (isAdd) {
                    addDebugPerformanceList(xmgqInt, dxxInt);
                } else {
                    editDebugPerformanceList(xmgqInt, dxxInt);
                }

            }
        }

        /**
         * Resends every field of the stored record unchanged except the two entered scores. These
         * take the places of the project duration and bottom-line values in the argument list.
         */
        private void addDebugPerformanceList(int xmgqInt, int dxxInt) {
            HttpManager.addDebugPerformanceList(dataBean.getExpeSharingF(), dataBean.getFinalScoreF(), dataBean.getQuarter(), dataBean.getHumanId(), dataBean.getTeaLeaScoF(), dataBean.getLeadF(), dataBean.getTravelTimeF(), dataBean.getThreeLeadXJF(), dataBean.getPostLevelF(), dataBean.getHumanName(), dataBean.getYear(), xmgqInt, dataBean.getLoginTimesF(), dataBean.getProjXJF(), dataBean.getDirectorF(), dataBean.getPersonalXJF(), dataBean.getStaffReviewsF(), dataBean.getComToWorkF(), dataBean.getPhotoF(), dataBean.getTakeF(), dxxInt, dataBean.getQuarterStr(), new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                @Override
                public void onRequestSucceed(BaseResultBean baseResultBean) {
                    loadingDialog.showSuccess("提交成功");
                }

                @Override
                public void onRequestFail(String toastMessage) {
                    loadingDialog.showError(toastMessage);
                }
            });
        }

        private void editDebugPerformanceList(int xmgqInt, int dxxInt) {
            // Editing sends only the record id and the two new scores.
            HttpManager.editDebugPerformanceList(dataBean.getId(), xmgqInt, dxxInt, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                @Override
                public void onRequestSucceed(BaseResultBean baseResultBean) {
                    loadingDialog.showSuccess("提交成功");
                }

                @Override
                public void onRequestFail(String toastMessage) {
                    loadingDialog.showError(toastMessage);
                }
            });
        }

        @Override
        public void onDismiss(boolean isSuccess) {
            if (isSuccess) {
                if (callback != null) {
                    callback.onCommitSuccess();
                }
                dismiss();
            }
        }
    }

    /**
     * Implemented by the caller to react after an add or edit succeeds.
     */
    public interface DismissCallback {
        void onCommitSuccess();
    }
}
