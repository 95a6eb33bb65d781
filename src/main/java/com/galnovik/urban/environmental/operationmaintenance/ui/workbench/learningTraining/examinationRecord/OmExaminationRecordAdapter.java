/*
 * Binds each exam record row into item_om_examination_record: the exam name, the attend time, the
 * score with a 分 suffix, and a pass or fail icon chosen from isPass. The activity feeds rows in
 * with setNewData for page 1 and addData for later pages.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 考试记录-列表-适配器
 */

public class OmExaminationRecordAdapter
        extends BaseQuickAdapter<OmExaminationRecordBean.DataBean.RowsBean, BaseViewHolder> {

    public OmExaminationRecordAdapter() {
        super(R.layout.item_om_examination_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmExaminationRecordBean.DataBean.RowsBean item) {
        //考试名称
        TextUtilsX.setText(helper.getView(R.id.tv_om_examination_record_name), item.getExamName());
        //参与人员
        TextUtilsX.setText(helper.getView(R.id.tv_om_examination_record_people), "参与人员没有字段？");
        //考试时间
        TextUtilsX.setText(helper.getView(R.id.tv_om_examination_record_time), item.getAttendTime());
        //考试分数
        TextUtilsX.setText(helper.getView(R.id.tv_om_examination_record_score), item.getScore() + "分");
        ImageView ivState = helper.getView(R.id.iv_om_examination_record_state);
        //考试状态 0合格 1未合格
        if (TextUtilsX.isNotEmpty(item.getIsPass())) {
            // Only "0" counts as passed, and any other non-empty value shows the failed icon. A
            // null or empty isPass clears the icon.
            if ("0".equals(item.getIsPass())) {
                ivState.setImageResource(R.mipmap.icon_om_examination_record_pass_bg);
            } else {
                ivState.setImageResource(R.mipmap.icon_om_examination_record_no_pass_bg);
            }
        } else {
            // Clearing the drawable is needed because row views are recycled. Without it, a record
            // with no isPass would keep the icon of whichever record was bound to that view
            // before.
            ivState.setImageDrawable(null);
        }
    }
}
