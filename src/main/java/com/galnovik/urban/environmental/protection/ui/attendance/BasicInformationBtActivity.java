/*
 * Lets a user fill in or change a business-trip or leave record, with its trip type, place,
 * purpose, start time, planned end, actual end and a remark, and then uploads it. setTheData fills
 * the rows from a record passed in the intent. It also sets the flags is24hour and isEdit from the
 * login role, the record owner and whether the start time has been reached, and onClick later
 * reads these flags to block changes. Pickers and two child screens write their choices back into
 * the row TextViews and into fields such as mprovince, mcity, mcounty, travelPurposeId and
 * traveId. On submit, submitVerification copies the rows into fields, validates them, shows the
 * progress dialog and starts an asynchronous POI search. onPoiSearched then reads those same
 * fields to build the request, and sendData posts it to one of two backends chosen by systemCode.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.OverseasBusinessTripActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.protection.utils.JsonUtils;
import com.galnovik.urban.environmental.protection.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.protection.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.protection.view.wheel.tools.AssetsUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The activity handles its own row clicks and also receives the results of the map POI search it
 * starts in getLatitudeAndLongitude.
 */
public class BasicInformationBtActivity extends ToolbarActivity implements PoiSearch.OnPoiSearchListener {
    private RelativeLayout rela_travel_type;
    private TextView tv_rela_travel_type;
    private RelativeLayout rela_start_time;
    private RelativeLayout rela_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_the_actual_end_time;
    private RelativeLayout rela_the_actual_end_time;
    private RelativeLayout rela_travel_purpose;
    private TextView tv_travel_purpose;
    private FrameLayout frame_bottom;
    private RelativeLayout rela_address;
    private TextView tv_address_trip;
    private EditText edit_content;
    /**
     * Travel-type picker, built once in initData from the basic_infomation_bt_travel_type array; a
     * pick is looked up again in that same array by its position.
     */
    private OptionPicker picker;
    /**
     * Three-level place picker for out-of-city trips, loaded from the city.json asset.
     */
    private AddressPicker addressPicker;
    private OptionPicker optionPickerForgin;
    /**
     * Place picker for in-city trips, loaded from json2.json with its province column hidden.
     */
    private AddressPicker optionPickerHb;
    private RelativeLayout re_content;
    /**
     * Type codes "1" and "2" match the values setTypeTitle reads as trip and leave; onPoiSearched
     * always sends the literal "1" as the type.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";
    public static final String TYPE_TUNE_OFF = "2";
    /**
     * A new instance is made on every time-row click, so each picker's listener writes only into
     * the row that opened it.
     */
    private DateTimePicker timePicker;
    /**
     * Position of the last option picked in an OptionPicker, used at once as an index into the
     * string array for that row.
     */
    private int currIndex = -1;
    /**
     * True once setTheData finds a record in the intent, false when none was passed.
     */
    private boolean isUpta = false;
    /**
     * submitVerification copies these seven values from the rows, and onPoiSearched reads them
     * later on the search callback, so they must be set before the search starts.
     */
    private String content;
    private String actualendtimer;
    private String planendtimer;
    private String starttimer;
    private String travelpurpose;
    private String address;
    private String traveltype;
    /**
     * Purpose type and id come back from TravelPurposeActivity or are read from a loaded record;
     * they are sent as work_dest_type and work_dest_id.
     */
    private String travelPurposeId;
    private String traveId;
    /**
     * Place parts filled by setAddressPick's listener or by takePlace; only in-city and
     * out-of-city uploads send them.
     */
    private String mprovince;
    private String mcity;
    private String mcounty;
    /**
     * When true, onClick refuses to open the type, place, purpose, start and end pickers. Only the
     * non-debug branch of setTheData sets it to true, when isDateError(now, start time) returns
     * true.
     */
    private boolean is24hour = false;
    /**
     * Stays empty until setTheData copies the id of a passed record; it is sent as the id of the
     * upload.
     */
    private String recordId = "";
    /**
     * Shown by submitVerification just before the search starts and dismissed by the upload
     * callbacks.
     */
    private ProgressDialog dialog;
    /**
     * onClick reads this for the remark box: when it is false and the passed record is non-empty,
     * a tap only shows a toast.
     */
    private boolean isEdit;   //是否可以修改备注

