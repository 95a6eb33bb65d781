/*
 * Confirmation dialog with cancel and commit buttons; the caller registers a ClickListener through
 * the chained setter, and only the commit button reaches it.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingadd;

import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.protection.R;

/**
 * 简报提交 弹窗
 */
public class CommitDialog extends BaseDialogFragment {
    private TextView mTvBriefingCommitCancel;
    private TextView mTvBriefingCommitCommit;
    /**
     * Optional commit callback; null is checked before each use.
     */
    private ClickListener clickListener;


    public static CommitDialog getInstance() {
        return new CommitDialog();
    }

    // --- 提交回调
    public CommitDialog setClickListener(ClickListener clickListener) {

        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_commit;
    }

    @Override
    protected void initDialog() {

        // Fixes the width at 300 dp, converted to pixels for the current screen density.
        setWidth(DensityUtil.dip2px(getContext(), 300));
    }

    @Override
    protected void initView() {

        mTvBriefingCommitCancel = (TextView) findViewById(R.id.tv_briefing_commit_cancel);
        mTvBriefingCommitCommit = (TextView) findViewById(R.id.tv_briefing_commit_commit);

        mTvBriefingCommitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel closes without any callback.
                dismiss();

            }
        });

        mTvBriefingCommitCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onCommit runs before dismiss; with no listener set, commit behaves like cancel.
                if (clickListener != null)
                    clickListener.onCommit();
                dismiss();

            }
        });
    }


    public interface ClickListener {

        /**
         * Invoked only from the commit button's handler.
         */
        void onCommit();
    }
}
