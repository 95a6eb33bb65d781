/*
 * Home screen for the debug system's external users. It loads the item types first, builds a type
 * filter popup from them, and then fetches a paged list of debug items for the chosen type into a
 * RecyclerView that supports pull-to-refresh and load-more. The shared fields page and typeId
 * drive every list request. Refresh, a filter choice and reload reset page to 1, load-more
 * increments it, and getData reads both fields. getItemType must complete before the first list
 * request, because it creates the popup and sets the initial typeId. Taps lead to search,
 * check-in, item detail and the profile screen, and two back presses exit the app.
 */
package com.galnovik.urban.environmental.protection.debugsystem.externalhome;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.http.InterfaceAddress;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemBean;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemListAdapter;
import com.galnovik.urban.environmental.protection.debugsystem.internalhome.ItemTypeBean;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetail.ItemDetailActivity;
import com.galnovik.urban.environmental.protection.debugsystem.mine.MineActivity;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter.AdFilter;
import com.galnovik.urban.environmental.protection.ui.search.AcSearch;
import com.galnovik.urban.environmental.protection.ui.supplier.check.AcCheckIn;
import com.galnovik.urban.environmental.protection.ui.supplier.item.DialogSign;
import com.galnovik.urban.environmental.protection.utils.CompatiblePopupwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//调试外部首页界面
public class ExternalHomeActivity extends ToolbarActivity {
    private SwipeRefreshLayout refresh;
    /**
     * Filled only by getItemType; its indices match the rows of the filter popup, because initPop
     * builds the row names in the same order.
     */
    private List<ItemTypeBean.DataBean> itemTypeBeans;
    /**
     * Stays null until type data arrives, so the condition button does nothing before then.
     */
    private CompatiblePopupwindow mPop;
    private TextView typeCondition;
    private AdFilter popAdapter;
    private RecyclerView itemList;

    /**
     * Page index starting at 1, sent with each list request; getData uses page == 1 to choose
     * between replacing and appending the adapter data.
     */
    private int page = 1;
    /**
     * Sent as typeCondition; it stays 0 until initPop picks the first type, so an empty type
     * response leads to a first request with 0.
     */
    private int typeId;
    private ItemListAdapter adapter;
    private LoadManager loadManager;
    private ImageView debugUnitSign;
    private View v_split;
    //返回按钮点击计数
    private int backCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_external_home;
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

