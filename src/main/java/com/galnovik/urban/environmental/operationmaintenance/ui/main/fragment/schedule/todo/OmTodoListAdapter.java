/*
 * Binds each to-do record of the schedule list into a row of item_om_schedule_todo_list. convert
 * fills the name, user name and a start–end time. A switch on the record's type then picks the
 * type label and icon, and for some types it replaces the user name or time with other fields.
 * Last, it passes the record's upcoming status and type to handlerStatus, which picks the status
 * text and its colour. Both methods write only to views of the given holder and keep no state
 * between rows.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmTodoListAdapter extends BaseQuickAdapter<TodoListBean.DataBean.RecordsBean, BaseViewHolder> {
    public OmTodoListAdapter() {
        // The layout must hold every view id that convert and handlerStatus look up, since
        // helper.getView finds them by id within this row.
        super(R.layout.item_om_schedule_todo_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListBean.DataBean.RecordsBean item) {
        // Holders of these rows are not recycled. So a view set for one record, such as the icon,
        // which the default branch never sets, is not carried into another record's row.
        helper.setIsRecyclable(false);

        //name
        TextUtilsX.setText(helper.getView(R.id.tv_om_inspection_list_name), item.getName());
        // Fetched once here because every numbered type branch below sets its image.
        ImageView icon = helper.getView(R.id.iv_todo_src);

        //人名
        TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername());
        // Default time text is the start and end joined by " - ", e.g. start "09:00" and end
        // "10:00" give "09:00 - 10:00". Several type branches below overwrite it.
        TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getStartTime() + " - " + item.getEndTime());
        //remark
        String remark = item.getRemark();
        // The remark is wrapped in parentheses so it can follow the user name, e.g. "urgent"
        // becomes "(urgent)". An empty or null remark becomes "", so the name shows alone. Only
        // types 9 to 15 append it.
        if (!TextUtilsX.isEmpty(remark) && remark != null) {
            remark = "(" + remark + ")";
        } else {
            remark = "";
        }

        //类型
        int type = item.getType();
        // Types 3 to 7 and 9 to 12 all show the same label 审批. They differ only in icon and in
        // which fields fill the name and time.
        switch (type) {
            case 1: {
                //任务
                helper.setText(R.id.tv_om_schedule_inspection_list_type, item.getTaskType() == 1 ? "单人任务" : "协作任务");
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_rw);
                break;
            }
            case 2: {
                //会议
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "会议");
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_hy);
                break;
            }
            case 3: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_qj);
                break;
            }
            case 4: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_cc);
                break;
            }
            case 5: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                // Type 5 shows only the start time in place of the range.
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getStartTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_todo);
                break;
            }
            case 6: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_tb);
                break;
            }
            case 7: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                // Types 6 and 7 share one icon and one label, so their rows look alike.
                icon.setImageResource(R.mipmap.ic_item_schedule_todo_tb);
                break;
            }
            case 9: {//出车
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                // Types 9 to 12 show the creation time in place of the start–end range and put the
                // remark after the user name.
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getCreateTime());
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                icon.setImageResource(R.mipmap.ic_item_schedule_inspection_ck);
                break;
            }
            case 10: {//入库
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getCreateTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_inspection_rk);
                break;
            }
            case 11: {//故单
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getCreateTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_gd);
                break;
            }
            case 12: {
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getCreateTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_iyh);
                break;
            }
            case 13: {//定期工作
                // Types 13 to 15 show only the start time, with the remark after the user name.
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "定期工作");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getStartTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_dqgz);
                break;
            }
            case 14: {//设备点检
                // Types 14 and 15 share one icon and differ only in their label.
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "设备点检");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getStartTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_safe);
                break;
            }
            case 15: {//设备送检
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "设备送检");
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_user_name), item.getUsername() + remark);
                TextUtilsX.setText(helper.getView(R.id.tv_om_schedule_inspection_list_time), item.getStartTime());
                icon.setImageResource(R.mipmap.ic_item_schedule_safe);
                break;
            }
            default: {
                // Any other type, 8 included, gets the 审批 label and keeps the layout's own icon
                // and the name and time set above the switch.
                helper.setText(R.id.tv_om_schedule_inspection_list_type, "审批");
                break;
            }
        }

        //状态
        handlerStatus(helper.getView(R.id.tv_om_schedule_inspection_list_status), item.getUpcomingStatus(), type);
    }

    /**
     * Maps a status code to a text and a colour, reading the code through a separate table for
     * each type. Tasks (1) and meetings (2) have their own codes, types 9 to 15 have theirs, and
     * every other type falls to the approval table. A code unknown to its table gives empty text
     * in #999999.
     */
    private void handlerStatus(TextView textView, int status, int type) {
        // This text stays only where a branch sets a colour but no text: type 11 with status 2 and
        // type 12 with status 35. Every branch assigns color, so the initial 0 never reaches
        // setTextColor.
        String str = "待复查";
        int color = 0;
        if (type == 1) {//任务
            // Task codes 1 to 7 run in progress, awaiting receipt, accepted, rejected, overdue,
            // done and ended, each with its own colour.
            switch (status) {
                case 1: {
                    color = Color.parseColor("#0BB143");
                    str = "进行中";
                    break;
                }
                case 2: {
                    color = Color.parseColor("#E02020");
                    str = "待回执";
                    break;
                }
                case 3: {
                    color = Color.parseColor("#999999");
                    str = "已接受";
                    break;
                }
                case 4: {
                    color = Color.parseColor("#FF9948");
                    str = "驳回";
                    break;
                }
                case 5: {
                    color = Color.parseColor("#3DB3FF");
                    str = "超期";
                    break;
                }
                case 6: {
                    color = Color.parseColor("#999999");
                    str = "完成";
                    break;
                }
                case 7: {
                    color = Color.parseColor("#000087");
                    str = "结束";
                    break;
                }
                default: {
                    color = Color.parseColor("#999999");
                    str = "";
                    break;
                }
            }
        } else if (type == 2) {//会议
            // Meeting codes run 1 not started, 2 in progress, 3 ended.
            switch (status) {
                case 1: {
                    color = Color.parseColor("#3DB3FF");
                    str = "待开始";
                    break;
                }
                case 2: {
                    color = Color.parseColor("#40C99F");
                    str = "进行中";
                    break;
                }
                case 3: {
                    color = Color.parseColor("#999999");
                    str = "已结束";
                    break;
                }
                default: {
                    color = Color.parseColor("#999999");
                    str = "";
                    break;
                }
            }
        } else if (type == 10) {//入库
            // Stock-in has two pending codes: 1 waits for a price and 2 waits for approval. Both
            // use the same colour.
            if (status == 1) {
                color = Color.parseColor("#ffff9948");
                str = "待填写价格";
            } else if (status == 2) {
                color = Color.parseColor("#ffff9948");
                str = "待审批";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else if (type == 9) {//出车
            // Vehicle-out highlights only status 2 as awaiting approval; its other codes show
            // nothing.
            if (status == 2) {
                color = Color.parseColor("#ffff9948");
                str = "待审批";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else if (type == 11) {//故单
            //0待派单, 1待处理
            if (status == 0) {
                color = Color.parseColor("#ffff9948");
                str = "待派单";
            } else if (status == 1) {
                color = Color.parseColor("#ffff9948");
                str = "待处理";
            } else if (status == 2) {
                // Status 2 gets the highlight colour but keeps the default text.
                color = Color.parseColor("#ffff9948");
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else if (type == 12) {
            //20待指派 30待处理 10待审核 40待验收
            if (status == 10) {
                color = Color.parseColor("#ffff9948");
                str = "待审核";
            } else if (status == 20) {
                color = Color.parseColor("#ffff9948");
                str = "待指派";
            } else if (status == 30) {
                color = Color.parseColor("#ffff9948");
                str = "待处理";
            } else if (status == 35) {
                // Status 35 likewise keeps the default text with the highlight colour.
                color = Color.parseColor("#ffff9948");
            } else if (status == 40) {
                color = Color.parseColor("#ffff9948");
                str = "待验收";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else if (type == 13) {//定期工作
            // Only status 0 counts as pending; every other code shows empty text.
            if (status == 0) {
                color = Color.parseColor("#ffff9948");
                str = "待执行";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else if (type == 14 || type == 15) {//设备点检
            // Types 14 and 15 share this table, in which status 0 is pending inspection.
            if (status == 0) {
                color = Color.parseColor("#ffff9948");
                str = "待点检";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        } else {//审批
            // Approval table, used for types 3 to 8 and any type not matched above. For example,
            // type 4 with status 3 shows 拒绝 in #ffe02020.
            if (status == 1) {
                color = Color.parseColor("#ffff9948");
                str = "待审批";
            } else if (status == 2) {
                color = Color.parseColor("#ff40c99f");
                str = "通过";
            } else if (status == 3) {
                color = Color.parseColor("#ffe02020");
                str = "拒绝";
            } else if (status == 4) {
                color = Color.parseColor("#ffe02020");
                str = "已撤回";
            } else if (status == 5) {
                color = Color.parseColor("#ffff9948");
                str = "审批中";
            } else {
                color = Color.parseColor("#999999");
                str = "";
            }
        }

        // For codes unknown to their table, str is "", so the status view shows nothing.
        TextUtilsX.setText(textView, str);
        textView.setTextColor(color);
    }
}
