/*
 * Picks one supplier from a server list and returns it to the launching activity. The pid, eid,
 * type and now_pid extras feed HttpManager.getTeachUser. The grouped reply is flattened into
 * mDatas as ProjectNameListBean rows, sorted, and shared by the adapter, the IndexBar and the
 * SuspensionDecoration. Choosing a row returns its id and name with result code 103 and finishes.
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
 * 选择供应商
 */
public class AcSeletionUser extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener{

    private RecyclerView            recyclerView;
    private LoadManager             loadManager;

    private ProjectNameListAdapter  madapter;

    private int                     type;
    /**
     * now_pid is read from its own extra and passed unchanged to getTeachUser and to every retry.
     */
    private String                  pid,eid,now_pid;

    /**
     * The decoration holds this list from construction, so results are appended to it in place,
     * and the same instance is handed to the IndexBar and the decoration afterwards.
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
        // Uses the project list layout, so the same view ids are looked up below.
        return R.layout.ac_seletion_project_list;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerview);
        RelativeLayout rela_top = (RelativeLayout) findView(R.id.rela_top);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // Built on the root view; onResult moves it to success or to the empty message.
        loadManager = new LoadManager(rela_top.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        madapter = new ProjectNameListAdapter(R.layout.project_name_list_item);
        recyclerView.setAdapter(madapter);
        // The decoration is created while mDatas is still empty; setmDatas in onResult refreshes
        // it once rows exist.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        pid = getIntent().getStringExtra("pid");
        eid = getIntent().getStringExtra("eid");
        type = getIntent().getIntExtra("type",0);
        // A missing now_pid, like pid and eid, arrives as null; type falls back to 0.
        now_pid = getIntent().getStringExtra("now_pid");
        setData(pid,eid,type,now_pid);

    }

    @Override
    protected void initListener() {
        // Needs madapter, which initAdapter creates during initView.
        madapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle("选择供应商");
        setLeftImgResource(R.mipmap.ic_back);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the checked row, then builds the result from the same sorted item and closes.
        madapter.setCheckPos(position);
        Intent intent = new Intent();
        intent.putExtra("id",madapter.getItem(position).getId());
        intent.putExtra("name",madapter.getItem(position).getName());
        // Result code 103 returns the extras "id" and "name" to the starting activity.
        setResult(103,intent);
        finish();
    }

    /**
     * 加载供应商列表
     */

    private void setData(final String pid, final String eid, final int type, final String now_pid) {
        HttpManager.getTeachUser(pid,eid,type, now_pid,new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<PNListBean>>() {
            @Override
            public void onReload() {
                // Repeats the request with all four captured arguments unchanged.
                setData(pid,eid,type, now_pid);
            }

            @Override
            public void onResult(List<PNListBean> PNListBeans) {
                // Only a non-zero size builds rows; otherwise the empty state shows its message.
                // Each inner data entry becomes one row, so 2 groups of 3 entries give 6 rows.
                if (VerificationUtil.getSize(PNListBeans) > 0){
                    for (int i = 0;i < PNListBeans.size(); i++){
                        for (int j = 0;j < PNListBeans.get(i).getData().size();j++){
                            ProjectNameListBean pnBean = new ProjectNameListBean();
                            pnBean.setId(PNListBeans.get(i).getData().get(j).getId());
                            pnBean.setName(PNListBeans.get(i).getData().get(j).getName());
                            mDatas.add(pnBean);
                        }
                    }
                    // Sorted before the adapter gets the list, keeping list, side bar and headers
                    // in step.
                    mIndexBar.getDataHelper().sortSourceDatas(mDatas);
                    madapter.addData(mDatas);
                    mIndexBar.setmSourceDatas(mDatas)//设置数据
                            .invalidate();
                    mDecoration.setmDatas(mDatas);
                    // Shown only after the adapter, IndexBar and decoration all hold the data.
                    loadManager.loadSuccess();
                }else{
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }

        }));
    }

}
