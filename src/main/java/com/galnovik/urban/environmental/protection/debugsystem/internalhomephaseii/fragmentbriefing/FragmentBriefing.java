/*
 * Shows one paged, searchable list of briefings, either project briefings (type 1) or
 * operation-maintenance briefings (type 2), chosen by the argument set in getInstance. onRefresh
 * and onLoadMoreRequested set currentPage and call getListData with the search box text, and
 * getListData picks one of two request methods by type. Both request callbacks share currentPage,
 * the adapter, the swipe layout and the LoadManager. A page 1 result replaces the list or shows
 * the empty or failure view, and later pages append to it. onResume triggers a refresh, and
 * tapping a row opens the add or details screen depending on type and feedback state.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentbriefing;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.protection.debugsystem.briefingadd.BriefingAddActivity;
import com.galnovik.urban.environmental.protection.debugsystem.briefingdetails.BriefingDetailsActivity;
import com.galnovik.urban.environmental.protection.debugsystem.minebriefing.MineBriefingAdapter;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.lazfragment.LazyFragment;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FragmentBriefing extends LazyFragment implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        TextView.OnEditorActionListener {

    private RecyclerView mRecyclerView;

    private MineBriefingAdapter mAdapter;

    private EditText mEtSearchView;

    private SwipeRefreshLayout mSwipeRefreshView;

    /**
     * Swaps in the success, empty and failure views for first-page loads; it wraps the root
     * reached from the swipe layout, not the swipe layout itself.
     */
    private LoadManager loadManager;

    // 当前页码
    private int currentPage;

    // briefingType参数
    private int briefingType;
    // 调试部简报
    public static final int DEBUG_BRIEFING = 1;
    // 运维部简报
    public static final int OPERATION_MAINTENANCE_BRIEFING = 2;

    /**
     * Use this factory instead of the constructor, because initData reads BRIEFING_TYPE from the
     * arguments. A Bundle without that key gives 0, which getListData and onItemClick treat like a
     * non-project type.
     */
    public static FragmentBriefing getInstance(int briefingType) {
        FragmentBriefing briefing = new FragmentBriefing();
        Bundle bundle = new Bundle();
        bundle.putInt("BRIEFING_TYPE", briefingType);
        briefing.setArguments(bundle);
        return briefing;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_briefing;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view_briefing);
        mAdapter = new MineBriefingAdapter(true);
        // Binding gives the adapter the RecyclerView, where it manages its own load-more footer.
        mAdapter.bindToRecyclerView(mRecyclerView);

        mEtSearchView = findViewById(R.id.et_fragment_briefing_search);

        mSwipeRefreshView = findViewById(R.id.srl_fragment_briefing);
        loadManager = new LoadManager(mSwipeRefreshView.getRootView());
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter ask for the next page when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mEtSearchView.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        currentPage = 1;
        briefingType = getArguments().getInt("BRIEFING_TYPE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with whatever is in the search box at that moment.
        onRefresh();
    }

    private void getListData(String Query, String OrderBy, int Page) {
        // Only type 1 goes to the project list; every other value goes to the department list.
        if (briefingType == DEBUG_BRIEFING) {
            getProjectWeeklyList(Query, OrderBy, Page);
        } else {
            getDepartmentWeeklyList(Query, OrderBy, Page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because both request methods fill the adapter from ProjectWeeklyListBean
        // data.
        ProjectWeeklyListBean.DataBean dataBean =
                (ProjectWeeklyListBean.DataBean) adapter.getData().get(position);
        // A project briefing whose IsResss is exactly "0" opens the add screen for its id. Any
        // other value, including null or empty, opens the details screen, and so does every
        // operation-maintenance briefing.
        if (briefingType == DEBUG_BRIEFING) {
            if (!TextUtils.isEmpty(dataBean.getIsResss())) {
                if (dataBean.getIsResss().equals("0"))//说明未反馈
                {
                    BriefingAddActivity.startIntent(getContext(), true, dataBean.getId(), false);
                } else //已反馈
                {
                    // The second argument is true in both project branches and false in the
                    // operation-maintenance branch.
                    BriefingDetailsActivity.startIntent(getContext(),
                            briefingType == DEBUG_BRIEFING, false, dataBean.getId(),
                            dataBean.getOwnProjName(), dataBean.getRegHumName(),
                            dataBean.getRegDate());
                }
            } else {
                BriefingDetailsActivity.startIntent(getContext(),
                        briefingType == DEBUG_BRIEFING, false, dataBean.getId(),
                        dataBean.getOwnProjName(), dataBean.getRegHumName(), dataBean.getRegDate());
            }
        } else {
            BriefingDetailsActivity.startIntent(getContext(),
                    briefingType == DEBUG_BRIEFING, false, dataBean.getId(),
                    dataBean.getOwnProjName(), dataBean.getRegHumName(),
                    dataBean.getRegDate());
        }
    }

    /**
     * 项目简报列表
     *
     * @param Query   查询字段
     * @param OrderBy 排序
     * @param Page    页码
     */
    private void getProjectWeeklyList(String Query, String OrderBy, final int Page) {
        // Page is final, so each callback can compare the page it asked for with currentPage at
        // the time the response arrives.
        HttpManager.getProjectWeeklyList(Query, OrderBy, Page,
                new RequestCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
                    @Override
                    public void onRequestSucceed(ProjectWeeklyListBean data) {
                        // A response for a page other than currentPage is stale and is dropped.
                        if (Page != currentPage) {
                            // Example: load-more asks for page 3, then a pull-to-refresh sets
                            // currentPage to 1 before page 3 answers. That answer is dropped here
                            // so it cannot append to the fresh list.
                            return;
                        }
                        // A null or empty result shows the empty view on page 1. On later pages it
                        // ends load-more instead.
                        if (data.getData() == null || data.getData().size() == 0) {
                            if (currentPage == 1) {
                                loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                            } else {
                                // Passing true ends paging without showing the end-of-list footer.
                                mAdapter.loadMoreEnd(true);
                            }
                        } else {
                            if (currentPage == 1) {
                                loadManager.loadSuccess();
                                // setNewData replaces the whole list, dropping rows from an
                                // earlier search or earlier pages.
                                mAdapter.setNewData(data.getData());
                            } else {
                                mAdapter.addData(data.getData());
                                // loadMoreComplete re-arms the adapter so the next scroll to the
                                // end can request another page.
                                mAdapter.loadMoreComplete();
                            }
                        }

                        // Stops the refresh spinner whether the load came from a pull, a search or
                        // a resume.
                        if (mSwipeRefreshView.isRefreshing()) {
                            mSwipeRefreshView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onRequestFail(String errorMsg) {
                        // Stale failures are dropped like stale successes, so they neither roll
                        // back currentPage nor change the views.
                        if (Page != currentPage) {
                            return;
                        }
                        if (mSwipeRefreshView.isRefreshing()) {
                            mSwipeRefreshView.setRefreshing(false);
                        }

                        if (currentPage == 1) {
                            // The failure view's reload action starts again from page 1 through
                            // onRefresh.
                            loadManager.loadFail(new OnReloadListener() {
                                @Override
                                public void onReload() {
                                    onRefresh();
                                }
                            });
                        } else {
                            // 回退页码，重试时重新请求同一页
                            currentPage--;
                            // Example: page 3 fails and currentPage drops to 2, so the next
                            // onLoadMoreRequested asks for page 3 again.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 运维部简报列表
     *
     * @param Query   查询字段
     * @param OrderBy 排序
     * @param Page    页码
     */
    private void getDepartmentWeeklyList(String Query, String OrderBy, final int Page) {
        // Handled the same way as getProjectWeeklyList; only the endpoint differs, and both parse
        // the response as ProjectWeeklyListBean.
        HttpManager.getDepartmentWeeklyList(Query, OrderBy, Page,
                new RequestCallBack<ProjectWeeklyListBean>(ProjectWeeklyListBean.class) {
                    @Override
                    public void onRequestSucceed(ProjectWeeklyListBean data) {
                        if (Page != currentPage) {
                            return;
                        }
                        if (data.getData() == null || data.getData().size() == 0) {
                            if (currentPage == 1) {
                                loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                            } else {
                                mAdapter.loadMoreEnd(true);
                            }
                        } else {
                            if (currentPage == 1) {
                                loadManager.loadSuccess();
                                mAdapter.setNewData(data.getData());
                            } else {
                                mAdapter.addData(data.getData());
                                mAdapter.loadMoreComplete();
                            }
                        }

                        if (mSwipeRefreshView.isRefreshing()) {
                            mSwipeRefreshView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onRequestFail(String errorMsg) {
                        if (Page != currentPage) {
                            return;
                        }
                        if (mSwipeRefreshView.isRefreshing()) {
                            mSwipeRefreshView.setRefreshing(false);
                        }
                        if (currentPage == 1) {
                            loadManager.loadFail(new OnReloadListener() {
                                @Override
                                public void onReload() {
                                    onRefresh();
                                }
                            });
                        } else {
                            // 回退页码，重试时重新请求同一页
                            currentPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 first makes any later-page response still in flight stale, so the
        // Page check drops it.
        currentPage = 1;
        // OrderBy is null on every request made by this fragment.
        getListData(TextUtilsX.getText(mEtSearchView), null,
                currentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage moves forward before the request is sent; a failed request moves it back.
        currentPage++;
        getListData(TextUtilsX.getText(mEtSearchView), null,
                currentPage);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action refreshes the list. Returning false leaves the event to the
        // default handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onRefresh();
            KeyboardUtils.hideSoftInput(getView());
        }
        return false;
    }
}
