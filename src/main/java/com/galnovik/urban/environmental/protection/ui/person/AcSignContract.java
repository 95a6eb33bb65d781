/*
 * Shows a paged list of the user's contracts. initData builds the adapter and calls loadData for
 * the first page through a LoadManager that switches between loading, empty and content states.
 * After that, swipe-to-refresh asks getData for page 1 and scrolling to the list end asks getData
 * for currPage + 1, and stopLoad ends both spinners once a getData request settles. When
 * systemCode is 2, no request is made and fifteen blank rows are shown instead.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ContractBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.adapter.AdSignContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * @description：我要签订合同
 */
public class AcSignContract extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IXListViewListener {
    private SwipeRefreshLayout swipeRefresh;
    private TextView tv_contract_count;
    private XListView listView;
    private AdSignContract adapter;
    private LoadManager loadManager;
    /**
     * Last page that actually arrived. It is set only in response handlers, so a failed load-more
     * asks for the same next page again.
     */
    private int currPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_sign_contract;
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
        tv_contract_count = findView(R.id.tv_contract_count);
        listView = findView(R.id.listView);
        loadManager = new LoadManager(tv_contract_count.getRootView());
    }

    @Override
    protected void initListener() {
        // Refresh belongs to the surrounding SwipeRefreshLayout, so the list's own pull-refresh
        // header is switched off and the list keeps only load-more.
        listView.setPullRefreshEnable(false);
        swipeRefresh.setOnRefreshListener(this);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_sign_contract_title));
        setLeftImgResource(R.mipmap.ic_back);

        adapter = new AdSignContract(this);
        listView.setAdapter(adapter);

        loadData();
    }

    private void loadData(){
        // With systemCode 2 no request is sent: fifteen empty DataBean rows go into the adapter
        // and the loaded state is shown straight away.
        if(systemCode == 2){
            //填充空数据
            ContractBean contractBean = new ContractBean();
            List<ContractBean.DataBean> dataBeans = new ArrayList<>();
            for(int i = 0 ; i < 15 ; i++){
                dataBeans.add(new ContractBean.DataBean());
            }
            contractBean.setProjectlist(dataBeans);
            adapter.addList(contractBean.getProjectlist(),false);
            loadManager.loadSuccess();
        }else{
            // The first load always asks for page 1. LoadSubscriber drives loadManager, and its
            // onReload, fired on retry, reruns this whole method.
            HttpManager.getContractList(String.valueOf(1),new LoadSubscriber<ContractBean>(loadManager,new LoadSubscriber.OnLoadResultListener<ContractBean>() {
                @Override
                public void onReload() {
                    loadData();
                }

                @Override
                public void onResult(ContractBean response) {
                    // A null or empty project list shows the empty placeholder and leaves the
                    // list, the count label and currPage untouched.
                    if(!VerificationUtil.noEmpty(response.getProjectlist())){
                        loadManager.loadEmpty("暂无合同数据",R.mipmap.ic_empty_item);
                        return;
                    }

                    // The count label set next uses the contract count cached in the login bean,
                    // while getData takes project_count from each response.
                    currPage = 1;

                    //合同个数
                    tv_contract_count.setText(String.format(getString(R.string.ac_sign_contract_count),MyApplication.getInstance().getLoginBean().getContract_count()));

                    // Ten rows count as a full page: 10 or more enables load-more, while 7, say,
                    // turns it off because no further page is expected.
                    listView.setPullLoadEnable(response.getProjectlist().size()>=10);
                    // Passed false, the same value getData uses for page 1; true is used only for
                    // later pages.
                    adapter.addList(response.getProjectlist(),false);

                    loadManager.loadSuccess();
                }
            }));
        }
    }

    /**
     * This is the refresh and load-more path. Unlike loadData, it uses a plain Subscriber, keeps
     * the current rows on screen and reports errors as a toast without changing the LoadManager
     * state.
     */
    private void getData(final int page){
        if(systemCode != 2){
            Subscriber<ContractBean> subscriber = new Subscriber<ContractBean>() {
                @Override
                public void onCompleted() {
                    stopLoad();
                }

                @Override
                public void onError(Throwable e) {
                    stopLoad();

                    ShowToast.showToast(AcSignContract.this, HttpManager.checkLoadError(e));
                }

                @Override
                public void onNext(ContractBean response) {
                    // currPage advances only once a page arrives. For example, after page 2
                    // succeeds the next onLoadMore asks for page 3.
                    currPage = page;

                    //合同个数
                    tv_contract_count.setText(String.format(getString(R.string.ac_sign_contract_count),response.getProject_count()));

                    // A non-empty page is appended when page > 1 and replaces the list on page 1.
                    // An empty page 1 clears the list, while an empty later page keeps the earlier
                    // rows and only disables load-more.
                    if(VerificationUtil.getSize(response.getProjectlist()) > 0){
                        adapter.addList(response.getProjectlist(),page > 1);
                        listView.setPullLoadEnable(response.getProjectlist().size()>=10);
                    }else{
                        if(page == 1) {
                            adapter.clearList();
                        }
                        listView.setPullLoadEnable(false);
                    }

                    stopLoad();
                }
            };
            mCompositeSubscription.add(subscriber);
            HttpManager.getContractList(String.valueOf(page),subscriber);
        }else{
            // There is nothing to fetch with systemCode 2, but the spinner started by the swipe or
            // load-more still has to be stopped.
            stopLoad();
        }
    }

    private void stopLoad(){
        // Clears the swipe spinner only if it is running and always ends the load-more footer, so
        // it can run in both onNext and onCompleted of one request.
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onLoadMore() {
        getData(currPage + 1);
    }
}
