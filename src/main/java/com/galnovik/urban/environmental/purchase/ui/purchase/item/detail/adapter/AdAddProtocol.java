/*
 * RecyclerView adapter for a two-level expandable list. TYPE_ONE rows are group headers backed by
 * TechBean.DataBean, and TYPE_TWO rows are their children backed by TechBean.DataBean.ListBean.
 * Tapping a header expands or collapses its children through the base adapter's expand and
 * collapse calls. Each child looks up its header's index in getData() to decide whether it is the
 * first or last child of its group. The public isEdit flag switches how child fields are filled.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TechBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdAddProtocol extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read during each bind, so after changing it the owner must refresh the rows for the new mode
     * to show.
     */
    public boolean isEdit;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public AdAddProtocol(){
        // Starts with no data, since rows are supplied later; each view type is mapped to its own
        // layout below.
        super(null);
        addItemType(TYPE_ONE, R.layout.ad_protocol_item_head);
        addItemType(TYPE_TWO, R.layout.ad_protocol_item);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type){
            case TYPE_ONE:
                final TechBean.DataBean protocolBean = (TechBean.DataBean) item;
                TextView textView = helper.getView(R.id.tv_up);
                if (protocolBean.isExpanded()){
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_up);
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds are
                    // sized to the drawable's minimum width and height.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,null,drawable,null);
                    textView.setText("收起");
                }else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_down);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,null,drawable,null);
                    textView.setText("展开");
                }
                helper.setText(R.id.tv_title,protocolBean.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing a group above shifts this header's position.
                        int pos = helper.getLayoutPosition();
                        // A header with no child data cannot expand, so the user gets a toast
                        // instead.
                        if (VerificationUtil.noEmpty(protocolBean.getData())) {
                            if (protocolBean.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }else {
                            ShowToast.showToast("暂无数据");
                        }
                    }
                });
                break;
            case TYPE_TWO:
                TechBean.DataBean.ListBean data = (TechBean.DataBean.ListBean) item;
                // Index of this child's header in getData(); getSubItemPosition then gives the
                // child's place inside that group.
                int pos = getParentPosition(item);

                if (((TechBean.DataBean)getData().get(pos)).getSubItemPosition(data)==0){
                    // setGone(id, true) shows the view, so only the first child of a group shows
                    // the top line and the column title row. Example: in a group of three
                    // children, index 0 shows them and indices 1 and 2 hide them.
                    helper.setGone(R.id.line_top, true);
                    helper.setGone(R.id.ll_title, true);
                }else {
                    helper.setGone(R.id.line_top, false);
                    helper.setGone(R.id.ll_title, false);
                }

                // The last child (index size-1) gets a 10dp bottom margin and the bottom line, and
                // a group with one child is both first and last. Both branches set fresh layout
                // params because a recycled item view would otherwise keep the other branch's
                // margins.
                if (((TechBean.DataBean)getData().get(pos)).getSubItems().size()-1==((TechBean.DataBean)getData().get(pos)).getSubItemPosition(data)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dip2px(mContext,10f), 0, DensityUtil.dip2px(mContext,10f), DensityUtil.dip2px(mContext,10f));
                    helper.itemView.setLayoutParams(layoutParams);

                    helper.setGone(R.id.line_bottom, true);
                }else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dip2px(mContext,10f), 0, DensityUtil.dip2px(mContext,10f), 0);
                    helper.itemView.setLayoutParams(layoutParams);

                    helper.setGone(R.id.line_bottom, false);
                }
                // Taps on these three fields go to the adapter's child-click listener, not to the
                // item-click listener.
                helper.addOnClickListener(R.id.tv_parameter)
                        .addOnClickListener(R.id.tv_num)
                        .addOnClickListener(R.id.tv_remarks);
                if (isEdit){
                    // In edit mode the raw values are shown; otherwise each value passes through
                    // VerificationUtil.verifyDefault first.
                    helper.setText(R.id.tv_index, data.getPro())
                            .setText(R.id.tv_parameter, data.getNum())
                            .setText(R.id.tv_num, data.getNumber())
                            .setText(R.id.tv_remarks, data.getBeizhu());
                }else {
                    helper.setText(R.id.tv_index, VerificationUtil.verifyDefault(data.getPro(),""))
                            .setText(R.id.tv_parameter, VerificationUtil.verifyDefault(data.getNum(),""))
                            .setText(R.id.tv_num, VerificationUtil.verifyDefault(data.getNumber(),""))
                            .setText(R.id.tv_remarks, VerificationUtil.verifyDefault(data.getBeizhu(),""));
                }

                break;
        }
    }
}
