/*
 * Shows the supplier item screen on top of ToolbarActivity. It sets the toolbar title, left text
 * and right icon, attaches an AdItemInfo adapter to the XListView and runs an automatic update
 * check. It also fills a scrolling banner with one inflated row per message. The banner stops
 * scrolling in onPause and starts again in onResume, and scrollPaused records whether a stop
 * happened. The class supplies the permission names and matching tip strings that ToolbarActivity
 * asks for.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.adapter.AdItemInfo;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;

import java.util.ArrayList;
import java.util.List;

public class NewAcItemActivity extends ToolbarActivity {
    private EasyLayoutScroll easyLayoutScroll;
    private XListView listView;
    private AdItemInfo adapter;
    private FrameLayout fl_filter;
    private LoadManager loadManager;
    private SwipeRefreshLayout swipeRefresh;
    private int currPage=1;
    /**
     * True only from an onPause that stopped the banner until the next onResume.
     */
    private boolean scrollPaused;
    List<String> data;
    /**
     * Banner rows, one per entry of data, filled by setViews.
     */
    List<View> views = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_ac_item;
    }

    @Override
    protected void initView() {
        easyLayoutScroll = findView(R.id.layout_scroll);
        listView = findView(R.id.listView);

        fl_filter = findView(R.id.fl_filter);
        // Built on the root view of fl_filter, not on the filter frame itself.
        loadManager = new LoadManager(fl_filter.getRootView());

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_info_title));
        setLeftText(getString(R.string.ac_checkin_title),R.mipmap.ic_item_sign_icon);
        setRightImgResource(R.mipmap.ic_item_info_person);
        // setViews reads data, so initScrollData must run before it, and initAdapter relies on the
        // listView found in initView.
        checkUpdate();
        initAdapter();
        initScrollData();
        setViews();
    }

    private void initAdapter(){
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);
    }

    /**
     * 自动请求更新服务
     */
    private void checkUpdate(){
        final IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);
        // If errorcode is 0 and the result is non-null, the callback either logs that no update is
        // needed (type NoNeed) or passes the result to showUpdateInfo for this activity. Any other
        // code, or a null result, is logged as a failure together with the code.
        IFlytekUpdateListener listener = new IFlytekUpdateListener() {
            @Override
            public void onResult(int errorcode, UpdateInfo result) {
                if (errorcode == 0 && result != null) {
                    if (result.getUpdateType()== UpdateType.NoNeed) {
                        // 已经是最新
                        LogUtil.e("update","暂无更新");
                    }else{
                        updManager.showUpdateInfo(NewAcItemActivity.this,result);
                    }
                }else {
                    // 更新失败
                    LogUtil.e("update","请求更新失败,错误码："+errorcode);
                }
            }
        };
        // sdk初始化检查升级
        updManager.setDebugMode(false);// 禁止开启debug模式
// 设置非Wifi环境是否可以更新
        updManager.setParameter("update_wifi", "false");
// 设置通知栏样式
        updManager.setParameter("update_icon", "true");
// 设置弹出框样式
        updManager.setParameter("update_style", "dialog");
        // autoUpdate runs with the settings applied just above, and the outcome comes back only
        // through listener.
        updManager.autoUpdate(this,listener);

    }

    @Override
    protected String[] getPermissionArrays() {
        // Entries pair by index with getPermissionInfoTips, so both arrays must keep the same
        // length and order; each holds six entries here.
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS", "android.permission.ACCESS_NETWORK_STATE","android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips,R.string.permission_read_phone_state_tips,R.string.permission_get_task_tips,R.string.permission_access_network_state_tips,R.string.permission_access_network_state_tips,R.string.permission_access_network_state_tips};
    }

    /**
     * 初始化滚动广播数据
     */
    private void initScrollData(){
        // Four fixed messages; setViews makes one banner row per entry, so the banner gets four
        // rows.
        data=new ArrayList<>();
        data.add("星河工业园项目中表现优异，特此奖励！");
        data.add("星河工业园项目中表现优异，特此奖励！");
        data.add("星河工业园项目中表现优异，特此奖励！");
        data.add("星河工业园项目中表现优异，特此奖励！");
    }

    private void setViews() {
        for (int i = 0; i < data.size(); i++) {
            // Each row is inflated with a null parent, and its tv_title shows the message at the
            // same index.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_scroll_single, null);
            TextView textView = linearLayout.findViewById(R.id.tv_title);
            textView.setText(data.get(i));
            views.add(linearLayout);
        }
        // The rows are handed over before startScroll begins cycling through them.
        easyLayoutScroll.setEasyViews(views);
        easyLayoutScroll.startScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling stops while the screen is paused. It is started in setViews and restarted in onResume.
        if(easyLayoutScroll!=null){
            easyLayoutScroll.stopScroll();
            scrollPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stops onResume from starting a second scroll on first launch, when setViews has
        // already started it and no pause has happened.
        if(easyLayoutScroll!=null && scrollPaused){
            scrollPaused = false;
            easyLayoutScroll.startScroll();
        }
    }
}
