/*
 * Binds briefing rows: the project title, the uploader, the publish time, a marker image, and a
 * count of whole days since the briefing's registration date. The isShow flag, set through the
 * constructor, decides whether that count label is visible.
 */
package com.galnovik.urban.environmental.protection.debugsystem.minebriefing;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class MineBriefingAdapter extends BaseQuickAdapter<ProjectWeeklyListBean.DataBean, BaseViewHolder> {

    private boolean isShow;

    public MineBriefingAdapter() {
        super(R.layout.item_mine_briefing_list);
    }

    public MineBriefingAdapter(boolean isShow) {
        super(R.layout.item_mine_briefing_list);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectWeeklyListBean.DataBean item) {
        // Holders are kept out of recycling; the marker and status label below are only ever
        // switched on here, never reset, so each row gets its own views.
        helper.setIsRecyclable(false);
        if (!TextUtils.isEmpty(item.getIsResss())) {
            // The marker shows only when both getIsResss and getIsType equal "0".
            if (item.getIsResss().equals("0")) {
                if (!TextUtils.isEmpty(item.getIsType()) && item.getIsType().equals("0")) {
                    helper.setVisible(R.id.iv_mine_briefing_cg, true);
                }
            }
        }


        TextUtilsX.setText(helper.getView(R.id.tv_bulletin_item_title), item.getOwnProjName());
        // The label is filled only when more than one whole day has passed and getIsType is "0".
        // For example, a date 3 days and 5 hours ago gives 3, shown as "3天未更新".
        if (getTimeFormatText(item.getRegDate()) > 1 && "0".equals(item.getIsType())) {
            TextUtilsX.setText(helper.getView(R.id.tv_bulletin_item_status), getTimeFormatText(item.getRegDate()) + "天未更新");
            helper.getView(R.id.tv_bulletin_item_status).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        TextUtilsX.setText(helper.getView(R.id.tv_bulletin_item_upload_user), "上传人：" + item.getRegHumName());
        TextUtilsX.setText(helper.getView(R.id.tv_bulletin_item_time), "发布时间：" + item.getRegDate());
    }


    /**
     * Parses the time as "yyyy/MM/dd HH:mm" and returns whole days elapsed, rounded down. It
     * returns 0 for an empty or null string, for less than one day, or for a future date. For
     * example, 50 hours is 180,000,000 ms, which divided by 86,400,000 gives 2.
     */
    private long getTimeFormatText(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        final long ONE_MINUTE_MILLIS = 60 * 1000;
        final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
        final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
        long diff;
        long days = 0L;
        if (TextUtils.isEmpty(time)) {
            return days;
        }
        long starDate = TimeUtils.string2Millis(time, simpleDateFormat);
        diff = System.currentTimeMillis() - starDate;
        if (diff > ONE_DAY_MILLIS) {
            days = diff / ONE_DAY_MILLIS;
        }
        return days;
    }


}
