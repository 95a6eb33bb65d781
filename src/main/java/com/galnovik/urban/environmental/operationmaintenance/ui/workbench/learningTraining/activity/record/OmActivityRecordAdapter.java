/*
 * Fills each item view with one participation record: activity name, attend time, correct answers
 * over total questions, and answering time shown in minutes and seconds.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.record;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmActivityRecordBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmActivityRecordAdapter extends BaseQuickAdapter<OmActivityRecordBean.DataBean.RowsBean, BaseViewHolder> {
    public OmActivityRecordAdapter() {
        super(R.layout.item_om_activity_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmActivityRecordBean.DataBean.RowsBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_record_name),item.getActivityName());
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_record_time),item.getAttendTime());
        // Shown as correct/total, so 8 correct out of 10 reads "8/10".
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_record_num),item.getCorrectNum()+"/"+item.getTotalNum());
        TextUtilsX.setText(helper.getView(R.id.tv_om_activity_record_question_time),getDurationFormatMC(item.getAnswerTime()));
    }

    /**
     * Treats answerTime as seconds and drops whole hours through % 3600. For example, 125 gives
     * minutes 2 and seconds 5, so the text is "答题用时：02分05秒". 3725 gives the same text, because its
     * hour is removed.
     */
    private String getDurationFormatMC(long answerTime) {
        int seconds = (int) answerTime;
        int remainSecond = seconds % 3600;
        int minutes = remainSecond / 60;
        remainSecond = remainSecond % 60;

        // Values under 10 get a leading zero, so each part always has at least two digits.
        return "答题用时：" +(minutes < 10 ? ("0" + minutes) : minutes) +"分"+(remainSecond < 10 ? ("0" + remainSecond) : remainSecond) + "秒";
    }
}
