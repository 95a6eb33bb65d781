/*
 * Shows the parts of up to five projects as a grid: a header of project names, and a list whose
 * rows hold one part per project. initData sets up the adapter and reads the host code, supplier
 * id and status from the Intent extras under the keys AcItemPartFilter writes. getData then
 * requests the coordinates through a LoadSubscriber that drives loadManager's success, empty and
 * reload states. bindData fills the headers and tags each one with its project id, and onItem
 * turns a tapped column back into that id to open AcItemDetail.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ItemCoordinateBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.purchase.item.adapter.AdItemPartInfo;
import com.galnovik.urban.environmental.protection.ui.purchase.item.detail.AcItemDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 主机部件统计信息
 */
public class AcItemPartInfo extends ToolbarActivity implements AdItemPartInfo.OnItemClickListener{

    private TextView tv_item_name_first;
    private TextView tv_item_name_second;
    private TextView tv_item_name_third;
    private TextView tv_item_name_fourth;
    private TextView tv_item_name_fifth;

    private ListView listView;

    private AdItemPartInfo adapter;
    /**
     * Header views in column order. Its length of five caps how many projects and part columns
     * bindData shows.
     */
    private TextView[] tvItems;

    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_part_info;
    }

    @Override
    protected void initView() {
        tv_item_name_first = (TextView) findView(R.id.tv_item_name_first);
        tv_item_name_second = (TextView) findView(R.id.tv_item_name_second);
        tv_item_name_third = (TextView) findView(R.id.tv_item_name_third);
        tv_item_name_fourth = (TextView) findView(R.id.tv_item_name_fourth);
        tv_item_name_fifth = (TextView) findView(R.id.tv_item_name_fifth);

        listView = (ListView) findView(R.id.listView);
        // loadManager works on the layout's root view, which getRootView returns for any view in
        // the layout.
        loadManager = new LoadManager(tv_item_name_fifth.getRootView());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_part_info_title));
        setLeftImgResource(R.mipmap.ic_back);

        adapter = new AdItemPartInfo(this);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Built after initView, so it holds the views that were found; bindData and onItem index
        // it by column.
        tvItems = new TextView[]{tv_item_name_first, tv_item_name_second, tv_item_name_third, tv_item_name_fourth, tv_item_name_fifth};

        getData(getIntent().getStringExtra("key_item_part_filter_to_item_part_into_sid"),
                getIntent().getStringExtra("key_item_part_filter_to_item_part_into_supplierid"),
                getIntent().getStringExtra("key_item_part_filter_to_item_part_into_status"));
    }

    private void getData(final String sid, final String supplierId, final String status) {
        HttpManager.getItemPartCoordinate(sid, supplierId, status, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemCoordinateBean>() {
            @Override
            public void onReload() {
                // A retry repeats the request with the same three values.
                getData(sid, supplierId, status);
            }

            @Override
            public void onResult(ItemCoordinateBean itemCoordinateBeen) {
                // Data is bound only when the project list has entries; otherwise the empty state
                // is shown, even if parts exist.
                if (VerificationUtil.noEmpty(itemCoordinateBeen.getProjectlist())) {
                    bindData(itemCoordinateBeen);
                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无主机部件统筹信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    private void bindData(ItemCoordinateBean data) {
        // First pass: fills up to five headers and finds the longest part list among those
        // projects. For example, part lists of sizes 2, 4 and 1 give partMaxSize 4.
        int partMaxSize = 0;
        if(VerificationUtil.noEmpty(data.getProjectlist())){
            for (int i =0;i<data.getProjectlist().size();i++){
                if(i < tvItems.length){
                    VerificationUtil.setViewValue(tvItems[i],((ItemCoordinateBean.ProjectBean) data.getProjectlist().get(i)).getProject_name());
                    tvItems[i].setTag(((ItemCoordinateBean.ProjectBean) data.getProjectlist().get(i)).getProject_id());
                    // A project with no part list, or with a null or empty entry, leaves
                    // partMaxSize unchanged.
                    if(VerificationUtil.noEmpty(data.getPbulist())
                            && i < data.getPbulist().size()
                            && VerificationUtil.noEmpty((Collection) data.getPbulist().get(i))
                            && ((List) data.getPbulist().get(i)).size()>partMaxSize){
                        partMaxSize = VerificationUtil.getSize((Collection) data.getPbulist().get(i));
                    }
                }
            }
        }
        if(VerificationUtil.noEmpty(data.getPbulist())){
            // Second pass: row i takes the i-th part of each column and leaves null where that
            // project has fewer parts. With part list sizes 2 and 3, row 2 is [null, third part,
            // null, null, null].
            ArrayList<AdItemPartInfo.Data> list = new ArrayList<>(partMaxSize);
            for (int i =0;i<partMaxSize;i++){
                AdItemPartInfo.Data item = new AdItemPartInfo.Data();
                ItemCoordinateBean.PartBean[] items = new ItemCoordinateBean.PartBean[tvItems.length];
                for (int j =0;j<tvItems.length;j++){
                    if(j < data.getPbulist().size()
                            && VerificationUtil.noEmpty((Collection) data.getPbulist().get(j))
                            && i<((List) data.getPbulist().get(j)).size()){
                        items[j] = (ItemCoordinateBean.PartBean) ((List) data.getPbulist().get(j)).get(i);
                    }
                }
                item.setItems(items);
                list.add(item);
            }
            adapter.addList(list,false);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.GET_TASKS", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_read_phone_state_tips, R.string.permission_get_task_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips, R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onItem(int position, int value) {
        try {
            playDi();
            jump(AcItemDetail.class,(String) tvItems[value].getTag(),false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
