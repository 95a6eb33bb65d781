/*
 * Binds one reply under a comment as two text views: the author name with a full-width colon
 * appended, then the reply text. KnowledgeCommentAdapter uses it for each comment's nested reply
 * list.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KnowledgeCommentChildAdapter extends BaseQuickAdapter<KnowledgeCommentBean.DataBean.ChildrendataBean, BaseViewHolder> {

    public KnowledgeCommentChildAdapter(){
        super(R.layout.ad_debug_system_knowledge_comment_child_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeCommentBean.DataBean.ChildrendataBean item) {
        helper.setText(R.id.tv_knowledge_comment_child_item_user, item.getRegHumName()+"：");
        helper.setText(R.id.tv_knowledge_comment_child_item_content, item.getTitle());
    }
}
