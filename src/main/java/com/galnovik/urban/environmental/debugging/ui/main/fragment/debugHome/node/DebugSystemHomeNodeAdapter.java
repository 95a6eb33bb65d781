/*
 * Binds one node record to a cell of the two-column grid: the first image of its comma-separated
 * image list, its remarks, submit time, like count and like state, and the user avatar. How the
 * name is built depends on the HomeNodeTypeEnum given through setTypeEnum, so that setter must run
 * before any row binds. The like counter view is registered as a child click target, so taps on it
 * reach the hosting fragment's child-click handler instead of the row click.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeNodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;

public class DebugSystemHomeNodeAdapter extends BaseQuickAdapter<DebugSystemHomeNodeBean.DataBean, BaseViewHolder> {

    private HomeNodeTypeEnum typeEnum;

    public DebugSystemHomeNodeAdapter() {
        super(R.layout.item_debug_system_home_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemHomeNodeBean.DataBean item) {
        // Padding for the first row is set but never reset, so a recycled holder could carry it to
        // other rows; turning off recycling prevents that.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.tv_item_debug_child_dz);
        int position = helper.getAbsoluteAdapterPosition();
        // the first row of the two-column grid gets extra vertical padding
        if (position == 0 || position == 1) {
            LinearLayout linearLayout = helper.getView(R.id.ll_item_debug_child_root);
            linearLayout.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(12), ConvertUtils.dp2px(5),
                    ConvertUtils.dp2px(12));
        }
        ImageView itemImage = helper.getView(R.id.iv_item_debug_child);
        TextView itemName = helper.getView(R.id.tv_item_debug_child_name);
        RoundImageView itemUser = helper.getView(R.id.iv_item_debug_child_user);
        TextView itemTime = helper.getView(R.id.tv_item_debug_child_time);
        TextView itemLike = helper.getView(R.id.tv_item_debug_child_dz);

        // Only the first image is shown, e.g. "a.jpg,b.jpg" loads "a.jpg"; the length check covers
        // input like "," whose split yields an empty array.
        if (TextUtilsX.isNotEmpty(item.getImages())) {
            String[] split = item.getImages().split(",");
            if (split.length > 0) {
                GlideUtils.load(split[0], itemImage);
            }
        }
        // For type value 1 with both fields present the name is prefixed with the debug name, e.g.
        // debugName "Pump" and remarks "ok" give "[Pump]ok"; otherwise the remarks show alone.
        if (typeEnum.getValue() == 1 && TextUtilsX.isNotEmpty(item.getRemarks())
                && TextUtilsX.isNotEmpty(item.getDebugName())) {
            String remarks = "[" + item.getDebugName() + "]" + item.getRemarks();
            Log.d("Mara", "" + remarks);
            TextUtilsX.setText(itemName, remarks);
        } else {
            TextUtilsX.setText(itemName, item.getRemarks());
        }

        TextUtilsX.setText(itemTime, item.getSubmisTime());
        TextUtilsX.setText(itemLike, item.getFabulousnum());
        // The like view's selected state shows whether the user has liked this node (isfabulous
        // 1).
        itemLike.setSelected(item.getIsfabulous() == 1);
        GlideUtils.load(item.getImg(), itemUser);
    }

    public void setTypeEnum(HomeNodeTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }
}
