/*
 * Shows one project's resource schedule as a header of fields and counts, with four paged child
 * lists under a tab strip. initData reads the project id and name from the launch extras and
 * builds four child fragments, one per list type code, all for the same id. It then binds the tab
 * strip to the pager and requests the header data. The header response fills the fields from its
 * first record and replaces the placeholder tab titles with titles that carry per-list counts. The
 * right-hand title action opens the add screen for this project.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByIdBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.add.ToolsProjectAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child.FragmentToolsProjectInfoChild;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child.ToolsProjectInfoChildType;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ToolsProjectInfoActivity extends BaseActivity {

    private TextView mTvToolsProjectInfoName;
    private TextView mTvToolsProjectInfoState;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoXmlx;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoDsd;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoGldh;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoYxh;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoBwsj;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoMfh;
    private ProjectDebugInfoNewsView mPdinvToolsProjectInfoRemark;
    private TextView mTvToolsProjectInfoToolsCount;
    private TextView mTvToolsProjectInfoDeviceCount;
    private TextView mTvToolsProjectInfoReceiveCount;
    private TextView mTvToolsProjectInfoIssueCount;
    private MagicIndicator mIndicatorToolsProjectInfo;
    private ViewPager mViewPagerToolsProjectInfo;
    /**
     * Kept as a field because the header response rewrites its titles after the pager and
     * navigator are already set up.
     */
    private ToolsInfoNavigatorAdapter toolsInfoNavigatorAdapter;

    /**
     * Comes from the launch extras and is shown as the header name, so the header request does not
     * supply it.
     */
    private String itemProjectName;
    private String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_project_info;
    }

    @Override
    protected void initView() {
        mTvToolsProjectInfoName = findViewById(R.id.tv_tools_project_info_name);
        mTvToolsProjectInfoState = findViewById(R.id.tv_tools_project_info_state);
        mPdinvToolsProjectInfoXmlx = findViewById(R.id.pdinv_tools_project_info_xmlx);
        mPdinvToolsProjectInfoDsd = findViewById(R.id.pdinv_tools_project_info_dsd);
        mPdinvToolsProjectInfoGldh = findViewById(R.id.pdinv_tools_project_info_gldh);
        mPdinvToolsProjectInfoYxh = findViewById(R.id.pdinv_tools_project_info_yxh);
        mPdinvToolsProjectInfoBwsj = findViewById(R.id.pdinv_tools_project_info_bwsj);
        mPdinvToolsProjectInfoMfh = findViewById(R.id.pdinv_tools_project_info_mfh);
        mPdinvToolsProjectInfoRemark = findViewById(R.id.pdinv_tools_project_info_remark);
        mTvToolsProjectInfoToolsCount = findViewById(R.id.tv_tools_project_info_tools_count);
        mTvToolsProjectInfoDeviceCount = findViewById(R.id.tv_tools_project_info_device_count);
        mTvToolsProjectInfoReceiveCount = findViewById(R.id.tv_tools_project_info_receive_count);
        mTvToolsProjectInfoIssueCount = findViewById(R.id.tv_tools_project_info_issue_count);
        mIndicatorToolsProjectInfo = findViewById(R.id.indicator_tools_project_info);
        mViewPagerToolsProjectInfo = findViewById(R.id.view_pager_tools_project_info);
    }

    @Override
    protected void initData() {
        // The same id is used for the header request, by every child fragment and by the add
        // screen.
        itemId = getString("PROJECT_RESOURCE_ITEM_ID");
        itemProjectName = getString("PROJECT_RESOURCE_ITEM_NAME");

        toolsInfoNavigatorAdapter = new ToolsInfoNavigatorAdapter(mViewPagerToolsProjectInfo);
        // Placeholder titles are shown until the header response succeeds, and their order must
        // match the order of the fragments added below.
        toolsInfoNavigatorAdapter.setTitleName(new String[]{"工具发出", "设备发出", "工具接收", "设备接收"});

        final BaseFragmentAdapter<FragmentToolsProjectInfoChild> baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        // Fragment order sets tab order, so positions 0 to 3 hold type codes 0 to 3 and line up
        // with the four titles.
        baseFragmentAdapter.addFragment(new FragmentToolsProjectInfoChild(ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE, itemId));
        baseFragmentAdapter.addFragment(new FragmentToolsProjectInfoChild(ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE, itemId));
        baseFragmentAdapter.addFragment(new FragmentToolsProjectInfoChild(ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE, itemId));
        baseFragmentAdapter.addFragment(new FragmentToolsProjectInfoChild(ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE, itemId));
        mViewPagerToolsProjectInfo.setAdapter(baseFragmentAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(toolsInfoNavigatorAdapter);
        mIndicatorToolsProjectInfo.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mIndicatorToolsProjectInfo, mViewPagerToolsProjectInfo);

        // This runs last because its success handler writes to toolsInfoNavigatorAdapter, which
        // must already exist.
        getResourceSchedById();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Bundle bundle = new Bundle();
        // The add screen gets the id under a different key from the one this screen was opened
        // with.
        bundle.putString("PROJECT_ITEM_ID", itemId);
        startActivity(ToolsProjectAddActivity.class, bundle);
    }

    private void getResourceSchedById() {
        HttpManager.getResourceSchedById(itemId, new HttpCallBack<ResourceSchedByIdBean>(ResourceSchedByIdBean.class) {
            @Override
            public void onRequestSucceed(ResourceSchedByIdBean resourceSchedByIdBean) {
                // A null body, a null list or an empty list leaves the header and tab titles
                // unchanged and shows nothing, since only a failure produces a toast.
                if (resourceSchedByIdBean != null && resourceSchedByIdBean.getData() != null && resourceSchedByIdBean.getData().size() > 0) {
                    // Only the first record is read, and any later records are ignored.
                    final ResourceSchedByIdBean.DataBean dataBean = resourceSchedByIdBean.getData().get(0);

                    TextUtilsX.setText(mTvToolsProjectInfoName, itemProjectName);
                    TextUtilsX.setText(mTvToolsProjectInfoState, dataBean.getTextM());
                    mPdinvToolsProjectInfoXmlx.setValueText(dataBean.getType());
                    mPdinvToolsProjectInfoDsd.setValueText(dataBean.getSupplyTime());
                    mPdinvToolsProjectInfoGldh.setValueText(dataBean.getBoilerTime());
                    mPdinvToolsProjectInfoYxh.setValueText(dataBean.getCycleTime());
                    mPdinvToolsProjectInfoBwsj.setValueText(dataBean.getGridTime());
                    mPdinvToolsProjectInfoMfh.setValueText(dataBean.getTrialTime());
                    mPdinvToolsProjectInfoRemark.setValueText(dataBean.getRemarks());
                    TextUtilsX.setText(mTvToolsProjectInfoToolsCount, dataBean.getToolList());
                    TextUtilsX.setText(mTvToolsProjectInfoDeviceCount, dataBean.getEquipmentList());
                    // JSL and FCL are ints shown as percentages. StringUtils.matcherSearchTextSize
                    // gets size 18, the full text and the number as search text, so 45 passes
                    // "45%" and "45".
                    final int JSL = dataBean.getJSL();
                    final int FCL = dataBean.getFCL();
                    TextUtilsX.setText(mTvToolsProjectInfoReceiveCount, StringUtils.matcherSearchTextSize(18, JSL + "%", String.valueOf(JSL)));
                    TextUtilsX.setText(mTvToolsProjectInfoIssueCount, StringUtils.matcherSearchTextSize(18, FCL + "%", String.valueOf(FCL)));

                    final String toolfc = dataBean.getToolfc();
                    final String equipfc = dataBean.getEquipfc();
                    final String tooljs = dataBean.getTooljs();
                    final String equipjs = dataBean.getEquipjs();
                    final List<String> stringList = new ArrayList<>();
                    // Each resource string is used as a format pattern given one count string, and
                    // the four entries follow the tab order fixed in initData.
                    stringList.add(String.format(getResources().getString(R.string.tv_tools_tools_issue_count), toolfc));
                    stringList.add(String.format(getResources().getString(R.string.tv_tools_device_issue_count), equipfc));
                    stringList.add(String.format(getResources().getString(R.string.tv_tools_tools_receive_count), tooljs));
                    stringList.add(String.format(getResources().getString(R.string.tv_tools_device_receive_count), equipjs));
                    // The array is sized to the list, so toArray fills it in place and returns it.
                    final String[] titles = new String[stringList.size()];
                    toolsInfoNavigatorAdapter.setTitleName(stringList.toArray(titles));
                    // Without this notify, the navigator keeps showing the placeholder titles.
                    toolsInfoNavigatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFail(String errorMessage) {
                // A failure only shows a toast, so the header keeps its layout defaults, the tabs
                // keep the placeholder titles and nothing retries.
                toast(errorMessage);
            }
        });
    }
}
