/*
 * Binds each person record to a list row. The row shows a type icon, the name, a star rating, a
 * call button, the title, after-tax income, work history and a row of tag labels. Tags are gender,
 * an age and a years-of-work figure derived from the record's year strings, and native place.
 * Tapping any tag asks the owning child fragment to open the person detail screen with the
 * record's id, so the adapter needs that fragment for navigation.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.os.Bundle;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleListBean;
import com.galnovik.urban.environmental.debugging.ui.people.info.PeopleInfoActivity;
import com.galnovik.urban.environmental.debugging.utils.ProfessionalTypeIconUtils;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemPeopleHomeListAdapter extends BaseQuickAdapter<PeopleListBean.DataBean.DataBeanX, BaseViewHolder> {

    /**
     * Used only to start the detail activity when a tag is tapped.
     */
    private final FragmentDebugSystemPeopleHomeChild fragmentDebugSystemPeopleHomeChild;

    public DebugSystemPeopleHomeListAdapter(FragmentDebugSystemPeopleHomeChild fragmentDebugSystemPeopleHomeChild) {
        super(R.layout.ad_debug_system_people_home_list_item);
        this.fragmentDebugSystemPeopleHomeChild = fragmentDebugSystemPeopleHomeChild;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PeopleListBean.DataBean.DataBeanX item) {

        //列表复用问题
        baseViewHolder.setIsRecyclable(false);

        //人员类型的图标
        baseViewHolder.setImageResource(R.id.iv_debug_system_people_home_list_item_type, ProfessionalTypeIconUtils.getImage(""));

        //人员姓名
        baseViewHolder.setText(R.id.tv_debug_system_people_home_list_item_name, item.getName());

        //评分
        RatingStarView rsvDebugSystemPeopleHomeListItemStart = baseViewHolder.getView(R.id.rsv_debug_system_people_home_list_item_start);
        // The rating comes straight from the record's A1 value with no conversion.
        rsvDebugSystemPeopleHomeListItemStart.setRating(item.getA1());

        //电话点击
        baseViewHolder.addOnClickListener(R.id.iv_debug_system_people_home_list_item_call);

        //其他信息显示
        ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemAtitle = baseViewHolder.getView(R.id.mv_debug_system_people_home_list_item_atitle);
        ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemIncome = baseViewHolder.getView(R.id.mv_debug_system_people_home_list_item_income);
        ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemExperience = baseViewHolder.getView(R.id.mv_debug_system_people_home_list_item_experience);

        //标签列表
        FlowLayout fl = baseViewHolder.getView(R.id.fl_debug_system_people_home_list_item_lable);
        // Built fresh for every bound row; gender and native place are always added, even when the
        // record returns null for them, while the two age tags appear only when their year strings
        // parse.
        List<String> lableList = new ArrayList<>();
        //性别
        lableList.add(item.getSex());

        //年龄
        if (TextUtilsX.isNotEmpty(item.getBirthYears())) {
            String birthYears = item.getBirthYears();
            // Strings shorter than four characters are skipped, so substring(0, 4) cannot throw.
            if (birthYears.length() >= 4) {
                //获取到出生的日期
                String lableAgeYear = birthYears.substring(0, 4);
                if (TextUtilsX.isNumeric(lableAgeYear)) {
                    //获取到出生年
                    int age = TimeUtils.getCurrentYear() - Integer.parseInt(lableAgeYear);
                    lableList.add(age + "岁");
                }
            }
        }

        //籍贯
        lableList.add(item.getNativePlace());

        //学历和工作数据
        List<PeopleListBean.DataBean.DataBeanX.ListdataqkBean> listdataqk = item.getListdataqk();
        // Only the first entry of this list is read; when the list is null or empty, the title and
        // income views are not set for this row.
        if (listdataqk != null && listdataqk.size() > 0) {
            PeopleListBean.DataBean.DataBeanX.ListdataqkBean listdataqkBean = listdataqk.get(0);

            //开始工作日期显示工龄
            if (TextUtilsX.isNotEmpty(listdataqkBean.getDateOfWork())) {
                // The part before the first "-" is taken as the start year; with no dash the whole
                // string is used, and it must be numeric or no tag is added.
                String[] s = listdataqkBean.getDateOfWork().split("-");
                if (s.length > 0 && TextUtilsX.isNumeric(s[0])) {
                    int age = TimeUtils.getCurrentYear() - Integer.parseInt(s[0]);
                    lableList.add("工龄" + age + "年");
                }
            }

            //添加的职称显示
            mvDebugSystemPeopleHomeListItemAtitle.setValueText(listdataqkBean.getTitle());

            //税后收入显示
            mvDebugSystemPeopleHomeListItemIncome.setValueText(listdataqkBean.getAfterTaxIncome());

        }

        //工作经历数据
        List<PeopleListBean.DataBean.DataBeanX.ListdatajlBean> listdatajl = item.getListdatajl();
        // Every work text is followed by a comma, including the last one, so the shown string ends
        // with a trailing comma.
        if (listdatajl != null) {
            StringBuilder sb = new StringBuilder();
            for (PeopleListBean.DataBean.DataBeanX.ListdatajlBean listdatajlBean : listdatajl) {
                sb.append(listdatajlBean.getWorkText()).append(",");
            }
            // The string is empty only when the list is empty, because each element adds at least
            // a comma; an empty list leaves the experience view unset.
            if (TextUtilsX.isNotEmpty(sb.toString())){
                mvDebugSystemPeopleHomeListItemExperience.setValueText(sb.toString());
            }
        }

        //标签数据展示
        fl.setAdapter(new FlowLayoutAdapter<String>(lableList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String s) {
                holder.setText(R.id.text_debug_system_item_home_search_content, s);
            }

            @Override
            public void onItemClick(int position, String s) {
                // The id is passed under "PEOPLE_INFO_ID_KEY"; the detail activity has to read the
                // same key.
                Bundle bundle = new Bundle();
                bundle.putString("PEOPLE_INFO_ID_KEY",item.getId());
                fragmentDebugSystemPeopleHomeChild.startActivity(PeopleInfoActivity.class,bundle);
            }

            @Override
            public int getItemLayoutID(int position, String s) {
                // Every tag uses the same item layout, whose text view is filled in bindDataToView
                // above.
                return R.layout.item_debug_system_home_search_history_content;
            }
        });
    }
}
