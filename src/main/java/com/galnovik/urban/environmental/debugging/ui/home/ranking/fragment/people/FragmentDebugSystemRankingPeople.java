/*
 * Shows a paged, pull-to-refresh list of ranked people, which can be filtered by project, and
 * opens a person's detail screen on tap. On the first onResume it creates the PageHelper and the
 * operate object, then requests the project list and page one. Results come back through the
 * callback methods. A page-one result replaces the list or shows the empty or error state. A later
 * page appends rows, ends loading more, or fails. Picking a project, pull-to-refresh and the retry
 * button all reset to page one through onRefresh, and load-more advances the page.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.RankingPeople;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.DebugSystemRankingActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details.TravelScheduleDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class FragmentDebugSystemRankingPeople extends BaseFragment<DebugSystemRankingActivity> implements FragmentDebugSystemRankingPeopleCallback, BaseQuickAdapter.OnItemClickListener, StatusAction, View.OnClickListener, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener {

    private RelativeLayout mRlDebugSystemRankingPeopleSortBg;
    private TextView mTvDebugSystemRankingPeopleProjectScreen;//项目
    private TextView mTvDebugSystemRankingPeopleCount;//总数
    private RecyclerView mRcvDebugSystemRankingPeople;
    private SwipeRefreshLayout mSrlDebugSystemRankingPeople;

    /**
     * Bound to the RecyclerView in initView; its rows are the inner data list of the first element
     * of each response.
     */
    private FragmentDebugSystemRankingPeopleAdapter fragmentDebugSystemRankingPeopleAdapter;
    /**
     * 接口管理类
     */
    private FragmentDebugSystemRankingPeopleOperate fragmentDebugSystemRankingPeopleOperate;
    /**
     * 分页 用于对后台接口进行加载
     */
    private PageHelper pageHelper;
    //当前项目id
    private String currentProjectId;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;

    /**
     * Passed to the project filter popup as its anchor view.
     */
    private View mViewDebugSystemRankingPeople;//黑色背景

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_ranking_people;
    }

    @Override
    protected void initView() {
        mRlDebugSystemRankingPeopleSortBg = findViewById(R.id.rl_debug_system_ranking_people_sort_bg);
        mTvDebugSystemRankingPeopleProjectScreen = findViewById(R.id.tv_debug_system_ranking_people_project_screen);
        mTvDebugSystemRankingPeopleCount = findViewById(R.id.tv_debug_system_ranking_people_count);

        mRcvDebugSystemRankingPeople = findViewById(R.id.rcv_debug_system_ranking_people);
        mRcvDebugSystemRankingPeople.setLayoutManager(new LinearLayoutManager(getActivity()));

        mTvDebugSystemRankingPeopleProjectScreen.setOnClickListener(this);
        //下拉刷新
        mSrlDebugSystemRankingPeople = findViewById(R.id.srl_debug_system_ranking_people);
        fragmentDebugSystemRankingPeopleAdapter = new FragmentDebugSystemRankingPeopleAdapter(getActivity());
        // Binding the adapter to the list here lets initListener register load-more against the
        // same RecyclerView.
        fragmentDebugSystemRankingPeopleAdapter.bindToRecyclerView(mRcvDebugSystemRankingPeople);
        //黑色背景
        mViewDebugSystemRankingPeople = findViewById(R.id.view_debug_system_ranking_people);



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        fragmentDebugSystemRankingPeopleAdapter.setOnItemClickListener(this);
        //上拉加载更多
        fragmentDebugSystemRankingPeopleAdapter.setOnLoadMoreListener(this, mRcvDebugSystemRankingPeople);
        mSrlDebugSystemRankingPeople.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null pageHelper marks the first visit, so the setup and the first requests run once
        // per fragment instance, and later resumes keep the loaded list. onClick, onRefresh and
        // onLoadMoreRequested use pageHelper and the operate object, so they depend on this block
        // having run.
        if (pageHelper == null) {
            pageHelper = new PageHelper();
            fragmentDebugSystemRankingPeopleOperate = new FragmentDebugSystemRankingPeopleOperate(this);
            showLoading();
            // The project list is fetched now so that the filter popup has entries when the user
            // first opens it.
            fragmentDebugSystemRankingPeopleOperate.getProjectList();
            // currentProjectId is still null here, which matches the "全部项目" filter entry, whose
            // tag is null.
            fragmentDebugSystemRankingPeopleOperate.getRankingPeopleList(pageHelper.getPage(), currentProjectId, startTime, endTime);
        }


    }

    /**
     * 顶部筛选点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        //显示项目筛选弹窗
        fragmentDebugSystemRankingPeopleOperate.showProjectScreenPop(getActivity(), mViewDebugSystemRankingPeople, mTvDebugSystemRankingPeopleProjectScreen);
    }

    /**
     * item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row opens the detail screen only when its regHumId is non-empty. That id is passed
        // under the key "admin_id".
        RankingPeople.DataBean.DataBeanX item = fragmentDebugSystemRankingPeopleAdapter.getItem(position);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(item.getRegHumId())) {
            bundle.putString("admin_id", item.getRegHumId());
            startActivity(TravelScheduleDetailsActivity.class, bundle);
        }
    }

    /**
     * 获取人员排行榜列表数据成功
     *
     * @param rankingPeople
     */
    @Override
    public void onResultRankingPeopleDataSuccess(RankingPeople rankingPeople) {
        // The answer can arrive after the user has left the ranking screen.
        if (!isAdded()) {
            return;
        }
        // This stops the pull-to-refresh spinner when the answer belongs to a refresh.
        if (mSrlDebugSystemRankingPeople.isRefreshing()) {
            mSrlDebugSystemRankingPeople.setRefreshing(false);
        }
        // A null response, an empty outer list, a null or empty inner list of the first element:
        // each of these counts as no rows.
        if (rankingPeople == null || rankingPeople.getData() == null || rankingPeople.getData().size() == 0 || rankingPeople.getData().get(0).getData() == null || rankingPeople.getData().get(0).getData().size() == 0) {
            // On page one, no rows means the list is empty and the total shows 0. On a later page,
            // it means the end of the list has been reached.
            if (pageHelper.getPage() == 1) {
                showEmpty();
                String strTotal = String.format(getResources().getString(R.string.debug_system_prodebug_home_total), 0);
                TextUtilsX.setText(mTvDebugSystemRankingPeopleCount, StringUtils.matcherSearchText(Color.BLACK, strTotal, String.valueOf(0)));
            } else {
                fragmentDebugSystemRankingPeopleAdapter.loadMoreEnd();
            }
            return;
        }
        // Only the first element of the response is read. Its zcount gives the total and its data
        // list gives the rows.
        RankingPeople.DataBean dataBean = rankingPeople.getData().get(0);
        //渲染总数数据
        String strTotal = String.format(getResources().getString(R.string.debug_system_prodebug_home_total), dataBean.getZcount());
        //如果是第一页的话，说明数据刷新了
        if (pageHelper.getPage() == 1) {
            // Page one replaces the whole list with setNewData. Later pages append with addData,
            // and loadMoreComplete then lets the adapter request the following page.
            showComplete();
            fragmentDebugSystemRankingPeopleAdapter.setNewData(dataBean.getData());
        } else {
            fragmentDebugSystemRankingPeopleAdapter.addData(dataBean.getData());
            fragmentDebugSystemRankingPeopleAdapter.loadMoreComplete();
        }
        // The total count is found inside the formatted text and drawn in black. For a zcount of
        // 12, the "12" within the string is colored.
        TextUtilsX.setText(mTvDebugSystemRankingPeopleCount, StringUtils.matcherSearchText(Color.BLACK, strTotal, String.valueOf(dataBean.getZcount())));
    }

    /**
     * 获取人员排行榜列表数据失败
     *
     * @param msg
     */
    @Override
    public void onResultRankingPeopleDataFail(String msg) {
        if (!isAdded()) {
            return;
        }
        if (mSrlDebugSystemRankingPeople.isRefreshing()) {
            mSrlDebugSystemRankingPeople.setRefreshing(false);
        }
        // On page one the full error view is shown with this fragment as the retry listener. On a
        // later page only the load-more footer fails, and pageHelper.last() is paired with the
        // next() call from onLoadMoreRequested.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            fragmentDebugSystemRankingPeopleAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    /**
     * 项目筛选结果
     *
     * @param currentProjectId
     */
    @Override
    public void onResultProjectFilter(String currentProjectId) {
        // The chosen project id is stored before onRefresh so that the page-one request uses it. A
        // null id comes from the "全部项目" entry.
        this.currentProjectId = currentProjectId;
        showLoading();
        onRefresh();
    }

    /**
     * 获取提示控件接口方法
     *
     * @return
     */
    @Override
    public HintLayout getHintLayout() {
        // Supplies the hint view of this fragment for the loading, empty, error and complete
        // states.
        return findViewById(R.id.hl_debug_system_ranking_people);
    }

    /**
     * 重新加载 相关事件
     *
     * @param layout
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry shows the loading state and reloads from page one.
        showLoading();
        onRefresh();
    }

    /**
     * 下拉监听
     */
    @Override
    public void onRefresh() {
        // The reset comes first, so the response is handled as page one and replaces the current
        // rows.
        pageHelper.reset();
        fragmentDebugSystemRankingPeopleOperate.getRankingPeopleList(pageHelper.getPage(), currentProjectId, startTime, endTime);
    }

    /**
     * 上拉加载监听
     */
    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request, so the request asks for the next page with
        // the same filter.
        pageHelper.next();
        fragmentDebugSystemRankingPeopleOperate.getRankingPeopleList(pageHelper.getPage(), currentProjectId, startTime, endTime);
    }
}
