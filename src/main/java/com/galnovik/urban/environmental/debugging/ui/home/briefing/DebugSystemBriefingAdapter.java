/*
 * Binds each weekly briefing item into one layout that holds two sections, and the constructor
 * flag decides which section is made visible. Both sections show a draft badge when isResss and
 * isType are both "0". The operations section adds an image and a count. The project section adds
 * a "days not updated" label computed from the registration date by getTimeFormatText.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefing;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;

import java.text.SimpleDateFormat;

public class DebugSystemBriefingAdapter extends BaseQuickAdapter<ProjectWeeklyListBean.DataBean.DataBeanX, BaseViewHolder> {

    /**
     * Fixed at construction, so one adapter instance only ever fills the operations section or
     * only the project section.
     */
    private final boolean isOperationMaintenanceBriefing;

    public DebugSystemBriefingAdapter(boolean isOperationMaintenanceBriefing) {
        super(R.layout.item_debug_system_briefing_list);
        this.isOperationMaintenanceBriefing = isOperationMaintenanceBriefing;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, ProjectWeeklyListBean.DataBean.DataBeanX item) {
        // convert only ever turns views on (section, draft badge, status text) and never resets
        // them, so a reused holder would keep the previous item's badge or label; making holders
        // non-recyclable avoids that.
        holder.setIsRecyclable(false);

        if (isOperationMaintenanceBriefing) {
            holder.getView(R.id.ll_debug_system_briefing_item_yw).setVisibility(View.VISIBLE);

            //草稿
            if (!TextUtils.isEmpty(item.getIsResss())
                    && item.getIsResss().equals("0")
                    && !TextUtils.isEmpty(item.getIsType())
                    && item.getIsType().equals("0"))
                holder.setVisible(R.id.iv_mine_briefing_cg_yw, true);

            //名称
            TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_title_yw), item.getOwnProjName());
            //上传人
            TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_upload_user_yw), item.getRegHumName());
            //时间
            TextUtilsX.setTextFormatTime(holder.getView(R.id.tv_bulletin_item_time_yw), item.getRegDate(), 10);

            // The operations section's round image is loaded from the item's image URL through
            // GlideUtils.
            RoundImageView view = holder.getView(R.id.riv_debug_system_briefing_item_yw);
            GlideUtils.load(item.getImg(), view);

            TextUtilsX.setText(holder.getView(R.id.tv_debug_system_briefing_item_count), item.getCount());
        } else {
            holder.getView(R.id.ll_debug_system_briefing_item).setVisibility(View.VISIBLE);

            //草稿
            if (!TextUtils.isEmpty(item.getIsResss())
                    && item.getIsResss().equals("0")
                    && !TextUtils.isEmpty(item.getIsType())
                    && item.getIsType().equals("0"))
                holder.setVisible(R.id.iv_mine_briefing_cg, true);

            //名称
            TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_title), item.getOwnProjName());
            //是否一天没更新
            if (getTimeFormatText(item.getRegDate()) > 1
                    && "0".equals(item.getIsType())) {
                // The label shows only when more than one whole day has passed, for example a date
                // 3.5 days old gives 3 and "3天未更新", while one exactly 1 day old gives 1 and shows
                // nothing.
                TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_status), getTimeFormatText(item.getRegDate()) + "天未更新");
            }
            //上传人
            TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_upload_user), "上传人：" + item.getRegHumName());
            //时间
            TextUtilsX.setText(holder.getView(R.id.tv_bulletin_item_time), "发布时间：" + item.getRegDate());
        }
    }

    /**
     * Returns the number of whole days since time, which is parsed as "yyyy/MM/dd HH:mm"; an empty
     * string, a future date or anything up to one day old returns 0, and longer gaps are floored,
     * so 49 hours gives 2.
     */
    private long getTimeFormatText(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        long diff = System.currentTimeMillis() - TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy/MM/dd HH:mm"));

        // 86,400,000 ms, which fits in int arithmetic before it is widened to long.
        long dayTimeInMillis = 24 * 60 * 60 * 1000;

        if (diff > dayTimeInMillis) {
            return diff / dayTimeInMillis;
        } else {
            return 0;
        }
    }
}
