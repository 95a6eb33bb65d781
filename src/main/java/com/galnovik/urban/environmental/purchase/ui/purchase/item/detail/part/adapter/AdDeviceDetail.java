/*
 * Binds each section of a part-detail list to a row with a coloured header, status text, an add
 * button and a nested, non-scrolling list of progress records. Each row gets a fresh
 * AdDeviceSectionRecord that shows that section's records. Clicks on the add and status areas go
 * to one shared View.OnClickListener, which reads the row position from the view's tag. Clicks on
 * a nested record go to OnItemClickListener with both the section and record positions. The state
 * set through setState picks the header colour for sections in status "1" or "2".
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.bttenlibrary.view.NoScrollListView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemAssitPartDetail;
import com.mcxtzhang.indexlib.utils.ContextHelper;

import java.util.Date;

public class AdDeviceDetail extends BtAdapter<ItemAssitPartDetail.SectionBean> {

    /**
     * Shared by every row's add and status views; the listener gets the row index from the clicked
     * view's getTag().
     */
    private View.OnClickListener onClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Header colour code read on each bind; "0" to "3" map to colours, any other value gives the
     * normal colour. A change shows only when rows are bound again.
     */
    private String state;

    public AdDeviceDetail(Context context) {
        super(context);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ad_device_detail_section, null);
        }
        LinearLayout title = ViewHolder.get(convertView, R.id.ll_title);
        TextView tv_section_name = ViewHolder.get(convertView, R.id.tv_section_name);
        TextView tv_pre_finish = ViewHolder.get(convertView, R.id.tv_pre_finish);
        TextView tv_pre_finish_realtime = ViewHolder.get(convertView, R.id.tv_pre_finish_realtime);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        FrameLayout fl_status = ViewHolder.get(convertView, R.id.fl_status);
        ViewHolder.get(convertView, R.id.v_title);
        NoScrollListView listView = ViewHolder.get(convertView, R.id.listView);
        FrameLayout fl_add = ViewHolder.get(convertView, R.id.fl_add);
        // The expected-finish line uses the item's starttime in yyyy/MM/dd form, while the
        // actual-finish line always shows the fixed text "暂无".
        tv_pre_finish.setText(String.format(context.getString(R.string.ac_item_device_detail_title_pre_finish), getFormatDate(getItem(position).getStarttime())));
        tv_pre_finish_realtime.setText(String.format(context.getString(R.string.ac_item_device_detail_title_pre_finish_realtime), "暂无"));
        VerificationUtil.setViewValue(tv_section_name, VerificationUtil.verifyDefault(getItem(position).getName(), ""));
        VerificationUtil.setViewValue(tv_status, getStatusDes(getItem(position).getStatus()));
        // Sections in status "3" hide the add button; every other status, null included, shows it.
        if ("3".equals(getItem(position).getStatus())) {
            fl_add.setVisibility(View.GONE);
        } else {
            fl_add.setVisibility(View.VISIBLE);
        }
        // Only status "1" or "2" lets state change the header; for example status "2" with state
        // "2" is orange, while status "3" stays normal whatever the state.
        if ("1".equals(getItem(position).getStatus()) || "2".equals(getItem(position).getStatus())) {
            if ("0".equals(state)) {
                title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
            } else if ("1".equals(state)) {
                title.setBackgroundResource(R.color.assit_yellow);
            } else if ("2".equals(state)) {
                title.setBackgroundResource(R.color.assit_orange);
            } else if ("3".equals(state)) {
                title.setBackgroundResource(R.color.secondary_red);
            } else {
                title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
            }
        } else {
            title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
        }
        // Tags are reset on every bind because recycled views would otherwise carry the position
        // of the row they last showed.
        fl_add.setTag(position);
        fl_status.setTag(position);
        listView.setTag(position);
        if (onClickListener != null) {
            fl_add.setOnClickListener(onClickListener);
            fl_status.setOnClickListener(onClickListener);
        }
        //进度记录
        AdDeviceSectionRecord adDeviceSectionRecord = new AdDeviceSectionRecord(context);
        adDeviceSectionRecord.addList(getItem(position).getRecodelist(), false);
        listView.setAdapter(adDeviceSectionRecord);
        // Inside this handler position is the record index, and parent.getTag() is the section
        // index stored on listView above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // A failed Integer cast of the tag or an exception from the listener is
                    // printed and swallowed, so the click does nothing instead of crashing.
                    try {
                        onItemClickListener.onItemClick((Integer) parent.getTag(), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return convertView;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Status "3" maps to the second entry of the resource array; any other status, null included,
     * maps to the first.
     */
    private static String getStatusDes(String status) {
        String[] statusList = ContextHelper.getAppContext().getResources().getStringArray(R.array.ac_device_detail_part_status);
        if ("3".equals(status)) {
            return statusList[1];
        }
        return statusList[0];
    }

    /**
     * Strings already containing "/" are returned unchanged; yyyy-MM-dd strings are reformatted to
     * yyyy/MM/dd; empty or null input, a null parse result or any exception gives "".
     */
    private String getFormatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            if (time.contains("/")) {
                return time;
            }
            Date date = DateUtils.StrToDate(time, "yyyy-MM-dd");
            if (date == null) {
                return "";
            }
            return DateUtils.DateToStr(date, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * parentPosition is the section row and subPosition is the record within that section's nested
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int subPosition);
    }
}
