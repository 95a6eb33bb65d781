/*
 * Binds each attendance shift bean to one row of a vertical timeline. A row shows either a "start
 * work" panel with a live clock, the shift time, the punch-scope status and a confirm button, or a
 * "worked" panel with the shift time, punch time, location and status. isStartWork() decides which
 * panel is shown. The confirm, reload-location and gxdk buttons are registered as child click
 * targets, so the host handles those taps through the adapter's item-child click listener.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmStartWorkBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

public class OmStartWorkAdapter extends
        BaseQuickAdapter<OmStartWorkBean, BaseViewHolder> {

    public OmStartWorkAdapter() {
        super(R.layout.item_om_start_work);
    }

    @Override
    protected void convert(BaseViewHolder holder, OmStartWorkBean bean) {
        // Holders are not recycled, so visibility set here stays with this row. One example is the
        // location view that is hidden when there is no punch time, which is never made visible
        // again.
        holder.setIsRecyclable(false);
        // Only these three child ids are forwarded to the item-child click listener. Taps on any
        // other part of the row are not forwarded.
        holder.addOnClickListener(R.id.tv_item_start_work_confirm,
                R.id.tv_item_start_work_reload_location, R.id.tv_item_start_off_work_gxdk);

        View viewPoint = holder.getView(R.id.view_om_item_start_work_point);
        View viewLineUp = holder.getView(R.id.view_line_om_start_work_up);
        View viewLineDown = holder.getView(R.id.view_line_om_start_work_down);
        // 第一条数据线条布局修改；
        if (holder.getAbsoluteAdapterPosition() == 0){
            viewLineUp.setVisibility(View.INVISIBLE);
            viewLineDown.setVisibility(View.VISIBLE);
        } else {
            viewLineUp.setVisibility(View.VISIBLE);
            viewLineDown.setVisibility(View.INVISIBLE);
        }

        LinearLayout llItemStartWorkStartWork = holder.getView(R.id.ll_item_start_work_start_work);
        LinearLayout llItemStartWorkWorked = holder.getView(R.id.ll_item_start_work_worked);
        TextView tvItemStartOffWorkGxdk = holder.getView(R.id.tv_item_start_off_work_gxdk);
        // INVISIBLE keeps the button's space in the layout, so the row does not shift when the
        // button is hidden.
        tvItemStartOffWorkGxdk.setVisibility(bean.isReloadPunch() ? View.VISIBLE : View.INVISIBLE);
        if (bean.isStartWork()) {
            llItemStartWorkWorked.setVisibility(View.VISIBLE);
            llItemStartWorkStartWork.setVisibility(View.GONE);
            TextUtilsX.setText(holder.getView(R.id.tv_item_start_off_work_sbsj), bean.getWorkTime());
            // The punch time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as hours and minutes
            // only. A stored time of 08:59:30 is shown as "打卡时间：08:59". An empty value shows
            // "无打卡时间" instead.
            TextUtilsX.setText(holder.getView(R.id.tv_item_start_off_work_dksj),
                    TextUtilsX.isEmpty(bean.getPunchTime()) ? "无打卡时间" :
                            "打卡时间：" + TimeUtils.stringFormat(bean.getPunchTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            if (TextUtilsX.isEmpty(bean.getPunchTime())) {
                holder.getView(R.id.tv_item_start_off_work_location).setVisibility(View.GONE);
            }

            TextUtilsX.setText(holder.getView(R.id.tv_item_start_off_work_location), bean.getPunchLocation());
            TextUtilsX.setText(holder.getView(R.id.tv_om_item_work_status), bean.getPunchStatus());

        } else {

            // The same "HH:mm:ss" pattern goes to whichever mode the device clock uses, so the
            // clock shows seconds in either mode.
            this.setFormatHour(holder.getView(R.id.tc_om_start_work_time), "HH:mm:ss");

            llItemStartWorkWorked.setVisibility(View.GONE);
            llItemStartWorkStartWork.setVisibility(View.VISIBLE);

            TextUtilsX.setText(holder.getView(R.id.tv_item_start_work_time), bean.getWorkTime());

            TextView tvItemStartWorkLocation = holder.getView(R.id.tv_item_start_work_location);
            TextView tvItemStartWorkConfirm = holder.getView(R.id.tv_item_start_work_confirm);

            // In scope, the confirm button is enabled and selected and the location line is not
            // selected. That unselected location line is the normal style, and the out-of-scope
            // branch selects it instead.
            if (bean.isInWorkScope()) {// 在打卡范围内
                tvItemStartWorkConfirm.setEnabled(true);
                tvItemStartWorkConfirm.setSelected(true);
                tvItemStartWorkLocation.setSelected(false);
                TextUtilsX.setText(tvItemStartWorkLocation, "已进入打卡范围");
            } else { // 不在范围内
                // Only a travel status of exactly 1 allows an out-of-field punch and relabels the
                // button "外勤打卡". Any other value disables the button, so it does not respond to
                // taps.
                if (bean.getTravelStatus() == 1) {
                    tvItemStartWorkConfirm.setEnabled(true);
                    tvItemStartWorkConfirm.setSelected(true);
                    tvItemStartWorkConfirm.setText("外勤打卡");

                    TextUtilsX.setText(tvItemStartWorkLocation, bean.getLocation());
                } else {
                    tvItemStartWorkConfirm.setEnabled(false);
                }
                // Both out-of-scope cases end with the location line selected and its text set to
                // "不在打卡范围内".
                tvItemStartWorkLocation.setSelected(true);
                TextUtilsX.setText(tvItemStartWorkLocation, "不在打卡范围内");
            }

            // This line is reached only when isStartWork() is false, so here the point is always
            // set selected. Rows in the worked state never touch the point.
            viewPoint.setSelected(!bean.isStartWork());
        }

    }

    /**
     * A TextClock uses its 24-hour pattern when the system is in 24-hour mode and its 12-hour
     * pattern otherwise. Setting only the pattern for the active mode is enough for the given
     * format to be shown.
     */
    private void setFormatHour(TextClock tcOmStartWorkTime, String format) {
        if (tcOmStartWorkTime.is24HourModeEnabled()) {// 24小时制
            tcOmStartWorkTime.setFormat24Hour(format);
        } else {
            tcOmStartWorkTime.setFormat12Hour(format);
        }
    }
}
