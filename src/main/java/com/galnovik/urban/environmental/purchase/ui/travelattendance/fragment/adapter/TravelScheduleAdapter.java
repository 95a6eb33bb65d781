/*
 * Binds schedule entries of type "1" (business trip) or type "2" (leave) into list rows. convert
 * derives one flag from today's date and the entry's start time, converted by getStrTime. It
 * combines that flag with the entry's is_today value to choose active, not-yet-started or expired
 * styling. setImgLogo picks the purpose icon from the same inputs, and setTurnOffContent names the
 * leave type. Nothing is reset up front; instead each branch sets every view it leaves visible.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TravelScheduleAdapter extends BaseQuickAdapter<TableVacationBean.DataBean, BaseViewHolder> {

    public TravelScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationBean.DataBean item) {
        SelectableRoundedImageView heardImg = helper.getView(R.id.img_heard);
        TextView nameTextView = helper.getView(R.id.tv_name);
        TextView companyTextView = helper.getView(R.id.tv_address);
        TextView leaveTypeTextView = helper.getView(R.id.tv_type_sharp);
        ImageView workTypeImage = helper.getView(R.id.img_dest_type);
        TextView companyTypeTextView = helper.getView(R.id.tv_dest_name);
        ImageView companyImageView = helper.getView(R.id.img_location_logo);
        TextView leaveContentTextView = helper.getView(R.id.tv_tuneoff_type);
        TextView timeTextView = helper.getView(R.id.tv_timer);

        // Despite its name, this flag comes only from the start time. Today's "yyyy/MM/dd" string
        // is compared with the start string, which also carries hours and minutes, under a
        // date-only pattern. A null or empty start gives the epoch date.
        boolean beforeEnd = DateUtils.isDateErrors(DateUtils.DateToStr(new Date(), "yyyy/MM/dd"), getStrTime(item.getStart_time()), "yyyy/MM/dd");

        Glide.with(mContext).asBitmap().load(item.getImg()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)).into(heardImg);
        VerificationUtil.setViewValue(nameTextView, item.getUsername());
        ImageView imageView = helper.getView(R.id.img_is_taday);

        // Types other than "1" and "2" update only the avatar and name, so the row's other views
        // keep what the holder last showed.
        if ("1".equals(item.getType())) {

            // 出差类型
            companyImageView.setVisibility(View.VISIBLE);
            companyTextView.setVisibility(View.VISIBLE);
            workTypeImage.setVisibility(View.VISIBLE);
            companyTypeTextView.setVisibility(View.VISIBLE);
            leaveContentTextView.setVisibility(View.GONE);

            VerificationUtil.setViewValue(companyTextView, item.getWork_place());

            leaveTypeTextView.setText("出差");
            // is_today must be non-null because equals is called on it. With "1", the trip row is
            // styled active with no badge whatever beforeEnd says.
            if (item.getIs_today().equals("1")) {
                imageView.setVisibility(View.GONE);

                leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));
                // 出差目的图标
                workTypeImage.setImageResource(setImgLogo(item.getWork_dest_type(),item.getIs_today(),beforeEnd));
                // 出差目的
                VerificationUtil.setViewValue(companyTypeTextView, item.getWork_dest());

                // 出差时间
                timeTextView.setText(item.getDate());
                companyImageView.setImageResource(R.mipmap.ic_travel_item_location_logo);
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                timeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                companyTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                companyTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));

            } else {
                // Not today: a false beforeEnd gives the not-started badge with active colors, and
                // a true one gives the gray expired look.
                if (!beforeEnd) {
                    // 未开始
                    imageView.setImageResource(R.mipmap.ic_not_beginning);
                    // With is_today not "1" and beforeEnd false, setImgLogo returns the active
                    // icons for types "3" and "4", but gray icons for "1" and "2".
                    workTypeImage.setImageResource(setImgLogo(item.getWork_dest_type(),item.getIs_today(),beforeEnd));
                    imageView.setVisibility(View.VISIBLE);
                    leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_sharp);
                    leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dark));

                    VerificationUtil.setViewValue(companyTypeTextView, item.getWork_dest());

                    // 出差时间
                    timeTextView.setText(item.getDate());
                    companyImageView.setImageResource(R.mipmap.ic_travel_item_location_logo);
                    nameTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                    timeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                    companyTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
                    companyTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));

                } else {
                    // 已经过期的显示为灰色
                    companyImageView.setImageResource(R.mipmap.ic_location_gray);
                    // 过期状态
                    imageView.setImageResource(R.mipmap.ic_travel_expired);
                    imageView.setVisibility(View.VISIBLE);
                    leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                    leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                    // Here beforeEnd is true, so setImgLogo returns a gray icon for every known
                    // purpose type.
                    workTypeImage.setImageResource(setImgLogo(item.getWork_dest_type(),item.getIs_today(),beforeEnd));
                    // 出差目的
                    VerificationUtil.setViewValue(companyTypeTextView, item.getWork_dest());

                    // 出差时间
                    timeTextView.setText(item.getDate());
                    // In the expired state all four texts share the light gray color.
                    nameTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    timeTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    companyTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    companyTypeTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                }
            }
        } else if ("2".equals(item.getType())) {
            // 休假类型

            leaveTypeTextView.setText("休假");
            companyImageView.setVisibility(View.GONE);
            companyTextView.setVisibility(View.GONE);
            workTypeImage.setVisibility(View.GONE);
            companyTypeTextView.setVisibility(View.GONE);
            leaveContentTextView.setVisibility(View.VISIBLE);
            // rest_type must be non-null because setTurnOffContent calls equals on it. Unknown
            // codes show "其他".
            leaveContentTextView.setText(setTurnOffContent(item.getRest_type()));

            // For leave on the current day the badge still depends on beforeEnd, but the colors
            // stay active in both cases. Trips on the current day, by contrast, always hide the
            // badge.
            if (item.getIs_today().equals("1")) {
                if (!beforeEnd) {
                    // 未开始状态
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_not_beginning);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                // 休假时间
                timeTextView.setText(item.getDate());
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                timeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_time));
                leaveContentTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_address));
            } else {
                if (!beforeEnd) {
                    imageView.setVisibility(View.VISIBLE);
                    // 未开始状态
                    imageView.setImageResource(R.mipmap.ic_not_beginning);
                    leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_xiujia_sharp);
                    leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.travel_schedule_details_blue));
                    // 休假时间
                    timeTextView.setText(item.getDate());
                    nameTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_name));
                    // In this not-started, not-today leave state the label stays blue, but the
                    // time and leave content are shown in light gray.
                    timeTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    leaveContentTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                } else {
                    // 已经过期的显示为灰色
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_travel_expired);
                    leaveTypeTextView.setBackgroundResource(R.drawable.drawable_travel_item_right_gray_sharp);
                    leaveTypeTextView.setTextColor(mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
                    // 休假时间
                    timeTextView.setText(item.getDate());
                    nameTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    timeTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                    leaveContentTextView.setTextColor(mContext.getResources().getColor(R.color.assit_gray_lite));
                }

            }
        }
    }


    // 按出差目的类型、是否当天及是否过期选择图标
    private int setImgLogo(String type, String is_today, boolean beforeEnd) {
        // type and is_today must be non-null. Example: type "4", is_today "0", beforeEnd true
        // gives ic_order_gray, and with beforeEnd false it gives ic_traval_order. Any type outside
        // "1" to "4" returns 0, which leaves the ImageView with no drawable.
        if (type.equals("1")) {
            return is_today.equals("1") ? R.mipmap.ic_traval_xingmu : R.mipmap.ic_project_gray;
        } else if (type.equals("2")) {
            return is_today.equals("1") ? R.mipmap.ic_traval_purpose_v : R.mipmap.ic_v_gray;
        } else if (type.equals("3")) {
            return is_today.equals("1") ? R.mipmap.ic_traval_putong :
                    !beforeEnd ? R.mipmap.ic_traval_putong : R.mipmap.ic_putong_gray;
        } else if (type.equals("4")) {
            return is_today.equals("1") ? R.mipmap.ic_traval_order :
                    !beforeEnd ? R.mipmap.ic_traval_order : R.mipmap.ic_order_gray;
        }
        return 0;
    }

    /**
     * Maps the same "1" to "13" rest-type codes as the person-record adapter; any other string
     * gives "其他".
     */
    private String setTurnOffContent(String s) {
        if (s.equals("1")) {
            return "调休";
        } else if (s.equals("2")) {
            return "请假";
        } else if (s.equals("3")) {
            return "事假";
        } else if (s.equals("4")) {
            return "探亲假";
        } else if (s.equals("5")) {
            return "工伤";
        } else if (s.equals("6")) {
            return "丧假";
        } else if (s.equals("7")) {
            return "婚假";
        } else if (s.equals("8")) {
            return "产假";
        } else if (s.equals("9")) {
            return "护理假";
        } else if (s.equals("10")) {
            return "工间休";
        } else if (s.equals("11")) {
            return "产检假";
        } else if (s.equals("12")) {
            return "年假";
        } else if (s.equals("13")) {
            return "正常上班";

        } else {
            return "其他";
        }
    }

    //   传过来的时间戳是秒为单位，此处Java时间戳为毫秒为单位，需乘1000转化
    public static String getStrTime(String cc_time) {
        // Null or empty input becomes 0 seconds, the epoch in the default zone. "1600000000" is
        // multiplied by 1000 to get milliseconds and formatted to the minute. Unparsable text is
        // caught, its trace printed, and null returned.
        String re_StrTime = null;
        try {
            if (cc_time == null || cc_time.equals("")) {
                cc_time = "0000000000";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            long l = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(l * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }
}
