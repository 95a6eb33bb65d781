/*
 * Shows a list of course items in a two-column grid in a dialog that slides in from the bottom,
 * each with a download-state icon, and lets the user ask for one item to be cached. The caller
 * fills it with setData, registers an OnCacheVideoListener, and calls notifyDataSetChanged when
 * item states change elsewhere. Each item's downloadType field is shared between the click
 * handler, which changes it, and the adapter, which turns it into an icon.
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
import com.ts.toast.ToastUtils;

import java.util.List;

/**
 * 描述:缓存列表
 *
 */
public class CacheVideoDialog {

    /**
     * Receives the item the user asked to cache; by this point its downloadType has already been
     * set to 1.
     */
    public interface OnCacheVideoListener {
        void onCacheVideoItemListener(CourseDetailBean.DataBean.CoursewareListBean course);
    }

    /**
     * Builds the dialog and also handles item clicks for its own adapter.
     */
    public static class Builder
            extends BaseDialog.Builder<Builder> implements BaseQuickAdapter.OnItemClickListener {
        // 标题
        private TitleBar mTbOmCatalogueDialog;
        private RecyclerView mRcvOmCatalogueDialogList;
        private OnCacheVideoListener listener;
        private CacheVideoAdapter cacheVideoAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_om_cache_video);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            initView();
        }

        private void initView() {
            mTbOmCatalogueDialog = findViewById(R.id.tb_om_catalogue_dialog);
            mRcvOmCatalogueDialogList = findViewById(R.id.rcv_om_catalogue_dialog_list);

            // 初始化RecyclerView
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mRcvOmCatalogueDialogList.setLayoutManager(gridLayoutManager);
            cacheVideoAdapter = new CacheVideoAdapter();
            cacheVideoAdapter.bindToRecyclerView(mRcvOmCatalogueDialogList);
            cacheVideoAdapter.setOnItemClickListener(this);

            mTbOmCatalogueDialog.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    // Only the right-side title bar action closes the dialog; taps on the left
                    // side or the title do nothing.
                    dismiss();
                }

                @Override
                public void onTitleClick(View v) {
                }
            });
        }

        /**
         * Replaces the adapter's list and shows its size in the title, e.g. three items give 缓存列表
         * (3); a null list leaves the earlier title unchanged.
         */
        public Builder setData(List<CourseDetailBean.DataBean.CoursewareListBean> dataList) {
            cacheVideoAdapter.setNewData(dataList);
            if (dataList != null) {
                mTbOmCatalogueDialog.setTitle("缓存列表 (" + dataList.size() + ")");
            }
            return this;
        }

        public Builder setListener(OnCacheVideoListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Redraws every row from the current item fields, for callers that changed downloadType
         * after setData.
         */
        public Builder notifyDataSetChanged() {
            cacheVideoAdapter.notifyDataSetChanged();
            return this;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CourseDetailBean.DataBean.CoursewareListBean course = cacheVideoAdapter.getItem(position);
            // State 0 means not cached. It is set to 1 before the listener runs, so a second tap
            // shows the in-progress toast instead of asking again.
            if (course.getDownloadType() == 0) {
                course.setDownloadType(1);
                if (listener != null) {
                    listener.onCacheVideoItemListener(course);
                }
            } else if (course.getDownloadType() == 2) {
                ToastUtils.show("该文件已缓存");
            } else {
                ToastUtils.show("该文件正在缓存中...");
            }
            // Redraws all rows so the icons match the new state, even when only a toast was shown.
            adapter.notifyDataSetChanged();
        }

        private class CacheVideoAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.CoursewareListBean, BaseViewHolder> {
            public CacheVideoAdapter() {
                super(R.layout.item_dialog_catalogue_item);
            }

            @Override
            protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.CoursewareListBean item) {
                // Marks the row holder as not recyclable, so RecyclerView does not reuse it for
                // another position.
                helper.setIsRecyclable(false);
                ((LinearLayout) helper.getView(R.id.ll_dialog_catalogue_or_cache_main)).setSelected(item.isChecked());
                // The checked item gets a selected background and a visible play-state indicator;
                // this dialog only reads the flag.
                helper.setVisible(R.id.ll_dialog_catalogue_or_cache_play_state, item.isChecked());
                helper.getView(R.id.iv_dialog_catalogue_or_cache_download_state).setVisibility(View.VISIBLE);
                // Picks the icon by downloadType: 0 shows download, 1 shows downloading, and any
                // other value shows downloaded.
                helper.setImageResource(R.id.iv_dialog_catalogue_or_cache_download_state, item.getDownloadType() == 0 ?
                        R.mipmap.icon_om_course_cache_video_download :
                        item.getDownloadType() == 1 ?
                                R.mipmap.icon_om_course_cache_video_downloading :
                                R.mipmap.icon_om_course_cache_video_downloaded);


                // The section label counts from 1 by bound position, so position 0 puts
                // int2chineseNum(1) between 第 and 节.
                TextUtilsX.setText(helper.getView(R.id.tv_dialog_catalogue_or_cache_num_str),
                        "第" + TextUtilsX.int2chineseNum(helper.getBindingAdapterPosition() + 1) + "节");
                TextUtilsX.setText(helper.getView(R.id.tv_dialog_catalogue_or_cache_name), item.getWareName()
                );

            }
        }
    }
}
