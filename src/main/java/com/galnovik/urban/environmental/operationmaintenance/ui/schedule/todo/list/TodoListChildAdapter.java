package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class TodoListChildAdapter extends BaseQuickAdapter<TodoListBean.DataBean.RecordsBean.RecordsBeanChild, BaseViewHolder> {

    public TodoListChildAdapter() {
        // Uses the same layout as the outer list, so convert adjusts the parts that differ for
        // nested rows.
        super(R.layout.ad_om_todo_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListBean.DataBean.RecordsBean.RecordsBeanChild item) {
        RelativeLayout rl_ad_om_todo_item = helper.getView(R.id.rl_ad_om_todo_item);
        // The cast requires this view's parent in the layout to be a LinearLayout. Zeroing the
        // margins makes nested rows sit flush inside the parent row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_ad_om_todo_item.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        helper.setText(R.id.tv_ad_om_todo_item_title, item.getCoopName());
        helper.setText(R.id.tv_ad_om_todo_item_user, item.getCoopUserName());
        helper.setText(R.id.tv_ad_om_todo_item_time, item.getStartTime() + " - " + item.getEndTime());
        //status 1 进行中  2 待回执 3已接受 4驳回 5超期 6完成 7结束
        TextView wrappedView = helper.getView(R.id.tv_ad_om_todo_item_state);
        int upcomingStatus = item.getUpcomingStatus();
        handlerStatus(wrappedView, upcomingStatus);
        // Hides the divider only on the last entry. For example, with three entries, positions 0
        // and 1 show it and position 2 keeps it INVISIBLE.
        helper.getView(R.id.v_ad_om_todo_item_line).setVisibility(helper.getBindingAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.tv_ad_om_todo_item_type).setVisibility(View.GONE);
    }

    /**
     * Uses the same status codes, labels and colors as the outer adapter's type 1 branch.
     * "#ff000087" gives the same color as "#000087", because Color.parseColor treats six-digit
     * values as fully opaque. Every case sets its own text, and unknown codes give an empty label.
     */
    private void handlerStatus(TextView wrappedView, int status) {
        int color;
        String contentText;
        switch (status) {
            case 1:
                color = Color.parseColor("#0BB143");
                contentText = "进行中";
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
                color = Color.parseColor("#ff000087");
                contentText = "结束";
                break;
            default:
                color = Color.parseColor("#999999");
                contentText = "";
                break;
        }
        TextUtilsX.setText(wrappedView, contentText);
        wrappedView.setTextColor(color);
    }
}
