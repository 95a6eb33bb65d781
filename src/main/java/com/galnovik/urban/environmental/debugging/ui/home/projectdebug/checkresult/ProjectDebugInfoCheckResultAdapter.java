/*
 * Binds each check result bean to one list row, putting its title, value and grade into the three
 * text views of the row layout through TextUtilsX.setText.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugInfoCheckResultContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class ProjectDebugInfoCheckResultAdapter extends BaseQuickAdapter<ProjectDebugInfoCheckResultContentBean, BaseViewHolder> {

    public ProjectDebugInfoCheckResultAdapter() {
        // BaseQuickAdapter inflates this layout for every row.
        super(R.layout.ad_project_debug_info_check_result_content_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDebugInfoCheckResultContentBean item) {
        TextUtilsX.setText(((TextView) helper.getView(R.id.tv_project_debug_info_check_result_content_item_title)),
                item.getTitle());
        // The value string already carries its unit, which ProjectDebugInfoCheckResultOperate
        // appends when it builds the bean, so no unit is added here.
        TextUtilsX.setText(((TextView) helper.getView(R.id.tv_project_debug_info_check_result_content_item_value)),
                item.getValue());
        TextUtilsX.setText(((TextView) helper.getView(R.id.tv_project_debug_info_check_result_content_item_grade)),
                item.getGrade());
    }
}
