/*
 * Runs a timed course exam. initData reads the exam id, course id and title from the launch extras
 * and asks OmExaminationAnswerOperate for the questions. The success callback builds one answer
 * fragment per question and starts a one-second countdown. Moving by the next button or by the
 * answer sheet dialog updates currentIndex, the pager page and each question's current flag
 * together. The exam is submitted from the final button, from the unanswered-question dialog, or
 * when the countdown reaches zero; success opens the result screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.result.OmExaminationResultActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CourseExamSubjectBean;
import com.mcxtzhang.indexlib.bean.om.ExaminationResultBean;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.NoScrollViewPager;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OmExaminationAnswerActivity extends BaseActivity implements View.OnClickListener, OmExaminationAnswerCallback, StatusAction, HintLayout.OnRetryListener, ExaminationAnswerSheetDialog.AnswerSheetListener {

    private TextView mTvOmAnswerCurrentNum, mTvOmAnswerCurrentCount, mTvOmAnswerCurrentNext;
    private ImageView mIvOmExaminationAnswerSheet;
    private NoScrollViewPager mVpOmAnswerContainer;
    private HintLayout mHlOmExaminationAnswer;

    /**
     * Zero-based index of the question on screen. It must stay in step with the pager page and
     * with the one question whose current flag is set.
     */
    private int currentIndex = 0;
    private String examId;
    private String courseDetailId;
    private OmExaminationAnswerOperate examinationAnswerOperate;
    private CourseExamSubjectBean.DataBean courseExamSubjectBean;
    private BaseFragmentAdapter<Fragment> fragmentAdapter;
    private List<CourseExamSubjectBean.DataBean.CourseSubjectsListBean> courseSubjectsList;
    private ExaminationAnswerSheetDialog.Builder answerSheetDialog;
    private LoadingDialog.Builder submitLoadingDialog;

    /**
     * Elapsed seconds, incremented on the timer thread and read on the main thread when building
     * the result extras.
     */
    private volatile long duration;
    private Timer countDownTimer;
    /**
     * Remaining seconds. The 45-minute default applies only when the exam time is present but not
     * numeric.
     */
    private int countDownTime = 45 * 60;
    /**
     * Pads each time part to two digits, so 5 becomes "05".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    private String titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_examination_answer;
    }

    @Override
    protected void initView() {
        mVpOmAnswerContainer = findViewById(R.id.vp_om_answer_container);
        mTvOmAnswerCurrentNum = findViewById(R.id.tv_om_answer_current_num);
        mTvOmAnswerCurrentCount = findViewById(R.id.tv_om_answer_current_count);
        mTvOmAnswerCurrentNext = findViewById(R.id.tv_om_answer_current_next);
        mHlOmExaminationAnswer = findViewById(R.id.hl_om_examination_answer);
        mIvOmExaminationAnswerSheet = findViewById(R.id.iv_om_examination_answer_sheet);
    }

    @Override
    protected void initListener() {
        mTvOmAnswerCurrentNext.setOnClickListener(this);
        mIvOmExaminationAnswerSheet.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        countDownTimer = new Timer();

        examId = getString("EXAM_ID");
        courseDetailId = getString("COURSE_DETAIL_ID");
        titleName = getString("TITLE_NAME");
        setTitle(titleName);

        examinationAnswerOperate = new OmExaminationAnswerOperate(this);
        fragmentAdapter = new BaseFragmentAdapter<>(this);

        // The hint layout shows loading until one of the result callbacks replaces it.
        showLoading();
        examinationAnswerOperate.getCourseExamSubject(courseDetailId, examId);
    }

    @Override
    public void onResultCourseExamSubjectSuccess(CourseExamSubjectBean resultBean) {
        // Requires at least one question. A null bean, null data, or a null or empty list shows
        // the empty state instead.
        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getCourseSubjectsList() != null
                && resultBean.getData().getCourseSubjectsList().size() > 0) {

            courseExamSubjectBean = resultBean.getData();
            handlerTimeCountDown(courseExamSubjectBean.getTimeofexam());
            courseSubjectsList = courseExamSubjectBean.getCourseSubjectsList();
            TextUtilsX.setText(mTvOmAnswerCurrentCount, "/" + courseSubjectsList.size());
            // Marks question 0 as current so the answer sheet highlights it before any navigation.
            courseSubjectsList.get(0).setCurrent(true);
            for (int i = 0; i < courseSubjectsList.size(); i++) {
                // Every fragment gets the same exam data bean plus its own question, one page per
                // question in list order.
                fragmentAdapter.addFragment(new OmExaminationAnswerFragment(courseExamSubjectBean, courseSubjectsList.get(i)));
            }
            mVpOmAnswerContainer.setAdapter(fragmentAdapter);
            showComplete();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultCourseExamSubjectFail(String msg) {
        // The activity is passed as the retry listener, so tapping retry leads to
        // onHintLayoutRetryClick and reloads.
        showError(OmExaminationAnswerActivity.this);
    }

    @Override
    public void onSubmitExaminationSuccess(ExaminationResultBean resultBean) {
        // Assumes the loading dialog exists. It is created in submitExactionAction before any
        // submit request is sent.
        submitLoadingDialog.dismiss();
        if (resultBean != null && resultBean.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EXAM_ID", examId);
            bundle.putString("COURSE_DETAIL_ID", courseDetailId);
            bundle.putString("TITLE_NAME", titleName);
            // Formats the elapsed seconds counted by the timer as the time spent on the exam.
            bundle.putString("EXERCISE_TIME", TimeUtils.getDurationFormatHMC(duration));
            bundle.putParcelable("EXAMINATION_RESULT_BEAN", resultBean.getData());
            // Opens the result screen and finishes this one, so back from the results does not
            // return to the exam.
            startActivityFinish(OmExaminationResultActivity.class, bundle);
        } else {
            toast(getString(R.string.text_om_request_null));
        }
    }

    @Override
    public void onSubmitExaminationFail(String msg) {
        submitLoadingDialog.dismiss();
        toast(msg);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmExaminationAnswer;
    }

    /**
     * Every click saves the visible fragment's answer first, so the unanswered count and any later
     * submission see the latest input.
     */
    @Override
    public void onClick(View v) {
        // 保存答案
        ((OmExaminationAnswerFragment) fragmentAdapter.getItem(currentIndex)).saveQuestionAnswer();
        if (v == mIvOmExaminationAnswerSheet) {
            // 题卡
            if (answerSheetDialog == null) {
                answerSheetDialog = new ExaminationAnswerSheetDialog.Builder(this)
                        .setData(courseSubjectsList)
                        .setListener(this);
            }
            answerSheetDialog.show();
        } else if (v == mTvOmAnswerCurrentNext) {
            // 下一题 or 交卷
            if ("交卷".equals(TextUtilsX.getText(mTvOmAnswerCurrentNext))) {
                // 交卷
                int count = 0;
                for (CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjects : courseSubjectsList) {
                    if (TextUtilsX.isEmpty(courseSubjects.getAnswer())) {
                        count++;
                    }
                }
                // Any question with an empty answer asks for confirmation. A fully answered exam
                // is submitted directly.
                if (count > 0) {
                    showUnAnswerMessageDialog();
                } else {
                    submitExaminationAction();
                }
            } else {
                // 下一题
                currentIndex++;
                TextUtilsX.setText(mTvOmAnswerCurrentNum, currentIndex + 1);
                if (currentIndex == courseSubjectsList.size() - 1) {
                    mTvOmAnswerCurrentNext.setText("交卷");
                }
                fragmentAdapter.setCurrentItem(currentIndex);
                // Clears every flag before setting the new one, so exactly one cell is
                // highlighted.
                for (CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjects : courseSubjectsList) {
                    courseSubjects.setCurrent(false);
                }
                courseSubjectsList.get(currentIndex).setCurrent(true);
                // The dialog is created on the first tap of the answer-sheet icon, so it may not
                // exist yet.
                if (answerSheetDialog != null) {
                    answerSheetDialog.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        examinationAnswerOperate.getCourseExamSubject(courseDetailId, examId);
    }

    /**
     * Jumping from the sheet can also move backwards, so the button text is set both ways rather
     * than only to 交卷.
     */
    @Override
    public void onAnswerSheetItemClick(int index) {
        currentIndex = index;
        TextUtilsX.setText(mTvOmAnswerCurrentNum, currentIndex + 1);
        fragmentAdapter.setCurrentItem(currentIndex);
        for (CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjects : courseSubjectsList) {
            courseSubjects.setCurrent(false);
        }
        courseSubjectsList.get(currentIndex).setCurrent(true);
        if (index == courseSubjectsList.size() - 1) {
            mTvOmAnswerCurrentNext.setText("交卷");
        } else {
            mTvOmAnswerCurrentNext.setText("下一题");
        }
        if (answerSheetDialog != null) {
            answerSheetDialog.notifyDataSetChanged();
        }
    }

    /**
     * Asks before leaving only if at least one question has a non-empty answer. Otherwise back
     * exits at once, including before the questions load.
     */
    @Override
    public void onBackPressed() {
        boolean isAnswer = false;
        if (courseSubjectsList != null) {
            for (CourseExamSubjectBean.DataBean.CourseSubjectsListBean courseSubjects : courseSubjectsList) {
                if (TextUtilsX.isNotEmpty(courseSubjects.getAnswer())) {
                    isAnswer = true;
                    break;
                }
            }
        }
        if (isAnswer) {
            showExitMessageDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its task does not keep running after the screen is gone.
        countDownTimer.cancel();
    }

    /**
     * The dialog's cancel button is the one that leaves. Confirm just closes the dialog.
     */
    private void showExitMessageDialog() {
        new MessageDialog.Builder(this)
                .setMessage("确定要退出考试吗？\n退出后作答历史将不会保存")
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

    /**
     * Here cancel submits despite unanswered questions, and confirm returns to the exam.
     */
    private void showUnAnswerMessageDialog() {
        new MessageDialog.Builder(this)
                .setMessage("您当前还有试题未答，确定交卷吗？")
                .setConfirm("继续考试")
                .setCancel("交卷")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        submitExaminationAction();
                    }
                })
                .show();
    }

    /**
     * Reuses one loading dialog across repeated submissions and sends the shared exam bean, which
     * holds the saved answers.
     */
    private void submitExaminationAction() {
        if (submitLoadingDialog == null) {
            submitLoadingDialog = new LoadingDialog.Builder(this);
            submitLoadingDialog.setMessage("正在提交");
        }
        submitLoadingDialog.show();
        examinationAnswerOperate.submitExamination(courseExamSubjectBean);
    }

    /**
     * An empty exam time starts no countdown, so the exam never submits itself. A numeric value is
     * read as hours: "2" gives 7200 seconds, and the first tick shows 01:59:59.
     */
    private void handlerTimeCountDown(String timeofexam) {
        if (TextUtilsX.isEmpty(timeofexam)) {
            return;
        }
        if (TextUtilsX.isNumeric(timeofexam)) {
            countDownTime = Integer.parseInt(timeofexam) * 60 * 60;
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                duration++;
                countDownTime--;

                // With the default 2700 seconds, the first tick leaves 2699, which gives hour 0,
                // minute 44, second 59 and the display 44:59.
                long hour = countDownTime / 60 / 60 % 60;
                long minute = countDownTime / 60 % 60;
                long second = countDownTime % 60;

                OmExaminationAnswerFragment currentFragment = (OmExaminationAnswerFragment) fragmentAdapter.getItem(currentIndex);
                OmExaminationAnswerFragment nextFragment = null;
                // Also updates the next page's fragment, which has no next page on the last
                // question.
                if (currentIndex < fragmentAdapter.getCount() - 1) {
                    nextFragment = (OmExaminationAnswerFragment) fragmentAdapter.getItem(currentIndex + 1);
                }

                String countDownStr;
                if (hour > 0) {
                    countDownStr = decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" + decimalFormat.format(second);
                } else {
                    countDownStr = decimalFormat.format(minute) + ":" + decimalFormat.format(second);
                }

                courseExamSubjectBean.setCountDownTime(countDownStr);
                // 处理倒计时
                currentFragment.setCountDownTime(countDownStr);
                if (nextFragment != null) {
                    nextFragment.setCountDownTime(countDownStr);
                }

                // At zero the timer stops itself and the submission is posted to the main thread,
                // because the task runs on the timer's thread.
                if (hour <= 0 && minute <= 0 && second <= 0) {
                    countDownTimer.cancel();
                    runOnUiThread(() -> submitExaminationAction());
                }
            }
        };
        countDownTimer.schedule(timerTask, 1000, 1000);
    }
}
