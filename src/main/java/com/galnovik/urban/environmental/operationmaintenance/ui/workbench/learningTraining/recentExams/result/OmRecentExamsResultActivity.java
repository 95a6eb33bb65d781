/*
 * Shows the result of a classroom exam and lets the user leave or retake it. initData reads the
 * title, the result bean, four identifiers and the time used by key through BaseActivity getters.
 * It then fills the title, pass message, time, score and pass-line text, and loads the current
 * user's avatar. onClick reuses the fields initData stored. Back leaves the screen. Retake, only
 * when the result allows another attempt, opens the answer screen with the same identifiers;
 * otherwise it shows a toast.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer.OmRecentExamsAnswerActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.RecentExamsResultBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.TitleBar;
import com.ts.widget.RoundImageView;

/**
 * @desc 随堂考试-考试结果
 */
public class OmRecentExamsResultActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTbOmExaminationResult;
    private TextView mTvOmExaminationResultHint;
    private TextView mTvOmExaminationResultRightNum;
    private ImageView mIvExaminationResultJp;
    private TextView mTvOmExaminationResultTitle;
    private TextView mTvOmExaminationResultUseTime;
    private RoundImageView mRivOmExaminationResultHead;
    private LinearLayout mLlOmExaminationResultButtonContainer;
    private TextView mTvOmExaminationResultAgain;
    private TextView mTvOmExaminationResultBack;
    /**
     * Received under "EXAMINATION_RESULT_BEAN" and may be null. When it is null, the score views
     * are left untouched and any retake tap is refused.
     */
    private  RecentExamsResultBean.DataBean examinationResultBean;
    private String titleName;
    /**
     * These identifiers and titleName are kept only so onClick can pass them back to the answer
     * screen under the same keys they were read with.
     */
    private String id;
    private String pId;
    private String examId;
    private String courseDetailId;
    private TextView mTvOmExaminationResultScore;
    private TextView mTvOmExaminationResultScoreExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_examination_result;
    }

    @Override
    protected void initView() {
        mTbOmExaminationResult = findViewById(R.id.tb_om_examination_result);
        mTvOmExaminationResultHint = findViewById(R.id.tv_om_examination_result_hint);
        mTvOmExaminationResultRightNum = findViewById(R.id.tv_om_examination_result_right_num);
        mIvExaminationResultJp = findViewById(R.id.iv_examination_result_jp);
        mTvOmExaminationResultTitle = findViewById(R.id.tv_om_examination_result_title);
        mTvOmExaminationResultUseTime = findViewById(R.id.tv_om_examination_result_use_time);
        mRivOmExaminationResultHead = findViewById(R.id.riv_om_examination_result_head);
        mLlOmExaminationResultButtonContainer = findViewById(R.id.ll_om_examination_result_button_container);
        mTvOmExaminationResultBack = findViewById(R.id.tv_om_examination_result_back);
        mTvOmExaminationResultAgain = findViewById(R.id.tv_om_examination_result_again);
        mTvOmExaminationResultScore = findViewById(R.id.tv_om_examination_result_score);
        mTvOmExaminationResultScoreExplain = findViewById(R.id.tv_om_examination_result_score_explain);
    }

    @Override
    protected void initListener() {
        mTvOmExaminationResultBack.setOnClickListener(this);
        mTvOmExaminationResultAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName = getString("TITLE_NAME");
        examinationResultBean = (RecentExamsResultBean.DataBean) getParcelable("EXAMINATION_RESULT_BEAN");
        id = getString("ID");
        pId = getString("PID");
        examId = getString("EXAM_ID");
        courseDetailId = getString("COURSE_DETAIL_ID");

        // Arrives as ready-made text and is shown only when a result bean is present.
        String exerciseTime = getString("EXERCISE_TIME");

        TextUtilsX.setText(mTvOmExaminationResultTitle, titleName);
        if (examinationResultBean != null) {
            // Only a passing result replaces the hint and count texts. On a fail those views keep
            // whatever they already show.
            if (examinationResultBean.isFlag()) {
                TextUtilsX.setText(mTvOmExaminationResultHint, "恭喜您！");
                TextUtilsX.setText(mTvOmExaminationResultRightNum, "通过了本次考试");
            }
            TextUtilsX.setText(mTvOmExaminationResultUseTime, exerciseTime);
            TextUtilsX.setText(mTvOmExaminationResultScore, examinationResultBean.getScore());
            // Builds the score rule from two bean values. For example, a full score of 100 and a
            // pass line of 60 give "总分100分，60分合格".
            TextUtilsX.setText(mTvOmExaminationResultScoreExplain, "总分" + examinationResultBean.getFullScore() + "分，"
                    + examinationResultBean.getPassline() + "分合格");
        }
        // The avatar loads whether or not a result exists. With no stored user info, the head view
        // keeps its current image.
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        if (userInfo != null) {
            GlideUtils.load(userInfo.getAvatarUrl(), mRivOmExaminationResultHead);
        }

    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so the tapped view is matched by reference against the
        // two fields.
        if (view == mTvOmExaminationResultBack) {
            //返回
            onBackPressed();
        } else if (view == mTvOmExaminationResultAgain) {
            //再次考试
            //如果考试次数没有超过最大次数
            if (examinationResultBean != null && examinationResultBean.getIsExam()) {
                // Only the identifiers and title are forwarded. The result bean and exercise time
                // are not, so the next attempt starts without the previous result.
                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                bundle.putString("PID", pId);
                bundle.putString("EXAM_ID", examId);
                bundle.putString("TITLE_NAME", titleName);
                bundle.putString("COURSE_DETAIL_ID", courseDetailId);
                // Starts the answer screen with the bundle through the BaseActivity helper
                // startActivityFinish.
                startActivityFinish(OmRecentExamsAnswerActivity.class, bundle);
            }else {
                toast("考试次数超出限制");
            }
        }
    }
}
