package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.TodoTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.AddTodoActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.bean.om.UserPermissionBean;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SearchEditText;

import java.util.List;

/**
 * 待办列表
 */
public class ToDoFragment extends BaseFragment<ToDoActivity> implements StatusAction, ToDoCallback, SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, HintLayout.OnRetryListener, BaseQuickAdapter.OnItemClickListener, TimeRangePopupWindow.OnTimeSelectedListener {
    private TodoHomeListType todoType;
    private ToDoOperate toDoOperate;
    private TextView mTvOmTodoListStatus;
    private TextView mTvOmTodoListTime;
    private SearchEditText mEtOmTodoListSearch;
    private HintLayout mHlOmTodoList;
    private SwipeRefreshLayout mSrlOmTodoList;
    private RecyclerView mRcvOmTodoList;
    private View mViewOmTodoPopupLocation;
    /**
     * Type tag from the type popup; 0 is the all entry and is still sent as type.
     */
    private int currentType; // 当前事务类型
    private int currentState; // 当前状态
    /**
     * Stays null until the first search; null or empty sends no keyword.
     */
    private String currentKeyWord; // 当前关键字
    /**
     * Start and end are null until a range is picked and again after a reset; each is sent only
     * when non-empty.
     */
    private String currentStartTime; // 当前开始时间
    private String currentEndTime; // 当前结束时间
    /**
     * Page index starting at 1; onRefresh resets it, load-more raises it and a failed later page
     * lowers it again.
     */
    private int currentPage; // 当前页
    private TodoListAdapter todoListAdapter;
    /**
     * 1 when the user's permissions contain APP_WAIT_VIEW, otherwise 0; sent as the request's
     * flag.
     */
    private int mFlag = 0;
    private TextView mTvRangeTimeView;

    /**
     * Used by the system when the page is recreated; initView reads the type back from the
     * arguments.
     */
    public ToDoFragment() {
    }

    public ToDoFragment(TodoHomeListType todoType) {
        // The key must match the one read in initView.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODO_TYPE", todoType);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    protected void initView() {
        todoType = getSerializable("TODO_TYPE");
        mTvOmTodoListStatus = findViewById(R.id.tv_om_todo_list_status);
        mTvOmTodoListTime = findViewById(R.id.tv_om_todo_list_time);
        mEtOmTodoListSearch = findViewById(R.id.et_om_todo_list_search);
        mViewOmTodoPopupLocation = findViewById(R.id.view_om_todo_popup_location);
        mHlOmTodoList = findViewById(R.id.hl_om_todo_list);
        mSrlOmTodoList = findViewById(R.id.srl_om_todo_list);
        mRcvOmTodoList = findViewById(R.id.rcv_om_todo_list);
        // The adapter is bound to this recycler view here, and initListener attaches load-more to
        // the same view, so it relies on both already existing.
        mRcvOmTodoList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        todoListAdapter = new TodoListAdapter(getAttachActivity());
        todoListAdapter.bindToRecyclerView(mRcvOmTodoList);

        mTvRangeTimeView = findViewById(R.id.tv_om_todo_time_range);
    }

    @Override
    protected void initData() {
        // Must be set before onRefresh, which returns without a request while it is null.
        toDoOperate = new ToDoOperate(this);
        // The flag stays 0 when the permission list is missing, empty or lacks the entry; it
        // becomes 1 on the first match.
        UserPermissionBean.DataBean userPermission = OmUserUtils.getUserPermission();
        if (userPermission != null && userPermission.getPermissions() != null && userPermission.getPermissions().size() > 0) {
            List<String> permissions = userPermission.getPermissions();
            for (int i = 0; i < permissions.size(); i++) {
                String s = permissions.get(i);
                if (s.equals("APP_WAIT_VIEW")) {
                    mFlag = 1;
                    break;
                }
            }
        } else {
            mFlag = 0;
        }
        // Loads page 1 with the default filters: type 0, status 0, no keyword and no time range.
        showLoading();
        onRefresh();
    }

