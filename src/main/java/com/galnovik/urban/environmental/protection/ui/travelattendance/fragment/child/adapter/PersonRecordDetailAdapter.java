/*
 * Binds one travel-attendance record to each list row. convert fills the colour bar, title, times
 * and content, and for type "1" also the address, destination and logo. It then calls
 * buttonStatus, which decides which upload, edit and delete icons show. That choice compares the
 * current time with the record's start and planned end times, and also depends on the me field and
 * on whether the record already has images. The resulting upload state is written back onto the
 * item through setNoUpload, and setTypeTitle, setTurnOffContent and setImgLogo map code strings to
 * labels and icons.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class PersonRecordDetailAdapter extends BaseQuickAdapter<PersonRecordDetailBean.DataBean.RecordInfoBean, BaseViewHolder> {

    /**
     * Codes compared with item.getType(). "1" gets the full layout with address, destination and
     * logo, and "2" also loses its upload icon in buttonStatus. Any other type is laid out like
     * "2" in convert but keeps its upload icon.
     */
    public final static String TYPE_BUSINESS_TRIP = "1";
    public final static String TYPE_TUNE_OFF = "2";      
    public PersonRecordDetailAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Only 1 marks the viewer's own record. Any other value, including the default 0 before setMe
     * runs, sends every path in buttonStatus to hide edit and delete, draw ic_loog_pic_big and set
     * noUpload true.
     */
    private int me ;


    /**
     * Read only inside buttonStatus, so rows already bound keep their old icons until they are
     * bound again.
     */
    public void setMe(int me) {
        this.me = me;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {


        // Visibility of lin_gjob, tv_address and tv_content is set in both branches because row
        // views are reused, and a row last bound to the other type would otherwise keep its old
        // state.
        View view_one = helper.getView(R.id.view_one);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_supplier = helper.getView(R.id.tv_supplier);
        TextView tv_start_time = helper.getView(R.id.tv_start_time);
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        LinearLayout lin_gjob = helper.getView(R.id.lin_gjob);
        ImageView img_logo_md = helper.getView(R.id.img_logo_md);
        TextView tv_content = helper.getView(R.id.tv_content);

        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {

            view_one.setBackgroundResource(R.color.travel_schedule_details_light_blue);

            lin_gjob.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);

            VerificationUtil.setViewValue(tv_address, item.getWork_place());
            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());
            VerificationUtil.setViewValue(tv_supplier, item.getWork_dest());

            // The end time shown is the actual end time when VerificationUtil.validator accepts
            // it, otherwise the planned one; the other branch repeats this rule.
            if (!VerificationUtil.validator(item.getActual_end_time()) ){
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            }else {
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());
            }

            // The destination type is turned into a string so setImgLogo can match "1" to "4"; any
            // other value yields resource id 0.
            img_logo_md.setImageResource(setImgLogo(String.valueOf(item.getWork_dest_type())));

            tv_title.setText(setTypeTitle(item));

            if (TextUtils.isEmpty(item.getContent())) {
                tv_content.setVisibility(View.GONE);
            }else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }
        }else {
            view_one.setBackgroundResource(R.color.travel_schedule_details_blue);

            lin_gjob.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);

            tv_title.setText(setTypeTitle(item));

            if (TextUtils.isEmpty(item.getContent())) {
                tv_content.setVisibility(View.GONE);
            }else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }

            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());

            if (!VerificationUtil.validator(item.getActual_end_time()) ){
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            }else {
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());
            }

        }

        buttonStatus(helper, item);


    }

    /**
     * Icons are first made visible and then only hidden or swapped, so a reused row never keeps
     * icons hidden by an earlier bind. When status is false, me and the images decide the icons;
     * when it is true, delete is always hidden, and status_end and status_end24 choose the upload
     * icon. The closing checks can override all of that. Whenever ic_updatapic_big is drawn here
     * the item gets noUpload false, and every other path sets true.
     */
    private void buttonStatus(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {

        ImageView img_updata_img = helper.getView(R.id.img_updata_img);
        ImageView img_edit = helper.getView(R.id.img_edit);//编辑
        ImageView img_del = helper.getView(R.id.img_del);


        img_del.setVisibility(View.VISIBLE);
        img_edit.setVisibility(View.VISIBLE);
        img_updata_img.setVisibility(View.VISIBLE);


        // Formatted with the same pattern passed to the comparisons below, so both sides are read
        // as "yyyy/MM/dd HH:mm".
        String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");


        // A null start or planned end time is replaced by the fixed string shown, so the DateUtils
        // calls are never given null.
        boolean status = DateUtils.isDateError(newtimer, item.getStart_time() == null ? "0000000000" : item.getStart_time(),"yyyy/MM/dd HH:mm");        //判断date1 是否在date2 之后

        boolean status_end = DateUtils.isDateError(newtimer, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(),"yyyy/MM/dd HH:mm");        //判断date1 是否在date2 之后

        boolean status_end24 = DateUtils.isDateErrorTo24(newtimer, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(),"yyyy/MM/dd HH:mm");        //判断date1 是否在date2 之后


        if (!status) {
            //没有开始时间

            if (me != 1) {
                //如果是他人的 那么肯定没有上传操作
                img_del.setVisibility(View.GONE);
                img_edit.setVisibility(View.GONE);
                img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);

            }else {
                //如果该图片已经上传
                if (VerificationUtil.getSize(item.getImages()) > 0){
                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }else {
                    //未上传
                    img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);
                }
            }
        } else {
            //有开始时间

            if (status_end) {
                //有结束时间
                img_del.setVisibility(View.GONE);


                if (status_end24) {
                    //有结束时间 且 在24小时内

                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);

                }else {

                    // Reached only when status_end24 is false; for the own record the upload icon
                    // is offered only while item.getImages() is empty.
                    if (me == 1) {

                        //判断用户是否上传照片了
                        if (VerificationUtil.getSize(item.getImages()) > 0) {
                            //如果该图片已经上传
                            img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);
                        } else {
                            //未上传
                            img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);
                        }

                    }else {
                        img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    }

                }


            } else {
                //有开始时间  没有结束时间
                img_del.setVisibility(View.GONE);


                if (me == 1) {
                    //判断用户是否上传照片了
                    if (VerificationUtil.getSize(item.getImages()) > 0){
                        //如果该图片已经上传
                        img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    }else {
                        //未上传
                        img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);
                    }
                }else {
                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }
            }
        }



        // Runs after the timing branches and overrides them. For the own record, an accepted
        // actual end time hides edit and sets noUpload true even if the upload icon was just
        // offered. For anyone else, edit is hidden here regardless of timing.
        if (me == 1) {
            //判断是否签退了,签退后不能再编辑
            if (VerificationUtil.validator(item.getActual_end_time()) ){
                img_edit.setVisibility(View.GONE);
                img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);

            }
        }else {
            img_edit.setVisibility(View.GONE);
        }

        if(TYPE_TUNE_OFF.equals(item.getType())){
            img_updata_img.setVisibility(View.GONE);
        }

        // Registered on every bind so BaseQuickAdapter reports taps on these three views to its
        // item-child click listener.
        helper.addOnClickListener(R.id.img_updata_img);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_del);
    }


    /**
     * Example: type "1" with work_type "2" returns "市外出差". Type "2" with rest_type 12 goes through
     * setTurnOffContent to "年假". Any other type, or an unmatched work_type, returns "其他".
     */
    public String setTypeTitle(PersonRecordDetailBean.DataBean.RecordInfoBean item){

        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {
            return  "1".equals(item.getWork_type()) ? "市内出差" : "2".equals(item.getWork_type()) ? "市外出差" : "3".equals(item.getWork_type()) ? "海外出差" : "其他";
        }else if (TYPE_TUNE_OFF.equals(item.getType())) {

//        1:调休;2:请假;3:事假:4:探亲假:5:工伤；6:丧假;7:婚假;8:产假;9:护理假;10:工间休;11:产检假;12:年假;13:正常上班
           return  setTurnOffContent(String.valueOf(item.getRest_type()));
        }

        return "其他";
    }

    /**
     * A null code or any code outside "1" to "13" returns the same default label setTypeTitle
     * uses.
     */
    private String setTurnOffContent(String type){

        if (type == null) {
            return "其他";
        }

        if (type.equals("1"))
            return "调休";
        if (type.equals("2"))
            return "请假";
        if (type.equals("3"))
            return "事假";
        if (type.equals("4"))
            return "探亲假";
        if (type.equals("5"))
            return "工伤";
        if (type.equals("6"))
            return "丧假";
        if (type.equals("7"))
            return "婚假";
        if (type.equals("8"))
            return "产假";
        if (type.equals("9"))
            return "护理假";
        if (type.equals("10"))
            return "工间休";
        if (type.equals("11"))
            return "产检假";
        if (type.equals("12"))
            return "年假";
        if (type.equals("13"))
            return "正常上班";


        return "其他";
    }

    /**
     * Null or any code other than "1" to "4" leaves show at 0, which convert still passes to
     * setImageResource.
     */
    private int setImgLogo(String type) {

        int show = 0;

        if (type != null) {
            if (type.equals("1")) {
                show = R.mipmap.ic_traval_xingmu;
            } else if (type.equals("2")) {
                show = R.mipmap.ic_traval_purpose_v;
            } else if (type.equals("3")) {
                show = R.mipmap.ic_traval_putong;
            } else if (type.equals("4")) {
                show = R.mipmap.ic_traval_order;
            }
        }
        return show;
    }
}
