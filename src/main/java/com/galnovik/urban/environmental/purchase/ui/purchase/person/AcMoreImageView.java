/*
 * Shows an admin's equipment images in a three-column grid, 20 per request, for the id in the
 * "adminid" extra. The first load runs through a LoadSubscriber tied to a whole-window placeholder
 * that can reload. Swipe refresh reloads page 1 through a plain Subscriber that reports errors as
 * toasts. Tapping an image opens DeviceVendorPictureActivity with that item and its picture path.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.adapter.EquipmentlBaseListDetailsAdapter;
import com.galnovik.urban.environmental.purchase.ui.purchase.DeviceVendorPictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 更多图片界面
 */
public class AcMoreImageView extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, EquipmentlBaseListDetailsAdapter.IOnimgDel, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Three-column image grid.
     */
    private RecyclerView recyclerview;//图片标签
    private SwipeRefreshLayout swipeRefresh;

    private EquipmentlBaseListDetailsAdapter adapter;

    /**
     * Page size, kept as a string because the request takes it that way; also parsed back to an
     * int in the paged load.
     */
    private static final String DEFAULT_NUM = "20";

    /**
     * Set to 1 on every successful page-1 result.
     */
    private int currPage = 1;
    private LoadManager loadManager;  //加载图

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_more_imageview_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        // Placeholder over the whole window, used for loading, empty and reload states.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter(){
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new EquipmentlBaseListDetailsAdapter(R.layout.pupda_travel_list_details_img_item);

        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Image-delete callbacks come to click, which does nothing.
        adapter.setOnimgDel(this);

    }

    @Override
    protected void initData() {
        setToolTitle("更多图片");
        setLeftImgResource(R.mipmap.ic_back);
        // Read before the first request, since both loaders take the id from this field.
        adminid = getIntent().getStringExtra("adminid");
        getImgData();

    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    /********************************************* 标签图片 *********************************************/
    private String adminid;   //管理员id

    private void getImgData(){
        // Always asks for page "1" with DEFAULT_NUM items.
        HttpManager.getEquipmentImgList(adminid, String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<EquipmentImgListBean>>() {

            @Override
            public void onReload() {
                getImgData();
            }

            @Override
            public void onResult(List<EquipmentImgListBean> list) {
                // Stops any running swipe spinner; the list shows only page 1 again.
                swipeRefresh.setRefreshing(false);
                currPage = 1;
                // A non-empty list replaces the grid; an empty one puts the whole window into its
                // empty state.
                if (VerificationUtil.getSize(list) > 0) {
                    adapter.setNewData(list);
                    loadManager.loadSuccess();

                } else {
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);

                }
            }
        }));
    }



    private void getImgData(final int page) {
        // The subscriber is registered before the request is started.
        Subscriber<List<EquipmentImgListBean>> subscriber = new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors only stop the spinner and toast; the grid keeps its items.
                swipeRefresh.setRefreshing(false);
                ShowToast.showToast(AcMoreImageView.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<EquipmentImgListBean> list) {
                swipeRefresh.setRefreshing(false);
                // Set only on success, so a failed request keeps the previous value.
                currPage = page;
                if (VerificationUtil.getSize(list) > 0) {
                    int size = VerificationUtil.getSize(list);
                    int sizeInt = Integer.valueOf(DEFAULT_NUM);
                    // Page 1 replaces the grid's data.
                    if(currPage == 1){
                        adapter.setNewData(list);
                    }else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty first page clears the old items and shows the empty state, as on
                    // the first load.
                    if (currPage == 1){
                        adapter.setNewData(list);
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    }else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getEquipmentImgList(adminid, String.valueOf(page), DEFAULT_NUM, subscriber);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Holds just the tapped picture path, passed on as "default_list".
        ArrayList<String> pathList = new ArrayList<>();//选中的  此处存入paths
        pathList.add(this.adapter.getItem(position).getPicture());

        Bundle bundle = new Bundle();
        // Extras read by the picture screen: a selection limit of 9, the tapped item as a
        // Parcelable, and its title as "info".
        bundle.putInt("max_select_count", 9);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));

        bundle.putStringArrayList("default_list", pathList);
        bundle.putString("info", this.adapter.getItem(position).getTitle());
        // Opens the picture screen with request code 151.
        jump(DeviceVendorPictureActivity.class, bundle, 151);//查看大图
    }

    @Override
    public void click(int position) {

    }

    /********************************************* 页面刷新监听 *********************************************/

    @Override
    public void onRefresh() {
        // Sets the spinner on explicitly before reloading page 1; the paged load turns it off on
        // success or error.
        swipeRefresh.setRefreshing(true);
        getImgData(1);
    }

}
