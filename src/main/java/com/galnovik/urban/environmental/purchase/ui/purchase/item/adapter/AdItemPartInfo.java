/*
 * Renders a row of up to five part slots. Each slot shows a supplier, a node name with a state
 * label, and a short finish date, all taken from one PartBean in the row's Data array. getView
 * styles the row label from the first part's bu_time. It then hands the five views of each kind to
 * setCompanyText, setStatusTips and setPreFinish, which fill slot j from items[j] and blank the
 * slot when that entry is missing. Each slot stores its row position and slot index as view tags,
 * so one shared click listener can report both to the OnItemClickListener.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.adapter.BtAdapter;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.ViewHolder;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ItemCoordinateBean;

import java.util.Date;

@SuppressWarnings("unused")
public class AdItemPartInfo extends BtAdapter<AdItemPartInfo.Data> {

    /**
     * Set by the host through setOnItemClickListener. While it is null, slot clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter row and index is the slot, 0 to 4, matching items[index] in that
         * row's Data.
         */
        void onItem(int position, int index);
    }

    public AdItemPartInfo(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.ad_item_part_info, null);
        }
        TextView tvName = ViewHolder.get(view, R.id.tv_part_name);

        LinearLayout llFirst = ViewHolder.get(view, R.id.ll_first);
        TextView tvCompanyFirst = ViewHolder.get(view, R.id.tv_company_first);
        TextView tvStatusFirst = ViewHolder.get(view, R.id.tv_status_first);
        TextView tvDateFirst = ViewHolder.get(view, R.id.tv_date_first);

        LinearLayout llSecond = ViewHolder.get(view, R.id.ll_second);
        TextView tvCompanySecond = ViewHolder.get(view, R.id.tv_company_second);
        TextView tvStatusSecond = ViewHolder.get(view, R.id.tv_status_second);
        TextView tvDateSecond = ViewHolder.get(view, R.id.tv_date_second);

        LinearLayout llThird = ViewHolder.get(view, R.id.ll_third);
        TextView tvCompanyThird = ViewHolder.get(view, R.id.tv_company_third);
        TextView tvStatusThird = ViewHolder.get(view, R.id.tv_status_third);
        TextView tvDateThird = ViewHolder.get(view, R.id.tv_date_third);

        LinearLayout llFourth = ViewHolder.get(view, R.id.ll_fourth);
        TextView tvCompanyFourth = ViewHolder.get(view, R.id.tv_company_fourth);
        TextView tvStatusFourth = ViewHolder.get(view, R.id.tv_status_fourth);
        TextView tvDateFourth = ViewHolder.get(view, R.id.tv_date_fourth);

        LinearLayout llFifth = ViewHolder.get(view, R.id.ll_fifth);
        TextView tvCompanyFifth = ViewHolder.get(view, R.id.tv_company_fifth);
        TextView tvStatusFifth = ViewHolder.get(view, R.id.tv_status_fifth);
        TextView tvDateFifth = ViewHolder.get(view, R.id.tv_date_fifth);

        ViewHolder.get(view, R.id.first_status);
        ViewHolder.get(view, R.id.second_status);
        ViewHolder.get(view, R.id.third_status);
        ViewHolder.get(view, R.id.fourth_status);
        ViewHolder.get(view, R.id.fifth_status);

        // The tags are rewritten on every bind because recycled rows move to new positions. Clicks
        // read these tags back, so a stale tag would report the wrong row.
        llFirst.setTag(R.integer.ac_item_part_info_position_tag, i);
        llFirst.setTag(R.integer.ac_item_part_info_index_tag, 0);

        llSecond.setTag(R.integer.ac_item_part_info_position_tag, i);
        llSecond.setTag(R.integer.ac_item_part_info_index_tag, 1);

        llThird.setTag(R.integer.ac_item_part_info_position_tag, i);
        llThird.setTag(R.integer.ac_item_part_info_index_tag, 2);

        llFourth.setTag(R.integer.ac_item_part_info_position_tag, i);
        llFourth.setTag(R.integer.ac_item_part_info_index_tag, 3);

        llFifth.setTag(R.integer.ac_item_part_info_position_tag, i);
        llFifth.setTag(R.integer.ac_item_part_info_index_tag, 4);

        // The row label uses bu_time of the first part. A null or empty array, or a null first
        // entry, clears the label so a recycled row does not show an old one.
        if (VerificationUtil.noEmpty(getItem(i).getItems()) && getItem(i).getItems()[0] != null){
            VerificationUtil.setViewValue(tvName, getItem(i).getItems()[0].getBu_time());
        }else {
            tvName.setText("");
        }
        // This uses the same guard as above. When the label holds the text that
        // isContainTotalPackage looks for, it is drawn red on a highlight background; otherwise it
        // is drawn in the default colour on white. Both branches are needed so a reused row is
        // reset.
        if (VerificationUtil.noEmpty(getItem(i).getItems()) && getItem(i).getItems()[0] != null && isContainTotalPackage(getItem(i).getItems()[0].getBu_time())){
            tvName.setTextColor(context.getResources().getColor(R.color.secondary_red));
            tvName.setBackgroundResource(R.color.f_host_item_part_total_bg);
        }else {
            tvName.setTextColor(context.getResources().getColor(R.color.ac_item_part_info_item_name_font));
            tvName.setBackgroundResource(android.R.color.white);
        }

        setCompanyText(i, tvCompanyFirst, tvCompanySecond, tvCompanyThird, tvCompanyFourth, tvCompanyFifth);
        setStatusTips(i, tvStatusFirst, tvStatusSecond, tvStatusThird, tvStatusFourth, tvStatusFifth);
        setPreFinish(i, tvDateFirst, tvDateSecond, tvDateThird, tvDateFourth, tvDateFifth);

        // One listener serves all five slots, and the tags tell it which slot fired. The catch
        // covers a tag that is missing or not an Integer.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int position = (int) v.getTag(R.integer.ac_item_part_info_position_tag);
                    int index = (int) v.getTag(R.integer.ac_item_part_info_index_tag);
                    if (null != onItemClickListener) {
                        onItemClickListener.onItem(position, index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        llFirst.setOnClickListener(onClickListener);
        llSecond.setOnClickListener(onClickListener);
        llThird.setOnClickListener(onClickListener);
        llFourth.setOnClickListener(onClickListener);
        llFifth.setOnClickListener(onClickListener);

        return view;
    }

    /**
     * Row model: items holds the parts shown left to right. Entries past the fifth are never
     * drawn, and missing or null entries leave their slot blank.
     */
    public static class Data {
        private ItemCoordinateBean.PartBean[] items;

        public ItemCoordinateBean.PartBean[] getItems() {
            return items;
        }

        public void setItems(ItemCoordinateBean.PartBean[] items) {
            this.items = items;
        }
    }


    /**
     * 拼接供应商
     *
     * @param i 原始数据 index
     * @param tvList 供应商控件列表
     */
    private void setCompanyText(int i, TextView... tvList) {
        try {
            // Slot j shows the supplier of items[j]. With three parts, for example, slots 3 and 4
            // get empty text. An exception stops the loop and leaves the remaining slots as they
            // were.
            for (int j = 0; j < tvList.length; j++) {
                if (getItem(i).getItems() != null && j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    VerificationUtil.setViewValue(tvList[j], getItem(i).getItems()[j].getSupplier());
                } else {
                    tvList[j].setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置预计完成日期
     *
     * @param i 原始数据 index
     */
    private void setPreFinish(int i, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        try {
            // Follows the same slot rule as setCompanyText, but each dtime is first shortened by
            // formatDate.
            TextView[] tvList = new TextView[5];
            tvList[0] = tv1;
            tvList[1] = tv2;
            tvList[2] = tv3;
            tvList[3] = tv4;
            tvList[4] = tv5;
            for (int j = 0; j < tvList.length; j++) {
                if (getItem(i).getItems() != null && j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    VerificationUtil.setViewValue(tvList[j], formatDate(getItem(i).getItems()[j].getDtime()));
                } else {
                    tvList[j].setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Array form of the date fill that also tints each date by its part's state through
     * setTextColorByState. The try covers the whole loop, so the first exception stops all later
     * slots.
     */
    private void setPreFinish(int i, TextView[] tvList) {
        try {
            for (int j = 0; j < tvList.length; j++) {
                if (j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    VerificationUtil.setViewValue(tvList[j], formatDate(getItem(i).getItems()[j].getDtime()));
                } else {
                    tvList[j].setText("");
                }
                setTextColorByState(tvList[j], getItem(i).getItems()[j].getState());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置状态文字
     *
     * @param i 原始数据 index
     * @param tv1 文字控件
     * @param tv2 文字控件
     * @param tv3 文字控件
     * @param tv4 文字控件
     * @param tv5 文字控件
     */
    private void setStatusTips(int i, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        try {
            TextView[] tvList = new TextView[5];
            tvList[0] = tv1;
            tvList[1] = tv2;
            tvList[2] = tv3;
            tvList[3] = tv4;
            tvList[4] = tv5;
            for (int j = 0; j < tvList.length; j++) {
                if (getItem(i).getItems() != null && j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    // The node name and the label from getStateDesByState are joined through a
                    // format resource, giving one line per slot.
                    tvList[j].setText(String.format(context.getString(R.string.ac_item_part_info_item_node), getItem(i).getItems()[j].getNode_name(), getStateDesByState(getItem(i).getItems()[j].getState())));
                } else {
                    tvList[j].setText("");
                }
                if (getItem(i).getItems() != null && j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    // The background goes on the parent of the status text, which is the slot
                    // container. An empty state sets white, which also resets a recycled slot.
                    setBgByState((View) tvList[j].getParent(), getItem(i).getItems()[j].getState());
                } else {
                    setBgByState((View) tvList[j].getParent(), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态文字
     *
     * @param i 原始数据 index
     * @param tvList 文字控件数组
     */
    private void setStatusTips(int i, TextView[] tvList, View[] bgList) {
        try {
            // Variant that takes separate background views, so bgList[j] is painted instead of the
            // parent of tvList[j].
            for (int j = 0; j < tvList.length; j++) {
                if (j < getItem(i).getItems().length && getItem(i).getItems()[j] != null) {
                    tvList[j].setText(String.format(context.getString(R.string.ac_item_part_info_item_node), getItem(i).getItems()[j].getNode_name(), getStateDesByState(getItem(i).getItems()[j].getState())));
                } else {
                    tvList[j].setText("");
                }
                if (getItem(i).getItems()[j] != null) {
                    setBgByState(bgList[j], getItem(i).getItems()[j].getState());
                } else {
                    setBgByState(bgList[j], "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态文字, -1/空时为启动
     *
     * @param state 原始状态码
     * @return 状态文字
     */
    private String getStateDesByState(String state) {
        //0启动1跟踪2催收3延期 -1未启部件
        switch (state == null ? "" : state) {
            // Null is switched on as "", so null, "0", "-1" and any unknown code reach the default
            // label. Only "1", "2" and "3" get labels of their own.
            case "1":
                return "跟踪";
            case "2":
                return "催收";
            case "3":
                return "延期";
            default:
                return "启动";
        }
    }

    /**
     * 根据状态设置底图
     *
     * @param bgView 底图
     * @param state 原始状态码
     */
    private void setBgByState(View bgView, String state) {
        // The same state codes pick a slot background drawable. Null and unknown codes fall back
        // to white.
        switch (state == null ? "" : state) {
            case "1":
                bgView.setBackgroundResource(R.drawable.drawable_item_part_info_track);
                break;
            case "2":
                bgView.setBackgroundResource(R.drawable.drawable_item_part_info_wrong);
                break;
            case "3":
                bgView.setBackgroundResource(R.drawable.drawable_item_part_info_alarm);
                break;
            default:
                bgView.setBackgroundResource(android.R.color.white);
                break;
        }
    }

    private void setTextColorByState(TextView textView, String state) {
        switch (state) {
            case "1":
                // The colours are opaque ARGB literals, one for each state code "1" to "3", with
                // black for any other code.
                textView.setTextColor(0xFFFBDDA1); //251, 221, 161
                break;
            case "2":
                textView.setTextColor(0xFFF09723); //240, 151, 35
                break;
            case "3":
                textView.setTextColor(0xFFD7240E); //215, 36, 14
                break;
            default:
                textView.setTextColor(0xFF000000);
                break;
        }
    }

    private String formatDate(String date) {
        // Null or empty input returns "" without any parsing.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        //2018/04/16
        try {
            if (date.contains("/")) {
                // If another slash remains after the first is removed, the value has at least two
                // slashes. It is parsed as yyyy/MM/dd and cut to MM/dd. A value with a single
                // slash is returned unchanged.
                if (date.replaceFirst("/", "").contains("/")) {
                    Date newDate = DateUtils.StrToDate(date, "yyyy/MM/dd");
                    return DateUtils.DateToStr(newDate, "MM/dd");
                }
                return date;
            } else {
                // Text without slashes is parsed as yyyy-MM-dd, so a dashed year-month-day value
                // also comes out as MM/dd with a slash.
                Date newDate = DateUtils.StrToDate(date, "yyyy-MM-dd");
                return DateUtils.DateToStr(newDate, "MM/dd");
            }
        } catch (Exception e) {
            // Any exception while parsing or formatting yields "", which leaves the date slot
            // blank.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否含总装
     */
    private boolean isContainTotalPackage(String msg) {
        // A null label gives false, so callers need no separate null check.
        return null != msg && msg.contains("总装");
    }
}