    @Override
    protected void initListener() {
        mTvOmTodoListStatus.setOnClickListener(this);
        mTvOmTodoListTime.setOnClickListener(this);
        mTvRangeTimeView.setOnClickListener(this);
        mSrlOmTodoList.setOnRefreshListener(this);
        mEtOmTodoListSearch.setOnEditorActionListener(this);
        // Load-more is attached to the recycler bound in initView; the adapter calls
        // onLoadMoreRequested when it wants the next page.
        todoListAdapter.setOnLoadMoreListener(this, mRcvOmTodoList);
        todoListAdapter.setOnItemClickListener(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmTodoList;
    }

    @Override
    public void onRefresh() {
        if (toDoOperate == null) {
            return;
        }
        // A refresh always restarts at page 1 with every stored filter; the page-1 branches of the
        // result handlers then replace the list instead of appending.
        currentPage = 1;
        toDoOperate.getTodoList(todoType, currentType, currentState, currentKeyWord, currentPage, currentStartTime, currentEndTime, mFlag);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query; the field's text becomes the keyword, and when it
        // is empty no keyword is sent.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showLoading();
            KeyboardUtils.hideSoftInput(getAttachActivity());
            currentKeyWord = TextUtilsX.getText(mEtOmTodoListSearch);
            onRefresh();
        }
        // Returns false so the editor action is not reported as handled.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the same filters. If it fails, the result handlers step
        // currentPage back so the next request repeats it: with page 2 shown this asks for 3, and
        // a failure returns currentPage to 2.
        currentPage++;
        toDoOperate.getTodoList(todoType, currentType, currentState, currentKeyWord, currentPage, currentStartTime, currentEndTime, mFlag);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any popup opens; clicks on other views do nothing more.
        KeyboardUtils.hideSoftInput(v);
        if (v == mTvOmTodoListStatus) {
            // The status text view opens the type popup and the time text view opens the status
            // popup; each label is set to the picked entry's text.
            toDoOperate.showTypePopupWindow(mTvOmTodoListStatus, mViewOmTodoPopupLocation);
        } else if (v == mTvOmTodoListTime) {
            toDoOperate.showStatePopupWindow(mTvOmTodoListTime, mViewOmTodoPopupLocation);
        } else if (v == mTvRangeTimeView) {
            toDoOperate.showTimeRangePopupWindow(getAttachActivity(), mViewOmTodoPopupLocation, this);
        }
    }

    @Override
    public void onStatusFilterSelected(Integer tag, String content) {
        currentState = tag;
        showLoading();
        onRefresh();
    }

    @Override
    public void onTypeFilterSelected(Integer tag, String content) {
        // Status tags mean different things per type, so changing type drops the status filter and
        // resets its label and selected state; picking the same type again keeps it.
        if (currentType != (tag)) {
            currentState = 0;
            mTvOmTodoListTime.setText("状态");
            mTvOmTodoListTime.setSelected(false);
        }
        currentType = tag;
        showLoading();
        onRefresh();
    }

    @Override
    public void onResultTodoListFail(String error) {
        // On page 1 during a pull or time-range refresh, only the spinner stops and the current
        // list stays; otherwise the error view is shown with this fragment as its retry handler. A
        // later page marks load-more failed and steps the page back for a retry.
        if (currentPage == 1) {
            if (mSrlOmTodoList.isRefreshing()) {
                mSrlOmTodoList.setRefreshing(false);
            } else {
                showError(this);
            }
        } else {
            todoListAdapter.loadMoreFail();
            currentPage--;
        }
    }

