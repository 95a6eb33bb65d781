/*
 * Shows a project-name list with a letter index bar and sticky section headers, lets the user tap
 * one entry, and returns its name and id to the caller. initView builds the LoadManager and then
 * initAdapter, which wires the RecyclerView, SuspensionDecoration and IndexBar to the shared
 * mDatas list and starts the fetch. Depending on systemCode, the fetch goes through HttpManager
 * or, when it is 2, through getItemNameList. Both paths sort mDatas and hand the same list to the
 * adapter, the index bar and the decoration. The bottom button reads the adapter's selection and
 * finishes with result code 148.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.attendance.adapter.ProjectNameListAdapter;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.DebugSystemProjectNameBean;
import com.galnovik.urban.environmental.protection.ui.attendance.bean.ProjectNameListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：项目名称选择页面
 */

public class ProjectNameListActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerview;
    private ProjectNameListAdapter madapter;
    private FrameLayout frame_bottom;
    /**
     * Built on the root view of rela_top; both fetch paths report success, empty or failure to it.
     */
    private LoadManager loadManager;

    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    /**
     * The one list fed to the adapter, IndexBar and SuspensionDecoration; each successful load
     * appends to it, so all three share the same sorted order.
     */
    private List<ProjectNameListBean> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.project_namelist_layout;
    }

    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findView(R.id.recyclerview);
        RelativeLayout rela_top = (RelativeLayout) findView(R.id.rela_top);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar
        frame_bottom = (FrameLayout) findView(R.id.frame_bottom);
        // Must exist before initAdapter, because the fetch started there reports to it.
        loadManager = new LoadManager(rela_top.getRootView());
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
        // The layout manager is kept so it can also be handed to the IndexBar below.
        recyclerview.setLayoutManager(mManager = new LinearLayoutManager(this));
        madapter = new ProjectNameListAdapter(R.layout.project_name_list_item);
        recyclerview.setAdapter(madapter);
        // The decoration gets mDatas itself at construction; setmDatas after each load passes it
        // the same list again.
        recyclerview.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // Fetching starts as soon as the adapter exists, from within initView.
        setData();
    }

    private void setData() {
        // A systemCode of 2 uses the item-name endpoint; any other value uses HttpManager.
        if (systemCode == 2) {
            getItemNameList();
        } else {
            HttpManager.getProjectsList(new LoadSubscriber<List<ProjectNameListBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<ProjectNameListBean>>() {
                @Override
                public void onReload() {
                    // Reload re-runs the whole branch, so a changed systemCode would switch
                    // endpoints.
                    setData();
                }

                @Override
                public void onResult(List<ProjectNameListBean> list) {
                    if (VerificationUtil.getSize(list) > 0) {
                        mDatas.addAll(list);
                        // Sorting must come before addData and setmSourceDatas, so a row's adapter
                        // position matches the index that the IndexBar and the headers compute
                        // from the same list.
                        mIndexBar.getDataHelper().sortSourceDatas(mDatas);//先排序
                        madapter.addData(mDatas);
                        mIndexBar
                                .setmSourceDatas(mDatas)//设置数据
                                .invalidate();
                        mDecoration.setmDatas(mDatas);
                        loadManager.loadSuccess();
                    } else {
                        // Any result that VerificationUtil.getSize does not count above zero shows
                        // the empty state instead of the list.
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }));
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
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frame_bottom:
                // getCheckPos returns the selected name, or null until a row is tapped;
                // getCheckPosi gives that row's position, used to read its id.
                String content = madapter.getCheckPos();
                if (null == content) {
                    ShowToast.showToast("您还未选择");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("key_item_part_check_to_travel", content);
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", madapter.getItem(madapter.getCheckPosi()).getId());
                    // Result code 148 carries the project name and id back to the caller.
                    setResult(148, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping only records the selection in the adapter; nothing is returned until the bottom
        // button is pressed.
        madapter.setCheckPos(position);
    }

    /**
     * 获取项目名称列表
     */
    private void getItemNameList() {
        HashMap<String, String> paramMap = new HashMap<>();
        // Only the uid stored under debugSystemUId is sent; there is no name filter.
        paramMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        HttpUtil.doGet(DebugSystemProjectNameBean.class, "purposeByItemName", paramMap, new ICallBackData<DebugSystemProjectNameBean>() {
            @Override
            public void onSuccess(DebugSystemProjectNameBean body) {
                if (!isFinishing()) {
                    List<DebugSystemProjectNameBean.DataBean> data = body.getData();
                    // Null or empty data leads to the empty state rather than a list.
                    if (data != null && data.size() > 0) {
                        for (DebugSystemProjectNameBean.DataBean obj : data) {
                            // Each item's name and id are wrapped in ProjectNameListBean so the
                            // shared sort, index and decoration steps can handle them.
                            ProjectNameListBean item = new ProjectNameListBean(obj.getItemName(),obj.getItemId());
                            mDatas.add(item);
                        }
                        mIndexBar.getDataHelper().sortSourceDatas(mDatas);//先排序
                        madapter.addData(mDatas);
                        mIndexBar
                                .setmSourceDatas(mDatas)//设置数据
                                .invalidate();
                        mDecoration.setmDatas(mDatas);
                        loadManager.loadSuccess();
                    } else {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }
                }
            }

            @Override
            public void onError(String err) {
                if (!isFinishing()) {
                    // Failures show err with a reload that repeats this request directly, not
                    // setData.
                    loadManager.loadFail(err, new OnReloadListener() {
                        @Override
                        public void onReload() {
                            getItemNameList();
                        }
                    });
                }
            }
        });
    }
}
