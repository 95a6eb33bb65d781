/*
 * Shows a summary header and a paged list of items in one screen, loaded through
 * FragmentToolsDebugHomeOperate, which reports back through the callback methods this fragment
 * implements. initView binds the views and the adapter, initListener registers the click,
 * load-more and refresh handlers, and initData creates the PageHelper and the operate object
 * before the first onRefresh, since every request uses both. A refresh resets the page and asks
 * for the header and the list together. A load-more advances the page and asks for the list only.
 * List results replace the rows on page 1 and append to them on later pages.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.home;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListHeadBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.DebugSystemToolsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info.ToolsDebugInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class FragmentToolsDebugHome extends BaseFragment<DebugSystemToolsActivity> implements StatusAction, FragmentToolsDebugHomeCallback,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, HintLayout.OnRetryListener {
    private PageHelper pageHelper;
    private FragmentToolsDebugHomeAdapter fragmentToolsDebugHomeAdapter;
    private FragmentToolsDebugHomeOperate fragmentToolsDebugHomeOperate;
    private TextView mTvToolsDebugHomeStatistics;
    private TextView mTvToolsDebugHomeCurrentUs;
    private TextView mTvToolsDebugHomeScheduling;
    private RecyclerView mRcvToolsDebugHome;
    private HintLayout mHlToolsDebugHome;
    private SwipeRefreshLayout mSrlToolsDebugHome;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools_debug_home;
    }

    @Override
    protected void initView() {
        mTvToolsDebugHomeStatistics = findViewById(R.id.tv_tools_debug_home_statistics);
        mTvToolsDebugHomeCurrentUs = findViewById(R.id.tv_tools_debug_home_current_us);
        mTvToolsDebugHomeScheduling = findViewById(R.id.tv_tools_debug_home_scheduling);
        mRcvToolsDebugHome = findViewById(R.id.rcv_tools_debug_home);
        mRcvToolsDebugHome.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        fragmentToolsDebugHomeAdapter = new FragmentToolsDebugHomeAdapter();
        // Binding the adapter to the RecyclerView lets the load-more listener registered in
        // initListener work against this same list.
        fragmentToolsDebugHomeAdapter.bindToRecyclerView(mRcvToolsDebugHome);
        mHlToolsDebugHome = findViewById(R.id.hl_tools_debug_home);
        mSrlToolsDebugHome = findViewById(R.id.srl_tools_debug_home);
    }

    @Override
    protected void initListener() {
        fragmentToolsDebugHomeAdapter.setOnItemClickListener(this);
        // Load-more is tied to the same RecyclerView the adapter was bound to in initView, so
        // initView must run first.
        fragmentToolsDebugHomeAdapter.setOnLoadMoreListener(this,mRcvToolsDebugHome);
        mSrlToolsDebugHome.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        pageHelper= new PageHelper();
        fragmentToolsDebugHomeOperate=new FragmentToolsDebugHomeOperate(this);
        // Loading is shown first, and it stays until a result calls showComplete, showEmpty or
        // showError.
        showLoading();
        onRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugToolListContentBean.DataBean dataBean = fragmentToolsDebugHomeAdapter.getItem(position);
        Bundle bundle=new Bundle();
        // The receiving activity must read these exact keys to get the id and name of the tapped
        // row.
        bundle.putString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_ID",dataBean.getId());
        bundle.putString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_NAME",dataBean.getName());
        startActivity(ToolsDebugInfoActivity.class,bundle);
    }

    @Override
    public void onResultToolsDebugHomeTopDataSuccess(DebugToolListHeadBean debugToolListHeadBean) {
        // Only the first element of the header data is used, and a null or empty response leaves
        // all three text views as they were.
        if (debugToolListHeadBean!=null&&debugToolListHeadBean.getData()!=null&&debugToolListHeadBean.getData().size()!=0){
            if (debugToolListHeadBean.getData().get(0)!=null){
                DebugToolListHeadBean.DataBean dataBean=debugToolListHeadBean.getData().get(0);
                int zs = dataBean.getZs();
                int lbc = dataBean.getLbc();
                int syz = dataBean.getSyz();
                int whz = dataBean.getWhz();
                int xz = dataBean.getXz();
                int dqsyl = dataBean.getDqsyl();
                int jsypql = dataBean.getJsypql();
                // Each of the five counts sits in its own font tag with its own color, and the
                // fixed text between them is kept as written.
                Spanned html = Html.fromHtml("共 <font color='#333333'>" + zs + "</font> 台，共 <font color='#666666'>" + lbc + "</font> 大类，使用中 <font color='#2C8CF0'>" + syz + "</font> 台，维护中 <font color='#F97E2C'>" + whz + "</font> 台，闲置 <font color='#00B42D'>" + xz + "</font> 台", Html.FROM_HTML_MODE_COMPACT);
                TextUtilsX.setText(mTvToolsDebugHomeStatistics,html);
                // The text is the value followed by a percent sign, and the bare number is given
                // as the part to match. For dqsyl = 85 the text is "85%" and the match is "85".
                TextUtilsX.setText(mTvToolsDebugHomeCurrentUs, StringUtils.matcherSearchTextSize(24,dqsyl+"%",String.valueOf(dqsyl)));
                TextUtilsX.setText(mTvToolsDebugHomeScheduling, StringUtils.matcherSearchTextSize(24,jsypql+"%",String.valueOf(jsypql)));
            }
        }
    }

    @Override
    public void onResultToolsDebugHomeTopDataFail(String msg) {
        // Any header failure puts the whole hint layout into the error state with this fragment as
        // the retry listener, even if the list itself loaded.
        showError(this);
    }

    @Override
    public void onResultToolsDebugHomeDataListSuccess(DebugToolListContentBean debugToolListContentBean) {
        // Pull-to-refresh is re-enabled here because onLoadMoreRequested turns it off while a page
        // is in flight.
        mSrlToolsDebugHome.setEnabled(true);
        if (mSrlToolsDebugHome.isRefreshing()){
            mSrlToolsDebugHome.setRefreshing(false);
        }
        if (debugToolListContentBean!=null&&debugToolListContentBean.getData()!=null&&debugToolListContentBean.getData().size()!=0){
            // On page 1 the rows are replaced and the hint layout is cleared. On later pages the
            // rows are appended and the load-more footer is finished.
            if (pageHelper.getPage()==1){
                showComplete();
                fragmentToolsDebugHomeAdapter.setNewData(debugToolListContentBean.getData());
            }else {
                fragmentToolsDebugHomeAdapter.addData(debugToolListContentBean.getData());
                fragmentToolsDebugHomeAdapter.loadMoreComplete();
            }
        }else {
            // An empty first page shows the empty state. An empty later page means there is
            // nothing more, so load-more is ended.
            if (pageHelper.getPage()==1){
                showEmpty();
            }else {
                fragmentToolsDebugHomeAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onResultToolsDebugHomeDataListFail(String msg) {
        mSrlToolsDebugHome.setEnabled(true);
        if (mSrlToolsDebugHome.isRefreshing()){
            mSrlToolsDebugHome.setRefreshing(false);
        }
        // A first-page failure shows the error state with retry. On a later page, last() undoes
        // the advance made in onLoadMoreRequested. For example, if page 3 fails the helper goes
        // back to 2, and the next load-more asks for 3 again.
        if (pageHelper.getPage()==1){
            showError(this);
        }else {
            fragmentToolsDebugHomeAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // The loading, empty, error and complete states used throughout this fragment are drawn in
        // this layout.
        return mHlToolsDebugHome;
    }



    @Override
    public void onRefresh() {
        // The page is reset before either request so that the list request and the page-1 checks
        // in the list callbacks agree. The two requests report back independently and may finish
        // in either order.
        pageHelper.reset();
        fragmentToolsDebugHomeOperate.getToolsDebugHomeTopData();
        fragmentToolsDebugHomeOperate.getToolsDebugHomeDataList(pageHelper.getPage());
    }

    /**
     * Advance first so the request asks for the next page. A failure undoes this through last().
     * Pull-to-refresh stays off until this page's result arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        mSrlToolsDebugHome.setEnabled(false);
        pageHelper.next();
        fragmentToolsDebugHomeOperate.getToolsDebugHomeDataList(pageHelper.getPage());
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry repeats the full first load: the loading state is shown, then the header and the
        // first page are requested again.
        showLoading();
        onRefresh();
    }
}
