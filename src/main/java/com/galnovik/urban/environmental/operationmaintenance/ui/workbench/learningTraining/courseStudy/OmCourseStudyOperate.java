/*
 * Holds the filter option lists and popups for the course screen and sends its two network
 * requests, the paged course list and the per-state counts. Both requests use the current user and
 * the given state, type and keyword. Every result and every popup pick goes back through the
 * OmCourseStudyCallback given at construction. The type options come from the curriculum-type
 * dictionary and are rebuilt whenever it reports, while the state options are fixed. Popups are
 * created on first use and kept, and in learning mode, building the state list preselects 学习中 and
 * reports it at once.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyCountBean;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 业务模块 > 教育培训 > 我的课程执行者
 */
public class OmCourseStudyOperate {

    /**
     * Type options, shared with getFilterTypeData, which refills this same list in place.
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanList;
    /**
     * State options, built once by getFilterStateList.
     */
    private List<FilterPopupBean.DataBean> filterPopupBeanStateList;
    /**
     * Built on first show and reused, so the context, anchor and text view from the first call
     * stay bound to them.
     */
    private FilterPopupWindow filterPopupWindow;
    private FilterPopupWindow filterPopupWindowState;
    private OmCourseStudyCallback callback;
    /**
     * Comes from the LEARNING extra and makes the state list preselect 学习中 when it is built.
     */
    private boolean isLearning;


    /**
     * The course type list is built from the stored dictionary here, and again when the
     * dictionary's answer is stored.
     */
    public OmCourseStudyOperate(OmCourseStudyCallback listener, boolean isLearning) {
        callback = listener;
        this.isLearning = isLearning;
        DictionaryManagement.getInstance().getCurriculumType(this::getFilterTypeData);
        // Fills the list now from what the dictionary already holds, so at least the 全部类型 entry
        // exists before any answer arrives.
        getFilterTypeData();
    }

    /**
     * Makes a list holding only 全部类型 if getFilterTypeData had not filled it. The list returned is
     * the same object the dictionary refills.
     */
    List<FilterPopupBean.DataBean> getFilterList() {
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
            filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "全部类型", true));
        }
        return filterPopupBeanList;
    }

    List<FilterPopupBean.DataBean> getFilterStateList() {
        // Built only on the first call, so the learning-mode preselect and its callback happen
        // once; later calls return the same list.
        if (filterPopupBeanStateList == null) {
            filterPopupBeanStateList = new ArrayList<>();
            filterPopupBeanStateList.add(new FilterPopupBean.DataBean(-1, "全部状态", true));
            filterPopupBeanStateList.add(new FilterPopupBean.DataBean(0, "学习中"));
            filterPopupBeanStateList.add(new FilterPopupBean.DataBean(1, "待考试"));
            filterPopupBeanStateList.add(new FilterPopupBean.DataBean(2, "已完成"));
            // Learning mode moves the check from 全部状态 to 学习中 and reports it, so the activity sets
            // its state filter to "0" and refreshes before the popup is ever opened.
            if (isLearning) {
                filterPopupBeanStateList.get(0).setChecked(false);
                filterPopupBeanStateList.get(1).setChecked(true);
                callback.onResultCourseStateFilterData(filterPopupBeanStateList.get(1));
            }
        }

        return filterPopupBeanStateList;
    }

    //课程类型弹窗
    void showCourseTypePop(Context context, final TextView mTvOmCourseStudyType, View fhBottom) {
        // The first call builds the popup with the given context and anchor. Picks go to the
        // callback, and dismissing clears the selected look that show sets below, so the label
        // looks active only while the popup is open.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(context, fhBottom);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean data) {
                    callback.onResultCourseTypeFilterData(data);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTvOmCourseStudyType.setSelected(false);
                }
            });
        }
        // Passes the current type list on every open, so options added by a later dictionary
        // answer appear the next time.
        filterPopupWindow.show(getFilterList());
        mTvOmCourseStudyType.setSelected(true);
    }

    /**
     * 状态筛选
     *
     * @param context
     */
    void showStatePop(Context context, final TextView tv, View fhBottom) {
        // Same life cycle as the type popup, using the state list.
        if (filterPopupWindowState == null) {
            filterPopupWindowState = new FilterPopupWindow(context, fhBottom);
            filterPopupWindowState.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean data) {
                    callback.onResultCourseStateFilterData(data);
                }
            });
            filterPopupWindowState.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv.setSelected(false);
                }
            });
        }
        filterPopupWindowState.show(getFilterStateList());
        tv.setSelected(true);
    }

    /**
     * 获取课程类型筛选列表
     */
    private void getFilterTypeData() {
        //过滤条件-培训类型
        Map<String, String> curriculumType = DictionaryManagement.getInstance().getCurriculumType();

        // The list is cleared and refilled in place, not replaced, so the reference getFilterList
        // returns stays the same.
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
        } else {
            filterPopupBeanList.clear();
        }
        filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "全部类型", true));
        // A null dictionary leaves only the 全部类型 entry. Otherwise entries follow the map's
        // iteration order, with the key as tag and the value as label.
        if (curriculumType != null) {
            Iterator<Map.Entry<String, String>> iterator = curriculumType.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                filterPopupBeanList.add(new FilterPopupBean.DataBean(entry.getKey(), entry.getValue()));
            }
        }
    }

    /**
     * 请求列表数据
     *
     * @param page
     * @param status
     * @param type
     * @param keyword
     */
    void getListData(int page, String status, String type, String keyword) {
        // pageNo is the page counted by the activity's PageHelper, and pageSize comes from
        // OmHttpUtils.
        HttpParams params = new HttpParams();
        params.put("pageNo", page);
        params.put("pageSize", OmHttpUtils.getPageSize());
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        //状态：0-学习中；1-待考试；2-已完成
        if (!"-1".equals(status)) {
            params.put("state", status);
        }
        if (!"-1".equals(type)) {
            params.put("courseType", type);
        }
        // courseName is put on every request, whatever the keyword holds.
        params.put("courseName", keyword);

        // Both outcomes go straight to the callback, and the activity uses its page number to
        // decide how to show them.
        OmHttpUtils.get(params,
                OmHttpApi.USER_COURSE_PAGE,
                new OmHttpCallBack<OmCourseStudyListBean>(OmCourseStudyListBean.class) {
                    @Override
                    public void onRequestSucceed(OmCourseStudyListBean bean) {
                        callback.onResultCourseStudyListDataSuccess(bean);
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        callback.onResultCourseStudyListDataFail(msg);
                    }
                });
    }

    /**
     * 请求数量数据
     *
     * @param status
     * @param type
     * @param keyword
     */
    void getDataCount(String status, String type, String keyword) {
        // Uses the same filters as getListData but no paging, so the counts describe the list
        // being shown.
        HttpParams params = new HttpParams();
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        //状态：0-学习中；1-待考试；2-已完成
        if (!"-1".equals(status)) {
            params.put("state", status);
        }
        if (!"-1".equals(type)) {
            params.put("courseType", type);
        }
        params.put("courseName", keyword);
        OmHttpUtils.get(params,
                OmHttpApi.USER_COURSE_COUNT,
                new OmHttpCallBack<OmCourseStudyCountBean>(OmCourseStudyCountBean.class) {
                    @Override
                    public void onRequestSucceed(OmCourseStudyCountBean bean) {
                        callback.onResultCourseStudyListDataCount(bean);
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        // A failure is reported as a null bean, which the activity shows as all
                        // zeros.
                        callback.onResultCourseStudyListDataCount(null);
                    }
                });
    }
}
