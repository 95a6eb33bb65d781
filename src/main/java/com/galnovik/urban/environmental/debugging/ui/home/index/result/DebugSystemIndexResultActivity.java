/*
 * Shows a comparison table of several projects, with scoring-item titles in one list, project
 * names in a strip and one value column per project. initData passes the incoming project ids to
 * DebugSystemIndexResultOperate, which calls back into this activity through
 * DebugSystemIndexResultCallback with the three lists. Before the column adapter draws anything,
 * resultItemAdd finds each row's highest and lowest score so the columns can colour them. Two
 * NestedScrollViews mirror each other's scroll so that titles stay level with their values.
 */
package com.galnovik.urban.environmental.debugging.ui.home.index.result;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultProjectItemsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemIndexResultScoringItemsBean;
import com.galnovik.urban.environmental.debugging.view.CustomHorizLinearLayoutManager;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemIndexResultActivity extends BaseActivity implements DebugSystemIndexResultCallback, StatusAction {

    private RecyclerView mRcvDebugSystemIndexResultScoringItems;
    private RecyclerView mRcvDebugSystemIndexResultProjectname;
    private RecyclerView mRcvDebugSystemIndexResultProjectContentList;
    private NestedScrollView mNsvDebugSystemIndexResultProjectContentList;
    private NestedScrollView mNsvDebugSystemIndexResultScoringItems;

    private ScoringItemsAdapter scoringItemsAdapter;
    private DebugSystemIndexProjectListAdapter debugSystemIndexProjectListAdapter;
    private DebugSystemIndexValueListAdapter debugSystemIndexValueListAdapter;

    private DebugSystemIndexResultOperate debugSystemIndexResultOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_index_result;
    }

    @Override
    protected void initView() {
        mRcvDebugSystemIndexResultScoringItems = findViewById(R.id.rcv_debug_system_index_result_scoring_items);
        mRcvDebugSystemIndexResultScoringItems.setLayoutManager(new CustomLinearLayoutManager(this));

        mRcvDebugSystemIndexResultProjectname = findViewById(R.id.rcv_debug_system_index_result_projectname);
        mRcvDebugSystemIndexResultProjectname.setLayoutManager(new CustomHorizLinearLayoutManager(this));

        mRcvDebugSystemIndexResultProjectContentList = findViewById(R.id.rcv_debug_system_index_result_project_content_list);
        mRcvDebugSystemIndexResultProjectContentList.setLayoutManager(new CustomHorizLinearLayoutManager(this));

        mNsvDebugSystemIndexResultProjectContentList = findViewById(R.id.nsv_debug_system_index_result_project_content_list);
        mNsvDebugSystemIndexResultScoringItems = findViewById(R.id.nsv_debug_system_index_result_scoring_items);

        scoringItemsAdapter = new ScoringItemsAdapter();
        scoringItemsAdapter.bindToRecyclerView(mRcvDebugSystemIndexResultScoringItems);

        debugSystemIndexProjectListAdapter = new DebugSystemIndexProjectListAdapter();
        debugSystemIndexProjectListAdapter.bindToRecyclerView(mRcvDebugSystemIndexResultProjectname);

        // The column adapter gets this activity as its Context, which it needs to create a layout
        // manager for every column's inner list.
        debugSystemIndexValueListAdapter = new DebugSystemIndexValueListAdapter(this);
        debugSystemIndexValueListAdapter.bindToRecyclerView(mRcvDebugSystemIndexResultProjectContentList);
    }

    @Override
    protected void initListener() {
        // The casts select View's setOnScrollChangeListener, since a bare lambda would also match
        // NestedScrollView's own listener overload; each listener copies its scroll offset onto
        // the other view.
        mNsvDebugSystemIndexResultProjectContentList.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mNsvDebugSystemIndexResultScoringItems.scrollTo(scrollX, scrollY));

        mNsvDebugSystemIndexResultScoringItems.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mNsvDebugSystemIndexResultProjectContentList.scrollTo(scrollX, scrollY));
    }

    @Override
    protected void initData() {
        // Project ids arrive under this key and are passed unchanged to the comparison request.
        ArrayList<String> projectIds = getStringArrayList("DEBUG_SYSTEM_INDEX_PROJECT_IDS");

        debugSystemIndexResultOperate = new DebugSystemIndexResultOperate(this);

        // Loading stays visible until resultResultValueItems switches to the empty or complete
        // state, which happens on both success and failure.
        showLoading();
        debugSystemIndexResultOperate.getResultValueList(projectIds);
    }

    @Override
    public void resultScoringItems(List<DebugSystemIndexResultScoringItemsBean> scoringItems) {
        scoringItemsAdapter.setNewData(scoringItems);
    }

    @Override
    public void resultProjectItems(List<DebugSystemIndexResultProjectItemsBean> projectItems) {
        debugSystemIndexProjectListAdapter.setNewData(projectItems);
    }

    @Override
    public void resultResultValueItems(List<List<DebugSystemIndexResultItemsBean>> resultValueItems) {
        // Operate adds a column only for a project that has listdata, so zero columns means there
        // is nothing to compare, and resultItemAdd's get(0) is never reached with an empty list.
        if (resultValueItems.size() == 0) {
            showEmpty();
        } else {
            showComplete();
            debugSystemIndexValueListAdapter.setNewData(resultValueItems);
            // Extremes are computed after setNewData and handed over through setArr; the column
            // adapter reads maxScores[i] for each cell i, so rows are counted from the first
            // column's size.
            resultItemAdd(resultValueItems);
            debugSystemIndexValueListAdapter.setArr(maxScores, minScores);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_index_result);
    }

    /**
     * For each scoring row these hold the highest and lowest score strings across all project
     * columns, or "-1" in both when every column has the same score for that row.
     */
    private String[] maxScores;
    private String[] minScores;

    private void resultItemAdd(List<List<DebugSystemIndexResultItemsBean>> resultValueItems) {

        maxScores = new String[resultValueItems.get(0).size()];
        minScores = new String[resultValueItems.get(0).size()];

        // 遍历item
        for (int j = 0; j < resultValueItems.get(0).size(); j++) {
            // 判断每个item中的值是否相同
            boolean hasDifferentScores = false;
            // Only adjacent columns are compared, which is enough because if any two scores
            // differ, some neighbouring pair differs. With a single column nothing is compared and
            // the row gets "-1". A non-numeric score makes Double.parseDouble throw
            // NumberFormatException.
            for (int i = 0; i < resultValueItems.size(); i++) {
                if (i + 1 < resultValueItems.size()) {
                    if (Double.parseDouble(resultValueItems.get(i).get(j).getScore()) != Double.parseDouble(resultValueItems.get(i + 1).get(j).getScore())) {
                        hasDifferentScores = true;
                    }
                }
            }

            if (hasDifferentScores) {
                int max = 0;
                int min = 0;
                // Index 0 starts as both candidates, and the strict comparisons keep the earliest
                // column on ties. For scores "80", "90" and "70", max ends at index 1 and min at
                // index 2, which stores "90" and "70".
                for (int i = 1; i < resultValueItems.size(); i++) {
                    if (Double.parseDouble(resultValueItems.get(i).get(j).getScore()) > Double.parseDouble(resultValueItems.get(max).get(j).getScore())) {
                        max = i;
                    }

                    if (Double.parseDouble(resultValueItems.get(i).get(j).getScore()) < Double.parseDouble(resultValueItems.get(min).get(j).getScore())) {
                        min = i;
                    }
                }

                maxScores[j] = resultValueItems.get(max).get(j).getScore();
                minScores[j] = resultValueItems.get(min).get(j).getScore();
            } else {
                // When every column has the same score, for example "85", the row is marked "-1",
                // and the column adapter then sets the equal flag on each cell of that row.
                maxScores[j] = "-1";
                minScores[j] = "-1";
            }
        }
    }
}
