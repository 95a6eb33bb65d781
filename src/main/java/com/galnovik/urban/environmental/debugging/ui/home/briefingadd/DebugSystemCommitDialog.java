/*
 * Fixed-width confirmation dialog with cancel and commit buttons. Cancel only dismisses. Commit
 * first calls the ClickListener's onCommit, if one was set with setClickListener, and then
 * dismisses.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;

public class DebugSystemCommitDialog extends BaseDialogFragment {

    private TextView mTvBriefingCommitCancel;
    private TextView mTvBriefingCommitCommit;

    private ClickListener clickListener;

    /**
     * Called only from the commit button, never from cancel.
     */
    public interface ClickListener {
        void onCommit();
    }

    public static DebugSystemCommitDialog getInstance() {
        return new DebugSystemCommitDialog();
    }

    public DebugSystemCommitDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_commit;
    }

    @Override
    protected void initDialog() {
        // The width is 300 dp converted to pixels for the device density, so the dialog keeps the
        // same physical size across screens.
        setWidth(DensityUtil.dip2px(getContext(), 300));
    }

    @Override
    protected void initView() {
        mTvBriefingCommitCancel = findViewById(R.id.tv_briefing_commit_cancel);
        mTvBriefingCommitCommit = findViewById(R.id.tv_briefing_commit_commit);

        mTvBriefingCommitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvBriefingCommitCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is skipped, but the dialog still closes.
                if (clickListener != null) clickListener.onCommit();
                dismiss();
            }
        });
    }

}
