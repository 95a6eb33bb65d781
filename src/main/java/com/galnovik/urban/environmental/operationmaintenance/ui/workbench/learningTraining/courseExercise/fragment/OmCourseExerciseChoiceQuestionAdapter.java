/*
 * Binds each answer option of a course exercise to a list row, showing its title and choosing the
 * row background and a result icon. While show is false a row only reflects whether it is
 * selected. Once show is true, each row is styled as correct or wrong by comparing its answer with
 * the question's subans.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmCourseExerciseChoiceQuestionAdapter extends BaseQuickAdapter<CourseExerciseChoiceQuestionBean, BaseViewHolder> {

    /**
     * When true, rows are drawn with result styling; the fragment also checks it to ignore clicks
     * after grading.
     */
    private boolean show;

    public OmCourseExerciseChoiceQuestionAdapter() {
        super(R.layout.item_om_course_exercise_choice_question);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExerciseChoiceQuestionBean item) {
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_choice_question_content),item.getTitle());
        if (show) {
            // Rows are reused, so the flag and background are reset first and only then overridden
            // for correct or wrong options.
            helper.setVisible(R.id.iv_om_item_choice_question_flag, false);
            helper.setBackgroundRes(R.id.ll_om_item_choice_question_main, R.drawable.shape_om_course_question_item_default_bg);
            // This tests containment, not equality: with subans "A;C", a row whose answer is "C"
            // is marked correct whether it was selected or not.
            if (item.getSubans().contains(item.getAnswer())) {
                helper.setVisible(R.id.iv_om_item_choice_question_flag, true);
                helper.setBackgroundRes(R.id.ll_om_item_choice_question_main, R.drawable.shape_om_course_question_item_yes_bg);
                helper.setBackgroundRes(R.id.iv_om_item_choice_question_flag, R.mipmap.icon_om_course_question_yes);
            }
            // A selected row not found in subans gets the error styling; an unselected one keeps
            // the default look.
            if (item.isSelect() && !item.getSubans().contains(item.getAnswer())) {
                helper.setVisible(R.id.iv_om_item_choice_question_flag, true);
                helper.setBackgroundRes(R.id.ll_om_item_choice_question_main, R.drawable.shape_om_course_question_item_no_bg);
                helper.setBackgroundRes(R.id.iv_om_item_choice_question_flag, R.mipmap.icon_om_course_question_error);
            }
        } else {
            helper.setBackgroundRes(R.id.ll_om_item_choice_question_main, item.isSelect() ? R.drawable.shape_om_course_question_item_choice_bg : R.drawable.shape_om_course_question_item_default_bg);
        }
    }
}
