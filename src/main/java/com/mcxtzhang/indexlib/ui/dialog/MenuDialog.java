/*
 * Shows a list of strings as a menu that slides up from the bottom. A tap on a row passes its
 * position and text to an optional MenuItemClick and then closes the dialog. The cancel view only
 * closes the dialog. Rows come from setData, which also makes the list a fixed height when there
 * are more than six entries.
 */
package com.mcxtzhang.indexlib.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.rd.utils.DensityUtils;

import java.util.List;

public final class MenuDialog {

    public interface MenuItemClick {
        void onMenuItemClick(int position, String itemValue);
    }

    private static class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.dialog_menu_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Rows are not recycled because convert only ever hides the divider and never shows it
            // again. A reused view from row 0 would otherwise carry a hidden divider to a later
            // row.
            helper.setIsRecyclable(false);
            // 第一项不显示分割线
            if (helper.getBindingAdapterPosition() == 0) {
                helper.getView(R.id.view_menu_item_line).setVisibility(View.GONE);
            }
            TextUtilsX.setText(helper.getView(R.id.tv_dialog_menu_item), item);
        }
    }

    /**
     * 伪装成像是iOS的菜单框
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        private final RecyclerView mRcvMenu;
        private final MenuAdapter menuAdapter;
        /**
         * Read at click time, not at construction, so setListener can be called at any point
         * before a row is tapped.
         */
        private MenuItemClick listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_menu);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            findViewById(R.id.tv_menu_dialog_cancel).setOnClickListener(view -> dismiss());
            mRcvMenu = findViewById(R.id.recycler_view_dialog_menu);
            mRcvMenu.setLayoutManager(new LinearLayoutManager(context));
            menuAdapter = new MenuAdapter();
            // The adapter is bound to the list here, and setData only replaces its rows later.
            menuAdapter.bindToRecyclerView(mRcvMenu);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no listener set, a tap still closes the dialog; the text is read from
                    // the adapter's current data at the tapped position.
                    if (listener != null) {
                        String item = (String) adapter.getData().get(position);
                        listener.onMenuItemClick(position, item);
                    }
                    dismiss();
                }
            });
        }

        public Builder setListener(MenuItemClick listener) {
            this.listener = listener;
            return this;
        }

        public Builder setData(List<String> data) {
            // A null list leaves the current rows and list height as they are.
            if (data != null) {
                ViewGroup.LayoutParams layoutParams = mRcvMenu.getLayoutParams();
                //rcv高度最多停留在6行
                if (data.size() > 6) {
                    // For example, 7 entries give a list 300dp tall that scrolls, while 6 or fewer
                    // keep the height set by the layout.
                    layoutParams.height = DensityUtils.dpToPx(300);
                }
                menuAdapter.setNewData(data);
            }
            return this;
        }

    }
}
