/*
 * Binds the current item's step rows into one item layout that holds two blocks. Type 1 rows are
 * narrated preparation steps with a confirm button, a finish tick and bold text while playing. Any
 * other type is the operate row with check-result, alarm and report tiles; their selected state
 * mirrors the commit flags, and the activity uses it to ignore repeat taps. Connector lines are
 * hidden at the ends, using model.getSize() as the row count, and registered child clicks go to
 * the activity's onItemChildClick.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.PerformInspectionBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 执行点检
 */
public class OmPerformInspectionAdapter extends BaseQuickAdapter<PerformInspectionBean.DataBean, BaseViewHolder> {
    public OmPerformInspectionAdapter() {
        super(R.layout.item_om_perform_inspection);
    }

    /**
     * Set when any type-1 row is bound and never cleared in this adapter; for the operate row it
     * tells whether the row follows steps or stands alone.
     */
    private boolean isHasType1;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PerformInspectionBean.DataBean model) {
        // Holders are never recycled, so connector lines set INVISIBLE here never carry over to
        // other rows.
        helper.setIsRecyclable(false);
        if (model.getType() == 1) {
            isHasType1 = true;
            LinearLayout llOmPerformInspectionIllustrate = helper.getView(R.id.ll_om_perform_inspection_illustrate);
            View viewLineOmPerformInspectionIllustrateTop = helper.getView(R.id.view_line_om_perform_inspection_illustrate_top);
            View viewLineOmPerformInspectionPerformBottom = helper.getView(R.id.view_line_om_perform_inspection_bottom);
            TextView tvOmPerformInspectionIllustrateType = helper.getView(R.id.tv_om_perform_inspection_illustrate_type);
            TextView tvOmPerformInspectionIllustrateStep = helper.getView(R.id.tv_om_perform_inspection_illustrate_step);
            TextView tvOmPerformInspectionIllustrateContent = helper.getView(R.id.tv_om_perform_inspection_illustrate_content);
            llOmPerformInspectionIllustrate.setVisibility(View.VISIBLE);
            // The first row hides its top connector; the row at getSize() - 1, the total row count
            // including the operate row, hides its bottom one.
            if (helper.getAbsoluteAdapterPosition() == 0) {
                viewLineOmPerformInspectionIllustrateTop.setVisibility(View.INVISIBLE);
            } else if (helper.getAbsoluteAdapterPosition() == model.getSize() - 1) {
                viewLineOmPerformInspectionPerformBottom.setVisibility(View.INVISIBLE);
            }
            TextUtilsX.setText(tvOmPerformInspectionIllustrateStep, model.getStep());
            TextUtilsX.setText(tvOmPerformInspectionIllustrateContent, model.getContent());
            helper.addOnClickListener(R.id.tv_om_perform_inspection_illustrate_confirm);

            helper.getView(R.id.iv_om_perform_inspection_illustrate_finish).setVisibility(model.isFinish() ? View.VISIBLE : View.GONE);
            // The confirm button shows only after this step's narration has finished and until the
            // step is confirmed.
            helper.getView(R.id.tv_om_perform_inspection_illustrate_confirm).setVisibility(!model.isFinish() && model.isPlayComplete() ? View.VISIBLE : View.GONE);

            if (model.getPlayingIndex() == helper.getAbsoluteAdapterPosition()) {
                tvOmPerformInspectionIllustrateContent.setTypeface(null, Typeface.BOLD);
            } else {
                tvOmPerformInspectionIllustrateContent.setTypeface(null, Typeface.NORMAL);
            }
            tvOmPerformInspectionIllustrateContent.invalidate();
        } else {
            LinearLayout llOmPerformInspectionOperate = helper.getView(R.id.ll_om_perform_inspection_operate);
            View viewLineOmPerformInspectionOperateTop = helper.getView(R.id.view_line_om_perform_inspection_operate_top);
            View viewLineOmPerformInspectionOperateBottom = helper.getView(R.id.view_line_om_perform_inspection_operate_bottom);
            TextView tvOmPerformInspectionStep = helper.getView(R.id.tv_om_perform_inspection_step);
            TextView tvOmPerformInspectionType = helper.getView(R.id.tv_om_perform_inspection_type);
            TextView tvOmPerformInspectionContent = helper.getView(R.id.tv_om_perform_inspection_content);
            FrameLayout flOmPerformInspectionCheckResult = helper.getView(R.id.fl_om_perform_inspection_check_result);
            FrameLayout flOmPerformInspectionAbnormalAlarm = helper.getView(R.id.fl_om_perform_inspection_abnormal_alarm);
            FrameLayout flOmPerformInspectionCheckReport = helper.getView(R.id.fl_om_perform_inspection_check_report);
            helper.addOnClickListener(R.id.fl_om_perform_inspection_check_result, R.id.fl_om_perform_inspection_abnormal_alarm, R.id.fl_om_perform_inspection_check_report);
            llOmPerformInspectionOperate.setVisibility(View.VISIBLE);
            // After steps, the operate row is last (position size - 1) and hides only its bottom
            // line, keeping the link upward. Standing alone it has size 1 at position 0, so it
            // hides both lines.
            if (isHasType1) {
                if (helper.getAbsoluteAdapterPosition() == model.getSize() - 1) {
                    viewLineOmPerformInspectionOperateBottom.setVisibility(View.INVISIBLE);
                }
            } else {
                if (helper.getAbsoluteAdapterPosition() == model.getSize() - 1) {
                    viewLineOmPerformInspectionOperateBottom.setVisibility(View.INVISIBLE);
                    viewLineOmPerformInspectionOperateTop.setVisibility(View.INVISIBLE);
                } else if (helper.getAbsoluteAdapterPosition() == 0) {
                    viewLineOmPerformInspectionOperateTop.setVisibility(View.INVISIBLE);
                }
            }


            TextUtilsX.setText(tvOmPerformInspectionStep, model.getStep());
            TextUtilsX.setText(tvOmPerformInspectionContent, model.getContent());
            // The activity treats a selected tile as already done and ignores taps on it.
            flOmPerformInspectionCheckResult.setSelected(model.isCommitCheckResultSuccess());
            flOmPerformInspectionAbnormalAlarm.setSelected(model.isCommitAbnormalAlarmSuccess());
            flOmPerformInspectionCheckReport.setSelected(model.isInspectionReportFinish());
        }
    }
}
