/*
 * Edits or creates a business-trip attendance record through a form of pickers. When the intent
 * carries an existing record, setTheData fills the form and may lock the planning fields, either
 * because the planned start has passed or because the record belongs to another user. Pickers and
 * the purpose sub-screen write into the TextViews and into shared fields such as
 * mprovince/mcity/mcounty, travelPurposeId and traveId. On submit, submitVerification reads every
 * TextView back, validates it and calls sendData, which uploads through HttpManager. On success
 * the screen returns a result and finishes. initData relies on the views that initView looks up.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.utils.JsonUtils;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.purchase.view.wheel.tools.AssetsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * The activity is the click listener for every form row, and onClick dispatches on the view id.
 */
public class BasicInformationBtActivity extends ToolbarActivity {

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

    private String starttimer;

    private String planendtimer;

    private RelativeLayout rela_address;

    private String actualendtimer;

    private TextView tv_address_trip;

    private String travelpurpose;

    private String content;

    private RelativeLayout re_content;

    private EditText edit_content;

    private ProgressDialog dialog;

    private String traveltype;

    /**
     * Purpose id returned by TravelPurposeActivity or read from the loaded record, and appended
     * after the other upload arguments.
     */
    private String traveId;

    /**
     * Purpose type id from the same two sources, sent in the travel purpose position of the
     * upload.
     */
    private String travelPurposeId;

    private String address;
    private OptionPicker picker;

    /**
     * Index of the last option picked; it stays -1 until a pick happens.
     */
    private int currIndex = -1;

    private DateTimePicker timePicker;

    private AddressPicker addressPicker;

    /**
     * True once setTheData has loaded an existing record, false for a new one.
     */
    private boolean isUpta = false;

    private OptionPicker optionPickerForgin;

    /**
     * Province, city and county of a domestic trip. They are set by an address pick or by
     * splitting the loaded place, and uploaded as separate arguments; they stay null when neither
     * happens.
     */
    private String mprovince;

    private String mcity;

    private String mcounty;

    /**
     * City-level picker used for in-city trips, built from a separate asset with the province
     * column hidden.
     */
    private AddressPicker optionPickerHb;

    /**
     * Sent as the record type on every upload from this screen; setTypeTitle treats type "1" as a
     * trip.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";

    /**
     * Type value that setTypeTitle maps through setTurnOffContent to a leave label.
     */
    public static final String TYPE_TUNE_OFF = "2";

