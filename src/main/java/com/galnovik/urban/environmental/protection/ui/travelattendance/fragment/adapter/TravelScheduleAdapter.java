/*
 * Binds each schedule entry (TableVacationBean.DataBean) to one list row. The row shows the
 * person's avatar and name, then a layout chosen by the item's type: "1" is labelled 出差 and shows
 * work place and destination, "2" is labelled 休假 and shows a leave-kind label. getStrTime turns
 * the start timestamp into a date string, and DateUtils.isDateErrors compares it with today's
 * date. That flag and the item's is_today value pick the badge image, tag background and text
 * colours. setImgLogo and setTurnOffContent turn the item's string codes into a destination icon
 * and a leave label.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TableVacationBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 出差日程 的 adapter
 */

public class TravelScheduleAdapter extends BaseQuickAdapter<TableVacationBean.DataBean, BaseViewHolder> {

    /**
     * The layout resource passed here must contain every view id that convert looks up, because
     * getView is called for each of them on every bind.
     */
    public TravelScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationBean.DataBean item) {
        SelectableRoundedImageView img_heard = helper.getView(R.id.img_heard);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_type_sharp = helper.getView(R.id.tv_type_sharp);
        ImageView img_dest_type = helper.getView(R.id.img_dest_type);
        TextView tv_dest_name = helper.getView(R.id.tv_dest_name);
        ImageView img_location_logo = helper.getView(R.id.img_location_logo);
        TextView tv_tuneoff_type = helper.getView(R.id.tv_tuneoff_type);
        TextView tv_timer = helper.getView(R.id.tv_timer);
        // Today is formatted with the same "yyyy/MM/dd" pattern that is handed to isDateErrors.
        // status is computed once and reused by every branch below.
        String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd");
        String start_time = getStrTime(item.getStart_time());
        boolean status = DateUtils.isDateErrors(newtimer, start_time, "yyyy/MM/dd");

        // Glide loads the avatar as a bitmap. The default person icon shows while loading and when
        // the load fails.
        Glide.with(mContext).asBitmap().load(item.getImg()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default)).into(img_heard);
        VerificationUtil.setViewValue(tv_name, item.getUsername());
        ImageView img_is_taday = helper.getView(R.id.img_is_taday);
        // Each type branch sets the visibility of the address, destination and leave-kind views
        // explicitly, because row views are reused and may still carry the other type's layout.
        // Rows whose type is neither "1" nor "2" only get the avatar and name updated.
        if ("1".equals(item.getType())) {
            img_location_logo.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            img_dest_type.setVisibility(View.VISIBLE);
            tv_dest_name.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setVisibility(View.GONE);
            VerificationUtil.setViewValue(tv_address, item.getWork_place());
            tv_type_sharp.setText("出差");
            // With is_today "1" the badge is hidden and the row uses the coloured style.
            // setImgLogo receives state "1", so it returns the coloured icon for any of its four
            // destination codes.
            if (item.getIs_today().equals("1")) {
                img_is_taday.setVisibility(View.GONE);
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));
                img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), status));
                VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                tv_timer.setText(item.getDate());
                img_location_logo.setImageResource(R.mipmap.ic_travel_item_location_logo);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                tv_address.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else {
                // When is_today is not "1", status chooses the style. False gives the
                // not-beginning badge with coloured text. True gives the expired badge, grey tag,
                // grey location icon and grey text.
                if (!status) {
                    img_is_taday.setImageResource(R.mipmap.ic_not_beginning);
                    img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), status));
                    img_is_taday.setVisibility(View.VISIBLE);
                    tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                    tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));
                    VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                    tv_timer.setText(item.getDate());
                    img_location_logo.setImageResource(R.mipmap.ic_travel_item_location_logo);
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                    tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                    tv_address.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                    tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                } else {
                    img_location_logo.setImageResource(R.mipmap.ic_location_gray);
                    img_is_taday.setImageResource(R.mipmap.ic_travel_expired);
                    img_is_taday.setVisibility(View.VISIBLE);
                    tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                    tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                    img_dest_type.setImageResource(setImgLogo(item.getWork_dest_type(), item.getIs_today(), status));
                    VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                    tv_timer.setText(item.getDate());
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_address.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_dest_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                }

            }
        } else if ("2".equals(item.getType())) {
            img_location_logo.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            img_dest_type.setVisibility(View.GONE);
            tv_dest_name.setVisibility(View.GONE);
            tv_tuneoff_type.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setText(setTurnOffContent(item.getRest_type()));
            tv_type_sharp.setText("休假");
            // For leave rows marked today, status still decides whether the not-beginning badge
            // shows. The tag always uses the blue leave style.
            if (item.getIs_today().equals("1")) {
                if (!status) {
                    img_is_taday.setVisibility(View.VISIBLE);
                    img_is_taday.setImageResource(R.mipmap.ic_not_beginning);
                } else {
                    img_is_taday.setVisibility(View.GONE);
                }
                tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                tv_timer.setText(item.getDate());
                tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                tv_timer.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else {
                if (!status) {
                    img_is_taday.setVisibility(View.VISIBLE);
                    img_is_taday.setImageResource(R.mipmap.ic_not_beginning);
                    tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                    tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                    tv_timer.setText(item.getDate());
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                    // In this case the name keeps its normal colour while the date and leave-kind
                    // text turn grey.
                    tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                } else {
                    img_is_taday.setVisibility(View.VISIBLE);
                    img_is_taday.setImageResource(R.mipmap.ic_travel_expired);
                    tv_type_sharp.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                    tv_type_sharp.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                    tv_timer.setText(item.getDate());
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_timer.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    tv_tuneoff_type.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                }

            }
        }
    }

    /**
     * Picks the destination icon from the type code. For "1" and "2" only state matters: coloured
     * when state is "1", grey otherwise. For "3" and "4", a state other than "1" falls back to
     * status. For example, type "3" with state "0" gives ic_traval_putong when status is false and
     * ic_putong_gray when it is true. Any other code returns 0.
     */
    private int setImgLogo(String type, String state, boolean status) {
        int intDrawableId = 0;
        if (type.equals("1")) {
            intDrawableId = state.equals("1") ? R.mipmap.ic_traval_xingmu : R.mipmap.ic_project_gray;
        } else if (type.equals("2")) {
            intDrawableId = state.equals("1") ? R.mipmap.ic_traval_purpose_v : R.mipmap.ic_v_gray;
        } else if (type.equals("3")) {
            intDrawableId = state.equals("1") ? R.mipmap.ic_traval_putong : status ? R.mipmap.ic_putong_gray : R.mipmap.ic_traval_putong;
        } else if (type.equals("4")) {
            intDrawableId = state.equals("1") ? R.mipmap.ic_traval_order : status ? R.mipmap.ic_order_gray : R.mipmap.ic_traval_order;
        }
        return intDrawableId;
    }

    /**
     * Maps leave codes "1" to "13" to their Chinese labels, for example "12" gives 年假. Any other
     * code gives 其他.
     */
    private String setTurnOffContent(String type) {
        return type.equals("1") ? "调休" : type.equals("2") ? "请假" : type.equals("3") ? "事假" :
                type.equals("4") ? "探亲假" : type.equals("5") ? "工伤" : type.equals("6") ?
                        "丧假" : type.equals("7") ? "婚假" : type.equals("8") ? "产假" :
                        type.equals("9") ? "护理假" : type.equals("10") ? "工间休" :type.equals("11") ? "产检假" : type.equals("12") ? "年假" : type.equals("13") ? "正常上班" : "其他";
    }

    /**
     * 时间转换：秒级时间戳转为 yyyy/MM/dd HH:mm
     */
    public static String getStrTime(String cc_time) {
        // Remains null, and is returned as null, when parsing or formatting throws, for example on
        // a non-numeric string.
        String re_StrTime = null;

        try {
            // A null or empty input is replaced by "0000000000". That parses to 0 and formats as
            // the epoch in the default time zone instead of failing.
            String s = cc_time == null || cc_time.equals("") ? "0000000000" : cc_time;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // 例如：cc_time=1291778220
            long lcc_time = Long.valueOf(s);
            // The input counts seconds, so it is multiplied by 1000 to give the milliseconds that
            // Date expects.
            re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }
}
