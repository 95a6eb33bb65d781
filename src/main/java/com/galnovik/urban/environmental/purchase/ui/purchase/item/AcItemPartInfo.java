/*
 * Shows a grid of parts for up to five projects, loaded from the host, supplier and status ids
 * that AcItemPartFilter puts in the intent. One request fills five header text views with project
 * names and keeps each project id as the view's tag; the per-project part lists are turned into
 * rows for the AdItemPartInfo adapter. LoadManager shows the loading, empty and retry states, and
 * a retry repeats the request with the same ids. Tapping a cell opens AcItemDetail for the project
 * of that cell's column.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemCoordinateBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter.AdItemPartInfo;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcItemDetail;

import java.util.ArrayList;

public class AcItemPartInfo extends ToolbarActivity implements AdItemPartInfo.OnItemClickListener {

    private TextView tv_item_name_first, tv_item_name_second, tv_item_name_third, tv_item_name_fourth, tv_item_name_fifth;
    private ListView listView;

    private AdItemPartInfo adapter;
    private LoadManager loadManager;

    /**
     * Column headers in left-to-right order; the array length caps both the projects shown and the
     * cells per row at five.
     */
    private TextView[] tvItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_item_part_info;
    }

    @Override
    protected void initView() {
        tv_item_name_first = findView(R.id.tv_item_name_first);
        tv_item_name_second = findView(R.id.tv_item_name_second);
        tv_item_name_third = findView(R.id.tv_item_name_third);
        tv_item_name_fourth = findView(R.id.tv_item_name_fourth);
        tv_item_name_fifth = findView(R.id.tv_item_name_fifth);

        listView = findView(R.id.listView);

        // The manager is attached to the root view, so its states cover the whole layout.
        loadManager = new LoadManager(tv_item_name_fifth.getRootView());
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_item_part_info_title));
        setLeftImgResource(R.mipmap.ic_back);

        adapter = new AdItemPartInfo(this);

        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        tvItems = new TextView[]{tv_item_name_first, tv_item_name_second, tv_item_name_third, tv_item_name_fourth, tv_item_name_fifth};

        // These keys match the ones AcItemPartFilter writes; supplierid is absent when the filter
        // had no cached supplier list.
        String sid = getIntent().getStringExtra("key_item_part_filter_to_item_part_into_sid");
        String supplierid = getIntent().getStringExtra("key_item_part_filter_to_item_part_into_supplierid");
        String status = getIntent().getStringExtra("key_item_part_filter_to_item_part_into_status");

        getData(sid, supplierid, status);
    }

    private void getData(final String sid, final String supplierid, final String status) {
        HttpManager.getItemPartCoordinate(sid, supplierid, status, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ItemCoordinateBean>() {

            @Override
            public void onReload() {
                // Retry sends the same three ids again.
                getData(sid, supplierid, status);
            }

            @Override
            public void onResult(ItemCoordinateBean itemCoordinateBean) {
                // Only a non-empty project list is bound; otherwise the empty state with its image
                // is shown.
                if (VerificationUtil.noEmpty(itemCoordinateBean.getProjectlist())) {
                    bindData(itemCoordinateBean);

                    loadManager.loadSuccess();
                } else {
                    loadManager.loadEmpty("暂无主机部件统筹信息", R.mipmap.ic_empty_item);
                }
            }
        }));
    }

    /**
     * The header pass also finds the row count: the longest part list among the first five
     * projects.
     */
    private void bindData(ItemCoordinateBean itemCoordinateBean) {

        int listsSize = 0;
        if (VerificationUtil.noEmpty(itemCoordinateBean.getProjectlist())) {
            for (int i = 0; i < itemCoordinateBean.getProjectlist().size(); i++) {
                if (i < tvItems.length) {
                    VerificationUtil.setViewValue(tvItems[i], itemCoordinateBean.getProjectlist().get(i).getProject_name());
                    tvItems[i].setTag(itemCoordinateBean.getProjectlist().get(i).getProject_id());

                    // For example, part lists of sizes 2, 4 and 1 give listsSize 4, and a project
                    // whose list is missing or empty adds nothing to the count.
                    if (VerificationUtil.noEmpty(itemCoordinateBean.getPbulist()) && i < itemCoordinateBean.getPbulist().size()
                            && VerificationUtil.noEmpty(itemCoordinateBean.getPbulist().get(i))) {
                        if (itemCoordinateBean.getPbulist().get(i).size() > listsSize) {
                            listsSize = VerificationUtil.getSize(itemCoordinateBean.getPbulist().get(i));
                        }
                    }
                }
            }
        }

        // Without part lists no rows are built, though the headers set above stay shown.
        if (!VerificationUtil.noEmpty(itemCoordinateBean.getPbulist())) {
            return;
        }

        // One row per part index, one column per project
        ArrayList<AdItemPartInfo.Data> lists = new ArrayList<>(listsSize);
        for (int i = 0; i < listsSize; i++) {
            AdItemPartInfo.Data data = new AdItemPartInfo.Data();

            // A cell stays null when its project has fewer parts than this row index; with the
            // sizes 2, 4 and 1, row 3 holds only the second project's part.
            ItemCoordinateBean.PartBean[] beans = new ItemCoordinateBean.PartBean[tvItems.length];

            for (int j = 0; j < tvItems.length; j++) {
                if (j < itemCoordinateBean.getPbulist().size() && VerificationUtil.noEmpty(itemCoordinateBean.getPbulist().get(j)) && i < itemCoordinateBean.getPbulist().get(j).size()) {
                    beans[j] = itemCoordinateBean.getPbulist().get(j).get(i);
                }
            }

            data.setItems(beans);

            lists.add(data);
        }

        adapter.addList(lists, false);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onItem(int pos, int position) {
        try {
            playDi();

            // A missing header or a tag that is not a String raises an exception, which is
            // printed, and no screen opens.
            jump(AcItemDetail.class, (String) tvItems[position].getTag(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
