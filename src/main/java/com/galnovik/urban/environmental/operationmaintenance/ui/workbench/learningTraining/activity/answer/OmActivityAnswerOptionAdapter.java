/*
 * Binds the option rows of the activity answer screen. The show flag, set by the activity, picks
 * between two modes. In selection mode only the tapped row is highlighted. In reveal mode each row
 * is coloured by comparing its answer letter with the correct answer it carries.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.answer;

import android.graphics.Color;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmActivityAnswerOptionAdapter extends BaseQuickAdapter<CourseExerciseChoiceQuestionBean, BaseViewHolder> {

    /**
     * False means selection mode and true means reveal mode; the activity must call
     * notifyDataSetChanged after changing it.
     */
    private boolean show;

    public OmActivityAnswerOptionAdapter() {
        super(R.layout.item_om_activity_answer_option);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExerciseChoiceQuestionBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_choice_question_content), item.getTitle());
        if (show) {
            // A row counts as right when its subans contains its answer letter, e.g. subans "B"
            // and answer "B" gives the right background.
            if (item.getSubans().contains(item.getAnswer())) {
                helper.setBackgroundRes(R.id.ll_om_item_choice_question_main
                        , R.drawable.shape_om_activity_answer_option_item_yes_bg);
                helper.setTextColor(R.id.tv_om_item_choice_question_content, Color.parseColor("#FFFFFF"));
            }

            // Only a selected row that is not right gets the wrong background; a row that is
            // neither keeps the look it was last bound with.
            if (item.isSelect() && !item.getSubans().contains(item.getAnswer())) {
                helper.setBackgroundRes(R.id.ll_om_item_choice_question_main
                        , R.drawable.shape_om_activity_answer_option_item_no_bg);
                helper.setTextColor(R.id.tv_om_item_choice_question_content, Color.parseColor("#FFFFFF"));
            }

        } else {
            // Selection mode sets both background and text colour on every row, which also clears
            // the colours left over from the previous question's reveal.
            helper.setBackgroundRes(R.id.ll_om_item_choice_question_main
                    , item.isSelect() ? R.drawable.shape_om_activity_answer_option_item_yes_bg
                            : R.drawable.shape_om_activity_answer_option_item_default_bg);
            helper.setTextColor(R.id.tv_om_item_choice_question_content
                    , item.isSelect() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ff666666"));
        }
    }


}
