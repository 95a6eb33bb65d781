/*
 * Shows one exam question and records the user's answer on that question's bean. initData picks
 * the question kind by matching the subject name against each enum description. For choice and
 * true/false questions it builds option beans and hands them to the choice adapter; for fill-in
 * questions it switches to the blank editor. onItemClick changes the selection flags on those
 * option beans. saveQuestionAnswer has to be called afterwards to turn the selected options into
 * an answer string and mark the question as done. The countdown label is filled from the exam bean
 * on resume and then through setCountDownTime.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.CourseSubjectsTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.view.ExaminationBlankView;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment.OmCourseExerciseChoiceQuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the option list's click listener, so selection logic lives
 * here, not in the adapter.
 */
public class OmExaminationAnswerFragment extends BaseFragment<OmExaminationAnswerActivity> implements BaseQuickAdapter.OnItemClickListener {
    private TextView mTvOmExaminationAnswerQuestionType;
    private TextView mTvOmExaminationAnswerCountDown, mTvOmExaminationAnswerQuestionTitle;
    private LinearLayout mLlCourseExerciseChoice;
    private RecyclerView mRcvOmExaminationAnswerQuestion;
    private OmCourseExerciseChoiceQuestionAdapter exerciseChoiceQuestionAdapter;

    private FrameLayout mFlOmExaminationAnswerQuestionBlank;
    private ExaminationBlankView mEbvOmExaminationAnswerQuestionBlank;

    /**
     * Exam-level data: supplies the score shown for each question kind and the countdown text read
     * in onResume.
     */
    private CourseExamSubjectBean.DataBean courseExamSubjectBean;
    /**
     * The question being shown; initData stores the option list on it, and saveQuestionAnswer
     * writes the answer and done flag back to it for the caller to submit.
     */
    private CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjectsListBean;

    /**
     * Leaves both beans null: initData then fills nothing and onResume skips the countdown.
     */
    public OmExaminationAnswerFragment() {
    }

    public OmExaminationAnswerFragment(CourseExamSubjectBean.DataBean courseExamSubjectBean, CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjectsListBean) {
        this.courseExamSubjectBean = courseExamSubjectBean;
        this.courseSubjectsListBean = courseSubjectsListBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_examination_answer;
    }

    @Override
    protected void initView() {
        mTvOmExaminationAnswerQuestionType = findViewById(R.id.tv_om_examination_answer_question_type);
        mTvOmExaminationAnswerCountDown = findViewById(R.id.tv_om_examination_answer_count_down);

        mLlCourseExerciseChoice = findViewById(R.id.ll_course_exercise_choice);

        mTvOmExaminationAnswerQuestionTitle = findViewById(R.id.tv_om_examination_answer_question_title);
        mRcvOmExaminationAnswerQuestion = findViewById(R.id.rcv_om_examination_answer_question);
        exerciseChoiceQuestionAdapter = new OmCourseExerciseChoiceQuestionAdapter();
        // Binding attaches the adapter to the list, so the later setNewData calls in initData fill
        // the visible rows.
        exerciseChoiceQuestionAdapter.bindToRecyclerView(mRcvOmExaminationAnswerQuestion);

        mFlOmExaminationAnswerQuestionBlank = findViewById(R.id.fl_om_examination_answer_question_blank);
        mEbvOmExaminationAnswerQuestionBlank = findViewById(R.id.ebv_om_examination_answer_question_blank);
    }

