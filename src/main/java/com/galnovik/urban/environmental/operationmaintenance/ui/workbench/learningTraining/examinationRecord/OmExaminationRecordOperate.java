/*
 * Runs the data work for the exam record list: two GET requests built from the same filter values,
 * plus the status popup and date picker that produce those values. Results and user choices go
 * back only through the callback passed to the constructor, which the activity implements. Both
 * requests add the logged-in user's id and skip empty filters; only the list request adds paging.
 * The popup and its option list are built on first use and kept for reuse.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordBean;
import com.mcxtzhang.indexlib.bean.om.OmExaminationRecordCountBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 考试记录-逻辑执行者
 */
public class OmExaminationRecordOperate {
    /**
     * 领域回调
     */
    private final OmExaminationRecordCallback callback;
    /**
     * 过滤条件列表
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanList;
    /**
     * 过滤筛选POP
     */
    private FilterPopupWindow filterPopupWindow;

    public OmExaminationRecordOperate(OmExaminationRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取列表数据
     */
    void getListData(int page, String isPass, String attendTime, String examName) {
        //请求参数
        HttpParams params = new HttpParams();
        //  页码，必传
        params.put("pageNo", page);
        // 单页条数，必传
        params.put("pageSize", OmHttpUtils.getPageSize());
        // 考试通过状态：0合格  1不合格
        if (TextUtilsX.isNotEmpty(isPass) && !"-1".equals(isPass)) {
            // "-1" is the tag of the all-statuses option, so it sends no isPass. Choosing 合格, for
            // example, gives tag 0 and sends isPass=0.
            params.put("isPass", isPass);
        }
        // 考试时间 yyyy-mm-dd
        if (TextUtilsX.isNotEmpty(attendTime)) {
            // Arrives as yyyy-MM-dd from the date picker, and is left out once the picker has been
            // reset to null.
            params.put("attendTime", attendTime);
        }
        // 考试名称
        if (TextUtilsX.isNotEmpty(examName)) {
            // The search keyword is sent under examName.
            params.put("examName", examName);
        }
        //登录人ID
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        //请求
        OmHttpUtils.get(params, OmHttpApi.USER_EXAM_INFO_PAGE,
                new OmHttpCallBack<OmExaminationRecordBean>(OmExaminationRecordBean.class) {
                    @Override
                    public void onRequestSucceed(OmExaminationRecordBean data) {
                        // The bean is passed on as is, possibly null; the activity treats null the
                        // same as an empty page.
                        callback.onResultExaminationRecordListDataSuccess(data);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        // The message is passed on, but the activity only uses the page number to
                        // choose between the error state and a load-more failure.
                        callback.onResultExaminationRecordListDataFail(message);
                    }
                });
    }

    /**
     * 获取数量数据
     */
    void getDataCount(String isPass, String attendTime, String examName) {
        //请求参数
        HttpParams params = new HttpParams();
        // 考试通过状态：0合格  1不合格
        if (TextUtilsX.isNotEmpty(isPass) && !"-1".equals(isPass)) {
            // Uses the same filter rules as getListData, but without pageNo or pageSize, so the
            // counts describe the same set of records as the list.
            params.put("isPass", isPass);
        }
        // 考试时间 yyyy-mm-dd
        if (TextUtilsX.isNotEmpty(attendTime)) {
            params.put("attendTime", attendTime);
        }
        // 考试名称
        if (TextUtilsX.isNotEmpty(examName)) {
            params.put("examName", examName);
        }
        //登录人ID
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        //请求
        OmHttpUtils.get(params, OmHttpApi.USER_EXAM_INFO_EXAM_COUNT,
                new OmHttpCallBack<OmExaminationRecordCountBean>(OmExaminationRecordCountBean.class) {
                    @Override
                    public void onRequestSucceed(OmExaminationRecordCountBean data) {
                        callback.onResultExaminationRecordListDataCount(data);
                    }

                    // A failure is reported as a null result rather than as an error, and the
                    // activity shows it as zero counts.
                    @Override
                    public void onRequestFail(String message) {
                        //失败就不显示结果了
                        callback.onResultExaminationRecordListDataCount(null);
                    }
                });
    }

    /**
     * 展示考试状态 筛选POP
     */
    void showExaminationRecordTypePop(Context context, TextView filterView, View anchorView) {
        // The popup is built only once. Its listeners capture the filterView of this first call,
        // and later calls only show the popup again.
        if (null == filterPopupWindow) {
            filterPopupWindow = new FilterPopupWindow(context, anchorView);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                    //显示
                    TextUtilsX.setText(filterView, dataBean.getContent());
                    //回调
                    callback.onResultExaminationRecordFilterData(dataBean);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the selected state that the show path sets, however the popup closes.
                    filterView.setSelected(false);
                }
            });
        }
        // Shows the cached option list, passing the same list instance on every show.
        filterPopupWindow.show(getFilterList());
        filterView.setSelected(true);
    }

    /**
     * 获取过滤数据
     */
    List<FilterPopupBean.DataBean> getFilterList() {
        // Built once, with tags -1, 0 and 1 that line up with the isPass values. The all-statuses
        // entry is the only one created with the extra true flag.
        if (null == filterPopupBeanList) {
            filterPopupBeanList = new ArrayList<>();
            filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "全部状态", true));
            filterPopupBeanList.add(new FilterPopupBean.DataBean(0, "合格"));
            filterPopupBeanList.add(new FilterPopupBean.DataBean(1, "不合格"));
        }
        return filterPopupBeanList;
    }

    /**
     * 年月日 - 时间选择器
     */
    public void showTimePicker(Context context, final TextView filterView) {
        // Today is the fallback date when the label text does not parse.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int selectedYear = selectedDate.get(Calendar.YEAR);
        int selectedMonth = selectedDate.get(Calendar.MONTH);
        int selectedDay = selectedDate.get(Calendar.DATE);
        // 获取当前TextView的值
        try {
            // A label in yyyy-MM-dd form supplies the year, the month minus one because Calendar
            // months start at 0, and the day. The placeholder label has no dashes, so parseInt
            // throws at the year and today's date stays.
            String text = filterView.getText().toString();
            String[] split = text.split("-");
            //年
            selectedYear = Integer.parseInt(split[0]);
            //月
            selectedMonth = Integer.parseInt(split[1]) - 1;
            //日
            selectedDay = Integer.parseInt(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The range runs from 1 January 1990 to 31 December 2050, where month 11 is December.
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//结束时间
        //当前选取时间
        selectedDate.set(selectedYear, selectedMonth, selectedDay);
        //起始时间 1990 年
        startDate.set(1990, 0, 1);
        //最大时间 2050-12-31
        endDate.set(2050, 11, 31);
        //时间选择器
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date as yyyy-MM-dd, the form the label then shows, getListData sends
                // and this method parses on its next call.
                callback.onResultFilterTime(TimeUtils.date2String(date, "yyyy-MM-dd"));
            }
        }).addOnCancelClickListener((v) -> {
            // The cancel button is labelled 重置 and sends null, which clears both the date filter
            // and the label.
            callback.onResultFilterTime( null);
        }).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setCancelText("重置")
                .setCancelColor(Color.parseColor("#F44336"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .build()
                .show();
    }
}
