/*
 * Binds each attendance or leave record to a list row through BaseQuickAdapter's convert callback.
 * convert loads the avatar with Glide and turns the start, actual end and plan end timestamps,
 * which are in seconds, into "yyyy/MM/dd HH:mm" strings with getStrTime. It then compares those
 * strings and the current time through DateUtils.isDateErrors to pick one of three row states.
 * Each state sets the status badge. Type "1" rows then get destination icons and text from
 * setImage and setText, and other rows get a leave label from setTurnOffContent. Every state ends
 * with setTextColor choosing active or gray colors. Reused holders are cleared before the state is
 * chosen.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The row layout id comes from the caller, so that layout must define every view id looked up in
 * convert.
 */
public class PersonRecordAdapter extends BaseQuickAdapter<PersonRecordBean.DataBean.PeopleInfoBean, BaseViewHolder> {

    public PersonRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRecordBean.DataBean.PeopleInfoBean item) {
        SelectableRoundedImageView heardImg = helper.getView(R.id.img_heard);
        TextView nameTextView = helper.getView(R.id.tv_name);
        TextView companyTextView = helper.getView(R.id.tv_address);
        TextView leaveTypeTextView = helper.getView(R.id.tv_type_sharp);
        ImageView workTypeImage = helper.getView(R.id.img_dest_type);
        TextView companyTypeTextView = helper.getView(R.id.tv_dest_name);
        ImageView companyImageView = helper.getView(R.id.img_location_logo);
        TextView leaveContentTextView = helper.getView(R.id.tv_tuneoff_type);
        TextView timeTextView = helper.getView(R.id.tv_timer);

        // The default person image serves as both placeholder and error image, so a failed or slow
        // avatar load still leaves a picture in the round view.
        Glide.with(mContext).asBitmap().load(item.getImg()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)).into(heardImg);

        VerificationUtil.setViewValue(nameTextView, item.getUsername());
        timeTextView.setText(item.getDate());

        // The current time is formatted with the same minute pattern that getStrTime produces, so
        // every string passed to isDateErrors shares one format; times within the same minute
        // cannot be told apart.
        ImageView isTadayImg = helper.getView(R.id.img_is_taday);
        // 当前时间
        String nowDateStr = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        // 开始时间
        String start_time = getStrTime(String.valueOf(item.getStart_time()));
        // 实际结束时间
        String actual_end_time = getStrTime(String.valueOf(item.getActual_end_time()));
        // 计划结束时间
        String plan_end_time = getStrTime(String.valueOf(item.getPlan_end_time()));

        // A timestamp that getStrTime could not parse shows up here as null.
        Log.e("mx", "start_time:" + start_time + "   actual_end_time:" + actual_end_time);
        // Four comparisons feed the state choice: now against start, now against actual end,
        // actual end against start, and actual end against plan end.
        boolean beforeStart = DateUtils.isDateErrors(nowDateStr, start_time, "yyyy/MM/dd HH:mm");
        boolean beforeEnd = DateUtils.isDateErrors(nowDateStr, actual_end_time, "yyyy/MM/dd HH:mm");
        boolean beforeEndActual = DateUtils.isDateErrors(actual_end_time, start_time, "yyyy/MM/dd HH:mm");
        boolean beforeEndPlan = DateUtils.isDateErrors(actual_end_time, plan_end_time, "yyyy/MM/dd HH:mm");

        // 实际结束时间为空或无效时改用计划结束时间
        boolean beforeEndTime1;
        // getStrTime turns an empty or zero timestamp into the epoch date. A "1970" string is
        // therefore taken to mean no actual end was recorded, as is the epoch formatted in the
        // device's zone, and the plan end is used instead.
        if (TextUtils.isEmpty(actual_end_time) || actual_end_time.contains("1970")
                || actual_end_time.equals(getStrTime("0"))) {
            beforeEndTime1 = DateUtils.isDateErrors(nowDateStr, plan_end_time, "yyyy/MM/dd HH:mm");
        } else {
            beforeEndTime1 = DateUtils.isDateErrors(nowDateStr, actual_end_time, "yyyy/MM/dd HH:mm");
        }

        // String.valueOf lets the check work whether the type is held as a number or as text.
        // Every value other than "1" gets the leave layout.
        boolean isTravel = String.valueOf(item.getType()).equals("1");
        if (isTravel) {
            leaveTypeTextView.setText("考勤");
            companyImageView.setVisibility(View.VISIBLE);
            companyTextView.setVisibility(View.VISIBLE);
            workTypeImage.setVisibility(View.VISIBLE);
            companyTypeTextView.setVisibility(View.VISIBLE);
            leaveContentTextView.setVisibility(View.GONE);

        } else {
            leaveTypeTextView.setText("休假");
            companyImageView.setVisibility(View.GONE);
            companyTextView.setVisibility(View.GONE);
            workTypeImage.setVisibility(View.GONE);
            companyTypeTextView.setVisibility(View.GONE);
            leaveContentTextView.setVisibility(View.VISIBLE);

        }
        // Holders are recycled, so the badge, icons and destination texts are cleared first.
        // Without this, a row keeps a previous row's values in any case that sets nothing, such as
        // a work_dest_type outside 1 to 3, or case 1 with no valid debug unit name.
        isTadayImg.setVisibility(View.VISIBLE);
        workTypeImage.setImageBitmap(null);
        companyTypeTextView.setText("");
        companyImageView.setImageBitmap(null);
        companyTextView.setText("");
        int work_dest_type = item.getWork_dest_type();
        // The outer test decides which end time the started-and-not-ended check uses. When it
        // passes, beforeEnd compares against the actual end directly. Otherwise beforeEndTime1 is
        // used, which may have fallen back to the plan end. The three inner cases are otherwise
        // the same in both branches.
        if (!beforeEndPlan && beforeEndActual) {
            // 进行中
            if (beforeStart && !beforeEnd) {
                // No badge in this state. The reset above made it visible, so it has to be hidden
                // explicitly here.
                isTadayImg.setVisibility(View.GONE);
                if (isTravel) {
                    setImage(work_dest_type, true, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, nameTextView, leaveTypeTextView);
            } else if (!beforeStart) {
                // 未开始
                isTadayImg.setImageResource(R.mipmap.ic_not_beginning);
                if (isTravel) {
                    setImage(work_dest_type, true, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, nameTextView, leaveTypeTextView);
            } else {
                // 已过期
                isTadayImg.setImageResource(R.mipmap.ic_travel_expired);
                if (isTravel) {
                    // Passing false selects the gray icon set, which matches the gray colors that
                    // setTextColor(false, ...) applies just below.
                    setImage(work_dest_type, false, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, nameTextView, leaveTypeTextView);
            }
        } else {
            if (beforeStart && !beforeEndTime1) {
                isTadayImg.setVisibility(View.GONE);
                if (isTravel) {
                    setImage(work_dest_type, true, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, nameTextView, leaveTypeTextView);
            } else if (!beforeStart) {
                isTadayImg.setImageResource(R.mipmap.ic_not_beginning);
                if (isTravel) {
                    setImage(work_dest_type, true, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, nameTextView, leaveTypeTextView);
            } else {
                isTadayImg.setImageResource(R.mipmap.ic_travel_expired);
                if (isTravel) {
                    setImage(work_dest_type, false, companyImageView, workTypeImage, item);
                    setText(work_dest_type, companyTextView, companyTypeTextView, item);
                } else {
                    leaveContentTextView.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, nameTextView, leaveTypeTextView);
            }

        }

    }

    /**
     * Picks the location logo and the destination-type icon by work_dest_type, active or gray by
     * enable. Case 1 sets the type icon only when the debug unit name passes
     * VerificationUtil.validator; otherwise the icon stays cleared from convert. Values other than
     * 1, 2 and 3 set nothing.
     */
    private void setImage(int work_dest_type, boolean enable, ImageView companyImageView, ImageView workTypeImage, PersonRecordBean.DataBean.PeopleInfoBean item) {
        switch (work_dest_type) {
            case 1:
                companyImageView.setImageResource(enable ? R.mipmap.ic_traval_xingmu : R.mipmap.ic_project_gray);
                if (VerificationUtil.validator(item.getDebugUnitName())) {
                    workTypeImage.setImageResource(enable ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);
                }
                break;
            case 2:
                companyImageView.setImageResource(enable ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);
                workTypeImage.setImageResource(enable ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);
                break;
            case 3:
                companyImageView.setImageResource(enable ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);
                workTypeImage.setImageResource(enable ? R.mipmap.ic_traval_order : R.mipmap.ic_order_gray);
                break;
        }
    }

    /**
     * Fills the two destination texts by work_dest_type. Case 1 shows the work destination and,
     * when it validates, the debug unit name. Case 2 shows the work place and the destination.
     * Case 3 shows the work place and a fixed "其他" label. Any other value leaves both texts as the
     * blank set in convert.
     */
    private void setText(int work_dest_type, TextView companyTextView, TextView companyTypeTextView, PersonRecordBean.DataBean.PeopleInfoBean item) {
        switch (work_dest_type) {
            case 1:
                VerificationUtil.setViewValue(companyTextView, item.getWork_dest());
                if (VerificationUtil.validator(item.getDebugUnitName())) {
                    companyTypeTextView.setText(item.getDebugUnitName());
                }

                break;
            case 2:
                VerificationUtil.setViewValue(companyTextView, item.getWork_place());
                VerificationUtil.setViewValue(companyTypeTextView, item.getWork_dest());
                break;
            case 3:
                VerificationUtil.setViewValue(companyTextView, item.getWork_place());
                companyTypeTextView.setText("其他");
                break;
        }
    }

    /**
     * enable chooses between the active and the gray colors for the name and for the type label,
     * and also swaps the label's background shape.
     */
    private void setTextColor(boolean enable, TextView text, TextView textColor) {
        text.setTextColor(mContext.getResources().getColor(enable ? R.color.tralel_chedule_item_name : R.color.assit_gray_lite));

        textColor.setTextColor(mContext.getResources().getColor(enable ? R.color.travel_schedule_details_blue : R.color.tralel_chedule_item_cc_dray_tv));
        textColor.setBackgroundResource(enable ? R.drawable.drawable_travel_item_right_xiujia_sharp :
                R.drawable.drawable_travel_item_right_gray_sharp);
    }


    /**
     * Maps rest-type codes "1" to "13" to their labels. Any other string, including "null" from
     * String.valueOf, falls through to "其他".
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
        // Null or empty input becomes "0000000000", which is 0 seconds and formats as the epoch in
        // the device's default zone, for example "1970/01/01 08:00" at UTC+8. Input "1600000000"
        // becomes 1600000000000 ms. Text that Long.valueOf cannot parse, such as "null" or a
        // decimal, throws inside the try; the trace is printed and null is returned.
        String re_StrTime = null;
        try {
            if (cc_time == null || cc_time.equals("")) {
                cc_time = "0000000000";
            }
            // A fresh formatter is built on each call, so no formatter state is shared between
            // binds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            long l = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(l * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }
}
