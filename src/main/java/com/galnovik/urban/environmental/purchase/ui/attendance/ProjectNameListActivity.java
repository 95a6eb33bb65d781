/*
 * Shows a server-loaded list of project names sorted under an alphabet index bar with section
 * headers. The user marks one row, and its name and id go back to the caller. mDatas is one list
 * shared by the header decoration, the index bar and the adapter: results are appended to it,
 * sorted in place by the index bar's data helper, then given to each. LoadManager covers the page
 * with loading, empty and reload states. The bottom button returns the marked row or prompts when
 * nothing is marked.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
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

public class ProjectNameListActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerview;
    private LinearLayoutManager mManager;

    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private ProjectNameListAdapter madapter;

    /**
     * Shared list; the decoration receives this same reference at construction, and the index bar
     * sorts it in place.
     */
    private List<ProjectNameListBean> mDatas = new ArrayList<>();
    private LoadManager loadManager;
    private FrameLayout frame_bottom;

    @Override
    protected int getLayoutResId() {
        return R.layout.project_namelist_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        RelativeLayout layoutTop = findView(R.id.rela_top);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);
        mIndexBar = findViewById(R.id.indexBar);
        frame_bottom = findView(R.id.frame_bottom);
        // Load states are attached to the root view, reached through rela_top.
        loadManager = new LoadManager(layoutTop.getRootView());
        // Creates madapter here, so it exists before initListener registers the row click
        // listener.
        initAdapter();
    }

    @Override
    protected void initListener() {
        madapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.travel_pupose));
        setLeftImgResource(R.mipmap.ic_back);
        frame_bottom.setOnClickListener(this);
    }


    private void initAdapter() {
        mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        madapter = new ProjectNameListAdapter(R.layout.project_name_list_item);
        recyclerview.setAdapter(madapter);
        // The decoration holds mDatas from the start and draws section headers from whatever that
        // list contains.
        mDecoration = new SuspensionDecoration(this, mDatas);
        recyclerview.addItemDecoration(mDecoration);
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // Loading starts as soon as the list, decoration and index bar are wired up.
        setData();
    }

    private void setData() {
        // onReload repeats the same request through the same LoadManager.
        HttpManager.getProjectsList(new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ProjectNameListBean>>() {
            @Override
            public void onReload() {
                setData();
            }

            @Override
            public void onResult(List<ProjectNameListBean> mBeans) {
                if (VerificationUtil.getSize(mBeans) > 0) {
                    // Sorting happens before the adapter gets the data, so row positions follow
                    // the sorted order that the index bar and headers use.
                    mDatas.addAll(mBeans);
                    mIndexBar.getDataHelper().sortSourceDatas(mDatas);
                    madapter.addData(mDatas);
                    mIndexBar.setmSourceDatas(mDatas).invalidate();
                    mDecoration.setmDatas(mDatas);
                    loadManager.loadSuccess();
                } else {
                    // An empty result shows the empty state with its message and icon instead of
                    // the list.
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.frame_bottom:
                // A null value from the adapter means no row is marked, so the prompt is shown and
                // nothing is returned.
                String checkPos = madapter.getCheckPos();
                if (checkPos == null) {
                    ShowToast.showToast("您还未选择");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_item_part_check_to_travel", checkPos);
                // The id is read from the adapter item at getCheckPosi, and the name from
                // getCheckPos.
                intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", madapter.getItem(madapter.getCheckPosi()).getId());
                // Uses the same name and id extras as the supplier check screen, under this
                // screen's own result code constant.
                setResult(RequestAndResultCode.REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE, intent);
                finish();
                break;
            default:
                break;
        }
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
        madapter.setCheckPos(position);
    }
}
