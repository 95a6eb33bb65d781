/*
 * Renders the entries of a travel schedule, each either a business trip (type "1") or a rest/leave
 * entry (any other type), and decides per row which of the upload-picture, edit and delete icons
 * appear. convert fills text, colour and logo by type, then buttonStatus compares the current time
 * with the entry's start and planned end times and checks whether the logged-in user's uid equals
 * the id given to setAdminid. The result is also written back to the bean through setNoUpload.
 * Icon taps reach the listener from setOnChildTypeClick as the row position plus one of the TYPE_
 * action codes.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

public class TravelScheduleDetailsAdapter extends BaseQuickAdapter<TableVacationDetailsBean.DataBean, BaseViewHolder> {

    /**
     * Action codes sent as the second argument of onChildTypeClick.click to say which icon was
     * tapped.
     */
    public static final int TYPE_EDIT = 1, TYPE_DEL = 2, TYPE_UPDATA_IMG = 0;
    /**
     * Values of the bean's type field; only TYPE_BUSINESS_TRIP selects the trip layout in convert,
     * while setTypeTitle also checks TYPE_TUNE_OFF.
     */
    public static final String TYPE_BUSINESS_TRIP = "1", TYPE_TUNE_OFF = "2";

    /**
     * Uid compared with the logged-in user's uid in buttonStatus; until setAdminid is called it is
     * null, no user matches, and every row gets the non-manager icons.
     */
    private String adminids;


    /**
     * The layout must contain every view id looked up in convert and buttonStatus.
     */
    public TravelScheduleDetailsAdapter(int mLayoutId) {
        super(mLayoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        View viewOne = helper.getView(R.id.view_one);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvSupplier = helper.getView(R.id.tv_supplier);
        TextView tvStartTime = helper.getView(R.id.tv_start_time);
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        LinearLayout linearGjob = helper.getView(R.id.lin_gjob);
        ImageView imgLogo = helper.getView(R.id.img_logo_md);
        TextView tvContent = helper.getView(R.id.tv_content);


        // Any type other than "1", null included, falls to the rest layout below, which hides the
        // address and the supplier row.
        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {
            //1是 出差2调休
            viewOne.setBackgroundResource(R.color.travel_schedule_details_light_blue);

            linearGjob.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);

            //出差地点
            VerificationUtil.setViewValue(tvAddress, item.getWork_place());
            //开始时间
            VerificationUtil.setViewValue(tvStartTime, item.getStart_time());
            //供应商
            VerificationUtil.setViewValue(tvSupplier, item.getWork_dest());

            // The shown end time is the actual end time when it passes the validator, otherwise
            // the planned end time; rest entries use the same rule.
            if (!VerificationUtil.validator(item.getActual_end_time())) {
                //如果结束时间字段为空
                VerificationUtil.setViewValue(tvEndTime, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tvEndTime, item.getActual_end_time());
            }

            //图标
            imgLogo.setImageResource(setImgLogo(item.getWork_dest_type()));

            tvTitle.setText(setTypeTitle(item));
            // Empty or null content hides the view so the row keeps no blank line.
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tvContent, item.getContent());
            }
        } else {
            // Rest entries show neither the address nor the supplier row, and no logo image is set
            // in this branch.
            viewOne.setBackgroundResource(R.color.travel_schedule_details_blue);
            //调休
            linearGjob.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);

            tvTitle.setText(setTypeTitle(item));
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                VerificationUtil.setViewValue(tvContent, item.getContent());
            }
            //开始时间
            VerificationUtil.setViewValue(tvStartTime, item.getStart_time());

            if (!VerificationUtil.validator(item.getActual_end_time())) {
                //如果结束时间字段为空
                VerificationUtil.setViewValue(tvEndTime, item.getPlan_end_time());
            } else {
                VerificationUtil.setViewValue(tvEndTime, item.getActual_end_time());
            }
        }


        // Runs for both types; it also updates the bean's noUpload flag, so that flag reflects the
        // latest bind of this row.
        buttonStatus(helper, item);
    }

    /**
     * 按钮状态
     */
    private void buttonStatus(BaseViewHolder helper, TableVacationDetailsBean.DataBean item) {
        ImageView imgUpadata = helper.getView(R.id.img_update_img);
        ImageView imgEdit = helper.getView(R.id.img_edit);
        ImageView imgDel = helper.getView(R.id.img_del);
        // All icons start visible because holders are reused and an earlier bind may have hidden
        // them; the layers below then hide icons, and later layers override earlier ones, so their
        // order matters.
        imgDel.setVisibility(View.VISIBLE);
        imgEdit.setVisibility(View.VISIBLE);
        imgUpadata.setVisibility(View.VISIBLE);
        //系统当前时间
        String sysTime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
        // A null time is replaced by a fixed digit string before comparison; isTime and isTime24
        // both test the planned end time, through two different DateUtils checks.
        boolean isStartTime = DateUtils.isDateError(sysTime, item.getStart_time() == null ? "0000000000" : item.getStart_time(), "yyyy/MM/dd HH:mm");
        boolean isTime = DateUtils.isDateError(sysTime, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");
        boolean isTime24 = DateUtils.isDateErrorTo24(sysTime, item.getPlan_end_time() == null ? "0000000000" : item.getPlan_end_time(), "yyyy/MM/dd HH:mm");

        // Only this branch keeps the delete icon visible, and only for the manager; non-managers
        // lose it here.
        if (!isStartTime) {
            //控制删除 编辑按钮
            if (UserUtils.getUserInfo().getUid().equals(adminids)) {
                //管理人的操作权限
                if (VerificationUtil.getSize(item.getImages()) > 0) {
                    //此条记录已有图片不可再操作
                    imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    imgUpadata.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);
                }

            } else {
                //普通人只能看不可操作
                imgDel.setVisibility(View.GONE);
                imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }


        } else if (isTime) {
            imgDel.setVisibility(View.GONE);

            // When the 24-hour check is true the row is view-only, even for the manager.
            if (isTime24) {
                //只可以查看不可以编辑
                imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);

            } else {
                if (UserUtils.getUserInfo().getUid().equals(adminids)) {
                    //管理人的操作权限
                    if (VerificationUtil.getSize(item.getImages()) > 0) {
                        //此条记录已有图片不可再操作
                        imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                        item.setNoUpload(true);
                    } else {
                        imgUpadata.setImageResource(R.mipmap.ic_updatapic_big);
                        item.setNoUpload(false);
                    }

                } else {
                    //普通人只能看不可操作
                    //控制更新图片
                    imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                }

            }


        } else {
            // Remaining case, start-time check true and planned-end check false: same manager rule
            // as the first branch, but delete is always hidden.
            imgDel.setVisibility(View.GONE);
            //控制删除 编辑按钮
            if (UserUtils.getUserInfo().getUid().equals(adminids)) {
                //管理人的操作权限
                if (VerificationUtil.getSize(item.getImages()) > 0) {
                    //此条记录已有图片不可再操作
                    imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                    item.setNoUpload(true);
                } else {
                    imgUpadata.setImageResource(R.mipmap.ic_updatapic_big);
                    item.setNoUpload(false);
                }

            } else {
                //普通人只能看不可操作
                //控制更新图片
                imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }
        }


        //控制删除 编辑按钮
        if (UserUtils.getUserInfo().getUid().equals(adminids)) {
            //管理人的操作权限

            if (VerificationUtil.validator(item.getActual_end_time())) {
                //实际结束时间不为空则不可操作

                //控制更新图片
                imgEdit.setVisibility(View.GONE);
                imgUpadata.setImageResource(R.mipmap.ic_loog_pic_big);
                item.setNoUpload(true);
            }

        } else {
            //普通人只能看不可操作
            imgEdit.setVisibility(View.GONE);
        }


        // Rest entries never show the upload icon whatever was decided above, while the bean's
        // noUpload flag keeps the value set earlier.
        if (TYPE_TUNE_OFF.equals(item.getType())) {
            //调休 则隐藏图片更新
            imgUpadata.setVisibility(View.GONE);
        }


        // Listeners are reset on every bind and read the holder's layout position at tap time, so
        // the reported position follows the row's current place; taps are ignored while no
        // listener is set.
        imgUpadata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildTypeClick != null) {
                    mOnChildTypeClick.click(helper.getLayoutPosition(), TYPE_UPDATA_IMG);
                }
            }
        });


        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildTypeClick != null) {
                    mOnChildTypeClick.click(helper.getLayoutPosition(), TYPE_EDIT);
                }
            }
        });

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildTypeClick != null) {
                    mOnChildTypeClick.click(helper.getLayoutPosition(), TYPE_DEL);
                }
            }
        });

    }

    /**
     * 设置头部
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean item) {

        //1是 出差2调休
        if (TYPE_BUSINESS_TRIP.equals(item.getType())) {
            //出差
            if ("1".equals(item.getWork_type())) {
                // Trip titles come from work_type: "1" within the city, "2" outside the city, "3"
                // overseas; any other value or null gives "其他".
                return "市内出差";
            } else if ("2".equals(item.getWork_type())) {
                return "市外出差";
            } else if ("3".equals(item.getWork_type())) {
                return "海外出差";
            } else {
                return "其他";
            }
        } else if (TYPE_TUNE_OFF.equals(item.getType())) {
            //调休 问题字段为 rest_type
            return setTurnOffContent(item.getRest_type());
        } else {
            // A type that is neither "1" nor "2" is titled "其他", although convert still draws it
            // with the rest layout.
            return "其他";
        }

    }

    /**
     * Maps rest_type codes "1" to "13" onto their labels by exact string match, so "01" or " 1" do
     * not match; null and any other code give "其他".
     */
    private String setTurnOffContent(String item) {
        // 字符串类型：调休 1、请假 2、事假 3、探亲假 4、工伤 5、丧假 6、婚假 7、产假8、护理假 9、工间休 10、产检假11、年假12、正常上班13.
        if (item == null) {
            return "其他";
        } else if (item.equals("1")) {
            return "调休";
        } else if (item.equals("2")) {
            return "请假";
        } else if (item.equals("3")) {
            return "事假";
        } else if (item.equals("4")) {
            return "探亲假";
        } else if (item.equals("5")) {
            return "工伤";
        } else if (item.equals("6")) {
            return "丧假";
        } else if (item.equals("7")) {
            return "婚假";
        } else if (item.equals("8")) {
            return "产假";
        } else if (item.equals("9")) {
            return "护理假";
        } else if (item.equals("10")) {
            return "工间休";
        } else if (item.equals("11")) {
            return "产检假";
        } else if (item.equals("12")) {
            return "年假";
        } else if (item.equals("13")) {
            return "正常上班";
        } else {
            return "其他";
        }


    }

    /**
     * 设置管理人id
     */
    public void setAdminid(String adminids) {
        // Takes effect only on the next bind, as this setter does not refresh the list; call it
        // before rows are bound.
        this.adminids = adminids;
    }


    /**
     * 设置图片
     *
     * @param item string
     */
    private int setImgLogo(String item) {
        // Returns 0 for null or unknown destination-type codes; convert passes the result straight
        // to setImageResource.
        if (item == null) {
            return 0;
        } else if (item.equals("1")) {
            return R.mipmap.ic_traval_xingmu;
        } else if (item.equals("2")) {
            return R.mipmap.ic_traval_purpose_v;
        } else if (item.equals("3")) {
            return R.mipmap.ic_traval_putong;
        } else if (item.equals("4")) {
            return R.mipmap.ic_traval_order;
        } else {
            return 0;
        }
    }

    /**
     * Receiver of icon taps; it may stay null, in which case taps do nothing.
     */
    private onChildTypeClick mOnChildTypeClick;

    public void setOnChildTypeClick(onChildTypeClick onChildTypeClick) {
        mOnChildTypeClick = onChildTypeClick;
    }

    /**
     * Callback for the three row icons: pos is the holder's layout position at tap time and type
     * is TYPE_UPDATA_IMG, TYPE_EDIT or TYPE_DEL.
     */
    public interface onChildTypeClick {
        /**
         * pos 位置
         * type 类型
         */
        void click(int pos, int type);

    }


}