    /**
     * Set when the planned start is judged to have begun. It blocks edits to the planning
     * fields.
     */
    private boolean plannedStartPassed = false;
    /**
     * Id of the record being edited; it stays empty when the form creates a new record.
     */
    private String recordId = "";
    /**
     * True when the remark field may be typed in; when it is false, a click on the remark shows a
     * toast for an existing record.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.pbasic_infomation_bt_layout;
    }

    @Override
    protected String[] getPermissionArrays() {
        // An empty array, so no permissions are listed for this screen.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initView() {

        // Looks up every row and text view that the listeners, setTheData and submitVerification
        // use later.
        rela_travel_type = findView(R.id.rela_travel_type);
        tv_rela_travel_type = findView(R.id.tv_rela_travel_type);
        rela_start_time = findView(R.id.rela_start_time);
        rela_end_time = findView(R.id.rela_end_time);
        tv_start_time = findView(R.id.tv_start_time);
        tv_end_time = findView(R.id.tv_end_time);
        tv_the_actual_end_time = findView(R.id.tv_the_actual_end_time);

        rela_the_actual_end_time = findView(R.id.rela_the_actual_end_time);
        rela_travel_purpose = findView(R.id.rela_travel_purpose);
        tv_travel_purpose = findView(R.id.tv_travel_purpose);
        frame_bottom = findView(R.id.frame_bottom);
        rela_address = findView(R.id.rela_address);
        tv_address_trip = findView(R.id.tv_address_trip);
        edit_content = findView(R.id.edit_content);

    }

    @Override
    protected void initListener() {
        // Each clickable row routes to onClick below, including the remark field, so that onClick
        // can explain why the remark is locked.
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

        //各种选择
        picker = new OptionPicker(this, getResources().getStringArray(R.array.basic_infomation_bt_travel_type));

        // If either asset fails to parse, getAddressList returns an empty list and the picker
        // opens with no entries.
        ArrayList<AddressPicker.Province> list = getAddressList(this, "city.json");
        addressPicker = new AddressPicker(this, list);
        optionPickerForgin = new OptionPicker(this, getResources().getStringArray(R.array.foreign));
        ArrayList<AddressPicker.Province> list2 = getAddressList(this, "json2.json");
        // Built from a different asset than addressPicker, so the in-city picker offers only the
        // places listed there.
        optionPickerHb = new AddressPicker(this, list2);
        // With the province hidden, the pick still reports province, city and county to
        // setAddressPick.
        optionPickerHb.setHideProvince(true);
        //提交
        dialog = new ProgressDialog(this);
        // One progress dialog is created per screen and reused for every submit; each path in the
        // subscriber dismisses it.
        dialog.setMessage("正在上传中...");

        // The remark starts unfocused; setTheData may then request focus when the remark is
        // editable.
        edit_content.clearFocus();

        // Must run after the views and pickers exist, because it writes into them and sets the
        // locking flags.
        setTheData();
    }

    private void setTheData() {
        // Uid of the record owner, when the caller supplies one; it is compared with the logged-in
        // user's uid.
        String admin_id = getIntent().getStringExtra("admin_id");
        TableVacationDetailsBean.DataBean date = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
        // A null extra means a new record: only isUpta is set and every field stays empty.
        if (date != null) {
            // An is_work value of "1" skips the ownership check, so that user may edit any record
            // until its planned start has passed.
            if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                String recordStartTime = date.getStart_time();
                String now = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                // When the planned start is already behind the current time, plannedStartPassed is set and
                // onClick refuses changes to type, times, purpose and place. Both sides use the
                // same "yyyy/MM/dd HH:mm" pattern that the pickers write.
                if (DateUtils.isDateError(now, recordStartTime, "yyyy/MM/dd HH:mm")) {
                    plannedStartPassed = true;
                    edit_content.setEnabled(true);
                }
            } else {
                //判断是不是自己本人的类型
                if (admin_id != null && !admin_id.equals(PurchaseUserUtils.getInstance().getLoginBean().getUid())) {
                    // Another user's record: every row, the submit frame and the remark are
                    // disabled, so onClick never fires for them.
                    rela_travel_type.setEnabled(false);
                    rela_start_time.setEnabled(false);
                    rela_end_time.setEnabled(false);
                    rela_the_actual_end_time.setEnabled(false);
                    frame_bottom.setEnabled(false);
                    rela_address.setEnabled(false);
                    rela_travel_purpose.setEnabled(false);
                    edit_content.setEnabled(false);
                } else {
                    String recordStartTime = date.getStart_time();
                    String now = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                    if (DateUtils.isDateError(now, recordStartTime, "yyyy/MM/dd HH:mm")) {
                        plannedStartPassed = true;
                        edit_content.setEnabled(true);
                    }
                }
            }
            // The remaining steps fill every field from the record, whether or not the rows were
            // locked above.
            isUpta = true;
            tv_rela_travel_type.setText(setTypeTitle(date));
            tv_address_trip.setText(date.getWork_place());
            // A domestic place reads "province city county " as the address picker writes it:
            // its parts are sent again, as after a pick.
            String[] place = String.valueOf(date.getWork_place()).split(" ");
            // Example: "A B C " splits into three parts, because split drops trailing empty
            // strings, so A, B and C become the province, city and county. A place of another
            // shape, or work type "3", leaves those fields untouched.
            if (!"3".equals(date.getWork_type()) && place.length == 3) {
                mprovince = place[0];
                mcity = place[1];
                mcounty = place[2];
            }
            tv_travel_purpose.setText(date.getWork_dest());
            tv_start_time.setText(date.getStart_time());
            // The is_work "1" user always gets an editable, focused remark, whatever the start
            // time.
            if (PurchaseUserUtils.getInstance().getLoginBean().getIs_work() != null&&PurchaseUserUtils.getInstance().getLoginBean().getIs_work().
                    equals("1")){
                edit_content.setFocusable(true);
                edit_content.setFocusableInTouchMode(true);
                edit_content.requestFocus();
                isEdit = true;
            }else {
                boolean isDateError;
                String now = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                // Both branches set isDateError by comparing the current time with the start time;
                // only the second also sets plannedStartPassed.
                if (!VerificationUtil.noEmpty(date)) {
                    //跟当前时间比较
                    String startTime = tv_start_time.getText().toString().trim();
                    if (!VerificationUtil.validator(startTime)) {
                        isDateError = false;
                    } else {
                        isDateError = DateUtils.isDateError(now, startTime, "yyyy/MM/dd HH:mm");
                    }
                } else {
                    //跟当前时间比较
                    isDateError = DateUtils.isDateError(now, date.getStart_time(), "yyyy/MM/dd HH:mm");
                    // In this branch plannedStartPassed is set once the planned start has passed.
                    if (isDateError){
                        plannedStartPassed = true;
                    }
                }
                // The remark stays typable only while the start time has not been judged passed;
                // otherwise it loses focusability and isEdit turns off.
                if (!isDateError) {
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
            // The actual end time and the remark are copied only when they are non-empty, so a
            // blank value keeps the view's default.
            tv_end_time.setText(date.getPlan_end_time());
            if (!TextUtils.isEmpty(date.getActual_end_time())) {
                tv_the_actual_end_time.setText(date.getActual_end_time());
            }
            if (!TextUtils.isEmpty(date.getContent())) {
                edit_content.setText(date.getContent());
            }
            // These ids are carried over unchanged so that a resubmit without a new purpose pick
            // sends the stored ones.
            recordId = date.getId();
            travelPurposeId = date.getWork_dest_type();
            traveId = date.getWork_dest_id();

        } else {
            // A new record leaves recordId empty, so the upload carries an empty id.
            isUpta = false;
        }
    }

    /**
     * Builds the label shown in the type row. For type "1" it maps work_type 1, 2 and 3 to
     * in-city, out-of-city and overseas trip labels. Type "2" is handed to setTurnOffContent, and
     * anything else gets the generic "other" label.
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean item) {
        if ("1".equals(item.getType())) {
            if (item.getWork_type().equals("1")) {
                return "市内出差";
            } else if (item.getWork_type().equals("2")) {
                return "市外出差";
            } else if (item.getWork_type().equals("3")) {
                return "海外出差";
            } else {
                return "其他";
            }
        } else if ("2".equals(item.getType())) {
            return setTurnOffContent(item.getRest_type());
        } else {
            return "其他";
        }
    }

    /**
     * Maps the leave codes "1" to "13" to their labels; null and unknown codes fall back to the
     * generic "other" label.
     */
    private String setTurnOffContent(String rest_type) {
        if (rest_type == null) {
            return "其他";
        }
        switch (rest_type) {
            case "1":
                return "调休";
            case "2":
                return "请假";
            case "3":
                return "事假";
            case "4":
                return "探亲假";
            case "5":
                return "工伤";
            case "6":
                return "丧假";
            case "7":
                return "婚假";
            case "8":
                return "产假";
            case "9":
                return "护理假";
            case "10":
                return "工间休";
            case "11":
                return "产检假";
            case "12":
                return "年假";
            case "13":
                return "正常上班";
            default:
                return "其他";
        }
    }

