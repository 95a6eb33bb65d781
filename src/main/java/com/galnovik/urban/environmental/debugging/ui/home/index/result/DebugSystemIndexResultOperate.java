/*
 * Requests the comparison for a set of project ids and reshapes the response into the three lists
 * DebugSystemIndexResultCallback expects. Row titles come only from the first project's listdata.
 * Each project that has listdata adds its name and a column of value cells, so names and columns
 * line up by index. Both the success path and the failure path report in the same order: values,
 * then names, then titles.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultProjectItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultScoringItemsBean;
import com.galnovik.urban.environmental.debugging.bean.ManyProjectAcceptCompareBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.ProjectDebugInfoCheckUtils;
import com.mcxtzhang.indexlib.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemIndexResultOperate {

    /**
     * Held for the lifetime of this object; both HTTP callbacks report through it.
     */
    private DebugSystemIndexResultCallback debugSystemIndexResultCallback;

    public DebugSystemIndexResultOperate(DebugSystemIndexResultCallback debugSystemIndexResultCallback) {
        this.debugSystemIndexResultCallback = debugSystemIndexResultCallback;
    }

    /**
     * 获取返回的结果值
     */
    public void getResultValueList(ArrayList<String> projectIds) {
        HttpManager.manyProjectAcceptCompare(projectIds, new HttpCallBack<ManyProjectAcceptCompareBean>(ManyProjectAcceptCompareBean.class) {
            @Override
            public void onRequestSucceed(ManyProjectAcceptCompareBean result) {

                List<DebugSystemIndexResultProjectItemsBean> projectItems = new ArrayList<>();
                ArrayList<List<DebugSystemIndexResultItemsBean>> resultValueItems = new ArrayList<>();

                List<DebugSystemIndexResultScoringItemsBean> scoringItems = new ArrayList<>();
                // An empty data list skips straight to reporting three empty lists, which puts the
                // activity into its empty state.
                if (VerificationUtil.getSize(result.getData()) > 0) {
                    List<ManyProjectAcceptCompareBean.DataBean> data = result.getData();

                    // 第一个项目的数据
                    ManyProjectAcceptCompareBean.DataBean firstDataBean = data.get(0);

                    if (VerificationUtil.getSize(firstDataBean.getListdata()) > 0) {
                        // Titles are taken only from the first project, so the table rows follow
                        // its listdata order. Other projects' cells are matched to rows by
                        // position, not by title.
                        for (ManyProjectAcceptCompareBean.DataBean.ListdataBean listdataBean : firstDataBean.getListdata()) {
                            scoringItems.add(new DebugSystemIndexResultScoringItemsBean(listdataBean.getScoringItems()));
                        }
                    }

                    for (ManyProjectAcceptCompareBean.DataBean dataBean : data) {
                        // A project without listdata adds neither a name nor a value column, so
                        // projectItems and resultValueItems keep the same length.
                        if (VerificationUtil.getSize(dataBean.getListdata()) > 0) {
                            projectItems.add(new DebugSystemIndexResultProjectItemsBean(dataBean.getProjectNameAbbr()));
                            List<ManyProjectAcceptCompareBean.DataBean.ListdataBean> listdata = dataBean.getListdata();
                            List<DebugSystemIndexResultItemsBean> resultValues = new ArrayList<>();
                            for (ManyProjectAcceptCompareBean.DataBean.ListdataBean listdataBean : listdata) {
                                // Each cell's text is the numeric value followed by the unit
                                // ProjectDebugInfoCheckUtils returns for that scoring item. The
                                // score string is kept as received so the activity can parse and
                                // compare it.
                                resultValues.add(new DebugSystemIndexResultItemsBean(listdataBean.getNumVal() + ProjectDebugInfoCheckUtils.getUnit(listdataBean.getScoringItems()), listdataBean.getScore()));
                            }
                            resultValueItems.add(resultValues);
                        }
                    }
                }
                // Values are reported first because the activity decides between its empty and
                // complete states in that call.
                debugSystemIndexResultCallback.resultResultValueItems(resultValueItems);
                debugSystemIndexResultCallback.resultProjectItems(projectItems);
                debugSystemIndexResultCallback.resultScoringItems(scoringItems);
            }

            @Override
            public void onRequestFail(String msg) {
                // Report empty results so the activity leaves its loading state and shows its empty state.
                debugSystemIndexResultCallback.resultResultValueItems(new ArrayList<List<DebugSystemIndexResultItemsBean>>());
                debugSystemIndexResultCallback.resultProjectItems(new ArrayList<DebugSystemIndexResultProjectItemsBean>());
                debugSystemIndexResultCallback.resultScoringItems(new ArrayList<DebugSystemIndexResultScoringItemsBean>());
            }
        });
    }
}
