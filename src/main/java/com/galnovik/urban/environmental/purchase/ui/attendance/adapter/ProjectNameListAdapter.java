/*
 * Shows project names in a list and marks at most one row with a check image. The selected
 * position is held in mPosCheck, set through setCheckPos and read back either as the item's name
 * or as an index.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.attendance.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectNameListAdapter extends BaseQuickAdapter<ProjectNameListBean,BaseViewHolder> {

    /**
     * -1 means nothing is selected; any other value is an adapter position.
     */
    private int mPosCheck = -1;

    public ProjectNameListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectNameListBean item) {
        helper.setText(R.id.tv_title,item.getName());

        ImageView view = helper.getView(R.id.img_right_gou);
        // While nothing is selected the check image is left untouched, keeping the visibility the
        // layout or a recycled row last gave it.
        if(mPosCheck!=-1){
            if(helper.getLayoutPosition() == mPosCheck){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setCheckPos(int pos){
        mPosCheck = pos;
        // Redraws every row so the previous row's check is hidden and the new one shown.
        notifyDataSetChanged();
    }

    public String getCheckPos(){
        // Returns the selected item's name, or null when nothing is selected.
        if(mPosCheck==-1){
            return null;
        }
        return getItem(mPosCheck).getName();
    }

    public int getCheckPosi(){
        // Returns 0 when nothing is selected, which cannot be told apart from the first row;
        // getCheckPos gives null in that case.
        if(mPosCheck!=-1){
            return mPosCheck;
        }
        return 0;
    }
}
