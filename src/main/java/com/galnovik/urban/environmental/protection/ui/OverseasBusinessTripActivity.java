/*
 * Lists the country names from a string array resource in an alphabetically indexed list and
 * returns the chosen name to the calling screen. initView builds the adapter, the floating
 * group-header decoration and the side IndexBar, and setData, reached through initData, relies on
 * those objects existing. One list, mDatas, is shared by the adapter, the decoration and the
 * IndexBar. Tapping a row stores its position in the adapter; tapping the bottom frame returns the
 * adapter's chosen text as an extra with result code 153 and closes.
 */
package com.galnovik.urban.environmental.protection.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.OverseasBusinessTripBean;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.OverseasBusinessTripAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差国家选择
 */

public class OverseasBusinessTripActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener{

    private RecyclerView recyclerview;
    /**
     * After setData the adapter, the IndexBar and the decoration all read this same list.
     */
    private List<OverseasBusinessTripBean> mDatas = new ArrayList<>();
    private OverseasBusinessTripAdapter adapter;
    private LinearLayoutManager mManager;
    //设置右边IndxBar
    private IndexBar mIndexBar;

    //右边hint
    private TextView mTvSideBarHint;
    private FrameLayout frame_bottom;
    private SuspensionDecoration mDecoration;

    private String[] countries;

    @Override protected int getLayoutResId() {
        return R.layout.ac_overseas_business_trip;
    }

    @Override protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        mIndexBar = (IndexBar)findViewById(R.id.indexBar);
        mTvSideBarHint = (TextView)findViewById(R.id.tvSideBarHint);
        frame_bottom = (FrameLayout) findView(R.id.frame_bottom);
        initAdapter();
    }

    @Override protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    /**
     * The toolbar title and back icon are set here, and setData is called only after countries is
     * loaded from the resource.
     */
    @Override protected void initData() {
        setToolTitle("出差国家");
        setLeftImgResource(R.mipmap.ic_back);
        frame_bottom.setOnClickListener(this);
        countries=getResources().getStringArray (R.array.foreign);
        setData();
    }

    /**
     * Empty arrays: this screen supplies no permissions and no permission tips.
     */
    @Override protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Appends without clearing mDatas, so a second call would add each country again.
     */
    public void setData(){
        for (int i=0;i<countries.length;i++){
            OverseasBusinessTripBean bean = new OverseasBusinessTripBean();
            bean.setCountries_name(countries[i]);
            mDatas.add(bean);
        }
        // Sorting comes first so the adapter, the index bar and the header decoration all get the
        // rows in the same order.
        mIndexBar.getDataHelper().sortSourceDatas(mDatas);
        adapter.addData(mDatas);
        mIndexBar.setmSourceDatas(mDatas).invalidate();
        mDecoration.setmDatas(mDatas);
    }

    @Override protected void actionLeft(View v) {
        super.actionLeft(v);
        this.finish();
    }

    private void initAdapter() {
        // The manager is kept in mManager because the IndexBar is handed it in initAdapter for
        // scrolling.
        recyclerview.setLayoutManager(mManager=new LinearLayoutManager(this));
        adapter=new OverseasBusinessTripAdapter(R.layout.project_name_list_item);
        recyclerview.setAdapter(adapter);
        //添加悬停分组标题
        recyclerview.addItemDecoration(mDecoration=new SuspensionDecoration(this,mDatas));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.frame_bottom:
                // getCheckPos returns the chosen text, and null means no row has been tapped yet.
                String content = adapter.getCheckPos();
                if (null == content){
                    ShowToast.showToast("您还未选择");
                } else{
                    Intent intent=new Intent();
                    intent.putExtra("KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME",adapter.getCheckPos());
                    // 153 is the result code the calling screen has to check for along with the
                    // extra key.
                    setResult(153, intent);
                    ShowToast.showToast("添加成功");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is the field; the adapter parameter is the one the click came from.
        this.adapter.setCheckPos(position);
    }

}
