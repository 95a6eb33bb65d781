/*
 * Binds each business-trip or time-off record to a row: colour bar, title, place, start and end
 * time, content, and the state of the upload, edit and delete icons. Type "1" rows show place and
 * destination data; all other types hide them. buttonStatus compares the current time with the
 * record's start and planned end times through DateUtils and combines the results with the me flag
 * and the image count. It writes noUpload back onto each bound item, so that flag is only current
 * for items that have been bound.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

/**
 * 个人记录的adapter,差旅添加详情
 */
public class PersonRecordDetailAdapter extends BaseQuickAdapter<PersonRecordDetailBean.DataBean.RecordInfoBean, BaseViewHolder> {
    /**
     * Compared with the record's type string, so a record typed "2" or any other value takes the
     * non-trip branch in convert.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";
    public static final String TYPE_TUNE_OFF = "2";
    /**
     * Only the value 1 is tested; any other value, including the default 0, gets the restricted
     * icon set (no edit, upload icon replaced by the view-image icon).
     */
    private int me;

    /**
     * Takes effect only on rows bound afterwards, since no notifyDataSetChanged is called here.
     */
    public void setMe(int i) {
        me = i;
    }

    public PersonRecordDetailAdapter() {
        super(R.layout.travelscheduledetails_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        View viewOne = helper.getView(R.id.view_one);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_supplier = helper.getView(R.id.tv_supplier);
        TextView tv_start_time = helper.getView(R.id.tv_start_time);
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        LinearLayout lin_gjob = helper.getView(R.id.lin_gjob);
        ImageView img_logo_md = helper.getView(R.id.img_logo_md);
        TextView tv_content = helper.getView(R.id.tv_content);
        //根据type判断是出差记录还是调休记录type 1是出差 2 调休
        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {
            viewOne.setBackgroundResource(R.color.travel_schedule_details_light_blue);
            lin_gjob.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            VerificationUtil.setViewValue(tv_address, item.getWork_place());
            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());
            VerificationUtil.setViewValue(tv_supplier, item.getWork_dest());
            // If the actual end time fails VerificationUtil.validator, the planned end time is
            // shown in its place; the same rule is used for the other type below.
            if (!VerificationUtil.validator(item.getActual_end_time()))
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            else
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());

            // The destination type is turned into a string first so it can be matched against the
            // codes in setImgLogo; an unmatched code gives 0.
            img_logo_md.setImageResource(setImgLogo(String.valueOf(item.getWork_dest_type())));
            tv_title.setText(setTypeTitle(item));
            // Content is hidden when empty so a recycled row does not show an empty content block.
            if (TextUtils.isEmpty(item.getContent())) tv_content.setVisibility(View.GONE);
            else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }
        } else {
            // Non-trip rows hide both the place and the gjob block; because views are recycled,
            // each branch must set every view it uses.
            viewOne.setBackgroundResource(R.color.travel_schedule_details_blue);
            lin_gjob.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_title.setText(setTypeTitle(item));
            if (TextUtils.isEmpty(item.getContent())) tv_content.setVisibility(View.GONE);
            else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }
            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());
            if (!VerificationUtil.validator(item.getActual_end_time()))
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            else
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());
        }
        // Called for every row after the text is set, because the icon state depends on the same
        // record fields plus the current time.
        buttonStatus(helper, item);

    }

    /**
     * 判断button 状态
     */
    private void buttonStatus(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        // Decides visibility and image of the three action icons and sets the item's noUpload
        // flag, in three stages: time checks, then me and actual end time, then type.
        ImageView img_update_img = helper.getView(R.id.img_update_img);
        ImageView img_edit = helper.getView(R.id.img_edit);
        ImageView img_del = helper.getView(R.id.img_del);
        // All three icons are reset to visible first, because a recycled holder may carry hidden
        // icons from a previous record.
        img_del.setVisibility(View.VISIBLE);
        img_edit.setVisibility(View.VISIBLE);
        img_update_img.setVisibility(View.VISIBLE);
        // The current time is formatted in the same pattern that is passed to DateUtils with the
        // record times, so both strings are parsed alike.
        String currentTime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        boolean overOneDay;
        // A null time is replaced by the fixed string "0000000000" so DateUtils always receives a
        // non-null value.
        if (item.getStart_time() == null)
            overOneDay = DateUtils.isDateError(currentTime, "0000000000", "yyyy/MM/dd HH:mm");
        else
            overOneDay = DateUtils.isDateError(currentTime, item.getStart_time(), "yyyy/MM/dd HH:mm");
        boolean overNextDay;
        if (item.getPlan_end_time() == null)
            overNextDay = DateUtils.isDateError(currentTime, "0000000000", "yyyy/MM/dd HH:mm");
        else
            overNextDay = DateUtils.isDateError(currentTime, item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        boolean IsLessTwentyFourHour;
        if (item.getPlan_end_time() == null)
            IsLessTwentyFourHour = DateUtils.isDateErrorTo24(currentTime, "0000000000", "yyyy/MM/dd HH:mm");
        else
            IsLessTwentyFourHour = DateUtils.isDateErrorTo24(currentTime, item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        // Branches on the three DateUtils results. For example, with me 1, overOneDay true,
        // overNextDay false and no images: delete is hidden, the upload icon is shown and noUpload
        // is false.
        if (!overOneDay) {
            // When me is not 1, delete and edit are hidden and the icon switches to view-only,
            // whatever images there are.
            if(me!=1){
                img_del.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
                img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }else {
                // With me 1, existing images switch the icon to view-only; with none, uploading
                // stays open.
                if(VerificationUtil.getSize(item.getImages())>0){//有图片了
                img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
                }else{
                img_update_img.setImageResource(R.mipmap.ic_updatapic_big);
                item.setNoUpload(false);
                }
            }
        } else {
            if (overNextDay) {
                img_del.setVisibility(View.GONE);
                // IsLessTwentyFourHour true forces view-only here whatever me or the image count
                // is.
                if (IsLessTwentyFourHour) {
                    img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    if(me==1){
                        if(VerificationUtil.getSize(item.getImages())>0){//有图片了
                            img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);
                        }else{
                            img_update_img.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);
                        }
                    }else{
                    img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                    }
                }
            } else {
                img_del.setVisibility(View.GONE);
                if(me==1){
                    if(VerificationUtil.getSize(item.getImages())>0){//有图片了
                        img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    }else{
                        img_update_img.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);
                    }
                }else{
                img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
                }
            }
        }
        // These checks run after the time branches and can override them. In the example above, a
        // valid actual end time then hides edit and flips noUpload to true.
        if(me==1){
            if(VerificationUtil.validator(item.getActual_end_time())){//有结束时间
                img_edit.setVisibility(View.GONE);
                img_update_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }
        }else{
            // Edit is hidden for every row when me is not 1.
            img_edit.setVisibility(View.GONE);
        }
        // Time-off rows never show the upload icon, though noUpload is still set by the steps
        // above.
        if (TYPE_TUNE_OFF.equals(item.getType())) {
            img_update_img.setVisibility(View.GONE);
        }
        // Registering the child ids on every bind lets the adapter's child-click listener receive
        // taps on all three icons.
        helper.addOnClickListener(R.id.img_update_img);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_del);
    }

    //设置出差标题
    public String setTypeTitle(PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        // A trip's title comes from its work type codes "1" to "3", a time-off title from its rest
        // type; every other value falls back to "其他".
        if (TYPE_BUSINESS_TRIP.equals(item.getType()))//1代表是出差
        {
            if ("1".equals(item.getWork_type()))
                return "市内出差";
            else if ("2".equals(item.getWork_type()))
                return "市外出差";
            else if ("3".equals(item.getWork_type()))
                return "海外出差";
            else
                return "其他";
        } else if (TYPE_TUNE_OFF.equals(item.getType()))//2代表是调休
        {
            // The rest type is passed through String.valueOf before matching, so the codes are
            // compared as strings.
            return setTurnOffContent(String.valueOf(item.getRest_type()));
        } else
            return "其他";
    }

    //调休类型String
    private String setTurnOffContent(String turnOff) {
        // Codes "1" to "13" map to fixed labels; anything else, including null, gives "其他".
        if (turnOff == null)
            return "其他";
        if (turnOff.equals("1"))
            return "调休";
        else if (turnOff.equals("2"))
            return "请假";
        else if (turnOff.equals("3"))
            return "事假";
        else if (turnOff.equals("4"))
            return "探亲假";
        else if (turnOff.equals("5"))
            return "工伤";
        else if (turnOff.equals("6"))
            return "丧假";
        else if (turnOff.equals("7"))
            return "婚假";
        else if (turnOff.equals("8"))
            return "产假";
        else if (turnOff.equals("9"))
            return "护理假";
        else if (turnOff.equals("10"))
            return "工间休";
        else if (turnOff.equals("11"))
            return "产检假";
        else if (turnOff.equals("12"))
            return "年假";
        else if (turnOff.equals("13"))
            return "正常上班";
        else
            return "其他";
    }

    //根据type设置image
    private int setImgLogo(String type) {
        // Returns 0 for null or an unknown destination type code, and that 0 goes straight to
        // setImageResource.
        if (type == null) return 0;
        if (type.equals("1"))//项目
            return R.mipmap.ic_traval_xingmu;
        else if (type.equals("2"))//技术交流
            return R.mipmap.ic_traval_purpose_v;
        else if (type.equals("3"))//普通
            return R.mipmap.ic_traval_putong;
        else if (type.equals("4"))//经营计划内工程
            return R.mipmap.ic_traval_order;
        else
            return 0;
    }

}