        setToolTitle(getString(R.string.external_home_title));
        setRightImgResource(R.mipmap.mine);
        debugUnitSign = findViewById(R.id.debug_unit_sign);
        debugUnitSign.setVisibility(View.VISIBLE);
        typeCondition = findViewById(R.id.external_home_condition_search);
        v_split = findViewById(R.id.v_split);
        refresh = findViewById(R.id.external_home_refresh);
        itemList = findViewById(R.id.external_home_item_list);
        itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ItemListAdapter(R.layout.item_list_item);
        itemList.setAdapter(adapter);
        loadManager = new LoadManager(refresh.getRootView());
        // Shows the sign dialog whenever the stored "sign" value reads 0.
        if (SharePreferenceUtils.getValueByint("sign") == 0)
            showSignDialogFragment();
    }

    @Override
    protected void initListener() {
        debugUnitSign.setOnClickListener(this);
        typeCondition.setOnClickListener(this);
        findViewById(R.id.external_home_text_search).setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page of the current type.
                page = 1;
                getData(typeId);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playDi();
                // Position indexes the adapter's own data, which getData fills with
                // ItemBean.DataBean entries.
                ItemBean.DataBean bean = (ItemBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", bean.getItemId());

                jump(ItemDetailActivity.class, bundle, false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so getData asks for the next page and its result
                // is appended through addData.
                page++;
                getData(typeId);
            }
        }, itemList);

    }

    @Override
    protected void initData() {
        // The type list is fetched first, and its callback triggers the first item list request.
        getItemType();
        // 检查升级
        Beta.checkUpgrade();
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
            case R.id.external_home_condition_search://条件搜索
                // Guarded because mPop is created only after the item types load.
                if (mPop != null && !mPop.isShowing()) mPop.showAsDropDown(v_split);
                break;
            case R.id.external_home_text_search://内容搜索
                jump(AcSearch.class, false);
                break;
            case R.id.debug_unit_sign://调试单位签到
                jump(AcCheckIn.class, false);
                break;
            default:
                break;
        }
    }

    private void showSignDialogFragment() {
        DialogSign dialogSign = new DialogSign(this);
        dialogSign.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each press increments backCount and posts a reset to 0 after 2000 ms. Example: a
            // press at 0 ms gives 1 and shows the toast; a press at 1500 ms gives 2 and exits; a
            // second press after 2000 ms would find the reset already done and count 1 again.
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
            } else ShowToast.showToast(this, "再按一次退出程序");
            // Back is consumed in both branches, so the default back handling never runs.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Needs itemTypeBeans to hold at least one entry, since it reads index 0; getItemType calls it
     * only after a non-empty response.
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_type_pop, null);
        ListView listView = view.findViewById(R.id.listView);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);

        // Full-screen focusable popup with a transparent background and outside touch enabled.
        mPop = new CompatiblePopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(true);

        // The content area around the list acts as a tap-to-dismiss target.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDi();
                if (mPop.isShowing()) mPop.dismiss();
            }
        });

        popAdapter = new AdFilter(this);
        listView.setAdapter(popAdapter);
        List<String> types = new ArrayList<>();
        for (ItemTypeBean.DataBean dataBean : itemTypeBeans) {
            types.add(dataBean.getTypeName());
        }
        popAdapter.addList(types, false);

        // The first type is the default, and typeId is taken from it so the list request that
        // getItemType makes next uses that type.
        popAdapter.select(0);
        typeCondition.setText(popAdapter.getItem(0));
        typeId = itemTypeBeans.get(0).getTypeId();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playDi();
                popAdapter.select(position);
                typeCondition.setText(popAdapter.getItem(position));
                mPop.dismiss();
                page = 1;
                // The row position maps directly to itemTypeBeans because the row names were built
                // in the same order; page goes back to 1 so the new type's list replaces the old
                // one.
                typeId = itemTypeBeans.get(position).getTypeId();
                refresh.setRefreshing(true);
                getData(typeId);
            }
        });

    }


    //获取 调试项目 列表
    private void getData(int itemType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCondition", String.valueOf(itemType));
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("page", String.valueOf(page));
        HttpUtil.doGet(ItemBean.class, InterfaceAddress.INTERNAL_ITEM_LIST, params, new ICallBackData<ItemBean>() {
            @Override
            public void onSuccess(ItemBean body) {
                // Results that arrive while the screen is finishing are dropped.
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                refresh.setVisibility(View.VISIBLE);
                // There are four outcomes: data on page 1 replaces the list, data on a later page
                // is appended, an empty page 1 clears the list and shows the empty state, and an
                // empty later page marks load-more as ended.
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    if (page == 1) adapter.setNewData(body.getData());
                    else adapter.addData(body.getData());
                    loadManager.loadSuccess();
                    adapter.loadMoreComplete();
                } else {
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
            public void onError(String err) {
                if (isFinishing()) return;
                refresh.setRefreshing(false);
                // On failure the list is hidden and cleared, and the reload action on the failure
                // view restarts from page 1 with the current typeId.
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

    //获取"项目类型"筛选列表
    private void getItemType() {
        HttpUtil.doGet(ItemTypeBean.class, InterfaceAddress.GET_ITEM_TYPE, new HashMap(), new ICallBackData<ItemTypeBean>() {
            @Override
            public void onSuccess(ItemTypeBean body) {
                if (isFinishing()) return;
                // The popup is built only for a non-empty type list, but getData runs either way,
                // with typeId 0 when no types came back.
                if (VerificationUtil.getSize(body.getData()) > 0) {
                    itemTypeBeans = body.getData();
                    initPop();

                }
                getData(typeId);
            }

            @Override
            public void onError(String err) {
                if (isFinishing()) return;
                // A failed type load only shows a toast, and no list request is made.
                ShowToast.showToast(err);
            }
        });
    }
}
