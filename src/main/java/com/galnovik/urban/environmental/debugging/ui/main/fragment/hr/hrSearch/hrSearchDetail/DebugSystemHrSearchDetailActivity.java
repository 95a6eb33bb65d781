/*
 * Activity that lists HR search results in a RecyclerView through DebugSystemHrSearchAdapter.
 * start() puts the keyword and the result list in static fields and then launches the activity by
 * class, so the new instance can read them without intent extras. A later call to start()
 * overwrites both values for every instance.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch.hrSearchDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch.DebugSystemHrSearchAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.base.BaseActivity;

import java.util.List;

public class DebugSystemHrSearchDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRcvDebugSystemHrSearchDetailList;
    /**
     * Static so that start() can fill it before the activity instance exists; all instances share
     * it.
     */
    private static List<MultiItemEntity> searchResultData;
    private static String currentKeyword;
    private DebugSystemHrSearchAdapter debugSystemHrSearchAdapter;

    /**
     * The caller's list is kept as it is, so later changes the caller makes to that list are
     * visible here.
     */
    public static void start(BaseActivity baseActivity, String currentKeyword, List<MultiItemEntity> searchResultData) {
        DebugSystemHrSearchDetailActivity.searchResultData = searchResultData;
        DebugSystemHrSearchDetailActivity.currentKeyword = currentKeyword;

        baseActivity.startActivity(DebugSystemHrSearchDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_hr_search_detail;
    }

    @Override
    protected void initView() {
        mRcvDebugSystemHrSearchDetailList = findViewById(R.id.rcv_debug_system_hr_search_detail_list);
        // The adapter is built with null data, so the list starts empty until items are set on it.
        debugSystemHrSearchAdapter = new DebugSystemHrSearchAdapter(null,true);
        debugSystemHrSearchAdapter.bindToRecyclerView(mRcvDebugSystemHrSearchDetailList);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
