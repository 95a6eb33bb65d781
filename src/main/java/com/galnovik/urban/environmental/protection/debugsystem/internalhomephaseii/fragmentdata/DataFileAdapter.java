/*
 * Binds each file entry of a list response to a row of the shared item layout, showing the file
 * block, its name, an extension/size line and an icon picked from the extension. It also registers
 * the download icon as a clickable child, so the screen that owns the adapter gets taps on that
 * icon through its OnItemChildClickListener.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.DatabaseListBean;
import com.galnovik.urban.environmental.protection.utils.DataCleanUtils;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 内网办公附件列表的适配器
 */

public class DataFileAdapter extends BaseQuickAdapter<DatabaseListBean.DataBean, BaseViewHolder> {

    public DataFileAdapter() {
        // DataFolderAdapter inflates this same row layout, and each adapter turns on only its own
        // block.
        super(R.layout.item_data_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatabaseListBean.DataBean item) {
        // This row shows its file block explicitly, because the layout also holds the folder block
        // used by DataFolderAdapter.
        helper.getView(R.id.ll_data_item_file).setVisibility(View.VISIBLE);
        // A tap here goes to the owning screen's child-click listener, not to the row's item-click
        // listener.
        helper.addOnClickListener(R.id.iv_data_item_file_download_status);
        // 文件名称
        TextUtilsX.setText(helper.getView(R.id.tv_data_item_file_name), item.getName());
        // 文件信息
        if (TextUtils.isEmpty(item.getFileSize()) || !TextUtilsX.isNumeric(item.getFileSize())){
            // The size appears only when it is present and all digits; otherwise the line is just
            // the extension. This also keeps Long.parseLong below from getting non-numeric text.
            TextUtilsX.setText(helper.getView(R.id.tv_data_item_file_info), item.getFileExt());
        }else {
            // For example, ext ".pdf" and size "2048" give ".pdf / " followed by whatever
            // DataCleanUtils.getFormatSize returns for 2048 bytes.
            TextUtilsX.setText(helper.getView(R.id.tv_data_item_file_info), item.getFileExt() + " / " +
                    DataCleanUtils.getFormatSize(Long.parseLong(item.getFileSize())));
        }
        // 文件类型图标
        handlerFileTypeIcon(item.getFileExt(), helper.getView(R.id.iv_data_item_file_type));
    }

    /**
     * Picks the icon by the suffix of the extension string, and the match is case-sensitive. Any
     * non-null value that matches no branch gets the ppt icon, so ".PDF" or ".txt" shows that
     * icon. The Excel check matches any value ending in "xlsx", with or without a dot.
     */
    private void handlerFileTypeIcon(String fileType, ImageView ivIcon) {
        if (fileType != null) {
            if (fileType.endsWith(".docx") || fileType.endsWith(".doc")) {
                ivIcon.setImageResource(R.drawable.icon_word);
            } else if (fileType.endsWith(".pdf")) {
                ivIcon.setImageResource(R.drawable.icon_pdf);
            } else if (fileType.endsWith(".xls") || fileType.endsWith("xlsx")) {
                ivIcon.setImageResource(R.drawable.icon_excel);
            } else {
                ivIcon.setImageResource(R.drawable.icon_ppt);
            }
        } else {
            // A null extension clears the image, so a recycled row does not keep the icon of the
            // entry it showed before.
            ivIcon.setImageDrawable(null);
        }
    }
}
