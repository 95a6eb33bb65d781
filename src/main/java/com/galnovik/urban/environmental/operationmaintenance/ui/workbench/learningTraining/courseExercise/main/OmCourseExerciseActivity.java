/*
 * Runs one course exercise: it loads the questions through OmCourseExerciseOperate, shows each
 * question in its own fragment inside a pager, steps through them with a single button, and
 * submits the answers once all are done. The question list is shared state. Its current flag marks
 * the question on screen, and its done flag drives the answer sheet dialog, the submit check and
 * the back-press prompt. The button's label doubles as a state value, moving between revealing the
 * answer and moving on. A Timer counts elapsed seconds, which go to the result page on a
 * successful submit.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.fragment.OmCourseExerciseFragment;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.result.OmCourseExerciseResultActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseBean;
import com.mcxtzhang.indexlib.bean.om.CourseWarePracticeResultBean;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.NoScrollViewPager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 课程练习页面
 */
public class OmCourseExerciseActivity extends BaseActivity
        implements OmCourseExerciseCallback, StatusAction,
        HintLayout.OnRetryListener, View.OnClickListener, CourseExerciseAnswerSheetDialog.AnswerSheetListener{

    private HintLayout mHlOmCourseExercise;
    private NoScrollViewPager mVpOmCourseExerciseContainer;
    private TextView mTvOmCourseExerciseCurrentNum;
    private TextView mTvOmCourseExerciseCurrentCount;
    private TextView mTvOmCourseExerciseCurrentNext;
    private ImageView mIvTvOmCourseExerciseAnswerSheet;

    /**
     * Filled only by a successful load and null until then; the same item objects go to the
     * fragments and the answer sheet.
     */
    private List<CourseExerciseBean.DataBean.CourseWareSubjectsListBean> courseWareSubjectsList;
    /**
     * Sent back whole on submit.
     */
    private CourseExerciseBean.DataBean courseExerciseDataBean;
    private String wareName;
    private String courseId;
    private String wareId;
    private String chapterName;

    private OmCourseExerciseOperate courseExerciseOperate;
    private BaseFragmentAdapter<OmCourseExerciseFragment> fragmentAdapter;

    /**
     * Zero-based index of the question on screen, kept in step with the pager page and with the
     * one item whose current flag is true.
     */
    private int currentIndex = 0;

    //练习时长
    private Timer timer;
    /**
     * Written on the Timer's own thread and read on the main thread when the result arrives, hence
     * volatile; only the Timer thread increments it.
     */
    private volatile long duration; //单位秒

    //答题卡
    private CourseExerciseAnswerSheetDialog.Builder answerSheetDialog;
    //提交试卷loading
    private LoadingDialog.Builder submitLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_course_exercise;
    }

    @Override
    protected void initView() {
        mHlOmCourseExercise = findViewById(R.id.hl_om_course_exercise);
        mVpOmCourseExerciseContainer = findViewById(R.id.vp_om_course_exercise_container);
        mTvOmCourseExerciseCurrentNum = findViewById(R.id.tv_om_course_exercise_current_num);
        mTvOmCourseExerciseCurrentCount = findViewById(R.id.tv_om_course_exercise_current_count);
        mTvOmCourseExerciseCurrentNext = findViewById(R.id.tv_om_course_exercise_current_next);
        mIvTvOmCourseExerciseAnswerSheet = findViewById(R.id.iv_tv_om_course_exercise_answer_sheet);
    }

    @Override
    protected void initListener() {
        mTvOmCourseExerciseCurrentNext.setOnClickListener(this);
        mIvTvOmCourseExerciseAnswerSheet.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before the request so the tick task below can be scheduled; it is cancelled in
        // onDestroy.
        timer = new Timer();

        // COURSE_TYPE must be present, since type is dereferenced next; it picks both the title
        // and the endpoints that the operate object calls.
        CourseExerciseEnum type = (CourseExerciseEnum) getSerializable("COURSE_TYPE");
        wareName = getString("TITLE_NAME");
        courseId = getString("COURSE_ID");
        wareId = getString("WARE_ID");
        chapterName = getString("chapter_name");

        if(type.getType() == CourseExerciseEnum.CHAPTER_EXERCISE.getType()){
            setTitle(chapterName);
        }else {
            setTitle(wareName);
        }

        courseExerciseOperate = new OmCourseExerciseOperate(this, type);

        // The hint layout shows a loading state until one of the load callbacks replaces it.
        showLoading();
        courseExerciseOperate.getCourseExerciseData(courseId, wareId);

        // The first tick comes after one second and then one every second, so duration counts
        // whole seconds since this point; for example, 95 ticks mean 95 seconds. Retries and
        // dialogs do not pause it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                duration ++;
            }
        },1000,1000);
    }

    @Override
    public void onResultCourseExerciseDataSuccess(CourseExerciseBean bean) {
        // A null bean, null data, or a null or empty list all lead to the empty state, and the
        // pager gets no adapter.
        if (bean != null && bean.getData() != null && bean.getData().getCourseWareSubjectsList() != null&&bean.getData().getCourseWareSubjectsList().size()>0) {
            courseExerciseDataBean = bean.getData();
            courseWareSubjectsList = bean.getData().getCourseWareSubjectsList();
            courseWareSubjectsList.get(0).setCurrent(true);//第一道题设置为当前答题
            // The count label shows the total after a slash, for example /10, next to the current
            // number.
            TextUtilsX.setText(mTvOmCourseExerciseCurrentCount,"/"+courseWareSubjectsList.size());

            fragmentAdapter = new BaseFragmentAdapter<>(this);

            //重置第一道为当前题
            courseWareSubjectsList.get(0).setCurrent(true);

            // Fragments are added in list order, so pager page i shows question i and currentIndex
            // can address both.
            for (int i = 0; i < courseWareSubjectsList.size(); i++) {
                fragmentAdapter.addFragment(new OmCourseExerciseFragment(courseWareSubjectsList.get(i)));
            }
            mVpOmCourseExerciseContainer.setAdapter(fragmentAdapter);

            showComplete();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultCourseExerciseDataFail(String msg) {
        toast(msg);
        // Passing this as the retry listener lets the user reload through onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public void onSubmitExerciseSuccess(CourseWarePracticeResultBean bean) {
        // The loading dialog exists here because nextAction creates it before calling
        // submitExercise.
        submitLoadingDialog.dismiss();
        // Formats the seconds counted up to the moment the graded result arrives.
        String timeStr = TimeUtils.getDurationFormatHMC(duration);
        if (bean != null && bean.getData() != null) {
            CourseWarePracticeResultBean.DataBean data = bean.getData();
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID",courseId);
            bundle.putString("WARE_ID",wareId);
            bundle.putString("TITLE_NAME",wareName);
            bundle.putString("chapter_name",chapterName);
            bundle.putString("EXERCISE_TIME",timeStr);
            bundle.putParcelable("CourseWarePracticeResultBean", data);
            // The result page receives CHAPTER_EXERCISE, whatever type this page was opened with.
            bundle.putSerializable("COURSE_TYPE", CourseExerciseEnum.CHAPTER_EXERCISE);
            startActivityFinish(OmCourseExerciseResultActivity.class, bundle);
        } else {
            toast(getString(R.string.text_om_request_null));
        }
    }

    @Override
    public void onSubmitExerciseFail(String msg) {
        // Only the message is shown; answers and the button label stay as they were, so pressing
        // the button again reruns the submit path.
        submitLoadingDialog.dismiss();
        toast(msg);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmCourseExercise;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Repeats the load from initData with the same ids.
        showLoading();
        courseExerciseOperate.getCourseExerciseData(courseId, wareId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_om_course_exercise_current_next) {
            nextAction();

        } else if (id == R.id.iv_tv_om_course_exercise_answer_sheet) {
            //构造答题卡
            if(answerSheetDialog==null){
                // Built on the first tap and reused after that; setData reads the list's size, so
                // this relies on the question list having loaded.
                answerSheetDialog = new CourseExerciseAnswerSheetDialog.Builder(this)
                        .setData(courseWareSubjectsList).setListener(this);
            }
            answerSheetDialog.show();

        }
    }

    /**
     * Acts on the button label. 确定 asks the current fragment to reveal its answer. 下一题 or 交卷 moves
     * to the next question, or, on the last question, tries to submit.
     */
    private void nextAction() {
        if ("确定".equals(TextUtilsX.getText(mTvOmCourseExerciseCurrentNext))) {
            //显示当前题的答案
            boolean isShown = ((OmCourseExerciseFragment)fragmentAdapter.getItem(currentIndex)).showAnswerAction();
            //按钮文字改变
            if (isShown) {
                // The label switches only when the fragment reports that the answer was shown;
                // otherwise it stays 确定.
                mTvOmCourseExerciseCurrentNext.setText("下一题");
            }
        } else if ("下一题".equals(TextUtilsX.getText(mTvOmCourseExerciseCurrentNext))
                || "交卷".equals(TextUtilsX.getText(mTvOmCourseExerciseCurrentNext))) {
            // With 5 questions, index 4 becomes 5 here, which exceeds 4, so the branch below
            // undoes the step and handles submitting instead of moving.
            currentIndex++;
            //下一题索引越界
            if (currentIndex > courseWareSubjectsList.size() - 1) {
                //已经越界就设置回来
                currentIndex--;

                //点击下一题时检查是否有未作答的题目，有就不允许交卷
                boolean isUnanswered = false;

                // A single unanswered question blocks submitting; the loop stops at the first one
                // it finds.
                for (CourseExerciseBean.DataBean.CourseWareSubjectsListBean courseWareSubjectsListBean : courseWareSubjectsList) {
                    if (!courseWareSubjectsListBean.isAlreadyDone()) {
                        isUnanswered = true;
                        break;
                    }
                }

                if (isUnanswered) {
                    toast("您前面还有习题未作答！");
                }else {
                    //交卷
                    if(submitLoadingDialog==null){
                        // Created on the first submit and reused on later attempts.
                        submitLoadingDialog = new LoadingDialog.Builder(this);
                        submitLoadingDialog.setMessage("正在提交");
                    }
                    submitLoadingDialog.show();
                    // Sends the data bean from the load. The reply returns through
                    // onSubmitExerciseSuccess or onSubmitExerciseFail, and both dismiss this
                    // dialog.
                    courseExerciseOperate.submitExercise(courseExerciseDataBean, wareId);
                }

            } else {
                // Shown numbers are 1-based: index 2 displays 3.
                TextUtilsX.setText(mTvOmCourseExerciseCurrentNum, currentIndex + 1);//设置序号

                //viewPager 设置到当前位置
                fragmentAdapter.setCurrentItem(currentIndex);

                //所有题目都设置为false，再把指定的为true
                for (CourseExerciseBean.DataBean.CourseWareSubjectsListBean courseWareSubjectsListBean : courseWareSubjectsList) {
                    // Clearing every flag first leaves exactly one current question after the next
                    // step.
                    courseWareSubjectsListBean.setCurrent(false);
                }

                //设置新的当前的答题状态
                courseWareSubjectsList.get(currentIndex).setCurrent(true);

                //如果已经作答了，显示已经作答的结果
                if (courseWareSubjectsList.get(currentIndex).isAlreadyDone()) {
                    // An already answered question skips the reveal step.
                    mTvOmCourseExerciseCurrentNext.setText("下一题");
                } else {
                    mTvOmCourseExerciseCurrentNext.setText("确定");
                }
            }

        }

        //更新答题卡数据
        if(answerSheetDialog!=null){
            // Keeps the answer sheet's colours in step with the flags changed above; this is
            // skipped until the sheet has been opened once.
            answerSheetDialog.notifyDataSetChanged();
        }
    }

    @Override
    public void onAnswerSheetItemClick(int position) {
        // Jumps to any position, forward or back, without the unanswered check that nextAction
        // applies. Only the answer sheet calls this, so answerSheetDialog is non-null for the
        // refresh at the end.
        currentIndex = position;
        TextUtilsX.setText(mTvOmCourseExerciseCurrentNum, currentIndex + 1);//设置序号

        //viewPager 设置到当前位置
        fragmentAdapter.setCurrentItem(currentIndex);

        //所有题目都设置为false，再把指定的为true
        for (CourseExerciseBean.DataBean.CourseWareSubjectsListBean courseWareSubjectsListBean : courseWareSubjectsList) {
            courseWareSubjectsListBean.setCurrent(false);
        }

        //当前题已经作答，最后一题显示交卷，其他显示下一题
        if(courseWareSubjectsList.get(currentIndex).isAlreadyDone()){
            // On the last question, once answered, the label becomes 交卷; with 10 questions that is
            // position 9, and pressing it takes nextAction's past-the-end path.
            if(currentIndex == courseWareSubjectsList.size()-1){
                mTvOmCourseExerciseCurrentNext.setText("交卷");
            }else {
                mTvOmCourseExerciseCurrentNext.setText("下一题");
            }
        }else {
            mTvOmCourseExerciseCurrentNext.setText("确定");
        }
        // Set after the clearing loop so the chosen question is the only current one.
        courseWareSubjectsList.get(currentIndex).setCurrent(true);

        answerSheetDialog.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Becomes true if any question is answered; before the list loads it stays false, so back
        // leaves at once.
        boolean isStartAnswer = false;
        if(courseWareSubjectsList!=null){
            for (CourseExerciseBean.DataBean.CourseWareSubjectsListBean courseWareSubjectsListBean : courseWareSubjectsList) {
                if (courseWareSubjectsListBean.isAlreadyDone()) {
                    isStartAnswer = true;
                    break;
                }
            }
        }


        if(isStartAnswer){
            showExitMessageDialog();

        }else {
            super.onBackPressed();
        }

    }

    /**
     * 显示退出提示对话框
     */
    private void showExitMessageDialog() {
        // The confirm button (继续) has an empty handler; only the cancel button (退出) finishes the
        // page, and the answers are dropped.
        new MessageDialog.Builder(this)
                .setMessage("确定要退出答题？\n退出后作答历史将不会保存")
                .setConfirm("继续")
                .setCancel("退出")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer's thread so the ticks end with the page.
        timer.cancel();
    }
}
