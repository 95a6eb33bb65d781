/*
 * Binds one attendance record per list row, either a business trip (type "1") or any other record,
 * filling title, times, place, destination and note text. After the text, convert calls
 * buttonStatus, which decides which of the row's image (upload/view), edit and delete buttons
 * appear. buttonStatus compares the current time with the record's start and planned end times
 * through DateUtils, and combines those results with the me flag and the record's image count. It
 * also writes a noUpload flag back onto each record, so the bound item carries which icon its
 * image button ended with. setMe should run before rows are bound, since buttonStatus reads me on
 * every bind.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class PersonRecordDetailAdapter extends BaseQuickAdapter<PersonRecordDetailBean.DataBean.RecordInfoBean, BaseViewHolder> {

    /**
     * Record type codes compared with item.getType(). "1" selects the trip layout and trip titles.
     * "2" selects leave titles and hides the image button. Any other value is laid out like "2"
     * but titled "其他".
     */
    public static final String TYPE_BUSINESS_TRIP = "1";//出差
    public static final String TYPE_TUNE_OFF = "2";//调休


    /**
     * Only the value 1 is tested. It keeps edit and delete available and lets the image button
     * switch to the upload icon when the record has no images. Any other value, including the
     * default 0 before setMe is called, hides edit and leaves the view icon.
     */
    private int me;

    public void setMe(int me) {
        this.me = me;
    }

    public PersonRecordDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        // Views are looked up on each bind because the holder is reused for different records.
        // Both branches below set linGjob, tvAddress and tvContent visibility explicitly, so a
        // recycled row does not keep the previous item's layout.
        View viewOne = helper.getView(R.id.view_one);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvSupplier = helper.getView(R.id.tv_supplier);
        TextView tvStartTime = helper.getView(R.id.tv_start_time);
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        LinearLayout linGjob = helper.getView(R.id.lin_gjob);
        ImageView imgLogoMd = helper.getView(R.id.img_logo_md);
        TextView tvContent = helper.getView(R.id.tv_content);

        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {
            viewOne.setBackgroundResource(R.color.travel_schedule_details_light_blue);
            linGjob.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            VerificationUtil.setViewValue(tvAddress, item.getWork_place());
            VerificationUtil.setViewValue(tvStartTime, item.getStart_time());
            VerificationUtil.setViewValue(tvSupplier, item.getWork_dest());
            // When VerificationUtil.validator rejects the actual end time, the planned end time is
            // shown in its place.
            if (!VerificationUtil.validator(item.getActual_end_time())) {
                VerificationUtil.setViewValue(tvEndTime, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tvEndTime, item.getActual_end_time());
            }
            // The destination-type code goes through String.valueOf because setImgLogo compares
            // strings. A code outside "1" to "4" yields resource id 0.
            imgLogoMd.setImageResource(setImgLogo(String.valueOf(item.getWork_dest_type())));
            tvTitle.setText(setTypeTitle(item));
            // An empty or null note hides the text view, so the row takes no space for it.
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tvContent, item.getContent());
            }
        } else {
            // Non-trip records hide the place/destination block and the address line, keeping only
            // title, note and times.
            viewOne.setBackgroundResource(R.color.travel_schedule_details_blue);
            linGjob.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvTitle.setText(setTypeTitle(item));
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tvContent, item.getContent());
            }
            VerificationUtil.setViewValue(tvStartTime, item.getStart_time());
            if (!VerificationUtil.validator(item.getActual_end_time())) {
                VerificationUtil.setViewValue(tvEndTime, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tvEndTime, item.getActual_end_time());

            }
        }


        // Button state depends on the clock and the me flag, so it is recomputed on every bind,
        // after the text fields are set.
        buttonStatus(helper, item);
    }


    /**
     * Works in fixed order: reset all buttons to visible, branch on the start-time check and then
     * the planned-end checks, apply the me and actual-end override, hide the image button for type
     * "2", and finally register the click ids. Later steps override earlier ones, so reordering
     * them changes which buttons show.
     */
    private void buttonStatus(BaseViewHolder helper, PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        ImageView imgUpdateImg = helper.getView(R.id.img_update_img);
        ImageView imgEdit = helper.getView(R.id.img_edit);
        ImageView imgDel = helper.getView(R.id.img_del);


        // The branches below only ever hide buttons. Without this reset, a reused holder would
        // keep buttons hidden by the record bound to it before.
        imgDel.setVisibility(View.VISIBLE);
        imgEdit.setVisibility(View.VISIBLE);
        imgUpdateImg.setVisibility(View.VISIBLE);

        // The current time is formatted with the same pattern that is passed to DateUtils, so both
        // sides of each comparison use one format. A missing start or planned end time is replaced
        // with a fixed placeholder string before being compared.
        String currentDate = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorStartTime = DateUtils.isDateError(currentDate, item.getStart_time() == null ? "0000000000" : item.getStart_time(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorEndTime = DateUtils.isDateError(currentDate, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorTo24EndTime = DateUtils.isDateErrorTo24(currentDate, item.getPlan_end_time() != null ? item.getPlan_end_time() : "0000000000", "yyyy/MM/dd HH:mm");


        //未开始
        if (!isebigErrorStartTime) {
            if (me != 1) {
                imgDel.setVisibility(View.GONE);
                imgEdit.setVisibility(View.GONE);
                imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            } else {
                // getSize counts the record's images. One or more gives the view icon and noUpload
                // true; zero gives the upload icon and noUpload false.
                if (VerificationUtil.getSize(item.getImages()) > 0) {
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);
                }
            }

        } else {
            //计划结束时间早于当前时间   未实际结束时间
            if (isebigErrorEndTime) {
                // On both paths where the start check is true, delete is hidden. The delete button
                // therefore stays visible only when the start check is false and me is 1.
                imgDel.setVisibility(View.GONE);


                // When isDateErrorTo24 is true for the planned end, the button is view-only
                // whatever me is. Otherwise the same image-count rule applies for me equal to 1.
                if (isebigErrorTo24EndTime) {
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    if (me == 1) {
                        if (VerificationUtil.getSize(item.getImages()) > 0) {
                            imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);
                        } else {
                            imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);
                        }
                    } else {
                        imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    }
                }
            } else {

                //计划结束时间 晚于当前时间  未实际结束时间  显示编辑和查看     已实际结束时间 显示查看按钮
                imgDel.setVisibility(View.GONE);
                // Same rule as above without the 24 check: me equal to 1 gets upload or view by
                // image count, and any other value gets view only.
                if (me == 1) {//本人
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    } else {
                        imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);

                    }
                } else {
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }
            }


        }
        // Overrides the time branches. For me equal to 1, a validated actual end time hides edit
        // and forces the view icon; for any other value, edit is hidden. Edit thus stays only when
        // me is 1 and the actual end fails validation. Example: me 1, start check true,
        // planned-end check false, no images and no actual end gives the upload icon, noUpload
        // false, edit shown and delete hidden.
        if (me == 1) {
            if (VerificationUtil.validator(item.getActual_end_time())) {
                imgEdit.setVisibility(View.GONE);
                imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }
        } else {
            imgEdit.setVisibility(View.GONE);
        }

        // Type "2" records never show the image button, whichever icon was chosen above. noUpload
        // keeps the value set above.
        if (TYPE_TUNE_OFF.equals(item.getType())) {
            imgUpdateImg.setVisibility(View.GONE);
        }


        // Registering these ids with BaseQuickAdapter routes taps on them to the
        // OnItemChildClickListener set on this adapter. Registration is repeated on every bind.
        helper.addOnClickListener(R.id.img_update_img);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.img_del);
    }


    /**
     * Type "1" maps work_type "1", "2" and "3" to in-city, out-of-city and overseas trip labels.
     * Type "2" defers to setTurnOffContent with rest_type. Anything else, including a null type,
     * returns "其他".
     */
    public String setTypeTitle(PersonRecordDetailBean.DataBean.RecordInfoBean bean) {
        if (TYPE_BUSINESS_TRIP.equals(bean.getType())) { //出差
            if ("1".equals(bean.getWork_type())) {
                return "市内出差";
            } else if ("2".equals(bean.getWork_type())) {
                return "市外出差";
            } else if ("3".equals(bean.getWork_type())) {
                return "海外出差";
            } else {
                return "其他";
            }
        } else if (TYPE_TUNE_OFF.equals(bean.getType())) {//调休
            return setTurnOffContent(String.valueOf(bean.getRest_type()));
        } else {
            return "其他";
        }

    }

    /*
     * 调休类型   1.调休 2.请假  3.事假  4.探亲假  5.工伤 6.丧假  7.婚假  8.产假 9.护理假 10.工间休  11.产检假  12.年假  13.正常上班
     *  */
    private String setTurnOffContent(String rest_type) {
        // Matching is by exact string, so a value such as "01" falls through to "其他", as does
        // null.
        if (rest_type == null) {
            return "其他";
        } else {
            if (rest_type.equals("1")) {
                return "调休";
            } else if (rest_type.equals("2")) {
                return "请假";

            } else if (rest_type.equals("3")) {
                return "事假";

            } else if (rest_type.equals("4")) {
                return "探亲假";
            } else if (rest_type.equals("5")) {
                return "工伤";
            } else if (rest_type.equals("6")) {
                return "丧假";
            } else if (rest_type.equals("7")) {
                return "婚假";
            } else if (rest_type.equals("8")) {
                return "产假";
            } else if (rest_type.equals("9")) {
                return "护理假";
            } else if (rest_type.equals("10")) {
                return "工间休";
            } else if (rest_type.equals("11")) {
                return "产检假";
            } else if (rest_type.equals("12")) {
                return "年假";
            } else if (rest_type.equals("13")) {
                return "正常上班";
            } else {
                return "其他";
            }

        }
    }

    /**
     * Maps destination-type codes "1" to "4" to four mipmap icons. Null or any other code returns
     * 0, the null resource id.
     */
    private int setImgLogo(String string) {
        if (string == null)
            return 0;
        else {
            if (string.equals("1")) {
                return R.mipmap.ic_traval_xingmu;
            } else if (string.equals("2")) {
                return R.mipmap.ic_traval_purpose_v;
            } else if (string.equals("3")) {
                return R.mipmap.ic_traval_putong;
            } else if (string.equals("4")) {
                return R.mipmap.ic_traval_order;
            } else {
                return 0;
            }
        }
    }


}
