/*
 * Lists the logged-in user's supplier contacts and lets rows be added, edited and deleted. The
 * first page comes through getData() with a LoadManager for the loading and empty states. Refresh
 * and load-more go through getData(int), where 10 or more rows in a page enable further loading.
 * Row option clicks arrive in onClick: type 2 confirms and then deletes by the row's id, and any
 * other type opens AcEditSupplierContact for that row. Adding and editing both use request code
 * 130, and a RESULT_OK reply refreshes from page 1.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.adapter.AdSupplierContact;
import com.galnovik.urban.environmental.protection.view.XSwipeListView;

import rx.Subscriber;

/**
 * @description：供应商联系人
 */
public class AcSupplierContact extends ToolbarActivity implements AdSupplierContact.OnOptionClickListener,SwipeRefreshLayout.OnRefreshListener, IXListViewListener {
    private SwipeRefreshLayout swipeRefresh;
    private XSwipeListView listView;
    private AdSupplierContact adapter;

    private LoadManager loadManager;
    /**
     * Last page that arrived. onLoadMore requests currPage + 1, so a failed request retries the
     * same page.
     */
    private int currPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_supplier_contact;
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected  int[] getPermissionInfoTips(){
        return null;
    }

    @Override
    protected void initView() {
        swipeRefresh = findView(R.id.swipeRefresh);
        listView = findView(R.id.listView);

        loadManager = new LoadManager(listView.getRootView());
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        listView.setXListViewListener(this);

        // Refresh is left to swipeRefresh, and the list keeps only load-more.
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
        // The cast binds before the multiplication, so a 60.5 px dimension becomes 60 and the
        // reveal width 120.
        listView.setRightViewWidth((int) getResources().getDimension(R.dimen.ac_supplier_contact_list_item_h) * 2);
        getData();
    }

    /**
     * Initial load of page 1 for the logged-in uid. A null or empty link list shows the empty
     * placeholder; otherwise the rows replace the adapter, with load-more on when 10 or more came
     * back. Retry reruns this method.
     */
    private void getData(){
        HttpManager.getSupplierContact(MyApplication.getInstance().getLoginBean().getUid(),String.valueOf(1),new LoadSubscriber<ContactBean>(loadManager,new LoadSubscriber.OnLoadResultListener<ContactBean>() {
            @Override
            public void onReload() {
                getData();
            }

            @Override
            public void onResult(ContactBean response) {
                if(VerificationUtil.noEmpty(response.getLinklist())){
                    adapter.addList(response.getLinklist(),false);
                    listView.setPullLoadEnable(response.getLinklist().size() >= 10);

                    loadManager.loadSuccess();
                }else{
                    loadManager.loadEmpty("暂无联系人数据",R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * Refresh and load-more path. Errors become a toast and leave the current rows as they are.
     */
    private void getData(final int page){
        Subscriber<ContactBean> subscriber = new Subscriber<ContactBean>() {
            // Spinners are stopped in onNext and onError instead.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(AcSupplierContact.this, HttpManager.checkLoadError(e));
                stopLoad();
            }

            @Override
            public void onNext(ContactBean response) {
                currPage = page;

                // A non-empty page is appended when page > 1 and replaces the list on page 1. An
                // empty page 1 clears the list, while an empty later page only disables load-more.
                if(VerificationUtil.getSize(response.getLinklist()) > 0){
                    adapter.addList(response.getLinklist(),page > 1);
                    listView.setPullLoadEnable(response.getLinklist().size()>=10);
                }else{
                    if(page == 1) {
                        adapter.clearList();
                    }
                    listView.setPullLoadEnable(false);
                }

                stopLoad();
            }
        };
        HttpManager.getSupplierContact(MyApplication.getInstance().getLoginBean().getUid(),String.valueOf(page),subscriber);
        mCompositeSubscription.add(subscriber);
    }

    private void stopLoad(){
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onLoadMore() {
        getData(currPage + 1);
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        Bundle bundle = new Bundle();
        // activity_num 2 is sent with no contact attached; onClick sends 1 together with the
        // selected contact.
        bundle.putInt("activity_num",2);
        // Request code 130 is the one matched in onActivityResult.
        jump(AcEditSupplierContact.class,bundle,130);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 130 refreshes. The spinner is switched on by hand because
        // onRefresh is called directly rather than by a swipe, and stopLoad clears it once page 1
        // settles.
        if(130 == requestCode && RESULT_OK == resultCode){
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Receives the row's getId(). On success a toast is shown and page 1 is fetched again with the
     * swipe spinner running, so the list reflects the deletion.
     */
    private void delete(String uid){
        HttpManager.supplierDelContact(uid,new ProgressSubscriber<ResponseBean>(this,new SubscriberOnNextListener<ResponseBean>() {
            @Override
            public void onNext(ResponseBean response) {
                ShowToast.showToast(AcSupplierContact.this,"删除成功");
                swipeRefresh.setRefreshing(true);
                getData(1);
            }
        }));
    }

    @Override
    public void onClick(int type, final int position) {
        playDi();
        // Type 2 is the delete option. Every other type opens the editor with the row's contact
        // attached as a Parcelable.
        if(2 == type){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.ac_supplier_contact_delete_tips));
            builder.setNegativeButton(getString(R.string.ac_supplier_contact_delete_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    playDi();
                }
            });
            builder.setPositiveButton(getString(R.string.ac_supplier_contact_delete_confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    playDi();
                    delete(adapter.getItem(position).getId());
                }
            });
            builder.show();
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("activity_num",1);
            bundle.putParcelable("key_supplier_contact_to_edit_contactinfo",adapter.getItem(position));
            jump(AcEditSupplierContact.class,bundle,130);
        }
    }
}
