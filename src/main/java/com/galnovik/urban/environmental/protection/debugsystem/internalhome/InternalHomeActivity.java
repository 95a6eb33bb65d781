/*
 * Shows a paged list of debug items filtered by item type, with swipe refresh, load-more, and a
 * type picker in a drop-down popup. initData fetches the item types first; on success it builds
 * the popup, which selects the first type, and then requests the first page. The page and typeId
 * fields are shared by refresh, load-more, type selection and reload, so every request uses the
 * current type and page. Each page either replaces or extends the adapter's data, and LoadManager
 * switches between content, empty and failure views. Pressing back twice within two seconds exits
 * the app.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning.DebugOverallPlanningActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.ItemDetailActivity;
import com.galnovik.urban.environmental.protection.debugsystem.mine.MineActivity;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.ui.supplier.item.DialogAttendanceRecord;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目调试首页
 */

@Deprecated
public class InternalHomeActivity extends ToolbarActivity {

    private RecyclerView itemList;
    private CompatiblePopupwindow mPop;
    private AdFilter popAdapter;
    private View v_split;

    private TextView typeCondition;
    private SwipeRefreshLayout refresh;
    private LoadManager loadManager;
    private ItemListAdapter adapter;


    /**
     * Counts back presses inside the current 2000 ms window; a delayed task resets it to 0.
     */
    private int backCount = 0;
    /**
     * One-based page number; 1 means the response replaces the list, and any higher value appends
     * to it.
     */
    private int page = 1;
    private List<ItemTypeBean.DataBean> itemTypeBeans;
    /**
     * Stays 0 until initPop takes the first type's id, so a request made with no types loaded
     * sends typeCondition "0".
     */
    private int typeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_internal_home;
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
    protected void initView() {
        setLeftTextWithBg(getString(R.string.to_overall_planning), R.drawable.debug_system_btn_bg_2);
        setToolTitle(getString(R.string.internal_home_title));
        setRightImgResource(R.mipmap.mine);
        v_split = findViewById(R.id.v_split);
        typeCondition = (TextView) findViewById(R.id.internal_home_condition_search);
        refresh = (SwipeRefreshLayout) findViewById(R.id.internal_home_refresh);
        itemList = (RecyclerView) findViewById(R.id.internal_home_item_list);
        itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ItemListAdapter(R.layout.item_list_item);
        itemList.setAdapter(adapter);
        loadManager = new LoadManager(refresh.getRootView());
        // The attendance dialog appears only when the stored "beOut" preference is the string "0".
        if ("0".equals(SharePreferenceUtils.getValueByString("beOut"))) {
            showAttendanceRecordDialog();
        }
    }

