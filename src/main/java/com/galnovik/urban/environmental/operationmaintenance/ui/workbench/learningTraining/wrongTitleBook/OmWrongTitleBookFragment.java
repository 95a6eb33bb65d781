/*
 * Shows one question from the wrong-question book and grades the user's answer to it. initData
 * reads the row bean passed to the constructor. It matches getSubName against the enum
 * descriptions and either fills the option list or, for fill-in-the-blank, swaps in the blank
 * view. onItemClick updates option selection until the adapter's show flag is set.
 * showAnswerAction reads the selection and writes answer, correct and alreadyDone back into that
 * same bean, which getCurrentData hands to the host. initData relies on the views and adapter that
 * initView creates.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.CourseSubjectsTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment.OmCourseExerciseChoiceQuestionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

public class OmWrongTitleBookFragment extends BaseFragment<OmWrongTitleBookActivity> implements BaseQuickAdapter.OnItemClickListener {

    private TextView mTvChoiceQuestionAnalysis, mTvChoiceQuestionType, mTvChoiceQuestionTitle, mTvChoiceQuestionAnswer;
    private RecyclerView mRcvChoiceQuestion;
    private OmCourseExerciseChoiceQuestionAdapter courseExerciseChoiceQuestionAdapter;
    private LinearLayout mLlChoiceQuestionAnalysisContainer;
    /**
     * Row bean given to the constructor. showAnswerAction changes it in place, so any holder of
     * the same instance sees the graded result.
     */
    private OmWrongTitleBookBean.DataBean.RowsBean wareSubjectsListBean;
    private OmWrongTitleBookBlankView mEbvCourseExercise;
    private LinearLayout mLlCourseExerciseChoice;
    private FrameLayout mFlCourseExerciseBlank;

    public OmWrongTitleBookFragment(OmWrongTitleBookBean.DataBean.RowsBean wareSubjectsListBean) {
        this.wareSubjectsListBean = wareSubjectsListBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_wrong_title_book;
    }

    @Override
    protected void initView() {
        mTvChoiceQuestionType = findViewById(R.id.tv_choice_question_type);
        mTvChoiceQuestionTitle = findViewById(R.id.tv_choice_question_title);
        mRcvChoiceQuestion = findViewById(R.id.rcv_choice_question);
        // The adapter is bound to the list here so that later setNewData calls in initData fill
        // that RecyclerView.
        courseExerciseChoiceQuestionAdapter = new OmCourseExerciseChoiceQuestionAdapter();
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
        // One list serves every branch. It stays empty for fill-in-the-blank and for unmatched
        // types, and is still stored on the bean at the end.
        List<CourseExerciseChoiceQuestionBean> dataList = new ArrayList<>();
        if (wareSubjectsListBean != null) {
            TextUtilsX.setText(mTvChoiceQuestionType, wareSubjectsListBean.getSubName());
            TextUtilsX.setText(mTvChoiceQuestionTitle, wareSubjectsListBean.getSubTitle());
            TextUtilsX.setText(mTvChoiceQuestionAnswer, "正确答案：" + wareSubjectsListBean.getSubans());
            TextUtilsX.setText(mTvChoiceQuestionAnalysis, "暂无解析");
            // The question type is chosen by exact string equality with each enum description. If
            // none matches, no options load and only the type, title and answer texts are set.
            if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
                // Options are split on ";". For example, "A.Pump;B.Cable" gives two options, and
                // String.split drops a trailing empty piece. An empty subbody gives a single
                // empty-title option.
                for (String s : wareSubjectsListBean.getSubbody().split(";")) {
                    dataList.add(new CourseExerciseChoiceQuestionBean(s, "", false, false,wareSubjectsListBean.getSubans()));
                }
                courseExerciseChoiceQuestionAdapter.setNewData(dataList);
            } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(wareSubjectsListBean.getSubName())) {//task 多选题
                for (String s : wareSubjectsListBean.getSubbody().split(";")) {
                    // Unlike the single-choice branch, this passes the bean's stored answer and
                    // true as the third argument. onItemClick toggles or selects exclusively based
                    // on the option's multiple-choice flag.
                    dataList.add(new CourseExerciseChoiceQuestionBean(s, wareSubjectsListBean.getAnswer(), true, false,wareSubjectsListBean.getSubans()));
                }
                courseExerciseChoiceQuestionAdapter.setNewData(dataList);
            }
            else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
                // Fill-in-the-blank hides the choice list and shows the blank view, which takes
                // the whole bean so it can load the question and later save the typed answer.
                mLlCourseExerciseChoice.setVisibility(View.GONE);
                mFlCourseExerciseBlank.setVisibility(View.VISIBLE);
                mEbvCourseExercise.setQuestion(wareSubjectsListBean);
            }else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {//task 判断题
                // True/false uses two fixed one-character options, so each option's answer key
                // later becomes the symbol itself.
                dataList.add(new CourseExerciseChoiceQuestionBean("√", "", false, false, wareSubjectsListBean.getSubans()));
                dataList.add(new CourseExerciseChoiceQuestionBean("×", "", false, false, wareSubjectsListBean.getSubans()));
                courseExerciseChoiceQuestionAdapter.setNewData(dataList);
            }
            // The built list is attached to the bean, so holders of the bean can reach the same
            // option objects the adapter displays.
            wareSubjectsListBean.setChoiceQuestionBeans(dataList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Once the answer has been revealed, taps no longer change the selection.
        if (courseExerciseChoiceQuestionAdapter.isShow()) return;
        CourseExerciseChoiceQuestionBean question = (CourseExerciseChoiceQuestionBean) adapter.getData().get(position);
        // Multiple choice toggles the tapped option. Single choice clears every option first, so
        // at most one stays selected.
        if (question.isMultipleChoice()) {//多选
            question.setSelect(!question.isSelect());
        } else {//单选
            List<CourseExerciseChoiceQuestionBean> datas = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean data : datas) {
                data.setSelect(false);
            }
            question.setSelect(true);
        }
        // A full refresh is needed because the single-choice path may change every row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true when an answer was recorded, or when the type matches none of the branches. It
     * returns false after a toast when nothing was chosen or entered, leaving the question open.
     */
    public boolean showAnswerAction() {
        if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean>  dataList = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : dataList) {
                // The answer key is the option's first character, e.g. "B.Cable" gives "B". An
                // empty option title gives an empty key.
                bean.setAnswer(bean.getTitle().isEmpty() ? "" : bean.getTitle().substring(0, 1));
            }
            // The first selected option is used. Because onItemClick allows only one selection
            // here, it is the only one.
            for (CourseExerciseChoiceQuestionBean question : dataList) {
                if (question.isSelect()) {
                    wareSubjectsListBean.setAnswer(question.getAnswer());
                    // The comparison ignores case, so key "b" against subans "B" counts as
                    // correct.
                    wareSubjectsListBean.setCorrect(question.getAnswer().equalsIgnoreCase(question.getSubans()));
                    courseExerciseChoiceQuestionAdapter.setShow(true);
                    mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                    courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    wareSubjectsListBean.setAlreadyDone(true);
                    return true;
                }
            }
            toast(getString(R.string.please_select_the_answer_and_submit));
            return false;
        } else if (CourseSubjectsTypeEnum.MULTIPLE_CHOICE_QUESTIONS.getDesc().equals(wareSubjectsListBean.getSubName())) {//task 多选题
            List<CourseExerciseChoiceQuestionBean> list = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : list) {
                bean.setAnswer(bean.getTitle().isEmpty() ? "" : bean.getTitle().substring(0, 1));
            }
            // Selected keys are joined in list order with ";". For example, choosing A and C gives
            // "A;C;", and the trailing separator is removed below to give "A;C".
            StringBuilder answer = new StringBuilder();
            for (CourseExerciseChoiceQuestionBean question : list) {
                if (question.isSelect()) {
                    answer.append(question.getAnswer()).append(";");
                }
            }
            boolean showSuccess = false;
            if (answer.length() > 0) {
                String answerText = answer.deleteCharAt(answer.length() - 1).toString();
                wareSubjectsListBean.setAnswer(answerText);
                // This matches only if subans lists the keys in the same option order, joined by
                // ";", ignoring case.
                wareSubjectsListBean.setCorrect(answerText.equalsIgnoreCase(wareSubjectsListBean.getSubans()));
                courseExerciseChoiceQuestionAdapter.setShow(true);
                mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                showSuccess = true;
                wareSubjectsListBean.setAlreadyDone(true);
            } else {
                toast(getString(R.string.please_select_the_answer_and_submit));
            }
            return showSuccess;

        } else if (CourseSubjectsTypeEnum.FILL_BLANK_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {//task 填空题
            // The answer is read from the bean right after saveData. An empty result counts as
            // unanswered.
            mEbvCourseExercise.saveData();
            if (TextUtilsX.isEmpty(wareSubjectsListBean.getAnswer())) {
                toast(getString(R.string.please_select_the_answer_and_submit));
                return false;
            } else {
                // The blank view is disabled through both its own setEnable and View.setEnabled,
                // and focus is removed so no further input is taken.
                mEbvCourseExercise.setEnable(false);
                mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                // Unlike the choice types, fill-in-the-blank grading uses case-sensitive equals.
                wareSubjectsListBean.setCorrect(wareSubjectsListBean.getAnswer().equals(wareSubjectsListBean.getSubans()));
                wareSubjectsListBean.setAlreadyDone(true);
                mEbvCourseExercise.setEnabled(false);
                mEbvCourseExercise.setFocusable(false);
                return true;
            }
        }else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(wareSubjectsListBean.getSubName())) {//task 判断题
            List<CourseExerciseChoiceQuestionBean> list = courseExerciseChoiceQuestionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : list) {
                // Each true/false title is one character, so the key is the whole symbol, compared
                // with subans below.
                bean.setAnswer(bean.getTitle().substring(0, 1));
            }
            for (CourseExerciseChoiceQuestionBean question : list) {
                if (question.isSelect()) {
                    wareSubjectsListBean.setAnswer(question.getAnswer());
                    wareSubjectsListBean.setCorrect(question.getAnswer().equalsIgnoreCase(question.getSubans()));
                    courseExerciseChoiceQuestionAdapter.setShow(true);
                    mLlChoiceQuestionAnalysisContainer.setVisibility(View.VISIBLE);
                    courseExerciseChoiceQuestionAdapter.notifyDataSetChanged();
                    wareSubjectsListBean.setAlreadyDone(true);
                    return true;
                }
            }
            toast(getString(R.string.please_select_the_answer_and_submit));
            return false;
        }
        // Unmatched question types report success without recording an answer.
        return true;
    }

    /**
     * Returns the same bean instance the fragment updates, not a copy.
     */
    public OmWrongTitleBookBean.DataBean.RowsBean getCurrentData() {
        return wareSubjectsListBean;
    }
}
