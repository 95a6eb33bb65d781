/*
 * Binds one debug step per row: its 1-based position, name, record count, optional node text and a
 * status badge. Rows are recycled, so every view state this method may change is reset or set
 * explicitly on each bind. That way no row keeps styling from the item it showed before.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 调试步骤列表适配器
 */

public class DebugStepListAdapter extends BaseQuickAdapter<DebugStepBean.DataBean.DebugInfoBean, BaseViewHolder> {

    public DebugStepListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugStepBean.DataBean.DebugInfoBean item) {
        // The row number is the adapter position plus one, e.g. position 0 shows 1.
        helper.setText(R.id.debug_list_num, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.debug_list_base_info_content, item.getDebugName());

        TextView recordCount = helper.getView(R.id.debug_list_record_num);
        recordCount.setText(String.valueOf(item.getDebugRecordCount()));
        // The paint belongs to this recycled TextView, so bold and size are reset to 13sp before
        // the new-record check. Without the reset, a row that once showed a new record would stay
        // bold at 14sp.
        TextPaint textPaint = recordCount.getPaint();
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(SizeUtils.sp2px(13));
        if (item.getHasNewRecord() == 1) {
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(SizeUtils.sp2px(14));
        }


        // Here setGone(id, true) makes the view visible. The node text is set only when the
        // validator accepts it; otherwise the view is hidden.
        if (VerificationUtil.validator(item.getDebugNode())) {
            helper.setText(R.id.debug_list_base_info_node, item.getDebugNode());
            helper.setGone(R.id.debug_list_base_info_node, true);
        } else {
            helper.setGone(R.id.debug_list_base_info_node, false);
        }

        TextView status = helper.getView(R.id.debug_list_base_info_status);
        // Visibility is restored first because the default branch may have hidden this view on an
        // earlier bind.
        status.setVisibility(View.VISIBLE);
        // Each known status sets colour, background and label together. For example, status 2
        // gives text colour 0xff59a5eb on item_status_bg_2.
        switch (item.getDebugStatus()) {
            case 0:
                status.setTextColor(0xffeb595a);
                status.setBackgroundResource(R.drawable.item_status_bg_0);
                status.setText("报警");
                break;
            case 1:
                status.setTextColor(0xfff8933e);
                status.setBackgroundResource(R.drawable.item_status_bg_1);
                status.setText("预警");
                break;
            case 2:
                status.setTextColor(0xff59a5eb);
                status.setBackgroundResource(R.drawable.item_status_bg_2);
                status.setText("跟踪");
                break;
            case 3:
                status.setTextColor(0xffffffff);
                status.setBackgroundResource(R.drawable.item_status_bg_3);
                status.setText("正常");
                break;
            default:
                status.setVisibility(View.GONE);
                break;
        }

    }
}
