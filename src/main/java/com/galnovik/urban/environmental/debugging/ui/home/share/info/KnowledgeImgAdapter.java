/*
 * Shows each image of a knowledge entry by loading its string source with Glide into a rounded
 * image view. Rows reuse the node-record content image layout, and the context given at
 * construction is passed to every load.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import android.content.Context;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 知识文档中沉淀的图片
 */
public class KnowledgeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;

    public KnowledgeImgAdapter(Context context) {
        super(R.layout.ad_debug_system_node_record_child_content_img_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is the image source as a string and is handed to the loader unchanged.
        RoundedImageView mediaImageView = helper.getView(R.id.riv_debug_system_node_record_child_content_img);
        GlideUtils.loadAsBitmap(context, item, mediaImageView);
    }
}