    @Override
    public void onResultTodoListSuccess(TodoListBean todoListBean) {
        // A null body is handled exactly like a failed request.
        if (todoListBean == null) {
            if (currentPage == 1) {
                if (mSrlOmTodoList.isRefreshing()) {
                    mSrlOmTodoList.setRefreshing(false);
                } else {
                    showError(this);
                }
            } else {
                todoListAdapter.loadMoreFail();
                currentPage--;
            }
        } else {
            // No records: on page 1 the list is cleared and the empty view shown; on a later page
            // load-more is ended so no further page is requested.
            if (todoListBean.getData() == null || todoListBean.getData().getRecords() == null || todoListBean.getData().getRecords().size() == 0) {
                if (currentPage == 1) {
                    if (mSrlOmTodoList.isRefreshing()) {
                        mSrlOmTodoList.setRefreshing(false);
                    }
                    todoListAdapter.setNewData(null);
                    showEmpty();
                } else {
                    todoListAdapter.loadMoreEnd();
                }
            } else {
                // Records present: page 1 replaces the adapter data and shows the content, while a
                // later page is appended and the load is marked complete so another can follow.
                if (currentPage == 1) {
                    if (mSrlOmTodoList.isRefreshing()) {
                        mSrlOmTodoList.setRefreshing(false);
                    }
                    showComplete();
                    todoListAdapter.setNewData(todoListBean.getData().getRecords());
                } else {
                    todoListAdapter.addData(todoListBean.getData().getRecords());
                    todoListAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry from the error view reloads page 1 with the same filters.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, which holds page 1 and every appended page
        // in order.
        TodoListBean.DataBean.RecordsBean recordsBean = todoListAdapter.getData().get(position);
        // Plain to-do items open the native screen with their type and id, and page 1 reloads only
        // when it returns RESULT_OK; the other listed types open a web page by path.
        if (TodoTypeEnum.TODO_TYPE.getType() == recordsBean.getType()) {
            Bundle bundle = new Bundle();
            bundle.putInt("TODO_TYPE", recordsBean.getType());
            bundle.putString("TODO_ID", recordsBean.getId());
            Intent intent = new Intent(getAttachActivity(), AddTodoActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
            });
        } else {
            if (TodoTypeEnum.MEETING_TYPE.getType() == recordsBean.getType()) {
                // Meeting details take only the id. The storage and work-order pages below take
                // the record's address value instead of its id, and storage uses libraryType 1 for
                // input and 2 for output.
                OmWebViewActivity.start(getAttachActivity(), "/nativeMeetDetail?id=" + recordsBean.getId());
            } else if (TodoTypeEnum.LEAVE_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/newLeave?id="+recordsBean.getId()+"&type=1");
            } else if (TodoTypeEnum.TRAVEL_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/newTraver?id="+recordsBean.getId()+"&type=1");
            } else if (TodoTypeEnum.CARD_REPLACEMENT_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/cardReplacement/detail?id="+recordsBean.getId()+"&type=1");
            } else if (TodoTypeEnum.SHIFT_ADJUSTMENT_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/shiftAdjustment/detail?id="+recordsBean.getId()+"&type=1");
            } else if (TodoTypeEnum.SHIFT_CHANGE_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/exchange/detail?id="+recordsBean.getId()+"&type=1");
            } else if (TodoTypeEnum.INPUT_STORAGE_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/material/warehousing/detailed?id=" + recordsBean.getAddress()+"&libraryType=1");
            } else if (TodoTypeEnum.OUTPUT_STORAGE_TYPE.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/material/warehousing/detailed?id=" + recordsBean.getAddress()+"&libraryType=2");
            } else if (TodoTypeEnum.WORK_TICKETS.getType() == recordsBean.getType()) {
                OmWebViewActivity.start(getAttachActivity(), "/workorder/workorder/detail?workOrderId=" + recordsBean.getAddress() + "&jumpType=1");
            } else {
                // Unknown types only show a toast built from the record's name.
                toast("暂无" + recordsBean.getName() + "业务类型,请联系管理员");
            }
        }
    }

    @Override
    public void onRangeTimeSelected(String startTime, String endTime) {
        currentStartTime = startTime;
        currentEndTime = endTime;
        // The swipe spinner stands in for the loading hint. A page-1 result stops it and shows the
        // list or the empty view; a failure only stops it.
        mSrlOmTodoList.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRangeTimeReset() {
        // Clearing both ends removes the time filter, since null values are not sent.
        currentStartTime = null;
        currentEndTime = null;
        mSrlOmTodoList.setRefreshing(true);
        onRefresh();
    }
}