    @Override
    protected int getLayoutResId() {
        return R.layout.basic_infomation_bt_layout;
    }

    @Override
    protected void initView() {
        // All rows must be bound here, because initListener and initData use them straight away.
        rela_travel_type = (RelativeLayout) findView(R.id.rela_travel_type);
        tv_rela_travel_type = (TextView) findView(R.id.tv_rela_travel_type);
        rela_start_time = (RelativeLayout) findView(R.id.rela_start_time);
        rela_end_time = (RelativeLayout) findView(R.id.rela_end_time);
        tv_start_time = (TextView) findView(R.id.tv_start_time);
        tv_end_time = (TextView) findView(R.id.tv_end_time);
        tv_the_actual_end_time = (TextView) findView(R.id.tv_the_actual_end_time);
        rela_the_actual_end_time = (RelativeLayout) findView(R.id.rela_the_actual_end_time);
        rela_travel_purpose = (RelativeLayout) findView(R.id.rela_travel_purpose);
        tv_travel_purpose = (TextView) findView(R.id.tv_travel_purpose);
        frame_bottom = (FrameLayout) findView(R.id.frame_bottom);
        rela_address = (RelativeLayout) findView(R.id.rela_address);
        tv_address_trip = (TextView) findView(R.id.tv_address_trip);
        edit_content = (EditText) findView(R.id.edit_content);
    }

    @Override
    protected void initListener() {
        // The activity is the click handler for every row, the remark box and the submit frame;
        // onClick tells them apart by view id.
        rela_travel_type.setOnClickListener(this);
        rela_start_time.setOnClickListener(this);
        rela_end_time.setOnClickListener(this);
        rela_the_actual_end_time.setOnClickListener(this);
        rela_travel_purpose.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
        rela_address.setOnClickListener(this);
        edit_content.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        setToolTitle(getString(R.string.over_info_title));
        setLeftImgResource(R.mipmap.ic_back);
        // Pickers are built once here and reused on each click; an asset that fails to load gives
        // a picker built from an empty list, as getAddressList shows.
        picker = new OptionPicker(this, getResources().getStringArray(R.array.basic_infomation_bt_travel_type));
        addressPicker = new AddressPicker(this, getAddressList(this, "city.json"));
        optionPickerForgin = new OptionPicker(this, this.getResources().getStringArray(R.array.foreign));
        optionPickerHb = new AddressPicker(this, getAddressList(this, "json2.json"));
        optionPickerHb.setHideProvince(true);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传中...");
        edit_content.clearFocus();
        // setTheData runs last because it writes into the rows and may disable them, so the views
        // and pickers must already exist.
        setTheData();
    }


    /**
     * 设置传过来的单据内容
     */

