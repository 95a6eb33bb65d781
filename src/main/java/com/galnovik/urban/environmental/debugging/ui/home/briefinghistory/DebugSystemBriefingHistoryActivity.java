/*
 * Shows the history list for one briefing id and opens the detail screen for a tapped row.
 * startIntent puts the debug flag and the id into the intent, and initData reads them back, shows
 * the loading state and starts the first fetch. Swipe-to-refresh and the keyboard search action
 * run the same fetch again with whatever text is in the search box. The flag picks one of two
 * history endpoints and is passed on to the detail screen. One shared callback fills the adapter
 * or shows the empty or error state, and it stops the refresh spinner if it is running.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefinghistory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyPersonalListBean;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.minebriefing.DebugSystemMineBriefingAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemBriefingHistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener , SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, StatusAction, BaseQuickAdapter.OnItemChildClickListener {

    private DebugSystemMineBriefingAdapter mAdapter;
    private TextView mTvHistoryBriefingSort1;
    private EditText mEdHistorySearch;
    private View mVSplitHistoryBriefing;
    private SwipeRefreshLayout mSrlHistoryBriefing;
    private RecyclerView mRcvHistoryBriefing;
    /**
     * Filled from the "briefing_id" extra in initData and sent as the Id parameter; it is null if
     * the extra is absent.
     */
    private String briefingId;
    /**
     * Filled from the "isDebugBriefing" extra in initData and false when the extra is absent. It
     * picks the endpoint and is forwarded to every detail screen opened from this list.
     */
    private boolean isDebugBriefing;

    /**
     * The extra keys here must match the ones read in initData, or the reads fall back to false
     * and null without any error. No new-task flag is set, so callers pass an Activity context.
     */
    public static void startIntent(Context context,boolean isDebugBriefing,String briefingId){
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing",isDebugBriefing);
        intent.putExtra("briefing_id",briefingId);
        intent.setClass(context,DebugSystemBriefingHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_briefing_history;
    }

    @Override
    protected void initView() {

        mTvHistoryBriefingSort1 = findViewById(R.id.tv_history_briefing_sort1);
        mEdHistorySearch = findViewById(R.id.ed_history_search);
        mVSplitHistoryBriefing = findViewById(R.id.v_split_history_briefing);
        mSrlHistoryBriefing = findViewById(R.id.srl_history_briefing);
        mRcvHistoryBriefing = findViewById(R.id.rcv_history_briefing);
        mAdapter = new DebugSystemMineBriefingAdapter();
        // The adapter is created here, so initListener and the request callback rely on initView
        // having run before them.
        mAdapter.bindToRecyclerView(mRcvHistoryBriefing);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mSrlHistoryBriefing.setOnRefreshListener(this);
        mEdHistorySearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Id : 项目经理分部门调试简报id/ 服务平台简报id
        isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing",false);
        briefingId = getIntent().getStringExtra("briefing_id");
        // The loading state stays until the callback replaces it with the list, the empty state or
        // the error state.
        showLoading();
        getHistoryListData();
    }

    /**
     * Query is read from the search box at the moment of the call, so a refresh keeps the current
     * filter and a search uses the new text.
     */
    private void getHistoryListData() {
        HttpParams params = new HttpParams();
        params.put("Id",briefingId);
        params.put("Query",TextUtilsX.getText(mEdHistorySearch));
        if (isDebugBriefing){
            //调试工程师的历史简报
            HttpUtils.get(params, "http://pms.example:8083/GetDebugGroupWeeklyHistory", requestCallBack);
        }else {
            //服务平台的历史简报
            HttpUtils.get(params, "http://pms.example:8083/GetDeprtDebugGroupWeeklyHistory", requestCallBack);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectWeeklyPersonalListBean.DataBean item = mAdapter.getItem(position);
        // Each of the three branches passes the same arguments, so the same screen opens whatever
        // IsResss holds, including an empty value.
        if (!TextUtils.isEmpty(item.getIsResss())){
            //0  未查阅   1 已查阅
            if (item.getIsResss().equals("0")){
                DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
            }else {
                DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
            }
        }else {
            DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
        }
    }

    @Override
    public void onRefresh() {
        getHistoryListData();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a fetch. Returning false leaves the event
        // unconsumed, so the system may still apply its own handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId){
            onRefresh();
            // The keyboard is hidden after the request is sent, so the result is not covered by
            // the input method.
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    @Override
    public HintLayout getHintLayout() {
        // findViewById runs again on every call; the view with id hl_debug_system_history is what
        // StatusAction is given.
        return findViewById(R.id.hl_debug_system_history);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child-view click inside a row opens the same detail screen as a click on the whole
        // row.
        ProjectWeeklyPersonalListBean.DataBean item = mAdapter.getItem(position);
        if (!TextUtils.isEmpty(item.getIsResss())){
            //0  未查阅   1 已查阅
            if (item.getIsResss().equals("0")){
                DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
            }else {
                DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
            }
        }else {
            DebugSystemBriefingDetailsActivity.startIntent(this, isDebugBriefing,true, item.getId(),item.getOwnProjName(),item.getRegHumName(),item.getRegDate());
        }
    }

    /**
     * One callback instance serves both endpoints and every fetch, so success and failure handling
     * is the same for debug and service-platform histories.
     */
    private final HttpCallBack<ProjectWeeklyPersonalListBean> requestCallBack = new HttpCallBack<ProjectWeeklyPersonalListBean>(ProjectWeeklyPersonalListBean.class) {
        @Override
        public void onRequestSucceed(final ProjectWeeklyPersonalListBean bean) {
            // A null bean, null data or an empty list all lead to the empty state. A non-empty
            // list replaces the whole adapter content through setNewData.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0){
                showComplete();
                mAdapter.setNewData(bean.getData());
            }else {
                showEmpty();
            }
            // Only a swipe sets the spinner running; the first load and a keyboard search do not,
            // so the spinner is stopped only when it is actually refreshing.
            if (mSrlHistoryBriefing.isRefreshing()){
                mSrlHistoryBriefing.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFail(String message) {
            if (mSrlHistoryBriefing.isRefreshing()){
                mSrlHistoryBriefing.setRefreshing(false);
            }
            // The retry action calls onRefresh, so it fetches again with the current search text
            // and flag.
            showError(listener -> onRefresh());
        }
    };
}
