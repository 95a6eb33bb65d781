/*
 * Binds each MapListBean of a node response to one grid cell: an optional image, the distribute
 * name, a title with its duration in days, and the department name; the fragment supplies the list
 * through setNewData.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.FormatUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemHrNodeAdapter extends BaseQuickAdapter<DebugSystemHrHomeNodeBean.DataBean.MapListBean, BaseViewHolder> {

    public DebugSystemHrNodeAdapter() {
        super(R.layout.item_debug_hr_system_home_child);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DebugSystemHrHomeNodeBean.DataBean.MapListBean mapListBean) {
        // Holders are never recycled, so the padding set for the first two positions and any
        // loaded image cannot carry over to another item's cell.
        baseViewHolder.setIsRecyclable(false);

        // Positions 0 and 1 are the first row of the fragment's two-column grid and get 5dp side
        // and 12dp top and bottom padding; other cells keep the layout's padding.
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0 || baseViewHolder.getAbsoluteAdapterPosition() == 1) {
            LinearLayout ll = baseViewHolder.getView(R.id.ll_item_debug_child_root);
            ll.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(12), ConvertUtils.dp2px(5), ConvertUtils.dp2px(12));
        }

        ImageView iv_item_hr_debug_child = baseViewHolder.getView(R.id.iv_item_hr_debug_child);
        TextView tv_item_debug_hr_child_time = baseViewHolder.getView(R.id.tv_item_debug_hr_child_time);
        TextView tv_item_debug_child_name = baseViewHolder.getView(R.id.tv_item_debug_child_name);
        TextView tv_item_debug_child_dz = baseViewHolder.getView(R.id.tv_item_debug_child_dz);

        // Glide loads only a non-empty URL; otherwise the image view keeps what the layout gives
        // it.
        if (TextUtilsX.isNotEmpty(mapListBean.getImageUrl())) {
            GlideUtils.load(mapListBean.getImageUrl(), iv_item_hr_debug_child);
        }
        TextUtilsX.setText(tv_item_debug_hr_child_time, mapListBean.getDistribute_name());
        // Title and duration are joined with a dash and the day suffix, with the duration passed
        // through FormatUtils.formatDouble with 1 as its second argument.
        TextUtilsX.setText(tv_item_debug_child_name, mapListBean.getCtitle() + "—" + FormatUtils.formatDouble(mapListBean.getDuration(), 1) + "天");
        TextUtilsX.setText(tv_item_debug_child_dz, mapListBean.getPk_dept_deptname());
    }
}
