/*
 * Shows a dialog where the user records when a part node was actually finished, and passes that
 * date back to the caller. The Builder inflates the layout, finds its views and sends clicks from
 * the time bar, confirm and cancel to its single onClick. Choosing the time bar opens a nested
 * DateDialog, which fills finishTime. Confirm refuses to close until finishTime is set; it then
 * calls the Listener and dismisses. Cancel notifies and dismisses at once.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.purchase.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.ui.dialog.DateDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

/**
 * 配件节点操作 Dialog，选择实际完成时间
 *
 */
public class PurchaseOperationPartNodeDialog {

    /**
     * Callback contract for the dialog's two buttons; implementers receive the outcome after the
     * user acts.
     */
    public interface Listener {

        /**
         * Receives the picked date in yyyy-MM-dd form and is called only once a date has been
         * chosen.
         */
        void onConfirmClickListener(String finishTime);

        /**
         * Empty default so callers that don't care about cancellation need only implement confirm.
         */
        default void onCancelClickListener() {
        }

    }

    public static class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Stays null until a date is picked in the nested DateDialog; confirm checks it and passes
         * it to the listener.
         */
        private String finishTime;

        private final TextView mTvDialogPurchaseOperationName;
        private final TextView mTvDialogPurchaseOperationNodeName;
        private final SettingBar mSbDialogPurchaseOperationTime;
        private final TextView mTvDialogPurchaseOperationConfirm;
        private final TextView mTvDialogPurchaseOperationCancel;

        /**
         * Optional; when null, confirm and cancel still dismiss the dialog but notify nobody.
         */
        private Listener listener;

        /**
         * Views can only be looked up after setContentView, so the layout is set before any
         * findViewById call; the 280dp width is converted to pixels for the device density.
         */
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_purchase_operation_part_node);
            setAnimStyle(AnimAction.ANIM_IOS);
            setWidth(ConvertUtils.dp2px(280));

            mTvDialogPurchaseOperationName = findViewById(R.id.tv_dialog_purchase_operation_name);
            mTvDialogPurchaseOperationNodeName = findViewById(R.id.tv_dialog_purchase_operation_node_name);
            mSbDialogPurchaseOperationTime = findViewById(R.id.sb_dialog_purchase_operation_time);
            mTvDialogPurchaseOperationConfirm = findViewById(R.id.tv_dialog_purchase_operation_confirm);
            mTvDialogPurchaseOperationCancel = findViewById(R.id.tv_dialog_purchase_operation_cancel);

            // All three clickable views share this builder's onClick, which tells them apart by
            // comparing the view reference.
            mSbDialogPurchaseOperationTime.setOnClickListener(this);
            mTvDialogPurchaseOperationConfirm.setOnClickListener(this);
            mTvDialogPurchaseOperationCancel.setOnClickListener(this);
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPartName(String partName) {
            TextUtilsX.setText(mTvDialogPurchaseOperationName, partName);
            return this;
        }

        public Builder setNodeName(String nodeName) {
            TextUtilsX.setText(mTvDialogPurchaseOperationNodeName, nodeName);
            return this;
        }

        /**
         * Only changes the text shown on the bar; finishTime stays unset, so confirm still demands
         * a date picked through the DateDialog.
         */
        public Builder setTimeText(String timeText) {
            mSbDialogPurchaseOperationTime.setRightText(timeText);
            return this;
        }

        @Override
        public void onClick(View v) {
            // The chosen date is stored in two forms: the bar shows yyyy/MM/dd while finishTime
            // keeps yyyy-MM-dd for the listener.
            if (v == mSbDialogPurchaseOperationTime) {
                new DateDialog.Builder(getContext())
                        .setListener(date -> {
                            String displayTime = TimeUtils.date2String(date, "yyyy/MM/dd");
                            finishTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            mSbDialogPurchaseOperationTime.setRightText(displayTime);
                        }).show();
            } else if (v == mTvDialogPurchaseOperationConfirm) {
                // 完成
                if (TextUtilsX.isEmpty(finishTime)) {
                    // 请选择完成时间
                    ToastUtils.show(
                            "请选择实际完成时间"
                    );
                } else {
                    // The listener is notified before dismiss so it still runs while the dialog is
                    // open.
                    if (listener != null) {
                        listener.onConfirmClickListener(finishTime);
                    }
                    // Dismissal happens only on this valid path; with no date the toast shows and
                    // the dialog stays open.
                    dismiss();
                }
            } else if (v == mTvDialogPurchaseOperationCancel) {
                // 取消
                if (listener != null) {
                    listener.onCancelClickListener();
                }
                // Cancel closes the dialog whether or not a date was picked.
                dismiss();
            }
        }
    }

}
