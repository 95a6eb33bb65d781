/*
 * Shows one training record in read-only form. initData reads the record id from the
 * "HR_TRAINING_DEPARTMENT_ID" extra, shows the loading state and asks
 * ProjectDebugTrainingDetailOperate for the details. The reply comes back through
 * onResultNodeSuccess or onResultNodeFail, which fill the setting bars, the content text and a
 * three-column image grid and then switch to the complete or error state. Retry reloads with the
 * same id, and tapping an image opens a preview at that image.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.FormatUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;
import com.ts.widget.SettingBar;

import java.util.ArrayList;

public class ProjectDebugTrainingDetailActivity extends BaseActivity implements View.OnClickListener, StatusAction, ProjectDebugTrainingDetailCallback, BaseQuickAdapter.OnItemClickListener, HintLayout.OnRetryListener {
    private RecyclerView recyclerView;
    private ProjectDebugTrainingDetailImgAdapter mProjectDebugTrainingDetailImgAdapter;
    private TimePickerView dobpvTime;
    private SettingBar mCampaignStartTime;
    private SettingBar mCampaignEndTime;
    private RecyclerView mRcvKnowledgeTrainingPics;
    private SettingBar mCampaignPersistentTime, mDetailCampaignName, mDetailDepartmentName, mDetailJoinType, mDetailPublisherName;
    private ProjectDebugTrainingDetailOperate mProjectDebugTrainingDetailOperate;
    private String currentId;
    private AppCompatTextView mTrainingCampignContent;
    private TitleBar mTrainingDetailBar;
    private HintLayout mTrainingDetailHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_training_detail;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rcv_knowledge_training_pics);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mProjectDebugTrainingDetailImgAdapter = new ProjectDebugTrainingDetailImgAdapter(this);
        mProjectDebugTrainingDetailImgAdapter.bindToRecyclerView(recyclerView);
        mCampaignStartTime = findViewById(R.id.campaign_start_time);
        mCampaignEndTime = findViewById(R.id.campaign_end_time);
        // Looks up the same view id as recyclerView, so both fields refer to one RecyclerView.
        mRcvKnowledgeTrainingPics = findViewById(R.id.rcv_knowledge_training_pics);
        mDetailCampaignName = findViewById(R.id.detail_campaign_name);
        mDetailDepartmentName = findViewById(R.id.detail_department_name);
        mDetailJoinType = findViewById(R.id.detail_join_type);
        mDetailPublisherName = findViewById(R.id.detail_publisher_name);
        mCampaignPersistentTime = findViewById(R.id.campaign_persistent_time);
        mTrainingCampignContent = findViewById(R.id.training_campign_content);
        mTrainingDetailBar = findViewById(R.id.training_detail_bar);
        mTrainingDetailHint = findViewById(R.id.training_detail_hint);
    }

    @Override
    protected void initData() {
        showLoading();
        currentId = getString("HR_TRAINING_DEPARTMENT_ID");
        // The activity passes itself as the callback, so the detail reply calls back into the
        // methods below.
        mProjectDebugTrainingDetailOperate = new ProjectDebugTrainingDetailOperate(this);
        // 获取当前数据对应的的详情
        mProjectDebugTrainingDetailOperate.getTrainingDetail(currentId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mCampaignStartTime.setOnClickListener(this);
        mCampaignEndTime.setOnClickListener(this);
        mProjectDebugTrainingDetailImgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResultNodeSuccess(ProjectDebugTrainingDetailBean mProjectDebugTrainingDetailBean) {
        if (mProjectDebugTrainingDetailBean != null && mProjectDebugTrainingDetailBean.getData() != null) {
            ProjectDebugTrainingDetailBean.DataBean data = mProjectDebugTrainingDetailBean.getData();
            // The grid is only replaced when the list has at least one picture; otherwise the
            // adapter keeps its current data.
            if (mProjectDebugTrainingDetailBean.getData().getPicture() != null && data.getPicture().size() != 0) {
                mProjectDebugTrainingDetailImgAdapter.setNewData(data.getPicture());
            }


            mDetailCampaignName.setRightText(data.getCtitle());

            mDetailDepartmentName.setRightText(data.getPk_dept_deptname());
            // Example: entries A, null, B give "A,B". A comma is added only once names is
            // non-empty, so no leading comma appears.
            String names = "";
            if (data.getOm_construc_partakeList() != null) {
                // 跳过为空的参与人
                for (int i = 0; i < data.getOm_construc_partakeList().size(); i++) {
                    String name = data.getOm_construc_partakeList().get(i).getOm_construc_partakeList();
                    if (name == null) {
                        continue;
                    }
                    names += names.isEmpty() ? name : "," + name;

                }
            }
            mDetailJoinType.setRightText(names);

            if (data.getSdate() != null) {
                // Keeps only the first ten characters of the date string; a null date leaves the
                // bar untouched.
                mCampaignStartTime.setRightText(data.getSdate().substring(0, 10));
            }

            if (data.getEdate() != null) {
                mCampaignEndTime.setRightText(data.getEdate().substring(0, 10));
            }

            // A duration of zero leaves the bar empty. Otherwise the formatted number is shown
            // with the suffix 天.
            if (data.getDuration() != 0) {
                mCampaignPersistentTime.setRightText(FormatUtils.formatDouble(data.getDuration(), 1) + "天");
            }

            if (data.getContent() != null) {
                TextUtilsX.setText(mTrainingCampignContent, data.getContent());
            }

            // Each optional field is set only when present, so a null value keeps what the layout
            // already shows.
            if (data.getDistribute_name() != null) {
                mDetailPublisherName.setRightText(data.getDistribute_name());
            }

            // Reached only when both the bean and its data are non-null. Otherwise the error
            // state is shown.
            showComplete();
        } else {
            // A null bean or null data counts as failure and shows the same error state as a
            // failed request.
            showError(ProjectDebugTrainingDetailActivity.this);
        }
    }

    @Override
    public void onResultNodeFail(String result) {
        showError(ProjectDebugTrainingDetailActivity.this);
    }


    @Override
    public HintLayout getHintLayout() {
        // This layout is where the loading, error and complete states are shown.
        return mTrainingDetailHint;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ProjectDebugTrainingDetailImgAdapter) {
            // Passes every image string in the adapter and the tapped position, so the preview
            // opens on the tapped image.
            ImagePreviewActivity.start(this, (ArrayList<String>) adapter.getData(), position);
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retries with the id read in initData, after switching back to the loading state.
        showLoading();
        mProjectDebugTrainingDetailOperate.getTrainingDetail(currentId);
    }
}
