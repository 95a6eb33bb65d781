/*
 * Shows one course per row using item_om_learning_course: the name, a course type label looked up
 * in the shared curriculum dictionary, a section, hours and points summary, and the required
 * posts.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.fragment;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmLearningTrainingListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.Map;

public class OmLearningCourseAdapter extends BaseQuickAdapter<OmLearningTrainingListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * The row layout is fixed here, and BaseQuickAdapter inflates it for every item.
     */
    public OmLearningCourseAdapter() {
        super(R.layout.item_om_learning_course);
    }

    /**
     * Called for each bound row, so any text not written on every call would keep the values from
     * the previous course shown in a recycled view.
     */
    @Override
    protected void convert(BaseViewHolder helper, OmLearningTrainingListBean.DataBean.RowsBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_course_item_name), item.getCourseName());
        // The type view is cleared first and written only when courseType matches a dictionary key.
        helper.setText(R.id.tv_om_learning_course_item_type, "");
        if (TextUtilsX.isNotEmpty(item.getCourseType())) {
            String courseType = item.getCourseType();
            Map<String, String> courseMap = DictionaryManagement.getInstance().getCurriculumType();
            if (courseMap != null) {
                // Map keys are unique, so at most one entry can match and write the label; a null
                // map or a blank courseType leaves it empty.
                for (Map.Entry<String, String> map : courseMap.entrySet()) {
                    if (map.getKey().equals(courseType)) {
                        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_course_item_type), map.getValue());
                    }
                }
            }
        }
        // For example, section 3, classHour 2 and integral 5 show as "3节 | 2学时 | 5积分".
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_course_item_info), item.getSection() + "节 | " + item.getClassHour() + "学时 | " + item.getIntegral() + "积分");
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_course_item_bxgw), "必学岗位：" + item.getRequirePost());
    }
}
