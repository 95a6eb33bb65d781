/*
 * Renders the step-detail list from a mixed list of MultiItemEntity rows, choosing a layout per
 * row by its item type: 1 for node rows (DebugStepMultiItemBean1), 2 for submitted records
 * (DebugStepMultiItemBean2) and 3 for the add-record row. convert casts each item to the bean
 * matching its type, so a type number paired with the wrong bean throws ClassCastException. Clicks
 * on the status button and the add-record button are only registered here and are handled by the
 * listener the adapter's owner sets.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugStepMultiItemBean2;
import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DebugStepNodeListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Registers one layout per item type; a row whose type has no entry here has no layout to
     * inflate.
     */
    DebugStepNodeListAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(1, R.layout.debug_step_detail_node_item_1);
        addItemType(2, R.layout.debug_step_detail_node_item_2);
        addItemType(3, R.layout.debug_step_detail_node_item_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                DebugStepMultiItemBean1 data1 = (DebugStepMultiItemBean1) item;
                helper.setText(R.id.content_area_debug_step_node_name, data1.getDebugNodeName());
                helper.setText(R.id.content_area_debug_step_finish_time, mContext.getString(R.string.debug_step_detail_finish_time, data1.getDebugNodeFinishTime()));
                helper.addOnClickListener(R.id.content_area_debug_step_modify_status);
                // Status 0 shows 未完成 (not finished); any other value, including -1 or 2, shows 已完成
                // (finished).
                if (data1.getDebugNodeStatus() == 0) {
                    helper.setText(R.id.content_area_debug_step_modify_status,"未完成");
                } else {
                    helper.setText(R.id.content_area_debug_step_modify_status,"已完成");
                }
                // Only the exact text "1" shows the image; null, empty or "0" hides it with GONE
                // so it takes no space.
                if (!TextUtils.isEmpty(data1.getIsDisplay()) && "1".equals(data1.getIsDisplay())) {
                    helper.getView(R.id.iv_area_debug_step_image).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_area_debug_step_image).setVisibility(View.GONE);
                }
                break;
            case 2:
                DebugStepMultiItemBean2 data2 = (DebugStepMultiItemBean2) item;
                // With no extension the text is submitter + 提交了记录: + content; with one, the time
                // is inserted, so submitter A, extension T and content C give A提交了延期记录，预计完成时间T:C.
                if (TextUtils.isEmpty(data2.getExtension())) {
                    String content = data2.getSubmiter() + "提交了记录:" + data2.getContent();
                    helper.setText(R.id.content_area_content, content);
                } else {
                    String content = data2.getSubmiter() + "提交了延期记录，预计完成时间" + data2.getExtension() + ":" + data2.getContent();
                    helper.setText(R.id.content_area_content, content);
                }
                helper.setText(R.id.content_area_time, data2.getTime());
                helper.setText(R.id.content_area_location_text, data2.getLocation());
                ImageView img1 = helper.getView(R.id.img_1);
                ImageView img2 = helper.getView(R.id.img_2);
                // Rows are recycled, so both images are cleared first; without this a row with one
                // image would keep an earlier row's picture in img_2.
                img1.setImageBitmap(null);
                img2.setImageBitmap(null);
                // setGone(id, true) shows the view and false hides it; a null or empty image list
                // hides the whole image area.
                if (data2.getImgs() == null || data2.getImgs().size() == 0) {  //不显示图片
                    helper.setGone(R.id.content_area_img, false);
                } else {
                    helper.setGone(R.id.content_area_img, true);
                    // Only the first two images are loaded while img_count shows the full total,
                    // e.g. 5 images load images 0 and 1 and fill the count string with 5.
                    if (data2.getImgs().size() >= 2) {  //显示两个图片
                        GlideUtils.load(mContext,data2.getImgs().get(0),img1);
                        GlideUtils.load(mContext,data2.getImgs().get(1),img2);
                        helper.setText(R.id.img_count, mContext.getString(R.string.debug_step_detail_img_count, data2.getImgs().size()));
                        helper.setGone(R.id.img_count, true);
                    } else {
                        GlideUtils.load(mContext,data2.getImgs().get(0),img1);
                        helper.setGone(R.id.img_count, false);
                    }
                }
                break;
            // This row binds no data; it only makes the add_record button report clicks.
            case 3:
                helper.addOnClickListener(R.id.add_record);
                break;
        }
    }

    /**
     * Rows inside the data list report their own item type; positions past its end, such as a
     * footer row, go to the base class.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getData().size()) {
            return getData().get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }
}
