/*
 * A form screen for creating or editing a business-trip record: travel type, place, purpose,
 * planned start and end, an optional actual end and remarks. initData builds the pickers and, when
 * the launching intent carries a record, setTheData prefills the form and locks the planned fields
 * once the planned start has passed. The pickers and the purpose and overseas screens write into
 * the TextViews and the address fields, and submitVerification later reads the values back from
 * those views. After validation, an asynchronous one-result AMap POI search on the county runs;
 * onPoiSearched derives the work type code and coordinates and hands everything to sendData, which
 * posts to addOrModifyRecord and finishes with a result on success.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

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
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.debugging.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.utils.JsonUtils;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.debugging.view.wheel.tools.AssetsUtils;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.ts.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Acts as its own click listener for every form row and as the POI search listener, so the search
 * result comes back to onPoiSearched on this same instance.
 */
public class BasicInformationBtActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, View.OnClickListener {

    private RelativeLayout rela_travel_type, rela_start_time, rela_end_time, rela_travel_purpose,rela_the_actual_end_time;
    private TextView tv_rela_travel_type, tv_start_time, tv_end_time, tv_the_actual_end_time, tv_travel_purpose;
    private TextView tv_address_trip;
    private RelativeLayout rela_address;
    /**
     * Holds the most recently built date-time picker; each tap on a time row replaces it with a
     * new one.
     */
    private DateTimePicker timePicker;
    private AddressPicker addressPicker;
    /**
     * picker chooses the travel type; optionPickerForgin is built from the foreign array, and
     * optionPickerHb is an address picker with its province column hidden, used for in-city trips.
     */
    private OptionPicker picker,optionPickerForgin;
    private AddressPicker optionPickerHb;
    private EditText  edit_content;
    /**
     * Index of the last option picked in an OptionPicker; -1 until the first pick.
     */
    private int currIndex = -1;
    private FrameLayout frame_bottom;

    /**
     * These hold the trimmed form values captured by submitVerification and read again in
     * onPoiSearched, so they must be set before the search callback runs.
     */
    private String traveltype;
    private String travelpurpose;
    private String starttimer;
    private String planendtimer;
    private String actualendtimer;
    private String content;
    private String address;

