/*
 * Shows one exam question and records the user's answer into the question bean it was given.
 * initData picks the layout by comparing the question's type name with the enum descriptions. For
 * choice and true/false questions it builds option rows and hands them both to the adapter and to
 * the question bean. onItemClick changes which rows are selected. saveQuestionAnswer then turns
 * the selected rows into an answer string on the same question bean and marks it done, so it needs
 * initData to have run first. Fill-in-the-blank questions use a separate blank view that saves its
 * own input. The countdown text comes from the exam bean on resume and from setCountDownTime,
 * which may be called off the UI thread.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.CourseSubjectsTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment.OmCourseExerciseChoiceQuestionAdapter;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.view.RecentExamsBlankView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for answering one exam question
 */

public class OmRecentExamsAnswerFragment extends BaseFragment<OmRecentExamsAnswerActivity>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Question type
     */
    private TextView mTvOmExaminationAnswerQuestionType;
    /**
     * Countdown
     */
    private TextView mTvOmExaminationAnswerCountDown;
    /**
     * Options list container
     */
    private LinearLayout mLlCourseExerciseChoice;
    /**
     * Question of title
     */
    private TextView mTvOmExaminationAnswerQuestionTitle;
    /**
     * Options list
     */
    private RecyclerView mRcvOmExaminationAnswerQuestion;
    /**
     * The main test subject
     */
    private RecentExamsSubjectBean.DataBean courseExamSubjectBean;
    /**
     * The current question
     */
    private RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean courseSubjectsListBean;
    /**
     * Adapter options
     */
    private OmCourseExerciseChoiceQuestionAdapter exerciseChoiceQuestionAdapter;
    /**
     * Fill in the blanks
     */
    private FrameLayout mFlOmExaminationAnswerQuestionBlank;
    /**
     * Fill in the blanks
     */
    private RecentExamsBlankView mEbvOmExaminationAnswerQuestionBlank;

    /**
     * @param courseExamSubjectBean  The main test subject
     * @param courseSubjectsListBean The current question
     */
    public OmRecentExamsAnswerFragment(RecentExamsSubjectBean.DataBean courseExamSubjectBean
            , RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean courseSubjectsListBean) {
        // The exam bean supplies the per-type scores and the countdown text. The question bean is
        // read to build the view and is later written with the answer and the done flag.
        this.courseExamSubjectBean = courseExamSubjectBean;
        this.courseSubjectsListBean = courseSubjectsListBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_recent_exams_answer;
    }

    @Override
    protected void initView() {
        mTvOmExaminationAnswerQuestionType = findViewById(R.id.tv_om_examination_answer_question_type);
        mTvOmExaminationAnswerCountDown = findViewById(R.id.tv_om_examination_answer_count_down);
        mLlCourseExerciseChoice = findViewById(R.id.ll_course_exercise_choice);
        mTvOmExaminationAnswerQuestionTitle = findViewById(R.id.tv_om_examination_answer_question_title);
        mRcvOmExaminationAnswerQuestion = findViewById(R.id.rcv_om_examination_answer_question);
        exerciseChoiceQuestionAdapter = new OmCourseExerciseChoiceQuestionAdapter();
        // Binding ties the adapter to the list view, so the later setNewData calls show their rows
        // without any other wiring.
        exerciseChoiceQuestionAdapter.bindToRecyclerView(mRcvOmExaminationAnswerQuestion);
        mFlOmExaminationAnswerQuestionBlank = findViewById(R.id.fl_om_examination_answer_question_blank);
        mEbvOmExaminationAnswerQuestionBlank = findViewById(R.id.ebv_om_examination_answer_question_blank);
    }

    @Override
    protected void initListener() {
        // Option taps go to onItemClick below, which only changes selection flags; nothing is
        // saved until saveQuestionAnswer runs.
        exerciseChoiceQuestionAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The list starts empty and stays empty for fill-in-the-blank questions or an unrecognised
        // type, yet it is still stored on the question at the end.
        List<CourseExerciseChoiceQuestionBean> list = new ArrayList<>();
        if (courseSubjectsListBean != null) {
            TextUtilsX.setText(mTvOmExaminationAnswerQuestionTitle, courseSubjectsListBean.getSubTitle());
            // The type is chosen by matching getSubName against each enum description in turn. If
            // none matches, only the title is set and no options are shown.
            if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                // The label is the type name followed by that type's score in full-width
                // parentheses; for example a single-choice score of 2 gives the name followed by
                // "（2分）".
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName()
                        + "（" + courseExamSubjectBean.getSingleChoiceBranch() + "分）");
                // Options come from the body split on ";", so "A.red;B.blue" gives two rows. An
                // empty body gives one row with an empty title, which is why saveQuestionAnswer
                // checks for empty titles.
                String[] array = courseSubjectsListBean.getSubbody().split(";");
                for (String u : array) {
                    list.add(new CourseExerciseChoiceQuestionBean(u, "", false, false, courseSubjectsListBean.getSubans()));
                }
                exerciseChoiceQuestionAdapter.setNewData(list);
            } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName()
                        + "（" + courseExamSubjectBean.getMultipleChoiceBranch() + "分）");
                String[] array = courseSubjectsListBean.getSubbody().split(";");
                for (String u : array) {
                    // These rows differ from single-choice rows only in the second argument (the
                    // question's current answer) and the third (true instead of false).
                    list.add(new CourseExerciseChoiceQuestionBean(u, courseSubjectsListBean.getAnswer(), true, false, courseSubjectsListBean.getSubans()));
                }
                exerciseChoiceQuestionAdapter.setNewData(list);
            } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName()
                        + "（" + courseExamSubjectBean.getCompletionBranch() + "分）");
                // The choice list container is hidden and the blank view is shown in its place.
                // The blank view gets the whole question bean, and saveQuestionAnswer later
                // delegates saving to it.
                mLlCourseExerciseChoice.setVisibility(View.GONE);
                mFlOmExaminationAnswerQuestionBlank.setVisibility(View.VISIBLE);
                mEbvOmExaminationAnswerQuestionBlank.setQuestion(courseSubjectsListBean);
            } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName()
                        + "（" + courseExamSubjectBean.getTrueOrFalseBranch() + "分）");
                // True/false questions always have exactly these two fixed rows, and their
                // one-character titles become the stored answer.
                list.add(new CourseExerciseChoiceQuestionBean("√", "", false, false, courseSubjectsListBean.getSubans()));
                list.add(new CourseExerciseChoiceQuestionBean("×", "", false, false, courseSubjectsListBean.getSubans()));
                exerciseChoiceQuestionAdapter.setNewData(list);
            }
            // The same option objects whose selection onItemClick changes are also reachable
            // through the question bean.
            courseSubjectsListBean.setChoiceQuestionBeans(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseExerciseChoiceQuestionBean item = (CourseExerciseChoiceQuestionBean) adapter.getData().get(position);
        // A multiple-choice row toggles, so tapping a selected row clears it and any number of
        // rows may be selected.
        if (item.isMultipleChoice()) {
            item.setSelect(!item.isSelect());
        } else {
            // For other rows, every row is cleared and then the tapped one is set, so at most one
            // stays selected. Tapping the selected row again keeps it selected.
            for (CourseExerciseChoiceQuestionBean bean : exerciseChoiceQuestionAdapter.getData()) {
                bean.setSelect(false);
            }
            item.setSelect(true);
        }
        // The whole list is refreshed because clearing the other rows may have changed cells other
        // than the tapped one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last countdown text held by the exam bean is shown again whenever the fragment comes
        // back to the foreground.
        if (courseExamSubjectBean != null) {
            TextUtilsX.setText(mTvOmExaminationAnswerCountDown, courseExamSubjectBean.getCountDownTime());
        }
    }

    /**
     * Save user answer
     */
    public void saveQuestionAnswer() {
        // An empty option title gives an empty answer key. If nothing is selected, the previous
        // answer and the answered flag stay as they were.
        if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> choiceQuestionList = exerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                // The answer key is the first character of the option title, so "B.blue" gives
                // "B".
                bean.setAnswer(bean.getTitle().isEmpty() ? "" : bean.getTitle().substring(0, 1));
            }
            // The first selected row wins; single-choice selection allows at most one anyway.
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                if (bean.isSelect()) {
                    courseSubjectsListBean.setAnswer(bean.getAnswer());
                    exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    // Mark as answered
                    courseSubjectsListBean.setAlreadyDone(true);
                    break;
                }
            }
        } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(courseSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> choiceQuestionList = exerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                bean.setAnswer(bean.getTitle().isEmpty() ? "" : bean.getTitle().substring(0, 1));
            }
            // Selected keys are joined with ";" and the trailing separator is removed, so
            // selecting A and C gives "A;C;" and then "A;C".
            StringBuilder buffer = new StringBuilder();
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                if (bean.isSelect()) {
                    buffer.append(bean.getAnswer()).append(";");
                }
            }
            // With nothing selected, the previous answer and the done flag are left untouched.
            if (buffer.length() > 0) {
                courseSubjectsListBean.setAnswer(buffer.deleteCharAt(buffer.length() - 1).toString());
                exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                // Mark as answered
                courseSubjectsListBean.setAlreadyDone(true);
            }
        } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            // Fill-in-the-blank input lives in the blank view, which saves it itself.
            mEbvOmExaminationAnswerQuestionBlank.saveData();
        } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> choiceQuestionList = exerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                // No empty check is made here: initData only gives these rows the one-character
                // titles "√" and "×", so the key is the whole title.
                bean.setAnswer(bean.getTitle().substring(0, 1));
            }
            for (CourseExerciseChoiceQuestionBean bean : choiceQuestionList) {
                if (bean.isSelect()) {
                    courseSubjectsListBean.setAnswer(bean.getAnswer());
                    exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    // Mark as answered
                    courseSubjectsListBean.setAlreadyDone(true);
                    break;
                }
            }
        }
    }

    /**
     * Update countdown time
     *
     * @param countDownTime Remaining time text
     */
    public void setCountDownTime(final String countDownTime) {
        // The text is set on the UI thread, so a timer running on another thread can call this
        // method directly.
        runOnUiThread(() -> TextUtilsX.setText(mTvOmExaminationAnswerCountDown, countDownTime));
    }

}
