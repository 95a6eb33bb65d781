/*
 * Binds each image string to one grid cell. Each item inflates the rounded-image layout and loads
 * its string through GlideUtils as a bitmap into that view. The context given at construction is
 * kept and used for every load, so the adapter should not outlive its screen.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails;

import android.content.Context;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProjectDebugTrainingDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    public ProjectDebugTrainingDetailImgAdapter(Context context) {
        super(R.layout.ad_debug_system_training_record_child_content_img_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundImgView = helper.getView(R.id.riv_debug_system_training_record_child_content_img);
        GlideUtils.loadAsBitmap(context, item, roundImgView);
    }
}
