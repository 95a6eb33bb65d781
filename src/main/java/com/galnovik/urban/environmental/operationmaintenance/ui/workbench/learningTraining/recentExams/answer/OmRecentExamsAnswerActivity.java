/*
 * Runs a timed exam. It loads the question list, shows one page per question in a pager, and lets
 * the user step forward or jump through an answer sheet. It submits the answers when the user
 * hands in or when the time runs out. Loading and submitting go through
 * OmRecentExamsAnswerOperate, whose results come back through the callback methods. A background
 * timer counts the remaining time down and the elapsed time up, and writes the formatted remaining
 * time into the exam bean and the visible pages. The subjects' current flags, currentIndex and the
 * next-button label must be kept in step on every page change.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.result.OmRecentExamsResultActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.RecentExamsResultBean;
import com.mcxtzhang.indexlib.bean.om.RecentExamsSubjectBean;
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

/**
 * @Description:近期考试-答题
 */
public class OmRecentExamsAnswerActivity extends BaseActivity
        implements View.OnClickListener, OmRecentExamsAnswerCallback, StatusAction, HintLayout.OnRetryListener,
        RecentExamsAnswerSheetDialog.AnswerSheetListener {

    /**
     * Values read from the launching intent; pId and examId key the question request, and all four
     * are passed on to the result screen after a successful submit.
     */
    private String pId, examId, id_2, titleName;
    private OmRecentExamsAnswerOperate examinationAnswerOperate;
    private NoScrollViewPager mVpOmAnswerContainer;
    private TextView mTvOmAnswerCurrentNum;
    private TextView mTvOmAnswerCurrentCount;
    private TextView mTvOmAnswerCurrentNext;
    private HintLayout mHlOmExaminationAnswer;
    private ImageView mIvOmExaminationAnswerSheet;
    private RecentExamsAnswerSheetDialog.Builder answerSheetDialog;
    /**
     * Shared with the answer sheet dialog and the pages; each subject's answer is read to count
     * unanswered questions, and its current flag marks the page being shown.
     */
    private List<RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean> courseSubjectsList;
    private RecentExamsSubjectBean.DataBean courseExamSubjectBean;
    private LoadingDialog.Builder submitLoadingDialog;
    private BaseFragmentAdapter<Fragment> fragmentAdapter;

    /**
     * Zero-based index of the shown page; the on-screen number is this plus one, and the timer
     * thread reads it too.
     */
    private int currentIndex = 0;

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
        // The timer is created here, before any data arrives, so onDestroy has one to cancel even
        // when no countdown was ever scheduled.
        countDownTimer = new Timer();
        pId = getString("PID");
        examId = getString("EXAM_ID");
        id_2 = getString("ID");
        titleName = getString("TITLE_NAME");
        setTitle(titleName);

        examinationAnswerOperate = new OmRecentExamsAnswerOperate(this);
        fragmentAdapter = new BaseFragmentAdapter<>(this);

        showLoading();
        examinationAnswerOperate.getCourseExamSubject(pId, examId);
    }

    @Override
    public void onResultRecentExamsSubjectSuccess(RecentExamsSubjectBean bean) {
        // Only a non-empty subject list builds the pages; a null bean, null data or empty list
        // shows the empty state instead.
        if (bean != null && bean.getData() != null &&
                bean.getData().getSafeExamSubjectList() != null && bean.getData().getSafeExamSubjectList().size() > 0) {
            courseExamSubjectBean = bean.getData();
            // 倒计时
            handlerTimeCountDown(courseExamSubjectBean.getTimeofexam());

            courseSubjectsList = courseExamSubjectBean.getSafeExamSubjectList();
            // The total is shown as "/N" next to the current number, e.g. "/20" for twenty
            // questions.
            TextUtilsX.setText(mTvOmAnswerCurrentCount, "/" + courseSubjectsList.size());
            // Page one starts as current so the answer sheet marks it before any navigation.
            courseSubjectsList.get(0).setCurrent(true);
            for (int i = 0; i < courseSubjectsList.size(); i++) {
                fragmentAdapter.addFragment(new OmRecentExamsAnswerFragment(courseExamSubjectBean, courseSubjectsList.get(i)));
            }
            mVpOmAnswerContainer.setAdapter(fragmentAdapter);
            showComplete();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultRecentExamsSubjectFail(String msg) {
        showError(this);
    }

    @Override
    public void onSubmitExaminationSuccess(RecentExamsResultBean bean) {
        // The loading dialog exists here because submitExaminationAction creates it before it
        // submits.
        submitLoadingDialog.dismiss();
        if (bean != null && bean.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", id_2);
            bundle.putString("PID", pId);
            bundle.putString("EXAM_ID", examId);
            bundle.putString("TITLE_NAME", titleName);
            // The elapsed seconds counted by the timer are formatted for the result screen.
            bundle.putString("EXERCISE_TIME", TimeUtils.getDurationFormatHMC(duration));
            bundle.putParcelable("EXAMINATION_RESULT_BEAN", bean.getData());
            // Opens the result screen and finishes this one, so back does not return to the exam.
            startActivityFinish(OmRecentExamsResultActivity.class, bundle);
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
     * Either button first saves the shown page's answer into its subject, so the unanswered count
     * and the answer sheet see it.
     */
    @Override
    public void onClick(View v) {
        ((OmRecentExamsAnswerFragment) fragmentAdapter.getItem(currentIndex)).saveQuestionAnswer();
        if (v == mIvOmExaminationAnswerSheet) {
            // 答题卡
            if (answerSheetDialog == null) {
                // Built once and reused; it holds the same subject list, so later flag changes
                // show after notifyDataSetChanged.
                answerSheetDialog = new RecentExamsAnswerSheetDialog.Builder(this).setData(courseSubjectsList)
                        .setListener(this);
            }
            answerSheetDialog.show();
        } else if (v == mTvOmAnswerCurrentNext) {
            // 下一题
            if ("交卷".equals(TextUtilsX.getText(mTvOmAnswerCurrentNext))) {
                // A subject counts as unanswered when its answer is empty; one or more such
                // subjects ask for confirmation before submitting.
                int unAnswerCount = 0;
                for (RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean subjectBean : courseSubjectsList) {
                    if (TextUtilsX.isEmpty(subjectBean.getAnswer())) {
                        unAnswerCount += 1;
                    }
                }
                if (unAnswerCount > 0)
                    showUnAnswerMessageDialog();
                else
                    submitExaminationAction();
                // Returning here keeps the submit press from advancing past the last page.
                return;
            }

            // Advances one page; when the new page is the last, the button becomes the submit
            // action, e.g. with 10 questions, reaching index 9 shows "交卷".
            currentIndex += 1;
            TextUtilsX.setText(mTvOmAnswerCurrentNum, currentIndex + 1);
            if (currentIndex == courseSubjectsList.size() - 1) {
                mTvOmAnswerCurrentNext.setText("交卷");
            }
            fragmentAdapter.setCurrentItem(currentIndex);
            // Clears every current flag, then sets only the new page's, so exactly one subject is
            // marked.
            for (RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean subjectBean : courseSubjectsList) {
                subjectBean.setCurrent(false);
            }
            courseSubjectsList.get(currentIndex).setCurrent(true);
            if (answerSheetDialog != null) {
                answerSheetDialog.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        examinationAnswerOperate.getCourseExamSubject(pId, examId);
    }

    @Override
    public void onAnswerSheetItemClick(int position) {
        // Unlike the next button, a jump can go backwards, so the label below is set in both
        // directions.
        currentIndex = position;
        TextUtilsX.setText(mTvOmAnswerCurrentNum, currentIndex + 1);
        fragmentAdapter.setCurrentItem(currentIndex);
        for (RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean subjectBean : courseSubjectsList) {
            subjectBean.setCurrent(false);
        }
        courseSubjectsList.get(currentIndex).setCurrent(true);
        if (position == courseSubjectsList.size() - 1) {
            mTvOmAnswerCurrentNext.setText("交卷");
        } else {
            mTvOmAnswerCurrentNext.setText("下一题");
        }
        if (answerSheetDialog != null) {
            answerSheetDialog.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Despite its name, this becomes true as soon as one question has an answer; only then
        // does back ask before leaving.
        boolean isEmpty = false;
        if (courseSubjectsList != null) {
            for (RecentExamsSubjectBean.DataBean.SafeExamSubjectListBean subjectBean : courseSubjectsList) {
                if (TextUtilsX.isNotEmpty(subjectBean.getAnswer())) {
                    isEmpty = true;
                    break;
                }
            }
        }
        if (isEmpty) {
            showExitMessageDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background task so it no longer updates the pages once the screen is
        // destroyed.
        countDownTimer.cancel();
    }

    // ---------------------------------------------功能块---------------------------------------------------

    private void showExitMessageDialog() {
        // The confirm button keeps the user in the exam; only the cancel button, labelled as exit,
        // finishes the screen.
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
                }).show();
    }

    private void showUnAnswerMessageDialog() {
        // Here the cancel button is the one that submits; confirm just returns to the exam.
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
                }).show();
    }

    private void submitExaminationAction() {
        // The loading dialog is created on the first submit and reused; both submit callbacks
        // dismiss it.
        if (submitLoadingDialog == null) {
            submitLoadingDialog = new LoadingDialog.Builder(this);
            submitLoadingDialog.setMessage("正在提交");
        }
        submitLoadingDialog.show();
        examinationAnswerOperate.submitExamination(courseExamSubjectBean);
    }

    // 开启倒计时
    private int countDownTime = 45 * 60;
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    private Timer countDownTimer;
    /**
     * Elapsed seconds, incremented on the timer thread and read on the main thread when building
     * the result.
     */
    private volatile long duration;

    /**
     * Remaining time defaults to 45 minutes (2700 seconds). A numeric timeofexam is taken as
     * hours, e.g. "2" gives 7200 seconds, while a non-numeric one keeps the default. An empty
     * value schedules nothing, so neither the countdown nor the duration runs.
     */
    private void handlerTimeCountDown(String timeofexam) {
        if (TextUtilsX.isEmpty(timeofexam)) return;
        if (TextUtilsX.isNumeric(timeofexam)) {
            countDownTime = Integer.parseInt(timeofexam) * 60 * 60;
        }
        // The task runs on the timer's own thread, first after one second and then every second.
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                duration += 1;
                countDownTime = countDownTime - 1;
                // Splits the remaining seconds, e.g. 3725 gives hour 1, minute 2, second 5, shown
                // as "01:02:05"; below an hour, 125 shows as "02:05".
                long hour = (countDownTime / 60 / 60) % 60;
                long minute = (countDownTime / 60) % 60;
                long second = countDownTime % 60;
                // The current page and the one after it get the new time; nextFragment stays null on
                // the last page.
                OmRecentExamsAnswerFragment currentFragment = (OmRecentExamsAnswerFragment) fragmentAdapter.getItem(currentIndex);
                OmRecentExamsAnswerFragment nextFragment = null;
                if (currentIndex < fragmentAdapter.getCount() - 1) {
                    nextFragment = (OmRecentExamsAnswerFragment) fragmentAdapter.getItem(currentIndex + 1);
                }
                String countDownTimeStr;
                if (hour > 0)
                    countDownTimeStr = decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" +
                            decimalFormat.format(second);
                else
                    countDownTimeStr = decimalFormat.format(minute) + ":" + decimalFormat.format(second);

                // The formatted time is also stored in the exam bean that every page was built
                // with.
                courseExamSubjectBean.setCountDownTime(countDownTimeStr);
                currentFragment.setCountDownTime(countDownTimeStr);
                if (nextFragment != null) {
                    nextFragment.setCountDownTime(countDownTimeStr);
                }
                // 如果时间到
                if (hour <= 0 && minute <= 0 && second <= 0) {
                    countDownTimer.cancel();
                    // Cancelling stops further ticks; the submit is posted to the main thread
                    // because it shows a dialog.
                    runOnUiThread(() -> submitExaminationAction());
                }
            }
        }, 1000, 1000);
    }
}
