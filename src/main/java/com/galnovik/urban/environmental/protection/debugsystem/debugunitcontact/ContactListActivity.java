/*
 * Shows the unit contacts in a paged list with pull-to-refresh, load-more and per-row edit and
 * delete. page holds the page to fetch: refresh, reload, deletes and UpdateContactListEvent reset
 * it to 1, load-more adds 1, and getContactData sends it and reads it again in the callbacks to
 * decide between replacing and appending. Edit and add open AddOrEditContactActivity with a
 * bundle; that screen posts UpdateContactListEvent after saving, which this activity receives
 * through EventBus. LoadManager shows the empty, success and failure states around the list.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugunitcontact;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.eventbus.Event;
import com.galnovik.urban.environmental.protection.eventbus.UpdateContactListEvent;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListActivity extends ToolbarActivity {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    /**
     * 1-based page number of the most recent request; the callbacks compare against it to drop
     * stale responses.
     */
    private int page = 1;
    private ContactListAdapter adapter;
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_contact_list;
    }

    @Override
    protected void initView() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.contact_list_title));
        setRightText(getString(R.string.contact_list_add));
        refresh = findViewById(R.id.contact_list_refresh);
        recyclerView = findViewById(R.id.contact_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ContactListAdapter(R.layout.contact_list_item);
        recyclerView.setAdapter(adapter);
        loadManager = new LoadManager(refresh.getRootView());
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {         //刷新
                // Pull-to-refresh restarts from page 1, so the response replaces the list instead
                // of appending.
                page = 1;
                getContactData();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit and delete buttons are registered in ContactListAdapter.convert,
                // so they are the views that reach this switch.
                ContactListBean.DataBean dataBean = (ContactListBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.contact_list_item_option_edit:        //编辑
                        jumpEdit(dataBean);
                        break;
                    case R.id.contact_list_item_option_delete:      //删除
                        deleteContact(dataBean.getId());
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so a response for page 3 is appended below pages
                // 1 and 2.
                page += 1;
                getContactData();
            }
        }, recyclerView);
    }//end listener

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
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Registered in onStart and removed only in onDestroy, so events posted while
     * AddOrEditContactActivity covers this screen still arrive; the isRegistered check stops a
     * second register call, which EventBus rejects, when onStart runs again after returning.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, since refreshContactList touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event){
        if (event instanceof UpdateContactListEvent) {
            refreshContactList();
        }
    }

    private void getContactData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("page", String.valueOf(page));
        // Copies the page for the callbacks: if load-more asks for page 2 and a refresh then sets
        // page to 1, the page-2 response has requestPage 2 against page 1 and is ignored.
        final int requestPage = page;
        HttpUtil.doGet(ContactListBean.class, "getUnitContactList", params, new ICallBackData<ContactListBean>() {
            @Override
            public void onSuccess(ContactListBean body) {
                // Responses that arrive while the activity is finishing are dropped, so no views
                // of a closing screen are touched. Responses for a page that is no longer the
                // latest request are dropped as well.
                if (ContactListActivity.this.isFinishing() || requestPage != page) return;
                refresh.setRefreshing(false);
                refresh.setVisibility(View.VISIBLE);
                // An empty or null page 1 clears the list and shows the empty view; an empty later
                // page ends load-more, so the footer stops requesting.
                if (body.getData() == null || body.getData().size() <= 0) {
                    if (page == 1) {
                        adapter.setNewData(null);
                        loadManager.loadEmpty("暂无联系人信息", R.mipmap.ic_empty_item);
                    } else {
                        adapter.loadMoreEnd();
                        loadManager.loadSuccess();
                    }
                } else {
                    // Page 1 replaces the data; later pages append and finish the current
                    // load-more.
                    if (page == 1) {
                        adapter.setNewData(body.getData());
                    } else {
                        adapter.addData(body.getData());
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                }
            }

            @Override
            public void onError(String err) {
                // A failure hides the refresh layout, clears the rows and shows the failure view,
                // whose reload starts again from page 1; the next success sets the layout visible
                // again.
                if (ContactListActivity.this.isFinishing() || requestPage != page) return;
                refresh.setRefreshing(false);
                refresh.setVisibility(View.GONE);
                adapter.setNewData(null);
                loadManager.loadFail(err, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        page = 1;
                        getContactData();
                    }
                });
            }
        });
    }

    /**
     * Sends the id with the uid and on success reloads from page 1 so the deleted row disappears;
     * on error the list is left as it is.
     */
    public void deleteContact(String id) {
        ShowDialogUtils.getInstance().showProgressDialog(this, "正在删除...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id", id);
        HttpUtil.doPost(ResponseBean.class, "deleteUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean body) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(body.getMsg());
                refreshContactList();
            }

            @Override
            public void onError(String err) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(err);
            }
        });
    }

    /**
     * Shows the refresh spinner, since this path is not started by a pull; getContactData's
     * callbacks turn it off.
     */
    private void refreshContactList() {
        page = 1;
        refresh.setRefreshing(true);
        getContactData();
    }

    /**
     * isModify false opens AddOrEditContactActivity as an add form with empty fields.
     */
    private void jumpAdd() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isModify", false);
        jump(AddOrEditContactActivity.class, bundle, false);
    }

    /**
     * Passes every field under the keys that AddOrEditContactActivity.getIntentData reads; a
     * renamed key here would leave that field empty in the form.
     */
    private void jumpEdit(ContactListBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isModify", true);
        bundle.putString("contactId", item.getId());
        bundle.putString("contactName", item.getName());
        bundle.putString("contactPost", item.getPost());
        bundle.putString("contactPhone1", item.getPhone1());
        bundle.putString("contactPhone2", item.getPhone2());
        jump(AddOrEditContactActivity.class, bundle, false);
    }
}