    private void setTheData() {
        // In the debug system (systemCode 2) the record arrives as a RecordInfoBean. Its numeric
        // fields are turned into strings with String.valueOf, no role or owner checks are made,
        // and is24hour is only ever set false, so the pickers stay open. Only the remark box is
        // locked once isDateError(now, start time) returns true.
        if (systemCode == 2) {
            String adminid = getIntent().getStringExtra("admin_id");
            PersonRecordDetailBean.DataBean.RecordInfoBean bean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            if (bean != null) {
                isUpta = true;
                tv_rela_travel_type.setText(setTypeTitleInDebugSystem(bean));
                tv_address_trip.setText(bean.getWork_place());
                // takePlace rebuilds mprovince, mcity and mcounty from the shown place, so an
                // unchanged domestic place still sends its parts on upload.
                takePlace(bean.getWork_place(), bean.getWork_type());
                tv_travel_purpose.setText(bean.getWork_dest());
                tv_start_time.setText(bean.getStart_time());
                tv_end_time.setText(bean.getPlan_end_time());
                if (!TextUtils.isEmpty(bean.getActual_end_time())) {
                    tv_the_actual_end_time.setText(bean.getActual_end_time());
                }
                if (!TextUtils.isEmpty(bean.getContent())) {
                    edit_content.setText(bean.getContent());
                }
                recordId = bean.getId();
                travelPurposeId = String.valueOf(bean.getWork_dest_type());
                traveId = String.valueOf(bean.getWork_dest_id());
                // The current time is formatted with the same pattern that is passed to
                // isDateError, so both strings are compared in one layout.
                String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                boolean status = DateUtils.isDateError(newtimer, bean.getStart_time(), "yyyy/MM/dd HH:mm");
                // A false result keeps the remark editable and focuses it; a true result makes it
                // unfocusable, and onClick then shows the "plan has started" toast instead.
                if (!status) {
                    is24hour = false;
                    isEdit = true;
                    edit_content.setFocusableInTouchMode(true);
                    edit_content.setFocusable(true);
                    edit_content.requestFocus();
                } else {
                    isEdit = false;
                    edit_content.setFocusable(false);
                    edit_content.setFocusableInTouchMode(false);
                }
            } else {
                isUpta = false;
            }
        } else {
            String adminid = getIntent().getStringExtra("admin_id");
            TableVacationDetailsBean.DataBean bean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            // Outside the debug system, locking depends on the login bean and the record owner.
            // When Is_work is "1", and also when the record belongs to the user, is24hour is set
            // once isDateError(now, start time) is true. A record whose admin_id is present and
            // differs from the login uid gets every row, the remark box and the submit frame
            // disabled, and is24hour stays false. A missing admin_id is handled like the user's
            // own record.
            if (bean != null) {
                /**
                 * 考勤员可以随时改 行政只能修改自己的单据
                 */
                if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {
                    //考勤员
                    String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    boolean status = DateUtils.isDateError(newtimer, bean.getStart_time(), "yyyy/MM/dd HH:mm");
                    if (status) {
                        is24hour = true;
                        edit_content.setEnabled(true);
                    }
                } else if (adminid != null && !adminid.equals(MyApplication.getInstance().getLoginBean().getUid())) {
                    //非自己的单据，不可修改
                    rela_travel_type.setEnabled(false);
                    rela_start_time.setEnabled(false);
                    rela_end_time.setEnabled(false);
                    rela_the_actual_end_time.setEnabled(false);
                    frame_bottom.setEnabled(false);
                    rela_address.setEnabled(false);
                    rela_travel_purpose.setEnabled(false);
                    edit_content.setEnabled(false);
                } else {
                    String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    boolean status = DateUtils.isDateError(newtimer, bean.getStart_time(), "yyyy/MM/dd HH:mm");
                    if (status) {
                        is24hour = true;
                        edit_content.setEnabled(true);
                    }
                }
                isUpta = true;
                tv_rela_travel_type.setText(setTypeTitle(bean));
                tv_address_trip.setText(bean.getWork_place());
                takePlace(bean.getWork_place(), bean.getWork_type());
                tv_travel_purpose.setText(bean.getWork_dest());
                tv_start_time.setText(bean.getStart_time());
                // When Is_work is "1" the remark box is always focusable and isEdit is true,
                // whatever the start time; every other user goes through the start-time check
                // below.
                if (MyApplication.getInstance().getLoginBean().getIs_work() != null
                        && MyApplication.getInstance().getLoginBean().getIs_work().equals("1")) { //只能 后台考勤员修改 备注内容
                    edit_content.setFocusable(true);
                    edit_content.setFocusableInTouchMode(true);
                    edit_content.requestFocus();
                    isEdit = true;
                } else {
                    String newtimer = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    boolean status;
                    // bean is non-null in this block, so the fallback to the start-row text runs
                    // only when VerificationUtil.noEmpty(bean) returns false. If validator then
                    // rejects that text, status becomes false and the remark stays editable.
                    if (!VerificationUtil.noEmpty(bean)) {
                        //新建或传过来改的数据为空。
                        String stime = tv_start_time.getText().toString().trim();
                        if (!VerificationUtil.validator(stime)) {
                            status = false;
                        } else {
                            status = DateUtils.isDateError(newtimer, stime, "yyyy/MM/dd HH:mm");
                        }
                    } else {
                        //传过来改的数据不为空
                        status = DateUtils.isDateError(newtimer, bean.getStart_time(), "yyyy/MM/dd HH:mm");
                        if (status) {
                            is24hour = true;
                        }
                    }
                    if (!status) {
                        isEdit = true;
                        edit_content.setFocusableInTouchMode(true);
                        edit_content.setFocusable(true);
                        edit_content.requestFocus();
                    } else {
                        isEdit = false;
                        edit_content.setFocusable(false);
                        edit_content.setFocusableInTouchMode(false);
                    }
                }
                tv_end_time.setText(bean.getPlan_end_time());
                if (!TextUtils.isEmpty(bean.getActual_end_time())) {
                    tv_the_actual_end_time.setText(bean.getActual_end_time());
                }
                if (!TextUtils.isEmpty(bean.getContent())) {
                    edit_content.setText(bean.getContent());
                }
                // These ids are copied last, so an upload without new picks sends the record's own
                // id, purpose type and purpose id again.
                recordId = bean.getId();
                travelPurposeId = bean.getWork_dest_type();
                traveId = bean.getWork_dest_id();
            } else {
                isUpta = false;
            }
        }
    }

