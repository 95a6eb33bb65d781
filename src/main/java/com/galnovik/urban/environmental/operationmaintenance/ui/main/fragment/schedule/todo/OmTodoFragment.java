package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule.observer.DataStatisticsManager;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.TodoTypeEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.TodoListBean;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.ts.toast.ToastUtils;

import java.util.List;

public class OmTodoFragment extends BaseFragment<OmMainActivity> implements HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, StatusAction, OmTodoCallback, BaseQuickAdapter.RequestLoadMoreListener {
    private String currentProjectId = OmUserUtils.getUserCurrentProject().getId();
    /**
     * Page last requested: 1 after each refresh, raised by load-more and lowered again when that
     * page fails.
     */
    private int currentPage;
    /**
     * Created by the first onRefresh, which onResume always runs, so load-more and retry reuse it.
     */
    private OmTodoOperate todoOperate;
    private RecyclerView mRcvFragmentOmTodo;
    private SwipeRefreshLayout mSrlFragmentOmTodo;
    private OmTodoListAdapter scheduleTodoListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_todo;
    }

    @Override
    protected void initView() {
        mSrlFragmentOmTodo = findViewById(R.id.srl_fragment_om_todo);
        mRcvFragmentOmTodo = findViewById(R.id.rcv_fragment_om_todo);
        scheduleTodoListAdapter = new OmTodoListAdapter();
        scheduleTodoListAdapter.bindToRecyclerView(mRcvFragmentOmTodo);
        scheduleTodoListAdapter.setEmptyView(R.layout.empty_om_home_fr_rcv_list);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mSrlFragmentOmTodo.setOnRefreshListener(this);
        scheduleTodoListAdapter.setOnItemClickListener(scheduleTodoListAdapterItemListener);
        scheduleTodoListAdapter.setOnLoadMoreListener(this, mRcvFragmentOmTodo);
        scheduleTodoListAdapter.setEmptyView(R.layout.empty_om_home_fr_rcv_list);
    }

    @Override
    public void onRefresh() {
        if (todoOperate == null) {
            todoOperate = new OmTodoOperate((OmTodoCallback) this);
        }
        // Cleared before page 1 is requested so old rows do not mix with the new first page.
        scheduleTodoListAdapter.setNewData(null);
        currentPage = 1;
        todoOperate.getTodoList(currentPage);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!currentProjectId.equals(OmUserUtils.getUserCurrentProject().getId())) {
            currentProjectId = OmUserUtils.getUserCurrentProject().getId();
        }
        // Every resume reloads from page 1, whether or not the project changed.
        mSrlFragmentOmTodo.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onResultTodoListSuccess(TodoListBean todoListBean) {
        if (null != todoListBean && null != todoListBean.getData() &&
                null != todoListBean.getData().getRecords() && todoListBean.getData().getRecords().size() > 0) {
            // Uses the server's total: with 25 items in all and 10 on page 1, the count is 25.
            int total = todoListBean.getData().getTotal();
            //更新待办数量
            DataStatisticsManager.getInstance().setCountInfo("todo", total);
            showComplete();
            if (mSrlFragmentOmTodo.isRefreshing()) {
                mSrlFragmentOmTodo.setRefreshing(false);
            }
            List<TodoListBean.DataBean.RecordsBean> records = todoListBean.getData().getRecords();
            // Page 1 replaces the list; later pages end the adapter's loading state and are
            // appended.
            if (currentPage == 1) {
                scheduleTodoListAdapter.setNewData(records);
            } else {
                scheduleTodoListAdapter.loadMoreComplete();
                scheduleTodoListAdapter.addData(records);
            }
        } else {
            // An empty first page means there are no to-do items, so the count goes to 0; an empty
            // later page means paging is finished, and load-more stops.
            if (currentPage == 1) {
                //更新待办数量
                DataStatisticsManager.getInstance().setCountInfo("todo", 0);
                scheduleTodoListAdapter.setNewData(null);
            } else {
                scheduleTodoListAdapter.loadMoreEnd();
            }
            if (mSrlFragmentOmTodo.isRefreshing()) {
                mSrlFragmentOmTodo.setRefreshing(false);
            }
        }
    }

    @Override
    public void onResultTodoListFail(String msg) {
        // A failure message that contains this text sends the user to the system entrance screen
        // with KEY_NEED_CHANGE_SYSTEM set; the error handling below still runs.
        if (msg.contains("非法状态异常")) {
            XKitRouter.withKey("PATH_SYSTEM_ENTRANCE_ACTIVITY")
                    .withContext(requireContext())
                    .withParam("KEY_NEED_CHANGE_SYSTEM", true)
                    .navigate();
        }
        if (mSrlFragmentOmTodo.isRefreshing()) {
            mSrlFragmentOmTodo.setRefreshing(false);
        }
        // A failure on page 1 shows the hint layout error. A failure on a later page fails the
        // load-more and steps back: if page 3 fails, currentPage returns to 2, so the next
        // load-more asks for page 3 again.
        if (currentPage == 1) {
            showError(this);
        } else {
            scheduleTodoListAdapter.loadMoreFail();
            currentPage--;
        }
    }

    /**
     * Each type maps to a web route. Schedule, meeting, leave, travel, card replacement, shift
     * adjustment and shift change pass the record id. The types from storage input onward pass the
     * address field as the id. An unknown type shows a toast with the record name.
     */
    private final BaseQuickAdapter.OnItemClickListener scheduleTodoListAdapterItemListener =
            (BaseQuickAdapter adapter, View view, int i) -> {
                TodoListBean.DataBean.RecordsBean recordsBean = (TodoListBean.DataBean.RecordsBean) adapter.getData().get(i);
                if (TodoTypeEnum.TODO_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/detialSchedulePlan?id=" + recordsBean.getId() + "&type=1&jumpType=1");
                } else if (TodoTypeEnum.MEETING_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/nativeMeetDetail?id=" + recordsBean.getId());
                } else if (TodoTypeEnum.LEAVE_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/newLeave?id=" + recordsBean.getId() + "&type=1");
                } else if (TodoTypeEnum.TRAVEL_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/newTraver?id=" + recordsBean.getId() + "&type=1");
                } else if (TodoTypeEnum.CARD_REPLACEMENT_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/cardReplacement/detail?id=" + recordsBean.getId() + "&type=1");
                } else if (TodoTypeEnum.SHIFT_ADJUSTMENT_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/shiftAdjustment/detail?id=" + recordsBean.getId() + "&type=1");
                } else if (TodoTypeEnum.SHIFT_CHANGE_TYPE.getType() == recordsBean.getType()) {
                    OmWebViewActivity.start(getAttachActivity(), "/exchange/detail?id=" + recordsBean.getId() + "&type=1");
                } else if (TodoTypeEnum.INPUT_STORAGE_TYPE.getType() == recordsBean.getType()) {     //物资入库
                    OmWebViewActivity.start(getAttachActivity(), "/material/warehousing/detailed?id=" + recordsBean.getAddress() + "&libraryType=1");
                } else if (TodoTypeEnum.OUTPUT_STORAGE_TYPE.getType() == recordsBean.getType()) { //物资出库
                    OmWebViewActivity.start(getAttachActivity(), "/material/warehousing/detailed?id=" + recordsBean.getAddress() + "&libraryType=2");
                } else if (TodoTypeEnum.WORK_TICKETS.getType() == recordsBean.getType()) { //工单
                    OmWebViewActivity.start(getAttachActivity(), "/workorder/workorder/detail?workOrderId=" + recordsBean.getAddress() + "&jumpType=1");
                } else if (TodoTypeEnum.HIDDEN.getType() == recordsBean.getType()) { //隐患
                    handHiddenStart(recordsBean.getUpcomingStatus(), recordsBean.getAddress());
                } else if (TodoTypeEnum.WORK_REGULAR.getType() == recordsBean.getType()) { //常规工作
                    OmWebViewActivity.start(getAttachActivity(), "/regularWork/dealdetail?regularWorkId=" + recordsBean.getAddress());
                } else if (TodoTypeEnum.EQUIPMENT_POINT_CHECK.getType() == recordsBean.getType()) { //安防设备点检
                    OmWebViewActivity.start(getAttachActivity(), "/security/equipment/insRecord?id=" + recordsBean.getAddress());
                } else if (TodoTypeEnum.EQUIPMENT_SEND_CHECK.getType() == recordsBean.getType()) { //安防设备送检
                    // Send check opens the same record page as point check.
                    OmWebViewActivity.start(getAttachActivity(), "/security/equipment/insRecord?id=" + recordsBean.getAddress());
                } else {
                    toast("暂无" + recordsBean.getName() + "业务类型,请联系管理员");
                }
            };


    /**
     * Picks the page from the upcoming status. Only 10, 20, 30, 35 and 40 are mapped; any other
     * status shows a toast and opens nothing.
     */
    private void handHiddenStart(int status, String hiddenId) {
        switch (status) {
            case 10:
                OmWebViewActivity.start(getAttachActivity(), "/security/hidden/examine?id=" + hiddenId);
                break;
            case 20:
                OmWebViewActivity.start(getAttachActivity(), "/security/hidden/assign?id=" + hiddenId);
                break;
            case 30:
                OmWebViewActivity.start(getAttachActivity(), "/security/hidden/handle?id=" + hiddenId);
                break;
            case 35:
                OmWebViewActivity.start(getAttachActivity(), "/security/hidden/recheck?id=" + hiddenId);
                break;
            case 40:
                OmWebViewActivity.start(getAttachActivity(), "/security/hidden/examineHidden?id=" + hiddenId);
                break;
            default:
                ToastUtils.show("未识别到当前处理流程");
                break;
        }

    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_fragment_om_todo);
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        todoOperate.getTodoList(currentPage);
    }
}
