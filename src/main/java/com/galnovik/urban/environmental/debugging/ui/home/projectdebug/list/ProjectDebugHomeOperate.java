/*
 * Holds the energy and location filter choices for the project list, shows them in
 * FilterPopupWindows built on first use, and runs the list request. Every result goes back through
 * ProjectDebugHomeCallback. The activity calls resetFilterBeans once to check the entries matching
 * its starting filters. A popup pick sets the label passed in and calls onResultSelectEnergy or
 * onResultSelectLocation, and the activity answers by calling getProjectList.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.list;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

public class ProjectDebugHomeOperate {

    /**
     * Receives list results and popup picks; in this package the activity is that receiver.
     */
    private ProjectDebugHomeCallback projectDebugHomeCallback;
    private FilterPopupWindow energyPopup;
    private FilterPopupWindow locationPopup;

    /**
     * Entries tagged null, "01" and "02", with 全部 checked at construction. The same list is passed
     * on every show, so checked flags persist between openings.
     */
    private final List<FilterPopupBean.DataBean> energyPopupBeans;
    /**
     * Integer tags -1, 0 and 1, matching the activity's location codes.
     */
    private final List<FilterPopupBean.DataBean> locationPopupBeans;

    /**
     * When true, requests carry the uid from UserUtils; otherwise the uid is null.
     */
    private boolean isExternalUser;

    public ProjectDebugHomeOperate(ProjectDebugHomeCallback projectDebugHomeCallback, boolean isExternalUser) {
        this.projectDebugHomeCallback = projectDebugHomeCallback;
        this.isExternalUser = isExternalUser;

        energyPopupBeans = new ArrayList<>();
        energyPopupBeans.add(new FilterPopupBean.DataBean(null, "全部", true));
        energyPopupBeans.add(new FilterPopupBean.DataBean("01", "能源"));
        energyPopupBeans.add(new FilterPopupBean.DataBean("02", "环保"));

        locationPopupBeans = new ArrayList<>();
        locationPopupBeans.add(new FilterPopupBean.DataBean(-1, "全部", true));
        locationPopupBeans.add(new FilterPopupBean.DataBean(0, "国内"));
        locationPopupBeans.add(new FilterPopupBean.DataBean(1, "国外"));
    }

    public void resetFilterBeans(String currentEnergyTag, int currentLocation) {
        // Energy entries change only for a non-empty tag, so a null tag keeps 全部 checked as built.
        // With "02", only 环保 is checked, and the null-tagged 全部 is unchecked by the else branch.
        if (TextUtilsX.isNotEmpty(currentEnergyTag)) {
            for (FilterPopupBean.DataBean dataBean : energyPopupBeans) {
                if (TextUtilsX.isNotEmpty((CharSequence) dataBean.getTag())) {
                    dataBean.setChecked(dataBean.getTag().equals(currentEnergyTag));
                } else {
                    dataBean.setChecked(false);
                }

            }
        }
        for (FilterPopupBean.DataBean dataBean : locationPopupBeans) {
            // Every location tag is an int, so the cast holds; for example, currentLocation 0
            // checks only 国内.
            dataBean.setChecked(((int) dataBean.getTag()) == currentLocation);
        }
    }

    public void showEnergySortPop(Activity context, View fullScreen,
                                  TextView mTvDebugSystemProdebugHomeTypeSort,
                                  int currentEnergy) {
        // Built only once, so its listeners keep the context and label TextView from the first
        // call.
        if (energyPopup == null) {
            energyPopup = new FilterPopupWindow(context, fullScreen);
            energyPopup.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean bean) {
                    TextUtilsX.setText(mTvDebugSystemProdebugHomeTypeSort, bean.getContent());
                    projectDebugHomeCallback.onResultSelectEnergy((String) bean.getTag());
                }
            });
            energyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTvDebugSystemProdebugHomeTypeSort.setSelected(false);
                }
            });
        }
        // The label stays selected while the popup is open, and the dismiss listener clears it.
        energyPopup.show(energyPopupBeans);
        mTvDebugSystemProdebugHomeTypeSort.setSelected(true);
    }

    public void showLocationSortPop(Activity context, View fullScreen,
                                    TextView mTvDebugSystemProdebugHomeLocationSort,
                                    int currentLocation) {
        // Same lazy pattern as the energy popup; the pick's int tag goes to
        // onResultSelectLocation.
        if (locationPopup == null) {
            locationPopup = new FilterPopupWindow(context, fullScreen);
            locationPopup.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean bean) {
                    TextUtilsX.setText(mTvDebugSystemProdebugHomeLocationSort, bean.getContent());
                    projectDebugHomeCallback.onResultSelectLocation((int) bean.getTag());
                }
            });
            locationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTvDebugSystemProdebugHomeLocationSort.setSelected(false);
                }
            });
        }
        locationPopup.show(locationPopupBeans);
        mTvDebugSystemProdebugHomeLocationSort.setSelected(true);
    }

    /**
     * 获取调试项目列表
     *
     * @param page
     * @param type         所属区域
     * @param q            查询关键字
     * @param energyUse    能源使用类型
     * @param currentYear  年
     * @param currentMonth 月
     */
    public void getProjectList(int page, int type, String q, String energyUse, String currentYear, String currentMonth) {
        // The uid is looked up only for external users. HttpCallBack parses the response into the
        // bean class given here, and both outcomes are forwarded to the callback unchanged.
        HttpManager.getProjectHomeList(page, type, q, energyUse, currentYear, currentMonth, isExternalUser
                        ? UserUtils.getUserInfo().getUid() : null,
                new HttpCallBack<DebugSystemProjectDebugHomeListBean>(DebugSystemProjectDebugHomeListBean
                        .class) {
                    @Override
                    public void onRequestSucceed(DebugSystemProjectDebugHomeListBean projectDebugHomeListBean) {
                        projectDebugHomeCallback.onResultProjectListSuccess(projectDebugHomeListBean);
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        projectDebugHomeCallback.onResultProjectListFail(msg);
                    }
                });
    }
}
