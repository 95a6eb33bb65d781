/*
 * Shows the check results for one project item as a list. initData reads the item id stored under
 * PROJECT_ITEM_ID, shows the loading state and asks ProjectDebugInfoCheckResultOperate to fetch
 * the results. The operate object reports back through resultCheckResult, which switches the page
 * to the list or to the empty state. The adapter is created in initView, and resultCheckResult
 * uses it, so initView must have run before any result arrives.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.checkresult;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugInfoCheckResultContentBean;
import com.galnovik.urban.environmental.debugging.ui.home.index.DebugSystemIndexActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

import java.util.List;

public class ProjectDebugInfoCheckResultActivity extends BaseActivity
        implements ProjectDebugInfoCheckResultCallback, StatusAction {

    private TitleBar mTbProjectDebugInfoCheckResult;
    private RecyclerView mRcvProjectDebugInfoCheckResultContent;
    private ProjectDebugInfoCheckResultAdapter projectDebugInfoCheckResultAdapter;
    /**
     * Holds this activity as its callback, so results come back through resultCheckResult.
     */
    private ProjectDebugInfoCheckResultOperate projectDebugInfoCheckResultOperate;
    private String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_info_check_result;
    }

    @Override
    protected void initView() {
        mTbProjectDebugInfoCheckResult = findViewById(R.id.tb_project_debug_info_check_result);
        mRcvProjectDebugInfoCheckResultContent = findViewById(R.id.rcv_project_debug_info_check_result_content);
        mRcvProjectDebugInfoCheckResultContent.setLayoutManager(new LinearLayoutManager(this));
        projectDebugInfoCheckResultAdapter = new ProjectDebugInfoCheckResultAdapter();
        projectDebugInfoCheckResultAdapter.bindToRecyclerView(mRcvProjectDebugInfoCheckResultContent);
    }

    @Override
    protected void initData() {
        projectDebugInfoCheckResultOperate = new ProjectDebugInfoCheckResultOperate(this);
        itemId = getString("PROJECT_ITEM_ID");
        // Loading is shown before the request so that resultCheckResult can replace it with the
        // content or the empty state.
        showLoading();
        projectDebugInfoCheckResultOperate.getCheckResult(itemId);
    }

    @Override
    public void resultCheckResult(List<ProjectDebugInfoCheckResultContentBean> beans) {
        // The operate class passes an empty list both when the server has no rows and when the
        // request fails, so a network failure also ends in the empty state, not an error state.
        if (beans.size() > 0) {
            showComplete();
            // setNewData replaces any earlier rows rather than adding to them.
            projectDebugInfoCheckResultAdapter.setNewData(beans);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right action opens DebugSystemIndexActivity on top of this screen.
        startActivity(DebugSystemIndexActivity.class);
    }

    @Override
    public HintLayout getHintLayout() {
        // Supplies the HintLayout required by StatusAction; it is looked up by id on each call
        // rather than cached.
        return findViewById(R.id.hl_debug_system_debug_info_check_result);
    }
}
