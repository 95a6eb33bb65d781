/*
 * Screen for picking a supplier. It requests candidates using pid, eid, type and now_pid from the
 * launching intent, lists them in sorted order with a side index bar and sticky section headers,
 * and hands the tapped row's id and name back to the caller. The request starts from initAdapter
 * during initView. Its nested response groups are flattened into mDatas, which the adapter, index
 * bar and decoration share.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.PNListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.attendance.adapter.ProjectNameListAdapter;
import com.galnovik.urban.environmental.purchase.ui.attendance.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 选择供应商
 */
public class AcSeletionUser extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    private LinearLayoutManager mManager;
    private ProjectNameListAdapter madapter;
    private LoadManager loadManager;

    /**
     * Flattened, sorted rows. The decoration holds this same list from construction, and the index
     * bar receives it once data arrives.
     */
    private List<ProjectNameListBean> mDatas = new ArrayList<>();

    private SuspensionDecoration mDecoration;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;

    private String pid;
    private String eid;
    private int type;
    /**
     * Extra request parameter that only getTeachUser receives; it is read from the "now_pid"
     * intent extra.
     */
    private String now_pid;


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_seletion_project_list;
    }

    @Override
    protected void initView() {
        recyclerView=findView(R.id.recyclerview);
        RelativeLayout top= findView(R.id.rela_top);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);//固定高度的放大显示
        mIndexBar = findViewById(R.id.indexBar);//字母表


        // Bound to the root of the view tree that holds rela_top, rather than to rela_top itself.
        loadManager=new LoadManager(top.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        madapter=new ProjectNameListAdapter(R.layout.project_name_list_item);
        recyclerView.setAdapter(madapter);
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this,mDatas));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        pid = getIntent().getStringExtra("pid");
        eid = getIntent().getStringExtra("eid");
        type = getIntent().getIntExtra("type",0);
        // All four extras are read before the request starts. A missing string extra yields null
        // and a missing type yields 0, and reloads reuse these same values.
        now_pid = getIntent().getStringExtra("now_pid");
        setData(pid,eid,type,now_pid);
    }

    @Override
    protected void initListener() {
        // This depends on initView having already created madapter; if it runs earlier, it throws
        // a NullPointerException.
        madapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle("选择供应商");
        setLeftImgResource(R.mipmap.ic_back);
    }

    @Override
    protected String[] getPermissionArrays() {
        // No permissions are requested for this screen.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // Finishing without setResult gives the caller RESULT_CANCELED and no supplier.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped row as checked before the result is built; the activity finishes right
        // after.
        madapter.setCheckPos(position);
        Intent intent = new Intent();
        intent.putExtra("id",madapter.getItem(position).getId());
        intent.putExtra("name", madapter.getItem(position).getName());
        // The result code sent is the REQUEST_CODE_SELECT_USER constant rather than RESULT_OK, so
        // the caller's onActivityResult must test for it. The selection is read from the "id" and
        // "name" extras.
        setResult(RequestAndResultCode.REQUEST_CODE_SELECT_USER,intent);
        finish();
    }

    private void setData(String pid, String eid, int type, String now_pid){
        HttpManager.getTeachUser(pid, eid, type, now_pid, new LoadSubscriber<>(loadManager,
                new LoadSubscriber.OnLoadResultListener<List<PNListBean>>() {
                    @Override
                    public void onReload() {
                        // Reload repeats the request with the four values captured earlier.
                        setData(pid,eid,type,now_pid);
                    }

                    @Override
                    public void onResult(List<PNListBean> data) {
                        // Only the number of outer groups decides between content and the empty
                        // state. Example: two groups holding 2 and 1 suppliers produce three rows,
                        // which are then sorted.
                        if (VerificationUtil.getSize(data)>0){
                            for (int i =0; i<data.size(); i++){
                                for (int j = 0; j<data.get(i).getData().size(); j++){
                                    ProjectNameListBean bean = new ProjectNameListBean();
                                    bean.setId(data.get(i).getData().get(j).getId());
                                    bean.setName(data.get(i).getData().get(j).getName());
                                    mDatas.add(bean);
                                }
                            }
                            // Sorting comes first so that the adapter rows, index letters and
                            // section headers all follow the same order.
                            mIndexBar.getDataHelper().sortSourceDatas(mDatas);
                            madapter.addData(mDatas);
                            mIndexBar.setmSourceDatas(mDatas).invalidate();
                            mDecoration.setmDatas(mDatas);
                            loadManager.loadSuccess();
                        }else {
                            loadManager.loadEmpty("暂无信息",R.mipmap.ic_empty_item);
                        }
                    }
                }));
    }
}
