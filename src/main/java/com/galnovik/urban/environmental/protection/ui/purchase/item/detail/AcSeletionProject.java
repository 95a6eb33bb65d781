/*
 * Lets the user pick one entry from a server list and returns it to the activity that started this
 * one. The pid, eid and type extras drive HttpManager.getTeachPro. onResult flattens every group's
 * data into mDatas, sorts it, and gives that one list to the adapter, the IndexBar and the
 * SuspensionDecoration, so all three share one order. A tap sends back that row's id and name
 * under result code 102 and closes the screen.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.PNListBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.adapter.ProjectNameListAdapter;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 */
public class AcSeletionProject extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener{

    private RecyclerView            recyclerView;
    private LoadManager             loadManager;

    private ProjectNameListAdapter  madapter;

    private int                     type;
    private String                  pid,eid;

    /**
     * Shared by reference: the decoration receives it before any data exists, so rows are added
     * into this instance instead of replacing it.
     */
    private List<ProjectNameListBean> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    /**
     * 右侧边栏导航区域
     */
    private IndexBar mIndexBar;
    /**
     * 显示指示器mTvSideBarHint
     */
    private TextView mTvSideBarHint;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_seletion_project_list;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerview);
        RelativeLayout rela_top = (RelativeLayout) findView(R.id.rela_top);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // onResult later switches this to the success or empty state, and the request subscriber
        // is built around it.
        loadManager = new LoadManager(rela_top.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // Kept in mManager because the IndexBar below is handed this same layout manager.
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        madapter = new ProjectNameListAdapter(R.layout.project_name_list_item);
        recyclerView.setAdapter(madapter);
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        // Missing string extras come back null and a missing type defaults to 0; the request fires
        // at once, still inside initView.
        pid = getIntent().getStringExtra("pid");
        eid = getIntent().getStringExtra("eid");
        type = getIntent().getIntExtra("type",0);
        setData(pid,eid,type);

    }

    @Override
    protected void initListener() {
        // madapter only exists after initView has run initAdapter, so this must come later.
        madapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle("选择项目");
        setLeftImgResource(R.mipmap.ic_back);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested here.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        madapter.setCheckPos(position);
        Intent intent = new Intent();
        // Values come from the adapter's item at the tapped position, which is the sorted order,
        // not the order the server sent.
        intent.putExtra("id",madapter.getItem(position).getId());
        intent.putExtra("name",madapter.getItem(position).getName());
        setResult(102,intent);
        finish();
    }

    /**
     * 加载项目列表
     */

    private void setData(final String pid,final String eid,final int type) {
        HttpManager.getTeachPro(pid,eid,type, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<PNListBean>>() {
            @Override
            public void onReload() {
                // Retries with the same pid, eid and type held in the final parameters.
                setData(pid,eid,type);
            }

            @Override
            public void onResult(List<PNListBean> PNListBeans) {
                // A size of zero shows the empty state instead. Example: group A with 2 entries
                // and group B with 1 give 3 rows, appended in group order.
                if (VerificationUtil.getSize(PNListBeans) > 0){
                    for (int i = 0;i < PNListBeans.size(); i++){
                        for (int j = 0;j < PNListBeans.get(i).getData().size();j++){
                            ProjectNameListBean pnBean = new ProjectNameListBean();
                            pnBean.setId(PNListBeans.get(i).getData().get(j).getId());
                            pnBean.setName(PNListBeans.get(i).getData().get(j).getName());
                            mDatas.add(pnBean);
                        }
                    }
                    // Sorting runs before addData so the adapter, IndexBar and decoration all see
                    // one order.
                    mIndexBar.getDataHelper().sortSourceDatas(mDatas);
                    madapter.addData(mDatas);
                    mIndexBar.setmSourceDatas(mDatas)//设置数据
                            .invalidate();
                    // Points the decoration at the filled list so its section headers match the
                    // rows.
                    mDecoration.setmDatas(mDatas);
                    loadManager.loadSuccess();
                }else{
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }

        }));
    }

}
