/*
 * Binds one onboarding entry to a list row. The row shows name, post, sex, education, work years,
 * age and join date, and has a phone icon that passes the entry's mobile number to
 * ActivityUtils.startDialActivity. Rows are recycled, so every bind sets every field and the click
 * listener again.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childOnboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeOnboardingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemHrOnbAdapter extends BaseQuickAdapter<DebugSystemHrHomeOnboardingBean.DataBean.ListBean, BaseViewHolder> {
    public DebugSystemHrOnbAdapter() {
        super(R.layout.item_debug_hr_system_home_child_onb);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemHrHomeOnboardingBean.DataBean.ListBean item) {
        TextView mTvName = helper.getView(R.id.tv_item_debug_child_onb_name);
        TextView mTvPosts = helper.getView(R.id.tv_item_debug_child_onb_posts);
        TextView mTvSex = helper.getView(R.id.tv_item_debug_child_onb_sex);
        TextView mTvDegree = helper.getView(R.id.tv_item_debug_child_onb_degree);
        TextView mTvSeniority = helper.getView(R.id.tv_item_debug_child_onb_seniority);
        TextView mTvYears = helper.getView(R.id.tv_item_debug_child_onb_years);
        TextView mTvJoinTime = helper.getView(R.id.tv_item_debug_child_onb_jointime);

        ImageView imageView = helper.getView(R.id.item_debug_hr_system_home_child_phone);

        // Setting the listener on each bind replaces the one left from the row's previous entry,
        // so a tap uses the mobile number of the entry shown now.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context rather than the adapter's context.
                ActivityUtils.startDialActivity(mContext.getApplicationContext(), item.getMobile());
            }
        });

        // A missing education value shows as a single space instead of null.
        String education = item.getEducation() == null ? " " : item.getEducation();
        // Only the exact string "1" maps to 男. Any other value, null included, shows 女, because
        // equals is called on the literal.
        String sex = "1".equals(item.getSex()) ? "男" : "女";
        TextUtilsX.setText(mTvName, item.getName());
        // The unit text is added around the raw value, so a value of 3 reads 工龄3年.
        TextUtilsX.setText(mTvSeniority, "工龄" + item.getWorkage() + "年");

        TextUtilsX.setText(mTvPosts, "(" + item.getPostname() + ")");
        TextUtilsX.setText(mTvSex, sex);
        TextUtilsX.setText(mTvJoinTime, "入职时间:" + item.getJoindate());
        TextUtilsX.setText(mTvYears, item.getAge() + "岁");
        TextUtilsX.setText(mTvDegree, education);

    }
}
