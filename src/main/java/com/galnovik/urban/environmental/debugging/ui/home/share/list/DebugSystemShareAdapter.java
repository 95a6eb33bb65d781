/*
 * Binds each knowledge-sharing entry to one row of the list: its text fields are written into
 * their TextViews through TextUtilsX, and its image is loaded into the round avatar view. Rows are
 * recycled by BaseQuickAdapter, so convert runs again for each entry placed in a reused holder and
 * must set every view each time to avoid showing stale values.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.list;

import android.widget.TextView;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;

/**
 * <p>类描述：知识共享搜索结果适配器
 */
public class DebugSystemShareAdapter extends
        BaseQuickAdapter<DebugSystemKnowledgeSharingList.DataBean.DataBeanX, BaseViewHolder> {
    /**
     * The row layout is fixed here; the activity supplies entries through setNewData and addData.
     */
    public DebugSystemShareAdapter() {
        super(R.layout.item_debug_system_home_search_type_knowledge_searing);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugSystemKnowledgeSharingList.DataBean.DataBeanX item) {
        //标题
        TextView mTvDebugSyste_serach_title = helper.getView(R.id.tv_debug_syste_serach_title);
        //头像
        RoundImageView mRivDebugSysteSerachHead = helper.getView(R.id.riv_debug_syste_serach_head);
        TextUtilsX.setText(mTvDebugSyste_serach_title, item.getAccidentName());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_sharing_prname), item.getProjectName());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_serach_sharing_date), item.getOccurDate());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_sharing_type_one), item.getKnowPint());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_syste_sharing_type_two), item.getMajorName());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_system_zsfx_comment), item.getPLS());
        TextUtilsX.setText(helper.getView(R.id.tv_debug_system_zsfx_browse), item.getLLS());
        // The image is loaded with the application context from BtApplication rather than the
        // row's own context.
        GlideUtils.loadAsBitmap(BtApplication.getApplication(), item.getImg(), mRivDebugSysteSerachHead);
    }
}
