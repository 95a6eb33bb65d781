/*
 * Binds each activity row to a list item showing a cover image, the name, the start and end times,
 * and a join button. The join button's selected state marks whether the row can still be joined,
 * and the host screen reads that state when the button is clicked. When a row has a numeric
 * countDown, a countdown view is loaded with the seconds left until the end time and started. When
 * it finishes, its callback deselects the button and shows the ended text.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.widget.CountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.bean.om.OmCoverBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OmActivityListAdapter extends BaseQuickAdapter<OmActivityListBean.DataBean.RowsBean, BaseViewHolder> {
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public OmActivityListAdapter() {
        super(R.layout.item_om_learning_training_activity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmActivityListBean.DataBean.RowsBean item) {
        // With recycling turned off, each holder stays with one row, so the countdown listener set
        // below only changes this row's button.
        helper.setIsRecyclable(false);
        // Clicks on the join text go to the adapter's OnItemChildClickListener, which is handled
        // by the host activity.
        helper.addOnClickListener(R.id.tv_om_learning_training_activity_item_join);
        ImageView ivPic = helper.getView(R.id.iv_om_learning_training_activity_item_pic);
        TextView tvJoin = helper.getView(R.id.tv_om_learning_training_activity_item_join);
        if (TextUtilsX.isNotEmpty(item.getCover())) {
            // The cover field is a JSON string; only its url is used, and it is appended to the
            // host below.
            OmCoverBean coverBean = new Gson().fromJson(item.getCover(), OmCoverBean.class);
            if (coverBean != null) {
                StringBuilder hostSb = new StringBuilder(OmHttpApi.HOST);
                // The last character of HOST is removed before the cover URL is appended, so the
                // URL is expected to supply that character itself.
                hostSb.deleteCharAt(OmHttpApi.HOST.length() - 1);
                GlideUtils.loadRound(hostSb + coverBean.getUrl(), ivPic, 5);
            }
        }
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_training_activity_item_name), item.getActivityName());
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_training_activity_item_start_time), "开始时间：" + item.getStartTime());
        TextUtilsX.setText(helper.getView(R.id.tv_om_learning_training_activity_item_end_time), "结束时间：" + item.getEndTime());
        // The countDown value is only checked for being present and numeric; the remaining time
        // comes from the end time instead.
        if (TextUtilsX.isNotEmpty(item.getCountDown()) && TextUtilsX.isNumeric(item.getCountDown())) {
            tvJoin.setSelected(true);
            CountDownTimerView cdt = helper.getView(R.id.cdtv_om_learning_training_activity_item);
            cdt.setListener(new CountDownTimerView.Listener() {
                @Override
                public void onCountDownFinish() {
                    tvJoin.setSelected(false);
                    tvJoin.setText("已结束");
                }
            });
            //格式：yyyy-MM-dd HH:mm
            cdt.addTime(getDifferenceTime(item.getEndTime()));
            // The timer starts only after addTime has loaded the remaining seconds.
            cdt.start();
        } else {
            tvJoin.setSelected(false);
        }
    }

    /**
     * Returns the whole seconds from now until end, with both times at minute precision; for
     * example, an end of 10:30 on the current day at 10:00 gives 1800000 ms / 1000 = 1800. It
     * returns 0 when end is empty or cannot be parsed, and a negative number once end has passed.
     */
    private long getDifferenceTime(String end) {
        long endTime, currentTime;
        if (TextUtilsX.isNotEmpty(end)) {
            try {
                Date endDate = format.parse(end);
                endTime = endDate != null ? endDate.getTime() : 0;
                // Formatting the current time with the same pattern and parsing it again drops the
                // seconds, so both sides of the subtraction are whole minutes.
                String current = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                Date currentDate = format.parse(current);
                currentTime = currentDate != null ? currentDate.getTime() : 0;
                return (endTime - currentTime) / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
