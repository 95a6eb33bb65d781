/*
 * Binds each exam row: name, type, start and end times, and, for exams not yet over, a join button
 * with a running countdown. The seconds left come from parsing the end time and the current time
 * with the same minute-level pattern; a result of zero or less hides the bottom area. Because rows
 * are recycled, the join button's original label is kept in a view tag and put back on each bind,
 * since the countdown's end handler overwrites it.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList;

import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.bean.OmRecentExamsListBean;
import com.galnovik.urban.environmental.operationmaintenance.widget.CountDownTimerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OmRecentExamsAdapter extends BaseQuickAdapter<OmRecentExamsListBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * The pattern stops at minutes, so both parsed times lose their seconds and the difference is
     * a whole number of minutes.
     */
    private SimpleDateFormat format;

    public OmRecentExamsAdapter() {
        super(R.layout.item_om_recent_exams);
        this.format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, OmRecentExamsListBean.DataBean.RowsBean item) {
        // Registers the join button for item child clicks, which the activity handles by opening
        // the exam notice.
        helper.addOnClickListener(R.id.tv_om_recent_exams_item_join);
        TextUtilsX.setText(helper.getView(R.id.tv_om_recent_exams_item_name), item.getExamName());
        TextUtilsX.setText(helper.getView(R.id.tv_om_recent_exams_item_type), item.getExamType());
        TextUtilsX.setText(helper.getView(R.id.tv_om_recent_exams_item_time), item.getStartTime() + " 至 " + item.getEndTime());
        long differenceTime = getDifferenceTime(item.getEndTime());
        if (differenceTime <= 0) {
            helper.getView(R.id.ll_om_recent_exams_bottom_container).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_om_recent_exams_bottom_container).setVisibility(View.VISIBLE);
            TextView mTvOmRecentExamsItemJoin = helper.getView(R.id.tv_om_recent_exams_item_join);
            // On the first bind the layout's own label is saved under the button's id; later binds
            // restore it. A recycled view that showed 已结束 (ended) therefore gets its join label
            // back.
            Object joinText = mTvOmRecentExamsItemJoin.getTag(R.id.tv_om_recent_exams_item_join);
            if (joinText == null) {
                mTvOmRecentExamsItemJoin.setTag(R.id.tv_om_recent_exams_item_join, mTvOmRecentExamsItemJoin.getText());
            } else {
                mTvOmRecentExamsItemJoin.setText((CharSequence) joinText);
            }
            mTvOmRecentExamsItemJoin.setSelected(true);
            CountDownTimerView countDownTimerView = helper.getView(R.id.cdtv_om_recent_exams_item);
            // When the countdown runs out the row changes in place: the button is deselected, its
            // label is set to 已结束 and the bottom area is hidden.
            countDownTimerView.setListener(() -> {
                mTvOmRecentExamsItemJoin.setSelected(false);
                mTvOmRecentExamsItemJoin.setText("已结束");
                helper.getView(R.id.ll_om_recent_exams_bottom_container).setVisibility(View.GONE);
            });
            countDownTimerView.addTime(differenceTime);
            countDownTimerView.start();
        }
    }

    /**
     * For an end time 90 minutes after the current minute this returns 5400. An empty end time, or
     * one that fails to parse, returns 0, which convert treats as already ended.
     */
    private long getDifferenceTime(String endTime) {
        if (TextUtilsX.isNotEmpty(endTime)) {
            try {
                Date endDate = format.parse(endTime), currentDate = format.parse(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                long endMillis = endDate != null ? endDate.getTime() : 0, currentMillis = currentDate != null ? currentDate.getTime() : 0;
                long diff = endMillis - currentMillis;
                return diff / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
