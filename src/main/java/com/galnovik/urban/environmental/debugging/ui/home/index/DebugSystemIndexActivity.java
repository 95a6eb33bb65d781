/*
 * Lets the user pick projects from a server-provided list. initData creates
 * DebugSystemIndexOperate with this activity as its callback and shows the loading state. The
 * callbacks then switch to the list, an empty state or an error state, and retrying from the error
 * state repeats the request. Tapping a row or its icon flips that bean's selected flag.
 * onRightClick gathers the selected project ids and opens DebugSystemIndexResultActivity only when
 * at least two are chosen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexSelectProBean;
import com.galnovik.urban.environmental.debugging.ui.home.index.result.DebugSystemIndexResultActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemIndexActivity extends BaseActivity implements DebugSystemIndexCallback, BaseQuickAdapter.OnItemClickListener, StatusAction, HintLayout.OnRetryListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in initData before the first request; the retry handler reuses the same instance.
     */
    private DebugSystemIndexOperate debugSystemIndexOperate;

    private RecyclerView mRcvDebugSystemIndexSelectpro;
    private DebugSystemIndexAdapter debugSystemIndexAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_index;
    }

    @Override
    protected void initView() {
        mRcvDebugSystemIndexSelectpro = findViewById(R.id.rcv_debug_system_index_selectpro);

        debugSystemIndexAdapter = new DebugSystemIndexAdapter();
        debugSystemIndexAdapter.bindToRecyclerView(mRcvDebugSystemIndexSelectpro);
    }

    @Override
    protected void initListener() {
        debugSystemIndexAdapter.setOnItemClickListener(this);
        debugSystemIndexAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        debugSystemIndexOperate = new DebugSystemIndexOperate(this);
        // The loading state goes up before the request so the hint layout covers the wait; the
        // callback then replaces it.
        showLoading();
        debugSystemIndexOperate.getProjectList();
    }


    @Override
    public void onResultProjectListSuccess(List<DebugSystemIndexSelectProBean> list) {
        // Operate passes null when the server list is empty, so both null and an empty list end in
        // the empty state.
        if (list != null && list.size() > 0) {
            showComplete();
            debugSystemIndexAdapter.setNewData(list);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onResultProjectListFail(String message) {
        // Passing this makes the activity the retry listener, so onHintLayoutRetryClick runs from
        // the error view.
        showError(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugSystemIndexSelectProBean debugSystemIndexSelectProBean = (DebugSystemIndexSelectProBean) adapter.getData().get(position);
        // Selection is stored in the bean, so it survives row recycling; notifyItemChanged rebinds
        // only this row so convert redraws its icon.
        debugSystemIndexSelectProBean.setSelected(!debugSystemIndexSelectProBean.isSelected());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRightClick(View view) {
        List<DebugSystemIndexSelectProBean> data = debugSystemIndexAdapter.getData();

        ArrayList<String> projectIds = new ArrayList<>();

        for (DebugSystemIndexSelectProBean datum : data) {

            if (datum.isSelected()) {
                projectIds.add(datum.getProjectId());
            }
        }

        // At least two selected ids are needed. For example, with three projects and A and C
        // selected, this gives [idA, idC] and opens the result screen, while a single selection
        // only shows a toast.
        if (projectIds.size() <= 1) {
            toast("最少需要选择两个项目");
        } else {

            Bundle bundle = new Bundle();
            // The ids travel under this string key, so the receiver must read them with the same
            // key.
            bundle.putStringArrayList("DEBUG_SYSTEM_INDEX_PROJECT_IDS", projectIds);

            startActivity(DebugSystemIndexResultActivity.class, bundle);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up on every call rather than cached.
        return findViewById(R.id.hl_debug_system_index);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        debugSystemIndexOperate.getProjectList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same toggle as onItemClick, reached when the icon registered as a child view in the
        // adapter is tapped instead of the row.
        DebugSystemIndexSelectProBean debugSystemIndexSelectProBean = (DebugSystemIndexSelectProBean) adapter.getData().get(position);
        debugSystemIndexSelectProBean.setSelected(!debugSystemIndexSelectProBean.isSelected());
        adapter.notifyItemChanged(position);
    }

}
