/*
 * Shows each project name in a row and draws a tick on at most one row, the one whose layout
 * position equals mPosCheck.
 */
package com.galnovik.urban.environmental.protection.ui.attendance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectNameListAdapter extends BaseQuickAdapter<ProjectNameListBean, BaseViewHolder> {

    public ProjectNameListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Position of the ticked row, or -1 when none is ticked.
     */
    private int mPosCheck = -1;

    @Override
    protected void convert(BaseViewHolder helper, ProjectNameListBean item) {

        helper.setText(R.id.tv_title, item.getName());

        ImageView img_right_gou = helper.getView(R.id.img_right_gou);
        // While nothing is checked, the tick is hidden on every row.
        if (mPosCheck != -1) {
            if (helper.getLayoutPosition() == mPosCheck) {
                img_right_gou.setVisibility(View.VISIBLE);
            } else {
                img_right_gou.setVisibility(View.GONE);
            }
        } else {
            img_right_gou.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws every row, so the old tick disappears and the new one appears.
     */
    public void setCheckPos(int pos) {
        mPosCheck = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the name of the ticked item, or null when none is ticked.
     */
    public String getCheckPos() {
        return mPosCheck == -1 ? null : getItem(mPosCheck).getName();
    }

    /**
     * Returns 0 when none is ticked, so only getCheckPos tells that case apart from position 0.
     */
    public int getCheckPosi() {
        return mPosCheck != -1 ? mPosCheck : 0;
    }

}
