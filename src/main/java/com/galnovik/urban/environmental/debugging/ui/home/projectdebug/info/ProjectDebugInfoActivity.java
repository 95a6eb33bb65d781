/*
 * Shows one debugging project: its base info, loaded once at start, and a paged list of debug
 * steps filtered by a mode (the MAJOR or PROCESS value of ProjectTypeEnum) and by a type picked
 * from a tab strip. initData reads the item id, asks ProjectDebugInfoOperate for the base info,
 * builds the tab titles and calls changeMode, which picks the first mode and loads the first page.
 * Results are handled by the ProjectDebugInfoCallback methods this activity implements.
 * Pull-to-refresh, retry, mode switches and tab clicks all restart from the first page through
 * onRefresh, while load-more moves pageHelper forward. currentMode, currentDebugType and
 * pageHelper are the shared state that every list request reads.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectAcceptBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailBaseBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectItemDetailsListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.check.ProjectDebugInfoCheckActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult.ProjectDebugInfoCheckResultActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.infoEdit.ItemDetailEditActivity;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record.NodeRecordActivity;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 调试类系统项目-项目详情
 */
public class ProjectDebugInfoActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ProjectDebugInfoCallback, StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TextView mTvProjectDebugInfoCheck, mTvProjectDebugInfoTitle;
    private ProjectDebugInfoNewsView mPdinvProjectDebugInfoXmlx, mPdinvProjectDebugInfoYxh, mPdinvProjectDebugInfoDsd,
            mPdinvProjectDebugInfoBwsj, mPdinvProjectDebugInfoGldh, mPdinvProjectDebugInfoMfh, mPdinvProjectDebugInfoRemark;
    private TextView mTvProjectDebugInfoCompany;
    private TextView mTvProjectDebugInfoModeLc, mTvProjectDebugInfoModeZy;
    private MagicIndicator mIndicatorProjectDebugInfo;
    private RecyclerView mRcvProjectDebugInfo;
    private TitleBar mTbProjectDebugInfo;
    private SwipeRefreshLayout mSrlDebugSystemProjectDetailInfo;
    private ImageView mIvProjectDebugInfoCompany;
    private ProjectDebugInfoAdapter projectDebugInfoAdapter;
    /**
     * Project id read from the extras in initData; it is sent with every request and passed on to
     * each screen this one opens.
     */
    private String itemId;

    private PageHelper pageHelper;

    /**
     * Stays -1 only until the first changeMode call, which initData makes; after that it holds the
     * MAJOR or PROCESS value and is sent as the mode of each list request.
     */
    private int currentMode = -1;  //-1 未选择
    /**
     * A name's position in either array is the tab index that the tab click listener reads back
     * from the view tag.
     */
    private String[] lcModeTypeName;  //流程技术名称
    private String[] zyModeTypeName;  //专业技术名称
    private ProjectDebugNavigatorAdapter maintainingAdapter;

    /**
     * Holds a MajorTypeEnum or ProcessTypeEnum value, sent with each list request; changeMode sets
     * a default and the tab click listener replaces it.
     */
    private int currentDebugType;  //当前类型
    private ProjectDebugInfoOperate operate;

    /**
     * These four fields are filled only by setBaseInfo; until base info arrives they are null or
     * 0, and those values are what onRightClick and onItemClick pass on.
     */
    private String debugUnitNameString;  //调试单位名称
    private String debugContactsString;  //调试单位联系人
    private int debugUnitLevel;  //调试单位等级
    private String debugUnitId;  //调试单位ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_info;
    }

    @Override
    protected void initView() {
        mTbProjectDebugInfo = findViewById(R.id.tb_project_debug_info);
        mTvProjectDebugInfoTitle = findViewById(R.id.tv_project_debug_info_title);
        mPdinvProjectDebugInfoXmlx = findViewById(R.id.pdinv_project_debug_info_xmlx);
        mPdinvProjectDebugInfoDsd = findViewById(R.id.pdinv_project_debug_info_dsd);
        mPdinvProjectDebugInfoGldh = findViewById(R.id.pdinv_project_debug_info_gldh);
        mPdinvProjectDebugInfoYxh = findViewById(R.id.pdinv_project_debug_info_yxh);
        mPdinvProjectDebugInfoBwsj = findViewById(R.id.pdinv_project_debug_info_bwsj);
        mPdinvProjectDebugInfoMfh = findViewById(R.id.pdinv_project_debug_info_mfh);
        mPdinvProjectDebugInfoRemark = findViewById(R.id.pdinv_project_debug_info_remark);
        mTvProjectDebugInfoCompany = findViewById(R.id.tv_project_debug_info_company);
        mTvProjectDebugInfoCheck = findViewById(R.id.tv_project_debug_info_check);
        mTvProjectDebugInfoModeLc = findViewById(R.id.tv_project_debug_info_mode_lc);
        mTvProjectDebugInfoModeZy = findViewById(R.id.tv_project_debug_info_mode_zy);
        mIndicatorProjectDebugInfo = findViewById(R.id.indicator_project_debug_info);
        mRcvProjectDebugInfo = findViewById(R.id.rcv_debug_system_project_detail_info);
        projectDebugInfoAdapter = new ProjectDebugInfoAdapter();
        projectDebugInfoAdapter.bindToRecyclerView(mRcvProjectDebugInfo);
        mSrlDebugSystemProjectDetailInfo = findViewById(R.id.srl_debug_system_project_detail_info);
        mIvProjectDebugInfoCompany = findViewById(R.id.iv_project_debug_info_company);
    }

    @Override
    protected void initListener() {
        projectDebugInfoAdapter.setOnItemClickListener(this);
        // Load-more is tied to the same RecyclerView the adapter was bound to in initView.
        projectDebugInfoAdapter.setOnLoadMoreListener(this, mRcvProjectDebugInfo);
        mTvProjectDebugInfoCheck.setOnClickListener(this);
        mTvProjectDebugInfoModeLc.setOnClickListener(this);
        mTvProjectDebugInfoModeZy.setOnClickListener(this);
        mSrlDebugSystemProjectDetailInfo.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        itemId = getString("PROJECT_ITEM_ID");
        pageHelper = new PageHelper();
        // The base info request is made only here, once; every later request is a list request.
        operate = new ProjectDebugInfoOperate(this);
        operate.getItemDetailBase(itemId);

        maintainingAdapter = new ProjectDebugNavigatorAdapter();

        // Both arrays must be built before changeMode runs below, because changeMode hands one of
        // them to the navigator adapter.
        lcModeTypeName = new String[]{ProcessTypeEnum.TO_POWER_DELIVERY.getName(),
                ProcessTypeEnum.IGNITION.getName(),
                ProcessTypeEnum.BIG_START.getName(),
                ProcessTypeEnum.DANGEROUS_PROJECT.getName(),
                ProcessTypeEnum.BOTTOM_LINE_ITEM.getName()};

        zyModeTypeName = new String[]{MajorTypeEnum.BOILER_COMMISSIONING.getName(),
                MajorTypeEnum.TURBINE_DEBUGGING.getName(),
                MajorTypeEnum.ELECTRICAL_INSTRUMENT_DEBUGGING.getName(),
                MajorTypeEnum.DANGEROUS_PROJECT.getName(),
                MajorTypeEnum.BOTTOM_LINE_ITEM.getName()};

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(maintainingAdapter);
        mIndicatorProjectDebugInfo.setNavigator(commonNavigator);
        // changeMode runs last because it needs pageHelper, operate, the adapter and both name
        // arrays created above.
        maintainingAdapter.setOnClickListener(onProjectDebugInfoModeInfoChange);
        //切换到默认模式
        changeMode();
    }

    /**
     * Opens the edit screen with the unit name and contacts that were cached from the base info.
     */
    @Override
    public void onRightClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("debugUnitName", debugUnitNameString);
        bundle.putString("debugUnitContacts", debugContactsString);
        startActivity(ItemDetailEditActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_project_debug_info_check:    //检查按钮
                jumpActivity();
                break;
            case R.id.tv_project_debug_info_mode_lc://切换到流程模式
                // The lc tab is the one selected in MAJOR mode, so tapping it while already in
                // MAJOR does nothing; otherwise changeMode flips the mode.
                if (currentMode == ProjectTypeEnum.MAJOR.getValue()) return;
                changeMode();
                break;
            case R.id.tv_project_debug_info_mode_zy://切换到专业模式
                // Same guard for the zy tab, which is selected in PROCESS mode.
                if (currentMode == ProjectTypeEnum.PROCESS.getValue()) return;
                changeMode();
                break;
        }
    }

    /**
     * 切换模式
     */
    private void changeMode() {
        // Worked states: -1 gives MAJOR on the first call, MAJOR gives PROCESS, and PROCESS gives
        // MAJOR again, so every later call toggles.
        currentMode = currentMode == -1 ? ProjectTypeEnum.MAJOR.getValue() : currentMode == ProjectTypeEnum.MAJOR.getValue() ? ProjectTypeEnum.PROCESS.getValue() : ProjectTypeEnum.MAJOR.getValue();
        mTvProjectDebugInfoModeLc.setSelected(currentMode == ProjectTypeEnum.MAJOR.getValue());
        mTvProjectDebugInfoModeZy.setSelected(currentMode == ProjectTypeEnum.PROCESS.getValue());
        // In MAJOR mode the tabs show lcModeTypeName at text size 12; in PROCESS mode they show
        // zyModeTypeName at size 14.
        maintainingAdapter.setTitleName(currentMode == ProjectTypeEnum.MAJOR.getValue() ? lcModeTypeName : zyModeTypeName);
        maintainingAdapter.setTitleSize(currentMode == ProjectTypeEnum.MAJOR.getValue() ? 12 : 14);
        maintainingAdapter.notifyDataSetChanged();
        // The titles were just replaced, so the indicator is moved back to the first tab to match
        // the default type set below.
        mIndicatorProjectDebugInfo.onPageSelected(0);
        mIndicatorProjectDebugInfo.onPageScrolled(0, 0f, 0);
        pageHelper.reset();
        // The default type is the one paired with the mode: BOILER_COMMISSIONING in MAJOR mode and
        // TO_POWER_DELIVERY in PROCESS mode.
        currentDebugType = currentMode == ProjectTypeEnum.MAJOR.getValue() ? MajorTypeEnum.BOILER_COMMISSIONING.getValue() : ProcessTypeEnum.TO_POWER_DELIVERY.getValue();
        // showLoading covers the list before onRefresh requests the first page for the new mode.
        showLoading();
        onRefresh();  //获取数据
    }

    View.OnClickListener onProjectDebugInfoModeInfoChange = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab index is read from the view tag; a missing tag makes the unboxing below
            // throw, and a non-Integer tag makes the cast throw.
            Integer integer = (Integer) v.getTag();
            mIndicatorProjectDebugInfo.onPageSelected(integer);
            mIndicatorProjectDebugInfo.onPageScrolled(integer, 0f, 0);
            pageHelper.reset();
            // In PROCESS mode the index is looked up in lcModeTypeName and mapped to a
            // ProcessTypeEnum value; otherwise zyModeTypeName is used and mapped to a
            // MajorTypeEnum value.
            if (currentMode == ProjectTypeEnum.PROCESS.getValue()) {
                String typeName = lcModeTypeName[integer];
                if (typeName.equals(ProcessTypeEnum.TO_POWER_DELIVERY.getName())) {
                    currentDebugType = ProcessTypeEnum.TO_POWER_DELIVERY.getValue();
                } else if (typeName.equals(ProcessTypeEnum.IGNITION.getName())) {
                    currentDebugType = ProcessTypeEnum.IGNITION.getValue();
                } else if (ProcessTypeEnum.BIG_START.getName().equals(typeName)) {
                    currentDebugType = ProcessTypeEnum.BIG_START.getValue();
                } else if (ProcessTypeEnum.DANGEROUS_PROJECT.getName().equals(typeName)) {
                    currentDebugType = ProcessTypeEnum.DANGEROUS_PROJECT.getValue();
                } else {
                    // Any name matched by none of the earlier checks falls through to
                    // BOTTOM_LINE_ITEM.
                    currentDebugType = ProcessTypeEnum.BOTTOM_LINE_ITEM.getValue();
                }
            } else {
                String typeName = zyModeTypeName[integer];
                if (typeName.equals(MajorTypeEnum.BOILER_COMMISSIONING.getName())) {
                    currentDebugType = MajorTypeEnum.BOILER_COMMISSIONING.getValue();
                } else if (typeName.equals(MajorTypeEnum.TURBINE_DEBUGGING.getName())) {
                    currentDebugType = MajorTypeEnum.TURBINE_DEBUGGING.getValue();
                } else if (MajorTypeEnum.ELECTRICAL_INSTRUMENT_DEBUGGING.getName().equals(typeName)) {
                    currentDebugType = MajorTypeEnum.ELECTRICAL_INSTRUMENT_DEBUGGING.getValue();
                } else if (MajorTypeEnum.DANGEROUS_PROJECT.getName().equals(typeName)) {
                    currentDebugType = MajorTypeEnum.DANGEROUS_PROJECT.getValue();
                } else {
                    currentDebugType = MajorTypeEnum.BOTTOM_LINE_ITEM.getValue();
                }
            }
            showLoading();
            onRefresh();  //获取数据
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        ProjectItemDetailsListBean.DataBean itemData = projectDebugInfoAdapter.getItem(position);
        //打开项目详情界面
        Bundle bundle = new Bundle();
        // The step id is put under two keys, DEBUG_STEP_ID and debugStepId.
        bundle.putString("DEBUG_STEP_ID", itemData.getDebugStepId());
        bundle.putString("itemId", itemId);
        bundle.putString("debugStepId", itemData.getDebugStepId());
        bundle.putString("debugStepName", itemData.getDebugName());
        bundle.putString("debugUnitName", debugUnitNameString);
        bundle.putInt("debugUnitLevel", debugUnitLevel);
        bundle.putString("debugUnitId", debugUnitId);
        // debugType is always 1 when the record screen is opened from here.
        bundle.putInt("debugType", 1);
        startActivity(NodeRecordActivity.class, bundle);
    }

    @Override
    public void onResultProjectDetailBaseInfo(ProjectItemDetailBaseBean bean) {
        // Only the first element of the data list is shown; a null or empty response leaves the
        // header unchanged.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            setBaseInfo(bean.getData().get(0));
        }
    }

    @Override
    public void onResultProjectDetailInfoListSuccess(ProjectItemDetailsListBean projectItemDetailsListBean) {
        // The refresh spinner is stopped on both success and failure, whichever of the two ends
        // the request.
        if (mSrlDebugSystemProjectDetailInfo.isRefreshing()) {
            mSrlDebugSystemProjectDetailInfo.setRefreshing(false);
        }
        if (projectItemDetailsListBean == null || projectItemDetailsListBean.getData() == null || projectItemDetailsListBean.getData().size() == 0) {
            // An empty first page shows the empty state, while an empty later page tells the
            // adapter there is no more to load.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                projectDebugInfoAdapter.loadMoreEnd();
            }
            return;
        }
        // The first page replaces the list contents; a later page is appended and its load-more is
        // marked complete.
        if (pageHelper.getPage() == 1) {
            showComplete();
            projectDebugInfoAdapter.setNewData(projectItemDetailsListBean.getData());
        } else {
            projectDebugInfoAdapter.addData(projectItemDetailsListBean.getData());
            projectDebugInfoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResultProjectDetailInfoListFail(String message) {
        if (mSrlDebugSystemProjectDetailInfo.isRefreshing()) {
            mSrlDebugSystemProjectDetailInfo.setRefreshing(false);
        }

        // A failed first page shows the error hint, whose retry calls onHintLayoutRetryClick.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            projectDebugInfoAdapter.loadMoreFail();
            // Steps pageHelper back with last(), pairing with the next() call that
            // onLoadMoreRequested made before the failed request.
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_project_detail_info);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every entry point that reloads the list comes through here, so the request always starts
        // from a freshly reset page.
        pageHelper.reset();
        operate.getItemDetailDebugStepsList(itemId, pageHelper.getPage(), null, currentMode, currentDebugType);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and a failure undoes this through
        // pageHelper.last() in onResultProjectDetailInfoListFail.
        pageHelper.next();
        operate.getItemDetailDebugStepsList(itemId, pageHelper.getPage(), null, currentMode, currentDebugType);
    }

    private void setBaseInfo(ProjectItemDetailBaseBean.DataBean databean) {
        debugUnitNameString = databean.getDebugUnitName();
        debugContactsString = databean.getDebugContacts();
        debugUnitLevel = databean.getDebugUnitLevel();
        debugUnitId = databean.getDebugUnitId();
        TextUtilsX.setText(mTvProjectDebugInfoTitle, databean.getItemName());
        mPdinvProjectDebugInfoXmlx.setValueText(databean.getItemType());
        mPdinvProjectDebugInfoYxh.setValueText(databean.getOilCirculationTime());
        mPdinvProjectDebugInfoDsd.setValueText(databean.getToSendElecticityTime());
        mPdinvProjectDebugInfoBwsj.setValueText(databean.getSyncAndCloseTime());
        mPdinvProjectDebugInfoGldh.setValueText(databean.getFireTime());
        mPdinvProjectDebugInfoMfh.setValueText(databean.getRunTime());
        mPdinvProjectDebugInfoRemark.setValueText(databean.getRemark());
        TextUtilsX.setText(mTvProjectDebugInfoCompany, databean.getDebugUnitName());
        // Levels 1 to 4 each pick an icon; any other level leaves the image unchanged.
        switch (databean.getDebugUnitLevel()) {
            case 1:
                mIvProjectDebugInfoCompany.setImageResource(R.mipmap.ic_level_mark_normal);
                break;
            case 2:
                mIvProjectDebugInfoCompany.setImageResource(R.mipmap.ic_level_mark_star);
                break;
            case 3:
                mIvProjectDebugInfoCompany.setImageResource(R.mipmap.ic_level_mark_diamon);
                break;
            case 4:
                mIvProjectDebugInfoCompany.setImageResource(R.mipmap.ic_level_mark_crown);
                break;
        }
    }

    /**
     * 跳转验收信息界面,先请求验收信息，然后区分进入验收信息还是验收结果
     */
    private void jumpActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("PROJECT_ITEM_ID", itemId);
        // The dialog is shown in onStart and dismissed in onFinish, so it stays up for the whole
        // request whether it succeeds or fails.
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(this);
        HttpManager.getDebugProjectAccept(itemId, new HttpCallBack<ProjectAcceptBean>(ProjectAcceptBean.class) {
            @Override
            public void onStart(Request<ProjectAcceptBean, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onRequestSucceed(ProjectAcceptBean entry) {
                if (VerificationUtil.getSize(entry.getData()) > 0) {
                    ProjectAcceptBean.DataBean data = entry.getData().get(0);
                    // An isRelease of "1" opens the check result screen, while null, an empty
                    // value or "0" opens the check screen.
                    if (!TextUtilsX.isEmpty(data.getIsRelease()) && !"0".equals(data.getIsRelease())) {
                        startActivity(ProjectDebugInfoCheckResultActivity.class, bundle);
                    } else {
                        startActivity(ProjectDebugInfoCheckActivity.class, bundle);
                    }
                } else {
                    // An empty accept list opens no screen and only shows a toast.
                    toast("暂无数据");
                }

            }

            @Override
            public void onRequestFail(String message) {
                toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }


}
