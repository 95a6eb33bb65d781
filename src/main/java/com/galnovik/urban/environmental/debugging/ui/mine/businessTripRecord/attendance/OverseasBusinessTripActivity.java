/*
 * Shows country and region names from a string array resource as a sorted list with a side letter
 * index and sticky section headers, and returns the row the user marks. initView builds the
 * RecyclerView, its adapter, the SuspensionDecoration and the IndexBar around the shared mDatas
 * list. initData loads the names and calls setData, which sorts the list and hands it to the
 * adapter, the index bar and the decoration. A row tap stores the position in the adapter, and the
 * bottom button returns the adapter's selection as the result.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.OverseasBusinessTripBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.adapter.OverseasBusinessTripAdapter;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 说明：选择国家/地区
*/
public class OverseasBusinessTripActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerview;
    private OverseasBusinessTripAdapter adapter;
    /**
     * The decoration receives this list when it is constructed and again in setData, so the
     * headers follow the same sorted entries.
     */
    private List<OverseasBusinessTripBean> mDatas = new ArrayList<>();
    private SuspensionDecoration mDecoration;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private LinearLayoutManager mManager;
    private String[] countries;
    private FrameLayout frame_bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_overseas_business_trip;
    }

    @Override
    protected void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        mIndexBar = findViewById(R.id.indexBar);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);
        frame_bottom = findViewById(R.id.frame_bottom);
        // The adapter and decoration are built here, so this must run before initListener, which
        // uses the adapter, and before initData, which uses the decoration.
        initAdapter();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        frame_bottom.setOnClickListener(this);
        countries = getResources().getStringArray(R.array.foreign);
        setData();
    }

    public void setData() {
        for (int i = 0; i < countries.length; i++) {
            OverseasBusinessTripBean overseasBusinessTripBean = new OverseasBusinessTripBean();
            overseasBusinessTripBean.setCountries_name(countries[i]);
            mDatas.add(overseasBusinessTripBean);
        }
        // The list is sorted before it is added to the adapter, so adapter positions, index-bar
        // jumps and section headers all refer to the same order.
        mIndexBar.getDataHelper().sortSourceDatas(mDatas);
        adapter.addData(mDatas);
        mIndexBar.setmSourceDatas(mDatas).invalidate();
        mDecoration.setmDatas(mDatas);
    }

    private void initAdapter() {
        //初始化RecyclerView
        mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        adapter = new OverseasBusinessTripAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));

        //设置IndexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_bottom) {
            // A null from getCheckPos means nothing has been picked yet, so no result is set and
            // the screen stays open.
            if (adapter.getCheckPos() == null) {
                ToastUtils.show("您还未选择");
            } else {
                Intent intent = new Intent();
                intent.putExtra("KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME", adapter.getCheckPos());
                setResult(RequestAndResultCode.REQUEST_CODE_OVERSEAS_BUSINESS_TRIP, intent);
                ToastUtils.show("添加成功");
                OverseasBusinessTripActivity.this.finish();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is stored as it comes, and it refers to the sorted order built in
        // setData.
        this.adapter.setCheckPos(position);
    }
}
