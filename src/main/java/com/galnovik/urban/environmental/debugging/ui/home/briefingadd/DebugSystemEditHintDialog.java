/*
 * Notice dialog that the user can close only through its single button. It is made non-cancelable,
 * so back presses and taps outside leave it open, and the button just dismisses it.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.view.View;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;

public class DebugSystemEditHintDialog extends BaseDialogFragment {

    public static DebugSystemEditHintDialog getInstance() {
        return new DebugSystemEditHintDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_hint;
    }

    @Override
    protected void initDialog() {
        //这个弹窗不可取消
        setCancelable(false);
        // 300 dp, converted to pixels for the screen density.
        setWidth(DensityUtil.dip2px(getContext(), 300));
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_briefing_edit_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