    @Override
    protected void initListener() {
        typeCondition.setOnClickListener(this);
        findViewById(R.id.internal_home_text_search).setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getData replace the list instead of appending to it.
                page = 1;
                getData(typeId);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playDi();
                // The position indexes the adapter's current data, which getData fills with
                // ItemBean.DataBean rows.
                ItemBean.DataBean dataBean = (ItemBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", dataBean.getItemId());
                jump(ItemDetailActivity.class, bundle, false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if that page comes back empty, getData
                // calls loadMoreEnd so no further pages are asked for.
                page++;
                getData(typeId);
            }
        }, itemList);
    }


    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        jump(DebugOverallPlanningActivity.class, false);
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        jump(MineActivity.class, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.internal_home_condition_search:
                // the popup only exists once item types have been loaded
                if (mPop != null && !mPop.isShowing()) {
                    mPop.showAsDropDown(v_split);
                }
                break;
            case R.id.internal_home_text_search:
                jump(AcSearch.class, false);
                break;
        }
    }

    @Override
    protected void initData() {
        // Also asks Bugly's Beta module to check for an app upgrade when the screen's data first
        // loads.
        getItemType();
        Beta.checkUpgrade();
    }

    private void showAttendanceRecordDialog() {
        DialogAttendanceRecord dialog = new DialogAttendanceRecord(this);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press sets backCount to 1 and shows the toast; a second press before
        // the first 2000 ms reset runs makes it 2 and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCount++;
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backCount = 0;
                }
            }, 2000);
            if (backCount == 2) {
                refresh.removeCallbacks(null);
                MyApplication.getInstance().exit();
            } else {
                ShowToast.showToast(this, "再按一次退出程序");
            }
            // The back key is consumed, so the activity is never finished by the default back
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void getItemType() {
        Class<ItemTypeBean> c = ItemTypeBean.class;
        HashMap<String, String> map = new HashMap<>();
        HttpUtil.doGet(c, "getItemType", map, new ICallBackData<ItemTypeBean>() {
            @Override
            public void onSuccess(ItemTypeBean body) {
                // Stops if the activity is closing, because the response can arrive after the user
                // has left.
                if (isFinishing()) {
                    return;
                }
                // The popup is built only when at least one type is returned; the list request
                // still goes out either way, with whatever typeId holds.
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    itemTypeBeans = body.getData();
                    initPop();
                }
                getData(typeId);
            }

            @Override
            public void onError(String err) {
                if (isFinishing()) return;
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }

    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        // Full-screen and focusable, so the popup takes input while it is shown.
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 加这个后back键才可以消失
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOutsideTouchable(true);
        // ll_content is the popup's content area; tapping it closes the popup.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDi();
                if (mPop.isShowing()) mPop.dismiss();
            }
        });
        popAdapter = new AdFilter(this);
        listView.setAdapter(popAdapter);

        // Type names are added in the same order as itemTypeBeans, so a list position maps
        // straight back to the matching bean.
        List<String> types = new ArrayList<>();
        for (ItemTypeBean.DataBean dataBean : itemTypeBeans) {
            types.add(dataBean.getTypeName());
        }
        // The first type is selected by default and its id is stored before getItemType's
        // onSuccess calls getData, so the first request uses it.
        popAdapter.addList(types, false);
        popAdapter.select(0);
        typeCondition.setText(popAdapter.getItem(0));
        typeId = itemTypeBeans.get(0).getTypeId();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                popAdapter.select(position);
                // Picking a type updates the label, closes the popup and reloads from page 1 with
                // the new typeId.
                typeCondition.setText(popAdapter.getItem(position));
                mPop.dismiss();
                page = 1;
                typeId = itemTypeBeans.get(position).getTypeId();
                // The spinner is started by hand here because this reload does not come from a
                // swipe.
                refresh.setRefreshing(true);
                getData(typeId);
            }
        });


    }

    private void getData(int itemType) {
        HashMap<String, String> map = new HashMap<>();
        // The server receives the type id and page number as strings.
        map.put("typeCondition", String.valueOf(itemType));
        map.put("page", String.valueOf(page));
        HttpUtil.doGet(ItemBean.class, "ItemsDebugInfoInternal", map, new ICallBackData<ItemBean>() {
            @Override
            public void onSuccess(ItemBean body) {
                if (isFinishing()) return;
                // Hides the spinner in every success case, and shows the list again if an earlier
                // error had hidden it.
                refresh.setRefreshing(false);
                refresh.setVisibility(View.VISIBLE);
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    // On page 1 the response replaces the rows; on later pages it is appended and
                    // the load-more footer is marked complete.
                    if (page == 1) {
                        adapter.setNewData(body.getData());
                    } else {
                        adapter.addData(body.getData());
                    }
                    loadManager.loadSuccess();
                    adapter.loadMoreComplete();
                } else {
                    // An empty first page clears the rows and shows the empty view; an empty later
                    // page only ends load-more and keeps the rows already shown.
                    if (page == 1) {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无项目信息", R.mipmap.ic_empty_item);
                    } else {
                        adapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(final String err) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                // On failure the list is hidden and emptied, and the failure view's reload
                // restarts from page 1 with the current typeId.
                refresh.setVisibility(View.GONE);
                adapter.setNewData(null);
                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        page = 1;
                        getData(typeId);
                    }
                });
            }
        });
    }
}
