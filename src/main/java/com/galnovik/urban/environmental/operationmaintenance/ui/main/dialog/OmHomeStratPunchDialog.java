/*
 * Asks the user to confirm an on- or off-duty punch. Confirm passes the isUpdate flag given at
 * construction to onPunchConfirm and then closes; cancel only closes.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.OmStartWorkPunchCallBack;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * 主页上/下班打卡
 *
 */
public class OmHomeStratPunchDialog extends BaseDialogFragment implements View.OnClickListener {
    private OmStartWorkPunchCallBack omStartWorkPunchCallBack;
    private TextView mTvOmPunchCancel;
    private TextView mTvOmPunchConfirm;
    /**
     * Passed through unchanged to onPunchConfirm; false for an instance built with the no-argument
     * constructor.
     */
    private boolean isUpdate;

    /**
     * Used by the system when the dialog is recreated; no callback is set then.
     */
    public OmHomeStratPunchDialog() {
    }

    /**
     * The callback is called on confirm; when it is null, confirm only closes the dialog.
     */
    public OmHomeStratPunchDialog(OmStartWorkPunchCallBack omStartWorkPunchCallBack,boolean isUpdate) {
        this.omStartWorkPunchCallBack = omStartWorkPunchCallBack;
        this.isUpdate = isUpdate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_punch_start_outwork;
    }

    @Override
    protected void initDialog() {
        setWindowAnimations(AnimAction.ANIM_IOS);
    }

    @Override
    protected void initView() {
        mTvOmPunchCancel = findViewById(R.id.tv_om_punch_cancel);
        mTvOmPunchConfirm = findViewById(R.id.tv_om_punch_confirm);

        // Only these two views get click listeners, so other taps in the dialog reach no handler
        // here.
        mTvOmPunchCancel.setOnClickListener(this);
        mTvOmPunchConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by identity against the two fields stored in initView.
        if(view == mTvOmPunchConfirm){

            // The callback is notified before the dialog closes.
            if (omStartWorkPunchCallBack != null) {
                omStartWorkPunchCallBack.onPunchConfirm(isUpdate);
            }

            dismiss();

        }else if(view == mTvOmPunchCancel){

            dismiss();

        }
    }
}
