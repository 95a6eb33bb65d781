/*
 * Shows the training records of one department, with keyword search and pull-to-refresh. initData
 * reads the department id with getString under HR_TRAINING_DEPARTMENT_ID, shows the loading state
 * and calls onRefresh, which asks ProjectDebugSystemHomeHrTrainingOperate for the list. The result
 * comes back through onResultNodeSuccess or onResultNodeFail, which stop the refresh spinner and
 * switch the hint layout to content or empty. currentId and currentKeyword are the shared query
 * state: search changes the keyword, and every reload reuses both. Tapping a row opens the detail
 * screen, and the right title action opens the add screen and reloads when it returns.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetDeparmentBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetOdBean;
import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingadd.ProjectDebugTrainingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails.ProjectDebugTrainingDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

public class ProjectDebugTrainingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, StatusAction, HintLayout.OnRetryListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, ProjectDebugSystemHomeHrTrainingDeparmentCallBackl, TextView.OnEditorActionListener {
    private LinearLayout mLlDebugSystemProdebugHomeSortBg;
    private DrawableEditText mDtvDebugSystemProdebugHomeSearch;
    private RecyclerView mRcvDebugSystemTrainingList;
    private TextView mTvDebugSystemProdebugHomeTotal;
    private ProjectDebugTrainingAdapter mProjectDebugTrainingAdapter;
    private HintLayout mHlDebugSystemTraining;
    private SwipeRefreshLayout mSrlDebugTrainingList;
    /**
     * Search text sent with every request. It is null until the first search action, so the first
     * load goes out without a keyword.
     */
    private String currentKeyword;
    private ProjectDebugGetOdBean mProjectDebugGetOdBean;
    private ProjectDebugSystemHomeHrTrainingOperate mProjectDebugSystemHomeHrTrainingOperate;
    /**
     * Department id read once in initData and reused unchanged by every refresh, search and
     * reload.
     */
    private String currentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_debug_training;
    }

    @Override
    protected void initView() {
        mProjectDebugTrainingAdapter = new ProjectDebugTrainingAdapter();
        mLlDebugSystemProdebugHomeSortBg = findViewById(R.id.ll_debug_system_prodebug_training_sort_bg);
        mDtvDebugSystemProdebugHomeSearch = findViewById(R.id.dtv_debug_system_prodebug_training_search);
        mTvDebugSystemProdebugHomeTotal = findViewById(R.id.tv_debug_system_prodebug_training_total);
        mHlDebugSystemTraining = findViewById(R.id.hl_debug_system_training);
        mSrlDebugTrainingList = findViewById(R.id.srl_debug_training_list);
        mRcvDebugSystemTrainingList = findViewById(R.id.rcv_debug_system_training_list);
        mRcvDebugSystemTrainingList.setLayoutManager(new LinearLayoutManager(this));

        mProjectDebugTrainingAdapter.bindToRecyclerView(mRcvDebugSystemTrainingList);
    }

    @Override
    protected void initData() {
        // The operate object must exist before onRefresh runs, because onRefresh dereferences it.
        // This activity is passed in as the result callback.
        mProjectDebugSystemHomeHrTrainingOperate = new ProjectDebugSystemHomeHrTrainingOperate(this);
        // The loading state stays up until one of the result callbacks replaces it with content or
        // empty.
        showLoading();
        currentId = getString("HR_TRAINING_DEPARTMENT_ID");
        onRefresh();
    }

    /**
     * {@link SwipeRefreshLayout.OnRefreshListener}
     */
    @Override
    public void onRefresh() {
        // Swipe, initData, search and the add-screen return all call this. It only issues the
        // request; the spinner and loading state are cleared in the result callbacks.
        mProjectDebugSystemHomeHrTrainingOperate.getNodeTrainingChart(currentId, currentKeyword);
    }

    @Override
    public void onResultNodeSuccess(ProjectDebugGetDeparmentBean mProjectDebugSystemHomeHrTrainingOperate) {
        // The spinner is on only when a swipe started this load, so it is turned off only in that
        // case.
        if (mSrlDebugTrainingList.isRefreshing()) {
            mSrlDebugTrainingList.setRefreshing(false);
        }
        // A null bean, a null list or zero rows all fall through to the empty state. With rows,
        // the adapter gets the whole list as a replacement, and the total label is built around
        // the row count, so 12 rows put 12 in the label.
        if (mProjectDebugSystemHomeHrTrainingOperate != null && mProjectDebugSystemHomeHrTrainingOperate.getData() != null && mProjectDebugSystemHomeHrTrainingOperate.getData().size() != 0) {
            showComplete();
            mProjectDebugTrainingAdapter.setNewData(mProjectDebugSystemHomeHrTrainingOperate.getData());
            TextUtilsX.setText(mTvDebugSystemProdebugHomeTotal, "\u5171 " + mProjectDebugSystemHomeHrTrainingOperate.getData().size() + " \u6761\u8bb0\u5f55");
        } else showEmpty();
    }

    @Override
    public void onResultNodeFail(String error) {
        if (mSrlDebugTrainingList.isRefreshing()) {
            mSrlDebugTrainingList.setRefreshing(false);
        }
        // A failed request shows the same empty state as an empty result, and the error text is
        // not displayed.
        showEmpty();
    }

    /**
     * {@link BaseQuickAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id goes to the detail screen under the same key this screen reads its own id
        // from.
        ProjectDebugGetDeparmentBean.DataBean item = mProjectDebugTrainingAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("HR_TRAINING_DEPARTMENT_ID", item.getId());
        startActivity(ProjectDebugTrainingDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * {@link StatusAction}
     */
    @Override
    public HintLayout getHintLayout() {
        return mHlDebugSystemTraining;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {

    }


    /**
     * {@link BaseActivity}
     */
    @Override
    protected void initListener() {
        super.initListener();
        mSrlDebugTrainingList.setOnRefreshListener(this);
        mProjectDebugTrainingAdapter.setOnItemClickListener(this);
        mDtvDebugSystemProdebugHomeSearch.setOnEditorActionListener(this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // When the add screen returns, the list reloads with the current id and keyword whatever
        // the result code is. No loading state is shown for this reload.
        startActivityForResult(ProjectDebugTrainingAddActivity.class, (resultCode, data) -> onRefresh());
    }

    /**
     * {@link  android.widget.TextView.OnEditorActionListener#onEditorAction(TextView, int, KeyEvent)}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. It hides the keyboard, takes the field's text as the
        // new keyword and reloads behind the loading state. Returning false leaves the action
        // unconsumed for the widget's default handling.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            KeyboardUtils.hideSoftInput(this);
            currentKeyword = TextUtilsX.getText(mDtvDebugSystemProdebugHomeSearch);
            showLoading();
            onRefresh();
        }
        return false;
    }

}
