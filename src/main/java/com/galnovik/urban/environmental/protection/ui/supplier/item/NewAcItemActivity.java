/*
 * Builds the supplier item screen: a toolbar with a title, a left text with an icon and a right
 * image, a list bound to AdItemInfo, and a horizontally scrolling banner of notices. initData
 * checks for an app update through the iFlytek SDK, attaches the adapter, fills the notice list,
 * and turns each notice into a banner view. The banner is started after setViews, stopped in
 * onPause and restarted in onResume. getPermissionArrays and getPermissionInfoTips return parallel
 * arrays that the toolbar base class uses for permission requests.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.supplier.item.adapter.AdItemInfo;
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
    private FrameLayout fl_filter;
    private LoadManager loadManager;
    private SwipeRefreshLayout swipeRefresh;

    private AdItemInfo adapter;
    private int currPage = 1;
    /**
     * setViews appends to this list without clearing it, so calling setViews again would add
     * duplicate banner views.
     */
    List<View> views = new ArrayList<>();

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_new_ac_item;
    }

    @Override
    protected void initView() {
        easyLayoutScroll = (EasyLayoutScroll) findView(R.id.layout_scroll);

        listView = (XListView) findView(R.id.listView);
        fl_filter = (FrameLayout) findView(R.id.fl_filter);
        // The load manager is built on the root view reached from fl_filter, not on fl_filter
        // itself.
        loadManager = new LoadManager(fl_filter.getRootView());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The order of the last two calls matters: setViews reads data, which initScrollData
        // creates, so swapping them would throw a NullPointerException on data.size().
        setToolTitle(getString(R.string.ac_item_info_title));
        setLeftText(getString(R.string.ac_checkin_title), R.mipmap.ic_item_sign_icon);
        setRightImgResource(R.mipmap.ic_item_info_person);
        checkUpdate();
        initAdapter();
        initScrollData();
        setViews();
    }

    private void initAdapter() {
        adapter = new AdItemInfo(this);
        listView.setAdapter(adapter);
    }


    //讯飞更新
    private void checkUpdate() {
        // The manager comes from a getInstance call and is captured by the listener below, which
        // uses it to show the update prompt.
        IFlytekUpdate updManager = IFlytekUpdate.getInstance(this);
        IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {

            @Override
            public void onResult(int errorcode, UpdateInfo result) {


                // A result only counts as a success when errorcode is 0 and the result is
                // non-null. UpdateType.NoNeed only logs; any other update type shows the SDK's
                // update information on this activity. Any non-zero code or null result logs the
                // error code.
                if (errorcode == 0 && result != null) {
                    if (result.getUpdateType() == UpdateType.NoNeed) {
                        LogUtil.e("update", "暂无更新");
                    } else {
                        updManager.showUpdateInfo(NewAcItemActivity.this, result);
                    }
                } else {
                    LogUtil.e("update", "请求更新失败,错误码：" + errorcode);
                }
            }
        };

        // Debug mode follows the application's debug flag. The three parameters are set as string
        // values before autoUpdate starts the check.
        updManager.setDebugMode(MyApplication.getInstance().isDebug());
        updManager.setParameter("update_wifi", "false");
        updManager.setParameter("update_icon", "true");
        updManager.setParameter("update_style", "dialog");
        updManager.autoUpdate(this, updateListener);
    }

    @Override
    protected String[] getPermissionArrays() {
        // Each permission at index i pairs with the tip at the same index in
        // getPermissionInfoTips, so both arrays must keep the same length and order when entries
        // are added or removed.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // There are six tips for six permissions. The last three permissions, covering network
        // state, Wi-Fi state and changing Wi-Fi, all use the same network-state tip string.
        return new int[]{R.string.permission_write_external_storage_tips,R.string.permission_read_phone_state_tips,R.string.permission_get_task_tips,
        R.string.permission_access_network_state_tips,R.string.permission_access_network_state_tips,R.string.permission_access_network_state_tips};
    }

    List<String> data;
    /**
     * Four fixed banner entries are added, so the banner always has four rows.
     */
    private void initScrollData() {
        data = new ArrayList<>();
        data.add("某某公司项目中表现优异，特此奖励！");
        data.add("某某公司项目中表现优异，特此奖励！");
        data.add("某某公司项目中表现优异，特此奖励！");
        data.add("某某公司项目中表现优异，特此奖励！");
    }

    private void setViews() {
        // Each entry gets its own inflated row whose tv_title holds the text. The scroll view
        // receives the whole list and starts at once, relying on initView having already assigned
        // easyLayoutScroll.
        for (int i = 0; i < data.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_view_scroll_single, null);
            TextView tv_title = (TextView) moreView.findViewById(R.id.tv_title);
            tv_title.setText(data.get(i));
            views.add(moreView);
        }
        easyLayoutScroll.setEasyViews(views);
        easyLayoutScroll.startScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check skips stopScroll while the view has not been looked up yet.
        if (easyLayoutScroll != null) {
            easyLayoutScroll.stopScroll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This restarts the banner after onPause has stopped it. It also runs on the first resume,
        // after setViews has already started the scroll.
        if (easyLayoutScroll != null) {
            easyLayoutScroll.startScroll();
        }
    }
}
