/*
 * Shows a course's items in a two-column grid in a dialog that slides in from the bottom, marks
 * the item the user picks and passes it to a listener. setData fills the list and the count in the
 * title. A tap sets the checked flag on the tapped item only and clears it on all the others,
 * notifies the OnCatalogueItemListener, redraws and closes the dialog. The adapter turns that
 * checked flag into the selected background and the play-state indicator.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.CourseDetailBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.util.List;

/**
 * 描述:目录
 *
 */
public class CatalogueDialog {

    /**
     * Called with the tapped item after it has become the only checked item in the list.
     */
    public interface OnCatalogueItemListener {
        void onCatalogueItemClickListener(CourseDetailBean.DataBean.CoursewareListBean course);
    }

    public static class Builder
            extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {
        // 标题
        private TitleBar mTbOmCatalogueDialog;
        private RecyclerView mRcvOmCatalogueDialogList;
        private OnCatalogueItemListener listener;
        private CatalogueAdapter catalogueAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_om_catalogue);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            initView();
        }

        private void initView() {
            mTbOmCatalogueDialog = findViewById(R.id.tb_om_catalogue_dialog);
            mRcvOmCatalogueDialogList = findViewById(R.id.rcv_om_catalogue_dialog_list);

            // 初始化RecyclerView
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mRcvOmCatalogueDialogList.setLayoutManager(gridLayoutManager);
            catalogueAdapter = new CatalogueAdapter();
            catalogueAdapter.bindToRecyclerView(mRcvOmCatalogueDialogList);
            catalogueAdapter.setOnItemClickListener(this);

            mTbOmCatalogueDialog.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    // Only the right title bar action closes the dialog; taps on the left side or
                    // the title do nothing.
                    dismiss();
                }

                @Override
                public void onTitleClick(View v) {
                }
            });
        }

        /**
         * Replaces the list and writes its size into the title, e.g. five items give 目录 (5); with
         * null the title keeps its earlier text.
         */
        public Builder setData(List<CourseDetailBean.DataBean.CoursewareListBean> dataList) {
            catalogueAdapter.setNewData(dataList);
            if (dataList != null) {
                mTbOmCatalogueDialog.setTitle("目录 (" + dataList.size() + ")");
            }
            return this;
        }

        public Builder setListener(OnCatalogueItemListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CourseDetailBean.DataBean.CoursewareListBean course = catalogueAdapter.getItem(position);
            // Compares by reference, so only the tapped object is checked, even if another item
            // holds equal data.
            for (CourseDetailBean.DataBean.CoursewareListBean listBean : catalogueAdapter.getData()) {
                listBean.setChecked(course == listBean);
            }
            // The listener runs before the redraw and the dismiss, and it sees the checked flags
            // already updated.
            if (listener != null) {
                listener.onCatalogueItemClickListener(course);
            }
            adapter.notifyDataSetChanged();
            // Picking an item always closes the dialog, unlike the cache list, which stays open.
            dismiss();
        }

        private class CatalogueAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.CoursewareListBean, BaseViewHolder> {
            public CatalogueAdapter() {
                super(R.layout.item_dialog_catalogue_item);
            }

            @Override
            protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.CoursewareListBean item) {
                // Holders are marked not recyclable, so rows are not reused across positions.
                helper.setIsRecyclable(false);
                ((LinearLayout) helper.getView(R.id.ll_dialog_catalogue_or_cache_main)).setSelected(item.isChecked());
                // Only the checked row shows the play-state indicator and the selected background.
                helper.setVisible(R.id.ll_dialog_catalogue_or_cache_play_state, item.isChecked());

                // Numbers rows by bound position plus one, e.g. position 2 puts int2chineseNum(3)
                // between 第 and 节.
                TextUtilsX.setText(helper.getView(R.id.tv_dialog_catalogue_or_cache_num_str),
                        "第" + TextUtilsX.int2chineseNum(helper.getBindingAdapterPosition() + 1) + "节");
                TextUtilsX.setText(helper.getView(R.id.tv_dialog_catalogue_or_cache_name),
                        item.getWareName());

            }
        }
    }
}
