/*
 * Binds each top-level comment of a knowledge entry into a row with avatar, author, text, date and
 * two count views, one of which is marked selected from the item's own flag. Replies in
 * getChildrendata are shown in a nested RecyclerView driven by KnowledgeCommentChildAdapter, and
 * the nested list is hidden when there are none. Clicks on the two count views are registered as
 * child clicks, so the screen that owns the adapter handles them.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;

public class KnowledgeCommentAdapter extends BaseQuickAdapter<KnowledgeCommentBean.DataBean, BaseViewHolder> {

    private final Context context;

    public KnowledgeCommentAdapter(Context context) {
        super(R.layout.ad_debug_system_knowledge_comment_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeCommentBean.DataBean item) {
        // Holders are not recycled, so each row keeps the nested RecyclerView and adapter set up
        // in this bind rather than sharing a reused one.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.tv_knowledge_comment_item_goods_count, R.id.tv_knowledge_comment_item_comment_count);
        GlideUtils.loadAsBitmap(context, item.getImg(), (ImageView) helper.getView(R.id.riv_knowledge_comment_item_userhead));
        helper.setText(R.id.tv_knowledge_comment_item_user, item.getRegHumName());
        helper.setText(R.id.tv_knowledge_comment_item_content, item.getTitle());
        helper.setText(R.id.tv_knowledge_comment_item_date, item.getRegDate());
        TextView goodsTextView = helper.getView(R.id.tv_knowledge_comment_item_goods_count);
        TextView commentTextView = helper.getView(R.id.tv_knowledge_comment_item_comment_count);
        TextUtilsX.setText(commentTextView, item.getPLS());
        // getPLS() fills the comment-count view and getDZ() fills the goods-count view, whose
        // selected state comes from getIsMyDZ().
        TextUtilsX.setText(goodsTextView, item.getDZ());
        goodsTextView.setSelected(item.getIsMyDZ());
        RecyclerView childRecyclerView = helper.getView(R.id.rcv_knowledge_comment_item_child);
        if (item.getChildrendata() != null && item.getChildrendata().size() > 0) {
            childRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and child adapter are created on every bind, and
            // bindToRecyclerView attaches the adapter before the replies are set.
            LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
            childRecyclerView.setLayoutManager(layoutManager);
            KnowledgeCommentChildAdapter adapter = new KnowledgeCommentChildAdapter();
            adapter.bindToRecyclerView(childRecyclerView);
            adapter.setNewData(item.getChildrendata());
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }
    }
}
