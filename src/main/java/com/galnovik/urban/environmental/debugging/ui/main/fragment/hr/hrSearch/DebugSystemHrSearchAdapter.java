/*
 * Binds the mixed HR search list, with one row layout for each category: department, person and
 * resume. Only the first row of a run of one category shows the category title. A category's
 * "more" is hidden when its full list in the response has at most 3 entries. Row numbers are the
 * adapter position minus the counts of department and person rows before them, as given to the
 * five-argument setNewData. That method must run before rows bind, since binding reads the
 * response and the keyword used to highlight names.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrHomeSearchBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class DebugSystemHrSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String keyword;
    private DebugProjectHrHomeSearchBean.DataBean dataBean;
    private int currentDeptNum;
    private int currentPersonNum;
    /**
     * When true, every category title is hidden.
     */
    private boolean isFomatDetail;

    /**
     * Registers one row layout per category type used by the activity's click handling.
     */
    public DebugSystemHrSearchAdapter(List<MultiItemEntity> data, boolean isFomatDetail) {
        super(data);
        this.isFomatDetail = isFomatDetail;
        //组织架构
        addItemType(DebugSystemHrSearchType.ORGANIZATION, R.layout.item_debug_system_hr_type_organization);
        //人才推荐
        addItemType(DebugSystemHrSearchType.TALENT_POOL, R.layout.item_debug_hr_search_tanlent_pool);
        //简历
        addItemType(DebugSystemHrSearchType.RESUME, R.layout.item_debug_hr_search_resume);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        DebugProjectHrHomeSearchBean.DataBean.DeptListBean DeptBean;
        DebugProjectHrHomeSearchBean.DataBean.PersonListBean PersonBean;
        DebugProjectHrHomeSearchBean.DataBean.ResumeListBean ResumeBean;
        // Holders are not reused, so a title or "more" hidden in one row cannot carry over to
        // another.
        helper.setIsRecyclable(false);
        //默认显示全部，后面在进行隐藏
        helper.getView(R.id.tv_debug_hr_serach_type).setVisibility(View.VISIBLE);
        //第一个显示类别标题，后面不显示类别标题
        int position = helper.getBindingAdapterPosition();
        int type = item.getItemType();
        //类别标题
        TextView typeTextView = helper.getView(R.id.tv_debug_hr_serach_type);
        //查看更多
        helper.addOnClickListener(R.id.tv_debug_hr_serach_type_more);
        // Example: department, department, person gives titles at positions 0 and 2 only.
        if (position != 0 && type == getData().get(position - 1).getItemType()) {
            typeTextView.setVisibility(View.GONE);
        }
        if (isFomatDetail) { typeTextView.setVisibility(View.GONE); }

        switch (helper.getItemViewType()) {
            case DebugSystemHrSearchType.ORGANIZATION:
                //组织架构
                if (dataBean.getDeptList().size() <= 3) {
                    helper.getView(R.id.tv_debug_hr_serach_type_more).setVisibility(View.GONE);
                }
                DeptBean = (DebugProjectHrHomeSearchBean.DataBean.DeptListBean) item;
                TextUtilsX.setText(helper.getView(R.id.tv_hr_search_ctitle), DeptBean.getDeptname());
                //负责人
                TextUtilsX.setText(helper.getView(R.id.tv_hr_campign_name),DeptBean.getOwner());
                //更新时间
                TextUtilsX.setText(helper.getView(R.id.tv_hr_update_time),DeptBean.getSetupdate());
                //设编人员
                TextUtilsX.setText(helper.getView(R.id.tv_hr_search_organization_num),"(" + DeptBean.getActualnums()+"/"+DeptBean.getContnums() + ")");
                //索引id
                TextUtilsX.setText(helper.getView(R.id.tv_hr_organization_num),position + 1);
                break;
            case DebugSystemHrSearchType.TALENT_POOL:
                //人才推荐
                if (dataBean.getPersonList().size() <= 3) {
                    helper.getView(R.id.tv_debug_hr_serach_type_more).setVisibility(View.GONE);
                }
                PersonBean = (DebugProjectHrHomeSearchBean.DataBean.PersonListBean) item;
                //姓名
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_hr_onb_name),
                        StringUtils.matcherSearchText(Color.parseColor("#2C8CF0"), PersonBean.getName(), keyword));
                //岗位
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_posts),"(" + PersonBean.getPostname() + ")");
                //人才分数
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_scores),PersonBean.getScores() + "分");
                //男or女
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_sex),PersonBean.getSex().equals("1") ? "男" : "女");
                //年龄
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_years),PersonBean.getAge() + "岁");
                //工龄
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_seniority),PersonBean.getWorkage() + "年");
                //所属部门
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_department),PersonBean.getDeptname());
                //索引
                TextUtilsX.setText(helper.getView(R.id.tv_hr_tanlent_pool_num),position - currentDeptNum + 1);
                break;
            case DebugSystemHrSearchType.RESUME:
                //简历
                if (dataBean.getResumeList().size() <= 3) {
                    helper.getView(R.id.tv_debug_hr_serach_type_more).setVisibility(View.GONE);
                }
                ResumeBean = (DebugProjectHrHomeSearchBean.DataBean.ResumeListBean) item;
                //简历名字
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_resume_name),StringUtils.matcherSearchText(Color.parseColor("#2C8CF0"), ResumeBean.getName(), keyword));
                //简历岗位
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_hr_resume_posts_name),"职位: " +ResumeBean.getPostname());
                //简历状态
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_hr_resume_type),ResumeBean.getStateName());
                //简历性别
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_resume_sex),ResumeBean.getSex().equals("1") ? "男" : "女");
                //年龄
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_resume_years),ResumeBean.getAge() + "岁");
                //教育程度
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_resume_seniority),ResumeBean.getEducationName());
                //工龄
                TextUtilsX.setText(helper.getView(R.id.tv_item_debug_child_hr_workage),"工龄" + ResumeBean.getWorkage() + "年");
                //索引按数量
                TextUtilsX.setText(helper.getView(R.id.tv_hr_resume_num),(position - currentDeptNum - currentPersonNum + 1));
                break;
        }
    }

    /**
     * 设置item位置的内容
     * @param data
     * @param dataBean
     */
    public void setNewData(String keyword, List<MultiItemEntity> data, DebugProjectHrHomeSearchBean.DataBean dataBean, int currentDeptNum, int currentPersonNum) {
        // Values are stored before the base refresh so rows redrawn by it already see the new
        // keyword, response and counts.
        this.keyword = keyword;
        this.dataBean = dataBean;
        this.currentDeptNum = currentDeptNum;
        this.currentPersonNum = currentPersonNum;
        super.setNewData(data);
    }

}
