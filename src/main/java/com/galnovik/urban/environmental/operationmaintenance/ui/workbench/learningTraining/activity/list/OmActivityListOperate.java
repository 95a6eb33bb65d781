/*
 * Sends the activity module's requests and builds its filter popup and date picker, handing every
 * outcome to one callback fixed at construction. getActivityList fetches a page of activities,
 * getActivityCount fetches counts by state, and getUserActivityCount asks whether the current user
 * may join an activity. All three return their results asynchronously through the callback.
 * showActivityTypePop creates its popup on the first call and reuses it with the cached status
 * list. showTimePicker builds a new date picker on each call, seeded from the date in the given
 * TextView, and reports the chosen date or a reset.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.activity.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmActivityListBean;
import com.mcxtzhang.indexlib.bean.om.OmActivityListCountBean;
import com.mcxtzhang.indexlib.bean.om.QueryUserActivieCountBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OmActivityListOperate {
    /**
     * Receives every network result, filter choice and picked time, so the caller must implement
     * all of its result methods.
     */
    private final OmActivityListCallback callback;
    /**
     * Created on the first showActivityTypePop call and kept; its listeners keep the TextView
     * passed on that first call.
     */
    private FilterPopupWindow filterPopupWindow;//筛选pop

    public OmActivityListOperate(OmActivityListCallback callback) {
        this.callback = callback;
    }

    /**
     * Page size comes from OmHttpUtils and is not a parameter; the state, start time and name
     * filters are put into the request exactly as given.
     */
    void getActivityList(int pageNo, String state, String startTime, String activityName) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", OmHttpUtils.getPageSize());
        params.put("state", state);
        params.put("startTime", startTime);
        params.put("activityName", activityName);

        OmHttpUtils.get(params, OmHttpApi.ACTIVITY_LIST_PAGE, new OmHttpCallBack<OmActivityListBean>(OmActivityListBean.class) {
            @Override
            public void onRequestSucceed(OmActivityListBean omActivityListBean) {
                callback.onResultActivityListDataSuccess(omActivityListBean);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultActivityListDataFail(msg);
            }
        });
    }

    void getActivityCount() {
        OmHttpUtils.get(OmHttpApi.ACTIVIE_STATE_COUNT, new OmHttpCallBack<OmActivityListCountBean>(OmActivityListCountBean.class) {
            @Override
            public void onRequestSucceed(OmActivityListCountBean omActivityListCountBean) {
                callback.onResultActivityListDataCount(omActivityListCountBean);
            }

            @Override
            public void onRequestFail(String msg) {
                // A failure is reported as a null count, so the callback must handle null as well
                // as a bean.
                callback.onResultActivityListDataCount(null);
            }
        });
    }

    /**
     * The user id is read from OmUserUtils when this is called; the activity id goes under the key
     * "activieId", spelled as in the code.
     */
    void getUserActivityCount(String activityId) {
        HttpParams params = new HttpParams();
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        params.put("activieId", activityId);

        OmHttpUtils.get(params, OmHttpApi.QUERY_USER_ACTIVIE_COUNT, new OmHttpCallBack<QueryUserActivieCountBean>(QueryUserActivieCountBean.class) {
            @Override
            public void onRequestSucceed(QueryUserActivieCountBean queryUserActivieCountBean) {
                // A missing bean or missing data counts as "cannot join", as does a failed
                // request, so each call gives the callback exactly one boolean.
                if (queryUserActivieCountBean != null && queryUserActivieCountBean.getData() != null) {
                    callback.onResultUserCanJoinActivity(queryUserActivieCountBean.getData().isFlag());
                } else {
                    callback.onResultUserCanJoinActivity(false);
                }
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultUserCanJoinActivity(false);
            }
        });
    }

    /**
     * Built on first use by getFilterList and then reused for every popup.
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanList;

    List<FilterPopupBean.DataBean> getFilterList() {
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
            // The first entry has a null value and the extra true argument, unlike the three state
            // entries "0", "1" and "2".
            filterPopupBeanList.add(new FilterPopupBean.DataBean(null, "状态", true));
            filterPopupBeanList.add(new FilterPopupBean.DataBean("0", "未开始"));
            filterPopupBeanList.add(new FilterPopupBean.DataBean("1", "进行中"));
            filterPopupBeanList.add(new FilterPopupBean.DataBean("2", "已结束"));
        }
        return filterPopupBeanList;
    }

    /**
     * The filter TextView is marked selected while the popup is open, and the dismiss listener
     * clears that mark.
     */
    void showActivityTypePop(Context context, TextView tvOmActivityListFilter, View view) {
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(context, view);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                    callback.onResultActivityTypeFilterData(dataBean);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvOmActivityListFilter.setSelected(false);
                }
            });
        }
        // Called every time, including when the popup already exists, so each call shows the same
        // cached list again.
        filterPopupWindow.show(getFilterList());
        tvOmActivityListFilter.setSelected(true);
    }

    public void showTimePicker(Context context, TextView tvOmActivityListTimeStart) {

        // Picker columns in the library's order year, month, day, hour, minute, second; only the
        // date columns are shown.
        final boolean[] type = new boolean[]{true, true, true, false, false, false};
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // 默认今天
        int year, month, day;
        year = selectedDate.get(Calendar.YEAR);
        month = selectedDate.get(Calendar.MONTH);
        day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // 尝试获取传入的日期
        try {
            // Text of the form Y-M-D is split on "-". If any part fails to parse, the catch keeps
            // the earlier values. Because the fields are assigned in order, a good year with a bad
            // month keeps the parsed year but today's month and day. A third part such as "07
            // 00:00" is not a plain integer, so the day falls back to today.
            String str = tvOmActivityListTimeStart.getText().toString();
            String[] split = str.split("-");
            year = Integer.parseInt(split[0]);
            // Calendar months count from 0, so a month part of 5 becomes 4.
            month = Integer.parseInt(split[1]) - 1;
            day = Integer.parseInt(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the year, month and day are changed; the other fields keep the current time from
        // getInstance.
        selectedDate.set(year, month, day);
        // The picker cannot scroll outside 1 January 1990 to 31 December 2050 (month 11 is
        // December).
        startDate.set(1990, 0, 1);
        endDate.set(2050, 11, 31);

        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is sent as "yyyy-MM-dd HH:mm", with a time part even though the
                // time columns are hidden.
                callback.onResultFilterTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            }
        }).addOnCancelClickListener(v -> callback.onResultFilterTime(null))
                .setRangDate(startDate, endDate)
                .setType(type)
                .setDate(selectedDate)
                .setCancelText("重置")
                .setCancelColor(Color.parseColor("#F44336"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .build()
                .show();
    }

}
