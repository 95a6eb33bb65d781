/*
 * Does the people screen's work for one list type and reports back through the
 * FragmentDebugSystemPeopleCallback given at construction. getProjectList fills filterBean, and
 * showProjectScreenPop needs that list before it will show its popup. getPeopleListBean sends the
 * paged people request for DEBUG_TYPE and hands the result or the error to the callback.
 * dialPhoneNumber asks for the call permission, then shows a confirmation, then starts the call.
 * The popup and the filter list live on this object and are reused on later calls.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.PeopleListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentDebugSystemPeopleOperate {
    private int type;
    private FragmentDebugSystemPeopleCallback fragmentDebugSystemPeopleCallback;

    public FragmentDebugSystemPeopleOperate(int type, FragmentDebugSystemPeopleCallback callback) {
        this.type = type;
        this.fragmentDebugSystemPeopleCallback = callback;
    }

    /**
     * Entries for the project popup. The list stays null until a project request succeeds, and
     * while it is null showProjectScreenPop fetches instead of showing.
     */
    private List<FilterPopupBean.DataBean> filterBean;

    private FilterPopupWindow filterPopupWindow;

    /**
     * 项目筛选
     *
     * @param home                             去使用的Fragment
     * @param mViewDebugSystemPeopleList       信息列表底部分割横线
     * @param mTvDebugSystemPeopleHomeProjectScreen 项目下拉栏目
     */
    public void showProjectScreenPop(FragmentDebugSystemPeopleHomeChild home, View mViewDebugSystemPeopleList,
                                     TextView mTvDebugSystemPeopleHomeProjectScreen) {
        // The popup and its listeners are created on the first call only, so they stay tied to the
        // activity and TextView passed that first time.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(home.getActivity(), mViewDebugSystemPeopleList);
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean s) {
                    // Picking an entry shows its text in the project field and passes its tag,
                    // cast to String, to the callback; the all-projects entry passes null.
                    TextUtilsX.setText(mTvDebugSystemPeopleHomeProjectScreen, s.getContent());
                    fragmentDebugSystemPeopleCallback.onResultProjectFilter((String) s.getTag());
                }
            });
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing clears the selected state that is set when the popup opens.
                    mTvDebugSystemPeopleHomeProjectScreen.setSelected(false);
                }
            });
        }
        // Without data the popup is not shown: a fetch starts and a toast asks the user to wait,
        // so a later tap opens the popup once the list has arrived.
        if (filterBean == null) {
            getProjectList();
            ToastUtils.show("数据加载中，请稍后...");
            return;
        }
        filterPopupWindow.show(filterBean);
        mTvDebugSystemPeopleHomeProjectScreen.setSelected(true);
    }


    /**
     * 获取项目列表
     */
    public void getProjectList() {
        HttpManager.getProjectList(new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean bean) {
                // Each success replaces the list. A response without data leaves it empty but not
                // null, so later taps show an empty popup instead of fetching again. Otherwise the
                // first entry is the all-projects item with a null tag, followed by one entry per
                // project with its item id as the tag.
                filterBean = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    filterBean.add(new FilterPopupBean.DataBean(null, "全部项目", true));
                    for (ProjectListBean.DataBean dataBean : bean.getData()) {
                        filterBean.add(new FilterPopupBean.DataBean(dataBean.getItemId(), dataBean.getItemName()));
                    }
                }
            }

            // Failures are ignored and filterBean keeps its previous value; if it is still null,
            // the next popup tap retries the fetch.
            @Override
            public void onRequestFail(String message) {
            }
        });
    }

    /**
     * 获取人员列表
     * {@link PeopleHomeListType}
     *
     * @param page           页码
     * @param currentProjectId       当前的项目id
     * @param currentKeyword 搜索框的关键字
     * @param ord            排序方式
     */
    public void getPeopleListBean(int page,
                                  String startTime, String endTime,
                                  String currentYearStart, String currentYearEnd,
                                  String currentProjectId, String currentKeyword, String ord) {
        // Only DEBUG_TYPE makes a network request; any other type reports success with a null
        // bean, which the fragment treats as having no rows.
        if (type == PeopleHomeListType.DEBUG_TYPE) {
            HttpManager.getExternalPersonnel(page, startTime, endTime, currentYearStart, currentYearEnd, currentProjectId, currentKeyword, ord,
                    new HttpCallBack<PeopleListBean>(PeopleListBean.class) {
                        @Override
                        public void onRequestSucceed(PeopleListBean bean) {
                            fragmentDebugSystemPeopleCallback.onResultPeopleListSuccess(bean);
                        }

                        @Override
                        public void onRequestFail(String message) {
                            fragmentDebugSystemPeopleCallback.onResultPeopleListFail(message);
                        }
                    });
        } else {
            fragmentDebugSystemPeopleCallback.onResultPeopleListSuccess(null);
        }

    }

    /**
     * 拨打电话
     *
     * @param activity    调用对象
     * @param phoneNumber 目标电话
     */
    public void dialPhoneNumber(BaseActivity activity, String phoneNumber) {
        // Only the granted path is handled here: a granted permission opens a confirmation dialog,
        // and the call starts only when the dialog's listener fires.
        RequestPermissionsUtils
                .with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        new MessageDialog.Builder(activity)
                                .setMessage("确定拨号给：" + phoneNumber + "?")
                                .setListener(dialog -> {
                                    ActivityUtils.startCallActivity(activity, phoneNumber);
                                })
                                .show();
                    }
                });
    }
}