    /**
     * A domestic place reads "province city county " as the address picker writes it: its parts
     * are sent again, as after a pick.
     */
    private void takePlace(String workPlace, String workType) {
        // String.valueOf turns a null place into "null", which splits into one part and leaves the
        // fields as they were. For example, "P C D " splits into [P, C, D] because split drops the
        // trailing empty string, giving length 3. Work type "3" is skipped even then.
        String[] place = String.valueOf(workPlace).split(" ");
        if (!"3".equals(workType) && place.length == 3) {
            mprovince = place[0];
            mcity = place[1];
            mcounty = place[2];
        }
    }

    /**
     * Maps a record to the travel-type row text. Type "1" reads work_type "1", "2" and "3" as the
     * in-city, out-of-city and overseas trip labels; type "2" takes its leave label from
     * setTurnOffContent; anything else becomes 其他 (other). These labels are the same literals that
     * addressLogic and onPoiSearched compare against.
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean item) {
        String typeName = "";
        if ("1".equals(item.getType())) {
            typeName = item.getWork_type().equals("1") ? "市内出差" : item.getWork_type().equals("2") ? "市外出差" : item.getWork_type().equals("3") ? "海外出差" : "其他";
        } else if ("2".equals(item.getType())) {
            typeName = setTurnOffContent(item.getRest_type());
        } else {
            typeName = "其他";
        }
        return typeName;
    }

    /**
     * Same mapping for the debug-system bean. Putting the constant first in equals lets a null
     * work_type fall through to 其他, and the rest type is converted with String.valueOf before the
     * lookup.
     */
    public String setTypeTitleInDebugSystem(PersonRecordDetailBean.DataBean.RecordInfoBean item) {
        String typeName;
        if ("1".equals(item.getType())) {
            typeName = "1".equals(item.getWork_type()) ? "市内出差" : "2".equals(item.getWork_type()) ? "市外出差" : "3".equals(item.getWork_type()) ? "海外出差" : "其他";
        } else if ("2".equals(item.getType())) {
            typeName = setTurnOffContent(String.valueOf(item.getRest_type()));
        } else {
            typeName = "其他";
        }
        return typeName;
    }

    /**
     * Turns a leave code "1" to "13" into its label; for example "12" gives 年假 (annual leave).
     * Codes outside that range give 其他.
     */
    private String setTurnOffContent(String type) {
        String title;
        // Needed because a switch on a null String throws NullPointerException.
        if (type == null) {
            title = "其他";
            return title;
        }
        switch (type) {
            case "1":
                title = "调休";
                break;
            case "2":
                title = "请假";
                break;
            case "3":
                title = "事假";
                break;
            case "4":
                title = "探亲假";
                break;
            case "5":
                title = "工伤";
                break;
            case "6":
                title = "丧假";
                break;
            case "7":
                title = "婚假";
                break;
            case "8":
                title = "产假";
                break;
            case "9":
                title = "护理假";
                break;
            case "10":
                title = "工间休";
                break;
            case "11":
                title = "产检假";
                break;
            case "12":
                title = "年假";
                break;
            case "13":
                title = "正常上班";
                break;
            default:
                title = "其他";
                break;
        }
        return title;
    }