    @Override
    protected void actionLeft(View v) {
        // finish follows the base handling, so the back icon closes the screen without saving.
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; ids not listed below fall through with no
        // action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rela_travel_type:
                //出差类型
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差类型");
                    return;
                }
                // State 0 makes a pick write the type label and clear the address, because the
                // address picker depends on the type.
                setPickerStyle(picker, 0);
                picker.show();
                break;
            case R.id.rela_start_time:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改开始时间");
                    return;
                }
                // A fresh picker per click, preset to the current time in setPickerStyle, so the
                // previous choice is not remembered.
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker, 0);
                timePicker.show();

                break;
            case R.id.rela_end_time:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改结束时间");
                    return;
                }
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker, 1);
                timePicker.show();
                break;
            case R.id.rela_the_actual_end_time:

                // The actual end time has no plannedStartPassed check, so it can still be set or
                // cleared after the planned start.
                timePicker = new DateTimePicker(this, 3);
                timePicker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
                    @Override
                    public void onOptionPickCancel() {
                        tv_the_actual_end_time.setText("");
                        timePicker.show();
                    }
                });
                // State 2 shows a cancel button that clears the actual end time.
                setPickerStyle(timePicker, 2);

                timePicker.show();
                break;
            case R.id.rela_travel_purpose:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差目的");
                    return;
                }
                // The chosen purpose returns through onActivityResult, which checks this request
                // code.
                jump(TravelPurposeActivity.class, RequestAndResultCode.REQUEST_CODE_TO_TRAVEL_PURPOSE);
                break;
            case R.id.frame_bottom:
                //提交
                submitVerification();
                break;
            case R.id.rela_address:
                //出差地点
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改出差地点");
                    return;
                }
                // Opens a picker that depends on the chosen type; addressLogic refuses when no
                // type has been picked.
                addressLogic();
                break;
            case R.id.edit_content:
                // The record extra is read again here, just to decide whether the locked-remark
                // toast applies to an existing record.
                TableVacationDetailsBean.DataBean date = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");

                // For a new record, or while the remark is editable, the click does nothing.
                if (!isEdit) {
                    if (VerificationUtil.noEmpty(date)) {
                        ShowToast.showToast("计划时间已开始,不能修改备注");
                    }
                }
                break;
        }
    }

    private void submitVerification() {


        // All values are read back from the views, so whatever the pickers or the loaded record
        // wrote is what gets validated and sent.
        traveltype = this.tv_rela_travel_type.getText().toString().trim();

        address = tv_address_trip.getText().toString().trim();
        travelpurpose = tv_travel_purpose.getText().toString().trim();

        starttimer = tv_start_time.getText().toString().trim();
        planendtimer = tv_end_time.getText().toString().trim();
        actualendtimer = tv_the_actual_end_time.getText().toString().trim();
        content = edit_content.getText().toString().trim();

        //类型
        if (TextUtils.isEmpty(traveltype)) {
            ShowToast.showToast("出差类型不能为空");
            return;
        }
        //其他必填
        //出差地点
        if (TextUtils.isEmpty(address)) {
            ShowToast.showToast("出差地点不能为空");
            return;
        }
        //出差目的
        if (TextUtils.isEmpty(travelpurpose)) {
            ShowToast.showToast("出差目的不能为空");
            return;
        }
        //开始时间
        if (TextUtils.isEmpty(starttimer)) {
            ShowToast.showToast("开始时间不能为空");
            return;
        }
        //计划结束时间
        if (TextUtils.isEmpty(planendtimer)) {
            ShowToast.showToast("计划结束时间不能为空");
            return;
        }
        // As used here, a true result means the second time lies before the first. For example, a
        // start of 10:00 and a planned end of 09:30 on the same day is rejected.
        if (DateUtils.isDateError(starttimer, planendtimer, "yyyy/MM/dd HH:mm")) {
            ShowToast.showToast("计划结束时间不能小于开始时间");
            return;
        }
        //实际完成时间
        if (!TextUtils.isEmpty(actualendtimer)) {
            // The actual end time is optional; when present, it must not be earlier than the
            // start, checked the same way as the planned end.
            if (DateUtils.isDateError(starttimer, actualendtimer, "yyyy/MM/dd HH:mm")) {

                ShowToast.showToast("实际完成时间不能小于开始时间");
                return;

            }
        }
        //内容小于200个字

        if (!TextUtils.isEmpty(content)) {
            // The limit counts Java chars after trimming: 200 passes and 201 is rejected.
            if (content.length() > 200) {
                ShowToast.showToast("工作内容必须小于200个字");
                return;
            }
        }

        // The dialog appears only once every check has passed; the subscriber in sendData hides
        // it.
        dialog.show();
        // The work type is the label's position in the type array plus one. For example, the
        // second entry gives "2", and a label missing from the array gives indexOf -1, so "0" is
        // sent.
        sendData(recordId, TYPE_BUSINESS_TRIP, String.valueOf(java.util.Arrays.asList(getResources().getStringArray(R.array.basic_infomation_bt_travel_type)).indexOf(traveltype) + 1),
                mprovince, mcity, mcounty, "", "", address, travelPurposeId, travelpurpose, "", starttimer, planendtimer, actualendtimer, content);
    }

    /**
     * The in-city label opens the city-level picker and the out-of-city label opens the full
     * province picker; any other label opens no picker from here.
     */
    private void addressLogic() {
        if (TextUtils.isEmpty(tv_rela_travel_type.getText().toString().trim())) {
            ShowToast.showToast("请先选择出差类型");
            return;
        }

        if ("市内出差".equals(tv_rela_travel_type.getText().toString().trim())) {
            setAddressPick(optionPickerHb);

            optionPickerHb.show();

        } else if ("市外出差".equals(tv_rela_travel_type.getText().toString().trim())) {

            // Both branches style the picker anew on every open, so the pick listener always
            // writes to the shared province, city and county fields.
            setAddressPick(addressPicker);

            addressPicker.show();
        }

    }

    /**
     * Forwards its parameters to HttpManager.getRecordUpdata by position, unchanged, and appends
     * traveId. The caller's argument order must therefore match the request's order, not these
     * parameter names.
     */
    private void sendData(String record_id, String type, String rest, String rest_type, String rest_start_time, String rest_end_time, String work_type,
                          String work_place_start, String work_place, String start_time, String plan_end_time, String actual_end_time,
                          String content, String travel_purpose, String admin_id, String dt) {
        // Every outcome dismisses the dialog. Only onNext sets the result and closes the screen,
        // so after an error the form stays filled for a retry.
        Subscriber subscriber = new Subscriber<ResponseBean>() {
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
            public void onNext(ResponseBean repsentBean) {
                ShowToast.showToast("上传成功");
                dialog.dismiss();
                // The caller receives this code as the result code and can tell that a record was
                // saved.
                setResult(RequestAndResultCode.REQUEST_CODE_BASICINFORMATION);
                finish();
            }
        };
        HttpManager.getRecordUpdata(record_id, type, rest, rest_type, rest_start_time, rest_end_time, work_type, work_place_start, work_place, start_time,
                plan_end_time, actual_end_time, content, travel_purpose, admin_id, dt, traveId, subscriber);


    }

    /**
     * Styles a single-column picker. State 0 writes the travel type label; any other state writes
     * the entry at the picked index of the foreign array into the address.
     */
    private void setPickerStyle(OptionPicker picker, int state) {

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
            public void onOptionPicked(int index, String item) {
                currIndex = index;
                // The index is looked up again in the resource array, so the label shown always
                // matches the text that submitVerification searches for.
                if (state == 0) {
                    tv_rela_travel_type.setText(getResources().getStringArray(R.array.basic_infomation_bt_travel_type)[currIndex]);

                    // Clearing the address forces a new place pick after a type change, since
                    // in-city and out-of-city trips use different pickers.
                    tv_address_trip.setText("");
                } else {
                    tv_address_trip.setText(getResources().getStringArray(R.array.foreign)[currIndex]);
                }

            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {

            }
        });
    }


    /**
     * Styles a date-time picker for one of three targets: state 0 is the start, 1 is the planned
     * end and 2 is the actual end. Only state 2 shows a cancel button, labelled to clear the
     * value.
     */
    private void setPickerStyle(DateTimePicker picker, int state) {

        if (state == 2) {
            //实际结束时间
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
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1 so the wheel opens on the current month and
        // time.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour,
                                         String minute) {
                if (state == 0) {
                    // The text is built as year/month/day hour:minute, the layout that the
                    // "yyyy/MM/dd HH:mm" comparisons in this class parse.
                    tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else if (state == 1) {
                    tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else {
                    tv_the_actual_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }
            }
        });
        // Cancelling leaves the start and the planned end as they were, and empties only the
        // actual end time.
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                if (state == 0 || state == 1) {
                    //开始时间和结束时间
                } else {
                    //实际结束时间
                    tv_the_actual_end_time.setText("");
                }
            }

        });

    }

    /**
     * Styles an address picker and connects its pick to the shared province, city and county
     * fields.
     */
    private void setAddressPick(AddressPicker picker) {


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
                // The trailing space keeps the "province city county " form that setTheData splits
                // back into three parts.
                tv_address_trip.setText(province + " " + city + " " + county + " ");
            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {

            }
        });

    }

    /**
     * Handles two returns: the purpose screen, matched on both request and result code, and an
     * overseas country pick, matched on result code alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RequestAndResultCode.REQUEST_CODE_TO_TRAVEL_PURPOSE == requestCode && RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION == resultCode) {
            if (data != null) {
                String purpose = data.getStringExtra("key_item_part_check_to_travel");
                travelPurposeId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE");
                tv_travel_purpose.setText(purpose);
                traveId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_ID");
            }
        } else if (RequestAndResultCode.REQUEST_CODE_OVERSEAS_BUSINESS_TRIP == resultCode) {
            //出差国名
            if (data != null) {
                // Only the displayed address changes here; mprovince, mcity and mcounty keep their
                // earlier values.
                String overs = data.getStringExtra("KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME");
                tv_address_trip.setText(overs);

            }
        }
    }

    /**
     * Reads a JSON asset into provinces for a picker. Any failure is printed and leaves the list
     * empty rather than throwing.
     */
    public ArrayList<AddressPicker.Province> getAddressList(Context context, String fileName) {
        ArrayList<AddressPicker.Province> list = new ArrayList<>();
        try {
            list.addAll(JSON.parseArray(AssetsUtils.readText(context, fileName), AddressPicker.Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Looks up proCode in the map parsed from the testc.json asset and casts the value it finds to
     * String.
     */
    public String getGw(String proCode){

        String json=JsonUtils.getJson("testc.json",this);
         Map map=JsonUtils.parseData(json);
        return (String) map.get(proCode);

    }



}
