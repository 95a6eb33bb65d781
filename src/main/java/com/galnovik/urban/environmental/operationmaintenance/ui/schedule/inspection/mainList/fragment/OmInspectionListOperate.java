/*
 * Keeps the state behind an inspection list screen and sends the user's choices back through an
 * OmInspectionListCallback. It shows a status filter popup, a two-step start and end date picker
 * and a time-range popup, and it posts paged list queries whose results or errors go to the
 * callback. Before a task is opened, checkLocalDataCache fetches the task's devices and compares
 * them with locally cached results. That comparison picks whether the report screen or the device
 * list screen starts next. The date picker carries its state between the two steps in startTime
 * and isSelectTimeAgain.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.TimeRangePopupWindow;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OmInspectionListOperate {
    private final OmInspectionListCallback callback;
    private final Context context;
    // 状态筛选面板
    private FilterPopupWindow statusFilterPopupWindow;
    /**
     * Status options with tags 0 to 7, in the order the popup shows them; only "全部" is created
     * preselected.
     */
    private final List<FilterPopupBean.DataBean> statusFilterList;
    private TimeRangePopupWindow todoTimeRangePopupWindow;
    /**
     * Start date saved from the first picker step until the second step confirms an end date.
     */
    private String startTime;
    /**
     * True while the end-date picker is pending, so the next confirmed date completes the range
     * instead of starting one.
     */
    private boolean isSelectTimeAgain;

    public List<FilterPopupBean.DataBean> getStatusFilterList() {
        return statusFilterList;
    }

    public OmInspectionListOperate(OmInspectionListCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        statusFilterList = new ArrayList<>();
        statusFilterList.add(new FilterPopupBean.DataBean(0, "全部", true));
        statusFilterList.add(new FilterPopupBean.DataBean(1, "未开始"));
        statusFilterList.add(new FilterPopupBean.DataBean(2, "等待执行"));
        statusFilterList.add(new FilterPopupBean.DataBean(3, "正在执行"));
        statusFilterList.add(new FilterPopupBean.DataBean(4, "执行超时"));
        statusFilterList.add(new FilterPopupBean.DataBean(5, "超时未执行"));
        statusFilterList.add(new FilterPopupBean.DataBean(6, "已完成"));
        statusFilterList.add(new FilterPopupBean.DataBean(7, "已取消"));
    }

    /**
     * 显示状态筛选
     */
    public void showStatusPopupWindow(TextView view, View v) {
        // The popup is built once, so its item and dismiss listeners stay bound to the TextView
        // passed on the first call; later calls reuse them.
        if (statusFilterPopupWindow == null) {
            statusFilterPopupWindow = new FilterPopupWindow(ContextHelper.getAppContext(), v);
            statusFilterPopupWindow.setFilterItemClickListener(item -> {
                view.setText(item.getContent());
                callback.onStatusFilterSelected((Integer) item.getTag(), item.getContent());
            });
            statusFilterPopupWindow.setOnDismissListener(() -> view.setSelected(false));
        }
        // Marks the trigger as selected while the popup is open; the dismiss listener clears it.
        view.setSelected(true);
        statusFilterPopupWindow.show(statusFilterList);
    }

    /**
     * 展示时间选择控件
     */
    public void showTimePicker(TextView textView, String title) {
//默认时间
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int date = now.get(Calendar.DATE);
        try {
            // Expects text like "yyyy-MM-dd"; if the text is a label or malformed, the catch keeps
            // today's date as the default.
            String selectedStartTime = textView.getText().toString();
            String[] splitStartTime = selectedStartTime.split("-");
            year = Integer.parseInt(splitStartTime[0]);
            // Calendar months are zero-based, so a month field of "05" becomes 4.
            month = Integer.parseInt(splitStartTime[1]) - 1;
            date = Integer.parseInt(splitStartTime[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Both steps parse the same TextView, so the end-date picker opens on the TextView's date,
        // not on the chosen start date.
        selectedDate.set(year, month, date);
        startDate.set(1990, 0, 1);
        // Calendar month 11 is December, so dates from 1990 through 2050 can be picked.
        endDate.set(2050, 11, 31);
        TimePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //第一次选择开始时间，第二次选择结束时间

                if (isSelectTimeAgain) {
                    isSelectTimeAgain = false;
                    callback.onTimeSelected(startTime, TimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    isSelectTimeAgain = true;

                    startTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                    showTimePicker(textView, "结束时间");
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "重置" button clears the range and reports nulls to the callback.
                isSelectTimeAgain = false;
                callback.onTimeSelected(null, null);
            }
        }).setTitleText(title).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate).setCancelText("重置").setCancelColor(Color.parseColor("#F44336")).setSubmitColor(Color.parseColor("#007AFF")).build();
        // The first-step picker gets no dismiss listener, because it closes after onTimeSelect has
        // set the flag and opened the second picker; resetting the flag on that dismissal would
        // break the second step.
        if (isSelectTimeAgain) {
            // Closing the end-date picker without confirming drops the half-finished range.
            pickerView.setOnDismissListener(o -> isSelectTimeAgain = false);
        }
        pickerView.show();//弹出控件
    }

    /**
     * 显示时间段筛选
     */
    public void showTimeRangePopupWindow(Activity activity, View v, TimeRangePopupWindow.OnTimeSelectedListener listener) {
        // Built once; the listener is only registered on the first call, and listeners passed
        // later are ignored.
        if (todoTimeRangePopupWindow == null) {
            todoTimeRangePopupWindow = new TimeRangePopupWindow(activity, v);
            todoTimeRangePopupWindow.setOnTimeSelectedListener(listener);
        }
        todoTimeRangePopupWindow.showPop();
    }


    /**
     * 获取巡检列表
     */
    public void getInspectionList(int page, String type, String state, String keyword, String startTime, String endTime, String status) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("current", page);
        // Fixed page size of 10 records.
        httpParams.put("size", "10");
        httpParams.put("type", type);
        // "全部" means no state filter, so the parameter is left out.
        if (TextUtilsX.isNotEmpty(state) && !"全部".equals(state)) {//状态
            httpParams.put("state", state);
        }
        // status is sent only when it equals "1"; any other value adds no parameter.
        if (TextUtilsX.isNotEmpty(status) && "1".equals(status)) {//状态
            httpParams.put("status", status);
        }
        if (TextUtilsX.isNotEmpty(keyword)) {//关键词
            httpParams.put("keyword", keyword);
        }
        if (TextUtilsX.isNotEmpty(startTime)) {//开始时间
            httpParams.put("startTime", startTime);
        }
        if (TextUtilsX.isNotEmpty(endTime)) {//结束时间
            httpParams.put("endTime", endTime);
        }
        httpParams.put("projectId", OmUserUtils.getUserCurrentProject().getId());//项目id
        // type must not be null; "1" queries INSPECTION_LIST_NEW and any other value queries
        // CHECK_INSPECTION_LIST_NEW.
        OmHttpUtils.post(httpParams, type.equals("1") ? OmHttpApi.INSPECTION_LIST_NEW : OmHttpApi.CHECK_INSPECTION_LIST_NEW, new OmHttpCallBack<OmInspectionListBean>(OmInspectionListBean.class) {
            @Override
            public void onRequestSucceed(OmInspectionListBean data) {
                callback.onResultInspectionListSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultInspectionListFail(errorMsg);
            }
        });
    }

    /**
     * 检查本地是否有缓存
     */
    public void checkLocalDataCache(int page, Context context, String taskId, String type) {
        LoadingDialog.Builder dialog = new LoadingDialog.Builder(context).setMessage("检查本地缓存中，请稍后...");
        dialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("current", page);
        // A size of 999 fetches the task's devices in one page, so the count below covers all of
        // them.
        httpParams.put("size", "999");
        httpParams.put("taskId", taskId);
        httpParams.put("type", type);
        OmHttpUtils.post(httpParams, OmHttpApi.INSPECTION_DEVICE_LIST, new OmHttpCallBack<OmDeviceListBean>(OmDeviceListBean.class) {
            @Override
            public void onRequestSucceed(OmDeviceListBean data) {
                // Both callbacks dismiss the dialog shown before the request.
                dialog.dismiss();
                if (data != null && data.getData() != null
                        && data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                    //获取子项所以项目列表
                    List<OmDeviceListBean.DataBean.RecordsBean> list = data.getData().getRecords();
                    List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> projectItemList = new ArrayList<>();
                    // Flattens every record's project items; for example, records with 2, 0 and 4
                    // items give 6.
                    for (OmDeviceListBean.DataBean.RecordsBean item : list) {
                        if (item.getProjectList() != null && item.getProjectList().size() > 0) {
                            projectItemList.addAll(item.getProjectList());
                        }
                    }
                    //缓存子项目列表
                    List<CheckResultDataCacheBean> localData = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
                    Bundle bundle = new Bundle();
                    bundle.putString("TASK_ID", taskId);
                    bundle.putString("TYPE", type);
                    // If the cache holds as many entries as there are project items, for example 6
                    // and 6, the report screen opens; a null cache or a different count opens the
                    // device list.
                    if (localData != null && projectItemList.size() == localData.size()) {//缓存子项目列表和接口返回数据一致 则认为已完成
                        Intent intent = new Intent(context, OmInspectionReportActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        //进入巡检设备界面
                        Intent intent = new Intent(context, OmDeviceListActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    // Also reached when the response has no records, and in that case no screen is
                    // started.
                    ToastUtils.show("数据获取失败");
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                dialog.dismiss();
                ToastUtils.show(errorMsg);
            }
        });
    }

}
