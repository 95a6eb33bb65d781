/*
 * Binds folder entries to the row layout shared with DataFileAdapter, showing the folder block,
 * its name and the number of child entries followed by a fixed suffix.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import android.view.View;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.DatabaseTitleBean;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 内网办公附件文件夹的适配器
 */

public class DataFolderAdapter extends BaseQuickAdapter<DatabaseTitleBean.DataBean, BaseViewHolder>{

    public DataFolderAdapter() {
        super(R.layout.item_data_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatabaseTitleBean.DataBean item) {
        // The count needs getData() to be non-null for every item; for example, three children
        // give "3个文件".
        helper.getView(R.id.ll_data_item_folder).setVisibility(View.VISIBLE);
        // 文件夹名称
        TextUtilsX.setText(helper.getView(R.id.tv_data_item_folder_name), item.getName());
        // 文件夹的子文件个数
        TextUtilsX.setText(helper.getView(R.id.tv_data_item_folder_child_count), item.getData().size() + "个文件");
    }
}
