/*
 * Shows the signed-in user's own briefings as a paged list with pull-to-refresh and search, and
 * sends taps to the edit, detail or operations-detail screens or to a confirmed delete. Every
 * refresh (on resume, swipe, search key or error retry) sets currentPage to 1 and asks for page 1,
 * while load-more increments currentPage and asks for the next page. Both paths go through
 * getListData, whose callbacks compare the page they asked for with currentPage, so an answer for
 * a superseded page is ignored. Page 1 replaces the list or shows the empty or error state, and
 * later pages append or end or fail load-more. A deleted row is removed locally once the server's
 * message does not report a refusal.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.minebriefing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyPersonalListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.operate.DebugSystemOperateBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemMineBriefingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener,
        StatusAction, BaseQuickAdapter.OnItemChildClickListener {

    private TextView mTvMineBriefingSort1;
    private TextView mTvMineBriefingSort2;
    private View mVSplitMineBriefing;
    private RecyclerView mRcvMineBriefing;
    private DebugSystemMineBriefingAdapter mAdapter;
    private EditText mEtSearchView;
    private SwipeRefreshLayout mSwipeRefreshView;
    /**
     * 1 means the first page. The callbacks drop an answer for a page other than this one.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_briefing;
    }


    @Override
    protected void initView() {
        mTvMineBriefingSort1 = findViewById(R.id.tv_mine_briefing_sort1);
        mTvMineBriefingSort2 = findViewById(R.id.tv_mine_briefing_sort2);
        mVSplitMineBriefing = findViewById(R.id.v_split_mine_briefing);
        mRcvMineBriefing = findViewById(R.id.rcv_mine_briefing);

        // Passing true makes every row show its right-side delete area.
        mAdapter = new DebugSystemMineBriefingAdapter(true);
        mRcvMineBriefing.setAdapter(mAdapter);

        mEtSearchView = findViewById(R.id.ed_mint_briefing_search);
        mSwipeRefreshView = findViewById(R.id.srl_mine_briefing);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRcvMineBriefing);
        mEtSearchView.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Only the loading state is shown here; the first request comes from onResume, which
        // Android also calls after the activity is created.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume makes edits or additions made on the screens opened
        // from here show up on return.
        onRefresh();
    }

    @Override
    public void onRightClick(View view) {
        // A null id is passed here, whereas the edit paths below pass item.getId().
        DebugSystemBriefingAddActivity.startIntent(this, true, null, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectWeeklyPersonalListBean.DataBean item = mAdapter.getItem(position);
        // An isResss of "0" opens the add screen with the item's id; any other value, including
        // empty or null, opens the details screen.
        if (!TextUtils.isEmpty(item.getIsResss())) {
            if ("0".equals(item.getIsResss())) {
                DebugSystemBriefingAddActivity.startIntent(this, true, item.getId(), false);
            } else {
                DebugSystemBriefingDetailsActivity.startIntent(this, true, false,
                        item.getId(), item.getOwnProjName(), item.getRegHumName(), item.getRegDate());
            }
        } else {
            DebugSystemBriefingDetailsActivity.startIntent(this, true, false,
                    item.getId(), item.getOwnProjName(), item.getRegHumName(), item.getRegDate());
        }

    }

    /**
     * The user id and page are always sent, Query only when the search box has text, and OrderBy
     * only when non-empty; both callers pass null, so OrderBy is never sent from this screen.
     */
    private void getListData(int page, String orderBy) {
        HttpParams params = new HttpParams();
        params.put("HumanId", UserUtils.getUserInfo().getUid());
        params.put("page", page);
        if (!TextUtils.isEmpty(TextUtilsX.getText(mEtSearchView)))
            params.put("Query", TextUtilsX.getText(mEtSearchView));
        if (!TextUtils.isEmpty(orderBy))
            params.put("OrderBy", orderBy);
        HttpUtils.get(params, "http://briefing.example:8083/GetWeeklyPersonalList", new HttpCallBack<ProjectWeeklyPersonalListBean>(ProjectWeeklyPersonalListBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklyPersonalListBean projectWeeklyPersonalListBean) {
                // For example, after scrolling to page 3 a pull-to-refresh sets currentPage to 1,
                // so a late page-3 answer is dropped instead of being appended to the fresh list.
                if (page != currentPage) {
                    return;
                }
                // A null or empty list on page 1 shows the empty state; on a later page it ends
                // load-more.
                if (projectWeeklyPersonalListBean.getData() == null || projectWeeklyPersonalListBean.getData().size() == 0) {
                    if (page == 1) {
                        showEmpty();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                } else {
                    if (page == 1) {
                        showComplete();
                        mAdapter.setNewData(projectWeeklyPersonalListBean.getData());
                    } else {
                        mAdapter.addData(projectWeeklyPersonalListBean.getData());
                        mAdapter.loadMoreComplete();
                    }
                }
                // The swipe spinner is stopped whether the page had data or not.
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestFail(String failMsg) {
                if (page != currentPage) {
                    return;
                }
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
                if (page == 1) {
                    // The retry action on the error layout simply reruns onRefresh.
                    showError(layout -> onRefresh());
                } else {
                    // This undoes the increment from onLoadMoreRequested, so the next load-more
                    // asks for the same page again: if page 3 fails, currentPage goes back to 2
                    // and the retry asks for 3.
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getListData(currentPage, null);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getListData(currentPage, null);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key
        // reloads with the typed query; returning false leaves the event to default handling.
        if (3 == actionId) {
            onRefresh();
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_mine_briefing);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectWeeklyPersonalListBean.DataBean item = mAdapter.getItem(position);
        // The adapter registers clicks on just two views, so any child click other than the
        // content area is handled as a delete request.
        if (view.getId() == R.id.rl_mine_briefing_content) {
            // An isType of "0" follows the same isResss rule as onItemClick; any other value,
            // empty included, opens the operations details with a final argument of "0".
            if (TextUtilsX.isNotEmpty(item.getIsType()) && "0".equals(item.getIsType())) {
                //查看简报
                if (!TextUtils.isEmpty(item.getIsResss())) {
                    if ("0".equals(item.getIsResss())) {
                        // 跳编辑
                        DebugSystemBriefingAddActivity.startIntent(this, true, item.getId(), false);
                    } else {
                        //跳详情
                        DebugSystemBriefingDetailsActivity.startIntent(this, true, false,
                                item.getId(), item.getOwnProjName(), item.getRegHumName(), item.getRegDate());
                    }
                } else {
                    //跳详情
                    DebugSystemBriefingDetailsActivity.startIntent(this, true, false,
                            item.getId(), item.getOwnProjName(), item.getRegHumName(), item.getRegDate());
                }

            } else {
                //跳运维简报
                DebugSystemOperateBriefingDetailsActivity.startIntent(getContext(), item.getId(), item.getOwnProjName(), item.getRegHumName(), item.getRegDate(), "0");
            }
        } else {
            //删除简报
            checkDeleteBriefing(item, position);
        }

    }

    private void checkDeleteBriefing(ProjectWeeklyPersonalListBean.DataBean item, int position) {
        // An isdelete of 0 only shows a toast saying the deletion time has passed; any other value
        // asks for confirmation before deleting.
        if (item.getIsdelete() == 0) {
            toast("此简报已超过可删除时间");
        } else {
            new MessageDialog.Builder(this)
                    .setMessage("确定删除此简报吗？")
                    .setListener(dialog -> deleteBriefing(item.getId(), item.getIsType(), position))
                    .show();
        }
    }

    private void deleteBriefing(String id, String type, int position) {
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setMessage("删除中");
        loadingDialog.show();
        // The loading dialog stays up until the callback turns it into a success or error message.
        HttpManager.deleteWeeklyPersonalList(id, type, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {
                // A reply that arrives normally but whose message contains 不可 or 失败 is shown as an
                // error and the row is kept.
                if (TextUtilsX.isNotEmpty(baseResultBean.getMsg()) && (baseResultBean.getMsg().contains("不可") || baseResultBean.getMsg().contains("失败"))) {
                    loadingDialog.showError(baseResultBean.getMsg());
                } else {
                    loadingDialog.showSuccess("删除成功");
                    // position is the index captured when the row was clicked, and the row at that
                    // index is removed.
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFail(String failMsg) {
                loadingDialog.showError(failMsg);
            }
        });
    }
}
