/*
 * Lets the user create or edit a time-off record and upload it. A record holds a type, a location,
 * a planned start, a planned end, an optional actual end and a description. initView and
 * initListener bind the layout rows to onClick. initData then builds the pickers and calls
 * setTheData, which fills the rows from a record passed in the intent, keeps its id and sets
 * plannedStartPassed. onClick opens a picker for each row and refuses most edits once
 * plannedStartPassed is true; picker callbacks write into the TextViews and location fields, which
 * submitVerification reads back, validates and hands to sendData.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TableVacationDetailsBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.purchase.view.wheel.tools.AssetsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 类的功能描述:调/休/假
 */
public class BasicInfomationTuneoffActivity extends ToolbarActivity {

    /**
     * These text views double as the form's state: submitVerification reads the values back from
     * them, so whatever a picker callback or setTheData writes here is exactly what gets uploaded.
     */
    private TextView tv_rela_travel_type, tv_start_time, tv_end_time,tv_the_actual_end_time, mTv_start_dd;
    private RelativeLayout rela_travel_type, rela_start_dd, rela_start_time, rela_end_time,rela_the_actual_end_time;
    private FrameLayout frame_bottom;
    private EditText edit_content;
    /**
     * Replaced by a fresh DateTimePicker on every time-row click, so each instance is configured
     * for the single row it edits.
     */
    private DateTimePicker timePicker;
    private AddressPicker addressPicker;
    private OptionPicker picker;
    /**
     * Stays -1 until an option is picked, then holds the picked index into the travel-type string
     * array.
     */
    private int currIndex = -1;//判断点击的类型
    /**
     * Written only by the address picker callback and sent as they are by submitVerification, so
     * they stay empty when the user never picks a location.
     */
    private String mprovince = "", mcity = "", mcounty = "";

    /*更新的时候*/
    private boolean isUpta = false;
    /**
     * Empty for a new record; setTheData copies the passed record's id here so the upload refers
     * to that record.
     */
    private String recordId = "";
    private String location_wd = "", location_jd = "";
    /**
     * When true, onClick refuses changes to type, location, start and planned end; the actual end
     * time, the description and the bottom bar stay usable.
     */
    private boolean plannedStartPassed = false;
    /**
     * Shown just before the upload call and dismissed in each of the subscriber's three callbacks.
     */
    private ProgressDialog dialog;



    @Override
    protected int getLayoutResId() {
        return R.layout.pbasic_infomation_tuneo_off_layout;
    }

    @Override
    protected void initView() {
        rela_travel_type = findView(R.id.rela_travel_type);
        tv_rela_travel_type = findView(R.id.tv_rela_travel_type);
        rela_start_dd = findView(R.id.rela_start_dd);
        rela_start_time = findView(R.id.rela_start_time);
        rela_end_time = findView(R.id.rela_end_time);
        tv_start_time = findView(R.id.tv_start_time);
        tv_end_time = findView(R.id.tv_end_time);
        mTv_start_dd = findView(R.id.tv_start_dd);
        tv_the_actual_end_time = findView(R.id.tv_the_actual_end_time);
        rela_the_actual_end_time = findView(R.id.rela_the_actual_end_time);
        frame_bottom = findView(R.id.frame_bottom);
        edit_content = findView(R.id.edit_content);
    }

    @Override
    protected void initListener() {
        rela_travel_type.setOnClickListener(this);
        rela_start_dd.setOnClickListener(this);
        rela_start_time.setOnClickListener(this);
        rela_end_time.setOnClickListener(this);
        rela_the_actual_end_time.setOnClickListener(this);
        frame_bottom.setOnClickListener(this);
    }

