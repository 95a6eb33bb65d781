/*
 * Shows the unit contact list, loaded page by page from "getUnitContactList" into
 * ContactListAdapter, with pull-to-refresh, load-more at the list end, and edit and delete buttons
 * per row. The field page is shared state: pull-to-refresh, reload, deletion and
 * UpdateContactListEvent set it to 1, while load-more increments it. getContactData reads page to
 * build the request and again in the callback to choose between replacing and appending. Responses
 * for a page other than the current one are dropped. The add/edit screen is opened with a Bundle
 * of extras and reports saves back through EventBus, registered in onStart and unregistered in
 * onDestroy.
 */
package com.galnovik.urban.environmental.debugging.externalui.debugunitcontact;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.eventbus.Event;
import com.galnovik.urban.environmental.debugging.eventbus.UpdateContactListEvent;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListActivity extends ToolbarActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private ContactListAdapter adapter;
    private SwipeRefreshLayout refresh; //下拉刷新
    /**
     * 1-based page number: a page-1 response replaces the list, while a higher page is appended to
     * it.
     */
    private int page = 1; //当前页
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_contact_list;
    }

    @Override
    protected void initView() {
        setLeftImgResource(R.mipmap.icon_debug_system_back);
        setToolTitle(getString(R.string.contact_list_title));
        setRightText(getString(R.string.contact_list_add));
        refresh = findViewById(R.id.contact_list_refresh);
        recyclerView = findViewById(R.id.contact_list);
        adapter = new ContactListAdapter(R.layout.contact_list_item);
        recyclerView.setAdapter(adapter);
        // Shows the success, empty and failure states over the screen's root view.
        loadManager=new LoadManager(refresh.getRootView());
    }

    @Override
    protected void initListener() {
        // Pulling down restarts from page 1, so the successful response replaces the whole list.
        refresh.setOnRefreshListener(() -> {
            page = 1;
            getContactData();
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, and the clicked child's id picks the
                // action. A delete runs only after the confirmation dialog's listener fires.
                ContactListBean.DataBean item = (ContactListBean.DataBean) adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.contact_list_item_option_edit) {
                    jumpEdit(item);
                } else if (viewId == R.id.contact_list_item_option_delete) {
                    new MessageDialog.Builder(ContactListActivity.this)
                            .setMessage("确定删除吗？")
                            .setListener(dialog -> deleteContact(item.getId()))
                            .show();
                }
            }
        });
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void initData() {
        getContactData();
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        jumpAdd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again, and EventBus rejects a second
        // register for the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering only in onDestroy keeps events arriving while the add/edit screen covers
        // this one, so a save made there still reloads this list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views. It receives every posted Event subtype,
     * and only UpdateContactListEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event instanceof UpdateContactListEvent) {
            refreshContactList();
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

    private void getContactData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", UserUtils.getUserInfo().getUid());
        params.put("page", String.valueOf(page));
        // Snapshot of the page this request is for. Example: with page 2 loading, the user pulls
        // to refresh and page becomes 1; the late page-2 reply has requestPage 2, not 1, and is
        // ignored.
        final int requestPage = page;
        HttpUtil.doGet(ContactListBean.class, "getUnitContactList", params, new ICallBackData<ContactListBean>() {
            @Override
            public void onSuccess(ContactListBean contactListBean) {
                // The response may arrive after the screen is closing, or after a newer page was
                // requested; view updates are skipped then.
                if (isFinishing() || requestPage != page) {
                    return;
                }
                refresh.setRefreshing(false);
                refresh.setVisibility(View.VISIBLE);
                // A non-empty page 1 replaces the list. A later page is appended and ends the
                // load-more spinner.
                if (contactListBean.getData() != null && contactListBean.getData().size() > 0) {
                    if (page == 1) {
                        adapter.setNewData(contactListBean.getData());
                    } else {
                        adapter.addData(contactListBean.getData());
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty page 1 clears the list and shows the empty state. An empty later
                    // page marks the end, so load-more stops asking.
                    if (page == 1) {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无联系人信息",R.mipmap.ic_empty_item);
                    } else {
                        adapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (isFinishing() || requestPage != page) {
                    return;
                }
                refresh.setRefreshing(false);
                // Any failure, even on a later page, hides and clears the whole list. The retry
                // restarts at page 1.
                refresh.setVisibility(View.GONE);
                adapter.setNewData(null);
                loadManager.loadFail(errorMsg,new OnReloadListener() {
                    @Override
                    public void onReload() {
                        page = 1;
                        getContactData();
                    }
                });
            }
        });
    }

    //删除联系人
    public void deleteContact(String id) {
        ShowDialogUtils.getInstance().showProgressDialog(this, "正在删除...");
        HashMap<String, String> params = new HashMap<>();
        // This request takes the user id from the "debugSystemUId" preference, while the list
        // request takes it from UserUtils.
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id", id);
        HttpUtil.doPost(ResponseBean.class, "deleteUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(responseBean.getMsg());
                // Reloads from page 1 so the deleted row disappears. On failure the list is left
                // unchanged.
                refreshContactList();
            }

            @Override
            public void onError(String errorMsg) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(errorMsg);
            }
        });
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the refresh listener, so the
     * load is started explicitly.
     */
    private void refreshContactList() {
        page = 1;
        refresh.setRefreshing(true);
        getContactData();
    }

    private void jumpAdd() {
        Bundle bundle = new Bundle();
        // No other extras are passed, so the form opens blank.
        bundle.putBoolean("isModify", false);
        jump(AddOrEditContactActivity.class, bundle, false);
    }

    private void jumpEdit(ContactListBean.DataBean bean) {
        // These keys must match the ones read by AddOrEditContactActivity.getIntentData.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isModify", true);
        bundle.putString("contactId", bean.getId());
        bundle.putString("contactName", bean.getName());
        bundle.putString("contactPost", bean.getPost());
        bundle.putString("contactPhone1", bean.getPhone1());
        bundle.putString("contactPhone2", bean.getPhone2());
        jump(AddOrEditContactActivity.class, bundle, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, and the response is checked against it, so only the
        // newest load-more result is shown.
        page++;
        getContactData();
    }
}
