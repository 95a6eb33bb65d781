/*
 * RecyclerView adapter that shows each TeachDataBean's name with a select icon. The public pos
 * field names the selected adapter position. While pos is -1, convert leaves img_select as
 * inflated; otherwise it marks that row selected and all others normal. A change to pos shows only
 * after the rows are rebound.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.adapter;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TeachDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdTeachData extends BaseQuickAdapter<TeachDataBean, BaseViewHolder> {

    public int pos = -1;

    public AdTeachData() {
        super(R.layout.ad_teach_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachDataBean item) {
        if (pos != -1) {
            if (helper.getAdapterPosition() == pos) {
                helper.setImageResource(R.id.img_select, R.mipmap.icon_selected);
            } else {
                helper.setImageResource(R.id.img_select, R.mipmap.icon_normal);
            }
        }
        helper.setText(R.id.tv_title, item.getName());
    }
}
