/*
 * Runs the requests and pickers for the exam list screen and reports every outcome through the
 * OmRecentExamsCallback given to the constructor. getListData builds the paged query from the page
 * number and filters the screen passes in. The type popup and the date picker turn user choices
 * into callback calls, and the screen then refreshes. The popup's entries live in one list, filled
 * from the dictionary's exam types at construction and refilled in place when the dictionary's
 * answer arrives, so the popup shows the list as it stands when it opens.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.recentExams.mainList;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.urban.environmental.operationmaintenance.bean.OmRecentExamsListBean;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.lzy.okgo.model.HttpParams;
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
import java.util.Map;

public class OmRecentExamsOperate {
    private OmRecentExamsCallback callback;

    private FilterPopupWindow filterPopupWindow;
    private List<FilterPopupBean.DataBean> filterPopupBeanList;

    public OmRecentExamsOperate(OmRecentExamsCallback callback) {
        this.callback = callback;
        // The filter list is built from the stored exam types, and again once the dictionary's
        // answer is stored; with no types the popup offers only the header entry.
        DictionaryManagement.getInstance().getExamType(this::getFilterListData);
        getFilterListData();
    }

    /**
     * The page number and the page size from OmHttpUtils are sent with the user's id on each
     * request. Each filter is added only when set, so null or empty values mean no filtering. Type
     * -1 is the header entry and also means all types.
     */
    void getListData(int page, String examinationType, String startTime, String searchKey) {
        HttpParams params = new HttpParams();
        params.put("pageNo", page);
        params.put("pageSize", OmHttpUtils.getPageSize());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        if (TextUtilsX.isNotEmpty(examinationType) && !"-1".equals(examinationType)) {
            params.put("examType", examinationType);
        }
        if (TextUtilsX.isNotEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (TextUtilsX.isNotEmpty(searchKey)) {
            params.put("examName", searchKey);
        }
        OmHttpUtils.get(params, OmHttpApi.SAFEUSER_EXAM_PAGE, new OmHttpCallBack<OmRecentExamsListBean>(OmRecentExamsListBean.class) {
            @Override
            public void onRequestSucceed(OmRecentExamsListBean result) {
                // Both outcomes go straight to the callback; the screen checks whether the reply
                // holds any rows.
                callback.onResultRecentExamsListDataSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultRecentExamsListDataFail(errorMsg);
            }
        });
    }

    /**
     * 展示 考试类型 过滤弹窗 -> {@link FilterPopupWindow}
     */
    void showExaminationTypePop(Context context, TextView filterView, View popLocation) {
        // The popup and its listeners are built once, on the first call, and keep the text view
        // given then. Later calls only show the popup again with the current list.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(context, popLocation);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean bean) {
                    // The chosen entry's label replaces the filter text, so choosing the header
                    // shows 考试类型 (exam type) again.
                    TextUtilsX.setText(filterView, bean.getContent());
                    callback.onResultExaminationFilterData(bean);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The filter view stays selected while the popup is open and is cleared on any
                    // dismissal.
                    filterView.setSelected(false);
                }
            });
        }
        filterPopupWindow.show(getFilterList());
        filterView.setSelected(true);
    }

    /**
     * 弹出窗 列表 数据
     */
    List<FilterPopupBean.DataBean> getFilterList() {
        // Returns the list built in the constructor and when the types arrive; the types are not
        // reloaded when the popup opens.
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
            filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "考试类型", true));
        }
        return filterPopupBeanList;
    }

    /**
     * Rebuilds the list in place rather than replacing it, so a popup already holding this list
     * sees the new entries. The header entry with tag -1 always comes first, then one entry per
     * dictionary type in the map's iteration order; with no map, only the header remains.
     */
    private List<FilterPopupBean.DataBean> getFilterListData() {
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
        } else {
            filterPopupBeanList.clear();
        }
        filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "考试类型", true));
        Map<String, String> lotCategoryMap = DictionaryManagement.getInstance().getExamType();
        if (lotCategoryMap != null) {
            for (Map.Entry<String, String> item : lotCategoryMap.entrySet()) {
                filterPopupBeanList.add(new FilterPopupBean.DataBean(item.getKey(), item.getValue()));
            }
        }
        return filterPopupBeanList;
    }

    /**
     * 展示 考试开始时间
     */
    public void showTimePicker(Context context, TextView timeView) {
        //获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        //启动时回显已选时间
        int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
        // When the current label is a date like yyyy-MM-dd, that day is preselected. The
        // placeholder text has no dashes, so indexing or parsing throws and today's date stays. If
        // the year parses and a later part does not, the parsed year is kept with today's month
        // and day.
        try {
            String content = timeView.getText().toString();
            String[] split = content.split("-");
            year = Integer.parseInt(split[0]);
            // Calendar months start at 0, so a label month of 3 becomes 2.
            month = Integer.parseInt(split[1]) - 1;
            day = Integer.parseInt(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.set(year, month, day);
        startDate.set(1990, 0, 1);
        // The picker offers only days in this range and, through setType, shows year, month and
        // day without a time.
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen day is reported as yyyy-MM-dd. The cancel button, labelled 重置 (reset),
                // reports null, which clears the start-date filter on the screen.
                callback.onResultFilterTime(TimeUtils.date2String(date, "yyyy-MM-dd"));
            }
        }).addOnCancelClickListener(v -> callback.onResultFilterTime(null)).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedDate).setCancelText("重置").setCancelColor(Color.parseColor("#F44336")).setSubmitColor(Color.parseColor("#007AFF")).build();
        pvTime.show();
    }
}
