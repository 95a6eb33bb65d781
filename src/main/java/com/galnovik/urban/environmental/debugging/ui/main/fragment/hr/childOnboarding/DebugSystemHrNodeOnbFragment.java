/*
 * Shows a paged onboarding list with pull-to-refresh, an empty or error state, and load-more at
 * the list's end. The first load, a swipe refresh and a retry all reset pageHelper and ask
 * DebugSystemHomeHrOnbOperate for a page. Load-more advances pageHelper and asks for the next
 * page. Both kinds of reply come back through the callback methods, which read the same page
 * counter. Page 1 replaces the list or fills the hint layout, and any later page appends rows or
 * updates the load-more footer.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childOnboarding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeOnboardingBean;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemHrNodeOnbFragment extends BaseFragment<DebugSystemHomeActivity>
        implements BaseQuickAdapter.OnItemClickListener, StatusAction,
        HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, DebugSystemHomeHrOnbCallback, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shared page counter. Requests advance or reset it, and replies read it to tell a first-page
     * reply from a load-more reply.
     */
    private PageHelper pageHelper;
    /**
     * Sent as the page size with every request, the first page and later pages alike.
     */
    private int MAX_PAGE_SIZE = 20;
    private RecyclerView mRcvHomeDebugChild;
    private DebugSystemHrOnbAdapter debugSystemHomeOnbAdapter;
    private HintLayout mHlDebugSystemHomeNode;
    private SwipeRefreshLayout mSrlDebugSystemHomeNode;
    private DebugSystemHomeHrOnbOperate debugSystemHomeHrOnbOperate;
    private LoadingDialog.Builder loadingDialog;
    private TextView mCountView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_hr_system_home_child_onb;
    }

    @Override
    protected void initView() {
        mRcvHomeDebugChild = findViewById(R.id.rcv_home_debug_child);
        debugSystemHomeOnbAdapter = new DebugSystemHrOnbAdapter();
        debugSystemHomeOnbAdapter.bindToRecyclerView(mRcvHomeDebugChild);
        mHlDebugSystemHomeNode = findViewById(R.id.hl_debug_system_home_node);
        mSrlDebugSystemHomeNode = findViewById(R.id.srl_debug_system_home_node);
        mCountView = findViewById(R.id.tv_debug_system_people_home_total_count);
    }

    @Override
    protected void initListener() {
        mSrlDebugSystemHomeNode.setOnRefreshListener(this);
        debugSystemHomeOnbAdapter.setOnLoadMoreListener(this, mRcvHomeDebugChild);
    }

    @Override
    protected void initData() {
        // pageHelper and the operate object must exist before onRefresh runs below, because
        // onRefresh uses both.
        pageHelper = new PageHelper();
        debugSystemHomeHrOnbOperate = new DebugSystemHomeHrOnbOperate(this);
        loadingDialog = new LoadingDialog.Builder(getContext());

        showLoading();
        onRefresh();
    }

    @Override
    public void onResultNodeSuccess(DebugSystemHrHomeOnboardingBean debugSystemHrHomeNodeBean) {

        // A reply can arrive after the host activity is gone or finishing, and then the views are
        // left alone.
        if (getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            if (mSrlDebugSystemHomeNode.isRefreshing()) {
                mSrlDebugSystemHomeNode.setRefreshing(false);
            }
            // Turns swipe refresh back on after onLoadMoreRequested turned it off, on both the
            // data path and the empty path.
            mSrlDebugSystemHomeNode.setEnabled(true);
            // A null bean, data, list or an empty list all count as "no rows", whichever level is
            // missing.
            if (debugSystemHrHomeNodeBean != null && debugSystemHrHomeNodeBean.getData() != null && debugSystemHrHomeNodeBean.getData().getList() != null &&
                    debugSystemHrHomeNodeBean.getData().getList().size() != 0) {
                Spanned from = Html.fromHtml("共 <font color='#666666'>" + debugSystemHrHomeNodeBean.getData().getCount() + "</font> 个人", Html.FROM_HTML_MODE_COMPACT);
                TextUtilsX.setText(mCountView, from);
                // Page 1 comes from a refresh, so its rows replace the old list. Any later page
                // appends its rows and closes the footer's loading state.
                if (pageHelper.getPage() == 1) {
                    showComplete();
                    debugSystemHomeOnbAdapter.setNewData(debugSystemHrHomeNodeBean.getData().getList());
                } else {
                    debugSystemHomeOnbAdapter.addData(debugSystemHrHomeNodeBean.getData().getList());
                    debugSystemHomeOnbAdapter.loadMoreComplete();
                }
            } else {
                // No rows on page 1 means nothing to show, so the count label reads 0 and the
                // empty state appears. No rows on a later page means the end was reached, so
                // load-more stops.
                if (pageHelper.getPage() == 1) {
                    Spanned from = Html.fromHtml("共 <font color='#666666'>0</font> 条", Html.FROM_HTML_MODE_COMPACT);
                    TextUtilsX.setText(mCountView, from);
                    showEmpty();
                } else {
                    debugSystemHomeOnbAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onResultNodeFail(String errorMessage) {
        if (getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            if (mSrlDebugSystemHomeNode.isRefreshing()) {
                mSrlDebugSystemHomeNode.setRefreshing(false);
            }
            mSrlDebugSystemHomeNode.setEnabled(true);
            // A first-page failure is shown in the hint layout with this fragment as the retry
            // listener. A later-page failure only marks the footer as failed.
            if (pageHelper.getPage() == 1) {
                showErrorString(this, errorMessage);
            } else {
                debugSystemHomeOnbAdapter.loadMoreFail();
                // Undoes the next() from onLoadMoreRequested, so the retried load-more asks for
                // the same page again and does not skip it.
                pageHelper.last();
            }
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemHomeNode;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // A retry behaves like the first load: the loading state shows, then page 1 is fetched
        // again.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting before the request ensures the reply sees page 1 and takes the replace branch,
        // however many pages were loaded before.
        pageHelper.reset();
        debugSystemHomeHrOnbOperate.getOnbChart(pageHelper.getPage(), MAX_PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until this page's reply arrives, so the page counter is not
        // reset while the reply is pending.
        mSrlDebugSystemHomeNode.setEnabled(false);
        // The counter moves on before the request, so the request carries the new page and its
        // reply takes the append branch.
        pageHelper.next();
        debugSystemHomeHrOnbOperate.getOnbChart(pageHelper.getPage(), MAX_PAGE_SIZE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
