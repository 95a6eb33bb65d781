/*
 * Shows a paged list of tool projects with pull-to-refresh, load-more paging, and loading, empty,
 * error and content states. The base fragment's hooks build the views, wire the listeners, then
 * create the PageHelper and FragmentToolsProjectOperate before the first refresh; onRefresh needs
 * both of those objects, so this order matters. Each request goes through
 * FragmentToolsProjectOperate and comes back through the two callback methods. Those methods use
 * pageHelper.getPage() to decide whether the result replaces the list or extends it. Tapping a row
 * opens the project detail screen, and the add button opens the add screen and reloads the list
 * when it returns.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByPageBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.DebugSystemToolsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.add.ToolsProjectAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.ToolsProjectInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * 工器具-项目
 */
public class FragmentToolsProjectHome extends BaseFragment<DebugSystemToolsActivity> implements View.OnClickListener,
        FragmentToolsProjectCallback, StatusAction, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, HintLayout.OnRetryListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 新增计划按钮
     */
    private ImageView mIvToolsProjectHomeAdd;

    /**
     * 项目列表数据源
     */
    private RecyclerView mRcvToolsProjectHome;

    /**
     * 项目列表数据源
     */
    private FragmentToolsProjectHomeAdapter fragmentToolsProjectHomeAdapter;

    /**
     * 分页 上一页 下一页
     */
    private PageHelper pageHelper;

    /**
     * 项目列表数据解析工具类
     */
    private FragmentToolsProjectOperate fragmentToolsProjectOperate;


    /**
     * 多种切页状态
     * 内容
     * 异常
     * 空
     */
    private HintLayout mHlToolsProjectHome;

    /**
     * 刷新布局
     */
    private SwipeRefreshLayout mSrlToolsProjectHome;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_tools_project_home;
    }

    @Override
    protected void initView() {

        //项目列表数据源
        mRcvToolsProjectHome = findViewById(R.id.rcv_tools_project_home);
        // Without a layout manager the RecyclerView lays out no rows, so it is set before the
        // adapter is bound.
        mRcvToolsProjectHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        //新增计划按钮
        mIvToolsProjectHomeAdd = findViewById(R.id.iv_tools_project_home_add);
        //项目列表数据源
        fragmentToolsProjectHomeAdapter = new FragmentToolsProjectHomeAdapter();
        // Sets this adapter on the list; initListener later hands the same RecyclerView to
        // setOnLoadMoreListener, so both must refer to this view.
        fragmentToolsProjectHomeAdapter.bindToRecyclerView(mRcvToolsProjectHome);
        //多种切页状态
        mHlToolsProjectHome = findViewById(R.id.hl_tools_project_home);
        //刷新布局
        mSrlToolsProjectHome = findViewById(R.id.srl_tools_project_home);
    }

    /**
     * Reads fields assigned in initView, so it must run after initView or these calls would hit
     * null views.
     */
    @Override
    protected void initListener() {

        //项目列表数据源监听
        mRcvToolsProjectHome.addOnScrollListener(new RecycleViewOnScrollListener(getContext(), mIvToolsProjectHomeAdd));
        //刷新布局监听
        mSrlToolsProjectHome.setOnRefreshListener(this);
        //项目列表数据源监听
        fragmentToolsProjectHomeAdapter.setOnItemClickListener(this);
        //项目列表数据源监听
        fragmentToolsProjectHomeAdapter.setOnLoadMoreListener(this, mRcvToolsProjectHome);
        //新增计划按钮监听
        mIvToolsProjectHomeAdd.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        //分页 上一页 下一页
        pageHelper = new PageHelper();
        //项目列表数据解析工具类
        fragmentToolsProjectOperate = new FragmentToolsProjectOperate(this);
        //切页为加载中
        showLoading();
        //调用刷新接口初始化数据
        onRefresh();
    }

    /**
     * 新增项目点击事件
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        //打开新增项目界面
        startActivityForResult(ToolsProjectAddActivity.class, (resultCode, data) -> {
            //切页为加载中
            showLoading();
            //调用刷新接口初始化数据
            onRefresh();
        });
    }

    /**
     * 获取项目列表数据成功
     *
     * @param resourceSchedByPageBean 返回结果
     */
    @Override
    public void onResultToolsProjectListSuccess(ResourceSchedByPageBean resourceSchedByPageBean) {

        // Turns pull-to-refresh back on after onLoadMoreRequested turned it off, and stops the
        // spinner if a pull started this request.
        mSrlToolsProjectHome.setEnabled(true);
        if (mSrlToolsProjectHome.isRefreshing()) {
            mSrlToolsProjectHome.setRefreshing(false);
        }

        // A null bean, a null list and an empty list all count as "no data". On page 1 this shows
        // the empty state. On a later page it calls loadMoreEnd so the adapter stops asking for
        // pages, and the page counter is left where it is.
        if (resourceSchedByPageBean == null || resourceSchedByPageBean.getData() == null || resourceSchedByPageBean.getData().size() == 0) {
            if (pageHelper.getPage() == 1) {
                showEmpty();
            } else {
                fragmentToolsProjectHomeAdapter.loadMoreEnd();
            }

        } else {

            // On page 1 the list is replaced, which drops rows from earlier pages after a refresh,
            // and the hint layout switches to content. On later pages the rows are appended and
            // the load-more footer is cleared so the next page can be requested.
            if (pageHelper.getPage() == 1) {

                showComplete();
                fragmentToolsProjectHomeAdapter.setNewData(resourceSchedByPageBean.getData());

            } else {

                fragmentToolsProjectHomeAdapter.addData(resourceSchedByPageBean.getData());
                fragmentToolsProjectHomeAdapter.loadMoreComplete();
            }
        }

    }

    /**
     * 获取项目列表数据失败
     *
     * @param strErrorMessage 返回的错误信息
     */
    @Override
    public void onResultToolsProjectListFail(String strErrorMessage) {

        // Same reset of the refresh control as in the success path, so a failed load-more does not
        // leave pull-to-refresh disabled.
        mSrlToolsProjectHome.setEnabled(true);
        if (mSrlToolsProjectHome.isRefreshing()) {
            mSrlToolsProjectHome.setRefreshing(false);
        }

        // A page 1 failure shows the error state with this fragment as the retry listener, which
        // leads to onHintLayoutRetryClick. A later-page failure marks load-more as failed and
        // steps the counter back. For example, page 2 fails, last() returns the counter to 1, and
        // the next load-more moves it to 2 again, so the same page is retried.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentToolsProjectHomeAdapter.loadMoreFail();
            pageHelper.last();
        }
    }


    /**
     * Supplies the HintLayout that this fragment's StatusAction state calls work with; this view
     * holds the loading, empty, error and content states.
     */
    @Override
    public HintLayout getHintLayout() {
        return mHlToolsProjectHome;
    }

    /**
     * 刷新接口 清空页数 重新加载
     */
    @Override
    public void onRefresh() {
        // The counter is reset before the request is sent, so the result is handled as page 1 and
        // replaces the list instead of adding to it.
        pageHelper.reset();
        fragmentToolsProjectOperate.getToolsProjectList(pageHelper.getPage());
    }

    /**
     * 异常后点击重新加载 展示 加载中 刷新接口 清空页数 重新加载
     *
     * @param layout HintLayout
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // The error state is on screen at this point, so loading is shown first, and then the list
        // reloads from page 1.
        showLoading();
        onRefresh();
    }

    /**
     * 加载更多接口 加页数 重新加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent. If the request fails,
        // onResultToolsProjectListFail undoes this with last(). Pull-to-refresh stays off until
        // this page's result arrives.
        mSrlToolsProjectHome.setEnabled(false);
        pageHelper.next();
        fragmentToolsProjectOperate.getToolsProjectList(pageHelper.getPage());
    }

    /**
     * 项目列表条目点击 打开项目详情
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The row's id and project name are passed as string extras; any screen that reads them
        // must use these exact key strings.
        ResourceSchedByPageBean.DataBean dataBean = fragmentToolsProjectHomeAdapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putString("PROJECT_RESOURCE_ITEM_ID", dataBean.getId());
        bundle.putString("PROJECT_RESOURCE_ITEM_NAME", dataBean.getProjName());
        startActivity(ToolsProjectInfoActivity.class, bundle);
    }
}
