/*
 * Fills folder rows in the shared data-list item layout, turning on only its folder section. Each
 * row shows the folder name and a count of its children. The items come from DataFolderActivity,
 * which passes them in through setNewData.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DatabaseTitleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DataFolderAdapter extends BaseQuickAdapter<DatabaseTitleBean.DataBean, BaseViewHolder> {
    public DataFolderAdapter() {
        super(R.layout.item_data_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DatabaseTitleBean.DataBean dataBean) {
        baseViewHolder.getView(R.id.ll_data_item_folder).setVisibility(View.VISIBLE);
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_data_item_folder_name), dataBean.getName());
        // The count is the size of the child list, for example three children show "3个文件".
        // getData() must therefore be non-null for every folder item.
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_data_item_folder_child_count), dataBean.getData().size() + "个文件");
    }
}
