/*
 * Binds punch record beans to rows that show the punch type, punch time, address and an
 * out-of-field label. Two adapter-wide flags, set through setIsOnlyOneRecord, decide whether the
 * first-record block is shown and which label layout is used. convert reads those flags each time
 * it binds a row. They must therefore be set before the data is bound, or the list must be
 * refreshed afterwards.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmPunchNewRecordBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmStartWrokNewAdapter extends
        BaseQuickAdapter<OmPunchNewRecordBean.DataBean, BaseViewHolder> {

    private int dataSize;
    private boolean isOnlyOneRecord = false;
    private boolean isFirstDay = false;

    public OmStartWrokNewAdapter() {
        super(R.layout.item_om_start_clock);
    }

    @Override
    protected void convert(BaseViewHolder holder, OmPunchNewRecordBean.DataBean bean) {
        TextView recordLocation = holder.getView(R.id.tv_record_location);
        TextView punchTypeSecond = holder.getView(R.id.tv_punch_type_second);
        TextView punchUpdate = holder.getView(R.id.tv_punch_update);
        TextView punchTypeOutwork = holder.getView(R.id.tv_punch_type_outwork);
        LinearLayoutCompat llSecondRecord = holder.getView(R.id.ll_second_record);
        LinearLayoutCompat llFirstRecord = holder.getView(R.id.ll_first_record);

        // Taps on the update button and on next_update_punch go to the host's item-child click
        // listener.
        holder.addOnClickListener(R.id.tv_punch_update,
                R.id.next_update_punch);

        TextUtilsX.setText(holder.getView(R.id.tv_punch_type_second_time), bean.getPunchTime());
        // 上班 -> 只显示上班打卡文字 下班-> 下班打卡且显示补卡；
        if (bean.getPunchType() == 1){//上班打卡
            TextUtilsX.setText(punchTypeSecond, "上班打卡");
            punchUpdate.setVisibility(View.GONE);
        } else {
            TextUtilsX.setText(punchTypeSecond, "下班打卡");
            punchUpdate.setVisibility(View.VISIBLE);
        }

        // && binds tighter than ||, so this reads as (flag 1 and only one record) or first day.
        // isFirstDay alone shows the block whatever the flag is. With flag 0, one record and
        // isFirstDay false, the block is hidden.
        if (bean.getFlag() == 1 && isOnlyOneRecord || isFirstDay){
            llFirstRecord.setVisibility(View.VISIBLE);
        } else {
            llFirstRecord.setVisibility(View.GONE);
        }

        // Lable样式的布局
        if (bean.getFlag() == 0 || isOnlyOneRecord){
            holder.getView(R.id.ll_lable_first).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_lable_second).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_lable_first).setVisibility(View.GONE);
            holder.getView(R.id.ll_lable_second).setVisibility(View.VISIBLE);
        }

        // 是否为外勤
        if (bean.getOutWork() == 0){// 0-否、1-外勤
            punchTypeOutwork.setVisibility(View.GONE);

            recordLocation.setSelected(false);
            TextUtilsX.setText(recordLocation, bean.getAddress());
        } else {
            punchTypeOutwork.setVisibility(View.VISIBLE);

            recordLocation.setSelected(true);
            TextUtilsX.setText(recordLocation, bean.getAddress());
        }
    }

    /**
     * Both flags are replaced together, and the new values take effect the next time rows are
     * bound.
     */
    public void setIsOnlyOneRecord(boolean isOnlyOneRecord, boolean isFirstDay) {
        this.isOnlyOneRecord = isOnlyOneRecord;
        this.isFirstDay = isFirstDay;
    }
}
