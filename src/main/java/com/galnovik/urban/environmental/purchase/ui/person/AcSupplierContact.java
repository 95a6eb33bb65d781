/*
 * Lists the logged-in user's contacts page by page and lets the user add, edit or delete them. The
 * first page comes through getData() with a LoadManager that shows loading, empty or failure
 * states. Swipe refresh, load-more, a finished delete and a successful return from the edit screen
 * all go through getData(int), which updates the adapter and currPage and then stops both
 * indicators. The adapter reports edit and delete taps through onClick(type, position), and delete
 * asks for confirmation first. currPage is the base for the next load-more request.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.person.adapter.AdSupplierContact;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.XSwipeListView;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class AcSupplierContact extends ToolbarActivity
        implements AdSupplierContact.OnOptionClickListener, SwipeRefreshLayout.OnRefreshListener, IXListViewListener {

    /**
     * Last page that loaded without error. getData(int) sets it only in onNext, so a failed
     * load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int currPage = 1;

    private SwipeRefreshLayout swipeRefresh;
    private XSwipeListView listView;

    private AdSupplierContact adapter;

    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_supplier_contact;
    }

    @Override
    protected void initView() {
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);

        // getData() uses this LoadManager for the loading, empty and failure states of the first
        // load.
        loadManager = new LoadManager(listView.getRootView());
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        listView.setXListViewListener(this);

        // Refresh comes from the surrounding SwipeRefreshLayout through onRefresh, so the list's
        // own pull refresh is turned off and the list keeps only load-more.
        listView.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_supplier_contact_title));

        setLeftImgResource(R.mipmap.ic_back);
        setRightText(getString(R.string.ac_supplier_contact_title_add));

        adapter = new AdSupplierContact(this);
        adapter.setOnOptionClickListener(this);
        listView.setAdapter(adapter);

        // The cast truncates the dimension before doubling, so for example 60.7 px becomes 60 and
        // the width becomes 120.
        listView.setRightViewWidth((int) getResources().getDimension(R.dimen.ac_supplier_contact_list_item_h) * 2);

        // The adapter and its listener must be set before this first load, because its result is
        // written straight into the adapter.
        getData();
    }

    /**
     * First load of page 1 through LoadManager, so the list shows loading, empty or fail
     * states and onReload retries. It leaves currPage at its initial 1.
     */
    private void getData() {
        HttpManager.getSupplierContact(PurchaseUserUtils.getInstance().getLoginBean().getUid(), String.valueOf(1),
                new LoadSubscriber<>(loadManager,
                        new LoadSubscriber.OnLoadResultListener<ContactBean>() {
                            @Override
                            public void onReload() {
                                getData();
                            }

                            @Override
                            public void onResult(ContactBean bean) {
                                if (VerificationUtil.noEmpty(bean.getLinklist())) {
                                    adapter.addList(bean.getLinklist(), false);
                                    // A page of 10 or more contacts counts as full and enables
                                    // load-more. A page of 7 marks it as the last page.
                                    listView.setPullLoadEnable(bean.getLinklist().size() >= 10);

                                    loadManager.loadSuccess();
                                } else {
                                    // An empty contact list shows the empty state in place of the
                                    // list.
                                    loadManager.loadEmpty("暂无联系人数据", R.mipmap.ic_empty_item);
                                }

                            }
                        }));
    }

    /**
     * Loads any page without LoadManager, for refresh, load-more and reloads after edits or
     * deletes. An error only shows a toast and stops the indicators, so the rows already shown
     * stay as they were.
     */
    private void getData(final int page) {
        Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(AcSupplierContact.this, HttpManager.checkLoadError(e));
                stopLoad();
            }

            @Override
            public void onNext(ContactBean bean) {
                // currPage moves only on success. For example, with currPage 2, load-more asks for
                // page 3 and currPage becomes 3 here.
                currPage = page;

                // The flag passed to addList is page > 1: false for a reload of page 1, true for
                // each load-more page.
                if (VerificationUtil.getSize(bean.getLinklist()) > 0) {
                    //有联系人数据返回
                    adapter.addList(bean.getLinklist(), page > 1);
                    listView.setPullLoadEnable(bean.getLinklist().size() >= 10);
                } else {
                    //无联系人数据返回

                    if (page == 1) {
                        //第一页 需要清除之前的旧数据
                        adapter.clearList();
                    }

                    // A page with no contacts means there is nothing further to fetch, so
                    // load-more is turned off. For page 1 the old rows have just been cleared.
                    listView.setPullLoadEnable(false);
                }

                stopLoad();
            }
        };

        HttpManager.getSupplierContact(PurchaseUserUtils.getInstance().getLoginBean().getUid()
                , String.valueOf(page), subscriber);

        mCompositeSubscription.add(subscriber);
    }

    /**
     * Called after both success and failure, so neither the swipe spinner nor the load-more footer
     * stays visible. The isRefreshing check skips setRefreshing(false) when no swipe refresh is
     * running.
     */
    private void stopLoad() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        listView.stopLoadMore();
    }


    /**
     * Deletes by the contact's server id through a ProgressSubscriber. On success it turns the
     * swipe spinner on by hand, because this reload is not started by a swipe. It then reloads
     * page 1, so currPage restarts from 1.
     */
    private void delete(String id) {
        HttpManager.supplierDelContact(id,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ShowToast.showToast(AcSupplierContact.this, "删除成功");

                        //更新数据
                        swipeRefresh.setRefreshing(true);
                        getData(1);
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onLoadMore() {
        // For example, with currPage 3 this asks for page 4.
        getData(currPage + 1);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);

        Bundle bundle = new Bundle();
        // activity_num 2 opens the edit screen with no contact, while editing passes 1 plus the
        // contact. Both use REQUEST_CODE_CONTACT_EDIT, so onActivityResult reloads after either
        // one.
        bundle.putInt("activity_num", 2);
        jump(AcEditSupplierContact.class, bundle, RequestAndResultCode.REQUEST_CODE_CONTACT_EDIT);
    }

    @Override
    public void onClick(final int type, final int position) {
        playDi();

        if (AdSupplierContact.TYPE_DELETE == type) {
            //删除联系人
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.ac_supplier_contact_delete_tips));
            builder.setNegativeButton(getString(R.string.ac_supplier_contact_delete_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            playDi();
                        }
                    });

            builder.setPositiveButton(getString(R.string.ac_supplier_contact_delete_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            playDi();

                            // The item is read from the adapter only when the user confirms, so it
                            // is whatever row sits at that position at that moment.
                            delete(adapter.getItem(position).getId());
                        }
                    });
            builder.show();
        } else {
            //编辑联系人
            Bundle bundle = new Bundle();
            bundle.putInt("activity_num", 1);
            bundle.putParcelable("key_supplier_contact_to_edit_contactinfo", adapter.getItem(position));
            jump(AcEditSupplierContact.class, bundle, RequestAndResultCode.REQUEST_CODE_CONTACT_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the add or edit screen reloads the list; a cancel leaves it as it
        // is. The spinner is set first because onRefresh is called directly here, not by a swipe.
        if (RequestAndResultCode.REQUEST_CODE_CONTACT_EDIT == requestCode && RESULT_OK == resultCode) {
            //更新列表
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }
}
