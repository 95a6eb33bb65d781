/*
 * Shows the node records for one HomeNodeTypeEnum in a two-column grid and keeps them current. The
 * type comes from the arguments set by getInstance and is handed to the adapter before the first
 * load; initData then shows the loading state and asks DebugSystemHomeNodeOperate for the list,
 * whose results return through the callback methods here. Swipe refresh and the error hint's retry
 * both repeat that request. Tapping a row opens the node record screen, while tapping the like
 * counter toggles the like; a loading dialog stays up until onResultLike, which updates the count
 * locally rather than reloading.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.node;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeNodeBean;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record.NodeRecordActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.List;

public class FragmentDebugSystemHomeNode extends BaseFragment<DebugSystemHomeActivity> implements
        BaseQuickAdapter.OnItemClickListener,
        DebugSystemHomeNodeCallback,
        StatusAction,
        HintLayout.OnRetryListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView mRcvHomeDebugChild;
    private HintLayout mHlDebugSystemHomeNode;
    private DebugSystemHomeNodeAdapter debugSystemHomeNodeAdapter;
    private LoadingDialog.Builder loadingDialog;
    private DebugSystemHomeNodeOperate debugSystemHomeNodeOperate;
    private HomeNodeTypeEnum typeEnum;
    private SwipeRefreshLayout mSrlDebugSystemHomeNode;

    /**
     * The type travels as a serializable argument under the key "enum", which initData reads back.
     */
    public static FragmentDebugSystemHomeNode getInstance(HomeNodeTypeEnum typeEnum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("enum", typeEnum);
        FragmentDebugSystemHomeNode fragment = new FragmentDebugSystemHomeNode();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_home_child;
    }

    @Override
    protected void initView() {
        mRcvHomeDebugChild = findViewById(R.id.rcv_home_debug_child);
        mRcvHomeDebugChild.setLayoutManager(new GridLayoutManager(getContext(), 2));
        debugSystemHomeNodeAdapter = new DebugSystemHomeNodeAdapter();
        debugSystemHomeNodeAdapter.bindToRecyclerView(mRcvHomeDebugChild);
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
        // Read here rather than in initView; the adapter must already exist, as setTypeEnum is
        // called on it just below.
        typeEnum = (HomeNodeTypeEnum) getArguments().getSerializable("enum");
        debugSystemHomeNodeOperate = new DebugSystemHomeNodeOperate(this);
        debugSystemHomeNodeAdapter.setTypeEnum(typeEnum);
        // Created here, so the like handler depends on initData having run before any child click.
        loadingDialog = new LoadingDialog.Builder(getContext());
        showLoading();
        debugSystemHomeNodeOperate.getNodeChart(typeEnum.getValue());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DebugSystemHomeNodeBean.DataBean> data = adapter.getData();
        DebugSystemHomeNodeBean.DataBean dataBean = data.get(position);

        Bundle bundle = new Bundle();
        // The step id is put under both "DEBUG_STEP_ID" and "debugStepId" with the same value.
        bundle.putString("DEBUG_STEP_ID", dataBean.getDebugStepId());

        bundle.putString("itemId", dataBean.getItemId());
        bundle.putString("debugStepId", dataBean.getDebugStepId());
        bundle.putString("debugStepName", dataBean.getDebugName());
        bundle.putString("debugUnitName", dataBean.getDebugUnitName());
        bundle.putInt("debugUnitLevel", dataBean.getDebugUnitLevel());
        bundle.putString("debugUnitId", dataBean.getDebugUnitId());
        // Rows from this page always open the record screen with debug type 1.
        bundle.putInt("debugType", 1);
        startActivity(NodeRecordActivity.class, bundle);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DebugSystemHomeNodeBean.DataBean item = debugSystemHomeNodeAdapter.getItem(position);

        loadingDialog.show();
        // Only isfabulous 0 sends a like; any other value sends an unlike.
        if (item.getIsfabulous() == 0) {
            //点赞
            debugSystemHomeNodeOperate.setFabulous(position, item.getNodeId());
        } else {
            //取消点赞
            debugSystemHomeNodeOperate.setCancelFabulous(position, item.getNodeId());
        }
    }

    @Override
    public void onResultNodeSuccess(DebugSystemHomeNodeBean nodeBean) {
        // Network replies can arrive after the screen has closed; the views are left alone then.
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        if (mSrlDebugSystemHomeNode.isRefreshing()) {
            mSrlDebugSystemHomeNode.setRefreshing(false);
        }
        // A null bean, null list or empty list all clear the adapter, so the empty view set in
        // initView is shown instead of stale rows.
        if (nodeBean == null || nodeBean.getData() == null || nodeBean.getData().size() == 0) {
            showComplete();
            debugSystemHomeNodeAdapter.setNewData(null);
        } else {
            showComplete();
            debugSystemHomeNodeAdapter.setNewData(nodeBean.getData());
        }
    }

    @Override
    public void onResultNodeFail(String message) {
        if (getAttachActivity() == null || getAttachActivity().isFinishing()) {
            return;
        }
        // Passing this makes the hint's retry button call onHintLayoutRetryClick.
        showError(this);
        if (mSrlDebugSystemHomeNode.isRefreshing()) {
            mSrlDebugSystemHomeNode.setRefreshing(false);
        }
    }

    @Override
    public void onResultLike(int position, boolean isSup) {
        // A negative position means the request failed; only the loading dialog is closed.
        if (position >= 0) {
            DebugSystemHomeNodeBean.DataBean item = debugSystemHomeNodeAdapter.getItem(position);
            int fabulousnum = item.getFabulousnum();
            if (isSup) {
                // The count is adjusted locally instead of reloading, e.g. a count of 4 becomes
                // "5" after a like and "3" after an unlike.
                item.setFabulousnum(String.valueOf(fabulousnum + 1));
                item.setIsfabulous(1);
            } else {
                item.setFabulousnum(String.valueOf(fabulousnum - 1));
                item.setIsfabulous(0);
            }
            // Rebinds every row; the adapter does not recycle holders, so each row is bound again.
            debugSystemHomeNodeAdapter.notifyDataSetChanged();
        }
        // Dismissed on success and failure alike, closing the dialog opened in onItemChildClick.
        loadingDialog.dismiss();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemHomeNode;
    }

    /**
     * Shows the loading state again before repeating the request, so the error hint is replaced
     * while waiting.
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reloads the same type; onResultNodeSuccess or onResultNodeFail stops the swipe spinner.
        debugSystemHomeNodeOperate.getNodeChart(typeEnum.getValue());
    }
}
