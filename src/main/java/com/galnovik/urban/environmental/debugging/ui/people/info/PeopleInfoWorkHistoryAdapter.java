/*
 * Binds each work-history entry of a person's detail to one row, showing the enterprise, the date
 * range, the post name and the enterprise size with a suffix appended.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PeopleInfoWorkHistoryAdapter extends BaseQuickAdapter<PeopleInfo.DataBean.ListdatajlBean, BaseViewHolder> {
    public PeopleInfoWorkHistoryAdapter() {
        super(R.layout.ad_people_info_work_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleInfo.DataBean.ListdatajlBean item) {
        helper.setText(R.id.tv_people_info_work_history_item_factory, item.getEnterprise());
        // Dates are concatenated as returned, e.g. start 2019.01 and end 2021.06 give
        // "2019.01-2021.06"; a null date prints as the text null.
        helper.setText(R.id.tv_people_info_work_history_item_date, item.getStarDate() + "-" + item.getEndDate());
        helper.setText(R.id.tv_people_info_work_history_item_atitle, item.getPostName());
        helper.setText(R.id.tv_people_info_work_history_item_factory_number, item.getEnterpriseSize() + "人");
    }
}
