/*
 * Shows the notice for one exam and lets the user go on to answering only after ticking it.
 * initData reads the four values the list screen passed, shows the loading state and asks the
 * server for the notice with the pid. The reply fills the notice text or switches the screen to
 * its empty or error state, and the retry button repeats that request. The content text acts as
 * the tick box: its selected state is the only thing the start button checks before it hands the
 * same four values on to OmRecentExamsAnswerActivity.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.examinationInstructions;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.answer.OmRecentExamsAnswerActivity;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.RecentExamsInstructionsBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class OmRecentExamsInstructionsActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener, View.OnClickListener {
    private TextView mTvOmExaminationInstructionsNotice;
    private TextView mTvOmExaminationInstructionsContent;
    private TextView mTvOmExaminationInstructionsBack;
    private TextView mTvOmExaminationInstructionsStart;
    private HintLayout mHlOmExaminationInstructions;
    /**
     * Filled from the starting extras under the keys PID, ID, EXAM_ID and TITLE_NAME. Only pId
     * goes into the notice request; all four are passed on unchanged when the exam starts.
     */
    private String pId, id, examId, titleName;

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
        // The content text gets a click listener so it can toggle its own selected state, which
        // serves as the agreement tick.
        mTvOmExaminationInstructionsContent.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pId = getString("PID");
        id = getString("ID");
        examId = getString("EXAM_ID");
        titleName = getString("TITLE_NAME");
        showLoading();
        getCourseExamExplain();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmExaminationInstructions;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hl) {
        showLoading();
        getCourseExamExplain();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmExaminationInstructionsBack) {
            onBackPressed();
        } else if (v == mTvOmExaminationInstructionsStart) {
            // Without the tick the user sees a toast asking them to read and tick the notice
            // (请阅读并勾选考试须知), and nothing opens.
            if (!mTvOmExaminationInstructionsContent.isSelected()) {
                toast("请阅读并勾选考试须知");
                return;
            }
            Bundle args = new Bundle();
            args.putString("PID", pId);
            args.putString("ID", id);
            args.putString("EXAM_ID", examId);
            args.putString("TITLE_NAME", titleName);
            startActivityFinish(OmRecentExamsAnswerActivity.class, args);
        } else if (v == mTvOmExaminationInstructionsContent) {
            mTvOmExaminationInstructionsContent.setSelected(!mTvOmExaminationInstructionsContent.isSelected());
        }
    }

    private void getCourseExamExplain() {
        HttpParams params = new HttpParams();
        params.put("pid", pId);
        OmHttpUtils.get(params, OmHttpApi.GET_USER_EXAM_NOTICE, new OmHttpCallBack<RecentExamsInstructionsBean>(RecentExamsInstructionsBean.class) {
            @Override
            public void onRequestSucceed(RecentExamsInstructionsBean r) {
                // A reply with no body or no data counts as empty rather than as a failure. The
                // notice arrives as HTML and is shown as formatted text.
                if (r != null && r.getData() != null) {
                    showComplete();
                    RecentExamsInstructionsBean.DataBean data = r.getData();
                    TextUtilsX.setText(mTvOmExaminationInstructionsNotice, Html.fromHtml(data.getNotice()));
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // A failed request switches to the error state with this activity as the retry
                // listener, so onHintLayoutRetryClick shows loading and requests the notice again.
                showError(OmRecentExamsInstructionsActivity.this);
            }
        });
    }
}
