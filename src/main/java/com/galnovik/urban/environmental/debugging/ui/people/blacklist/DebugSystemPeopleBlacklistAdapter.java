/*
 * Binds one blacklisted person per row. It registers one image as a clickable child, so taps on it
 * reach the activity's onItemChildClick rather than the row click. It then fills in the type icon,
 * the name, and two info views with the item's HMDUpdHumName and HMDUpdDate values.
 */
package com.galnovik.urban.environmental.debugging.ui.people.blacklist;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleBlocklistBean;
import com.galnovik.urban.environmental.debugging.utils.ProfessionalTypeIconUtils;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * <p>描述：人员黑名单列表Adapter</p>
 */
public class DebugSystemPeopleBlacklistAdapter extends BaseQuickAdapter<PeopleBlocklistBean.DataBean.DataBeanX, BaseViewHolder> {

    public DebugSystemPeopleBlacklistAdapter() {
        // Every row inflates this one layout.
        super(R.layout.item_debug_system_people_black_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleBlocklistBean.DataBean.DataBeanX item) {
        // Registering this id sends taps on the image to OnItemChildClickListener, which the
        // activity uses to unblock the row's person.
        helper.addOnClickListener(R.id.iv_debug_system_people_black_list_item_call);
        ImageView mIvDebugSystemPeopleBlackListItemType = helper.getView(R.id.iv_debug_system_people_black_list_item_type);
        TextView mTvDebugSystemPeopleBlackListItemName = helper.getView(R.id.tv_debug_system_people_black_list_item_name);
        ProjectDebugInfoNewsView mMvDebugSystemPeopleBlackListItemAtitle = helper.getView(R.id.mv_debug_system_people_black_list_item_atitle);
        ProjectDebugInfoNewsView mMvDebugSystemPeopleBlackListItemIncome = helper.getView(R.id.mv_debug_system_people_black_list_item_income);

        // The icon lookup gets the same fixed argument for every row instead of any field of item,
        // so it does not vary by person.
        mIvDebugSystemPeopleBlackListItemType.setImageResource(ProfessionalTypeIconUtils.getImage(""));
        TextUtilsX.setText(mTvDebugSystemPeopleBlackListItemName, item.getName());
        // The two info views receive the update name and update date values as given, with no
        // formatting.
        mMvDebugSystemPeopleBlackListItemAtitle.setValueText(item.getHMDUpdHumName());
        mMvDebugSystemPeopleBlackListItemIncome.setValueText(item.getHMDUpdDate());
    }
}
