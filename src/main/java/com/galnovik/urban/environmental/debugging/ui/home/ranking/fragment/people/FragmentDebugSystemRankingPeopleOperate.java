/*
 * Makes the network requests for the people ranking and owns the project filter popup, and reports
 * every outcome through the callback given to the constructor. getProjectList caches the filter
 * entries in filterBean, with a leading "全部项目" entry. The popup is built once on first use. It
 * opens only after filterBean exists; until then each attempt to open it starts a new fetch and
 * shows a wait toast.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.bean.RankingPeople;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterItemClickListener;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员排行榜 业务处理类
 */
public class FragmentDebugSystemRankingPeopleOperate {
    /**
     * The fragment side, which receives ranking results and filter choices.
     */
    private FragmentDebugSystemRankingPeopleCallback fragmentDebugSystemRankingPeopleCallback;
    private FilterPopupWindow filterPopupWindow;
    /**
     * Null until a project-list request succeeds. After that it is non-null, although it may be
     * empty.
     */
    private List<FilterPopupBean.DataBean> filterBean;


    public FragmentDebugSystemRankingPeopleOperate(FragmentDebugSystemRankingPeopleCallback fragmentDebugSystemRankingPeopleCallback) {
        this.fragmentDebugSystemRankingPeopleCallback = fragmentDebugSystemRankingPeopleCallback;
    }

    public void showProjectScreenPop(Activity activity, View anchor, TextView textView) {
        // The popup is built once, so the activity, anchor and textView from the first call are
        // the ones its listeners keep.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(activity, anchor);
            //按钮监听
            filterPopupWindow.setFilterItemClickListener(new FilterItemClickListener() {
                @Override
                public void onFilterPopItemClick(FilterPopupBean.DataBean dataBean) {
                    TextUtilsX.setText(textView, dataBean.getContent());
                    // Each entry's tag is its project id, cast to String. The "全部项目" entry has a
                    // null tag, so choosing it passes null and clears the filter.
                    fragmentDebugSystemRankingPeopleCallback.onResultProjectFilter((String) dataBean.getTag());
                }
            });
            //关闭监听
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    textView.setSelected(false);
                }
            });
        }
        // While the list has not loaded, the popup is not shown. A new fetch starts and a toast
        // asks the user to wait.
        if (filterBean == null) {
            getProjectList();
            ToastUtils.show("数据加载中，请稍后...");
            return;
        }
        filterPopupWindow.show(filterBean);
        textView.setSelected(true);
    }

    /**
     * 项目列表数据
     */
    public void getProjectList() {
        HttpManager.getProjectList( new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean projectListBean) {
                // The list is assigned before the null check. A response without data therefore
                // leaves an empty, non-null list, and the popup will open with no entries.
                filterBean = new ArrayList<>();
                if (projectListBean == null || projectListBean.getData() == null) {
                    return;
                }
                // The "全部项目" entry always comes first, ahead of every project from the response.
                filterBean.add(new FilterPopupBean.DataBean(null, "全部项目", true));
                for (ProjectListBean.DataBean data : projectListBean.getData()) {
                    filterBean.add(new FilterPopupBean.DataBean(data.getItemId(), data.getItemName()));
                }
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

    /**
     * 人员排行榜列表数据
     */
    public void getRankingPeopleList(int page,String projectId,String startTime,String endTime) {
        // Page, project id and time range go to the request unchanged. Success and failure go to
        // the matching callback methods.
        HttpManager.searchGonbusinesStrip(page, projectId,startTime,endTime, new HttpCallBack<RankingPeople>(RankingPeople.class) {
            @Override
            public void onRequestSucceed(RankingPeople rankingPeople) {
                fragmentDebugSystemRankingPeopleCallback.onResultRankingPeopleDataSuccess(rankingPeople);
            }

            @Override
            public void onRequestFail(String msg) {
                fragmentDebugSystemRankingPeopleCallback.onResultRankingPeopleDataFail(msg);
            }
        });
    }
}
