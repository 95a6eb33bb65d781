/*
 * Non-cancelable dialog that lists common phrases and reports the tapped one. The whole view,
 * including the adapter filled with the given list, is built in the constructor, so later changes
 * to the caller's list are not shown. Tapping an item passes its position and text to the listener
 * and then dismisses. The close icon plays a sound when the context is an ActivitySupport, then
 * dismisses without reporting anything.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.adapter.AdCommonlyUsed;

import java.util.List;

public class DialogCommonlyUsed implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private OnSelectItemListener onSelectItemListener;
    private List<String> list;
    private Dialog dialog;
    private ImageView img_close;
    private ListView listView;
    private AdCommonlyUsed adapter;

    public DialogCommonlyUsed(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // The list must already be assigned here, because createDialog fills the adapter from it.
        dialog = createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_commonly_used, null);
        final Dialog dialog = new Dialog(context, R.style.TranslucentNoTitle);
        // The back key and outside taps do not close the dialog; only the close icon or an item
        // tap does.
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        initView(contentView);
        initListener();
        return dialog;
    }

    private void initView(View contentView) {
        img_close = contentView.findViewById(R.id.img_close);
        listView = contentView.findViewById(R.id.listView);
        adapter = new AdCommonlyUsed(context);
        listView.setAdapter(adapter);
        // The list is handed to the adapter once, so item positions match the caller's list order.
        adapter.addList(list, false);
    }

    private void initListener() {
        img_close.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * 设置选择item监听
     *
     * @param onSelectItemListener
     */
    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Skips show when the dialog is already visible, so repeated calls do not stack it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The sound plays only for an ActivitySupport context; any other context just closes the
        // dialog.
        if (context instanceof ActivitySupport) {
            ((ActivitySupport) context).playDi();
        }
        dialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onSelectItemListener != null) {
            // The text comes from the adapter at the tapped position, matching the index passed
            // with it.
            onSelectItemListener.onSelectItem(position, adapter.getItem(position));
        }
        // The dialog closes after a tap even when no listener is set.
        dismiss();
    }

    public interface OnSelectItemListener {
        void onSelectItem(int index, String content);
    }
}
