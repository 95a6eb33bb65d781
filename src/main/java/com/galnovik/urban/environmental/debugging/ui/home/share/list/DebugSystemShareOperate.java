/*
 * Holds the list screen's request and major-filter logic: it builds and shows the major filter
 * popup and sends the paged list request, reporting results through DebugSystemShareCallback. The
 * chosen major is kept only as the text of the TextView passed in; a filter click writes the label
 * there before notifying, and getSharList reads it back, sending an empty major for the all-majors
 * label.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.list;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.ConstantUtils;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

//业务类
public class DebugSystemShareOperate {
    private DebugSystemShareCallback debugSystemShareCallback;
    /**
     * Built on first use and reused, together with its entry list.
     */
    private FilterPopupWindow locationSortPop;
    private List<FilterPopupBean.DataBean> debugSystemMajorSortBeans;


    public DebugSystemShareOperate(DebugSystemShareCallback callback) {
        this.debugSystemShareCallback = callback;
    }

    public void showMajorSortPop(Activity mActivity, View showLocationView, TextView textView) {
        if (locationSortPop == null) {
            locationSortPop = new FilterPopupWindow(mActivity, showLocationView);
            locationSortPop.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                    // The label must be written before the callback, because the refresh it
                    // triggers reads the major from this TextView.
                    TextUtilsX.setText(textView, dataBean.getContent());
                    debugSystemShareCallback.onResultSpecializedCheckItem(dataBean.getContent());
                }
            });

            locationSortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the selected look of the label when the popup closes.
                    textView.setSelected(false);
                }
            });
            // Built once: the first entry is the all-majors item with a null value, marked
            // selected, followed by one entry per specialized item from ConstantUtils, each using
            // the name as both value and label.
            if (debugSystemMajorSortBeans == null) {
                debugSystemMajorSortBeans = new ArrayList<>();
                List<String> specializedItems = ConstantUtils.getInstance().getSpecializedItems();

                //list集合第一个默认为全部
                debugSystemMajorSortBeans.add(new FilterPopupBean.DataBean(null, "全部专业", true));

                for (String spe : specializedItems) {
                    debugSystemMajorSortBeans.add(new FilterPopupBean.DataBean(spe, spe));
                }
            }
        }
        //显示全部专业
        locationSortPop.show(debugSystemMajorSortBeans);
        // Marks the label selected while the popup is open; the dismiss listener clears it.
        textView.setSelected(true);
    }

    public void getSharList(int page, String startTime, String endTime, TextView textView, String keyword) {
        String major = TextUtilsX.getText(textView);
        // The all-majors label is sent as an empty major; any other label is sent unchanged as the
        // major filter.
        HttpManager.getKnowledgeSharingList(page, startTime, endTime,
                "全部专业".equals(major) ? "" : major, keyword, new HttpCallBack<DebugSystemKnowledgeSharingList>(DebugSystemKnowledgeSharingList.class) {
                    @Override
                    public void onRequestSucceed(DebugSystemKnowledgeSharingList response) {
                        // Both outcomes are passed straight to the callback without changing the
                        // response or message.
                        debugSystemShareCallback.onResultKnowledgeSharingListSuccess(response);
                    }

                    @Override
                    public void onRequestFail(String errmsg) {
                        debugSystemShareCallback.onResultKnowledgeSharingListFail(errmsg);
                    }
                });
    }
}
