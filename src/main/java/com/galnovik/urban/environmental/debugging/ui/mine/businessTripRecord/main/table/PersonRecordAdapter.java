/*
 * Binds attendance and leave records to rows of travel_schedule_item. Each row gets an avatar,
 * name and date. The start, actual end and planned end times are stored as epoch seconds;
 * getStrTime formats them, and DateUtils.isDateErrors compares them with the current time. The
 * resulting flags pick one of three labelled states: in progress, not started or expired. The
 * state decides the status badge and whether icons and text are colored or gray. Type 1 rows show
 * location and destination via setImage and setText, keyed by work_dest_type. Other rows show a
 * leave label from setTurnOffContent.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonRecordAdapter extends BaseQuickAdapter<PersonRecordBean.DataBean.PeopleInfoBean, BaseViewHolder> {

    /**
     * The row layout is fixed here; BaseQuickAdapter inflates it and calls convert for each item
     * it binds.
     */
    public PersonRecordAdapter() {
        super(R.layout.travel_schedule_item);
    }

    /**
     * Row views are recycled, so every view whose content depends on the item must be set or reset
     * on each call. Otherwise values from an earlier row stay visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonRecordBean.DataBean.PeopleInfoBean item) {
        //通用
        SelectableRoundedImageView imgHeard = helper.getView(R.id.img_heard);
        TextView d_name = helper.getView(R.id.tv_name);
        TextView d_location_address = helper.getView(R.id.tv_address);
        TextView d_type = helper.getView(R.id.tv_type_sharp);
        ImageView img_dest_type = helper.getView(R.id.img_dest_type);
        TextView tv_dest_name = helper.getView(R.id.tv_dest_name);
        ImageView mimg_location_logo = helper.getView(R.id.img_location_logo);
        //休假类型
        TextView tv_tuneoff_type = helper.getView(R.id.tv_tuneoff_type);
        TextView tvTimer = helper.getView(R.id.tv_timer);

        //赋值
        Glide.with(mContext).asBitmap().load(item.getImg()).apply(GlideUtils.getDefaultOptions()
                .placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default)).into(imgHeard);

        VerificationUtil.setViewValue(d_name, item.getUsername());
        tvTimer.setText(item.getDate());

        ImageView img_isTiday = helper.getView(R.id.img_is_taday);

        //现在时间
        String currData = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        // getStrTime works in seconds. String.valueOf lets it take the getter's value whatever its
        // type. A value that is not a number comes back as null instead of throwing.
        String startDate = getStrTime(String.valueOf(item.getStart_time()));//开始时间
        String actualDate = getStrTime(String.valueOf(item.getActual_end_time()));//实际结束时间
        String estimateDate = getStrTime(String.valueOf(item.getPlan_end_time()));//预案结束时间判断时间
        Log.e("mx", "start_time:" + startDate + "   actual_end_time:" + actualDate);

        // All four flags use the same pattern as getStrTime's output, so the formatted strings
        // compare directly; they are only consumed by the branch tests below.
        boolean startToC = DateUtils.isDateErrors(currData, startDate, "yyyy/MM/dd HH:mm");
        boolean finiToC = DateUtils.isDateErrors(currData, actualDate, "yyyy/MM/dd HH:mm");
        boolean finiToEstimate = DateUtils.isDateErrors(actualDate, startDate, "yyyy/MM/dd HH:mm");
        boolean estimateToFini = DateUtils.isDateErrors(actualDate, estimateDate, "yyyy/MM/dd HH:mm");
        boolean estimateToC;
        // An actual end time counts as unset when formatting failed or gave empty text, when it
        // falls in 1970, or when it equals the formatted epoch. The epoch check covers time zones
        // where zero seconds formats as a 1969 date. When the actual end is unset, the planned end
        // is compared with now instead.
        if (TextUtils.isEmpty(actualDate) || actualDate.contains("1970") || actualDate.equals(getStrTime("0")))
            estimateToC = DateUtils.isDateErrors(currData, estimateDate, "yyyy/MM/dd HH:mm");
        else
            estimateToC = DateUtils.isDateErrors(currData, actualDate, "yyyy/MM/dd HH:mm");

        // Comparing the string form works whether getType returns a number or text; any type other
        // than 1 gets the leave layout.
        boolean isKaoQin = "1".equals(String.valueOf(item.getType()));

        // Attendance shows the location and destination views and hides the leave label; leave
        // does the reverse.
        if (isKaoQin) {
            d_type.setText("考勤");
            mimg_location_logo.setVisibility(View.VISIBLE);
            d_location_address.setVisibility(View.VISIBLE);
            img_dest_type.setVisibility(View.VISIBLE);
            tv_dest_name.setVisibility(View.VISIBLE);
            tv_tuneoff_type.setVisibility(View.GONE);
        } else {
            d_type.setText("休假");
            mimg_location_logo.setVisibility(View.GONE);
            d_location_address.setVisibility(View.GONE);
            img_dest_type.setVisibility(View.GONE);
            tv_dest_name.setVisibility(View.GONE);
            tv_tuneoff_type.setVisibility(View.VISIBLE);

        }
        // The badge is visible by default; only the two in-progress branches hide it, and every
        // other branch sets its image.
        img_isTiday.setVisibility(View.VISIBLE);

        // These views are cleared before branching because setImage and setText leave them
        // untouched in two cases: a work_dest_type outside 1 to 3, and type 1 with an invalid
        // debug unit name. Without the reset, recycled rows would keep old icons and text.
        img_dest_type.setImageBitmap(null);
        tv_dest_name.setText("");
        mimg_location_logo.setImageBitmap(null);
        d_location_address.setText("");
        //分好几份情况讨论
        int workDestType = item.getWork_dest_type();
        // Chooses which end time decides the state. In the first branch the in-progress test uses
        // finiToC, which compares now with the actual end. In the second it uses estimateToC,
        // which already switched between actual and planned end above. Both branches then produce
        // the same three outcomes.
        if (!estimateToFini && finiToEstimate) {
            if (startToC && !finiToC) {//进行中
                img_isTiday.setVisibility(View.GONE);
                if (isKaoQin) {
                    setImage(workDestType, true, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, d_name, d_type);
            } else if (!startToC) {//未开始
                img_isTiday.setImageResource(R.mipmap.ic_not_beginning);
                if (isKaoQin) {
                    setImage(workDestType, true, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, d_name, d_type);
            } else {//已过期
                // Expired rows pass false to setImage and setTextColor, giving gray icons and
                // text.
                img_isTiday.setImageResource(R.mipmap.ic_travel_expired);
                if (isKaoQin) {
                    setImage(workDestType, false, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, d_name, d_type);
            }
        } else {
            // Same three outcomes as the first branch, but the end of the running period comes
            // from estimateToC.
            if (startToC && !estimateToC) {//进行中
                img_isTiday.setVisibility(View.GONE);
                if (isKaoQin) {
                    setImage(workDestType, true, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, d_name, d_type);
            } else if (!startToC) {//未开始
                img_isTiday.setImageResource(R.mipmap.ic_not_beginning);
                if (isKaoQin) {
                    setImage(workDestType, true, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(true, d_name, d_type);
            } else {//已完成，可删除
                img_isTiday.setImageResource(R.mipmap.ic_travel_expired);//已过期
                if (isKaoQin) {
                    setImage(workDestType, false, mimg_location_logo, img_dest_type, item);
                    setText(workDestType, d_location_address, tv_dest_name, item);
                } else {
                    tv_tuneoff_type.setText(setTurnOffContent(String.valueOf(item.getRest_type())));
                }
                setTextColor(false, d_name, d_type);
            }
        }
    }

    /**
     * Sets the location and destination icons for work_dest_type 1, 2 or 3: colored when isNormal
     * is true, gray otherwise. Any other type sets nothing. For type 1 the destination icon is set
     * only when the debug unit name passes VerificationUtil.validator.
     */
    private void setImage(int type, boolean isNormal, ImageView img_location_logo, ImageView img_dest_type, PersonRecordBean.DataBean.PeopleInfoBean item) {
        switch (type) {
            case 1:
                //项目
                img_location_logo.setImageResource(isNormal ? R.mipmap.ic_traval_xingmu : R.mipmap.ic_project_gray);
                if (VerificationUtil.validator(item.getDebugUnitName()))
                    img_dest_type.setImageResource(isNormal ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);
                break;
            case 2:
                //攻坚队
                img_location_logo.setImageResource(isNormal ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);
                img_dest_type.setImageResource(isNormal ? R.mipmap.icon_debug_unit : R.mipmap.icon_debug_unit_gray);

                break;
            case 3:
                //其他
                img_location_logo.setImageResource(isNormal ? R.mipmap.ic_travel_item_location_logo : R.mipmap.icon_location_gray);

                img_dest_type.setImageResource(isNormal ? R.mipmap.ic_traval_order : R.mipmap.ic_order_gray);

                break;
        }
    }

    /**
     * Text counterpart of setImage, using the same three types. Type 1 shows work_dest, plus the
     * debug unit name when it is valid. Type 2 shows work_place and work_dest. Type 3 shows
     * work_place and a fixed label.
     */
    private void setText(int type, TextView locationView, TextView destView, PersonRecordBean.DataBean.PeopleInfoBean item) {
        switch (type) {
            case 1:
                //项目
                VerificationUtil.setViewValue(locationView, item.getWork_dest());
                if (VerificationUtil.validator(item.getDebugUnitName()))
                    destView.setText(item.getDebugUnitName());
                break;
            case 2:
                //攻坚队
                VerificationUtil.setViewValue(locationView, item.getWork_place());
                VerificationUtil.setViewValue(destView, item.getWork_dest());
                break;
            case 3:
                //其他
                VerificationUtil.setViewValue(locationView, item.getWork_place());
                destView.setText("其他");
                break;
        }
    }

    /**
     * isSelected true gives the active name color and the blue tag style; false gives gray colors
     * and the gray tag background.
     */
    private void setTextColor(boolean isSelected, TextView name, TextView type) {
        name.setTextColor(mContext.getResources().getColor(isSelected ? R.color.tralel_chedule_item_name : R.color.assit_gray_lite));
        type.setTextColor(mContext.getResources().getColor(isSelected ? R.color.travel_schedule_details_blue : R.color.tralel_chedule_item_cc_dray_tv));
        type.setBackgroundResource(isSelected ? R.drawable.drawable_travel_item_right_xiujia_sharp : R.drawable.drawable_travel_item_right_gray_sharp);
    }

    /**
     * Maps leave codes 1 through 13 to fixed labels by exact string match; any other value,
     * including an empty string, keeps the default label.
     */
    private String setTurnOffContent(String turnoffTypeString) {
        String turnOffContent = "其他";
        if (turnoffTypeString.equals("1"))
            turnOffContent = "调休";
        else if (turnoffTypeString.equals("2"))
            turnOffContent = "请假";
        else if (turnoffTypeString.equals("3"))
            turnOffContent = "事假";
        else if (turnoffTypeString.equals("4"))
            turnOffContent = "探亲假";
        else if (turnoffTypeString.equals("5"))
            turnOffContent = "工伤";
        else if (turnoffTypeString.equals("6"))
            turnOffContent = "丧假";
        else if (turnoffTypeString.equals("7"))
            turnOffContent = "婚假";
        else if (turnoffTypeString.equals("8"))
            turnOffContent = "产假";
        else if (turnoffTypeString.equals("9"))
            turnOffContent = "护理假";
        else if (turnoffTypeString.equals("10"))
            turnOffContent = "工间休";
        else if (turnoffTypeString.equals("11"))
            turnOffContent = "产检假";
        else if (turnoffTypeString.equals("12"))
            turnOffContent = "年假";
        else if (turnoffTypeString.equals("13"))
            turnOffContent = "正常上班";
        return turnOffContent;
    }

    /**
     * Converts a timestamp in seconds to yyyy/MM/dd HH:mm in the device's default time zone.
     * Example: 1291778220 becomes 1291778220000 milliseconds before formatting. Text that
     * Long.valueOf cannot parse, such as the string null, is caught, and the method returns null.
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;
        try {
            // Null or empty input becomes a string of zeros that parses to 0, so a missing time
            // formats as the epoch.
            cc_time = cc_time == null || cc_time.equals("") ? "0000000000" : cc_time;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // 例如：cc_time=1291778220
            long lcc_time = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }
}
