/*
 * Binds one row per inspection record, showing a 1-based position, a name, counts of normal and
 * alarmed projects, and a status indicator that is selected when no project has abnormal items.
 * setType decides where the name comes from and is read on every bind, so it should be set before
 * rows are bound. With type "1" the area name is shown; with any other value, including null, the
 * record value is shown.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.InspectionReportBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;

public class OmInspectionReportAdapter extends BaseQuickAdapter<InspectionReportBean.DataBean.PageBean.RecordsBean, BaseViewHolder> {


    private String type;

    public OmInspectionReportAdapter() {
        super(R.layout.item_om_inspection_report);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionReportBean.DataBean.PageBean.RecordsBean record) {
        // Holders are not recycled, so a status view hidden for one record cannot carry that state
        // into another row.
        helper.setIsRecyclable(false);
        // Adds 1 to the absolute adapter position, so the first row shows 1.
        TextUtilsX.setText(helper.getView(R.id.tv_item_om_inspection_report_position), helper.getAbsoluteAdapterPosition() + 1);
        TextUtilsX.setText(helper.getView(R.id.item_om_inspection_report_name), "1".equals(type)?record.getAreaName():record.getValue());
        ArrayList<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean> projectListBeans = record.getProjectList();
        // A null or empty project list leaves both counts and the status view at their layout
        // defaults.
        if (CollectionUtils.isNotEmpty(projectListBeans)) {
            int normal = 0;
            int alert = 0;
            for (InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean child : projectListBeans) {
                // A project counts as alarmed when its abnormal list is non-null and non-empty,
                // and as normal otherwise; three projects, one of which has two abnormal items,
                // give normal 2 and alert 1.
                if (child.getAbnormalList() != null && child.getAbnormalList().size() > 0) {
                    alert++;
                } else {
                    normal++;
                }
            }
            TextUtilsX.setText(helper.getView(R.id.tv_om_inspection_report_normal_num), normal);
            TextUtilsX.setText(helper.getView(R.id.tv_om_inspection_report_alarm_num), alert);

            TextView typeView = helper.getView(R.id.item_om_inspection_report_status);
            // Only the first project's value decides whether the status view is shown; when that
            // value is empty the view is hidden and binding stops here.
            if(TextUtilsX.isEmpty(projectListBeans.get(0).getValue())){
                typeView.setVisibility(View.GONE);
                return ;
            }

            if (projectListBeans.size() > 0) {
                typeView.setVisibility(View.VISIBLE);
                // Selected means no project in this record has abnormal items
                boolean flag = true;
                // The loop breaks on the first project with abnormal items, so flag ends true
                // exactly when alert is 0.
                for (InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean child : projectListBeans) {
                    if (child.getAbnormalList() != null && child.getAbnormalList().size() != 0) {
                        flag = false;
                        break;
                    }
                }
                typeView.setSelected(flag);
            }
        }

    }
}
