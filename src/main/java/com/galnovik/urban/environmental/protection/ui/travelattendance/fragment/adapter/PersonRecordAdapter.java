/*
 * Binds each person's attendance record to a list row, loading the avatar with Glide and filling
 * the name, time and type label. convert turns the start, actual end and planned end timestamps,
 * given in seconds, into "yyyy/MM/dd HH:mm" strings with getStrTime. It compares them with the
 * current time through DateUtils.isDateErrors and picks one of three states: current (badge
 * hidden), not yet begun, or expired (gray styling). Rows whose type is "1" fill location and
 * destination through setImage and setText; other rows hide those views and show a leave label
 * from setTurnOffContent.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Rows are recycled, so convert must set every view it changes on every call, or values from a
 * previous item stay on the new one.
 */
public class PersonRecordAdapter extends BaseQuickAdapter<PersonRecordBean.DataBean.PeopleInfoBean, BaseViewHolder> {


    /**
     * The row layout must contain every id that convert looks up, such as img_heard, tv_timer and
     * img_is_taday.
     */
    public PersonRecordAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Reads the row's views, binds the basic fields, computes the time flags, sets visibility by
     * type, resets the reusable parts, and then runs one of six state branches: three states for
     * each choice of end time.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonRecordBean.DataBean.PeopleInfoBean item) {

        SelectableRoundedImageView img_heard = helper.getView(R.id.img_heard);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_type_sharp = helper.getView(R.id.tv_type_sharp);
        ImageView img_dest_type = helper.getView(R.id.img_dest_type);
        TextView tv_dest_name = helper.getView(R.id.tv_dest_name);
        ImageView img_location_logo = helper.getView(R.id.img_location_logo);
        TextView tv_tuneoff_type = helper.getView(R.id.tv_tuneoff_type);
        TextView tv_timer = helper.getView(R.id.tv_timer);
        //头像
        Glide.with(mContext).asBitmap()
                .load(item.getImg()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)).into(img_heard);
        //姓名
        VerificationUtil.setViewValue(tv_name, item.getUsername());
        // getDate is shown as given, unlike the three timestamps below, which are converted from
        // seconds.
        tv_timer.setText(item.getDate());

        //做任务已过期   未生效

        ImageView img_is_taday = helper.getView(R.id.img_is_taday);
        //当前时间
        String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        // Appending "" turns the field into a string for getStrTime; a value that Long.valueOf
        // cannot parse makes getStrTime return null instead of throwing.
        String start_time = getStrTime(item.getStart_time() + "");
        String actual_end_time = getStrTime(item.getActual_end_time() + "");
        String plan_end_time = getStrTime(item.getPlan_end_time() + "");
        // Logs the converted start and actual end times under the tag "mx" on every bind.
        Log.e("mx", "start_time:" + start_time + "   actual_end_time:" + actual_end_time);
        //考勤
        boolean IsToTaday;  //当前时间》开始时间  true
        boolean IsActualEndTime;  //当前时间>实际结束时间  true
        boolean IsStartActualEndTime;  //实际结束时间>开始时间 true
        boolean IsActualPlanEndTime;  //实际结束时间>计划结束时间 true
        boolean IsPlanEndTime;  //当前时间>计划结束时间  true
        // All the flags compare strings in the same minute-precision pattern, so any seconds in
        // the timestamps are dropped by getStrTime before comparing.
        IsToTaday = DateUtils.isDateErrors(newtimer, start_time, "yyyy/MM/dd HH:mm");
        IsActualEndTime = DateUtils.isDateErrors(newtimer, actual_end_time, "yyyy/MM/dd HH:mm");
        IsStartActualEndTime = DateUtils.isDateErrors(actual_end_time, start_time, "yyyy/MM/dd HH:mm");
        IsActualPlanEndTime = DateUtils.isDateErrors(actual_end_time, plan_end_time, "yyyy/MM/dd HH:mm");
        // A zero or empty actual end time formats as a date in 1970, or as the epoch in the
        // device's zone. Such a value counts as unset, and the planned end time is used instead.
        if (!TextUtils.isEmpty(actual_end_time) && !actual_end_time.contains("1970") && !actual_end_time.equals(getStrTime("0"))) {
            // With a recorded actual end time, IsPlanEndTime comes out equal to IsActualEndTime;
            // only an unset one switches the comparison to the planned end.
            IsPlanEndTime = DateUtils.isDateErrors(newtimer, actual_end_time, "yyyy/MM/dd HH:mm");
        } else {
            IsPlanEndTime = DateUtils.isDateErrors(newtimer, plan_end_time, "yyyy/MM/dd HH:mm");
        }

        // String.valueOf gives the same "1" whether the type is held as a number or a string.
        boolean IsBusiness = "1".equals(String.valueOf(item.getType()));//是否出差

        //修饰类型
        if (IsBusiness) {
            tv_type_sharp.setText("考勤");
        } else {
            tv_type_sharp.setText("休假");
        }

        // Visibility is set in both directions so that a recycled row switches cleanly between the
        // business layout and the leave layout.
        if (IsBusiness) {

            img_location_logo.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            img_dest_type.setVisibility(View.VISIBLE);
            tv_dest_name.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setVisibility(View.GONE);
        } else {

            img_location_logo.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            img_dest_type.setVisibility(View.GONE);
            tv_dest_name.setVisibility(View.GONE);
            tv_tuneoff_type.setVisibility(View.VISIBLE);
        }


        // These resets undo the badge visibility, the icons, the address and the destination name
        // left on a recycled row before the branches run.
        img_is_taday.setVisibility(View.VISIBLE);
        img_dest_type.setImageBitmap(null);
        img_location_logo.setImageBitmap(null);
        tv_address.setText("");
        tv_dest_name.setText("");
        // Passed to setImage and setText to choose which icons and fields fill the row.
        int WorkDestType = item.getWork_dest_type();

        // Picks which end time governs expiry. When the flags put the actual end after the start
        // and not after the plan end, IsActualEndTime decides. Otherwise IsPlanEndTime decides,
        // and it falls back to the planned end when no actual end is recorded.
        if (!IsActualPlanEndTime && IsStartActualEndTime) {

            // Begun and not yet past the actual end: the record is current, so the badge is hidden
            // and the active styling is used.
            if (IsToTaday && !IsActualEndTime) {
                img_is_taday.setVisibility(View.GONE);
                //出差二级图标
                if (IsBusiness) {
                    setImage(WorkDestType, true, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, tv_name, tv_type_sharp);
            } else if (!IsToTaday) {  //未生效
                // Not begun yet: the badge stays visible from the reset and shows the not-started
                // image, while icons and text keep the active colors.
                img_is_taday.setImageResource(R.mipmap.ic_not_beginning);
                if (IsBusiness) {
                    setImage(WorkDestType, true, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, tv_name, tv_type_sharp);
            } else {
                // Begun and past the end: the badge shows the expired image, and block = false
                // makes setImage and setTextColor use the gray variants.
                img_is_taday.setImageResource(R.mipmap.ic_travel_expired);//已过期
                if (IsBusiness) {
                    setImage(WorkDestType, false, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, tv_name, tv_type_sharp);
            }
        } else {

            // Same three states as the branch above, but whether the record has ended is judged by
            // IsPlanEndTime.
            if (IsToTaday && !IsPlanEndTime) {//正常上班
                img_is_taday.setVisibility(View.GONE);
                if (IsBusiness) {
                    setImage(WorkDestType, true, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, tv_name, tv_type_sharp);
            } else if (!IsToTaday) {  //未生效
                img_is_taday.setImageResource(R.mipmap.ic_not_beginning);
                if (IsBusiness) {
                    setImage(WorkDestType, true, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, tv_name, tv_type_sharp);
            } else {
                img_is_taday.setImageResource(R.mipmap.ic_travel_expired);
                if (IsBusiness) {
                    setImage(WorkDestType, false, img_location_logo, img_dest_type, item);
                    setText(WorkDestType, tv_address, tv_dest_name, item);
                }else{
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, tv_name, tv_type_sharp);
            }
        }

    }

    /**
     * 图标设置  destType： 1计划  2现场工地  3现场没有施工基地  协同没有   block：true待执行  false已过期
     *
     * @param item
     */
    private void setImage(int destType, boolean block, ImageView img_location_logo, ImageView img_dest_type, PersonRecordBean.DataBean.PeopleInfoBean item) {

        // A destType other than 1 to 3 leaves both icons untouched, so they stay empty from the
        // reset in convert.
        switch (destType) {
            // For type 1, the destination icon is set only when the debug unit name passes
            // validation; otherwise it stays empty from the reset.
            case 1:
                img_location_logo.setImageResource(block ? R.mipmap.ic_traval_xingmu : R.mipmap.ic_project_gray);
                if (VerificationUtil.validator(item.getDebugUnitName()))
                    img_dest_type.setImageResource(block ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);
                break;
            // Types 2 and 3 always set both icons and differ only in which destination icon they
            // use.
            case 2:
                img_location_logo.setImageResource(block ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);

                img_dest_type.setImageResource(block ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);
                break;
            case 3:
                img_location_logo.setImageResource(block ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);
                img_dest_type.setImageResource(block ? R.mipmap.ic_traval_order : R.mipmap.ic_order_gray);
                break;
        }
    }

    /**
     * 设置名称内容
     *
     * @param destType
     * @param tv_address
     * @param tv_dest_name
     * @param item
     */
    private void setText(int destType, TextView tv_address, TextView tv_dest_name, PersonRecordBean.DataBean.PeopleInfoBean item) {
        // A destType other than 1 to 3 leaves tv_address and tv_dest_name empty from the reset
        // in convert.
        switch (destType) {
            // Type 1 shows work_dest as the address and the debug unit name, when valid, as the
            // destination. Types 2 and 3 show work_place as the address instead.
            case 1:
                VerificationUtil.setViewValue(tv_address, item.getWork_dest());
                if (VerificationUtil.validator(item.getDebugUnitName()))
                    tv_dest_name.setText(item.getDebugUnitName());
                break;
            case 2:
                VerificationUtil.setViewValue(tv_address, item.getWork_place());
                VerificationUtil.setViewValue(tv_dest_name, item.getWork_dest());
                break;
            case 3:
                VerificationUtil.setViewValue(tv_address, item.getWork_place());
                // Type 3 always shows this fixed label, whatever the item holds.
                tv_dest_name.setText("其他");
                break;
        }
    }

    /**
     * 设置文字颜色
     * block：true待执行  false已过期
     *
     * @param tv_name
     * @param block
     */
    private void setTextColor(boolean block, TextView tv_name, TextView tv_type_sharp) {
        //设置颜色
        tv_name.setTextColor(block ? mContext.getResources().getColor(R.color.tralel_chedule_item_name) : mContext.getResources().getColor(R.color.assit_gray_lite));
        // The type label changes text color and background together, so active and expired rows
        // differ in both.
        tv_type_sharp.setTextColor(block ? mContext.getResources().getColor(R.color.travel_schedule_details_blue) : mContext.getResources().getColor(R.color.tralel_chedule_item_cc_dray_tv));
        tv_type_sharp.setBackgroundResource(block ? R.drawable.drawable_travel_item_right_xiujia_sharp : R.drawable.drawable_travel_item_right_gray_sharp);

    }

    /**
     * 调休类型
     *
     * @param type
     * @return
     */
    private String setTurnOffContent(String type) {
        // Codes are compared as exact strings, so "01" or " 1" falls through to "其他". Only "1" to
        // "13" map to named labels.
        String turnOffName = "";
        if (type.equals("1"))
            turnOffName = "调休";
        else if (type.equals("2"))
            turnOffName = "请假";
        else if (type.equals("3"))
            turnOffName = "事假";
        else if (type.equals("4"))
            turnOffName = "探亲假";
        else if (type.equals("5"))
            turnOffName = "工伤";
        else if (type.equals("6"))
            turnOffName = "丧假";
        else if (type.equals("7"))
            turnOffName = "婚假";
        else if (type.equals("8"))
            turnOffName = "产假";
        else if (type.equals("9"))
            turnOffName = "护理假";
        else if (type.equals("10"))
            turnOffName = "工间休";
        else if (type.equals("11"))
            turnOffName = "产检假";
        else if (type.equals("12"))
            turnOffName = "年假";
        else if (type.equals("13"))
            turnOffName = "正常上班";
        else
            turnOffName = "其他";
        return turnOffName;

    }


    /**
     * Converts Unix seconds to "yyyy/MM/dd HH:mm" in the device's default time zone. Null or empty
     * input is read as 0, the epoch; input that cannot be parsed prints the stack trace and
     * returns null. Example: "90" becomes 90000 ms, which is 1 minute 30 seconds after the epoch
     * and shows as the epoch's minute plus one.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        try {
            if (cc_time == null || cc_time.equals("")) {
                cc_time = "0000000000";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            long lcc_time = Long.valueOf(cc_time);
            // Date expects milliseconds, so the seconds are multiplied by 1000 in long arithmetic.
            re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;

    }

}
