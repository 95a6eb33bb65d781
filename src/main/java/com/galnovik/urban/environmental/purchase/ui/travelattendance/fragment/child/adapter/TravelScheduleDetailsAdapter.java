/*
 * Binds one schedule row per TableVacationDetailsBean.DataBean, filling title, times, place,
 * destination and note. It then sets which image (upload/view), edit and delete buttons appear.
 * Button rules combine DateUtils comparisons of the current time with the start and planned end
 * times, the logged-in user's is_work value, and whether that user's uid equals the adminids
 * string passed through setAdminid. Each button gets its own listener, which reports the row
 * position and one of TYPE_UPDATA_IMG, TYPE_EDIT or TYPE_DEL to the onChildTypeClick callback.
 * buttonStatus also writes noUpload onto each item to record which icon the image button got.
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
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class TravelScheduleDetailsAdapter extends BaseQuickAdapter<TableVacationDetailsBean.DataBean, BaseViewHolder> {

    /**
     * Compared with the logged-in user's uid in buttonStatus. While it is null, that comparison is
     * false and rows take the non-owner path.
     */
    private String adminids;

    /**
     * Record type codes: "1" selects the trip layout and titles, and "2" selects leave titles and
     * hides the image button.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";//出差
    public static final String TYPE_TUNE_OFF = "2";//调休


    /**
     * Action codes passed as the second argument of onChildTypeClick.click, telling which of the
     * three row buttons was tapped.
     */
    public static final int TYPE_UPDATA_IMG = 0;
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_DEL = 2;

    /**
     * Optional. Each button's listener checks it for null and does nothing when none is set.
     */
    private onChildTypeClick onChildTypeClick;

    public void setOnChildTypeClick(TravelScheduleDetailsAdapter.onChildTypeClick onChildTypeClick) {
        this.onChildTypeClick = onChildTypeClick;
    }

    public TravelScheduleDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        // Looked up on each bind because holders are recycled. Both branches set linGjob,
        // tvAddress and tvContent visibility so no state carries over.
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
            // If VerificationUtil.validator rejects the actual end time, the planned end time is
            // shown instead.
            if (!VerificationUtil.validator(item.getActual_end_time())) {
                VerificationUtil.setViewValue(tvEndTime, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tvEndTime, item.getActual_end_time());
            }
            // The destination type is passed to setImgLogo as a string. Null or a code outside "1"
            // to "4" gives resource id 0.
            imgLogoMd.setImageResource(setImgLogo(item.getWork_dest_type()));
            tvTitle.setText(setTypeTitle(item));
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tvContent, item.getContent());
            }
        } else {
            // Non-trip records hide the place/destination block and the address, showing only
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


        // Runs after the text fields on every bind, because button state depends on the clock and
        // on the logged-in user.
        buttonStatus(helper, item);
    }


    /**
     * Order matters: reset buttons to visible, branch on the start check and then the planned-end
     * checks, apply the ownership/staff override for edit, hide the image button for type "2",
     * then attach listeners. Later steps override earlier ones. Two identity tests recur
     * throughout: is_work equal to "1", and the user's uid equal to adminids.
     */
    private void buttonStatus(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        ImageView imgUpdateImg = helper.getView(R.id.img_update_img);
        ImageView imgEdit = helper.getView(R.id.img_edit);
        ImageView imgDel = helper.getView(R.id.img_del);


        // The branches below only hide buttons, so this reset keeps a reused holder from carrying
        // hidden buttons over from an earlier record.
        imgDel.setVisibility(View.VISIBLE);
        imgEdit.setVisibility(View.VISIBLE);
        imgUpdateImg.setVisibility(View.VISIBLE);

        // Uses the same pattern as the comparisons below. Missing start or planned end times
        // become a fixed placeholder string before being compared.
        String currentDate = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorStartTime = DateUtils.isDateError(currentDate, item.getStart_time() == null ? "0000000000" : item.getStart_time(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorEndTime = DateUtils.isDateError(currentDate, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        boolean isebigErrorTo24EndTime = DateUtils.isDateErrorTo24(currentDate, item.getPlan_end_time() != null ? item.getPlan_end_time() : "0000000000", "yyyy/MM/dd HH:mm");


        //未开始
        if (!isebigErrorStartTime) {
            // Reached when isDateError is false for the start time. A user with is_work "1" gets
            // the upload icon when the record has no images and the view icon otherwise. Delete
            // stays visible only on this path and the owner path below.
            if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                if (VerificationUtil.getSize(item.getImages()) > 0) {
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);
                }
            } else {
                // If setAdminid was never called, adminids is null, equals returns false, and the
                // else path runs.
                if (PurchaseUserUtils.getInstance().getLoginBean().getUid().equals(adminids)) {//本人
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    } else {
                        imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);
                    }
                } else {
                    // Any other user loses delete and can only view images.
                    imgDel.setVisibility(View.GONE);
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }
            }
        } else {
            //计划结束时间早于当前时间   未实际结束时间
            if (isebigErrorEndTime) {
                // Delete is hidden on every path where the start check is true.
                imgDel.setVisibility(View.GONE);

                // When isDateErrorTo24 is true for the planned end, every user gets the view icon
                // before any identity check is made.
                if (isebigErrorTo24EndTime) {
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    // Otherwise the same rule as the not-started path applies: staff or owner get
                    // upload or view by image count, and others view only.
                    if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                        if (VerificationUtil.getSize(item.getImages()) > 0) {
                            imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);
                        } else {
                            imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);
                        }
                    } else {
                        if (PurchaseUserUtils.getInstance().getLoginBean().getUid().equals(adminids)) {//本人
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
            } else {

                //计划结束时间 晚于当前时间  未实际结束时间  显示编辑和查看     已实际结束时间 显示查看按钮
                imgDel.setVisibility(View.GONE);
                // Planned end not yet passed by the check: the same staff/owner image-count rule,
                // with delete already hidden.
                if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    } else {
                        imgUpdateImg.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);
                    }
                } else {
                    if (PurchaseUserUtils.getInstance().getLoginBean().getUid().equals(adminids)) {//本人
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


        }
        // Overrides the branches for edit. A user who is neither owner nor staff loses edit. For
        // staff or owner, a validated actual end time hides edit and forces the view icon.
        // Example: is_work "0", uid "a" and adminids "b" with the start check false hides delete,
        // sets the view icon and noUpload true, and this block then hides edit.
        if (!PurchaseUserUtils.getInstance().getLoginBean().getUid().equals(adminids)) {//不是本人
            if (!"1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {//不是职员

                imgEdit.setVisibility(View.GONE);

            } else {
                if (VerificationUtil.validator(item.getActual_end_time())) {
                    imgEdit.setVisibility(View.GONE);
                    imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }
            }
        } else {
            if (VerificationUtil.validator(item.getActual_end_time())) {
                imgEdit.setVisibility(View.GONE);
                imgUpdateImg.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }
        }

        // Type "2" records never show the image button, whatever icon was set above.
        if (TYPE_TUNE_OFF.equals(item.getType())) {
            imgUpdateImg.setVisibility(View.GONE);
        }


        /*编辑*/
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on every bind. The position is read at tap time, so it
                // reflects the row's current layout place.
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_EDIT);
                }
            }
        });
        /*更新图片*/
        imgUpdateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports TYPE_UPDATA_IMG whichever icon is shown. The tapped item's noUpload flag
                // tells the two cases apart.
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_UPDATA_IMG);
                }
            }
        });
        /*删除行为*/
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports TYPE_DEL. The button is reachable only while visible, which is on the
                // not-started path for staff or owner.
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_DEL);
                }
            }
        });
    }


    /**
     * Type "1" maps work_type "1" to "3" to trip labels. Type "2" defers to setTurnOffContent.
     * Anything else returns "其他".
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean bean) {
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
            return setTurnOffContent(bean.getRest_type());
        } else {
            return "其他";
        }

    }

    /*
     * 调休类型   1.调休 2.请假  3.事假  4.探亲假  5.工伤 6.丧假  7.婚假  8.产假 9.护理假 10.工间休  11.产检假  12.年假  13.正常上班
     *  */
    private String setTurnOffContent(String rest_type) {
        // Exact string matching only, so null or any value outside "1" to "13" returns "其他".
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
            }else {
                return "其他";
            }

        }
    }

    /**
     * Callback for row-button taps. position is the layout position at tap time, and type is one
     * of the three action constants.
     */
    public interface onChildTypeClick {
        void click(int position, int type);
    }


    /**
     * Stores the uid that buttonStatus compares with the logged-in user. No refresh is triggered,
     * so rows bound before this call keep the null-adminids result until they rebind.
     */
    public void setAdminid(String adminid) {
        this.adminids = adminid;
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
