/*
 * Puts the content in a sheet that BottomSheetBehavior drags inside a CoordinatorLayout. The class
 * keeps its own cancelable flag, which setCancelable mirrors into both the outside-tap handler and
 * the behavior's hideable setting. A dialog that cannot be cancelled can therefore neither be
 * tapped away nor swiped out of sight.
 */
package com.mcxtzhang.indexlib.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 *    desc   : 底部弹出的 Dialog
 *
 * The content is put in a sheet that material's BottomSheetBehavior drags. Dragging it down out of
 * sight, or a tap outside it, cancels the dialog.
 */
public class BottomSheetDialog extends BaseDialog {

    /**
     * One behavior serves every setContentView call; each call builds a new container and sheet
     * and attaches the behavior again.
     */
    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();
    private boolean mCancelable = true;

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Hideable lets a downward drag reach STATE_HIDDEN, which the callback below turns into
        // cancel().
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setContentView(@NonNull View view) {
        CoordinatorLayout container = new CoordinatorLayout(getContext());
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.addView(view);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.setBehavior(mBehavior);
        container.addView(sheet, params);
        // 点击外部
        container.setOnClickListener(v -> {
            if (mCancelable) {
                cancel();
            }
        });
        // The sheet swallows its own taps so they do not reach the outside handler.
        sheet.setOnClickListener(v -> { });
        // The coordinator, not the given view, becomes the dialog's content.
        super.setContentView(container);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Kept here because the outside-tap handler reads it.
        mCancelable = flag;
        mBehavior.setHideable(flag);
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return mBehavior;
    }
}
