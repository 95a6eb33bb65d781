/*
 * Lets the user fill in or edit a rest or leave record and upload it. An item passed in the intent
 * prefills the form and can lock some rows once the planned start is judged to have passed.
 * Pickers write the type, times and place into the TextViews, and submitting reads them back from
 * there. Submitting validates the form, copies the values into fields and starts an asynchronous
 * POI search for the picked county; the search callback then sends the record either to the
 * debug-system endpoint or through HttpManager, depending on systemCode. Each callback of both
 * send paths dismisses the progress dialog, and a success sets result 150 and closes the screen.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.galnovik.urban.environmental.protection.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.protection.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.protection.view.wheel.tools.AssetsUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import rx.Subscriber;

/**
 * Implements OnPoiSearchListener so that getLatitudeAndLongitude can register the activity itself,
 * and the submission continues in onPoiSearched once the search answers.
 */
public class BasicInfomationTuneoffActivity extends ToolbarActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Created anew on every time-row click, so each instance's listeners capture the state value
     * of the row it was opened for.
     */
    private DateTimePicker timePicker;
    /**
     * Built once in initData from city.json; its pick listener fills mprovince, mcity and mcounty.
     */
    private AddressPicker addressPicker;
    /**
     * Built once from the travel-type string array, and the same array is indexed again in its
     * pick listener; a label there that getType does not list maps to an empty type code.
     */
    private OptionPicker picker;

    private RelativeLayout rela_travel_type;
    private RelativeLayout rela_start_dd;
    private RelativeLayout rela_start_time;
    private RelativeLayout rela_end_time;
    private RelativeLayout rela_the_actual_end_time;
    private FrameLayout frame_bottom;
    private EditText edit_content;

    private TextView tv_rela_travel_type;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_the_actual_end_time;
    private TextView mTv_start_dd;

    /**
     * Index of the last picked type; stays -1 until the option picker reports a pick.
     */
    private int currIndex = -1;
    private boolean isUpta = false;
    /**
     * Id of the record being edited, copied from the intent item; it stays empty when no item was
     * passed and is sent as the id field either way.
     */
    private String recordId = "";
    /**
     * True once the start time is judged to have passed; onClick then refuses changes to type,
     * start, planned end and place, but not to the actual end time.
     */
    private boolean is24hour = false;

    /**
     * Filled only by the address picker; when a record is edited without re-picking, these stay
     * empty while mTv_start_dd shows the stored place.
     */
    private String mprovince = "";
    private String mcity = "";
    private String mcounty = "";
    private String location_wd = ""; //纬度
    private  String location_jd = ""; //经度。
    // Kept by submitVerification for onPoiSearched, which sends the record.
    private String type, starttimer, planendtimer, actualendtimer, content;
    /**
     * Shown when a submission starts and dismissed by every callback of both send paths.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.basic_infomation_tuneo_off_layout;
    }

    @Override
    protected void initView() {
        rela_travel_type = (RelativeLayout) findView(R.id.rela_travel_type);
        tv_rela_travel_type = (TextView) findView(R.id.tv_rela_travel_type);
        rela_start_dd = (RelativeLayout) findView(R.id.rela_start_dd);
        rela_start_time = (RelativeLayout) findView(R.id.rela_start_time);
        rela_end_time = (RelativeLayout) findView(R.id.rela_end_time);
        tv_start_time = (TextView) findView(R.id.tv_start_time);
        tv_end_time = (TextView) findView(R.id.tv_end_time);
        mTv_start_dd = (TextView) findView(R.id.tv_start_dd);
        tv_the_actual_end_time = (TextView) findView(R.id.tv_the_actual_end_time);
        rela_the_actual_end_time = (RelativeLayout) findView(R.id.rela_the_actual_end_time);
        frame_bottom = (FrameLayout) findView(R.id.frame_bottom);
        edit_content = (EditText) findView(R.id.edit_content);
    }

    /**
     * Routes each tappable row and the bottom submit frame to onClick in this class.
     */
    @Override
    protected void initListener() {
        rela_travel_type.setOnClickListener(this);
        rela_start_dd.setOnClickListener(this);
        rela_start_time.setOnClickListener(this);
        rela_end_time.setOnClickListener(this);
        rela_the_actual_end_time.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.base_info_title));
        setLeftImgResource(R.mipmap.ic_back);
        picker = new OptionPicker(this, getResources().getStringArray(R.array.basic_infomation_tuneo_travel_type));
        // An unreadable or malformed city.json leaves the address picker with an empty province
        // list rather than failing here.
        addressPicker = new AddressPicker(this,getAddressList(this,"city.json"));
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传中...");
        setTheData();
    }

    private void setTheData() {
        // With systemCode 2 the intent item is read as a PersonRecordDetailBean record, otherwise
        // as TableVacationDetailsBean data; both are read under the same extra key.
        if(systemCode == 2){
            PersonRecordDetailBean.DataBean.RecordInfoBean itemBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            String adminid = getIntent().getStringExtra("admin_id");
            boolean status = false;
            if (itemBean != null) {
                TextUtilsX.setText(mTv_start_dd, itemBean.getWork_place());
                String s = DateUtils.DateToStr(new Date(),"yyyy/MM/dd HH:mm");
                // The current time is formatted in the same pattern as the stored start time and
                // compared with it; a null start time is replaced by a fixed string so isDateError
                // always receives text.
                status = DateUtils.isDateError(s,itemBean.getStart_time() == null ? "0000000000":itemBean.getStart_time(),"yyyy/MM/dd HH:mm");
                // In this branch a passed start also disables the content field, while the other
                // branch enables it in the same case.
                if (status) {
                    is24hour = true;
                    edit_content.setEnabled(false);
                }else {
                    is24hour = false;
                }
                isUpta = true;
                // The code is turned into text before mapping, so any value outside "1" to "13" is
                // shown as 其他.
                tv_rela_travel_type.setText(setTurnOffContent(String.valueOf(itemBean.getRest_type())));
                tv_start_time.setText(itemBean.getStart_time());
                tv_end_time.setText(itemBean.getPlan_end_time());
                if (!TextUtils.isEmpty(itemBean.getActual_end_time())) {
                    tv_the_actual_end_time.setText(itemBean.getActual_end_time());
                }
                if (!TextUtils.isEmpty(itemBean.getContent())) {
                    edit_content.setText(itemBean.getContent());
                }
                recordId = itemBean.getId();
            } else {
                isUpta = false;
            }
        }else {
            TableVacationDetailsBean.DataBean itemBean1 = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            String adminid = getIntent().getStringExtra("admin_id");
            boolean status = false;
            if (itemBean1 != null) {
                // Three cases: with is_work "1" the start time is checked but is24hour is never
                // reset, so it keeps its default false when the check fails; when admin_id is
                // present and differs from the login uid, the form is made read-only; otherwise
                // the start time is checked as in the systemCode 2 branch.
                if ("1".equals(MyApplication.getInstance().getLoginBean().getIs_work())) {
                    String s = DateUtils.DateToStr(new Date(),"yyyy/MM/dd HH:mm");
                    status = DateUtils.isDateError(s,itemBean1.getStart_time(),"yyyy/MM/dd HH:mm");
                    if (status) {
                        is24hour = true;
                        edit_content.setEnabled(true);
                    }
                } else if (adminid != null && !adminid.equals(MyApplication.getInstance().getLoginBean().getUid())) {
                    // Every row except the place row is disabled, along with the submit frame and
                    // the content field.
                    rela_travel_type.setEnabled(false);
                    rela_start_time.setEnabled(false);
                    rela_end_time.setEnabled(false);
                    rela_the_actual_end_time.setEnabled(false);
                    frame_bottom.setEnabled(false);
                    edit_content.setEnabled(false);
                } else {
                    String s = DateUtils.DateToStr(new Date(),"yyyy/MM/dd HH:mm");
                    status = DateUtils.isDateError(s,itemBean1.getStart_time() == null ? "0000000000":itemBean1.getStart_time(),"yyyy/MM/dd HH:mm");
                    if (status) {
                        is24hour = true;
                        edit_content.setEnabled(true);
                    }else {
                        is24hour = false;
                    }
                }
                isUpta = true;
                tv_rela_travel_type.setText(setTurnOffContent(itemBean1.getRest_type()));
                tv_start_time.setText(itemBean1.getStart_time());
                tv_end_time.setText(itemBean1.getPlan_end_time());
                if (!TextUtils.isEmpty(itemBean1.getActual_end_time())) {
                    tv_the_actual_end_time.setText(itemBean1.getActual_end_time());
                }
                if (!TextUtils.isEmpty(itemBean1.getContent())) {
                    edit_content.setText(itemBean1.getContent());
                }
                recordId = itemBean1.getId();
            } else {
                isUpta = false;
            }
        }

    }

    /**
     * Maps a rest_type code to its label, the inverse of getType: "12" becomes 年假 here and 年假
     * becomes "12" there. null and unknown codes give 其他, which getType turns into an empty code.
     */
    private String setTurnOffContent(String rest_type) {
        String s = null;
        if (rest_type == null) {
            s = "其他";
        } else
        switch (rest_type) {
            case "1":
                s = "调休";
                break;
            case "2":
                s = "请假";
                break;
            case "3":
                s = "事假";
                break;
            case "4":
                s = "探亲假";
                break;
            case "5":
                s = "工伤";
                break;
            case "6":
                s = "丧假";
                break;
            case "7":
                s = "婚假";
                break;
            case "8":
                s = "产假";
                break;
            case "9":
                s = "护理假";
                break;
            case "10":
                s = "工间休";
                break;
            case "11":
                s = "产检假";
                break;
            case "12":
                s = "年假";
                break;
            case "13":
                s = "正常上班";
                break;
            default:
                s = "其他";
                break;
        }
        return s;
    }

    /**
     * Returns empty arrays, so this screen declares neither permissions nor tip texts to the base
     * class.
     */
    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
    /**
     * Closes the screen without setting a result, unlike a successful upload, which sets 150
     * first.
     */
    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    /**
     * Calls the base handler first, then dispatches by view id; the submit frame is never blocked
     * by is24hour.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frame_bottom:
                submitVerification();
                break;
            case R.id.rela_travel_type://调休类型
                // Checked before the picker opens, so on a locked record the tap only shows a
                // toast.
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改调休类型");
                    break;
                }
                setPickerStyle(picker);
                picker.show();
                break;
            case R.id.rela_start_time://开始时间
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改开始时间");
                    break;
                }
                // Each time row gets a fresh picker, styled by setPickerStyle with the state that
                // picks its target row.
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker,0);
                timePicker.show();
                break;
            case R.id.rela_end_time://计划结束时间
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改结束时间");
                    break;
                }
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker,1);
                timePicker.show();
                break;
            // The actual end time stays editable after the start has passed, and its picker alone
            // offers clearing.
            case R.id.rela_the_actual_end_time://实际结束时间
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker,2);
                timePicker.show();
                break;
            case R.id.rela_start_dd://调休地点
                if (is24hour) {
                    ShowToast.showToast("计划开始时间已开始，不能修改休假地点");
                    break;
                }
                setAddressPick(addressPicker);
                addressPicker.show();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: type, start, planned
     * end, planned end not before start, then actual end not before start when one is given. The
     * time and content fields are copied before the checks, but type is set only after they pass.
     */
    private void submitVerification() {
        String tuneOff = tv_rela_travel_type.getText().toString().trim();//休假类型
        starttimer = tv_start_time.getText().toString().trim();//开始时间
        planendtimer = tv_end_time.getText().toString().trim();//计划结束时间
        actualendtimer = tv_the_actual_end_time.getText().toString().trim();//实际结束时间
        content = edit_content.getText().toString().trim();//内容
        if (TextUtils.isEmpty(tuneOff)) {
            ShowToast.showToast("休假类型不能为空");
        } else if (TextUtils.isEmpty(starttimer)) {
            ShowToast.showToast("开始时间不能为空");
        }else if (TextUtils.isEmpty(planendtimer)) {
            ShowToast.showToast("计划结束时间不能为空");
        }else if (DateUtils.isDateError(starttimer,planendtimer,"yyyy/MM/dd HH:mm")) {
            ShowToast.showToast("计划结束时间不能小于开始时间");
        }else if (!TextUtils.isEmpty(actualendtimer)) {
            if (DateUtils.isDateError(starttimer,actualendtimer,"yyyy/MM/dd HH:mm")) {
                ShowToast.showToast("实际完成时间不能小于开始时间");
            }else {
                type = getType(tuneOff);
                // The POI search is asynchronous; onPoiSearched sends the record once it has the
                // coordinates of this county. They are cleared first, so a failed search sends them
                // empty rather than those of an earlier search. mcounty stays empty until an
                // address has been picked.
                location_jd = "";
                location_wd = "";
                getLatitudeAndLongitude(mcounty);
                dialog.show();
            }
        }else {
            // With no actual end time, the same send steps run as in the branch above.
            type = getType(tuneOff);
            location_jd = "";
            location_wd = "";
            getLatitudeAndLongitude(mcounty);
            dialog.show();
        }
    }


    /**
     * Maps a displayed label back to its code. An unlisted label, 其他 included, gives an empty
     * code, which is still sent as rest_type.
     */
    public String getType(String type) {
        String s = "";
        switch (type) {
            case "调休":
                s = "1";
                break;
            case "请假":
                s = "2";
                break;
            case "事假":
                s = "3";
                break;
            case "探亲假":
                s = "4";
                break;
            case "工伤":
                s = "5";
                break;
            case "丧假":
                s = "6";
                break;
            case "婚假":
                s = "7";
                break;
            case "产假":
                s = "8";
                break;
            case "护理假":
                s = "9";
                break;
            case "工间休":
                s = "10";
                break;
            case "产检假":
                s = "11";
                break;
            case "年假":
                s = "12";
                break;
            case "正常上班":
                s = "13";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Restyles the shared picker and registers its listeners again on every open. A pick writes
     * the label taken from the string array at the picked index, not the item string passed in.
     */
    private void setPickerStyle(OptionPicker picker) {
        picker.setCancelVisible(false);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));

        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));

        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                currIndex = index;
                tv_rela_travel_type.setText(getResources().getStringArray(R.array.basic_infomation_tuneo_travel_type)[currIndex]);
            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {

            }
        });
    }

    /**
     * Chooses the endpoint by systemCode; both paths receive the same sixteen values, and the
     * debug path returns before a subscriber is built.
     */
    private void sendData(String id, String type, String work_type, String province, String city, String county, String longitude, String latitude, String work_place, String work_dest_type, String work_dest, String rest_type, String start_time, String plan_end_time, String actual_end_time, String content) {
        if(systemCode == 2){
        submitRecordInDebugSystem(id, type, work_type, province, city, county, longitude, latitude, work_place, work_dest_type, work_dest, rest_type, start_time, plan_end_time, actual_end_time, content);
            return;
        }
        // onNext shows success, sets result 150 and finishes; onError shows the text from
        // HttpManager.checkLoadError and leaves the form open for another try.
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>(){

            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(BasicInfomationTuneoffActivity.this,HttpManager.checkLoadError(e));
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
        HttpManager.getRecordUpdata(id, type, work_type, province, city, county, longitude, latitude, work_place, work_dest_type, work_dest, rest_type, start_time, plan_end_time, actual_end_time, content, "", subscriber);

    }

    /**
     * state picks the target row: 0 start, 1 planned end, anything else actual end. Only state 2
     * labels cancel as 清空, and cancelling then clears the actual end time; for 0 and 1 cancel
     * changes nothing.
     */
    private void setPickerStyle(DateTimePicker picker, final int state) {
        if (state == 2) {
            picker.setCancelVisible(true);
            picker.setCancelText("清空");
        }else {
            picker.setCancelVisible(true);
            picker.setCancelText("");
        }
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));

        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));

        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);

        // The wheels open at the current local time, not at the time already in the row;
        // Calendar.MONTH is zero-based and is passed as Calendar returns it.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        picker.setSelectedItem(year, month, day,hour,minute);

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
               // The text is built as year/month/day hour:minute from the strings the picker hands
               // over, the pattern submitVerification and setTheData parse.
               if (state == 0) {
                   tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
               }else if (state == 1){
                   tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
               }else{
                   tv_the_actual_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
               }
            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                if (state == 0 || state == 1 ) {

                }else {
                    tv_the_actual_end_time.setText("");
                }
            }
        });
    }

    /**
     * Posts to addOrModifyRecord with the uid stored under debugSystemUId added to the sixteen
     * record values. onSuccess shows the body's message, sets result 150 and finishes; onError
     * only shows the error text, so the form stays open.
     */
    private void submitRecordInDebugSystem(String id, String type, String work_type, String province, String city, String county, String longitude, String latitude, String work_place, String work_dest_type, String work_dest, String rest_type, String start_time, String plan_end_time, String actual_end_time, String content) {
        HashMap<String,String> params =new HashMap();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id",id);
        params.put("type",type);
        params.put("work_type",work_type);
        params.put("province",province);
        params.put("city",city);
        params.put("county",county);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("work_place",work_place);
        params.put("work_dest_type",work_dest_type);
        params.put("work_dest",work_dest);
        params.put("rest_type",rest_type);
        params.put("start_time",start_time);
        params.put("plan_end_time",plan_end_time);
        params.put("actual_end_time",actual_end_time);
        params.put("content",content);

        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "addOrModifyRecord", params, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                setResult(150);
                finish();
            }

            @Override public void onError(String err) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }

    /**
     * A pick stores the three address parts for the POI search and the upload, and shows them
     * space-separated with a trailing space; that text is read back and sent as work_place.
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

        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);

        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked( String province,  String city,  String county) {
                mprovince = province;
                mcity = city;
                mcounty = county;
                mTv_start_dd.setText(province + " " + city + " " + county + " ");
            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
            }
        });
    }

    /**
     * Reads the asset as text and parses it with fastjson into provinces; any exception is printed
     * and the list comes back empty.
     */
    public  ArrayList<AddressPicker.Province> getAddressList(Context context, String resName) {
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        try {
            String json = AssetsUtils.readText(context,resName);
            data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 1.获取经纬度相关
     */
    public void getLatitudeAndLongitude(String address){
        //1.1 创建 PoiSearch.Query 对象，用户设置查询条件。
        // 第一个参数表示搜索目标的关键字，第二个参数表示分类
        PoiSearch.Query query = new PoiSearch.Query(address, "", "");
        // Only the first result is used, so one result per page is enough.
        query.setPageSize(1);
        // 1.2 创建 PoiSearch 对象，传入上下文对象，query
        PoiSearch poiSearch = new PoiSearch(this, query);
        // 1.3 为 PoiSearch 设置监听接口，接收搜索结果通知。这里是设置的 POI 信息搜索监听, 即 OnPoiSearchListener
        poiSearch.setOnPoiSearchListener(this);
        // 1.4 异步执行 POI 搜索功能,查询完成后回调 onPoiSearched(PoiResult result, int rcode) 方法
        poiSearch.searchPOIAsyn();
    }

    /**
     * 1.2 地址查询的回调
     * @param poiResult 查询的结果
     * @param rCode 1000 查询成功，其他就是查询失败
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Any other rCode, or an empty result list, sends the record with the coordinates empty.
        if (rCode == 1000) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // 取第一条结果的经纬度
            if (pois.size() != 0) {
                // DecimalFormat gives six decimals with grouping: 12.5 becomes 12.500000 and
                // 1234.5 becomes 1,234.500000, with separators following the default locale.
                location_wd = new DecimalFormat("#,##0.000000").format(pois.get(0).getLatLonPoint().getLatitude());
                location_jd = new DecimalFormat("#,##0.000000").format(pois.get(0).getLatLonPoint().getLongitude());
                 Log.i("TSS","经度："+location_jd + " 纬度："+ location_wd);
            }
        }
        // From this screen type is always "2". work_type and the destination fields are always
        // empty; province, city and county are those of the picked address.
        sendData(recordId,"2","",mprovince,mcity,mcounty,String.valueOf(location_jd),String.valueOf(location_wd),TextUtilsX.getText(mTv_start_dd),"","",type,starttimer,planendtimer,actualendtimer,content);
    }
    /**
     * 根据兴趣点Id搜索兴趣点回调
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // 不做处理
    }
}
