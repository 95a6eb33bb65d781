/*
 * Binds one attached file per row, showing its name, its size and a type icon chosen from the
 * name's suffix by handlerFileTypeIcon.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info;

import android.widget.ImageView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.ToDoInfoBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class AddTodoFilesAdapter extends BaseQuickAdapter<ToDoInfoBean.DataBean.FilesBean, BaseViewHolder> {
    public AddTodoFilesAdapter() {
        super(R.layout.item_om_addtodo_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDoInfoBean.DataBean.FilesBean item) {
        helper.setText(R.id.tv_item_om_todo_file_name, item.getFileName());
        // The file name, not a URL, decides the icon. A null or empty name clears the icon, so a
        // reused row does not keep the icon of an earlier file.
        handlerFileTypeIcon(item.getFileName(), helper.getView(R.id.iv_item_om_todo_file_type));
        TextUtilsX.setText(helper.getView(R.id.tv_item_om_todo_file_size), item.getSize());

    }

    /**
     * Picks the icon from the file name's suffix. Matching is case-sensitive, so "a.PDF" gets the
     * picture icon, as does any suffix not listed. An empty name clears the ImageView.
     */
    private void handlerFileTypeIcon(String fileUrl, ImageView ivItemOmTodoFileType) {
        if (TextUtilsX.isEmpty(fileUrl)) {
            ivItemOmTodoFileType.setImageDrawable(null);
            return;
        }
        // The checks run in order and the first matching suffix wins. For example, "plan.xlsx"
        // misses the word and pdf tests, matches ".xlsx" and gets the spreadsheet icon, while
        // "photo.jpg" falls through to the picture icon.
        if (fileUrl.endsWith(".docx") || fileUrl.endsWith(".doc") || fileUrl.endsWith(".docm")) {
            ivItemOmTodoFileType.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_word);
        } else if (fileUrl.endsWith(".pdf")) {
            ivItemOmTodoFileType.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_pdf);
        } else if (fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx") || fileUrl.endsWith(".xlsm") || fileUrl.endsWith(".xlsb")) {
            ivItemOmTodoFileType.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_xls);
        } else if (fileUrl.endsWith(".ppt") || fileUrl.endsWith(".pptx") || fileUrl.endsWith(".pptm")) {
            ivItemOmTodoFileType.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_ppt);
        } else {
            ivItemOmTodoFileType.setImageResource(com.mcxtzhang.indexlib.R.mipmap.icon_debug_system_file_pic);
        }
    }
}
