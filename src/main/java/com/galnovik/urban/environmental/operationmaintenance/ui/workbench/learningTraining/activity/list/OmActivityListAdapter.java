/*
 * Binds each activity row: the name, a status label from the state code, and the time range. Rows
 * that have not ended also get a countdown to their end time. The join button's selected state
 * marks a row as joinable, and OmActivityListActivity checks that state on tap. The countdown
 * length is the difference between the end time and now, both counted to the minute.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list;

import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.widget.CountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OmActivityListAdapter extends BaseQuickAdapter<OmActivityListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * parse reads from the start of the string, so any text after the minutes is ignored.
     */
    private SimpleDateFormat format;

    public OmActivityListAdapter() {
        super(R.layout.item_om_activity_list);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, OmActivityListBean.DataBean.RowsBean item) {
        // Rows are never recycled, so a running countdown and its listener are not reused for
        // another item.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.tv_om_activity_list_item_join);
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_list_item_name), item.getActivityName());
        // Only state "1" selects the status view.
        helper.getView(R.id.tv_om_activity_list_item_status).setSelected("1".equals(item.getState()));
        //状态：0 未开始，1 进行中  2已结束
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_list_item_status), "0".equals(item.getState()) ? "未开始" :
                "1".equals(item.getState()) ? "进行中" : "已结束");
        //活动时间
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_list_item_time), item.getStartTime() + " 至 " + item.getEndTime());
        // The check uses the displayed text, so any state other than "0" or "1", null included,
        // counts as ended and hides the time block.
        if (TextUtilsX.getText(helper.getView(R.id.tv_om_activity_list_item_status)).equals("已结束")) {   //已结束，时间显示和参加按钮不显示
            helper.getView(R.id.ll_om_activity_list_item_time).setVisibility(View.GONE);
        } else {   //倒计时
            TextView joinTv = helper.getView(R.id.tv_om_activity_list_item_join);
            // A numeric countDown only decides whether the row is joinable. The timer's length
            // comes from endTime.
            if (TextUtilsX.isNotEmpty(item.getCountDown()) && TextUtilsX.isNumeric(item.getCountDown())) { //是正整数
                joinTv.setSelected(true);

                CountDownTimerView countDownTimerView = helper.getView(R.id.cdtv_om_activity_list_item);
                //设置监听
                countDownTimerView.setListener(() -> {
                    //结束计时器
                    joinTv.setSelected(false);
                    // When the timer runs out the button is unselected, so a tap shows the ended
                    // message instead of joining.
                    joinTv.setText("已结束");
                });
                //结束日期 -- 当前时间
                countDownTimerView.addTime(getDifferenceTime(item.getEndTime()));
                // The seconds are added before start.
                countDownTimerView.start();
            } else {
                joinTv.setSelected(false);
            }
        }

    }

    /**
     * 获取结束时间与当前时间之间的秒数
     */
    private long getDifferenceTime(String endTime) {
        // An empty end time gives 0 seconds.
        if (TextUtilsX.isNotEmpty(endTime)) {
            long endTimeDate = 0; //结束时间
            long currentTimeDate = 0; //当前时间
            try {
                Date endDate = format.parse(endTime);
                if (endDate != null)
                    endTimeDate = endDate.getTime();
                // Now is formatted and parsed again to drop its seconds. For example, an end of
                // 10:30 with the time now at 10:25:40 gives 300 seconds.
                Date currentDate = format.parse(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                if (currentDate != null)
                    currentTimeDate = currentDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // An end time that cannot be parsed gives 0 seconds.
                return 0;
            }
            // The result is negative once the end time has passed. For example, an end of 10:00 at
            // 10:05 gives -300.
            return (endTimeDate - currentTimeDate) / 1000;
        } else {
            return 0;
        }
    }
}
