/*
 * Binds the detail entries of a schedule (TableVacationDetailsBean.DataBean) to list rows, filling
 * trip fields or leave fields by the item's type and taking the title from setTypeTitle.
 * buttonStatus then decides, per row, which of the upload, edit and delete buttons show, which
 * upload icon appears, and the item's noUpload flag. It weighs the current time against the start
 * and planned end times, whether the logged-in user is an admin (is_work "1") or the reviewer
 * given through setAdminid, and whether images or an actual end time already exist. Button taps go
 * to the onChildTypeClick listener with the row position and one of the TYPE_ action codes.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

/**
 * 出差日程详情 的 adapter
 */
public class TravelScheduleDetailsAdapter extends BaseQuickAdapter<TableVacationDetailsBean.DataBean, BaseViewHolder> {
    /**
     * The String constants match the item type codes ("1" trip, "2" leave). The int constants are
     * the action codes passed to onChildTypeClick.click.
     */
    public static final String TYPE_BUSINESS_TRIP = "1"; //出差
    public static final int TYPE_EDIT = 1; //点击修改
    public static final int TYPE_DEL = 2; //点击删除
    public static final int TYPE_UPDATA_IMG = 0; //点击上传图片
    public static final String TYPE_TUNE_OFF = "2"; //休假
    /**
     * Each click handler checks this for null, so taps do nothing until setOnChildTypeClick has
     * been called.
     */
    private onChildTypeClick onChildTypeClick;
    /**
     * Compared with the logged-in user's uid on every bind. While it is null the comparison is
     * false, so only admins get reviewer rights.
     */
    private String adminids; //当前审核人

    public void setOnChildTypeClick(TravelScheduleDetailsAdapter.onChildTypeClick onChildTypeClick) {
        this.onChildTypeClick = onChildTypeClick;
    }

    public TravelScheduleDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        View view_one = helper.getView(R.id.view_one);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_address = helper.getView(R.id.tv_address); //地址
        TextView tv_supplier = helper.getView(R.id.tv_supplier); //客户
        TextView tv_start_time = helper.getView(R.id.tv_start_time);  //时间
        TextView tv_end_time = helper.getView(R.id.tv_end_time);  //时间
        LinearLayout lin_gjob = helper.getView(R.id.lin_gjob);

        ImageView img_logo_md = helper.getView(R.id.img_logo_md); //头部 logo
        TextView tv_content = helper.getView(R.id.tv_content);

        // Trip rows show the work place, destination and lin_gjob; any other type falls to the
        // else branch and hides them. In both branches the end time shows the actual end when
        // VerificationUtil.validator accepts it, and the planned end otherwise.
        if ("1".equals(item.getType())) {
            view_one.setBackgroundResource(R.color.travel_schedule_details_light_blue);
            lin_gjob.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);

