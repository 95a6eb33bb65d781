/*
 * Binds one inspection task record to a list row. It shows the task name, a type label, the
 * planned start trimmed to minutes, the status, the names of the assigned people, and an HTML
 * time-limit line. The status text also picks the colour for both the name and the status views.
 * Row holders are marked not recyclable, so visibility and colour set for one record are never
 * carried into another row.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.OmInspectionType;
import com.galnovik.urban.environmental.operationmaintenance.utils.TaskCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

public class OmInspectionListAdapter extends BaseQuickAdapter<OmInspectionListBean.DataBean.RecordsBean, BaseViewHolder> {

    public OmInspectionListAdapter() {
        super(R.layout.item_om_inspection_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmInspectionListBean.DataBean.RecordsBean item) {
        // Without recycling, a holder made VISIBLE for a completed task is never reused for a row
        // that did not set it.
        helper.setIsRecyclable(false);
        TextView mTvOmInspectionListName = helper.getView(R.id.tv_om_inspection_list_name);
        TextView mTvOmScheduleInspectionListStatus = helper.getView(R.id.tv_om_schedule_inspection_list_status);
        TextView mTvOmScheduleInspectionListUserName=helper.getView(R.id.tv_om_schedule_inspection_list_user_name);

        String taskStatus=item.getTaskStatus();

        TextUtilsX.setText(mTvOmInspectionListName, item.getTaskName());
        TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_type),handlerType(item.getType()));

        // Reformats the planned start time by dropping the seconds, keeping everything down to the
        // minute.
        TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time),
                TimeUtils.stringFormat(item.getPlanStartTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        TextUtilsX.setText(mTvOmScheduleInspectionListStatus,taskStatus);

        // The names are joined with the enumeration comma: people A and B build "A、B、", and the
        // substring cuts it to "A、B". An empty list leaves the builder empty, and the view keeps
        // its layout text.
        if(item.getPeopleList()!=null){
            StringBuilder stringBuilder = new StringBuilder();
            for(OmInspectionListBean.DataBean.RecordsBean.PeopleListBean peopleListBean:item.getPeopleList()){
                stringBuilder.append(peopleListBean.getPeople()).append("、");
            }
            if(stringBuilder.length()>0){
                TextUtilsX.setText(mTvOmScheduleInspectionListUserName,stringBuilder.substring(0,stringBuilder.length()-1));
            }
        }

        // The people line is shown only for completed tasks; in other rows it keeps whatever
        // visibility the layout gives it.
        if("已完成".equals(taskStatus)){
            mTvOmScheduleInspectionListUserName.setVisibility(View.VISIBLE);
        }

        // The task time is inserted bold and dark grey between the fixed text before and after it.
        String timeOfInspectionList="任务限时 <font color='#333333'><b>"+item.getTime()+"</b></font> 分钟";
        TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_hs),
                Html.fromHtml(timeOfInspectionList,Html.FROM_HTML_MODE_LEGACY));
        setTextColor(taskStatus,mTvOmInspectionListName,mTvOmScheduleInspectionListStatus);
    }

    /**
     * Maps a type code to its label, and falls back to the unknown label for any other code.
     */
    private String handlerType(String type) {
        // The empty check comes first because switching on a null String throws a
        // NullPointerException.
        if(TextUtilsX.isEmpty(type)){
            return "未知";
        }
        switch(type){
            case OmInspectionType.INSPECTION:
                return "巡检";
            case OmInspectionType.POINT_CHECK:
                return "点检";
            default:
                return "未知";
        }
    }

    /**
     * An empty status leaves both views in the layout's colours; otherwise both get the colour
     * TaskCheckUtils gives for that status.
     */
    private void setTextColor(String textStr, TextView tvOmInspectionListName,TextView tvOmScheduleInspectionListStatus) {
        if (TextUtilsX.isNotEmpty(textStr)) {
            int taskStatusColor = TaskCheckUtils.getTaskStatusColor(textStr);
            tvOmInspectionListName.setTextColor(taskStatusColor);
            tvOmScheduleInspectionListStatus.setTextColor(taskStatusColor);
        }
    }
}
