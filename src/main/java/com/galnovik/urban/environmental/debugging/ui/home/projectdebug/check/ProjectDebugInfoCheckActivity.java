/*
 * Screen where one project item's debug check values are filled in, then saved as a draft or
 * published. initData reads the item id, creates ProjectDebugInfoCheckOperate with this activity
 * as its callback and requests the form. The success callback stores the response in acceptBean
 * and gives the first data entry's rows to the adapter, or shows the empty state. Save and submit
 * copy the adapter's rows back into acceptBean, set its release flag, open a fresh loading dialog
 * and send the bean. onCommitResult reports into that dialog, and when the dialog is dismissed,
 * isCommit decides whether to move on to the result screen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult.ProjectDebugInfoCheckResultActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.List;

/**
 * @Describe 项目调试信息填报列表
 */
public class ProjectDebugInfoCheckActivity extends BaseActivity implements ProjectDebugInfoCheckCallback, View.OnClickListener, StatusAction, HintLayout.OnRetryListener, LoadingDialog.DismissListener {

    private RecyclerView mRcvProjectDebugInfoCheckContent;

    private TextView mTvProjectDebugInfoCheckSave;

    private TextView mTvProjectDebugInfoCheckSubmit;

    private ProjectDebugInfoCheckAdapter projectDebugInfoCheckAdapter;

    private ProjectDebugInfoCheckOperate projectDebugInfoCheckOperate;

    private LoadingDialog.Builder loadingDialog;

    private String itemId;

    private View mLlBtnContainer;

    /**
     * True when the last commit sent was a publish; onCommitResult reads it to pick the message
     * and onDismiss reads it to decide on navigation.
     */
    private boolean isCommit;

    /**
     * The last loaded response; each click edits and resends this same object rather than building
     * a new one.
     */
    private ProjectAcceptBean acceptBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_info_check;
    }

    @Override
    protected void initView() {
        mRcvProjectDebugInfoCheckContent=findViewById(R.id.rcv_project_debug_info_check_content);
        mRcvProjectDebugInfoCheckContent.setLayoutManager(new CustomLinearLayoutManager(this));

        mTvProjectDebugInfoCheckSave=findViewById(R.id.tv_project_debug_info_check_save);

        mTvProjectDebugInfoCheckSubmit=findViewById(R.id.tv_project_debug_info_check_submit);

        projectDebugInfoCheckAdapter = new ProjectDebugInfoCheckAdapter(this);
        projectDebugInfoCheckAdapter.bindToRecyclerView(mRcvProjectDebugInfoCheckContent);

        mLlBtnContainer=findViewById(R.id.ll_debug_system_project_info_check);

    }

    @Override
    protected void initListener() {
        mTvProjectDebugInfoCheckSave.setOnClickListener(this);
        mTvProjectDebugInfoCheckSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id arrives under the same PROJECT_ITEM_ID key that onDismiss passes on to the result
        // screen.
        itemId=getString("PROJECT_ITEM_ID");
        projectDebugInfoCheckOperate = new ProjectDebugInfoCheckOperate(this);

        showLoading();

        projectDebugInfoCheckOperate.getInputContentData(itemId);

    }


    @Override
    public void onResultInfoCheckListSuccess(ProjectAcceptBean projectAcceptBean) {

        // Any missing level counts as empty: a null bean, no data entries, or a first entry with
        // no rows all lead to the empty state.
        if (projectAcceptBean == null || projectAcceptBean.getData() == null || projectAcceptBean.getData().size() <= 0|| projectAcceptBean.getData().get(0).getListdata() == null || projectAcceptBean.getData().get(0).getListdata().size() <= 0) {

            showEmpty();

        } else {

            String isRelease = projectAcceptBean.getData().get(0).getIsRelease();

            // A first entry flagged "1" is already published, so the save and submit buttons are
            // hidden and it cannot be resent from this screen.
            if (TextUtilsX.isNotEmpty(isRelease) && "1".equals(isRelease)) {
                mLlBtnContainer.setVisibility(View.GONE);
            }

            acceptBean = projectAcceptBean;

            showComplete();

            // Only the first data entry's rows are displayed and edited.
            projectDebugInfoCheckAdapter.setNewData(projectAcceptBean.getData().get(0).getListdata());

        }

    }

    @Override
    public void onResultInfoCheckListFail(String errorMessage) {
        showError(this);
    }

    @Override
    public void onCommitResult(boolean isSuccess) {
        if(isSuccess){
            loadingDialog.showSuccess(isCommit ? "发布成功" : "保存草稿成功");
        }else{
            loadingDialog.showError(isCommit ? "发布失败" : "保存草稿失败");
        }
    }

    @Override
    public void onClick(View view) {

        // The adapter's rows hold the user's edits, because its views write into them. Setting
        // them on acceptBean puts those edits into what is sent.
        List<ProjectAcceptBean.DataBean.ListdataBean> newData = projectDebugInfoCheckAdapter.getData();

        acceptBean.getData().get(0).setListdata(newData);

        if(view.getId()==R.id.tv_project_debug_info_check_save){

            // Saving sets the release flag to "0" so the record stays a draft, and clears isCommit
            // for the messages and for onDismiss.
            acceptBean.getData().get(0).setIsRelease("0");

            isCommit = false;

        }else if(view.getId()==R.id.tv_project_debug_info_check_submit){

            // Publishing needs a non-empty value in every row. The first blank row stops the click
            // with a toast before any request is sent.
            for (ProjectAcceptBean.DataBean.ListdataBean bean : newData) {
                if (TextUtilsX.isEmpty(bean.getNumVal())) {
                    toast("请填写完整后发布");
                    return;
                }
            }

            acceptBean.getData().get(0).setIsRelease("1");

            isCommit=true;
        }

        // A new dialog is built for each commit, and onCommitResult reports into whichever one was
        // built last.
        loadingDialog=new LoadingDialog.Builder(this);

        loadingDialog.setMessage("正在提交");

        loadingDialog.setListener(this);

        loadingDialog.show();

        // The outcome comes back through onCommitResult.
        projectDebugInfoCheckOperate.commitDebugProjectAccept(acceptBean);
    }

    @Nullable
    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_project_info_check);
    }

    @Override
    public void onHintLayoutRetryClick(@NonNull HintLayout hintLayout) {
        showLoading();
        // Retry repeats the initial load with the same item id.
        projectDebugInfoCheckOperate.getInputContentData(itemId);
    }

    /**
     * Only a dismissal after a successful publish opens the result screen for the same item and
     * closes this one.
     */
    @Override
    public void onDismiss(boolean isSuccess) {
        if (isSuccess&&isCommit) {
            Bundle bundle=new Bundle();
            bundle.putString("PROJECT_ITEM_ID",itemId);
            startActivityFinish(ProjectDebugInfoCheckResultActivity.class,bundle);
        }
    }
}
