/*
 * Shows a fixed hint layout at 300 dp width with a single button that closes it.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingadd;

import android.view.View;

import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.protection.R;

/**
 * 简报编辑提示 弹窗
 */
public class EditHintDialog extends BaseDialogFragment {


    public static EditHintDialog getInstance() {
        return new EditHintDialog();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_hint;
    }

    @Override
    protected void initDialog() {

        // Non-cancelable, so the dialog relies on the button's dismiss below to close.
        setCancelable(false);
        setWidth(DensityUtil.dip2px(getContext(), 300));
    }

    @Override
    protected void initView() {

        findViewById(R.id.tv_briefing_edit_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button only dismisses; no result is reported to the caller.
                dismiss();
            }
        });
    }

}
