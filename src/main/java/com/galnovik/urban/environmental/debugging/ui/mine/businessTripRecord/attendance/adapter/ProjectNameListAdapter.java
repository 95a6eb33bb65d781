/*
 * Binds project names as single-choice rows with a check-mark image. setCheckPos stores a layout
 * position and rebinds every row so only that row shows the mark. getCheckPos returns the chosen
 * project's name or null, and getCheckPosi returns the position itself.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目名称列表
 */
public class ProjectNameListAdapter extends BaseQuickAdapter<ProjectNameListBean, BaseViewHolder> {
    private int mPosCheck = -1;

    /**
     * The caller supplies the row layout, which must contain the tv_title and img_right_gou views
     * looked up in convert.
     */
    public ProjectNameListAdapter(int item) {
        super(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectNameListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView itemView = helper.getView(R.id.img_right_gou);
        if (mPosCheck != -1) {
            if (helper.getLayoutPosition() == mPosCheck) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置选中位置
     */
    public void setCheckPos(int checkPos) {
        mPosCheck = checkPos;
        notifyDataSetChanged();
    }

    /**
     * 获取选中项的名称
     */
    public String getCheckPos() {
        if (mPosCheck == -1) {
            return null;
        } else {
            return getItem(mPosCheck).getName();
        }
    }

    /**
     * 获取选中位置，未选中时为0
     */
    public int getCheckPosi() {

        // No selection maps to 0, so a result of 0 may mean either the first row or no selection
        // at all.
        if (mPosCheck != -1) {
            return mPosCheck;
        } else {
            return 0;
        }
    }

}
