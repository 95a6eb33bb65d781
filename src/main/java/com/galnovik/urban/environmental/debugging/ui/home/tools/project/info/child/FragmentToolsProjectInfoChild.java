/*
 * Shows one paged list of schedule-detail items for a project, filtered by one of four type codes,
 * with pull-to-refresh, load-more and a hint layout for loading, empty and error states. The type
 * and project id come from the fragment arguments. initData creates the page counter and the
 * request helper, and that helper reports back through the two result methods here. Those methods
 * check the current page: page 1 replaces the list and switches hint states, while later pages
 * append rows and settle the load-more footer. Tapping a row's button opens the mail screen, and a
 * RESULT_OK return reloads the list.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedDetailsByResourceSchedIdBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.ToolsProjectInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.mail.ToolsProjectMailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.view.HintLayout;

public class FragmentToolsProjectInfoChild extends BaseFragment<ToolsProjectInfoActivity> implements FragmentToolsProjectInfoChildCallback,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, StatusAction, HintLayout.OnRetryListener {

    private RecyclerView mRcvToolsProjectInfoChild;
    private HintLayout mHlToolsProjectInfoChild;
    private SwipeRefreshLayout mSrlToolsProjectInfoChild;
    private FragmentToolsProjectInfoChildAdapter fragmentToolsProjectInfoChildAdapter;

    private PageHelper pageHelper;

    private FragmentToolsProjectInfoChildOperate fragmentToolsProjectInfoChildOperate;

    private int toolsIssueType;
    private String itemId;

    /**
     * The system uses this no-argument constructor when it recreates the fragment, and the
     * restored arguments then supply the type and id.
     */
    public FragmentToolsProjectInfoChild() {
    }

    /**
     * The values go into the arguments, so a fragment the system recreates reads them again in
     * initView.
     */
    public FragmentToolsProjectInfoChild(final int toolsIssueType, final String itemId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("TOOLS_ISSUE_TYPE", toolsIssueType);
        bundle.putString("PROJECT_RESOURCE_ITEM_ID", itemId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_tools_project_info;
    }

    @Override
    protected void initView() {
        toolsIssueType = getInt("TOOLS_ISSUE_TYPE");
        itemId = getString("PROJECT_RESOURCE_ITEM_ID");
        mRcvToolsProjectInfoChild = findViewById(R.id.rcv_tools_project_info_child);
        mRcvToolsProjectInfoChild.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter gets the same type code, so the flag it displays matches the flag used when
        // a row is clicked.
        fragmentToolsProjectInfoChildAdapter = new FragmentToolsProjectInfoChildAdapter(toolsIssueType);
        fragmentToolsProjectInfoChildAdapter.bindToRecyclerView(mRcvToolsProjectInfoChild);
        mHlToolsProjectInfoChild = findViewById(R.id.hl_tools_project_info_child);
        mSrlToolsProjectInfoChild = findViewById(R.id.srl_tools_project_info_child);
    }

    @Override
    protected void initListener() {
        fragmentToolsProjectInfoChildAdapter.setOnItemChildClickListener(this);
        fragmentToolsProjectInfoChildAdapter.setOnLoadMoreListener(this, mRcvToolsProjectInfoChild);
        mSrlToolsProjectInfoChild.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        pageHelper = new PageHelper();
        fragmentToolsProjectInfoChildOperate = new FragmentToolsProjectInfoChildOperate(this);
        // The loading hint is shown before the first refresh and stays until the first page either
        // succeeds or fails.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final ResourceSchedDetailsByResourceSchedIdBean.DataBean item = fragmentToolsProjectInfoChildAdapter.getItem(position);

        final Bundle bundle = new Bundle();
        bundle.putString("TOOLS_PROJECT_INFO_CHILD_ITEM_ID", item.getId());
        bundle.putInt("TOOLS_PROJECT_INFO_CHILD_TYPE", toolsIssueType);
        // The look-detail flag is true when the same flag the adapter displays (end for issue
        // lists, receive for receive lists) equals 1.
        switch (toolsIssueType) {
            case ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE:
            case ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE:
                bundle.putBoolean("TOOLS_PROJECT_INFO_CHILD_LOOK_DETAIL", (item.getIsEnd() == 1));
                break;
            case ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE:
            case ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE:
                bundle.putBoolean("TOOLS_PROJECT_INFO_CHILD_LOOK_DETAIL", (item.getIsReceive() == 1));
                break;
        }
        Intent intent = new Intent(getContext(), ToolsProjectMailActivity.class);
        intent.putExtras(bundle);
        // Any RESULT_OK return reloads from the first page and drops the pages loaded so far,
        // while other results leave the list as it is.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The counter resets before the request because the result handlers treat a current page
        // of 1 as a fresh load.
        pageHelper.reset();
        fragmentToolsProjectInfoChildOperate.getToolsProjectInfoChildData(itemId, toolsIssueType, pageHelper.getPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request, and a failed load-more steps it back in the
        // fail handler.
        pageHelper.next();
        fragmentToolsProjectInfoChildOperate.getToolsProjectInfoChildData(itemId, toolsIssueType, pageHelper.getPage());
    }

    @Override
    public void onResultToolsProjectInfoChildDataSuccess(ResourceSchedDetailsByResourceSchedIdBean resourceSchedDetailsByResourceSchedIdBean) {
        // The spinner is cleared whatever started the request: a swipe, the first load or a
        // load-more.
        if (mSrlToolsProjectInfoChild.isRefreshing()) {
            mSrlToolsProjectInfoChild.setRefreshing(false);
        }

        if (resourceSchedDetailsByResourceSchedIdBean != null && resourceSchedDetailsByResourceSchedIdBean.getData() != null && resourceSchedDetailsByResourceSchedIdBean.getData().size() != 0) {
            // Page 1 hides the hint layout and replaces the rows, while later pages append rows
            // and release the footer for the next load-more.
            if (pageHelper.getPage() == 1) {
                showComplete();
                fragmentToolsProjectInfoChildAdapter.setNewData(resourceSchedDetailsByResourceSchedIdBean.getData());
            } else {
                fragmentToolsProjectInfoChildAdapter.addData(resourceSchedDetailsByResourceSchedIdBean.getData());
                fragmentToolsProjectInfoChildAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page shows the empty hint, and an empty later page ends load-more so
            // the adapter stops asking for more.
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                fragmentToolsProjectInfoChildAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultToolsProjectInfoChildDataFail(String errorMessage) {
        if (mSrlToolsProjectInfoChild.isRefreshing()) {
            mSrlToolsProjectInfoChild.setRefreshing(false);
        }
        // A failed first page shows the error hint with this fragment as the retry listener.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentToolsProjectInfoChildAdapter.loadMoreFail();
            // Steps the counter back so the footer retry asks for the page that failed: if page 3
            // fails, the counter returns to 2 and the next load-more moves it to 3 again.
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlToolsProjectInfoChild;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry follows the same order as the first load, showing the loading hint and then
        // starting again from the first page.
        showLoading();
        onRefresh();
    }
}
