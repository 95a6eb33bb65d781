/*
 * Binds one schedule row per TableVacationBean.DataBean. Type "1" rows show a business trip (出差)
 * with work place and destination, and type "2" rows show a vacation (休假) with its leave kind.
 * Each row is styled as current, not yet started or expired. convert gets the expired flag by
 * comparing today's date with the item's start time, which getStrTime turns from epoch seconds
 * into text. setImgLogo and setTurnOffContent map the item's code strings to a destination icon
 * and a leave label. Rows are recycled, so the visibility and colour calls in each branch also
 * overwrite whatever an earlier item left on the holder.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.TableVacationBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no state of its own; every row uses the travel_schedule_item layout and takes all its
 * content from the bound item.
 */
public class TravelScheduleAdapter extends BaseQuickAdapter<TableVacationBean.DataBean, BaseViewHolder> {

    public TravelScheduleAdapter() {
        super(R.layout.travel_schedule_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationBean.DataBean item) {
        SelectableRoundedImageView img_heard = helper.getView(R.id.img_heard);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView ttv_address = helper.getView(R.id.tv_address);
        TextView tv_type_sharp = helper.getView(R.id.tv_type_sharp);
        ImageView img_dest_type = helper.getView(R.id.img_dest_type);
        TextView tv_dest_name = helper.getView(R.id.tv_dest_name);
        ImageView img_location_logo = helper.getView(R.id.img_location_logo);
        TextView tv_tuneoff_type = helper.getView(R.id.tv_tuneoff_type);
        TextView tv_timer = helper.getView(R.id.tv_timer);
        ImageView img_is_today = helper.getView(R.id.img_is_taday);
        // Today is formatted to day precision only, so the comparison below works on calendar
        // dates rather than times.
        String currTime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd");
        // getStrTime turns the epoch-second start_time into "yyyy/MM/dd HH:mm" text, or null if
        // the value does not parse as a number.
        String startDate = getStrTime(item.getStart_time());
        // isEnd is used as this row's expired flag. In the branches below, false picks the
        // not-started badge and normal colours, and true picks the expired badge and grey styling.
        // setImgLogo also uses it for destination types "3" and "4".
        boolean isEnd = DateUtils.isDateErrors(currTime, startDate, "yyyy/MM/dd");

        // The avatar loads asynchronously into img_heard, with the default person image shown
        // while loading and when loading fails.
        Glide.with(mContext).asBitmap().load(item.getImg()).apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default)).into(img_heard);
        VerificationUtil.setViewValue(tv_name, item.getUsername());
        String itemType = item.getType();
        // A type "1" row is a business trip: the location, address and destination views are shown
        // and the leave-type label is hidden.
        if ("1".equals(itemType)) {
            img_location_logo.setVisibility(View.VISIBLE);
            ttv_address.setVisibility(View.VISIBLE);
            img_dest_type.setVisibility(View.VISIBLE);
            tv_dest_name.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setVisibility(View.GONE);

            VerificationUtil.setViewValue(ttv_address, item.getWork_place());
            tv_type_sharp.setText("出差");
            String isToday = item.getIs_today();
            // is_today "1" is checked before isEnd, so a trip flagged as today is always drawn as
            // current, even when isEnd is true.
            if (isToday.equals("1")) {
                // A current trip shows no status badge, unlike the not-started and expired cases
                // below.
                img_is_today.setVisibility(View.GONE);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));
                // Because is_today is "1" here, setImgLogo returns the coloured icon for each of
                // the four known destination types.
                img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), isEnd));
                VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                tv_timer.setText(item.getDate());
                img_location_logo.setImageResource(R.mipmap.ic_travel_item_location_logo);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                ttv_address.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else if (!isEnd) {
                img_is_today.setImageResource(R.mipmap.ic_not_beginning);
                // With is_today not "1", destination types "1" and "2" still get their grey icons
                // here, while "3" and "4" stay coloured because isEnd is false.
                img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), isEnd));
                img_is_today.setVisibility(View.VISIBLE);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));
                VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                tv_timer.setText(item.getDate());
                img_location_logo.setImageResource(R.mipmap.ic_travel_item_location_logo);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                ttv_address.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else {
                // Expired trip: the location icon, badge, tag and all text switch to their grey
                // variants.
                img_location_logo.setImageResource(R.mipmap.ic_location_gray);
                img_is_today.setImageResource(R.mipmap.ic_travel_expired);
                img_is_today.setVisibility(View.VISIBLE);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), isEnd));
                VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                tv_timer.setText(item.getDate());
                tv_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                ttv_address.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
            }

        } else if ("2".equals(itemType)) {
            // A type "2" row is a vacation: the trip-only views are hidden and tv_tuneoff_type
            // shows the leave label derived from rest_type.
            img_location_logo.setVisibility(View.GONE);
            ttv_address.setVisibility(View.GONE);
            img_dest_type.setVisibility(View.GONE);
            tv_dest_name.setVisibility(View.GONE);
            tv_tuneoff_type.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setText(setTurnOffContent(item.getRest_type()));
            tv_type_sharp.setText("休假");
            String isToday = item.getIs_today();
            if (isToday.equals("1")) {
                // Unlike trips, a vacation flagged as today still shows the not-started badge when
                // isEnd is false, and shows no badge when isEnd is true.
                if (!isEnd) {
                    img_is_today.setVisibility(View.VISIBLE);
                    img_is_today.setImageResource(R.mipmap.ic_not_beginning);
                } else {
                    img_is_today.setVisibility(View.GONE);
                }
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                tv_timer.setText(item.getDate());
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else if (!isEnd) {
                img_is_today.setVisibility(View.VISIBLE);
                img_is_today.setImageResource(R.mipmap.ic_not_beginning);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                tv_timer.setText(item.getDate());
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
            } else {
                // Expired vacation: expired badge, grey tag and grey text throughout.
                img_is_today.setVisibility(View.VISIBLE);
                img_is_today.setImageResource(R.mipmap.ic_travel_expired);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                tv_timer.setText(item.getDate());
                tv_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
            }


        }

    }


    /**
     * @param type     目的地类型
     * @param isToday  是否当天
     * @param isOutDue 是否过期
     * @return 返回图标ID
     */
    private int setImgLogo(String type, String isToday, boolean isOutDue) {
        // Codes are compared as exact strings. For types "1" and "2" only isToday matters, so any
        // row not flagged as today gets the grey icon whatever isOutDue says.
        if (type.equals("1")) {
            if (isToday.equals("1"))
                return R.mipmap.ic_traval_xingmu;
            else
                return R.mipmap.ic_project_gray;

        } else if (type.equals("2")) {
            if (isToday.equals("1"))
                return R.mipmap.ic_traval_purpose_v;
            else
                return R.mipmap.ic_v_gray;

        } else if (type.equals("3")) {
            // Types "3" and "4" stay coloured until expired. For example, type "3" with isToday
            // "0" gives ic_traval_putong when isOutDue is false and ic_putong_gray when it is
            // true.
            if (isToday.equals("1")) {
                return R.mipmap.ic_traval_putong;
            } else {
                if (!isOutDue) {
                    return R.mipmap.ic_traval_putong;
                } else {
                    return R.mipmap.ic_putong_gray;
                }
            }

        } else if (type.equals("4")) {
            if (isToday.equals("1")) {
                return R.mipmap.ic_traval_order;
            } else {
                if (!isOutDue) {
                    return R.mipmap.ic_traval_order;
                } else
                    return R.mipmap.ic_order_gray;
            }

        }
        // An unmatched destination type yields 0 instead of a drawable id, and convert passes that
        // result straight to setImageResource.
        return 0;
    }

    /**
     * 根据休假类型返回对应名称，未知类型返回“其他”
     */
    private String setTurnOffContent(String type) {
        // Matching is on the exact string, so "01" or " 1" fall through to the default. For
        // example, "4" gives 探亲假 and "12" gives 年假.
        if (type.equals("1"))
            return "调休";
        else if (type.equals("2"))
            return "请假";
        else if (type.equals("3"))
            return "事假";
        else if (type.equals("4"))
            return "探亲假";
        else if (type.equals("5"))
            return "工伤";
        else if (type.equals("6"))
            return "丧假";
        else if (type.equals("7"))
            return "婚假";
        else if (type.equals("8"))
            return "产假";
        else if (type.equals("9"))
            return "护理假";
        else if (type.equals("10"))
            return "工间休";
        else if (type.equals("11"))
            return "产检假";
        else if (type.equals("12"))
            return "年假";
        else if (type.equals("13"))
            return "正常上班";
        else
            return "其他";
    }


    /**
     * Static and needs no adapter state; the input is epoch seconds written as decimal text.
     */
    public static String getStrTime(String time) {

        String timeString = null;
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            // Null or empty input becomes "0000000000", which parses to 0 and formats as the epoch
            // in the device's default time zone, for example "1970/01/01 00:00" under UTC.
            if (time == null || time.equals("")) time = "0000000000";
            long l = Long.valueOf(time);
            // Seconds are scaled by 1000L in long arithmetic. For example, "86400" becomes
            // 86400000 ms, which formats as "1970/01/02 00:00" under UTC.
            timeString = sdf.format(new Date(l * 1000L));
        } catch (Exception e) {
            // Non-numeric input such as "abc" throws NumberFormatException, which is printed here
            // and leaves the result null.
            e.printStackTrace();
        }
        return timeString;
    }


}
