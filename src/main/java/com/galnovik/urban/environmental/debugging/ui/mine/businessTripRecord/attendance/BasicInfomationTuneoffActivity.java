/*
 * Collects a rest or leave record (type, place, start, planned end, optional actual end and a
 * note) from picker dialogs and a text field, checks it and posts it to the debug system. When the
 * launching intent carries a record, setTheData fills the form from it and keeps its id for the
 * post. If that record's planned start has already come, plannedStartPassed locks every input
 * except the actual end time. A submit runs in two steps: submitVerification validates the form
 * and keeps the values in fields, then an asynchronous POI search for the picked county ends in
 * onPoiSearched, which adds the coordinates and hands everything to sendData. The progress dialog
 * shown at submit is dismissed when the post succeeds or fails.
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
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.AddressPicker;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.DateTimePicker;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.OptionPicker;
import com.galnovik.urban.environmental.debugging.view.wheel.tools.AssetsUtils;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * @Description: 调休信息
 */
public class BasicInfomationTuneoffActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener,
        View.OnClickListener {
    /**
     * Index of the last row picked in the type picker; it stays -1 until a pick is made.
     */
    private int currIndex = -1;
    private RelativeLayout rela_travel_type, rela_start_dd;
    private RelativeLayout rela_start_time;
    private TextView mTv_start_dd;
    private RelativeLayout rela_end_time;
    private FrameLayout frame_bottom;
    private TextView tv_rela_travel_type;
    private RelativeLayout rela_the_actual_end_time;
    private TextView tv_the_actual_end_time;

    private DateTimePicker timePicker;
    private AddressPicker addressPicker;

    private EditText edit_content;
    private TextView tv_start_time, tv_end_time;
    private ProgressDialog dialog;
    private OptionPicker picker;

    /**
     * Filled only by the address picker's callback. A record loaded for update shows its place
     * text but leaves all three empty until the user picks again, so they are sent empty in that
     * case.
     */
    private String mprovince = "", mcity = "", mcounty = "";
    /**
     * The jd value holds longitude and the wd value holds latitude, as onPoiSearched assigns them.
     * Both are cleared at each submit.
     */
    private String location_jd = "", location_wd = "";
    // Kept by submitVerification for onPoiSearched, which sends the record.
    private String content_type, start_time, end_time, plan_end_time, content;

    private int systemCode;
    private boolean isUpdate = false;
    private String recordId = ""; //当系统为Debug系统的时候，存储recordId

    @Override
    protected int getLayoutId() {
        return R.layout.basic_infomation_tuneo_off_layout;
    }

    @Override
    protected void initView() {
        rela_travel_type = findViewById(R.id.rela_travel_type);
        tv_rela_travel_type = findViewById(R.id.tv_rela_travel_type);
        rela_start_dd = findViewById(R.id.rela_start_dd);
        rela_start_time = findViewById(R.id.rela_start_time);
        rela_end_time = findViewById(R.id.rela_end_time);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        mTv_start_dd = findViewById(R.id.tv_start_dd);
        tv_the_actual_end_time = findViewById(R.id.tv_the_actual_end_time);
        rela_the_actual_end_time = findViewById(R.id.rela_the_actual_end_time);
        frame_bottom = findViewById(R.id.frame_bottom);
        edit_content = findViewById(R.id.edit_content);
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

    @Override
    protected void initData() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        // 2: the record goes to the debug system, whose screens open this one. It is not read from
        // the last login: a purchase login left with back returns to the debug screens with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;

        // The type picker's rows come from the same string array that its pick callback indexes.
        // That keeps the shown label equal to the picked row.
        picker = new OptionPicker(this, this.getResources().getStringArray(R.array.basic_infomation_tuneo_travel_type));
        // Built once from the city.json asset. If reading or parsing fails, getAddressList hands
        // the picker an empty list.
        addressPicker = new AddressPicker(this, getAddressList(this, "city.json"));
        // The dialog is shown by submitVerification and dismissed by the post callbacks, or by
        // sendData when no post is made.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在上传中...");
        setTheData();
    }

    /**
     * Fills the form from an intent extra when one is present. It decides plannedStartPassed,
     * which onClick reads to refuse edits to type, place, start and planned end.
     */
    private void setTheData() {
        // Existing records are loaded only in system 2. Otherwise isUpdate stays false and recordId
        // stays "", so the submit sends an empty id.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            Intent recordData = getIntent();
            PersonRecordDetailBean.DataBean.RecordInfoBean recordInfo =
                    recordData.getParcelableExtra("KEY_ITEM_TRAVELSCHEDULEDETAILS_TO_UPDA");
            recordData.getStringExtra("admin_id");

            if (recordInfo != null) {
                TextUtilsX.setText(mTv_start_dd, recordInfo.getWork_place());
                String systemTime = DateUtils.DateToStr(new Date(), "yyyy/MM/dd HH:mm");
                // A null start time is replaced by a fixed string, so the date check below never
                // receives null.
                String startTime = recordInfo.getStart_time() == null
                        ? "0000000000" : recordInfo.getStart_time();
                // This is the same check submitVerification applies to a start and an end, called
                // here with the current time in the first position and the record's start in the
                // second. Its result alone decides whether the form is locked.
                boolean theStatus = DateUtils.isDateError(systemTime,
                        startTime,
                        "yyyy/MM/dd HH:mm");
                // When locked, the note field is disabled here. Type, place, start and planned end
                // are refused later in onClick, while the actual end time stays editable.
                if (theStatus) {
                    plannedStartPassed = true;
                    edit_content.setEnabled(false);
                } else {
                    plannedStartPassed = false;
                }
                // isUpdate marks that a record was loaded for update.
                isUpdate = true; //跟新时走更新逻辑
                // The stored numeric type is turned into its label, because submitVerification
                // reads the label back and converts it with getType.
                tv_rela_travel_type.setText(setTurnOffContent(String.valueOf(recordInfo.getRest_type())));
                tv_start_time.setText(recordInfo.getStart_time());
                tv_end_time.setText(recordInfo.getPlan_end_time());
                // The actual end and the note are written only when non-empty, so an empty value
                // leaves the field as the layout set it.
                if (!TextUtils.isEmpty(recordInfo.getActual_end_time()))
                    tv_the_actual_end_time.setText(recordInfo.getActual_end_time());
                if (!TextUtils.isEmpty(recordInfo.getContent()))
                    edit_content.setText(recordInfo.getContent());

                // This id is sent as "id" in the post. For a new record it stays "".
                recordId = recordInfo.getId();
            } else { //否则提交信息
                isUpdate = false;
            }
        }
    }

    /**
     * Maps a stored type code to its label. Null and any code outside 1 to 13 give "其他". For
     * example, "7" gives "婚假", and getType("婚假") turns it back into "7". "其他" has no case in
     * getType, so a record of an unknown type is sent with an empty type.
     */
    private String setTurnOffContent(String content) {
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
            default:
                return "其他";
        }
    }

    /**
     * Each row opens its own picker. The three time rows build a new DateTimePicker every time,
     * and the state passed in (0, 1 or 2) selects which text view the picked time is written to.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rela_travel_type) {
            if (plannedStartPassed) {
                ToastUtils.show("计划开始时间已开始，不能修改调休类型");
            } else {
                setPickerStyle(picker);
                picker.show();
            }
        } else if (id == R.id.rela_start_dd) {
            if (plannedStartPassed) {
                ToastUtils.show("计划开始时间已开始，不能修改休假地点");
            } else {
                setAddressPick(addressPicker);
                addressPicker.show();
            }
        } else if (id == R.id.rela_start_time) {
            if (plannedStartPassed) {
                ToastUtils.show("计划开始时间已开始，不能修改开始时间");
            } else {
                timePicker = new DateTimePicker(this,
                        3);
                setPickerStyle(timePicker, 0);
                timePicker.show();
            }
        } else if (id == R.id.rela_end_time) {
            if (plannedStartPassed) {
                ToastUtils.show("计划开始时间已开始，不能修改结束时间");
            } else {
                timePicker = new DateTimePicker(this,
                        3);
                setPickerStyle(timePicker, 1);
                timePicker.show();
            }
        } else if (id == R.id.rela_the_actual_end_time) {
            timePicker = new DateTimePicker(this,
                    3);
            setPickerStyle(timePicker, 2);
            timePicker.show();
        } else if (id == R.id.frame_bottom) {
            submitVerification();
        }
    }

    /**
     * Runs the checks in a fixed order and shows the first failure as a toast. The values are
     * stored in fields, not locals, because onPoiSearched sends them later from the search
     * callback.
     */
    private void submitVerification() {
        String travel_tyep = tv_rela_travel_type.getText().toString().trim();
        start_time = tv_start_time.getText().toString().trim();
        end_time = tv_end_time.getText().toString().trim();
        // Despite its name, this field holds the actual end time text. onPoiSearched passes it as
        // actual_end_time, and end_time as plan_end_time.
        plan_end_time = tv_the_actual_end_time.getText().toString().trim();
        content = edit_content.getText().toString().trim();

        if (TextUtils.isEmpty(travel_tyep)) {
            ToastUtils.show("休假类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.show("开始时间不能为空");
            return;
        }

        if (TextUtils.isEmpty(end_time)) {
            ToastUtils.show("计划结束时间不能为空");
            return;
        }

        // end_time is compared against start_time with the same pattern the time pickers write,
        // "year/month/day hour:minute".
        boolean isEndBeforeStart = DateUtils.isDateError(start_time, end_time, "yyyy/MM/dd HH:mm");
        if (isEndBeforeStart) {
            ToastUtils.show("计划结束时间不能小于开始时间");
            return;
        }

        // The actual end time is optional and is checked against the start only when it has been
        // filled.
        if (!TextUtils.isEmpty(plan_end_time)) {
            boolean isActualEndBeforeStart = DateUtils.isDateError(start_time, plan_end_time, "yyyy/MM/dd HH:mm");
            if (isActualEndBeforeStart) {
                ToastUtils.show("实际完成时间不能小于开始时间");
                return;
            }
        }

        // A label with no case in getType becomes "". An empty label was already rejected above.
        content_type = getType(travel_tyep);
        // The POI search is asynchronous; onPoiSearched sends the record once it has the
        // coordinates of this county. They are cleared first, so a failed search sends them empty
        // rather than those of an earlier search.
        location_jd = "";
        location_wd = "";
        getLatitudeAndLongitude(mcounty);

        // No post is made here. The dialog stays up until the search callback leads to a post
        // result, or to sendData's non-debug branch.
        dialog.show();
    }

    /**
     * Turns a type label into the code the server receives, the inverse of setTurnOffContent for
     * the thirteen listed labels. Any other text, including "其他", returns "".
     */
    public String getType(String content_type) {
        switch (content_type) {
            case "调休":
                return "1";
            case "请假":
                return "2";
            case "事假":
                return "3";
            case "探亲假":
                return "4";
            case "工伤":
                return "5";
            case "丧假":
                return "6";
            case "产假":
                return "8";
            case "婚假":
                return "7";
            case "年假":
                return "12";
            case "护理假":
                return "9";
            case "工间休":
                return "10";
            case "产检假":
                return "11";
            case "正常上班":
                return "13";
            default:
                return "";
        }
    }

    /**
     * Styles the type picker and sets its callbacks. It is called again before every show, which
     * replaces the earlier listeners.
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
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));

        picker.setTextSize(13);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label is fetched again from the array by index rather than taken from the
                // item argument. Either way it must match a case in getType, or it is sent as "".
                currIndex = index;
                tv_rela_travel_type.setText(
                        BasicInfomationTuneoffActivity.this.getResources()
                                .getStringArray(R.array.basic_infomation_tuneo_travel_type)[currIndex]
                );
            }
        });
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
            }
        });
    }

    /**
     * Sends the record only when systemCode is the debug system. Otherwise it only dismisses the
     * dialog, so the screen stays open with nothing posted.
     */
    private void sendData(String id, String type, String work_type, String province, String city, String county,
                          String longitude, String latitude, String work_place, String work_dest_type, String work_dest, String rest_type,
                          String start_time, String plan_end_time, String actual_end_time, String content) {
        //先判断是那个系统，然后使用相应的数据
        if (systemCode == Constant.DEBUG_SYSTEM) {
            submitRecordInDebugSystem(id, type, work_type, province, city, county, longitude, latitude, work_place, work_dest_type, work_dest, rest_type,
                    start_time, plan_end_time, actual_end_time, content);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * state 0 writes the start time, 1 the planned end and 2 the actual end. Only state 2 labels
     * its cancel button "清空" and clears its field on cancel. States 0 and 1 show a cancel button
     * with empty text, and cancelling changes nothing.
     */
    private void setPickerStyle(DateTimePicker picker, final int state) {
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
        // default time
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based while the picker takes 1 to 12. In March, for example,
        // get(MONTH) returns 2 and 3 is passed. The picker therefore opens on the current minute.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

        // The picked parts are joined as year/month/day hour:minute, the same shape the submit
        // checks parse with "yyyy/MM/dd HH:mm".
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (state == 0) {
                    tv_start_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else if (state == 1) {
                    tv_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                } else {
                    tv_the_actual_end_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }
            }
        });
        // The cancel listener belongs to the picker's base type. It is set on every picker but
        // changes state only for state 2.
        picker.setOnOptionPickCancelListener(new OptionPicker.OnOptionPickCancelListener() {
            @Override
            public void onOptionPickCancel() {
                // only the actual end time can be cleared
                if (state != 0 && state != 1) {
                    tv_the_actual_end_time.setText("");
                }
            }
        });
    }

    /**
     * Posts every value as a string under its server key to "addOrModifyRecord". An empty id is
     * sent for a new record, and a loaded record sends its own id, so the same call serves both
     * add and modify.
     */
    private void submitRecordInDebugSystem(String id, String type, String work_type, String province, String city, String county,
                                           String longitude, String latitude, String work_place, String work_dest_type, String work_dest, String rest_type,
                                           String start_time, String plan_end_time, String actual_end_time, String content) {
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from shared preferences at post time under "debugSystemUId", not
        // taken from the intent.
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
        params.put("rest_type", rest_type);
        params.put("start_time", start_time);
        params.put("plan_end_time", plan_end_time);
        params.put("actual_end_time", actual_end_time);
        params.put("content", content);

        HttpUtil.doPost(ResponseBean.class, "addOrModifyRecord", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                dialog.dismiss();
                ToastUtils.show(data.getMsg());
                // The request code constant is passed as the result code, so the screen that
                // launched this one must check for that value.
                setResult(RequestAndResultCode.REQUEST_CODE_BASICINFORMATION);
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                dialog.dismiss();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Styles the address picker and sets its callbacks. The pick listener keeps the three parts
     * for the search and the post, and writes them space-separated into the place text, which is
     * sent as work_place.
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
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));

        picker.setTextSize(13);

        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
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
     * Reads a JSON array of provinces from assets into a new list. Any exception while reading or
     * parsing is printed and the list comes back empty, because the parse result is added only
     * after it succeeds.
     */
    public ArrayList<AddressPicker.Province> getAddressList(Context context, String jsonFileName) {
        ArrayList<AddressPicker.Province> addresses = new ArrayList<>();
        try {
            String json = AssetsUtils.readText(context, jsonFileName);
            addresses.addAll(JSON.parseArray(json, AddressPicker.Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return addresses;
    }

    /**
     * 根据城市信息获取该城市的经纬度
     *
     * @param cityName
     */
    public void getLatitudeAndLongitude(String cityName) {
        // The county name is the search keyword. No type is given, and the empty city argument
        // leaves the search area unrestricted.
        PoiSearch.Query query = new PoiSearch.Query(cityName, "", "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first hit's coordinates are used, so a page size of one is enough.
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = null;//初始化poiSearch对象
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);//设置 poi 搜索监听者
        poiSearch.searchPOIAsyn();//异步搜索
    }


    //以下是高德地图回调
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 stores coordinates. Any other code, or an empty result list, sends
        // the record with the coordinates empty.
        if (i == 1000) {
            // Coordinates are taken from the first item only, and only when the result code is
            // 1000 and the list is non-empty.
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            if (poiItems.size() != 0) {
                // The pattern gives six decimals. For example, a latitude of 39.9042 becomes
                // "39.904200". The grouping separator never appears, since latitude and longitude
                // stay below 1000 in magnitude.
                DecimalFormat df = new DecimalFormat("#,##0.000000");
                String wd = df.format(poiItems.get(0).getLatLonPoint().getLatitude());
                String jd = df.format(poiItems.get(0).getLatLonPoint().getLongitude());
                location_wd = wd;
                location_jd = jd;

                Log.i("TSS", "经度：" + location_jd + " 纬度：" + location_wd);
            }
        }

        //最后判断是那个系统，然后提交数据
        sendData(recordId, "2", "", mprovince, mcity,
                mcounty, String.valueOf(location_jd), String.valueOf(location_wd), TextUtilsX.getText(mTv_start_dd), "", "", content_type,
                start_time, end_time, plan_end_time, content);
    }

    /**
     * Single-item searches are never started here, so this callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Stays false for a new record, leaving every input editable. Only setTheData sets it, once,
     * from the loaded record's start time.
     */
    private boolean plannedStartPassed = false;
}
