/*
 * Shows a course's exam instructions before the exam starts. initData reads the course id, exam
 * id, detail id and title from the launching extras, shows the loading state, and requests the
 * instructions by course id. The reply either fills the notice view as HTML or switches the hint
 * layout to its empty or error state, and a retry repeats the same load. The content view works as
 * a tick box that each tap toggles. The start button opens the answer screen with the exam id,
 * title and detail id only while that box is selected.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.examinationInstructions;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.answer.OmExaminationAnswerActivity;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CourseExamExplainBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class OmExaminationInstructionsActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener, View.OnClickListener {
    private TextView mTvOmExaminationInstructionsNotice;
    private TextView mTvOmExaminationInstructionsContent;
    private TextView mTvOmExaminationInstructionsBack;
    private TextView mTvOmExaminationInstructionsStart;
    private HintLayout mHlOmExaminationInstructions;

    /**
     * courseId is used only for the instructions request; the other three values are passed on
     * unchanged to the answer screen when the exam starts.
     */
    private String courseId;
    private String examId;
    private String titleName;
    private String courseDetailId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_examination_instructions;
    }

    @Override
    protected void initView() {
        mTvOmExaminationInstructionsNotice = findViewById(R.id.tv_om_examination_instructions_notice);
        mTvOmExaminationInstructionsContent = findViewById(R.id.tv_om_examination_instructions_content);
        mTvOmExaminationInstructionsBack = findViewById(R.id.tv_om_examination_instructions_back);
        mTvOmExaminationInstructionsStart = findViewById(R.id.tv_om_examination_instructions_start);
        mHlOmExaminationInstructions = findViewById(R.id.hl_om_examination_instructions);
    }

    @Override
    protected void initListener() {
        mTvOmExaminationInstructionsBack.setOnClickListener(this);
        mTvOmExaminationInstructionsStart.setOnClickListener(this);
        mTvOmExaminationInstructionsContent.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        courseId = getString("COURSE_ID");
        examId = getString("EXAM_ID");
        courseDetailId = getString("COURSE_DETAIL_ID");
        titleName = getString("TITLE_NAME");

        // Loading is shown before the request so the hint layout covers the screen until the
        // callback chooses empty, complete or error.
        showLoading();
        getCourseExamExplain();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmExaminationInstructions;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry repeats initData's last two steps and reuses the courseId stored there, so the
        // request is identical to the first one.
        showLoading();
        getCourseExamExplain();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmExaminationInstructionsBack) {
            onBackPressed();
        } else if (v == mTvOmExaminationInstructionsStart) {
            // The content view's selected state, flipped by the last branch of this method, is the
            // agreement flag. While it is false, a toast is shown and nothing opens.
            if (!mTvOmExaminationInstructionsContent.isSelected()) {
                toast("请阅读并勾选考试须知");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("EXAM_ID", examId);
            bundle.putString("TITLE_NAME", titleName);
            bundle.putString("COURSE_DETAIL_ID", courseDetailId);
            // Only the three forwarded values go to the answer screen; courseId and the loaded
            // notice stay here.
            startActivityFinish(OmExaminationAnswerActivity.class, bundle);
        } else if (v == mTvOmExaminationInstructionsContent) {
            // Each tap inverts the current state, so a second tap clears the agreement again.
            mTvOmExaminationInstructionsContent.setSelected(!mTvOmExaminationInstructionsContent.isSelected());
        }
    }

    /*获取课程考试说明*/
    private void getCourseExamExplain() {
        HttpParams httpParams = new HttpParams();
        // The empty flag array passes no replace flag, so OkGo's default put behaviour applies to
        // the single courseId parameter.
        httpParams.put("courseId", courseId, new boolean[0]);
        OmHttpUtils.get(httpParams, OmHttpApi.GET_COURSE_EXAM_EXPLAIN, new OmHttpCallBack<CourseExamExplainBean>(CourseExamExplainBean.class) {
            @Override
            public void onRequestSucceed(CourseExamExplainBean examinationInstructionsBean) {
                // A missing bean and a bean whose data is null are both treated as empty. The
                // notice is written only when data is present.
                if (examinationInstructionsBean == null || examinationInstructionsBean.getData() == null) {
                    showEmpty();
                } else {
                    showComplete();
                    CourseExamExplainBean.DataBean data = examinationInstructionsBean.getData();
                    // The notice arrives as HTML markup and is converted to styled text before
                    // being set on the view.
                    TextUtilsX.setText(mTvOmExaminationInstructionsNotice, Html.fromHtml(data.getNotice()));
                }
            }

            @Override
            public void onRequestFail(String message) {
                showError(OmExaminationInstructionsActivity.this);
            }
        });
    }
}
