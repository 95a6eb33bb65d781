/*
 * Shows a fixed-size dialog for editing one project's progress text, prefilled from its arguments,
 * and uploads the edited text. getInstance packs the project id and the current text into the
 * fragment arguments, and initView reads them back. The commit button checks the input before
 * calling HttpManager.updateProjectSchedule. The caller hears of a saved change only through the
 * optional CommitCallBack given to setCommitCallBack; cancelling or a failed save never invokes
 * it.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;

public class EditProjectProgressDialog extends BaseDialogFragment {

    private EditText mEtProjectProgress;
    private TextView mTvProjectProgressCancel;
    private TextView mTvProjectProgressCommit;
    private String projectId;
    private String progressText;
    private CommitCallBack commitCallBack;

    /**
     * The values go into a Bundle rather than into fields, so Android restores them with the
     * fragment's arguments when the fragment is recreated.
     */
    public static EditProjectProgressDialog getInstance(String projectId, String progress) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("progressText", progress);
        EditProjectProgressDialog instance = new EditProjectProgressDialog();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Returns this so the call can be chained onto getInstance; the callback lives only in this
     * field, and null is allowed.
     */
    public EditProjectProgressDialog setCommitCallBack(CommitCallBack commitCallBack) {
        this.commitCallBack = commitCallBack;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_project_progress;
    }

    @Override
    protected void initDialog() {
        setWidth(DensityUtil.dip2px(getContext(), 300));
        setHeight(DensityUtil.dip2px(getContext(), 260));
        // With cancelling turned off, the cancel button and a successful save are the ways the
        // dialog is meant to close.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        mEtProjectProgress = (EditText) findViewById(R.id.et_project_progress);
        mTvProjectProgressCancel = (TextView) findViewById(R.id.tv_project_progress_cancel);
        mTvProjectProgressCommit = (TextView) findViewById(R.id.tv_project_progress_commit);
        // Arguments are null only when the dialog was built without getInstance; projectId then
        // stays null, and commit stops at its first check.
        if (getArguments() != null) {
            progressText = getArguments().getString("progressText");
            projectId = getArguments().getString("projectId");
            TextUtilsX.setText(mEtProjectProgress, progressText);
        }

        mTvProjectProgressCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvProjectProgressCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: a missing project id shows 数据有误 ("data is wrong"),
                // then empty input shows 请输入项目进度 ("please enter project progress"); the request is
                // sent only when both pass.
                if (TextUtils.isEmpty(projectId)) {
                    Toast.makeText(getContext(), "数据有误", Toast.LENGTH_SHORT).show();
                } else if (TextUtilsX.isContentEmpty(mEtProjectProgress)) {
                    Toast.makeText(getContext(), "请输入项目进度", Toast.LENGTH_SHORT).show();
                } else {
                    HttpManager.updateProjectSchedule(projectId, TextUtilsX.getText(mEtProjectProgress), new RequestCallBack<BaseRequestBean>(BaseRequestBean.class) {
                        @Override
                        public void onRequestSucceed(BaseRequestBean data) {
                            // The response can arrive after the dialog was dismissed or its host
                            // destroyed; returning when the fragment is no longer added avoids
                            // using a null context and dismissing a detached fragment.
                            if (!isAdded()) {
                                return;
                            }
                            // A null body, or one whose isSuccess is false, counts as a failed
                            // save and leaves the dialog open so the user can retry.
                            if (data != null && data.isSuccess()) {
                                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                if (commitCallBack != null) {
                                    commitCallBack.commitSuccess();
                                }
                                // The keyboard is hidden before dismiss because the edit text may
                                // still hold focus.
                                KeyboardUtils.hideSoftInput(getView());
                                dismiss();
                            } else {
                                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onRequestFail(String throwable) {
                            if (!isAdded()) {
                                return;
                            }
                            // The failure text is shown as received, and the dialog stays open.
                            Toast.makeText(getContext(), throwable, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Invoked once for each successful save, just before the dialog dismisses itself.
     */
    public interface CommitCallBack {
        void commitSuccess();
    }
}