            VerificationUtil.setViewValue(tv_address, item.getWork_place());
            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());
            VerificationUtil.setViewValue(tv_supplier, item.getWork_dest());

            if (!VerificationUtil.validator(item.getActual_end_time())) {
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());
            }

            img_logo_md.setImageResource(setImgLogo(item.getWork_dest_type()));
            tv_title.setText(setTypeTitle(item));

            //备注是否隐藏
            if (TextUtils.isEmpty(item.getContent())) {
                // Content is hidden when null or empty. The visible case sets visibility again
                // because the row may be reused from one where it was hidden.
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }

        } else {
            // Non-trip rows use the darker blue header and hide lin_gjob and the address.
            view_one.setBackgroundResource(R.color.travel_schedule_details_blue);
            lin_gjob.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_title.setText(setTypeTitle(item));

            //备注是否隐藏
            if (TextUtils.isEmpty(item.getContent())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tv_content, item.getContent());
            }

            VerificationUtil.setViewValue(tv_start_time, item.getStart_time());
            if (!VerificationUtil.validator(item.getActual_end_time())) {
                VerificationUtil.setViewValue(tv_end_time, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tv_end_time, item.getActual_end_time());
            }
        }
        //按钮状态
        buttonStatus(helper, item);
    }


    /**
     * 上传图片、编辑、删除按钮的状态
     */
    private void buttonStatus(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        // All three buttons are made visible first, so each bind starts from the same state on a
        // reused row. The branches below only hide or restyle them.
        ImageView img_updata_img = helper.getView(R.id.img_updata_img);  // 上传图片
        ImageView img_edit = helper.getView(R.id.img_edit); //编辑
        ImageView img_del = helper.getView(R.id.img_del); //删除
        img_del.setVisibility(View.VISIBLE);
        img_edit.setVisibility(View.VISIBLE);
        img_updata_img.setVisibility(View.VISIBLE);

        String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        // Null start or planned-end times are replaced by "0000000000" before being compared with
        // the current time in "yyyy/MM/dd HH:mm". status uses the start time, while status_end and
        // status_end24 use the planned end.
        boolean status = DateUtils.isDateError(newtimer, item.getStart_time() == null ? "0000000000" : item.getStart_time(), "yyyy/MM/dd HH:mm");
        //当前时间 与 结束时间比较
        boolean status_end = DateUtils.isDateError(newtimer, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        boolean status_end24 = DateUtils.isDateErrorTo24(newtimer, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");

        // When status is false, admins and the reviewer keep delete and may upload only while the
        // item has no images. Any other user loses delete and cannot upload.
        if (!status) {  //当前时间 开始时间比较 未开始
            if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {  //管理员
                if (VerificationUtil.getSize(item.getImages()) > 0) {
                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    // The upload decision is written onto the data item itself and is recomputed
                    // on every bind.
                    item.setNoUpload(true);  //不可上传
                } else {
                    img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);  //可上传
                }
            } else {
                if (MyApplication.getInstance().getLoginBean().getUid().equals(adminids)) {
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);  //不可上传
                    } else {
                        img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);  //可上传
                    }
                } else { //其他用户
                    img_del.setVisibility(View.GONE);
                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);  //不可上传
                }
            }
        } else {
            // Once status is true, delete is hidden for everyone. If status_end and status_end24
            // are both true, upload is blocked for all users; otherwise the same admin-or-reviewer
            // and no-images rule applies.
            if (status_end) {
                img_del.setVisibility(View.GONE);
                if (status_end24) {
                    img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);  //不可上传
                } else {
                    if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {  //管理员
                        if (VerificationUtil.getSize(item.getImages()) > 0) {
                            img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);  //不可上传
                        } else {
                            img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);  //可上传
                        }
                    } else {
                        if (MyApplication.getInstance().getLoginBean().getUid().equals(adminids)) {
                            if (VerificationUtil.getSize(item.getImages()) > 0) {
                                img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                                item.setNoUpload(true);  //不可上传
                            } else {
                                img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                                item.setNoUpload(false);  //可上传
                            }
                        } else { //其他用户
                            img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);  //不可上传
                        }
                    }
                }

            } else {
                img_del.setVisibility(View.GONE);
                if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {  //管理员
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);  //不可上传
                    } else {
                        img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);  //可上传
                    }
                } else {
                    if (MyApplication.getInstance().getLoginBean().getUid().equals(adminids)) {
                        if (VerificationUtil.getSize(item.getImages()) > 0) {
                            img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                            item.setNoUpload(true);  //不可上传
                        } else {
                            img_updata_img.setImageResource(R.mipmap.ic_updatapic_big);
                            item.setNoUpload(false);  //可上传
                        }
                    } else { //其他用户
                        img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);  //不可上传
                    }
                }
            }
        }

        //既不是审核人也不是管理员时不能编辑
        if (!MyApplication.getInstance().getLoginBean().getUid().equals(adminids)
                && !"1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {
            // This runs after the time-based rules and overrides them: a user who is neither the
            // reviewer nor an admin loses edit.
            img_edit.setVisibility(View.GONE);
        } else if (VerificationUtil.validator(item.getActual_end_time())) {  //已有实际结束时间
            // An existing actual end time hides edit and blocks upload even if the branches above
            // allowed it.
            img_edit.setVisibility(View.GONE);
            img_updata_img.setImageResource(R.mipmap.ic_loog_pic_big);
            item.setNoUpload(true);  //不可上传
        }
        // Leave rows never show the upload button, whatever was decided above.
        if (TYPE_TUNE_OFF.equals(item.getType())) { //休假
            img_updata_img.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, replacing the one from the row's previous item.
        // getLayoutPosition is read at tap time, so the position passed is the row's current place
        // in the layout.
        img_updata_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  //上传图片
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_UPDATA_IMG);
                }
            }
        });

        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  //编辑跳转
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_EDIT);
                }
            }
        });

        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  //删除
                if (onChildTypeClick != null) {
                    onChildTypeClick.click(helper.getLayoutPosition(), TYPE_DEL);
                }
            }
        });
    }


    /**
     * For trips, work_type "1", "2" and "3" give 市内出差, 市外出差 and 海外出差, and anything else gives 其他.
     * For leave, the title is the rest_type label, for example rest_type "8" gives 产假. Any other
     * item type gives 其他.
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean item) {
        return "1".equals(item.getType()) ?
                "1".equals(item.getWork_type()) ? "市内出差" :
                        "2".equals(item.getWork_type()) ? "市外出差" :
                                "3".equals(item.getWork_type()) ? "海外出差" : "其他"
                : "2".equals(item.getType()) ? setTurnOffContent(item.getRest_type()) : "其他";
    }

    /**
     * Same code-to-label table as the list adapter, but a null code returns 其他 before any equals
     * call.
     */
    private String setTurnOffContent(String type) {
        return type == null ? "其他" : type.equals("1") ? "调休" : type.equals("2") ? "请假" : type.equals("3") ? "事假" :
                type.equals("4") ? "探亲假" : type.equals("5") ? "工伤" : type.equals("6") ?
                        "丧假" : type.equals("7") ? "婚假" : type.equals("8") ? "产假" :
                        type.equals("9") ? "护理假" : type.equals("10") ? "工间休" : type.equals("11") ? "产检假" : type.equals("12") ? "年假" : type.equals("13") ? "正常上班" : "其他";
    }

    /**
     * 设置下审核人
     */
    public void setAdminid(String adminid) {
        // Only rows bound after this call see the new reviewer; rows already on screen keep their
        // button state until they are bound again.
        this.adminids = adminid;
    }


    /**
     * Returns 0 for a null or unrecognised destination type. Unlike the list adapter's version,
     * there are no grey variants here.
     */
    private int setImgLogo(String type) {
        int intDrawableId = 0;
        if (type == null) {
            return intDrawableId;
        }
        if (type.equals("1")) {
            intDrawableId = R.mipmap.ic_traval_xingmu;
        } else if (type.equals("2")) {
            intDrawableId = R.mipmap.ic_traval_purpose_v;
        } else if (type.equals("3")) {
            intDrawableId = R.mipmap.ic_traval_putong;
        } else if (type.equals("4")) {
            intDrawableId = R.mipmap.ic_traval_order;
        }
        return intDrawableId;
    }

    /**
     * Receives the adapter position and one of TYPE_UPDATA_IMG, TYPE_EDIT or TYPE_DEL.
     */
    public interface onChildTypeClick {   //  0是上传图片 跳转  1 是 编辑跳转  2 是删除
        void click(int position, int type);
    }
}
