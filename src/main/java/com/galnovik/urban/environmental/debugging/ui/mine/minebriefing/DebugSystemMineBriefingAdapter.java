/*
 * Binds each briefing row: title, uploader, publish date, an optional delete area and a marker
 * image shown for items whose isResss and isType are both "0". It registers click listeners on the
 * content and delete areas, and the activity tells them apart by view id. A day count derived from
 * regDate, parsed as yyyy/MM/dd HH:mm, feeds the status text.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.minebriefing;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyPersonalListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.text.SimpleDateFormat;

public class DebugSystemMineBriefingAdapter extends BaseQuickAdapter<ProjectWeeklyPersonalListBean.DataBean, BaseViewHolder> {

    /**
     * This stays false when the no-argument constructor is used, so the delete area keeps its
     * visibility from the layout.
     */
    private boolean needShowDelete;

    public DebugSystemMineBriefingAdapter() {
        super(R.layout.item_mine_briefing_list);
    }

    public DebugSystemMineBriefingAdapter(boolean needShowDelete) {
        super(R.layout.item_mine_briefing_list);
        this.needShowDelete = needShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectWeeklyPersonalListBean.DataBean item) {
        // Views are only ever made visible here and never hidden again, so holders are kept from
        // being recycled and a visible marker or delete area does not carry over to another item.
        holder.setIsRecyclable(false);
        if (needShowDelete) {
            holder.getView(R.id.ll_mine_briefing_right_content).setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.rl_mine_briefing_content, R.id.ll_mine_briefing_right_content);
        if (!TextUtils.isEmpty(item.getIsResss()) && "0".equals(item.getIsResss())) {
            if (!TextUtils.isEmpty(item.getIsType()) && item.getIsType().equals("0")) {
                holder.setVisible(R.id.iv_mine_briefing_cg, true);
            }
        }

        TextUtilsX.setText(holder.getView(R.id.tv_mine_bulletin_item_title), item.getOwnProjName());
        // For an isType "0" item older than one full day, the status text is built as the day
        // count plus 天未更新, e.g. 3天未更新.
        if (getTimeFormatText(item.getRegDate()) > 1 && "0".equals(item.getIsType())) {
            TextView tv = holder.getView(R.id.tv_mine_bulletin_item_status);
            TextUtilsX.setText(tv, getTimeFormatText(item.getRegDate()) + "天未更新");
            tv.setVisibility(View.GONE);
        }
        TextUtilsX.setText(holder.getView(R.id.tv_mine_bulletin_item_upload_user), "上传人：" + item.getRegHumName());
        TextUtilsX.setText(holder.getView(R.id.tv_mine_bulletin_item_time), "发布时间：" + item.getRegDate());
    }

    /**
     * Returns whole days since startTime, or 0 for an empty time or anything up to one day: 2.5
     * days is 216,000,000 ms, and 216,000,000 / 86,400,000 gives 2.
     */
    private long getTimeFormatText(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return 0;
        }
        long elapsed = System.currentTimeMillis() - TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy/MM/dd HH:mm"));
        if (elapsed > 24 * 60 * 60 * 1000) { //大于一天
            return elapsed / (24 * 60 * 60 * 1000);
        } else {
            return 0;
        }
    }


}
