/*
 * Binds each inspection record to a row: task name, a type label from the constructor's task type,
 * plan start time, coloured status, time limit, exception count, a status icon and an action
 * button. The button's text and visibility depend on the status and on whether the current user is
 * among the record's assignees.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.patrolInspection;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.TaskCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

/**
 * @desc：待执行巡检、点检列表
 */
public class OmWaitPatrolInspectionRcvAdapter extends BaseQuickAdapter<OmInspectionListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Fixed at construction, so every row shows the same type label.
     */
    private String mTaskType;

    public OmWaitPatrolInspectionRcvAdapter(String mTaskType) {
        super(R.layout.item_om_schedule_inspection_list);
        this.mTaskType = mTaskType;
    }

    @Override
    protected void convert(BaseViewHolder holder, OmInspectionListBean.DataBean.RecordsBean item) {
        // Holders are not recycled, so views shown only in some branches, such as tvAbnormal,
        // start from the layout's state rather than another row's.
        holder.setIsRecyclable(false);
        ImageView ivSrc = holder.getView(R.id.iv_insepection_src);
        TextView tvName = holder.getView(R.id.tv_om_inspection_list_name);
        TextView tvStatus = holder.getView(R.id.tv_om_schedule_inspection_list_status);
        TextView tvStart = holder.getView(R.id.tv_om_schedule_start_task);
        TextView tvAbnormal = holder.getView(R.id.tv_om_schedule_abnormal_count);
        TextView tv_user_name = holder.getView(R.id.tv_om_schedule_inspection_list_user_name);

        TextUtilsX.setText(tvName, item.getTaskName());
        TextUtilsX.setText(holder.getView(R.id.tv_om_schedule_inspection_list_type), handlerType(mTaskType, ivSrc));
        // Reformats the plan start time from seconds precision to minutes.
        String showPlanStartTime = TimeUtils.stringFormat(item.getPlanStartTime(), "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm");
        TextUtilsX.setText(holder.getView(R.id.tv_om_schedule_inspection_list_time), showPlanStartTime);

        String taskStatus = item.getTaskStatus();
        TextUtilsX.setText(tvStatus, taskStatus);
        // With assignees present: "超时未执行" or "未开始" hides the button. An assignee gets "开始" for
        // "正在执行", "等待执行" or "待提交", and "查看" for anything else. Others get "查看". With no assignees
        // the button always reads "查看".
        if (TextUtilsX.isNotEmpty(item.getToBeUserIds())) {
            TextUtilsX.setText(tv_user_name, item.getPeopleNames());
            boolean taskCanCheck =
                    "超时未执行".equals(taskStatus)
                            || "未开始".equals(taskStatus);
            if (taskCanCheck) {
                tvStart.setVisibility(View.GONE);
            } else if (TaskCheckUtils.isMineTaskV2(item.getToBeUserIds())) {
                if ("正在执行".equals(taskStatus)
                        || "等待执行".equals(taskStatus)
                        || "待提交".equals(taskStatus)) {
                    tvStart.setVisibility(View.VISIBLE);
                    TextUtilsX.setText(tvStart, "开始");
                } else {
                    tvStart.setVisibility(View.VISIBLE);
                    TextUtilsX.setText(tvStart, "查看");
                }
            } else {
                tvStart.setVisibility(View.VISIBLE);
                TextUtilsX.setText(tvStart, "查看");

            }
        } else {
            tvStart.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvStart, "查看");
        }
        // Runs after the assignee branch, so a cancelled task always shows "查看取消" whatever that
        // branch set.
        if("已取消".equals(taskStatus)) {
            tvStart.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvStart, "查看取消");
        }
        // Builds HTML where the minutes value from getTime is bold and coloured #333333, rendered
        // by Html.fromHtml.
        String time = "任务限时 <font color='" + "#333333" + "'><b>" + item.getTime() + "</b></font>" + " 分钟";
        TextUtilsX.setText(holder.getView(R.id.tv_om_schedule_inspection_list_hs), Html.fromHtml(time, 0));
        setTextColor(taskStatus, tvName, tvStatus);
        // Only positive counts show, e.g. 2 gives "2异常".
        if (item.getExceptionNums() > 0) {
            tvAbnormal.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvAbnormal, item.getExceptionNums() + "异常");
        }
        if ("已完成".equals(taskStatus)) {
            tv_user_name.setVisibility(View.VISIBLE);

        }
        // Statuses not listed here, such as "已取消", keep the layout's default icon.
        if (TextUtilsX.isNotEmpty(taskStatus)) {
            switch (taskStatus) {
                case "超时未执行":
                case "待提交":
                case "执行超时":
                    ivSrc.setImageResource(R.mipmap.ic_item_schedule_inspection_cswzx);
                    break;
                case "已完成":
                    ivSrc.setImageResource(R.mipmap.ic_item_schedule_inspection_ywc);
                    break;
                case "未开始":
                    ivSrc.setImageResource(R.mipmap.ic_item_schedule_inspection_wks);
                    break;
                case "正在执行":
                    ivSrc.setImageResource(R.mipmap.ic_item_schedule_inspection_dj);
                    break;
                case "等待执行":
                    ivSrc.setImageResource(R.mipmap.ic_item_schedule_inspection_xj);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * "1" and "2" map to their labels; null, empty or any other value gives "未知".
     */
    private String handlerType(String checkType, ImageView iv) {
        if (TextUtilsX.isEmpty(checkType)) {
            return "未知";
        }
        switch (checkType) {
            case "1":
                return "巡检";
            case "2":
                return "点检";
            default:
                return "未知";
        }
    }

    private void setTextColor(String taskStatus, TextView tvName, TextView tvStatus) {
        // An empty status keeps the layout's text colour; otherwise TaskCheckUtils supplies the
        // colour for that status.
        if (TextUtilsX.isNotEmpty(taskStatus)) {
            tvStatus.setTextColor(TaskCheckUtils.getTaskStatusColor(taskStatus));
        }
    }
}
