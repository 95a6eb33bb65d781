/*
 * Shows one HR node's items in a two-column grid and loads them through
 * DebugSystemHomeHrNodeOperate, which calls back into this fragment. initData sends the first
 * request with the code stored in the arguments; pull-to-refresh and the error layout's retry
 * resend it through onRefresh. A successful response fills the adapter and, unless the bean or its
 * data is null, is handed to the listener set with getSystemHrHomeNodeBean, which must be set
 * before such a response arrives because it is called without a null check. A failure shows the
 * error layout and a dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHrHomeNodeBean;
import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails.ProjectDebugTrainingDetailActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.view.HintLayout;

public class DebugSystemHrNodeFragment extends BaseFragment<DebugSystemHomeActivity> implements BaseQuickAdapter.OnItemClickListener,
        StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, DebugSystemHomeHrNodeCallback {

    private RecyclerView mRcvHomeDebugChild;
    /**
     * Node code read back from the arguments in initData and reused by every refresh.
     */
    private String code;
    private GetSystemHrHomeNodeBean beanCallback;
    private DebugSystemHomeHrNodeOperate debugSystemHomeHrNodeOperate;
    private DebugSystemHrNodeAdapter debugSystemHomeNodeAdapter;
    /**
     * Builder from the host, not kept in the arguments, so it stays null after the system
     * recreates the fragment.
     */
    private LoadingDialog.Builder loadingDialog;
    private HintLayout mHlDebugSystemHomeNode;
    //定义刷新
    private SwipeRefreshLayout mSrlDebugSystemHomeNode;

    /**
     * Lets the system recreate the fragment; the code then comes from the restored arguments.
     */
    public DebugSystemHrNodeFragment() {
    }

    /**
     * The loading dialog builder comes from the host and may be null. The code goes into the
     * arguments, so a fragment the system recreates reads it again in initData.
     */
    public DebugSystemHrNodeFragment(String code, LoadingDialog.Builder loadingDialog) {
        Bundle bundle = new Bundle();
        bundle.putString("HR_NODE_CODE", code);
        setArguments(bundle);
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_hr_system_home_child;
    }

    @Override
    protected void initView() {
        mRcvHomeDebugChild = findViewById(R.id.rcv_home_debug_child);


        /**
         * 设置两列网格布局
         */
        mRcvHomeDebugChild.setLayoutManager(new GridLayoutManager(getContext(), 2));
        debugSystemHomeNodeAdapter = new DebugSystemHrNodeAdapter();
        // Binding first gives the adapter the RecyclerView it needs to inflate the empty layout
        // set next.
        debugSystemHomeNodeAdapter.bindToRecyclerView(mRcvHomeDebugChild);

        /**
         * 空数据
         */
        debugSystemHomeNodeAdapter.setEmptyView(R.layout.empty_debug_system_home_fr_rcv_list);

        mHlDebugSystemHomeNode = findViewById(R.id.hl_debug_system_home_node);
        mSrlDebugSystemHomeNode = findViewById(R.id.srl_debug_system_home_node);
    }

    @Override
    protected void initListener() {
        debugSystemHomeNodeAdapter.setOnItemClickListener(this);
        debugSystemHomeNodeAdapter.setOnItemChildClickListener(this);
        mSrlDebugSystemHomeNode.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        /**
         * 请求数据
         */
        code = getString("HR_NODE_CODE");
        debugSystemHomeHrNodeOperate = new DebugSystemHomeHrNodeOperate(this);
        debugSystemHomeHrNodeOperate.getNodeChart(code);
        // Loading is shown only when the host supplied a builder that is not already showing, so a
        // recreated fragment shows none.
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            showLoading();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the training detail screen with the clicked item's id under
        // HR_TRAINING_DEPARTMENT_ID.
        DebugSystemHrHomeNodeBean.DataBean.MapListBean dataBean = debugSystemHomeNodeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("HR_TRAINING_DEPARTMENT_ID", dataBean.getId());
        startActivity(ProjectDebugTrainingDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onResultNodeSuccess(DebugSystemHrHomeNodeBean bean) {
        // Drops the result when the fragment has no activity or it is finishing, since the views
        // and dialog below need it.
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        // Ends a pull-to-refresh spinner once a response arrives.
        if (mSrlDebugSystemHomeNode.isRefreshing()) {
            mSrlDebugSystemHomeNode.setRefreshing(false);
        }
        if (bean == null || bean.getData() == null) {
            /**
             * 显示空布局
             */
            showComplete();
            // A null bean or null data clears the grid to its empty view, and the host listener is
            // not told.
            debugSystemHomeNodeAdapter.setNewData(null);
            return;
        }
        // A missing or empty list also shows the empty view, but the host listener still gets the
        // bean.
        if (bean.getData().getMapList() == null || bean.getData().getMapList().size() == 0) {
            showComplete();
            debugSystemHomeNodeAdapter.setNewData(null);
            beanCallback.onResultNodeSuccess(bean);
            return;
        }
        showComplete();
        debugSystemHomeNodeAdapter.setNewData(bean.getData().getMapList());

        beanCallback.onResultNodeSuccess(bean);

    }

    @Override
    public void onResultNodeFail(String message) {
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        /**
         * 显示错误布局
         */
        showErrorString(DebugSystemHrNodeFragment.this, "您没有此节点对应数据权限,请联系后台管理员");
        new MessageDialog.Builder(getAttachActivity())
                .setMessage("您没有此节点对应数据权限,请联系后台管理员")
                .setListener(dialog -> {
                    dialog.dismiss();
                }).show();
        // Stops the spinner so a failed refresh does not leave it running.
        if (mSrlDebugSystemHomeNode.isRefreshing()) {
            mSrlDebugSystemHomeNode.setRefreshing(false);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemHomeNode;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        /**
         * 显示加载框
         */
        showLoading();
        // Retry resends through onRefresh, the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        debugSystemHomeHrNodeOperate.getNodeChart(code);
    }

    public void getSystemHrHomeNodeBean(GetSystemHrHomeNodeBean systemHomeNodeActivity) {
        // Replaces any earlier listener, so only one host is notified.
        beanCallback = systemHomeNodeActivity;
    }

    /**
     * Implemented by the host to receive the bean from each successful response whose data is not
     * null.
     */
    public interface GetSystemHrHomeNodeBean {
        void onResultNodeSuccess(DebugSystemHrHomeNodeBean bean);
    }
}