    @Override
    protected void actionLeft(View view) {
        // The back arrow closes the screen without setting a result, so the caller does not
        // receive 150 from this path.
        super.actionLeft(view);
        finish();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each edit row first checks is24hour and, when it is set, shows a toast naming the row
        // and stops. The actual-end row and the submit frame have no such check, so an actual end
        // can still be entered after the plan has started.
        switch (v.getId()) {
            case R.id.frame_bottom:
                submitVerification();
                break;
            case R.id.rela_travel_type: {
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差类型");
                    break;
                }
                // State 0 makes the shared option listener write the travel type and clear the
                // place.
                setPickerStyle(picker, 0); //picker为选择器
                picker.show();
            }
            break;
            case R.id.rela_address: {
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差地点");
                    break;
                }
                addressLogic();
                break;
            }
            case R.id.rela_travel_purpose: {
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差目的");
                    break;
                }
                // onActivityResult reads the chosen purpose only when this request code, 145,
                // comes back with result 146.
                jump(TravelPurposeActivity.class, 145);
            }
            break;
            case R.id.rela_start_time: {
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改开始时间");
                    break;
                }
                timePicker = new DateTimePicker(BasicInformationBtActivity.this, 3);
                // setPickerStyle state 0 writes the start row and state 1 writes the planned-end
                // row.
                setPickerStyle(timePicker, 0);
                timePicker.show();
            }
            break;
            case R.id.rela_end_time: {
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改结束时间");
                    break;
                }
                timePicker = new DateTimePicker(BasicInformationBtActivity.this, 3);
                setPickerStyle(timePicker, 1);
                timePicker.show();
            }
            break;
            case R.id.rela_the_actual_end_time: {
                // The actual end is optional: its picker gets a clear button, and cancelling
                // empties the row, which submitVerification treats as no actual end.
                timePicker = new DateTimePicker(BasicInformationBtActivity.this, 3);
                timePicker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
                    @Override
                    public void onOptionPickCancel() {
                        tv_the_actual_end_time.setText("");
                        timePicker.show();
                    }
                });
                setPickerStyle(timePicker, 2);
                timePicker.show();
            }
            break;
            case R.id.edit_content: {
                // Tapping the remark box only warns, because setTheData has already set whether
                // the box can take focus. A toast appears when isEdit is false and
                // VerificationUtil.noEmpty accepts the record, which is read again from the
                // intent.
                if (systemCode == 2) {
                    PersonRecordDetailBean.DataBean.RecordInfoBean bean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
                    if (!isEdit) {
                        if (VerificationUtil.noEmpty(bean)) {
                            ShowToast.showToast("计划时间已开始,不能修改备注");
                            break;
                        }
                    }
                } else {
                    TableVacationDetailsBean.DataBean bean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
                    if (!isEdit) {
                        if (VerificationUtil.noEmpty(bean)) {
                            ShowToast.showToast("计划时间已开始,不能修改备注");
                            break;
                        }
                    }
                }
            }
            break;
        }
    }

    private void submitVerification() {
        // Every row is copied into the shared fields before validation, because onPoiSearched
        // reads them later on the search callback.
        traveltype = tv_rela_travel_type.getText().toString().trim();
        address = tv_address_trip.getText().toString().trim();
        travelpurpose = tv_travel_purpose.getText().toString().trim();
        starttimer = tv_start_time.getText().toString().trim();
        planendtimer = tv_end_time.getText().toString().trim();
        actualendtimer = tv_the_actual_end_time.getText().toString().trim();
        content = edit_content.getText().toString().trim();


        // Checks run in this order and stop at the first failure with one toast: type, place,
        // purpose, start, planned end. The actual end and the remark may be empty.
        if (TextUtils.isEmpty(traveltype)) {
            ShowToast.showToast("出差类型不能为空");
        } else if (TextUtils.isEmpty(address)) {
            ShowToast.showToast("出差地点不能为空");
        } else if (TextUtils.isEmpty(travelpurpose)) {
            ShowToast.showToast("出差目的不能为空");
        } else if (TextUtils.isEmpty(starttimer)) {
            ShowToast.showToast("开始时间不能为空");
        } else if (TextUtils.isEmpty(planendtimer)) {
            ShowToast.showToast("计划结束时间不能为空");
        } else {
            // A true isDateError(start, planned end) blocks the upload with a toast saying the
            // planned end is earlier than the start. The actual end is compared the same way, but
            // only when it is filled in.
            if (DateUtils.isDateError(starttimer, planendtimer, "yyyy/MM/dd HH:mm")) {
                ShowToast.showToast("计划结束时间不能小于开始时间");
            } else if (!TextUtils.isEmpty(actualendtimer) && DateUtils.isDateError(starttimer, actualendtimer, "yyyy/MM/dd HH:mm")) {
                ShowToast.showToast("实际完成时间不能小于开始时间");
            } else {
                // length() counts UTF-16 chars, so a remark of exactly 200 passes and one of 201
                // is rejected.
                if (!TextUtils.isEmpty(content) && content.length() > 200) {
                    ShowToast.showToast("工作内容必须小于200个字");
                } else {
                    // The dialog stays up until an upload callback dismisses it; every path
                    // through onPoiSearched ends in sendData.
                    dialog.show();
                    // mcounty is set by the province/city/county pickers and, for a loaded domestic
                    // record, by setTheData. For overseas trips it is still null here.
                    getLatitudeAndLongitude(mcounty);
                }
            }
        }
    }

    private void addressLogic() {
        // Chooses the place input from the type-row text. In-city uses optionPickerHb and
        // out-of-city uses addressPicker. Any other non-empty text, including the overseas label
        // and any leave label set by setTheData, opens OverseasBusinessTripActivity with request
        // code 153.
        if (TextUtils.isEmpty(tv_rela_travel_type.getText().toString().trim())) {
            ShowToast.showToast("请先选择出差类型");
        } else if ("市内出差".equals(tv_rela_travel_type.getText().toString().trim())) {
            setAddressPick(optionPickerHb);
            optionPickerHb.show();
        } else if ("市外出差".equals(tv_rela_travel_type.getText().toString().trim())) {
            setAddressPick(addressPicker);
            addressPicker.show();
        } else {
            jump(OverseasBusinessTripActivity.class, 153);
        }
    }

    public void getLatitudeAndLongitude(String cityortown) {
        // Uses the county name as the search keyword, with empty type and city arguments.
        // searchPOIAsyn returns at once, and the result arrives in onPoiSearched through the
        // listener set just before the call.
        PoiSearch.Query query = new PoiSearch.Query(cityortown, "", "");
        // One result per page is enough, because onPoiSearched reads only the first item.
        query.setPageSize(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 上传新增数据、修改数据
     */
    private void sendData(String id, String type, String work_type, String province, String city, String county, String longitude, String latitude,
                          String work_place, String work_dest_type, String work_dest, String rest_type, String start_time, String plan_end_time, String actual_end_time, String content) {

        // systemCode 2 posts a form map through HttpUtil. Otherwise HttpManager.getRecordUpdata is
        // called with an RxJava Subscriber, and traveId is passed as the extra purpose-id
        // argument.
        if (systemCode == 2) {
            submitRecordInDebugSystem(id, type, work_type, province, city, county, longitude, latitude, work_place, work_dest_type, work_dest, rest_type, start_time, plan_end_time, actual_end_time, content);
        } else {
            // Every callback dismisses the dialog. Only onNext reports success, sets result 150
            // for the caller and closes the screen; onError leaves the form open for another try.
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {
                    dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast(BasicInformationBtActivity.this, HttpManager.checkLoadError(e));
                    dialog.dismiss();
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowToast.showToast("上传成功");
                    dialog.dismiss();
                    setResult(150);
                    finish();
                }
            };
            HttpManager.getRecordUpdata(id, type, work_type, province, city, county, longitude, latitude, work_place, work_dest_type, work_dest,
                    rest_type, start_time, plan_end_time, actual_end_time, content, traveId, subscriber);
        }
    }

    /**
     * 出差类型
     *
     * @param picker
     */
    private void setPickerStyle(final OptionPicker picker, final int state) {
        // Styles the picker and installs a listener whose state chooses the target. State 0 writes
        // the type row and clears the place, because the place input depends on the type; any
        // other state writes the matching foreign-array entry into the place row.
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                currIndex = position;
                if (state == 0) {
                    // The lookup uses the same array the picker was built from in initData, so the
                    // position and the label match.
                    tv_rela_travel_type.setText(getResources().getStringArray(R.array.basic_infomation_bt_travel_type)[currIndex]);
                    tv_address_trip.setText("");
                } else {
                    tv_address_trip.setText(getResources().getStringArray(R.array.foreign)[currIndex]);
                }

            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                if (state == 0) {
                }
            }
        });
    }

    /**
     * 开始时间  结束时间
     *
     * @param picker
     * @param state
     */
    private void setPickerStyle(final DateTimePicker picker, final int state) {

        // Only the actual-end picker (state 2) shows a cancel button, labelled 清空 (clear), and the
        // listener below empties that row. Start and planned end have no cancel button, so they
        // cannot be cleared this way.
        if (state == 2) {
            picker.setCancelVisible(true);
            picker.setCancelText("清空");
        } else {
            picker.setCancelVisible(false);

        }
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);

        // Each time it opens, the picker is preset to the current date and time from Calendar.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        picker.setSelectedItem(year, month, day, hour, minute);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (state == 0) {
                    // Text is built as year/month/day hour:minute, the layout of the yyyy/MM/dd
                    // HH:mm pattern that submitVerification and setTheData compare with.
                    tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);

                } else if (state == 1) {
                    tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else {
                    tv_the_actual_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }


            }
        });
        // Only state 2 reacts to cancel, by clearing the actual end.
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                if (state == 0) {
                } else if (state == 1) {
                } else {
                    tv_the_actual_end_time.setText("");
                }
            }
        });
    }


    //省 市 县

    private void setAddressPick(final AddressPicker picker) {
        // Shared by both place pickers. A pick stores the three parts for the upload and shows
        // them joined by spaces with a trailing space, the same layout takePlace splits when a
        // record is loaded.
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                mprovince = province;
                mcity = city;
                mcounty = county;
                tv_address_trip.setText(province + " " + city + " " + county + " ");
            }

        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purpose comes back only for request 145 with result 146. Its label fills the row, and
        // its type and id go to travelPurposeId and traveId, which the upload sends as
        // work_dest_type and work_dest_id.
        if (145 == requestCode && 146 == resultCode) {
            if (data != null) {
                String content = data.getStringExtra("key_item_part_check_to_travel");
                travelPurposeId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE");
                tv_travel_purpose.setText(content);
                traveId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_ID");
            }
        } else {
            // Any other request that returns result code 153 puts the returned country name in the
            // place row and leaves mprovince, mcity and mcounty as they were.
            if (153 == resultCode) {
                if (data != null) {
                    String countries = data.getStringExtra("KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME");
                    tv_address_trip.setText(countries);
                }
            }
        }

    }

    /**
     * Reads an asset as text and parses it with fastjson into Province objects. Any read or parse
     * exception is printed and an empty list is returned, so the picker is built from an empty
     * list.
     */
    public ArrayList<AddressPicker.Province> getAddressList(Context context, String fileName) {
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        try {
            String json = AssetsUtils.readText(context, fileName);
            data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        String typeid;
        if ("市内出差".equals(traveltype)) {
            typeid = "1";
        } else if ("市外出差".equals(traveltype)) {
            typeid = "2";
        } else {
            typeid = "3";
        }
        // Only result code 1000 reads the POI list. With at least one POI, a domestic trip sends
        // the first POI's coordinates; an empty list sends blank coordinates and empty place
        // parts.
        if (i == 1000) {
            List<PoiItem> list = poiResult.getPois();
            if (list.size() != 0) {
                double latitude = list.get(0).getLatLonPoint().getLatitude();
                double longitude = list.get(0).getLatLonPoint().getLongitude();

                // Six decimals are always written; for example 116.4 becomes "116.400000". The
                // grouping comma never appears, because coordinate values stay below 1000.
                DecimalFormat df=new DecimalFormat("#,##0.000000");
                String location_wd = df.format(list.get(0).getLatLonPoint().getLatitude());
                String location_jd = df.format(list.get(0).getLatLonPoint().getLongitude());
                // Overseas places ignore the POI and take their coordinates from getGw by place
                // name. "10.5,20.25" gives longitude "10.5" and latitude "20.25", in the order of
                // sendData's parameters, and no match sends blanks. Province, city and county are
                // sent empty for overseas trips.
                if (typeid.equals("3")) {
                    String jwd = getGw(address);
                    if (jwd != null) {
                        List<String> results = Arrays.asList(jwd.split(","));
                        sendData(recordId, "1", typeid, "", "", "", results.get(0), results.get(1), address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
                    } else {
                        sendData(recordId, "1", typeid, "", "", "", "", "", address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
                    }
                } else {
                    sendData(recordId, "1", typeid, mprovince, mcity, mcounty, location_jd, location_wd, address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
                }
            } else {
                sendData(recordId, "1", typeid, "", "", "", "", "", address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
            }
        } else {
            // Without a usable search result, the same overseas lookup runs, and domestic trips
            // still send their place parts with blank coordinates.
            if (typeid.equals("3")) {
                String jwd = getGw(address);
                if (jwd != null) {
                    List<String> results = Arrays.asList(jwd.split(","));
                    sendData(recordId, "1", typeid, "", "", "", results.get(0), results.get(1), address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
                } else {
                    sendData(recordId, "1", typeid, "", "", "", "", "", address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
                }
            } else {
                sendData(recordId, "1", typeid, mprovince, mcity, mcounty, "", "", address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
            }
        }
    }

    /**
     * Left empty because searchPOIAsyn delivers its result to onPoiSearched, not here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public String getGw(String address) {
        // Looks the place name up in the testc.json asset, which JsonUtils parses into a map whose
        // values are used as "longitude,latitude" text; onPoiSearched treats a null result as no
        // coordinates.
        String string = JsonUtils.getJson("testc.json", this);
        Map<String, String> map = JsonUtils.parseData(string);
        String jd = map.get(address);
        return jd;
    }


    /**
     * 调试系统——上传新增数据、修改数据
     */
    private void submitRecordInDebugSystem(String id, String type, String work_type, String province, String city, String county, String longitude, String latitude,
                                           String work_place, String work_dest_type, String work_dest, String rest_type, String start_time, String plan_end_time, String actual_end_time, String content) {
        Log.e("mx", work_dest);
        // Builds the form for the addOrModifyRecord call. uid comes from the debugSystemUId
        // preference, work_dest_id comes from the traveId field instead of a parameter, and every
        // other key comes from the arguments, blank strings included.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("id", id);
        hashMap.put("type", type);
        hashMap.put("work_type", work_type);
        hashMap.put("province", province);
        hashMap.put("city", city);
        hashMap.put("county", county);
        hashMap.put("longitude", longitude);
        hashMap.put("latitude", latitude);
        hashMap.put("work_place", work_place);
        hashMap.put("work_dest_type", work_dest_type);
        hashMap.put("work_dest", work_dest);
        hashMap.put("work_dest_id", traveId);
        hashMap.put("rest_type", rest_type);
        hashMap.put("start_time", start_time);
        hashMap.put("plan_end_time", plan_end_time);
        hashMap.put("actual_end_time", actual_end_time);
        hashMap.put("content", content);
        // On success the server message is shown, result 150 is set and the screen closes; on
        // error the message is shown and the form stays open.
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "addOrModifyRecord", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                setResult(150);
                finish();
            }

            @Override
            public void onError(String err) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }
}