    /**
     * Codes compared with a record's type: 1 for a business trip, 2 for time off or leave.
     */
    public static final String TYPE_BUSINESS_TRIP = "1";
    public static final String TYPE_TUNE_OFF = "2";
    private boolean isUpdate = false;
    /**
     * Once true, the type, start, planned end, purpose and address rows refuse edits with a toast;
     * the actual end time row stays editable.
     */
    private boolean plannedStartPassed = false;
    private RelativeLayout re_content;
    /**
     * Province, city and county from the last address pick or the prefilled domestic address; they
     * are posted for domestic trips, and the county is the POI search keyword.
     */
    private String mprovince;
    private String mcity;
    private String mcounty;
    private ProgressDialog dialog;
    private int systemCode;
    /**
     * Purpose type and id, taken from the prefilled record or from the purpose screen's result;
     * traveId is posted as work_dest_id.
     */
    private String travelPurposeId;
    /**
     * Empty for a new record and posted as id; for a prefilled record it holds that record's id.
     */
    private String recordId = "";
    private String traveId;
    /**
     * Whether remarks may be edited; it is false both for a new record and for one whose planned
     * start has passed, but the remark toast only appears when a record was passed in.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.basic_infomation_bt_layout;
    }

    @Override
    protected void initView() {
        // Binds the rows and their value views; initListener and initData rely on these fields
        // being set first.
        rela_travel_type = findViewById(R.id.rela_travel_type);
        tv_rela_travel_type = findViewById(R.id.tv_rela_travel_type);
        rela_start_time = findViewById(R.id.rela_start_time);
        rela_end_time = findViewById(R.id.rela_end_time);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_the_actual_end_time=findViewById(R.id.tv_the_actual_end_time) ;
        rela_the_actual_end_time=findViewById(R.id.rela_the_actual_end_time);
        rela_travel_purpose = findViewById(R.id.rela_travel_purpose);
        tv_travel_purpose = findViewById(R.id.tv_travel_purpose);
        frame_bottom = findViewById(R.id.frame_bottom);
        rela_address = findViewById(R.id.rela_address);
        tv_address_trip = findViewById(R.id.tv_address_trip);
        edit_content = findViewById(R.id.edit_content);
    }

    @Override
    protected void initListener() {
        rela_travel_type.setOnClickListener(this);
        rela_start_time.setOnClickListener(this);
        rela_end_time.setOnClickListener(this);
        rela_the_actual_end_time.setOnClickListener(this);
        rela_travel_purpose.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
        rela_address.setOnClickListener(this);
        // The remark field also gets a click listener, used only to explain why an existing
        // record's remark is locked.
        edit_content.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Privacy consent is declared to the AMap SDK here, before any PoiSearch is created in
        // getLatitudeAndLongitude.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Only 2 prefills the form and sends the record, to the debug system, whose screens open
        // this one. It is not read from the last login: a purchase login left with back returns
        // to the debug screens with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;
        // The travel-type labels come from this array; addressLogic and onPoiSearched compare the
        // chosen label with fixed strings, so the array entries must match them.
        picker = new OptionPicker(this, getResources().getStringArray(R.array.basic_infomation_bt_travel_type));
        // Out-of-city trips use the full province-city-county data from city.json; the in-city
        // picker reads json2.json and hides the province column. A missing or bad asset gives an
        // empty list, not an exception.
        ArrayList<AddressPicker.Province> list = getAddressList(this,"city.json");
        addressPicker = new AddressPicker(this, list);
        optionPickerForgin = new OptionPicker(this, getResources().getStringArray(R.array.foreign));
        optionPickerHb = new AddressPicker(this, getAddressList(this,"json2.json"));
        optionPickerHb.setHideProvince(true);
        // One dialog instance serves every submit and is dismissed by the submit callbacks.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传中...");
        // Cleared so the remark field does not take focus on entry; setTheData requests focus
        // again only for an editable record.
        edit_content.clearFocus();
        setTheData();
    }


    private void setTheData() {
        if(systemCode == Constant.DEBUG_SYSTEM){//2是debugSystem
            getIntent().getStringExtra("admin_id");
            // The record arrives as a Parcelable under this key; when it is absent, the form
            // starts empty as a new record.
            PersonRecordDetailBean.DataBean.RecordInfoBean data = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            if(data != null){
                isUpdate = true;
                tv_rela_travel_type.setText(setTypeTitleInDebugSystem(data));
                tv_address_trip.setText(data.getWork_place());
                // A domestic place reads "province city county " as the address picker writes it:
                // its parts are sent again and the county is the search keyword, as after a pick.
                String[] place = String.valueOf(data.getWork_place()).split(" ");
                if(!"3".equals(data.getWork_type()) && place.length == 3){
                    mprovince = place[0];
                    mcity = place[1];
                    mcounty = place[2];
                }
                tv_travel_purpose.setText(data.getWork_dest());
                tv_start_time.setText(data.getStart_time());
                tv_end_time.setText(data.getPlan_end_time());
                if(!TextUtils.isEmpty(data.getActual_end_time())){
                    tv_the_actual_end_time.setText(data.getActual_end_time());
                }
                if(!TextUtils.isEmpty(data.getContent())){
                    edit_content.setText(data.getContent());
                }
                recordId = data.getId();
                // String.valueOf turns the purpose type and id into text whatever their declared
                // type.
                travelPurposeId = String.valueOf(data.getWork_dest_type());
                traveId = String.valueOf(data.getWork_dest_id());
                // The current time is formatted with the same pattern as the stored start time, so
                // both strings are parsed the same way by isDateError.
                String currentTime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                if(!DateUtils.isDateError(currentTime,data.getStart_time(),"yyyy/MM/dd HH:mm")) {//计划开始时间还未到,可以修改备注
                    plannedStartPassed = false;
                    isEdit = true;
                    edit_content.setFocusableInTouchMode(true);
                    edit_content.setFocusable(true);
                    edit_content.requestFocus();
                }else{
                    plannedStartPassed = true;
                    isEdit = false;
                    edit_content.setFocusable(false);
                    edit_content.setFocusableInTouchMode(false);
                }
            }else{
                isUpdate = false;
            }
        }
    }

    /**
     * Builds the display label from a vacation-table record: for type 1, the work_type codes 1, 2
     * and 3 pick the in-city, out-of-city and overseas labels; for type 2, rest_type goes through
     * setTurnOffContent; anything else, including an unknown work_type, keeps the default label.
     */
    public String setTypeTitle(TableVacationDetailsBean.DataBean data){
        String names = "其他";
        if (TYPE_BUSINESS_TRIP.equals(data.getType())){//出差
            if(data.getWork_type().equals("1")){
                names = "市内出差";
            }else if(data.getWork_type().equals("2")){
                names = "市外出差";
            }else if(data.getWork_type().equals("3")){
                names = "海外出差";
            }
        }else if(TYPE_TUNE_OFF.equals(data.getType())){//调休、请假等
            names = setTurnOffContent(data.getRest_type());
        }
        return names;
    }