    @Override
    protected void initListener() {
        exerciseChoiceQuestionAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Stays empty for fill-in questions or an unmatched subject name, yet is still stored on
        // the question.
        List<CourseExerciseChoiceQuestionBean> listBeans = new ArrayList<>();
        if (null != courseSubjectsListBean) {
            TextUtilsX.setText(mTvOmExaminationAnswerQuestionTitle, courseSubjectsListBean.getSubTitle());
            // A subject name matching none of the four descriptions leaves every view as laid out.
            if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName() + "（" + courseExamSubjectBean.getSingleChoiceBranch() + "分）");
                // The body holds the options separated by semicolons: "A.red;B.blue" gives two
                // options, "A.red" and "B.blue". Each option carries the question's getSubans
                // value.
                String[] bodyTwo = courseSubjectsListBean.getSubbody().split(";");
                for (String bodyStr : bodyTwo) {
                    // The multiple flag is false, so onItemClick treats these options as
                    // exclusive.
                    CourseExerciseChoiceQuestionBean choiceQuestionBean = new CourseExerciseChoiceQuestionBean(bodyStr, "", false, false, courseSubjectsListBean.getSubans());
                    listBeans.add(choiceQuestionBean);
                }
                exerciseChoiceQuestionAdapter.setNewData(listBeans);
            } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName() + "（" + courseExamSubjectBean.getMultipleChoiceBranch() + "分）");
                String[] bodyTwo = courseSubjectsListBean.getSubbody().split(";");
                for (String bodyStr : bodyTwo) {
                    // The flag is true, so taps toggle each option on its own; the question's
                    // current answer is passed into every option.
                    CourseExerciseChoiceQuestionBean choiceQuestionBean = new CourseExerciseChoiceQuestionBean(bodyStr, courseSubjectsListBean.getAnswer(), true, false, courseSubjectsListBean.getSubans());
                    listBeans.add(choiceQuestionBean);
                }
                exerciseChoiceQuestionAdapter.setNewData(listBeans);
            } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName() + "（" + courseExamSubjectBean.getCompletionBranch() + "分）");
                // Hides the choice list and hands the whole question to the blank editor, which
                // saves its own input later.
                mLlCourseExerciseChoice.setVisibility(View.GONE);
                mFlOmExaminationAnswerQuestionBlank.setVisibility(View.VISIBLE);
                mEbvOmExaminationAnswerQuestionBlank.setQuestion(courseSubjectsListBean);
            } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
                TextUtilsX.setText(mTvOmExaminationAnswerQuestionType, courseSubjectsListBean.getSubName() + "（" + courseExamSubjectBean.getTrueOrFalseBranch() + "分）");
                // True/false has no body to split; it always gets exactly two fixed options, √
                // then ×.
                CourseExerciseChoiceQuestionBean choiceQuestionBean1 = new CourseExerciseChoiceQuestionBean("√", "", false, false, courseSubjectsListBean.getSubans());
                listBeans.add(choiceQuestionBean1);
                CourseExerciseChoiceQuestionBean choiceQuestionBean2 = new CourseExerciseChoiceQuestionBean("×", "", false, false, courseSubjectsListBean.getSubans());
                listBeans.add(choiceQuestionBean2);
                exerciseChoiceQuestionAdapter.setNewData(listBeans);
            }
            courseSubjectsListBean.setChoiceQuestionBeans(listBeans);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list built in initData.
        CourseExerciseChoiceQuestionBean data = (CourseExerciseChoiceQuestionBean) adapter.getData().get(position);
        //多选的话，点击就是该item选择状态取反
        //单选只能选一个，所以先清空，然后再选中当前item
        if (data.isMultipleChoice()) {
            // Multiple choice: a second tap on the same option deselects it.
            data.setSelect(!data.isSelect());
        } else {
            //清空
            List<CourseExerciseChoiceQuestionBean> choices = exerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : choices) {
                bean.setSelect(false);
            }
            //更新点击的为true
            data.setSelect(true);
        }
        // A full refresh is needed because a single-choice tap can change several rows at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != courseExamSubjectBean) {
            TextUtilsX.setText(mTvOmExaminationAnswerCountDown, courseExamSubjectBean.getCountDownTime());
        }
    }

    /**
     * 获取用户选择的数据，保存到当前题目中
     */
    public void saveQuestionAnswer() {
        // Needs a question bean; the kind is chosen by the same name comparison as in initData.
        if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = exerciseChoiceQuestionAdapter.getData();
            //为每个选项设置其选项字母（A、B、C、D）
            for (CourseExerciseChoiceQuestionBean exerciseChoiceQuestionBean : data) {
                // The option letter is the first character of the title, so "B.blue" gives "B"; an
                // empty title gives "".
                exerciseChoiceQuestionBean.setAnswer(exerciseChoiceQuestionBean.getTitle().isEmpty() ? "" : exerciseChoiceQuestionBean.getTitle().substring(0, 1));
            }
            for (CourseExerciseChoiceQuestionBean datum : data) {
                //单选
                if (datum.isSelect()) {
                    // Only the first selected option counts. If nothing is selected, the previous
                    // answer and done flag stay as they were.
                    courseSubjectsListBean.setAnswer(datum.getAnswer());
                    exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    courseSubjectsListBean.setAlreadyDone(true);
                    break;
                }
            }
        } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(courseSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = exerciseChoiceQuestionAdapter.getData();
            //为每个选项设置其选项字母（A、B、C、D）
            for (CourseExerciseChoiceQuestionBean exerciseChoiceQuestionBean : data) {
                exerciseChoiceQuestionBean.setAnswer(exerciseChoiceQuestionBean.getTitle().isEmpty() ? "" : exerciseChoiceQuestionBean.getTitle().substring(0, 1));
            }
            // Collects the letters of the selected options in list order, each followed by a
            // separator.
            StringBuilder builder = new StringBuilder();
            for (CourseExerciseChoiceQuestionBean datum : data) {
                //多选
                if (datum.isSelect()) {
                    builder.append(datum.getAnswer()).append(";");
                }
            }
            if (builder.length() > 0) {
                // Drops the trailing separator: with A and C selected, "A;C;" becomes "A;C". With
                // nothing selected the answer is left unchanged.
                courseSubjectsListBean.setAnswer(builder.deleteCharAt(builder.length() - 1).toString());
                exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                courseSubjectsListBean.setAlreadyDone(true);
            }
        } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            //填空
            mEbvOmExaminationAnswerQuestionBlank.saveData();
        } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(courseSubjectsListBean.getSubName())) {
            //判断
            List<CourseExerciseChoiceQuestionBean> data = exerciseChoiceQuestionAdapter.getData();
            //为每个选项设置其符号（√、×）
            for (CourseExerciseChoiceQuestionBean exerciseChoiceQuestionBean : data) {
                // The titles here are the fixed √ and × set in initData, so the first character is
                // the symbol itself and is never empty.
                exerciseChoiceQuestionBean.setAnswer(exerciseChoiceQuestionBean.getTitle().substring(0, 1));
            }
            for (CourseExerciseChoiceQuestionBean datum : data) {
                //判断
                if (datum.isSelect()) {
                    // The stored answer is the symbol of the selected option; with no selection
                    // the question stays not done.
                    courseSubjectsListBean.setAnswer(datum.getAnswer());
                    exerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    courseSubjectsListBean.setAlreadyDone(true);
                    break;
                }
            }
        }
    }

    /**
     * 倒计时时间
     *
     * @param countDownTime 要显示的倒计时时间
     */
    public void setCountDownTime(String countDownTime) {
        // Posted to the UI thread so a timer running on another thread can update the label.
        runOnUiThread(() -> TextUtilsX.setText(mTvOmExaminationAnswerCountDown, countDownTime));
    }
}
