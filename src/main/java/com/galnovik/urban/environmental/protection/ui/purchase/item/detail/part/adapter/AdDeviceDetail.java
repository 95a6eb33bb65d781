/*
 * Binds one list row per section: its name, its start date rewritten in slash form, a status text,
 * a title strip whose color depends on both the section status and an adapter-wide state, and a
 * nested list of the section's records drawn by AdDeviceSectionRecord. Taps on the add and status
 * areas go to one shared View.OnClickListener. Taps on a nested record go to OnItemClickListener
 * with both the section index and the record index. Each clickable view carries its section
 * position as a tag, which is how both listeners learn which section was touched.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.part.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.bttenlibrary.view.NoScrollListView;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.ItemAssitPartDetail;

import java.util.Date;

public class AdDeviceDetail extends BtAdapter<ItemAssitPartDetail.SectionBean> {
    /**
     * Shared by the add and status areas of every row. It is attached only when non-null, so a
     * recycled row keeps any listener it was given before.
     */
    private View.OnClickListener onClickListener;
    /**
     * Read at tap time inside the nested list's listener, so setting it after rows are drawn still
     * takes effect.
     */
    private OnItemClickListener onItemClickListener;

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
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ad_device_detail_section, null);
        }
        FrameLayout fl_title = ViewHolder.get(convertView, R.id.fl_title);
        TextView tv_section_name = ViewHolder.get(convertView, R.id.tv_section_name);
        TextView tv_pre_finish = ViewHolder.get(convertView, R.id.tv_pre_finish);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        FrameLayout fl_status = ViewHolder.get(convertView, R.id.fl_status);
        View v_title = ViewHolder.get(convertView, R.id.v_title);
        NoScrollListView listView = ViewHolder.get(convertView, R.id.listView);
        FrameLayout fl_add = ViewHolder.get(convertView, R.id.fl_add);


        // A blank start time puts an empty date into the title rather than throwing; see
        // getFormatDate.
        tv_pre_finish.setText(String.format(context.getString(R.string.ac_item_device_detail_title_pre_finish),
                getFormatDate(getItem(position).getStarttime())));
        VerificationUtil.setViewValue(tv_section_name, VerificationUtil.verifyDefault(getItem(position).getName(), ""));
        VerificationUtil.setViewValue(tv_status, getStatusDes(getItem(position).getStatus()));
        // Status "3" hides the add area. Every other status, null included, shows it.
        if ("3".equals(getItem(position).getStatus())) {
            fl_add.setVisibility(View.GONE);
        } else {
            fl_add.setVisibility(View.VISIBLE);
        }

        // Only status "1" or "2" lets state pick the color. For example, status "2" with state "1"
        // gives the yellow strip, while status "3" gets the normal color whatever state holds.
        if ("1".equals(getItem(position).getStatus()) || "2".equals(getItem(position).getStatus())) {
            if ("0".equals(state)) {
                fl_title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
            } else if ("1".equals(state)) {
                fl_title.setBackgroundResource(R.color.assit_yellow);
            } else if ("2".equals(state)) {
                fl_title.setBackgroundResource(R.color.assit_orange);
            } else if ("3".equals(state)) {
                fl_title.setBackgroundResource(R.color.secondary_red);
            } else {
                fl_title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
            }
        } else {
            fl_title.setBackgroundResource(R.color.ac_item_device_detail_item_title_normal);
        }

        // These tags let the shared click listener and the nested list map a view back to its
        // section index.
        fl_add.setTag(position);
        fl_status.setTag(position);
        listView.setTag(position);

        if (null != onClickListener) {
            fl_add.setOnClickListener(onClickListener);
            fl_status.setOnClickListener(onClickListener);
        }
        // A new record adapter is built on every bind, so a reused convertView never shows another
        // section's records.
        AdDeviceSectionRecord adapter = new AdDeviceSectionRecord(context);
        adapter.addList(getItem(position).getRecodelist(), false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != onItemClickListener) {
                    // If the tag is missing or is not an Integer, the cast or unboxing throws, the
                    // trace is printed and the tap is dropped.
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


    public interface OnItemClickListener {
        void onItemClick(int sectionPosition, int position);
    }


    /**
     * Stays null until setState is called. Null, or any value other than "0" to "3", falls back to
     * the normal title color.
     */
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Needs the ac_device_detail_part_status array to hold at least two entries. Status "3" takes
     * the second entry, and any other status, null included, takes the first.
     */
    private static String getStatusDes(String status) {
        String[] statusDeses = MyApplication.getInstance().getResources().getStringArray(R.array.ac_device_detail_part_status);
        if ("3".equals(status)) {
            return statusDeses[1];
        } else {
            return statusDeses[0];
        }
    }

    /**
     * Null or empty input gives "", and text already containing "/" is returned unchanged.
     * Anything else is parsed as yyyy-MM-dd and rewritten as yyyy/MM/dd. A null parse result or
     * any exception yields "".
     */
    private String getFormatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            if (date.contains("/")) {
                return date;
            }
            Date date1 = DateUtils.StrToDate(date, "yyyy-MM-dd");
            return null == date1 ? "" : DateUtils.DateToStr(date1, "yyyy/MM/dd");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
