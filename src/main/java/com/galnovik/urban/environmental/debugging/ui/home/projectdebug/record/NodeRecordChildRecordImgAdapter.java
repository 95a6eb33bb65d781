/*
 * Shows each image string of a record in a rounded image view, passing it unchanged with the
 * stored context to GlideUtils.loadAsBitmap.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.content.Context;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 调试记录Img
 */
public class NodeRecordChildRecordImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Context used only for image loading; the record adapters pass in NodeRecordActivity.
     */
    private final Context context;

    public NodeRecordChildRecordImgAdapter(Context context) {
        super(R.layout.ad_debug_system_node_record_child_content_img_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //加载图片
        RoundedImageView roundedImageView = helper.getView(R.id.riv_debug_system_node_record_child_content_img);
        GlideUtils.loadAsBitmap(context, item, roundedImageView);
    }
}