    /**
     * Same mapping for a debug-system record, comparing work_type with the constants' values 1 and
     * 2 and the literal 3 from the constant side, so a null work_type falls to the default label.
     */
    public String setTypeTitleInDebugSystem(PersonRecordDetailBean.DataBean.RecordInfoBean data){
        String names = "其他";
        if (TYPE_BUSINESS_TRIP.equals(data.getType())){//出差
            if(TYPE_BUSINESS_TRIP.equals(data.getWork_type())){
                names = "市内出差";
            }else if(TYPE_TUNE_OFF.equals(data.getWork_type())){
                names = "市外出差";
            }else if("3".equals(data.getWork_type())){
                names = "海外出差";
            }
        }else if(TYPE_TUNE_OFF.equals(data.getType())){//调休、请假等
            names = setTurnOffContent(String.valueOf(data.getRest_type()));
        }
        return names;
    }

    /**
     * Maps rest_type codes 1 to 13 to their leave labels; null or any other code gives the default
     * label. For example, a rest_type of 12 arrives as the text 12 and returns the annual-leave
     * label.
     */
    private String setTurnOffContent(String names) {
        if(names == null) return "其他";
        switch (names){
            case "1":
                names = "调休";
                break;
            case "2":
                names = "请假";
                break;
            case "3":
                names = "事假";
                break;
            case "4":
                names = "探亲假";
                break;
            case "5":
                names = "工伤";
                break;
            case "6":
                names = "丧假";
                break;
            case "7":
                names = "婚假";
                break;
            case "8":
                names = "产假";
                break;
            case "9":
                names = "护理假";
                break;
            case "10":
                names = "工间休";
                break;
            case "11":
                names = "产检假";
                break;
            case "12":
                names = "年假";
                break;
            case "13":
                names = "正常上班";
                break;
            default:
                names ="其他";
                break;
        }
        return names;
    }