    /**
     * Both permission hooks return empty arrays, so this screen declares no permissions and no
     * matching tip texts.
     */
    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.base_info_title));
        setLeftImgResource(R.mipmap.ic_back);
        // 示例：固定状态的OptionPicker
        picker = new OptionPicker(this, getResources().getStringArray(R.array.basic_infomation_tuneo_travel_type));
        // Built once from the city.json asset through getAddressList; a missing or unparsable file
        // gives the picker an empty list instead of throwing.
        addressPicker = new AddressPicker(this, getAddressList(this, "city.json"));
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传中...");
        // setTheData writes into the views and checks plannedStartPassed, so it needs initView to have run
        // and the pickers to exist before any click.
        setTheData();
    }

    /**
     * 跟新数据
     */
    private void setTheData() {
        //调休
        TableVacationDetailsBean.DataBean recordBean = getIntent().getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
        String admin_id = getIntent().getStringExtra("admin_id");
        // Only a passed record puts the screen into update mode; without one every field starts
        // empty and recordId stays empty.
        if (recordBean != null) {
            // Three cases decide editability: a logged-in user whose is_work is "1", a record
            // whose admin_id differs from the logged-in uid, and everyone else.
            if ("1".equals(PurchaseUserUtils.getInstance().getLoginBean().getIs_work())) {
                String now = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                // isDateError is given now first and the planned start second; the code treats a
                // true result as the planned start having passed and sets the edit gate.
                boolean startPassed = DateUtils.isDateError(now, recordBean.getStart_time(),
                        "yyyy/MM/dd HH:mm");
                if (startPassed) {
                    plannedStartPassed = true;
                    edit_content.setEnabled(true);
                }
            }else if (admin_id != null && !admin_id.equals(PurchaseUserUtils.getInstance().getLoginBean().getUid())){
                //这种情况属于外勤上报其他人的记录部分可编辑
                rela_travel_type.setEnabled(false);
                // Disabled rows deliver no clicks, so in this branch setEnabled does the locking
                // while plannedStartPassed stays false; the bottom bar is disabled as well, so
                // submission is blocked.
                rela_start_time.setEnabled(false);
                rela_end_time.setEnabled(false);
                rela_the_actual_end_time.setEnabled(false);
                frame_bottom.setEnabled(false);
                edit_content.setEnabled(false);
            }else {
                String now = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                String recordStartTime = recordBean.getStart_time();
                if (recordStartTime == null) {
                    // A fixed placeholder replaces a null start time so the comparison below still
                    // gets a string; the start label itself is later set from the original value.
                    recordStartTime = "0000000000";
                }
                boolean startPassed = DateUtils.isDateError(now, recordStartTime,
                        "yyyy/MM/dd HH:mm");
                if (startPassed) {
                    plannedStartPassed = true;
                    edit_content.setEnabled(true);
                }else {
                    plannedStartPassed = false;
                }

            }
            isUpta = true;
            // Stored codes are shown as labels because submitVerification maps the label back with
            // getType. For example, rest_type "12" shows as 年假 and is resubmitted as "12". A null
            // or unlisted code shows 其他, which getType turns into an empty type.
            tv_rela_travel_type.setText(setTurnOffContent(recordBean.getRest_type()));
            tv_start_time.setText(recordBean.getStart_time());
            tv_end_time.setText(recordBean.getPlan_end_time());
            // Optional fields are written only when present, so otherwise the views keep their
            // layout defaults.
            if (!TextUtils.isEmpty(recordBean.getActual_end_time()))
                tv_the_actual_end_time.setText(recordBean.getActual_end_time());
            if (!TextUtils.isEmpty(recordBean.getContent()))
                edit_content.setText(recordBean.getContent());
            recordId = recordBean.getId();
        } else {
            isUpta = false;
        }
    }

    /**
     * 设置请假内容 ：0 是其他 1 调休 2 请假 3 事假 4 探亲假 5 工伤 6 丧假 7 婚假 8 产假 9 护理假 10 工间休 11 产检假  12年假 13,正常上班
     *
     * @param content
     * @return
     */
    private String setTurnOffContent(String content) {
        // Null and every code without a case, including "0", fall back to the 其他 label.
        if (content == null) {
            return "其他";
        }
        switch (content) {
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
        }
        return "其他";
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Closes the screen after the base class handles the back icon; no data is saved.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rela_travel_type:
                // A toast replaces the picker while the gate is set; the same check guards the
                // next three rows.
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改调休类型");
                    return;
                }
                // The shared option picker is restyled and its listeners registered again on each
                // click before it is shown.
                setPickerStyle(picker);
                picker.show();
                break;
            case R.id.rela_start_dd:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改休假地点");
                    return;
                }
                setAddressPick(addressPicker);
                addressPicker.show();
                break;
            case R.id.rela_start_time:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改开始时间");
                    return;
                }
                // A new picker per click; setPickerStyle's state 0 routes the chosen time into
                // tv_start_time.
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker, 0);
                timePicker.show();
                break;
            case R.id.rela_end_time:
                if (plannedStartPassed) {
                    ShowToast.showToast("计划开始时间已开始，不能修改结束时间");
                    return;
                }
                // State 1 routes the chosen time into the planned end view.
                timePicker = new DateTimePicker(this, 3);
                setPickerStyle(timePicker, 1);
                timePicker.show();
                break;
            // Not gated by plannedStartPassed, so the actual end time can still be set after the planned
            // start.
            case R.id.rela_the_actual_end_time:
                timePicker = new DateTimePicker(this, 3);
                // State 2 labels the cancel button as a clear action, and cancelling empties the
                // actual end time.
                setPickerStyle(timePicker, 2);
                timePicker.show();
                break;
            case R.id.frame_bottom:
                // Submission itself does not check plannedStartPassed.
                submitVerification();
                break;
        }
    }

    /**
     * 提交验证
     */
    private void submitVerification() {
        // Values come back from the views, so fields a loaded record left untouched are
        // resubmitted exactly as loaded.
        String rela_travel_type = tv_rela_travel_type.getText().toString().trim();
        String start_time = tv_start_time.getText().toString().trim();
        String end_time = tv_end_time.getText().toString().trim();
        String the_actual_end_time = tv_the_actual_end_time.getText().toString().trim();
        String describe = edit_content.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast; the progress dialog
        // appears only after all of them pass.
        if (TextUtils.isEmpty(rela_travel_type)) {
            ShowToast.showToast("休假类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(start_time)) {
            ShowToast.showToast("开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(end_time)) {
            ShowToast.showToast("计划结束时间不能为空");
            return;
        }
        // Same call shape as in setTheData, with start first: a true result is taken as the
        // planned end lying before the start.
        boolean endBeforeStart = DateUtils.isDateError(start_time,end_time,"yyyy/MM/dd HH:mm");
        if (endBeforeStart){
            ShowToast.showToast("计划结束时间不能小于开始时间");
            return;
        }
        // The actual end is optional and is compared with the start only when it has been filled.
        if (!TextUtils.isEmpty(the_actual_end_time)) {
            boolean actualEndBeforeStart = DateUtils.isDateError(start_time,the_actual_end_time,"yyyy/MM/dd HH:mm");
            if (actualEndBeforeStart){
                ShowToast.showToast("实际完成时间不能小于开始时间");
                return;
            }
        }

        //提交
        String typeString = getType(rela_travel_type);
        dialog.show();
        // recordId is empty for a new record and holds the record's id in update mode, while the
        // operation type is always "2". The location text is passed untrimmed, so the trailing
        // space the address picker appends is sent too.
        sendData(recordId, "2", "", mprovince, mcity, mcounty, location_jd + "", location_wd + "", mTv_start_dd.getText().toString(),
                "", "", typeString, start_time, end_time, the_actual_end_time, describe);
    }

    /**
     * Inverse of setTurnOffContent for codes 1 to 13. A switch on a String needs a non-null label,
     * and submitVerification supplies one read from a TextView.
     */
    public String getType(String trim) {
        String type = "";
        switch (trim) {
            case "调休":
                type = "1";
                break;
            case "请假":
                type = "2";
                break;
            case "事假":
                type = "3";
                break;
            case "探亲假":
                type = "4";
                break;
            case "工伤":
                type = "5";
                break;

            case "丧假":
                type = "6";
                break;

            case "婚假":
                type = "7";
                break;

            case "产假":
                type = "8";
                break;

            case "护理假":
                type = "9";
                break;

            case "工间休":
                type = "10";
                break;

            case "产检假":
                type = "11";
                break;

            case "年假":
                type = "12";
                break;

            case "正常上班":
                type = "13";
                break;
        }
        return type;
    }


    private void setPickerStyle(OptionPicker picker) {
        // Unlike the time and address pickers, the type picker hides its cancel button.
        picker.setCancelVisible(false);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        // 确定事件监听
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picker was built from the same array, so the index maps straight back to the
                // shown label; for example, index 0 writes the array's first entry.
                currIndex = index;
                tv_rela_travel_type.setText(getResources().getStringArray(R.array.basic_infomation_tuneo_travel_type)[currIndex]);
            }
        });
        //取消事件监听
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
            }
        });
    }


    /**
     * 发送信息
     */
    private void sendData(String id, String operationType, String location_province, String location_city, String location_tartwn,
                          String location_administrative, String location_longitude, String location_latitude, String location_pose,
                          String onposition, String offposition, String Rest_type, String start_time, String planEndTime,
                          String actualEndTime, String conten) {
        // All sixteen values are forwarded in order, followed by an extra empty string and a
        // subscriber that reacts to the response.
        HttpManager.getRecordUpdata(id, operationType, location_province, location_city, location_tartwn, location_administrative,
                location_longitude, location_latitude, location_pose, onposition, offposition,
                Rest_type, start_time, planEndTime, actualEndTime, conten, "", new Subscriber<ResponseBean>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after the stream finishes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message comes from HttpManager.checkLoadError. The screen stays open
                        // with the user's input intact, so the user can press submit again.
                        ShowToast.showToast(BasicInfomationTuneoffActivity.this, HttpManager.checkLoadError(e));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        ShowToast.showToast("上传成功");
                        dialog.dismiss();
                        // Setting a result before finish lets a caller that started this screen
                        // for a result learn that the upload succeeded.
                        BasicInfomationTuneoffActivity.this.setResult(RequestAndResultCode.REQUEST_CODE_BASICINFORMATION);
                        BasicInfomationTuneoffActivity.this.finish();
                    }
                }
        );
    }


    /**
     * 设置时间picker风格
     */
    private void setPickerStyle(DateTimePicker picker, final int state) {
        // Only state 2, the actual end picker, gets a labelled cancel button; the start and
        // planned end pickers show it with empty text.
        if (state == 2) {
            picker.setCancelVisible(true);
            picker.setCancelText("清空");
        } else {
            picker.setCancelVisible(true);
            picker.setCancelText("");
        }
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        // 默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so adding 1 turns January (0) into 1 for the picker,
        // which opens on the current time.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day,
                                         String hour, String minute) {
                if (state == 0) {
                    // The picked parts are joined in the year/month/day hour:minute layout that
                    // submitVerification compares using "yyyy/MM/dd HH:mm".
                    tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else if (state == 1) {
                    tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else {
                    tv_the_actual_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }
            }
        });
        //取消事件监听
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                // Only the actual end picker clears its field on cancel; cancelling the start or
                // planned end picker keeps the previous value.
                if (state != 0 && state != 1) {  //清空数据
                    tv_the_actual_end_time.setText("");
                }
            }
        });
    }

    private void setAddressPick(AddressPicker picker) {
        // The address picker shows its cancel button with empty text and does nothing on cancel,
        // so the previous location is kept.
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setCancelTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                // Kept separately from the joined label because submitVerification sends province,
                // city and county as their own arguments.
                mprovince = province;
                mcity = city;
                mcounty = county;
                // The joined label ends with a space, and submitVerification sends it untrimmed.
                mTv_start_dd.setText(province + " " + city + " " +
                        county + " ");
            }
        });
        //取消事件监听
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
            }
        });
    }

    /**
     * 获取地址字典
     */
    public ArrayList<AddressPicker.Province> getAddressList(Context context, String fileName) {

        // Created before the try so that any failure still returns an empty list rather than null.
        ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();

        try {
            String json = AssetsUtils.readText(context, fileName);
            // fastjson parses the asset's JSON array into Province objects; if reading or parsing
            // throws, the exception is printed and nothing is added.
            data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
}
