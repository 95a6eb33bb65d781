/*
 * Shows the outcome of a finished course exam using only the launching extras, with no network
 * request. The extras are the title, elapsed time text, result data passed as a Parcelable, and
 * the exam and detail ids. When result data is present, the score and the full-score/pass-line
 * line are filled in, and a passing flag replaces both hint texts with a congratulation. The
 * user's avatar is loaded from stored user info whether or not result data exists. The again
 * button reopens the answer screen with the same exam id, title and detail id; back leaves the
 * screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer.OmExaminationAnswerActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.ExaminationResultBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.TitleBar;
import com.ts.widget.RoundImageView;

public class OmExaminationResultActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar mTbOmExaminationResult;
    private TextView mTvOmExaminationResultHint;
    private TextView mTvOmExaminationResultRightNum;
    private ImageView mIvExaminationResultJp;
    private TextView mTvOmExaminationResultTitle;
    private TextView mTvOmExaminationResultUseTime;
    private RoundImageView mRivOmExaminationResultHead;
    private LinearLayout mLlOmExaminationResultButtonContainer;
    private TextView mTvOmExaminationResultBack;
    private TextView mTvOmExaminationResultAgain;
    private TextView mTvOmExaminationResultScore;
    private TextView mTvOmExaminationResultScoreExplain;

    private String titleName;
    /**
     * May be null when the extra is absent; in that case every result-dependent view keeps the
     * text from the layout.
     */
    private ExaminationResultBean.DataBean examinationResultBean;

    /**
     * These two ids are not displayed; they are kept only to restart the exam from the again
     * button.
     */
    private String examId;
    private String courseDetailId;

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
        // The cast requires the caller to store a DataBean under this key; any other Parcelable
        // type would fail here at runtime.
        examinationResultBean = (ExaminationResultBean.DataBean) getParcelable("EXAMINATION_RESULT_BEAN");
        examId = getString("EXAM_ID");
        courseDetailId = getString("COURSE_DETAIL_ID");
        // The elapsed time is used as ready-made display text and is never parsed or formatted
        // here.
        String exerciseTime = getString("EXERCISE_TIME");

        TextUtilsX.setText(mTvOmExaminationResultTitle, titleName);
        if (examinationResultBean != null) {
            /*是否通过考试*/
            if (examinationResultBean.isFlag()) {
                TextUtilsX.setText(mTvOmExaminationResultHint, "恭喜您！");
                TextUtilsX.setText(mTvOmExaminationResultRightNum, "通过了本次考试");
            }
            TextUtilsX.setText(mTvOmExaminationResultUseTime, exerciseTime);
            TextUtilsX.setText(mTvOmExaminationResultScore, examinationResultBean.getScore());
            // The explanation joins two numbers into fixed text; for example, a full score of 100
            // and a pass line of 60 give 总分100分，60分合格.
            TextUtilsX.setText(mTvOmExaminationResultScoreExplain, "总分" + examinationResultBean.getFullScore() + "分，" + examinationResultBean.getPassline() + "分合格");
        }
        // The avatar is loaded independently of the result data, so it still appears when the
        // result extra is missing.
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        if (null != userInfo) GlideUtils.load(userInfo.getAvatarUrl(), mRivOmExaminationResultHead);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmExaminationResultBack) {
            onBackPressed();
        } else if (v == mTvOmExaminationResultAgain) {
            // The result data and elapsed time are not forwarded; the answer screen receives the
            // same three values the instructions screen sends.
            Bundle bundle = new Bundle();
            bundle.putString("EXAM_ID", examId);
            bundle.putString("TITLE_NAME", titleName);
            bundle.putString("COURSE_DETAIL_ID", courseDetailId);
            startActivityFinish(OmExaminationAnswerActivity.class, bundle);
        }
    }
}
