/*
 * Fills file rows in the shared data-list item layout, turning on only the file section of that
 * layout. The info line is the file extension, with a formatted size added when the size string is
 * a number. The type icon is chosen by the extension's suffix. The download icon is registered as
 * a child click, so taps on it reach the owning activity's OnItemChildClickListener rather than
 * its item click.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DatabaseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DataFileAdapter extends BaseQuickAdapter<DatabaseListBean.DataBean, BaseViewHolder> {
    public DataFileAdapter() {
        super(R.layout.item_data_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DatabaseListBean.DataBean dataBean) {
        // item_data_list also serves folder rows in DataFolderAdapter, so this adapter makes its
        // own file section visible.
        baseViewHolder.getView(R.id.ll_data_item_file).setVisibility(View.VISIBLE);
        // Registering the child click is what lets DataFolderActivity.onItemChildClick receive
        // download taps.
        baseViewHolder.addOnClickListener(R.id.iv_data_item_file_download_status);
        TextUtilsX.setText(baseViewHolder.getView(R.id.tv_data_item_file_name), dataBean.getName());
        // The size is parsed only when it is non-empty and numeric, so Long.parseLong never sees
        // text such as an empty string. For example "2048" gives the extension plus " / " and the
        // formatted size.
        if (!TextUtils.isEmpty(dataBean.getFileSize()) && TextUtilsX.isNumeric(dataBean.getFileSize())) {
            TextUtilsX.setText(baseViewHolder.getView(R.id.tv_data_item_file_info), dataBean.getFileExt() + " / " + DataCacheUtils.getFormatSize(Long.parseLong(dataBean.getFileSize())));
        } else {
            TextUtilsX.setText(baseViewHolder.getView(R.id.tv_data_item_file_info), dataBean.getFileExt());
        }
        handlerFileTypeIcon(dataBean.getFileExt(), (ImageView) baseViewHolder.getView(R.id.iv_data_item_file_type));
    }

    /**
     * 处理文件类型图标
     *
     * @param fileExt
     * @param imageView
     */
    private void handlerFileTypeIcon(String fileExt, ImageView imageView) {
        // With no extension the icon is cleared, so a recycled view shows no earlier image.
        if (fileExt == null) {
            imageView.setImageDrawable(null);
            return;
        }
        // Suffix checks are tried in order: Word, then PDF, then Excel, and any extension matching
        // none of them gets the PPT icon.
        if (fileExt.endsWith(".docx") || fileExt.endsWith(".doc")) {
            imageView.setImageResource(R.drawable.icon_word);
        } else if (fileExt.endsWith(".pdf")) {
            imageView.setImageResource(R.drawable.icon_pdf);
        } else if (fileExt.endsWith(".xls") || fileExt.endsWith("xlsx")) {
            imageView.setImageResource(R.drawable.icon_excel);
        } else {
            imageView.setImageResource(R.drawable.icon_ppt);
        }
    }
}
