/*
 * Runs a timed answer challenge for one activity. It loads the activity's question list by the
 * ACTIVITY_ID extra, then shows one question at a time, with its options in a list and a countdown
 * ring. A tap locks input, marks the options and shows a right or wrong icon. After 1.5 s a right
 * answer moves on to the next question, while a wrong answer ends the challenge. Running out of
 * time or passing the last question also ends it. Ending posts the user's result and opens
 * ChallengeEndedDialog, whose finish button closes the screen. Across these steps,
 * currentPosition, canAnswer and rightNum carry the progress, and a Timer thread counts elapsed
 * seconds into duration.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.answer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.CourseSubjectsTypeEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.ActivityAnswerBean;
import com.mcxtzhang.indexlib.bean.om.CourseExerciseChoiceQuestionBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.countdowncircleprogress.BaseCountDownCircleProgressView;
import com.mcxtzhang.indexlib.view.countdowncircleprogress.CountDownCircleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OmActivityAnswerActivity extends BaseActivity
        implements StatusAction, HintLayout.OnRetryListener, BaseQuickAdapter.OnItemClickListener {

    private TextView mTvOmActivityAnswerTitle;
    private RecyclerView mRcvOmActivityAnswer;
    private OmActivityAnswerOptionAdapter activityAnswerOptionAdapter;
    private HintLayout mHlOmActivityAnswer;
    private CountDownCircleProgressView mCountDownCircleProgressView;
    private TextView mTvOmActivityAnswerCountDownNum;
    /**
     * Index of the next question to load; handlerAnswerOptionItem bumps it after every call, so
     * while a question is on screen it is one past that question's index.
     */
    private int currentPosition = 0;
    private List<ActivityAnswerBean.DataBean.ActivieSubjectsListBean> activieSubjectsList;
    private ActivityAnswerBean.DataBean.ActivieSubjectsListBean currentActivieSubjectsListBean;
    /**
     * Milliseconds the right or wrong icon stays before the next step runs.
     */
    private final int delayNextTime = 1500;
    private FrameLayout mFlOmActivityAnswerProgress;
    private ImageView mIvOmActivityAnswerStatus;
    /**
     * Blocks further taps from the first selection until the next question is shown, so one
     * question cannot be answered twice.
     */
    private boolean canAnswer = true;
    /**
     * Count of right answers, sent to the server and shown in the end dialog.
     */
    private int rightNum = 0;
    private ActivityAnswerBean.DataBean activityAnswerBean;
    private String activityId;
    /**
     * Elapsed seconds, written only by the Timer thread and read on the main thread; volatile
     * makes the latest count visible there.
     */
    private volatile long duration;
    /**
     * Background timer created in initData and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_activity_answer;
    }

    @Override
    protected void initView() {
        mTvOmActivityAnswerTitle = findViewById(R.id.tv_om_activity_answer_title);
        mRcvOmActivityAnswer = findViewById(R.id.rcv_om_activity_answer);
        activityAnswerOptionAdapter = new OmActivityAnswerOptionAdapter();
        activityAnswerOptionAdapter.bindToRecyclerView(mRcvOmActivityAnswer);
        mCountDownCircleProgressView = findViewById(R.id.countDownCircleProgressView);
        mTvOmActivityAnswerCountDownNum = findViewById(R.id.tv_om_activity_answer_count_down_num);
        mHlOmActivityAnswer = findViewById(R.id.hl_om_activity_answer);
        mFlOmActivityAnswerProgress = findViewById(R.id.fl_om_activity_answer_progress);
        mIvOmActivityAnswerStatus = findViewById(R.id.iv_om_activity_answer_status);
    }

    @Override
    protected void initListener() {
        activityAnswerOptionAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The timer starts together with loading, so duration also includes the time the question
        // list takes to arrive. The first tick comes after 1000 ms and then one comes every
        // second.
        timer = new Timer();

        activityId = getString("ACTIVITY_ID");
        showLoading();
        getActivityQuestion();
        // counts the elapsed answering time in seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                duration++;
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops the timer thread so it does not keep running after the screen is gone.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmActivityAnswer;
    }

    private void getActivityQuestion() {
        HttpParams params = new HttpParams();
        params.put("id", activityId);
        OmHttpUtils.get(params, OmHttpApi.QUERY_ACTIVIE_SUBJECT_LIST
                , new OmHttpCallBack<ActivityAnswerBean>(ActivityAnswerBean.class) {
                    @Override
                    public void onRequestSucceed(ActivityAnswerBean data) {
                        // A failed parse or an empty question list shows the empty state and no
                        // question is ever shown.
                        if (data == null || data.getData() == null
                                || data.getData().getActivieSubjectsList() == null
                                || data.getData().getActivieSubjectsList().size() <= 0) {
                            showEmpty();
                            return;
                        }

                        showComplete();
                        activityAnswerBean = data.getData();
                        activieSubjectsList = activityAnswerBean.getActivieSubjectsList();
                        // The first call shows question 0 and leaves currentPosition at 1.
                        handlerAnswerOptionItem();
                    }

                    @Override
                    public void onRequestFail(String e) {
                        showError(OmActivityAnswerActivity.this);
                    }
                });
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry reloads the list from scratch; it does not reset currentPosition or rightNum.
        showLoading();
        getActivityQuestion();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps while an answer is being shown or once the challenge is over.
        if (!canAnswer)
            return;
        canAnswer = false;
        CourseExerciseChoiceQuestionBean questionBean = (CourseExerciseChoiceQuestionBean) adapter.getData().get(position);
        List<CourseExerciseChoiceQuestionBean> data = activityAnswerOptionAdapter.getData();
        // Clears any earlier mark so only the tapped option is selected.
        for (CourseExerciseChoiceQuestionBean bean : data) {
            bean.setSelect(false);
        }
        questionBean.setSelect(true);

        // Stops the ring first so its onFinish cannot also end the challenge for a question
        // already answered.
        mCountDownCircleProgressView.stopCountDown();
        showResultAction();
    }

    @Override
    public void onBackPressed() {
        // The dialog's cancel button quits the screen; the confirm button does nothing and the
        // quiz carries on.
        new MessageDialog.Builder(this)
                .setMessage("确定退出活动答题吗？")
                .setCancel("确定")
                .setConfirm("继续")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }
                })
                .show();
    }

    private void showResultAction() {
        // The question type is chosen by comparing subName with the enum descriptions. Any other
        // type skips both branches, so answer and correct keep whatever they held before.
        if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(currentActivieSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = activityAnswerOptionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : data) {
                // Each option's answer letter is the first character of its text, e.g. "B. river"
                // gives "B"; an empty text gives "".
                bean.setAnswer(bean.getTitle().isEmpty() ? "" : bean.getTitle().substring(0, 1));
            }

            for (CourseExerciseChoiceQuestionBean bean : data) {
                if (bean.isSelect()) {
                    currentActivieSubjectsListBean.setAnswer(bean.getAnswer());
                    // Right when the selected letter equals subans ignoring case, e.g. "b" against
                    // "B".
                    currentActivieSubjectsListBean.setCorrect(bean.getAnswer().equalsIgnoreCase(bean.getSubans()));
                }
            }
        } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(currentActivieSubjectsListBean.getSubName())) {
            List<CourseExerciseChoiceQuestionBean> data = activityAnswerOptionAdapter.getData();
            for (CourseExerciseChoiceQuestionBean bean : data) {
                // Judgment options are "√" and "×", so the letter is that symbol itself.
                bean.setAnswer(bean.getTitle().substring(0, 1));
            }

            for (CourseExerciseChoiceQuestionBean bean : data) {
                if (bean.isSelect()) {
                    currentActivieSubjectsListBean.setAnswer(bean.getAnswer());
                    currentActivieSubjectsListBean.setCorrect(bean.getAnswer().equalsIgnoreCase(bean.getSubans()));
                }
            }
        }
        // Switches the adapter to reveal mode and rebinds every row so the colours change.
        activityAnswerOptionAdapter.setShow(true);
        activityAnswerOptionAdapter.notifyDataSetChanged();

        nextItemActionCheck();
    }

    private void nextItemActionCheck() {
        // Both outcomes hide the ring and show an icon. Only a right answer adds to rightNum and
        // loads the next question after delayNextTime; a wrong one ends the challenge after the
        // same wait.
        if (currentActivieSubjectsListBean.isCorrect()) {
            rightNum++;
            mFlOmActivityAnswerProgress.setVisibility(View.INVISIBLE);
            mIvOmActivityAnswerStatus.setVisibility(View.VISIBLE);
            mIvOmActivityAnswerStatus.setImageResource(R.mipmap.icon_om_activity_answer_success_bg);
            postDelayed(this::handlerAnswerOptionItem, delayNextTime);
        } else {
            mFlOmActivityAnswerProgress.setVisibility(View.INVISIBLE);
            mIvOmActivityAnswerStatus.setVisibility(View.VISIBLE);
            mIvOmActivityAnswerStatus.setImageResource(R.mipmap.icon_om_activity_answer_error_bg);
            postDelayed(this::showChallengeEndedDialog, delayNextTime);
        }
    }

    /**
     * Shows the question at currentPosition, or ends the challenge once the list is used up;
     * currentPosition is bumped on every call.
     */
    private void handlerAnswerOptionItem() {
        if (activieSubjectsList != null) {
            List<CourseExerciseChoiceQuestionBean> optionDataList = new ArrayList<>();
            // Past the end, e.g. a right answer to the last of 5 questions, leads here with
            // currentPosition at 5, and the challenge ends.
            if (currentPosition < activieSubjectsList.size()) {
                canAnswer = true;
                currentActivieSubjectsListBean = activieSubjectsList.get(currentPosition);
                if (CourseSubjectsTypeEnum.SINGLE_CHOICE_QUESTION.getDesc().equals(currentActivieSubjectsListBean.getSubName())) {
                    TextUtilsX.setText(mTvOmActivityAnswerTitle, currentActivieSubjectsListBean.getSubTitle());
                    // Options come from subbody split on ';', e.g. "A. x;B. y;C. z" gives three
                    // rows. Each row carries the correct answer so the adapter can colour it.
                    String[] subbodys = currentActivieSubjectsListBean.getSubbody().split(";");
                    for (String subbody : subbodys) {
                        optionDataList.add(new CourseExerciseChoiceQuestionBean(subbody, "", false
                                , false, currentActivieSubjectsListBean.getSubans()));
                    }
                    activityAnswerOptionAdapter.setNewData(optionDataList);
                } else if (CourseSubjectsTypeEnum.JUDGMENTAL_QUESTION.getDesc().equals(currentActivieSubjectsListBean.getSubName())) {
                    TextUtilsX.setText(mTvOmActivityAnswerTitle, currentActivieSubjectsListBean.getSubTitle());
                    // Judgment questions always get the same two fixed options.
                    optionDataList.add(new CourseExerciseChoiceQuestionBean("√", "", false
                            , false, currentActivieSubjectsListBean.getSubans()));
                    optionDataList.add(new CourseExerciseChoiceQuestionBean("×", "", false
                            , false, currentActivieSubjectsListBean.getSubans()));
                    activityAnswerOptionAdapter.setNewData(optionDataList);
                }
                // Back to selection mode, with the ring showing and the status icon hidden.
                activityAnswerOptionAdapter.setShow(false);
                mFlOmActivityAnswerProgress.setVisibility(View.VISIBLE);
                mIvOmActivityAnswerStatus.setVisibility(View.GONE);
                // The ring counts down from the activity's countDown value, the same for every
                // question.
                mCountDownCircleProgressView.startCountDown(activityAnswerBean.getCountDown(), new BaseCountDownCircleProgressView.OnCountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left, e.g. 9500 ms shows "9".
                        TextUtilsX.setText(mTvOmActivityAnswerCountDownNum, String.valueOf(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // A timeout shows the wrong icon and ends the challenge; no answer is
                        // recorded for this question.
                        mFlOmActivityAnswerProgress.setVisibility(View.INVISIBLE);
                        mIvOmActivityAnswerStatus.setVisibility(View.VISIBLE);
                        mIvOmActivityAnswerStatus.setImageResource(R.mipmap.icon_om_activity_answer_error_bg);
                        mCountDownCircleProgressView.stopCountDown();
                        showChallengeEndedDialog();
                    }
                });
            } else {
                showChallengeEndedDialog();
            }
        }
        currentPosition++;
    }

    private void showChallengeEndedDialog() {
        // Result payload: totalNum is the size of the whole question list, not the number
        // answered, and answerTime is in seconds.
        Map<String, String> activeInfo = new HashMap<>();
        activeInfo.put("userId", OmUserUtils.getUserInfo().getUserId());
        activeInfo.put("activieId", activityId);
        activeInfo.put("attendTime", TimeUtils.getCurrentTime());
        activeInfo.put("correctNum", String.valueOf(rightNum));
        activeInfo.put("totalNum", String.valueOf(activieSubjectsList.size()));
        activeInfo.put("answerTime", String.valueOf(this.duration));
        String jsonData = new Gson().toJson(activeInfo);
        // The result is posted without waiting, and the response is ignored; the dialog opens at
        // once.
        OmHttpUtils.post(jsonData, OmHttpApi.ADD_USER_ACTIVIE_INFO
                , new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
                    @Override
                    public void onRequestSucceed(OmBaseResultBean data) {

                    }

                    @Override
                    public void onRequestFail(String e) {

                    }
                });

        // The dialog's finish button closes this screen.
        new ChallengeEndedDialog.Builder(this)
                .setRightNum(rightNum)
                .setUseTime(TimeUtils.getDurationFormatHMC(duration))
                .setListener(this::finish)
                .show();

    }
}
