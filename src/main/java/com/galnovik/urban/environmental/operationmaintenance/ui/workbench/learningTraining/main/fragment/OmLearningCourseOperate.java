/*
 * Builds the course list requests and the course type filter for the course fragment, and reports
 * results through OmLearningCourseDataCallback. getData picks the compulsory or elective endpoint
 * from the enum given at construction. The request adds the page, page size, the user's post ids
 * and the optional type and name. filterPopupBeanList is one list shared by getFilterList, the
 * popup and getFilterTypeData, which refills it in place whenever the dictionary is read. A popup
 * choice travels back to the fragment as onResultCourseTypeFilterData.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.LearningTrainingTypeEnum;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmLearningTrainingListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 操作类
 */
public class OmLearningCourseOperate {

    private final OmLearningCourseDataCallback callback;
    private final LearningTrainingTypeEnum anEnum;
    //课程类型筛选
    private FilterPopupWindow filterPopupWindow;
    private List<FilterPopupBean.DataBean> filterPopupBeanList;

    /**
     * Builds the filter list at once from the stored dictionary, and again when the dictionary's
     * answer is stored, so getFilterList holds its entries from the first launch on.
     */
    public OmLearningCourseOperate(OmLearningCourseDataCallback callback, LearningTrainingTypeEnum anEnum) {
        this.callback = callback;
        this.anEnum = anEnum;
        DictionaryManagement.getInstance().getCurriculumType(this::getFilterTypeData);
        getFilterTypeData();
    }

    /**
     * For example, 12 gives "共 12 个课程", with "12" passed as the text that matcherSearchText
     * colours black.
     */
    SpannableString getCountText(int courseCount) {
        return StringUtils.matcherSearchText(
                Color.parseColor("#000000"),
                "共 " + courseCount + " 个课程",
                String.valueOf(courseCount)
        );
    }

    /**
     * Returns the shared list instance, so later refills by getFilterTypeData show up in callers
     * that use it. If the list does not exist yet, it is created holding only the default entry.
     */
    List<FilterPopupBean.DataBean> getFilterList() {
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
            //添加默认选中的筛选条件
            filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "课程类型", true));
        }
        return filterPopupBeanList;
    }

    /**
     * 课程类型弹窗
     */
    void showCourseTypePop(Context context, TextView filterView, View anchorView) {
        // The popup is created once and reused, so the context, anchor and filter view of the
        // first call stay bound to its listeners.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(context, anchorView);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean bean) {
                    // A chosen entry goes straight to the callback; the fragment then updates its
                    // label and reloads from page 1.
                    callback.onResultCourseTypeFilterData(bean);
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the highlight set below when the popup closes, whether by a choice or
                    // by dismissal.
                    filterView.setSelected(false);
                }
            });
        }
        // Shows the current list, built in the constructor and when the dictionary arrives.
        filterPopupWindow.show(getFilterList());
        filterView.setSelected(true);
    }

    /**
     * 获取课程类型筛选条件
     */
    private void getFilterTypeData() {
        Map<String, String> courseMap = DictionaryManagement.getInstance().getCurriculumType();

        // The list is cleared and refilled, not replaced, so the instance returned by
        // getFilterList stays current.
        if (filterPopupBeanList == null) {
            filterPopupBeanList = new ArrayList<>();
        } else {
            filterPopupBeanList.clear();
        }
        //添加默认选中的筛选条件
        filterPopupBeanList.add(new FilterPopupBean.DataBean(-1, "课程类型", true));
        // With a null dictionary, only the default entry remains. Otherwise entries follow the
        // map's own iteration order, with the key as tag and the value as shown text.
        if (courseMap != null) {
            for (Map.Entry<String, String> map : courseMap.entrySet()) {
                filterPopupBeanList.add(new FilterPopupBean.DataBean(map.getKey(), map.getValue()));
            }
        }
    }

    void getData(int page, String courseType, String currentKeyword) {
        String url;
        // Any enum value other than MUST_LEARN uses the elective endpoint.
        if (anEnum.getValue() == LearningTrainingTypeEnum.MUST_LEARN.getValue()) {
            //必学
            url = OmHttpApi.COURSE_COMPULSORY_PAGE;
        } else {
            //选学
            url = OmHttpApi.COURSE_ELECTIVE_PAGE;
        }
        HttpParams params = new HttpParams();
        params.put("pageNo", page);
        params.put("pageSize", OmHttpUtils.getPageSize());
        params.put("postId", OmUserUtils.getUserInfo().getPostIds());
        // The "-1" tag of the default entry means no type filter, so courseType is sent only for a
        // real dictionary key.
        if (!"-1".equals(courseType))
            // 课程类型参数
            params.put("courseType", courseType);
        // 课程名称参数
        params.put("courseName", currentKeyword);
        // The response is parsed into OmLearningTrainingListBean, and either outcome is passed
        // straight to the callback with no handling here.
        OmHttpUtils.get(params, url, new OmHttpCallBack<OmLearningTrainingListBean>(OmLearningTrainingListBean.class) {
            @Override
            public void onRequestSucceed(OmLearningTrainingListBean result) {
                callback.onResultLearningCourseDataSuccess(result);
            }

            @Override
            public void onRequestFail(String errorMessage) {
                callback.onResultLearningCourseDataFail(errorMessage);
            }
        });
    }
}
