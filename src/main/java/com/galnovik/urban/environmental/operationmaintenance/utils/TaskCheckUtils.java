/*
 * Static helpers for inspection tasks: whether the logged-in user is among a task's people,
 * whether a task may start yet, which colour a status uses, and which screen opens for a task.
 * Both user checks compare ids with the current user id from OmUserUtils. checkLocalDataCache
 * shows a loading dialog and fetches every device of the task. It counts their check items and
 * compares that count with the results cached by InspectionDataCacheUtils, then opens either the
 * inspection report or the device list.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.OmInspectionListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskCheckUtils {
    private TaskCheckUtils() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * True when any person's reserve1 equals the current user id. A null or empty list gives
     * false.
     */
    public static boolean isMineTask(List<OmInspectionListBean.DataBean.RecordsBean.PeopleListBean> list) {
        if (list != null && list.size() > 0) {
            for (OmInspectionListBean.DataBean.RecordsBean.PeopleListBean bean : list) {
                if (TextUtilsX.isNotEmpty(bean.getReserve1())
                        && bean.getReserve1().equals(OmUserUtils.getUserInfo().getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMineTaskV2(String reserve1) {
        if (TextUtilsX.isEmpty(reserve1)) return false;
        // reserve1 holds comma-separated user ids, so "7,12" matches user 12. Empty pieces, such
        // as those between two commas, are skipped.
        String[] split = reserve1.split(",");
        for (String id : split) {
            if (TextUtilsX.isNotEmpty(id) && id.equals(OmUserUtils.getUserInfo().getUserId())) return true;
        }
        return false;
    }

    public static boolean isCanStartTask(String startTime) {
        // A negative or zero difference means the start time has already passed.
        long differ = TimeUtils.string2Millis(startTime, "yyyy-MM-dd HH:mm:ss") - TimeUtils.getCurrentMillis();
        if (differ <= 0) {
            return true;
        }

        // Allows starting up to 900 seconds early. A task due in 10 minutes gives 600000 ms and
        // true, while one due in 20 minutes gives false.
        return differ <= (900 * 1000);
    }


    public static int getTaskStatusColor(String reserve7) {
        // An empty status gets the default colour, and so does any text that no case below
        // matches.
        if (TextUtilsX.isEmpty(reserve7)) return Color.parseColor("#ff666666");
        int color = Color.parseColor("#ff666666");
        // Cases compare the exact status text. The three statuses in the first group share one
        // colour.
        switch (reserve7) {
            case "待提交":
            case "超时未执行":
            case "执行超时":
                color = Color.parseColor("#ffe02020");
                break;
            case "等待执行":
                color = Color.parseColor("#ffff9948");
                break;
            case "正在执行":
                color = Color.parseColor("#ff3db3ff");
                break;
            case "已完成":
                color = Color.parseColor("#ff40c99f");
                break;
        }
        return color;
    }

    public static void checkLocalDataCache(Context context, String taskId, String type) {
        LoadingDialog.Builder dialog = new LoadingDialog.Builder(context).setMessage("检查本地缓存中，请稍后...");
        dialog.show();
        HttpParams params = new HttpParams();
        params.put("current", 1);
        // Page 1 with size 9999 returns a task's devices in one page, as long as there are no more
        // than 9999.
        params.put("size", 9999);
        params.put("taskId", taskId);
        params.put("type", type);
        OmHttpUtils.post(params, OmHttpApi.INSPECTION_DEVICE_LIST, new OmHttpCallBack<OmDeviceListBean>(OmDeviceListBean.class) {
            @Override
            public void onRequestSucceed(OmDeviceListBean result) {
                // An empty device list counts as a failure: a toast is shown, the dialog closes
                // and no screen opens.
                if (result == null || result.getData() == null || result.getData().getRecords() == null ||
                        result.getData().getRecords().size() <= 0) {
                    ToastUtils.show("缓存检查失败，请稍后重试");
                    dialog.dismiss();
                    return;
                }
                List<OmDeviceListBean.DataBean.RecordsBean> recordsBeans = result.getData().getRecords();
                List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> projectListBeans = new ArrayList<>();
                // Flattens every device's check items into one list, so its size is the task's
                // total number of items.
                for (OmDeviceListBean.DataBean.RecordsBean recordsBean : recordsBeans) {
                    if (recordsBean.getProjectList() != null && recordsBean.getProjectList().size() > 0) {
                        projectListBeans.addAll(recordsBean.getProjectList());
                    }
                }

                // 所有检查项均已缓存结果时直接进入巡检报告，否则进入设备列表
                List<CheckResultDataCacheBean> cacheBeanList = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
                Bundle bundle = new Bundle();
                bundle.putString("TASK_ID", taskId);
                bundle.putString("TYPE", type);
                // Only the counts are compared, and cached entries are not matched by id. With 5
                // items, 5 cached results open the report, while 4 open the device list.
                if (cacheBeanList != null && projectListBeans.size() == cacheBeanList.size()) {
                    Intent intent = new Intent(context, OmInspectionReportActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OmDeviceListActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            }

            @Override
            public void onRequestFail(String msg) {
                // The dialog is closed before the message is shown, so both failure paths leave no
                // dialog open.
                dialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }
}