    @Override
    public void onClick(View v) {
        // Each row opens one picker or screen; rows tied to the plan are refused with a toast once
        // plannedStartPassed is set.
        int id = v.getId();
        if (id == R.id.rela_travel_type) {//出差类型
            if(plannedStartPassed){
                ToastUtils.show("计划开始时间已开始，不能修改出差类型");
                return;
            }
            setPickerStyle(picker,0);
            picker.show();
        } else if (id == R.id.rela_the_actual_end_time) {//实际完成时间
            // A fresh DateTimePicker is built on each tap, so listeners set on an earlier picker
            // do not carry over.
            timePicker = new DateTimePicker(this, 3);
            timePicker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
                @Override
                public void onOptionPickCancel() {
                    tv_the_actual_end_time.setText("");
                    timePicker.show();
                }
            });
            // Flag 2 sends the picked time to the actual end time and shows a clear button whose
            // cancel blanks that field.
            setPickerStyle(timePicker,2);
            timePicker.show();
        } else if (id == R.id.rela_start_time) {//开始时间
            if(plannedStartPassed){
                ToastUtils.show("计划开始时间已开始，不能修改开始时间");
                return;
            }
            timePicker = new DateTimePicker(this, 3);
            setPickerStyle(timePicker,0);
            timePicker.show();
        } else if (id == R.id.rela_end_time) {//结束时间
            if(plannedStartPassed){
                ToastUtils.show("计划开始时间已开始，不能修改结束时间");
                return;
            }
            timePicker = new DateTimePicker(this, 3);
            // Flag 1 sends the picked time to the planned end time.
            setPickerStyle(timePicker,1);
            timePicker.show();
        } else if (id == R.id.rela_travel_purpose) {//出差目的
            if(plannedStartPassed){
                ToastUtils.show("计划开始时间已开始，不能修改出差目的");
                return;
            }
            // The result comes back in onActivityResult with the purpose text, type and id.
            Intent travelintent  = new Intent(this,TravelPurposeActivity.class);
            startActivityForResult(travelintent,RequestAndResultCode.REQUEST_CODE_TO_TRAVEL_PURPOSE);
        } else if (id == R.id.frame_bottom) {//确定按钮
            // Submitting runs validation first, then the POI search, then the post.
            submitVerification();
        } else if (id == R.id.rela_address) {
            if(plannedStartPassed){
                ToastUtils.show("计划开始时间已开始，不能修改出差地点");
                return;
            }
            addressLogic();
        } else if (id == R.id.edit_content) {//备注
            // Editability of the remark was already fixed through focusability in setTheData; this
            // branch only explains the lock by toast.
            if(systemCode == Constant.DEBUG_SYSTEM){
                PersonRecordDetailBean.DataBean.RecordInfoBean data = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
                if(!isEdit && VerificationUtil.noEmpty(data)){
                    ToastUtils.show("计划时间已开始,不能修改备注");
                }
            }else{
                TableVacationDetailsBean.DataBean data = (TableVacationDetailsBean.DataBean) getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
                if(!isEdit && VerificationUtil.noEmpty(data)){
                    ToastUtils.show("计划时间已开始,不能修改备注");
                }
            }
        }
    }

    private void submitVerification() {
        // Values are read from the views, not from picker state, so whatever a picker or the
        // prefill last wrote is what gets checked and sent.
        traveltype = tv_rela_travel_type.getText().toString().trim();
        address = tv_address_trip.getText().toString().trim();
        travelpurpose = tv_travel_purpose.getText().toString().trim();
        starttimer = tv_start_time.getText().toString().trim();
        planendtimer = tv_end_time.getText().toString().trim();
        actualendtimer = tv_the_actual_end_time.getText().toString().trim();
        content = edit_content.getText().toString().trim();

        // Checks run in form order and stop at the first failure with a toast, before the dialog
        // is shown.
        if (TextUtils.isEmpty(traveltype)){
            ToastUtils.show("出差类型不能为空");
            return;
        }

        if(TextUtils.isEmpty(address)){
            ToastUtils.show("出差地点不能为空");
            return;
        }

        if(TextUtils.isEmpty(travelpurpose)){
            ToastUtils.show("出差目的不能为空");
            return;
        }

        if(TextUtils.isEmpty(starttimer)){
            ToastUtils.show("开始时间不能为空");
            return;
        }
        if(TextUtils.isEmpty(planendtimer)){
            ToastUtils.show("计划结束时间不能为空");
            return;
        }
        if(DateUtils.isDateError(starttimer,planendtimer,"yyyy/MM/dd HH:mm")){
            ToastUtils.show("计划结束时间不能小于开始时间");
            return;
        }

        // An empty actual end time is allowed and skips the comparison with the start.
        if(!TextUtils.isEmpty(actualendtimer) && DateUtils.isDateError(starttimer,actualendtimer,"yyyy/MM/dd HH:mm")){
            ToastUtils.show("实际完成时间不能小于开始时间");
            return;
        }
        // The limit applies to the trimmed text: 200 characters pass, 201 are refused.
        int MAX_CONTENT = 200;
        if(!TextUtils.isEmpty(content) && content.length() > MAX_CONTENT){
            ToastUtils.show("工作内容必须小于200个字");
            return;
        }
        // Dismissed in the callbacks of submitRecordInDebugSystem, or in sendData when nothing is posted.
        dialog.show();
        // Submission continues asynchronously in onPoiSearched. mcounty is set only by the address
        // pickers and, for a prefilled domestic address, by setTheData, so for overseas addresses
        // it keeps whatever value it had before.
        getLatitudeAndLongitude(mcounty);
    }

    private void addressLogic() {
        // The address picker depends on the type, so a type must be chosen first; picking a new
        // type also clears the address.
        if("".equals(tv_rela_travel_type.getText().toString().trim())){
            ToastUtils.show("请先选择出差类型");
            return;
        }
        // The in-city label opens the picker without a province column, the out-of-city label
        // opens the full address picker, and any other label opens the overseas screen.
        if("市内出差".equals(tv_rela_travel_type.getText().toString().trim())){
            setAddressPick(optionPickerHb);
            optionPickerHb.show();
        }else if("市外出差".equals(tv_rela_travel_type.getText().toString().trim())){
            setAddressPick(addressPicker);
            addressPicker.show();
        }else{
            Intent travelintent  = new Intent(this,OverseasBusinessTripActivity.class);
            startActivityForResult(travelintent,RequestAndResultCode.REQUEST_CODE_OVERSEAS_BUSINESS_TRIP);
        }
    }

    public void  getLatitudeAndLongitude(String keyword){
        // No category or city is given; with a page size of 1, onPoiSearched only ever sees the
        // first hit.
        PoiSearch.Query query= new PoiSearch.Query(keyword, "", "");
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The search is asynchronous, with this activity as listener; if construction throws
            // AMapException, it is only printed and no callback follows.
            poiSearch.searchPOIAsyn();
        }catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void sendData(String id,String type ,String work_type,String province,String city,String county, String longitude,String latitude,String work_place,String dest_type,String dest,String rest_type,String start_time,String plan_end_time,String actual_end_time,String content){
        // Passes all sixteen values through unchanged to the poster when systemCode is the debug
        // system.
        if(systemCode == Constant.DEBUG_SYSTEM){
            submitRecordInDebugSystem(id,type,work_type,province,city,county,longitude,latitude,work_place,dest_type,dest,rest_type,start_time,plan_end_time,actual_end_time,content);//2是debugSystem
        }else{
            dialog.dismiss();
        }
    }

    //设置PickerStude的样式
    private void setPickerStyle(OptionPicker picker2,int flag) {
        // Styles an option picker and installs its pick listener: flag 0 writes the travel-type
        // label from the array the type picker was built from and clears the address; any other
        // flag writes the chosen entry of the foreign array to the address.
        picker2.setCancelVisible(true);
        picker2.setCancelText("");
        picker2.setTitleText("");
        picker2.setLineColor(getResources().getColor(R.color.picker_line));//分割线颜色
        picker2.setTopLineColor(getResources().getColor(R.color.picker_top_line));//顶部线颜色
        picker2.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));//顶部背景色
        picker2.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));//确认按钮颜色
        picker2.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));//取消按钮颜色
        picker2.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));//选项文字颜色
        picker2.setTextSize(13);//字体大小
        picker2.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                currIndex = index;
                if(flag == 0){
                    tv_rela_travel_type.setText(getResources().getStringArray(R.array.basic_infomation_bt_travel_type)[currIndex]);
                    // Clearing the address keeps a place chosen under one travel type from being
                    // submitted with another.
                    tv_address_trip.setText("");
                }else{
                    tv_address_trip.setText(getResources().getStringArray(R.array.foreign)[currIndex]);
                }
            }
        });
        picker2.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {

            }
        });
    }


    //设置PickerStude的样式
    private void setPickerStyle(DateTimePicker picker2, int flag) {
        // Flag 0 fills the start time, 1 the planned end, and anything else (2 in the calls shown)
        // the actual end; only that last one shows a cancel button, labelled as a clear action,
        // and its cancel empties the field.
        if(flag == 2){
            picker2.setCancelVisible(true);
            picker2.setCancelText("清空");
        }else{
            picker2.setCancelVisible(false);
        }
        picker2.setTitleText("");
        picker2.setLineColor(getResources().getColor(R.color.picker_line));//分割线颜色
        picker2.setTopLineColor(getResources().getColor(R.color.picker_top_line));//顶部线颜色
        picker2.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));//顶部背景色
        picker2.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));//确认按钮颜色
        picker2.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));//取消按钮颜色
        picker2.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));//选项文字颜色
        picker2.setTextSize(13);//字体大小
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1: in March, get(MONTH) is 2 and the picker
        // receives 3. Each picker opens on the current minute.
        picker2.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker2.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (flag == 0){
                    // The text is built as year/month/day hour:minute to follow the yyyy/MM/dd
                    // HH:mm pattern used when times are compared.
                    tv_start_time.setText(year + "/" + month+"/"+day+" "+hour+":"+minute);
                }else if(flag == 1){
                    tv_end_time.setText(year + "/" + month+"/"+day+" "+hour+":"+minute);
                }else{
                    tv_the_actual_end_time.setText(year + "/" + month+"/"+day+" "+hour+":"+minute);
                }
            }
        });
        picker2.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                if (flag != 0 && flag != 1){
                    tv_the_actual_end_time.setText("");
                }
            }
        });
    }

    /**
     * Styles an address picker and stores the three picked parts in mprovince, mcity and mcounty,
     * which later feed the search keyword and the posted fields.
     */
    private void setAddressPick(AddressPicker pickers) {
        pickers.setCancelVisible(true);
        pickers.setCancelText("");
        pickers.setTitleText("");
        pickers.setLineColor(getResources().getColor(R.color.picker_line));//分割线颜色
        pickers.setTopLineColor(getResources().getColor(R.color.picker_top_line));//顶部线颜色
        pickers.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));//顶部背景色
        pickers.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));//确认按钮颜色
        pickers.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));//取消按钮颜色
        pickers.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));//选项文字颜色
        pickers.setTextSize(13);//字体大小
        pickers.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                mprovince = province;
                mcity = city;
                mcounty = county;
                // The trailing space is removed by the trim in submitVerification, and split drops
                // trailing empty parts, so setTheData gets exactly three parts back from a saved
                // place.
                tv_address_trip.setText(province +" "+city+" "+county+" ");
            }
        });
        pickers.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purpose result counts only for the purpose request combined with the expected result
        // code.
        if(RequestAndResultCode.REQUEST_CODE_TO_TRAVEL_PURPOSE == requestCode && RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION == resultCode){
            if(null != data ){
                String travelPurpose = data.getStringExtra("key_item_part_check_to_travel");
                travelPurposeId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE");
                tv_travel_purpose.setText(travelPurpose);
                traveId = data.getStringExtra("KEY_ITEM_TRAVEL_PURPOSE_ID");
            }
        }else if(RequestAndResultCode.REQUEST_CODE_OVERSEAS_BUSINESS_TRIP == resultCode){
            if(null != data){
                String address = data.getStringExtra("KEY_ITEM_OVERSEAS_BUSINESS_TRIP_NAME");
                tv_address_trip.setText(address);
            }
        }
    }

    /**
     * Reads a JSON array of provinces from assets with fastjson; any failure, including a missing
     * file or a null parse passed to addAll, is printed and yields an empty list.
     */
    public ArrayList<AddressPicker.Province> getAddressList(Context context,String fileName) {
        ArrayList<AddressPicker.Province> list = new ArrayList<>();
        try {
            String text = AssetsUtils.readText(context, fileName);
            List<AddressPicker.Province> provinceList = JSON.parseArray(text, AddressPicker.Province.class);
            list.addAll(provinceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // The work type code is derived from the label captured at submit: the in-city label gives
        // 1, the out-of-city label 2, and any other label 3, the overseas code.
        String postType = "";
        if("市内出差".equals(traveltype)){
            postType = "1";
        }else if("市外出差".equals(traveltype)){
            postType = "2";
        }else{
            postType = "3";
        }
        // 1000 is the AMap success code; other codes still submit the record, only without
        // searched coordinates.
        if (rCode == 1000) {
            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
            if (poiItems.size() != 0) {
                poiItems.get(0).getLatLonPoint().getLatitude();
                poiItems.get(0).getLatLonPoint().getLongitude();
                // Coordinates are formatted to six decimals: a latitude of 39.9087 becomes
                // 39.908700 and a longitude of 116.3974 becomes 116.397400; the grouping separator
                // never shows, since coordinates stay below 1000 in magnitude.
                String latitudes = new DecimalFormat("#,##0.000000").format(poiItems.get(0).getLatLonPoint().getLatitude());
                String longitudes = new DecimalFormat("#,##0.000000").format(poiItems.get(0).getLatLonPoint().getLongitude());

                // Overseas trips ignore the search hit and take coordinates from the local table
                // in getGw; its value is split on a comma, and the first part goes into the
                // longitude argument and the second into latitude.
                if(postType.equals("3")){
                    //表示是海外出差的数据
                    String countrys = getGw(address);
                    if(countrys!=null) {
                        List<String> result = Arrays.asList(countrys.split(","));
                        // Each call here sends type 1 and an empty rest_type, since this screen
                        // only files business trips.
                        sendData(recordId,"1",postType, "","","" ,result.get(0),result.get(1),address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);

                    }else{
                        sendData(recordId,"1",postType, "","","",  "", "",address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);

                    }
                }else{
                    //表示是市内出差和国内出差
                    sendData(recordId, "1",postType, mprovince,mcity,mcounty,  longitudes, latitudes,address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);
                }

            }else{
                // With no hit, province, city, county and both coordinates are sent empty, and
                // only the place text describes the location.
                sendData(recordId, "1", postType,"", "","", "", "",address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);
            }
        } else {
            // On a failed search the same overseas lookup applies; domestic trips keep their
            // picked parts but send empty coordinates.
            if(postType.equals("3")){
                //表示是海外出差的数据
                String countrys = getGw(address);
                if(countrys!=null) {
                    List<String> result = Arrays.asList(countrys.split(","));
                    sendData(recordId,"1",postType, "","","",  result.get(0),result.get(1),address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);

                }else{
                    sendData(recordId, "1",postType,"","", "",  "", "",address,travelPurposeId,travelpurpose,"",starttimer,planendtimer,actualendtimer,content);
                }
            }else{
                //表示是市内出差和国内出差
                sendData(recordId, "1", postType, mprovince,mcity,mcounty, "","",address, travelPurposeId, travelpurpose,"",starttimer,planendtimer,actualendtimer,content);
            }
        }
    }

    /**
     * Looks the place text up in the testc.json asset through JsonUtils; the caller treats a null
     * result as no known coordinates.
     */
    public String getGw(String address){
        String json = JsonUtils.getJson("testc.json", this);
        return JsonUtils.parseData(json).get(address);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    private void submitRecordInDebugSystem(String id,String type ,String work_type,String province,String city,String county, String longitude,String latitude,String work_place,String work_dest_type,String work_dest,String rest_type,String start_time,String plan_end_time,String actual_end_time,String content){
        Log.e("mx",work_dest);
        // Every parameter is sent, empty ones included; work_dest_id comes from the traveId field
        // rather than from an argument.
        Map<String, String> params = new HashMap<>();
        // uid is read from shared preferences under debugSystemUId.
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id", id);
        params.put("type", type);
        params.put("work_type", work_type);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("work_place", work_place);
        params.put("work_dest_type", work_dest_type);
        params.put("work_dest", work_dest);
        params.put("work_dest_id", traveId);
        params.put("rest_type", rest_type);
        params.put("start_time", start_time);
        params.put("plan_end_time", plan_end_time);
        params.put("actual_end_time", actual_end_time);
        params.put("content", content);
        // Posts to addOrModifyRecord; id is empty for a new record and holds the record's id when
        // editing.
        HttpUtil.doPost(ResponseBean.class,"addOrModifyRecord", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean entity) {
                // On success, the caller receives REQUEST_CODE_BASICINFORMATION as the result code
                // and this screen closes; on error, the screen stays open with the form intact, so
                // the user can submit again.
                dialog.dismiss();
                ToastUtils.show(entity.getMsg());
                setResult(RequestAndResultCode.REQUEST_CODE_BASICINFORMATION);
                finish();
            }

            @Override
            public void onError(String msg) {
                dialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

}
