/*
 * Binds teaching items to quick-adapter rows that each have a title and a selection image.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TeachDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdTeachData extends BaseQuickAdapter<TeachDataBean, BaseViewHolder> {

    /**
     * The selected adapter position, which callers set directly. A value of -1 skips the image
     * update entirely.
     */
    public int pos = -1;

    public AdTeachData() {
        super(R.layout.ad_teach_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachDataBean teachDataBean) {
        // While pos is -1, the image stays as inflated or as a recycled holder last set it.
        if (pos != -1){
            if (helper.getAdapterPosition() == pos){
                helper.setImageResource(R.id.img_select,R.mipmap.icon_selected);
            }else {
                helper.setImageResource(R.id.img_select,R.mipmap.icon_normal);
            }
        }
        helper.setText(R.id.tv_title, teachDataBean.getName());
    }


}
