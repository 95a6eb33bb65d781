/*
 * Shows a dialog listing the given phrases. Picking one reports its position and text to the
 * registered listener and closes the dialog, while the close icon plays a sound (only under an
 * ActivitySupport context) and closes it. All views, the adapter and the listeners are built once
 * in the constructor, through createDialog, initView and initListener in that order.
 */
package com.galnovik.urban.environmental.purchase.ui.record;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.record.adapter.AdCommonlyUsed;

import java.util.List;

/**
 * 常用语dialog
 *
 */
public class DialogCommonlyUsed implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView img_close;
	private ListView listView;


	private Context context;

	private Dialog dialog;

	/**
	 * Handed to the adapter once in initView, so the list shown is fixed at construction.
	 */
	private List<String> list;

	private AdCommonlyUsed adapter;

	private OnSelectItemListener onSelectItemListener;

	public DialogCommonlyUsed(Context context, List<String> list) {
		this.context = context;
		this.list = list;
		// Must run after context and list are assigned, because initView reads both fields.
		dialog = createDialog(context);
	}


	/**
	 * 创建Dialog
	 */
	private Dialog createDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_commonly_used, null);
		Dialog dialog = new Dialog(context, R.style.TranslucentNoTitle);
		// Back presses and outside touches won't close it; only the close icon, an item click or
		// dismiss() do.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		// initView must come first, since initListener attaches listeners to the views it looks
		// up.
		initView(view);
		initListener();
		return dialog;
	}

	private void initView(View view) {
		img_close = view.findViewById(R.id.img_close);
		listView = view.findViewById(R.id.listView);
		adapter = new AdCommonlyUsed(context);
		listView.setAdapter(adapter);
		adapter.addList(list, false);
	}

	private void initListener() {
		img_close.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
		this.onSelectItemListener = onSelectItemListener;
	}

	/**
	 * 显示
	 */
	public void show() {
		// The guard skips show() when the dialog is already visible, so repeated calls are
		// harmless.
		if (!dialog.isShowing())
			dialog.show();
	}

	/**
	 * 隐藏
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (context instanceof ActivitySupport)
			((ActivitySupport) context).playDi();
		dialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onSelectItemListener != null) {
			// The text is read from the adapter at the clicked index, e.g. position 2 yields the
			// third phrase.
			onSelectItemListener.onSelectItem(position, adapter.getItem(position));
		}
		// Dismisses even when no listener was registered, so a pick always closes the dialog.
		dismiss();
	}

	public interface OnSelectItemListener {
		void onSelectItem(int position, String text);
	}
}
