/*
 * Binds each DebugSystemHomeMenuBean to one left-menu row: an icon resource, a name and an
 * unread-count badge.
 */
package com.galnovik.urban.environmental.debugging.ui.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 首页左侧菜单
 */
public class DebugSystemHomeLeftMenuAdapter extends BaseQuickAdapter<DebugSystemHomeMenuBean, BaseViewHolder> {

    public DebugSystemHomeLeftMenuAdapter() {
        super(R.layout.item_debug_system_home_left_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, DebugSystemHomeMenuBean t) {
        // Rows are marked non-recyclable, so each bound holder keeps its views instead of being
        // reused for another position.
        holder.setIsRecyclable(false);
        ImageView mIvIcon = holder.getView(R.id.iv_debug_system_home_left_menu);
        TextView mTvName = holder.getView(R.id.tv_debug_system_home_left_menu_name);
        TextView mTvNum = holder.getView(R.id.tv_debug_system_home_left_menu_num);
        mIvIcon.setImageResource(t.getImgSrc());
        TextUtilsX.setText(mTvName, t.getName());
        TextUtilsX.setText(mTvNum, t.getUnReadNum());
        // A count of zero or below hides the badge entirely; for example, 3 shows "3" and 0 shows
        // nothing.
        mTvNum.setVisibility(t.getUnReadNum() <= 0 ? View.GONE : View.VISIBLE);
    }
}
