/*
 * Sends the list and summary requests through HttpManager and owns the state-filter popup. Every
 * result goes to the ToolsDebugInfoCallback given to the constructor. Each HTTP callback passes
 * the parsed bean or the error string straight through, and the popup passes back the tag of the
 * chosen entry.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.info;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListChildrenHeadBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 调试工具
 */
public class ToolsDebugInfoOperate {

    private ToolsDebugInfoCallback toolsDebugInfoCallback;
    /**
     * Filter entries built once in the constructor and reused every time the popup is shown.
     */
    private List<FilterPopupBean.DataBean> toolsDebugInfoStateSortBeans;
    private FilterPopupWindow locationSortPop;

    public ToolsDebugInfoOperate(ToolsDebugInfoCallback toolsDebugInfoCallback) {
        this.toolsDebugInfoCallback = toolsDebugInfoCallback;

        toolsDebugInfoStateSortBeans = new ArrayList<>();
        // The all-states entry has an empty tag and is created preselected. The other three
        // entries use the state text as both their tag and their label.
        toolsDebugInfoStateSortBeans.add(new FilterPopupBean.DataBean("", "全部状态", true));
        toolsDebugInfoStateSortBeans.add(new FilterPopupBean.DataBean("使用中", "使用中"));
        toolsDebugInfoStateSortBeans.add(new FilterPopupBean.DataBean("维护中", "维护中"));
        toolsDebugInfoStateSortBeans.add(new FilterPopupBean.DataBean("闲置", "闲置"));
    }

    public void showStateSortPop(final Activity activity, View viewAnchor,
                          final TextView textView) {
        // The popup is created on the first call only, so its listeners keep the TextView from
        // that call.
        if (locationSortPop == null) {
            locationSortPop = new FilterPopupWindow(activity, viewAnchor);
            locationSortPop.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean data) {
                    // Shows the chosen label first, then sends the tag, cast to String, to the
                    // callback.
                    TextUtilsX.setText(textView, data.getContent());
                    toolsDebugInfoCallback.onResultStateFilterData((String) data.getTag());
                }
            });
            // Undoes the selected look set after show(), so the TextView looks selected only while
            // the popup is open.
            locationSortPop.setOnDismissListener(() -> textView.setSelected(false));
        }

        locationSortPop.show(toolsDebugInfoStateSortBeans);
        textView.setSelected(true);
    }

    /**
     * 调试工具列表
     */
    public void getToolsDebugInfoList(String preparePlanId, String currentState, String currentKeyword, int page) {
        // The page number is passed straight through; paging state lives in the caller's
        // PageHelper.
        HttpManager.getDebugToolListChildrenContent(preparePlanId, currentState, currentKeyword, page,
                new HttpCallBack<DebugToolListChildrenContentBean>(DebugToolListChildrenContentBean.class) {
                    @Override
                    public void onRequestSucceed(DebugToolListChildrenContentBean dto) {
                        toolsDebugInfoCallback.onResultDebugToolInfoListSuccess(dto);
                    }

                    @Override
                    public void onRequestFail(String error) {
                        toolsDebugInfoCallback.onResultDebugToolInfoListFail(error);
                    }
                }
        );
    }

    /**
     * 统计数据
     */
    public void getDebugToolListDetailTopData(String preparePlanId, String currentState, String currentKeyword) {
        // The summary request takes the same item, state and keyword as the list request, but no
        // page.
        HttpManager.getDebugToolListChildrenHead(preparePlanId, currentState, currentKeyword,
                new HttpCallBack<DebugToolListChildrenHeadBean>(DebugToolListChildrenHeadBean.class) {
                    @Override
                    public void onRequestSucceed(DebugToolListChildrenHeadBean dto) {
                        toolsDebugInfoCallback.onResultDebugToolListDetailTopDataSuccess(dto);
                    }

                    @Override
                    public void onRequestFail(String error) {
                        toolsDebugInfoCallback.onResultDebugToolListDetailTopDataFail(error);
                    }
                }
        );
    }
}
