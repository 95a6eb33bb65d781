/*
 * A picker dialog that lists albums, each with an icon, a name, a remark and a selected flag.
 * Builder sizes the dialog by device type and backs it with a RecyclerView adapter. setData loads
 * the items and scrolls to a selected one. A tap moves the selected flag to the tapped row,
 * redraws the list, and 300 ms later reports the choice to the listener and dismisses. On phones
 * the dialog is a bottom sheet peeking at half the screen height; on tablets it is the base
 * dialog, sized and centred by the builder.
 */
package com.mcxtzhang.indexlib.ui.image.select;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BottomSheetDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.GlideUtils;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 图片相册
 */
public class ImageAlbumDialog {

    // 相片列表实体类
    public static class AlbumBean {
        // 相片路径
        private String icon;
        // 相片名字
        private String name;
        /**
         * Shown in the count text view of each row.
         */
        private String remark;
        // 是否选择
        private boolean select;

        public AlbumBean(String icon, String name, String remark, boolean select) {
            this.icon = icon;
            this.name = name;
            this.remark = remark;
            this.select = select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }
    }

    public interface OnListener {
        /**
         * Receives the dialog, the tapped position and its item, before the dialog is dismissed.
         */
        void onSelected(BaseDialog dialog, int position, AlbumBean data);
    }

    private static final class AlbumRecyclerViewAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

        private Context context;

        public AlbumRecyclerViewAdapter(Context context) {
            super(R.layout.item_album);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, AlbumBean bean) {
            ImageView ivIcon = holder.getView(R.id.iv_album_icon);
            TextView tvName = holder.getView(R.id.tv_album_name);
            TextView tvCount = holder.getView(R.id.tv_album_count);
            CheckBox ckCheck = holder.getView(R.id.rb_album_check);

            GlideUtils.load(bean.getIcon(), ivIcon);
            tvName.setText(bean.getName());
            tvCount.setText(bean.getRemark());

            // Only the selected row shows its check box. INVISIBLE rather than GONE keeps every
            // row's layout the same width.
            ckCheck.setChecked(bean.isSelect());
            ckCheck.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements BaseQuickAdapter.OnItemClickListener {
        private final RecyclerView mRecyclerView;
        private final AlbumRecyclerViewAdapter mAdapter;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_image_album);

            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // Example: on a 2000 px tall phone with a 60 px status bar, the height is 1940. A
            // tablet gets 1000 px of height and a third of the screen width instead.
            if (isTabletDevice()) {
                // 平板比较特殊，这里手动设置宽高，不然会全屏显示
                setHeight(screenHeight / 2);
                setWidth(getResources().getDisplayMetrics().widthPixels / 3);
                setGravity(Gravity.CENTER);
            } else {
                // 一般手机是直接全屏显示的
                setHeight(screenHeight - ScreenUtils.getStatusBarHeight());
            }

            // Both device types slide in from the bottom.
            setAnimStyle(AnimAction.ANIM_BOTTOM);

            mRecyclerView = findViewById(R.id.rcv_album_list);
            mAdapter = new AlbumRecyclerViewAdapter(context);
            // The builder itself handles row taps through onItemClick.
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }

        public Builder setData(List<AlbumBean> data) {
            mAdapter.setNewData(data);
            // Scrolls to each selected item in turn, so if several are flagged, the last one
            // decides the final position.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    mRecyclerView.scrollToPosition(i);
                }
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Only the first selected item found is cleared. Because every tap leaves exactly one item
         * selected, this keeps a single selection after data with at most one flag.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // 之前选中的条目不再选中
            for (AlbumBean data : mAdapter.getData()) {
                if (data.isSelect()) {
                    data.setSelect(false);
                    break;
                }
            }

            // 选中当前的列表条目
            mAdapter.getData().get(position).setSelect(true);
            // A full refresh redraws both the old and the new row's check box.
            mAdapter.notifyDataSetChanged();

            // The 300 ms delay lets the new check mark show before the listener runs and the
            // dialog closes.
            postDelayed(() -> {
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mAdapter.getData().get(position));
                }
                dismiss();
            }, 300);
        }

        @Override
        protected BaseDialog createDialog(Context context, int theme) {
            // Tablets keep the base dialog, whose size was set in the constructor.
            if (isTabletDevice()) {
                return super.createDialog(context, theme);
            }
            BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
            // Example: with a 2000 px tall screen, the bottom sheet first appears 1000 px high and
            // can be dragged to its full height.
            dialog.getBottomSheetBehavior().setPeekHeight(getResources().getDisplayMetrics().heightPixels / 2);
            return dialog;
        }
    }
}
