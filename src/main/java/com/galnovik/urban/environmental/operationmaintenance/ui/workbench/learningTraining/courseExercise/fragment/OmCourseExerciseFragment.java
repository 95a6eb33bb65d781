/*
 * Shows one exercise question held in a CourseWareSubjectsListBean and grades the user's choice.
 * initData picks the layout by matching subName against the descriptions in
 * CourseSubjectsTypeEnum: choice and true-false questions become option rows in the adapter, and
 * fill-in-the-blank questions go to CourseExerciseBlankView. Clicks change selection on the option
 * rows until showAnswerAction grades the question. It then writes the answer, correctness and done
 * flag back to the bean, reveals the analysis block and switches the adapter into its result mode.
 * The option list is shared: the adapter shows it and the bean keeps it through
 * setChoiceQuestionBeans.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.CourseSubjectsTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer.OmExaminationAnswerActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.view.CourseExerciseBlankView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

public class OmCourseExerciseFragment extends BaseFragment<OmExaminationAnswerActivity> implements BaseQuickAdapter.OnItemClickListener {


    private TextView mTvChoiceQuestionType;
    private TextView mTvChoiceQuestionTitle;
    private RecyclerView mRcvChoiceQuestion;
    private LinearLayout mLlChoiceQuestionAnalysisContainer;
    private TextView mTvChoiceQuestionAnswer;
    private TextView mTvChoiceQuestionAnalysis;
    private CourseExerciseBlankView mEbvCourseExercise;
    private LinearLayout mLlCourseExerciseChoice;
    private FrameLayout mFlCourseExerciseBlank;
    private OmCourseExerciseChoiceQuestionAdapter courseExerciseChoiceQuestionAdapter;

    /**
     * The question being shown is set only by the one-argument constructor, so with the
     * no-argument constructor it stays null and initData fills nothing.
     */
    private CourseExerciseBean.DataBean.CourseWareSubjectsListBean wareSubjectsListBean;

    public OmCourseExerciseFragment(CourseExerciseBean.DataBean.CourseWareSubjectsListBean wareSubjectsListBean) {
        this.wareSubjectsListBean = wareSubjectsListBean;
    }

    public OmCourseExerciseFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_course_exercise;
    }

    /**
     * Views and the adapter are created here, so this must run before initListener and initData,
     * which use them.
     */
    @Override
    protected void initView() {
        mTvChoiceQuestionType = findViewById(R.id.tv_choice_question_type);
        mTvChoiceQuestionTitle = findViewById(R.id.tv_choice_question_title);
        mRcvChoiceQuestion = findViewById(R.id.rcv_choice_question);
        courseExerciseChoiceQuestionAdapter = new OmCourseExerciseChoiceQuestionAdapter();
        // bindToRecyclerView attaches the adapter to the list, so later setNewData and notify
        // calls redraw it.
        courseExerciseChoiceQuestionAdapter.bindToRecyclerView(mRcvChoiceQuestion);
        mLlChoiceQuestionAnalysisContainer = findViewById(R.id.ll_choice_question_analysis_container);
        mTvChoiceQuestionAnswer = findViewById(R.id.tv_choice_question_answer);
        mTvChoiceQuestionAnalysis = findViewById(R.id.tv_choice_question_analysis);
        mEbvCourseExercise = findViewById(R.id.ebv_course_exercise);
        mLlCourseExerciseChoice = findViewById(R.id.ll_course_exercise_choice);
        mFlCourseExerciseBlank = findViewById(R.id.fl_course_exercise_blank);
    }

    @Override
    protected void initListener() {
        courseExerciseChoiceQuestionAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // One list is built for every type and stored on the bean at the end; it stays empty for
        // fill-in-the-blank and unknown types.
        List<CourseExerciseChoiceQuestionBean> list = new ArrayList<>();
        if(wareSubjectsListBean != null) {
            // Type, title and correct answer are written before branching, so every type shows
            // them; the analysis view gets fixed text.
            TextUtilsX.setText(mTvChoiceQuestionType,wareSubjectsListBean.getSubName());
            TextUtilsX.setText(mTvChoiceQuestionTitle,wareSubjectsListBean.getSubTitle());
            TextUtilsX.setText(mTvChoiceQuestionAnswer,"正确答案："+wareSubjectsListBean.getSubans());
            TextUtilsX.setText(mTvChoiceQuestionAnalysis,"暂无解析");
            if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
                // Options come from subbody split on ";", one row each, so "A.pump;B.valve" gives
                // two rows. Each row also carries subans so the adapter can grade it.
                String[] selectList = wareSubjectsListBean.getSubbody().split(";");
                for (String content : selectList) {
                    list.add(new CourseExerciseChoiceQuestionBean(content, "", false, false,wareSubjectsListBean.getSubans()));
                }
                courseExerciseChoiceQuestionAdapter.setNewData(list);
            } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(wareSubjectsListBean.getSubName())){
                String[] selectList = wareSubjectsListBean.getSubbody().split(";");
                for (String content : selectList) {
                    // Rows are built as for single choice, except that the third argument is true
                    // and the bean's current answer is passed in place of an empty string.
                    list.add(new CourseExerciseChoiceQuestionBean(content, wareSubjectsListBean.getAnswer(), true, false,wareSubjectsListBean.getSubans()));
                }
                courseExerciseChoiceQuestionAdapter.setNewData(list);
            }else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())){
                // Fill-in-the-blank swaps the option list for the blank view, which receives the
                // whole question.
                mLlCourseExerciseChoice.setVisibility(View.GONE);
                mFlCourseExerciseBlank.setVisibility(View.VISIBLE);
                mEbvCourseExercise.setQuestion(wareSubjectsListBean);
            }else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())){
                // True-false questions get two fixed one-character rows, so showAnswerAction can
                // take their first character without an empty check.
                list.add(new CourseExerciseChoiceQuestionBean("√", "", false, false,wareSubjectsListBean.getSubans()));
                list.add(new CourseExerciseChoiceQuestionBean("×", "", false, false,wareSubjectsListBean.getSubans()));
                courseExerciseChoiceQuestionAdapter.setNewData(list);
            }
            wareSubjectsListBean.setChoiceQuestionBeans(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Once answers are shown the selection is frozen, so a graded answer cannot be changed.
        if (courseExerciseChoiceQuestionAdapter.isShow()) return;
        CourseExerciseChoiceQuestionBean item = (CourseExerciseChoiceQuestionBean) adapter.getData().get(position);
        // Multiple choice toggles the tapped row; otherwise every row is cleared first so exactly
        // one stays selected.
        if (item.isMultipleChoice()) {
            item.setSelect(!item.isSelect());
        } else {
            for (CourseExerciseChoiceQuestionBean obj : courseExerciseChoiceQuestionAdapter.getData()) {
                obj.setSelect(false);
            }
            item.setSelect(true);
        }
        // The whole list is refreshed because single choice can change rows other than the tapped
        // one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Grades the current question and returns true when it is graded or when its type matches none
     * of the four. It returns false after a toast when nothing was selected or typed. It reads the
     * rows built by initData.
     */
    public boolean showAnswerAction() {
        if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean obj : data) {
                // Each row's answer is the first character of its title, for example "B.valve"
                // gives "B". This must run before setShow, because the adapter compares it with
                // subans. An empty title gives an empty answer.
                obj.setAnswer(obj.getTitle().isEmpty() ? "" : obj.getTitle().substring(0,1));
            }
            for (CourseExerciseChoiceQuestionBean obj : data) {
                // The first selected row is taken as the answer; the comparison ignores case, so
                // "b" matches subans "B".
                if (obj.isSelect()) {
                    wareSubjectsListBean.setAnswer(obj.getAnswer());
                    wareSubjectsListBean.setCorrect(obj.getAnswer().equalsIgnoreCase(obj.getSubans()));
                    // setShow comes before notifyDataSetChanged so the redraw uses the result
                    // styling, and it also locks further clicks.
                    courseExerciseChoiceQuestionAdapter.setShow(true);
                    mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                    courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    wareSubjectsListBean.setAlreadyDone(true);
                    return true;
                }
            }
            toast(getString(R.string.please_select_the_answer_and_submit));
            return false;
        } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(wareSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean obj : data) {
                obj.setAnswer(obj.getTitle().isEmpty() ? "" : obj.getTitle().substring(0,1));
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Selected letters are joined in list order, so rows A and C give "A;C". This must
            // match subans as a whole string, with only case ignored.
            for (CourseExerciseChoiceQuestionBean obj : data) {
                if (obj.isSelect()) {
                    stringBuilder.append(obj.getAnswer()).append(";");
                }
            }
            if (stringBuilder.length() > 0) {
                // drop the trailing separator
                String answer = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                wareSubjectsListBean.setAnswer(answer);
                wareSubjectsListBean.setCorrect(answer.equalsIgnoreCase(wareSubjectsListBean.getSubans()));
                courseExerciseChoiceQuestionAdapter.setShow(true);
                mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                wareSubjectsListBean.setAlreadyDone(true);
                return true;
            } else {
                toast(getString(R.string.please_select_the_answer_and_submit));
                return false;
            }
        } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())){
            // The blank view's saveData is called before the bean's answer is read for the empty
            // check.
            mEbvCourseExercise.saveData();
            if (TextUtilsX.isEmpty(wareSubjectsListBean.getAnswer())) {
                toast(getString(R.string.please_select_the_answer_and_submit));
                return false;
            }
            mEbvCourseExercise.setEnable(false);
            mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
            // Unlike the choice types, this comparison is exact and case-sensitive.
            wareSubjectsListBean.setCorrect(wareSubjectsListBean.getAnswer().equals(wareSubjectsListBean.getSubans()));
            wareSubjectsListBean.setAlreadyDone(true);
            mEbvCourseExercise.setEnabled(false);
            mEbvCourseExercise.setFocusable(false);
            return true;
        } else if(CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean obj : data) {
                obj.setAnswer(obj.getTitle().substring(0,1));
            }
            for (CourseExerciseChoiceQuestionBean obj : data) {
                if (obj.isSelect()) {
                    wareSubjectsListBean.setAnswer(obj.getAnswer());
                    wareSubjectsListBean.setCorrect(obj.getAnswer().equalsIgnoreCase(obj.getSubans()));
                    courseExerciseChoiceQuestionAdapter.setShow(true);
                    mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                    courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    wareSubjectsListBean.setAlreadyDone(true);
                    return true;
                }
            }
            toast(getString(R.string.please_select_the_answer_and_submit));
            return false;
        }else{
            // Unknown types pass without grading or touching the bean.
            return true;
        }
    }

}
