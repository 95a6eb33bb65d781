/*
 * Shows a paged list of signed contracts. The first load goes through loadData, whose LoadManager
 * covers the loading, empty and reload states. Swipe refresh and load-more go through
 * getData(page), which records currPage only on success and appends pages after the first.
 * Load-more is enabled only when a page returns at least 10 items. Each getData callback calls
 * stopLoad to end the active refresh or load-more indicator.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.view.xlist.IXListViewListener;
import com.galnovik.bttenlibrary.view.xlist.XListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContractBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.person.adapter.AdSignContract;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;

import rx.Subscriber;

public class AcSignContract extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener,IXListViewListener{
    private SwipeRefreshLayout swipeRefresh;
    private XListView listView;
    private TextView tv_contract_count;

    private AdSignContract adapter;
    private LoadManager loadManager;

    /**
     * The last page that loaded successfully. onLoadMore requests currPage + 1, and currPage only
     * changes in onNext, so a failed load-more retries the same page. Example: after pages 1 and 2
     * have loaded, currPage is 2 and the next load-more asks for page 3.
     */
    private int currPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_sign_contract;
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
        // XListView's own pull-to-refresh is turned off because SwipeRefreshLayout drives refresh.
        // The list only handles load-more.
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
        // The first load always asks for page 1. onReload repeats this same call from
        // LoadManager's retry action.
        HttpManager.getContractList(String.valueOf(1), new LoadSubscriber<ContractBean>(loadManager, new LoadSubscriber.OnLoadResultListener<ContractBean>() {
            @Override
            public void onReload() {
                loadData();
            }

            @Override
            public void onResult(ContractBean contractBean) {
                if(VerificationUtil.noEmpty(contractBean.getProjectlist())) {
                    currPage = 1;
                    // Here the count comes from the login bean's contract_count. getData instead
                    // uses project_count from each response.
                    tv_contract_count.setText(String.format(getString(R.string.ac_sign_contract_count),PurchaseUserUtils.getInstance().getLoginBean().getContract_count()));
                    // A full page of at least 10 items means more pages may follow. For example, 7
                    // items turns load-more off.
                    listView.setPullLoadEnable(contractBean.getProjectlist().size() >= 10);
                    // getData passes page > 1 as this flag, so false here is the first-page case.
                    adapter.addList(contractBean.getProjectlist(),false);
                    loadManager.loadSuccess();
                }else {
                    // An empty first page shows LoadManager's empty view instead of the list.
                    loadManager.loadEmpty("暂无合同数据",R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    private void getData(final int page){
        Subscriber subscriber = new Subscriber<ContractBean>() {
            @Override
            public void onCompleted() {
                // stopLoad runs in both onNext and onCompleted. Its isRefreshing check keeps the
                // second call from changing the swipe indicator again.
                stopLoad();
            }

            @Override
            public void onError(Throwable e) {
                stopLoad();
                ShowToast.showToast(AcSignContract.this,HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(ContractBean contractBean) {
                currPage = page;
                tv_contract_count.setText(String.format(getString(R.string.ac_sign_contract_count),contractBean.getProject_count()));
                // An empty page 1, such as a refresh that now returns nothing, clears the list. An
                // empty later page keeps the items already shown and only turns load-more off.
                if(VerificationUtil.getSize(contractBean.getProjectlist()) > 0) {
                    adapter.addList(contractBean.getProjectlist(), page > 1);
                    listView.setPullLoadEnable(contractBean.getProjectlist().size() >= 10);
                }else {
                    if(page == 1){
                        adapter.clearList();
                    }
                    listView.setPullLoadEnable(false);
                }
                stopLoad();
            }
        };
        // Registered with the base class's mCompositeSubscription before the request is made.
        mCompositeSubscription.add(subscriber);
        HttpManager.getContractList(String.valueOf(page),subscriber);
    }

    /**
     * Ends whichever indicator is active, since either a swipe refresh or a load-more can have
     * started this request.
     */
    private void stopLoad(){
        if(swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        listView.stopLoadMore();
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, and on success currPage returns to 1.
        getData(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last successful one, as recorded in currPage.
        getData(currPage + 1);
    }

}
