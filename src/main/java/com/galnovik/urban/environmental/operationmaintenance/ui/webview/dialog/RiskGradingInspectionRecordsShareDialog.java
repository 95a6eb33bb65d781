/*
 * Builds a bottom sheet for sharing one file to chat apps, with the IM choice handed back to the
 * caller. A caller creates the Builder, which inflates the layout and binds the views. It then
 * sets the file, the listener and the optional IM and QQ options before showing the dialog. Taps
 * go to onClick, which checks the file and then shares through ShareManager or calls the listener.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.ts.toast.ToastUtils;

import java.io.File;

/**
 * Holds no state of its own; it only groups the Builder and the Listener callback.
 */
public class RiskGradingInspectionRecordsShareDialog {


    public static class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private TextView mTvRiskGradingInspectionRecordsSharesWchat;
        private TextView mTvRiskGradingInspectionRecordsSharesQyWchat;
        private TextView mTvRiskGradingInspectionRecordsSharesQq;
        private Listener listener;
        private ImageView mIvRiskGradingInspectionRecordsSharesClose;
        private TextView mTvRiskGradingInspectionRecordsSharesYx;
        /**
         * This is the file passed to every share option. onClick reads it, so setShareFile must be
         * called before any share tap.
         */
        private File file;


        public Builder(Context context) {
            super(context);
            // The content view is set before initView because findViewById searches it. Showing
            // and hiding the IM and QQ options works right after construction because the views
            // are already bound.
            setContentView(R.layout.dialog_risk_grading_inspection_records_shares);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            initView();
        }

        public Builder setShareFile(File file) {
            this.file = file;
            return this;
        }

        public Builder needImShare(boolean b) {
            // GONE removes the option from the layout rather than leaving an empty gap.
            mTvRiskGradingInspectionRecordsSharesYx.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder needQQShare(boolean b) {
            mTvRiskGradingInspectionRecordsSharesQq.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }


        private void initView() {
            mTvRiskGradingInspectionRecordsSharesWchat = findViewById(R.id.tv_risk_grading_inspection_records_shares_wchat);
            mTvRiskGradingInspectionRecordsSharesQyWchat = findViewById(R.id.tv_risk_grading_inspection_records_shares_qy_wchat);
            mTvRiskGradingInspectionRecordsSharesQq = findViewById(R.id.tv_risk_grading_inspection_records_shares_qq);
            mIvRiskGradingInspectionRecordsSharesClose = findViewById(R.id.iv_risk_grading_inspection_records_shares_close);
            mTvRiskGradingInspectionRecordsSharesYx = findViewById(R.id.tv_risk_grading_inspection_records_shares_yx);
            // Only the WeChat, QQ, close and IM views get this listener.
            mTvRiskGradingInspectionRecordsSharesWchat.setOnClickListener(this);
            mTvRiskGradingInspectionRecordsSharesQq.setOnClickListener(this);
            mIvRiskGradingInspectionRecordsSharesClose.setOnClickListener(this);
            mTvRiskGradingInspectionRecordsSharesYx.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Close always dismisses. Every other tap first requires the file to exist. If it does
            // not, only a toast is shown and the dialog stays open.
            if (v.getId() == R.id.iv_risk_grading_inspection_records_shares_close) {
                dismiss();
                return;
            }
            if (file.exists() && getContext() != null) {
                if (v.getId() == R.id.tv_risk_grading_inspection_records_shares_wchat) {
                    // ShareManager receives the file object itself, not a path.
                    ShareManager.with(getContext()).shareWeChat(file);
                } else if (v.getId() == R.id.tv_risk_grading_inspection_records_shares_qy_wchat) {
                    // enterprise WeChat sharing is not offered
                } else if (v.getId() == R.id.tv_risk_grading_inspection_records_shares_qq) {
                    ShareManager.with(getContext()).shareQQ(file);

                } else if (v.getId() == R.id.iv_risk_grading_inspection_records_shares_close) {
                    dismiss();
                } else if (v.getId() == R.id.tv_risk_grading_inspection_records_shares_yx) {
                    // The IM option shares nothing by itself. It calls the caller's listener if
                    // one is set, and the dialog still closes afterwards.
                    if (listener != null) {
                        this.listener.onShareImClickListener();
                    }
                }
                // Every tap that passes the file check closes the sheet, whichever option was
                // chosen.
                dismiss();
            } else
                ToastUtils.show("文件不存在");

        }
    }

    public interface Listener {
        void onShareImClickListener();
    }


}
