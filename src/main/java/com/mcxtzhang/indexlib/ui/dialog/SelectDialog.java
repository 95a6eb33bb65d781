/*
 * Builds a dialog that lists strings as check boxes inside UIDialog's frame, 280 dp wide. The
 * builder holds the selection rules: boxes toggle themselves on click, single mode leaves only the
 * clicked box checked, and confirm collects the checked boxes by position. Confirm with nothing
 * checked only shows a toast; otherwise confirm and cancel call autoDismiss and then the listener,
 * if one is set.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.ts.toast.ToastUtils;

import java.util.HashMap;

/**
 * 选择对话框：a list of options in UIDialog's frame, multiple choice unless setSingleSelect() is
 * called. The confirm button reports the chosen options as position -> text.
 */
public final class SelectDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final LinearLayout mListView;
        private OnListener mListener;
        private boolean mSingleSelect;
        /**
         * Starts empty, so setList before any setSelect checks nothing.
         */
        private int[] mSelections = new int[0];

        public Builder(Context context) {
            super(context);
            mListView = new LinearLayout(context);
            mListView.setOrientation(LinearLayout.VERTICAL);
            mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setCustomView(mListView);
            setWidth(ConvertUtils.dp2px(280));
        }

        /**
         * Rebuilds every box, with position i showing data[i], and reapplies the stored
         * selections, so setList and setSelect work in either order.
         */
        public Builder setList(String[] data) {
            mListView.removeAllViews();
            int padding = ConvertUtils.dp2px(12);
            for (int i = 0; i < data.length; i++) {
                CheckBox item = new CheckBox(getContext());
                item.setText(data[i]);
                item.setTextColor(Color.parseColor("#333333"));
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(padding, padding, padding, padding);
                final int position = i;
                // A CheckBox toggles itself before this listener runs, so in single mode a click
                // on the checked box unchecks it and then rechecks it, and one box stays chosen.
                item.setOnClickListener(v -> onItemClick(position));
                mListView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            applySelections();
            return this;
        }

        /**
         * 设置单选
         */
        public Builder setSingleSelect() {
            mSingleSelect = true;
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            mSelections = positions;
            applySelections();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void applySelections() {
            for (int position : mSelections) {
                // Positions beyond the list, such as 5 with three items, are skipped but kept, so
                // a later, longer setList checks them; nothing here unchecks a box.
                if (position >= 0 && position < mListView.getChildCount()) {
                    ((CheckBox) mListView.getChildAt(position)).setChecked(true);
                }
            }
        }

        private void onItemClick(int position) {
            // Only single mode acts here; in multiple mode each box's own toggle already holds its
            // state.
            if (mSingleSelect) {
                for (int i = 0; i < mListView.getChildCount(); i++) {
                    ((CheckBox) mListView.getChildAt(i)).setChecked(i == position);
                }
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // Keys are positions, and a HashMap's iteration order need not follow the list.
                HashMap<Integer, String> data = new HashMap<>();
                for (int i = 0; i < mListView.getChildCount(); i++) {
                    CheckBox item = (CheckBox) mListView.getChildAt(i);
                    if (item.isChecked()) {
                        data.put(i, item.getText().toString());
                    }
                }
                // With nothing chosen, a toast appears and the dialog stays open with no callback.
                if (data.isEmpty()) {
                    ToastUtils.show("请选择");
                    return;
                }
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), data);
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完成，data 为 位置 -> 文字
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, String> data);

        /**
         * Empty by default, so a listener needs to implement only onSelected.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
