package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class TodoListAdapter extends BaseQuickAdapter<TodoListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Used only as the Context for the nested list's LinearLayoutManager.
     */
    private final ToDoActivity attachActivity;


    public TodoListAdapter(ToDoActivity todoActivity) {
        super(R.layout.ad_om_todo_list);
        this.attachActivity = todoActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_ad_om_todo_item_title, item.getName());
        helper.setText(R.id.tv_ad_om_todo_item_user, item.getUsername());
        // This start–end range stays only for types 1, 2 and unlisted types, because the switch
        // below overwrites it for types 5, 9, 10 and 11.
        helper.setText(R.id.tv_ad_om_todo_item_time, item.getStartTime() + " - " + item.getEndTime());
        //status 1 进行中  2 待回执 3已接受 4驳回 5超期 6完成 7结束

        int upcomingStatus = item.getUpcomingStatus();
        int taskType = item.getTaskType();//任务类型 1:单人任务 , 2:协作任务

        TextView wrappedView = helper.getView(R.id.tv_ad_om_todo_item_state);
        // Status codes mean different things per type, so handlerStatus needs both values to
        // choose a label and color.
        int type = item.getType();
        //待办类型 1 任务   2会议   5 计划 11 报修  9 物品报废 10 商品采购
        handlerStatus(wrappedView, upcomingStatus, type);
        // Only type 1 looks at taskType: 1 gives the single-person label and any other value gives
        // the collaborative label. Every type other than 1 and 2 falls to the approval label.
        switch (type) {
            case 1:
                helper.setText(R.id.tv_ad_om_todo_item_type, taskType == 1 ? "单人任务" : "协作任务");
                break;
            case 2:
                helper.setText(R.id.tv_ad_om_todo_item_type, "会议");
                break;
            // Plan approvals show the start time alone instead of a range.
            case 5: // 计划
                helper.setText(R.id.tv_ad_om_todo_item_type, "审批");
                helper.setText(R.id.tv_ad_om_todo_item_time, item.getStartTime());
                break;
            // These three types share one path that shows the creation time instead of the
            // start–end range.
            case 9: // 物品报废
            case 10: // 商品采购
            case 11: // 报修
                helper.setText(R.id.tv_ad_om_todo_item_type, "审批");
                helper.setText(R.id.tv_ad_om_todo_item_time, item.getCreateTime());
                break;
            default:
                helper.setText(R.id.tv_ad_om_todo_item_type, "审批");
                break;
        }

        // Only collaborative tasks (type 1, taskType 2) show the progress row, divider and nested
        // list. For other rows the divider is INVISIBLE so it keeps its space, while the nested
        // list is GONE.
        helper.setVisible(R.id.ll_ad_om_todo_item_progress, type == 1 && taskType == 2);

        helper.getView(R.id.v_ad_om_todo_item_line).setVisibility(type == 1 && taskType == 2 ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.rcv_ad_om_todo_item_content).setVisibility(type == 1 && taskType == 2 ? View.VISIBLE : View.GONE);
        // Selected means collapsed. A recycled view may carry the selected state from an earlier
        // row, so each bind starts expanded.
        helper.getView(R.id.rcv_ad_om_todo_item_content).setSelected(false);

        List<TodoListBean.DataBean.RecordsBean.RecordsBeanChild> cooperationList = item.getCooperationList();
        if (type == 1 && taskType == 2) {
            // Counts collaborators whose status is 6. For example, with three entries of which two
            // have status 6, the row shows "2" and "/3".
            int current = 0;
            for (TodoListBean.DataBean.RecordsBean.RecordsBeanChild bean : cooperationList) {
                if (bean.getUpcomingStatus() == 6) {
                    current++;
                }
            }
            TextUtilsX.setText(helper.getView(R.id.tv_ad_om_todo_item_current), current);
            TextUtilsX.setText(helper.getView(R.id.tv_ad_om_todo_item_total), "/" + cooperationList.size());
            RecyclerView rcv_ad_om_todo_item_content = helper.getView(R.id.rcv_ad_om_todo_item_content);
            // A new layout manager and child adapter are created on every bind. bindToRecyclerView
            // attaches the child adapter to this row's nested list.
            rcv_ad_om_todo_item_content.setLayoutManager(new LinearLayoutManager(attachActivity));
            TodoListChildAdapter adapter = new TodoListChildAdapter();
            adapter.bindToRecyclerView(rcv_ad_om_todo_item_content);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter mAdapter, View view, int childPosition) {
                    // Passes this adapter, a null view and the outer row's current position, so
                    // tapping any collaborator acts like tapping the parent record.
                    getOnItemClickListener().onItemClick(TodoListAdapter.this, null, helper.getBindingAdapterPosition());
                }
            });
            // The data is set after the listener is attached, so the first rows drawn are already
            // clickable.
            adapter.setNewData(cooperationList);
            helper.getView(R.id.ll_ad_om_todo_item_progress).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the selected flag. The first tap hides the list (GONE) and
                    // the divider (INVISIBLE), and the next tap shows both again.
                    rcv_ad_om_todo_item_content.setSelected(!rcv_ad_om_todo_item_content.isSelected());
                    rcv_ad_om_todo_item_content.setVisibility(rcv_ad_om_todo_item_content.isSelected() ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.v_ad_om_todo_item_line).setVisibility(rcv_ad_om_todo_item_content.isSelected() ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

    }

    /**
     * Every branch assigns color. contentText starts as the in-progress label and keeps it only
     * for type 1 status 1 and type 2 status 2, which set no text of their own. An unknown status
     * in any branch gives an empty label and the shared fallback color.
     */
    private void handlerStatus(TextView wrappedView, int status, int type) {
        int color;
        String contentText = "进行中";
        if (type == 1) {
            //状态 1 进行中 2 待回执 3已接受 4 驳回 5 超期 6完成 7结束
            switch (status) {
                case 1:
                    color = Color.parseColor("#0BB143");
                    break;
                case 2:
                    color = Color.parseColor("#E02020");
                    contentText = "待回执";
                    break;
                case 3:
                    color = Color.parseColor("#999999");
                    contentText = "已接受";
                    break;
                case 4:
                    color = Color.parseColor("#FF9948");
                    contentText = "驳回";
                    break;
                case 5:
                    color = Color.parseColor("#3DB3FF");
                    contentText = "超期";
                    break;
                case 6:
                    color = Color.parseColor("#999999");
                    contentText = "完成";
                    break;
                case 7:
                    color = Color.parseColor("#000087");
                    contentText = "结束";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }
        }
        else if (type == 2) {
            // Meeting statuses: 1 and 3 have their own labels, while status 2 keeps the default
            // text with its own color.
            switch (status) {
                case 1:
                    color = Color.parseColor("#3DB3FF");
                    contentText = "待开始";
                    break;
                case 2:
                    color = Color.parseColor("#40C99F");
                    break;

                case 3:
                    color = Color.parseColor("#999999");
                    contentText = "已结束";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }
        } else if (type == 10) {
            // Purchase records recognise only statuses 1 and 2, and both use the same color.
            switch (status) {
                case 1:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待填写价格";
                    break;
                case 2:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待审批";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }
        } else if (type == 9) {
            // Scrapping records recognise only status 2; every other code gives an empty label.
            switch (status) {
                case 2:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待审批";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }
        } else if (type == 11){//报修单
            // Repair orders are the only branch that handles status 0.
            switch (status) {
                case 0:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待派单";
                    break;
                case 1:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待处理";
                    break;
                case 2:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待复查";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }
        } else {
            //状态 1 待审批 , 2 审批通过 , 3 已拒绝 , 4 已撤回 , 5 审批中
            switch (status) {
                case 1:
                    color = Color.parseColor("#ffff9948");
                    contentText = "待审批";
                    break;
                case 2:
                    color = Color.parseColor("#ff40c99f");
                    contentText = "通过";
                    break;
                case 3:
                    color = Color.parseColor("#ffe02020");
                    contentText = "拒绝";
                    break;
                case 4:
                    color = Color.parseColor("#ffe02020");
                    contentText = "已撤回";
                    break;
                case 5:
                    color = Color.parseColor("#ffff9948");
                    contentText = "审批中";
                    break;
                default:
                    color = Color.parseColor("#999999");
                    contentText = "";
                    break;
            }

        }
        // Label and color are applied together, so a recycled view never keeps the previous row's
        // color with new text.
        TextUtilsX.setText(wrappedView, contentText);
        wrappedView.setTextColor(color);
    }
}
