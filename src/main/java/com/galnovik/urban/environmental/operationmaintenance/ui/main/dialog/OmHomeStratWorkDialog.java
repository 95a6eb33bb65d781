/*
 * Lets the user pick between the off-duty and on-duty punch rows. Each row calls its own callback
 * method, onPunchDownWork or onPunchStartWork, and then closes the dialog. Only the two rows have
 * click listeners, so other taps inside the dialog do nothing here.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.OmStartWorkPunchCallBack;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * 主页上/下班打卡
 *
 */
public class OmHomeStratWorkDialog extends BaseDialogFragment implements View.OnClickListener {
    private OmStartWorkPunchCallBack omStartWorkPunchCallBack;
    private FrameLayout mFlDialogDetailsDescriptionBg;
    private LinearLayout mLlItemStartWorkDown;
    private LinearLayout mLlItemStartWorkStart;

    /**
     * Used by the system when it recreates the dialog; there is no callback then, so the rows only close it.
     */
    public OmHomeStratWorkDialog() {
    }

    /**
     * The callback is optional; with null both rows only close the dialog.
     */
    public OmHomeStratWorkDialog(OmStartWorkPunchCallBack omStartWorkPunchCallBack) {
        this.omStartWorkPunchCallBack = omStartWorkPunchCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_punch_start_work;
    }

    @Override
    protected void initDialog() {
        setWindowAnimations(AnimAction.ANIM_IOS);
    }

    @Override
    protected void initView() {
        mFlDialogDetailsDescriptionBg = findViewById(R.id.fl_dialog_details_description_bg);

        mLlItemStartWorkDown = findViewById(R.id.ll_item_start_work_down);
        mLlItemStartWorkStart = findViewById(R.id.ll_item_start_work_start);

        // Both rows share this dialog's onClick, which tells them apart by view identity.
        mLlItemStartWorkDown.setOnClickListener(this);
        mLlItemStartWorkStart.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The down row maps to onPunchDownWork and the start row to onPunchStartWork; in both
        // branches the callback runs before dismiss.
        if(view == mLlItemStartWorkDown){

            if (omStartWorkPunchCallBack != null) {
                omStartWorkPunchCallBack.onPunchDownWork();
            }

            dismiss();

        }else if(view == mLlItemStartWorkStart){

            if (omStartWorkPunchCallBack != null) {
                omStartWorkPunchCallBack.onPunchStartWork();
            }

            dismiss();
        }
    }
}
