/*
 * Binds each instruction entry to a row: a type icon chosen from the file extension, the name, the
 * size and a download icon that reflects the downloaded flag. The download icon is registered as
 * the child click target, and the activity handles those clicks. Rows are marked not recyclable,
 * so each row keeps its own views.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * <p>desc  : 调试系统文件列表适配器
 */

public class DebugSystemInstructionsAdapter extends BaseQuickAdapter<DebugSystemInstructionsBean.DataBean, BaseViewHolder> {
    public DebugSystemInstructionsAdapter() {
        // Every row uses this single item layout.
        super(R.layout.item_debug_system_instructions);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemInstructionsBean.DataBean item) {
        // 禁止回收布局
        helper.setIsRecyclable(false);
        // Registers the download icon as the only child view reported to OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_item_debug_system_instructions_file_download);

        ImageView mIvFileType = helper.getView(R.id.iv_item_debug_system_instructions_file_type);
        TextView mTvFileName = helper.getView(R.id.tv_item_debug_system_instructions_file_name);
        TextView mTvFileSize = helper.getView(R.id.tv_item_debug_system_instructions_file_size);
        ImageView mIvFileDownload = helper.getView(R.id.iv_item_debug_system_instructions_file_download);

        // With an empty extension the helper returns early, leaving whatever image the layout
        // already has.
        handlerFileTypeIcon(item.getFileExt(), mIvFileType);
        TextUtilsX.setText(mTvFileName, item.getName());
        TextUtilsX.setText(mTvFileSize, item.getFileSize());
        // The icon depends only on the downloaded flag, which the activity sets after a download
        // or from stored ids.
        mIvFileDownload.setImageResource(item.isDownloaded() ? com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_download_more : com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_un_download);
    }

    /**
     * Checks the extension suffix in order (Word, PDF, Excel, PowerPoint) and uses the picture
     * icon for anything else. endsWith makes both .xlsx and report.xlsx match the Excel branch.
     * The check is case-sensitive, so .PDF falls through to the picture icon.
     */
    private void handlerFileTypeIcon(String fileExt, ImageView imageView) {
        if (TextUtilsX.isEmpty(fileExt)) {
            return;
        }
        if (fileExt.endsWith(".docx") || fileExt.endsWith(".doc") || fileExt.endsWith(".docm")) {
            imageView.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_word);
        } else if (fileExt.endsWith(".pdf")) {
            imageView.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_pdf);
        } else if (fileExt.endsWith(".xls") || fileExt.endsWith(".xlsx") || fileExt.endsWith(".xlsm") || fileExt.endsWith(".xlsb")) {
            imageView.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_xls);
        } else if (fileExt.endsWith(".ppt") || fileExt.endsWith(".pptx") || fileExt.endsWith(".pptm")) {
            imageView.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_ppt);
        } else {
            // Any extension not matched above, including upper-case ones, gets the picture icon.
            imageView.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_pic);
        }

    }
}
