/*
 * Shows a list of strings in a dialog and hands the tapped entry to a listener. The constructor
 * builds the dialog, views, adapter and listeners at once, so the list has to be given up front.
 * The dialog closes only through the close icon or by picking an entry. The close icon also calls
 * playDi when the context is an ActivitySupport.
 */
package com.galnovik.urban.environmental.protection.ui.record;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.record.adapter.AdCommonlyUsed;

import java.util.List;

public class DialogCommonlyUsed implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Dialog dialog;
    private ImageView img_close;
    private ListView listView;
    private AdCommonlyUsed adapter;
    private Context context;
    private List<String> list;
    /**
     * Optional; when unset, picking an entry just closes the dialog.
     */
    private OnSelectItemListener onSelectItemListener;

    public interface OnSelectItemListener {
        void onSelectItem(int pos, String string);
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    public DialogCommonlyUsed(Context cx, List<String> list) {
        context = cx;
        // Stored before createDialog runs, because initView hands it to the adapter.
        this.list = list;
        dialog = createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_commonly_used, null);
        Dialog loadingDialog =
                new Dialog(context, R.style.TranslucentNoTitle);

        // Back key and outside taps cannot close it, so only onClick and onItemClick dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(v);
        initView(v);
        // Runs after initView, since it attaches listeners to the views found there.
        initListener();
        return loadingDialog;
    }

    private void initView(View view) {
        img_close = (ImageView) view.findViewById(R.id.img_close);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new AdCommonlyUsed(context);
        listView.setAdapter(adapter);
        adapter.addList(list, false);
    }

    private void initListener() {
        img_close.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    public void show() {
        // Skips show while the dialog is already visible, so repeated calls do nothing.
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (context instanceof ActivitySupport) {
            ((ActivitySupport) context).playDi();
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != onSelectItemListener) {
            // The text comes from the adapter at the tapped position, and the listener runs before
            // the dialog closes.
            onSelectItemListener.onSelectItem(position, adapter.getItem(position));
        }
        dismiss();
    }
}
