/*
 * Drives a two-level expandable list: TYPE_ONE rows are TechBean.DataBean groups and TYPE_TWO rows
 * are their TechBean.DataBean.ListBean children. Tapping a group header expands or collapses it by
 * its layout position, or shows a toast when the group has no data. Each child finds its parent
 * through getParentPosition to tell whether it is the first or last in the group, which sets its
 * title, lines and bottom margin. The public isEdit flag picks whether field values are shown raw
 * or through verifyDefault.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TechBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdAddProtocol extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Read on every bind, so after changing it the rows must be rebound to show the other text
     * mode.
     */
    public boolean isEdit;

    public AdAddProtocol() {
        // No initial list; each view type is then mapped to its own layout so
        // BaseMultiItemQuickAdapter can inflate by item type.
        super(null);
        addItemType(TYPE_ONE, R.layout.ad_protocol_item_head);
        addItemType(TYPE_TWO, R.layout.ad_protocol_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                final TechBean.DataBean protocolBean = (TechBean.DataBean) item;
                TextView textView = helper.getView(R.id.tv_up);
                if (protocolBean.isExpanded()) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_up);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setText("收起");
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setText("展开");

                }
                helper.setText(R.id.tv_title, protocolBean.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Position is read at click time, not bind time, so it stays correct after
                        // rows above were expanded or collapsed.
                        int pos = helper.getLayoutPosition();

                        // A group without data cannot expand, so a toast is shown and the toggle
                        // is skipped.
                        if (!VerificationUtil.noEmpty(protocolBean.getData())){
                            ShowToast.showToast("暂无数据");
                            return;
                        }

                        if (protocolBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_TWO:
                final TechBean.DataBean.ListBean patienDataEntity = (TechBean.DataBean.ListBean) item;
                // Adapter index of this child's group header; that DataBean supplies the child's
                // index within the group.
                final int cp = getParentPosition(item);
                if (((TechBean.DataBean) getData().get(cp)).getSubItemPosition(patienDataEntity) == 0) {
                    // setGone with true keeps the view visible, so only the first child of a group
                    // shows line_top and ll_title.
                    helper.setGone(R.id.line_top, true);
                    helper.setGone(R.id.ll_title, true);
                }else{
                    helper.setGone(R.id.line_top, false);
                    helper.setGone(R.id.ll_title, false);
                }
                // Last-child check: with 3 children, index 2 equals size 3 minus 1, so that row
                // gets a 10dp bottom margin and line_bottom.
                if (((TechBean.DataBean) getData().get(cp)).getSubItems().size() - 1 == ((TechBean.DataBean) getData().get(cp)).getSubItemPosition(patienDataEntity)) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dip2px turns the 10dp margins into pixels for the current screen.
                    lp.setMargins(DensityUtil.dip2px(mContext,10f),0,DensityUtil.dip2px(mContext,10f),DensityUtil.dip2px(mContext,10f));
                    helper.itemView.setLayoutParams(lp);
                    helper.setGone(R.id.line_bottom, true);
                }else{
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DensityUtil.dip2px(mContext,10f),0,DensityUtil.dip2px(mContext,10f),0);
                    helper.itemView.setLayoutParams(lp);
                    helper.setGone(R.id.line_bottom, false);
                }

                // These three views report clicks through the adapter's child-click listener
                // rather than the row click.
                helper.addOnClickListener(R.id.tv_parameter).addOnClickListener(R.id.tv_num).addOnClickListener(R.id.tv_remarks);
                if (isEdit) {
                    helper.setText(R.id.tv_index, patienDataEntity.getPro())
                            .setText(R.id.tv_parameter, patienDataEntity.getNum())
                            .setText(R.id.tv_num, patienDataEntity.getNumber())
                            .setText(R.id.tv_remarks, patienDataEntity.getBeizhu());
                } else {
                    // Outside edit mode each value passes through verifyDefault with an
                    // empty-string fallback.
                    helper.setText(R.id.tv_index, VerificationUtil.verifyDefault(patienDataEntity.getPro(),""))
                            .setText(R.id.tv_parameter, VerificationUtil.verifyDefault(patienDataEntity.getNum(),""))
                            .setText(R.id.tv_num, VerificationUtil.verifyDefault(patienDataEntity.getNumber(),""))
                            .setText(R.id.tv_remarks, VerificationUtil.verifyDefault(patienDataEntity.getBeizhu(),""));
                }
                break;
            default:
                break;
        }
    }
}
