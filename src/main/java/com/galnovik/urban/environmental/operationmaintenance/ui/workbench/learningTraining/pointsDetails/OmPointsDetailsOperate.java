/*
 * Runs the list requests and the month picker for one type of point record, reporting through an
 * OmPointsDetailsDataCallback. getPointsDetailsData picks the endpoint from the enum and sends the
 * page, page size, user id and the optional month and keyword. It passes the raw result or failure
 * message straight to the callback. showTimePicker opens a year-month picker: confirming sends
 * "yyyy-MM" and the cancel button sends null.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmPointsDetailInfoBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class OmPointsDetailsOperate {
    private final OmPointsDetailsTypeEnum anEnum;
    private final OmPointsDetailsDataCallback callback;

    public OmPointsDetailsOperate(OmPointsDetailsDataCallback callback, OmPointsDetailsTypeEnum anEnum) {
        this.callback = callback;
        this.anEnum = anEnum;
    }

    void getPointsDetailsData(int page, String time, String keyword) {
        // The acquisition type uses the plus-page endpoint, and any other type uses the
        // reduce-page endpoint.
        String url = anEnum.getValue() == OmPointsDetailsTypeEnum.SCORE_ACQUISITION.getValue() ? OmHttpApi.USER_POINT_PLUS_PAGE : OmHttpApi.USER_POINT_REDUCE_PAGE;
        HttpParams params = new HttpParams();
        params.put("pageNo", page);
        params.put("pageSize", OmHttpUtils.getPageSize());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        // Empty filters are left out of the query instead of being sent as empty strings.
        if (TextUtilsX.isNotEmpty(time)) {
            params.put("createTime", time);
        }
        if (TextUtilsX.isNotEmpty(keyword)) {
            params.put("pointContent", keyword);
        }

        // No null checks or paging logic happen here; the fragment decides what an empty or failed
        // result means.
        OmHttpUtils.get(params, url, new OmHttpCallBack<OmPointsDetailInfoBean>(OmPointsDetailInfoBean.class) {
            @Override
            public void onRequestSucceed(OmPointsDetailInfoBean result) {
                callback.onResultPointsDetailsDataSuccess(result);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultPointsDetailsDataFail(message);
            }
        });
    }

    /**
     * 时间选择器
     */
    public void showTimePicker(Context context, TextView textView) {
        Calendar nowCal = Calendar.getInstance();
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);

        int selectYear = nowYear;
        int selectMonth = nowMonth;
        int selectDay = nowDay;

        try {
            // With the placeholder label, parseInt fails on the first part and all three values
            // stay at today. With a "yyyy-MM" label, year and month are set before split[2]
            // throws, so the picker opens on that month with today's day. The parsed month is
            // reduced by one because Calendar months start at 0.
            String[] split = textView.getText().toString().split("-");
            selectYear = Integer.parseInt(split[0]);
            selectMonth = Integer.parseInt(split[1]) - 1;
            selectDay = Integer.parseInt(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.set(selectYear, selectMonth, selectDay);
        startDate.set(1990, 0, selectDay);
        endDate.set(2050, 11, 31);

        // Confirming formats the chosen date as yyyy-MM for the createTime filter. The relabelled
        // cancel button sends null, so the fragment clears the filter. Only the year and month
        // columns are shown, and choices are limited to the range set above.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = TimeUtils.date2String(date, "yyyy-MM");
                callback.onResultFilterTime(str);
            }
        }).addOnCancelClickListener(v -> callback.onResultFilterTime(null))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setCancelText("重置")
                .setCancelColor(Color.parseColor("#F44336"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .build();
        // The picker stays open until the user confirms or cancels, and each of those reaches the
        // fragment through the callback.
        pvTime.show();
    }
}
