/*
 * Binds each training record to one row of the list layout: name, course title with duration,
 * department name, training time and photo. BaseQuickAdapter calls convert for each row that is
 * shown, passing the record at that position.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetDeparmentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.mcxtzhang.indexlib.utils.FormatUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ProjectDebugTrainingAdapter extends BaseQuickAdapter<ProjectDebugGetDeparmentBean.DataBean, BaseViewHolder> {

    public ProjectDebugTrainingAdapter() {
        super(R.layout.item_debug_system_home_search_type_project_debug_training);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectDebugGetDeparmentBean.DataBean item) {
        ShapeableImageView mIvItemHrDebugTrainingChild =  helper.getView(R.id.iv_item_hr_debug_training_child);
        //姓名
        TextView mDebugTrainingName =  helper.getView(R.id.debug_training_name);
        TextUtilsX.setText(mDebugTrainingName, "姓名: " + item.getDistribute_name());

        //培训天数
        TextView mDebugTrainingDay =  helper.getView(R.id.debug_training_day);
        // The duration goes through FormatUtils.formatDouble with 1 as the digit argument before
        // the day suffix is appended after the title.
        TextUtilsX.setText(mDebugTrainingDay, item.getCtitle() + "—" + FormatUtils.formatDouble(item.getDuration(),1) + "天");

        //所在部门
        TextView mDebugTrainingDepartment =  helper.getView(R.id.debug_training_department);
        TextUtilsX.setText(mDebugTrainingDepartment, "运营部: " + item.getPk_dept_deptname());

        //培训时间
        TextView mDebugTrainingTime = helper.getView(R.id.debug_training_time);
        TextUtilsX.setText(mDebugTrainingTime, "培训时间:" + item.getSdate());

        // An empty photo value skips loading and clears the image view.
        if (TextUtilsX.isNotEmpty(item.getPhoto())){
            GlideUtils.load(item.getPhoto(),mIvItemHrDebugTrainingChild);
        } else {
            // Rows are recycled, so clearing the image here keeps an earlier record's photo from
            // showing on a row that has none.
            mIvItemHrDebugTrainingChild.setImageDrawable(null);
        }

    }
}
