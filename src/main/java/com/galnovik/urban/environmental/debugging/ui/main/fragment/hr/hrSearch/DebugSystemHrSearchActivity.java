/*
 * Runs a keyword search over HR records and shows either a flow of earlier keywords or a grouped
 * result list. A keyboard search action or a tap on a history keyword passes the keyword to
 * DebugSystemHrSearchOperate, which answers through onResultSearchDataSuccess or
 * onResultSearchDataFail. On success the department, person and resume lists are stored and their
 * first ITEM_COUNT entries each are handed to the adapter, in that order. A tap on a category's
 * "more" rebuilds the list with that category in full and the others capped. The counts of leading
 * department and person rows go along with it so the adapter can number rows within each category.
 * The history and result containers are switched so one replaces the other, and back returns from
 * results to history before closing the screen.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrHomeSearchBean;
import com.galnovik.urban.environmental.debugging.ui.webview.DebugSystemWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayoutAdapter;
import com.ts.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as editor action listener, click listener, hint retry handler, list item and
 * child click handler, and search result callback, so every event path ends in this class.
 */
public class DebugSystemHrSearchActivity extends BaseActivity
        implements TextView.OnEditorActionListener, View.OnClickListener,
        StatusAction, HintLayout.OnRetryListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        DebugSystemHrSearchCallback{
    private ImageView mIvDebugSystemHrSearchBack;
    private EditText mEtDebugSystemHrSearchInput;
    private TextView mTvDebugSystemHrSearchCancel;
    private FlowLayout mFlDebugSystemHrSearchHistory;
    private LinearLayout mLlDebugSystemHrSearchHistoryContainer;
    private ImageView mIvDebugSystemHrSearchHistoryDel;
    /**
     * Created on the first call to initHistory that finds stored keywords and null before that, so
     * each use outside initHistory checks it for null first.
     */
    private FlowLayoutAdapter<String> flowLayoutAdapter;

    //结果
    private LinearLayout mLlDebugSystemHrSearchResultContainer;
    private RecyclerView mRcvDebugSystemHrSearchResult;
    /**
     * Built with no data and isFomatDetail false, so category titles are shown on the first row of
     * each category.
     */
    private DebugSystemHrSearchAdapter mHrSearchAdapter;
    /**
     * The adapter hides "more" at sizes of 3 or less, written there as a literal. Change that
     * together with this value.
     */
    private static final int ITEM_COUNT = 3;//首先展示的类别数量

    //操作类
    private DebugSystemHrSearchOperate mDebugSystemHrSearchOperate;
    /**
     * Full category lists from the latest successful response; the "more" handler reads them to
     * rebuild the list with one category expanded.
     */
    private List<DebugProjectHrHomeSearchBean.DataBean.DeptListBean> deptData;
    private List<DebugProjectHrHomeSearchBean.DataBean.PersonListBean> personData;
    private List<DebugProjectHrHomeSearchBean.DataBean.ResumeListBean> resumeData;
    /**
     * Passed to the adapter, which reads the full list sizes from it to decide whether a
     * category's "more" is shown.
     */
    private DebugProjectHrHomeSearchBean.DataBean searchDataBean;
    /**
     * Last searched keyword, reused by retry and passed to the adapter again after "more" so name
     * highlighting keeps working.
     */
    private String currentKeyword;
    /**
     * Number of department rows at the start of the displayed list; the adapter subtracts it from
     * a row's position to number person and resume rows from 1.
     */
    private int currentMoreDeptNum;
    /**
     * Number of person rows that follow the department rows, subtracted by the adapter when
     * numbering resume rows.
     */
    private int currentMorePersonNum;
    private List<MultiItemEntity> searchData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_hr_search;
    }

    @Override
    protected void initView() {
        LinearLayout mLlTopContainer = findViewById(R.id.ll_debug_system_hr_search_top);
        ImmersionBar.with(this).titleBar(mLlTopContainer).statusBarDarkFont(true).init();
        mIvDebugSystemHrSearchBack = findViewById(R.id.iv_debug_system_hr_search_back);
        mEtDebugSystemHrSearchInput = findViewById(R.id.et_debug_system_hr_search_input);
        mTvDebugSystemHrSearchCancel = findViewById(R.id.tv_debug_system_hr_search_cancel);
        mFlDebugSystemHrSearchHistory = findViewById(R.id.fl_debug_system_hr_search_history);
        mLlDebugSystemHrSearchHistoryContainer = findViewById(R.id.ll_debug_system_hr_search_history_container);
        mIvDebugSystemHrSearchHistoryDel = findViewById(R.id.iv_debug_system_hr_search_history_del);
        mLlDebugSystemHrSearchResultContainer = findViewById(R.id.ll_debug_system_hr_search_result_container);
        mRcvDebugSystemHrSearchResult = findViewById(R.id.rcv_debug_system_hr_search_result);
        mRcvDebugSystemHrSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // bindToRecyclerView attaches the adapter to the list, so no separate setAdapter call is
        // made.
        mHrSearchAdapter = new DebugSystemHrSearchAdapter(null,false);
        mHrSearchAdapter.bindToRecyclerView(mRcvDebugSystemHrSearchResult);
    }

    @Override
    protected void initListener() {
        mEtDebugSystemHrSearchInput.setOnEditorActionListener(this);
        mEtDebugSystemHrSearchInput.addTextChangedListener(textWatcher);
        mIvDebugSystemHrSearchBack.setOnClickListener(this);
        mTvDebugSystemHrSearchCancel.setOnClickListener(this);
        mIvDebugSystemHrSearchHistoryDel.setOnClickListener(this);
        mHrSearchAdapter.setOnItemClickListener(this);
        mHrSearchAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // Must exist before initHistory, the text watcher or back handling run, since each asks it
        // for the history list; this activity is passed as the callback that receives results.
        mDebugSystemHrSearchOperate = new DebugSystemHrSearchOperate(this);
        initHistory();
    }


    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once the input is cleared, the stored history is shown again; with no history
            // nothing changes.
            if (s == null || s.length() == 0) {
                List<String> historyList = mDebugSystemHrSearchOperate.getHistoryList();
                if (historyList != null && historyList.size() > 0) {
                    // Posted to the UI thread because it touches the flow layout adapter and
                    // container views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (flowLayoutAdapter == null) {
                                initHistory();
                            } else {
                                flowLayoutAdapter.clearAddAll(historyList);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //点击键盘上的搜索按钮，实现搜索功能
        KeyboardUtils.hideSoftInput(this);
        // The keyword is kept in the field so retry and "more" can reuse it later.
        currentKeyword = TextUtilsX.getText(mEtDebugSystemHrSearchInput);
        KeyboardUtils.hideSoftInput(this);
        // An empty input starts no search and leaves the current view as it is.
        if (TextUtilsX.isEmpty(currentKeyword)) {
            return false;
        }
        // Results replace history right away so the loading hint shows in the result area while
        // the request runs.
        mLlDebugSystemHrSearchHistoryContainer.setVisibility(View.GONE);
        mLlDebugSystemHrSearchResultContainer.setVisibility(View.VISIBLE);
        showLoading();
        mDebugSystemHrSearchOperate.getHrHomeSearch(currentKeyword);
        // Returning false leaves the action unconsumed, so the default handling of the editor
        // action still runs.
        return false;
    }

    /**
     * 点击事件监听方法
     */
    @Override
    public void onClick(View view) {
        if (view == mIvDebugSystemHrSearchBack || view == mTvDebugSystemHrSearchCancel) {
            //返回
            onBackPressed();
        } else if (view == mIvDebugSystemHrSearchHistoryDel) {
            // 删除历史搜索记录
            new MessageDialog.Builder(this)
                    .setMessage("确定要删除历史记录吗？")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The container is hidden and the stored history cleared before the
                            // flow adapter is emptied; the adapter may still be null if history
                            // was empty when the screen opened.
                            toast("清除成功");
                            mLlDebugSystemHrSearchHistoryContainer.setVisibility(View.GONE);
                            mDebugSystemHrSearchOperate.cleanHistory();
                            if (flowLayoutAdapter != null) {flowLayoutAdapter.clear(); }
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears any loading, empty or error hint before either path is taken.
        showComplete();
        List<String> historyList = mDebugSystemHrSearchOperate.getHistoryList();
        // Back from a result view with stored history returns to the history view instead of
        // closing; with history visible or no history, the screen closes normally.
        if (mLlDebugSystemHrSearchHistoryContainer.getVisibility() == View.GONE
                &&  historyList != null && historyList.size() >0) {
            //有历史记录时，返回历史记录界面
            if (flowLayoutAdapter == null) { initHistory(); }
            else {
                // When the adapter exists it only needs fresh keywords and the container shown;
                // initHistory does both itself when the adapter is created.
                flowLayoutAdapter.clearAddAll(historyList);
                mLlDebugSystemHrSearchHistoryContainer.setVisibility(View.VISIBLE);
            }

            mLlDebugSystemHrSearchResultContainer.setVisibility(View.GONE);
            // Drops the old results so they are not seen on the next search.
            mHrSearchAdapter.setNewData(null);
            // Clearing the input also fires the text watcher, which refills the history once more.
            TextUtilsX.setText(mEtDebugSystemHrSearchInput,"");
        } else { super.onBackPressed(); }
    }

    /**
     * 初始化历史记录数据
     */
    private void initHistory() {
        // With no stored history nothing is shown and the adapter stays null.
        List<String> historyList = mDebugSystemHrSearchOperate.getHistoryList();
        if (historyList != null && historyList.size() > 0) {
            mLlDebugSystemHrSearchResultContainer.setVisibility(View.GONE);
            mLlDebugSystemHrSearchHistoryContainer.setVisibility(View.VISIBLE);
            if (flowLayoutAdapter == null) {
                // Each keyword is a tag that, on tap, is placed into the input and searched at
                // once.
                flowLayoutAdapter = new FlowLayoutAdapter<String>(historyList) {
                    @Override
                    public void bindDataToView(ViewHolder holder, int position, String model) {
                        holder.setText(R.id.text_debug_system_item_hr_search_content, model);
                    }

                    @Override
                    public void onItemClick(int position, String model) {
                        //item点击回调
                        TextUtilsX.setText(mEtDebugSystemHrSearchInput,model);
                        // Moves the cursor to the end of the inserted keyword.
                        mEtDebugSystemHrSearchInput.setSelection(model.length());
                        showLoading();
                        currentKeyword = model;
                        // The containers are not switched here; the success callback hides history
                        // and shows results when data arrives.
                        mDebugSystemHrSearchOperate.getHrHomeSearch(model);
                    }

                    @Override
                    public int getItemLayoutID(int position, String o) {
                        return R.layout.item_debug_system_hr_search_history_content;
                    }

                };
            } else {
               flowLayoutAdapter.clearAddAll(historyList);
            }
            mFlDebugSystemHrSearchHistory.setAdapter(flowLayoutAdapter);
        }
    }

    //获取M层传递的数据
    @Override
    public void onResultSearchDataSuccess(String keyword, DebugProjectHrHomeSearchBean resultBean) {
        // A missing response or data body shows the empty hint and keeps the previous lists.
        if (resultBean == null || resultBean.getData() == null) {
            showEmpty();
        } else {
            // Fresh results start with no category expanded.
            currentMoreDeptNum = 0;
            currentMorePersonNum = 0;
            DebugProjectHrHomeSearchBean.DataBean data = resultBean.getData();
            searchDataBean = data;
            mLlDebugSystemHrSearchHistoryContainer.setVisibility(View.GONE);
            mLlDebugSystemHrSearchResultContainer.setVisibility(View.VISIBLE);
            //结果
            List<MultiItemEntity> searchData = new ArrayList<>();
            int deptListCount = 0;
            deptData = data.getDeptList();
            if (deptData != null && deptData.size() > 0) {
                //对现实的数量进行处理
                if (deptData.size() > ITEM_COUNT) {
                    deptListCount = ITEM_COUNT;
                    searchData.addAll(deptData.subList(0, ITEM_COUNT));
                } else {
                    deptListCount = deptData.size();
                    searchData.addAll(deptData);
                }
            }
            int personListCount = 0;
            personData = data.getPersonList();
            if (personData != null && personData.size() > 0) {
                if (personData.size() > ITEM_COUNT) {
                    personListCount = ITEM_COUNT;
                    searchData.addAll(personData.subList(0, ITEM_COUNT));
                } else {
                    personListCount = personData.size() ;
                    searchData.addAll(personData);
                }
            }
            // Resumes are capped the same way, but no count is kept because no category follows
            // them.
            resumeData = data.getResumeList();
            if (resumeData != null && resumeData.size() > 0) {
                if (resumeData.size() > ITEM_COUNT) {
                    searchData.addAll(resumeData.subList(0, ITEM_COUNT));
                } else {
                    searchData.addAll(resumeData);
                }
            }

            // All three lists empty or missing shows the empty hint instead of the list.
            if (searchData.size() > 0) {
                showComplete();
                mHrSearchAdapter.setNewData(keyword,searchData,searchDataBean, deptListCount, personListCount);
                this.searchData = searchData;
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void onResultSearchDataFail(String keyword) {
        // Shows the error hint; its retry button leads to onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_hr_search);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry repeats the last searched keyword.
        showLoading();
        mDebugSystemHrSearchOperate.getHrHomeSearch(currentKeyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
        // The view type tells which bean class the row holds, so the casts below match it.
        int itemViewType = adapter.getItemViewType(position);
        //单个的item
        switch (itemViewType) {
            case DebugSystemHrSearchType.ORGANIZATION:
              //组织架构
              DebugProjectHrHomeSearchBean.DataBean.DeptListBean listBean =
                      (DebugProjectHrHomeSearchBean.DataBean.DeptListBean) multiItemEntity;
                // Opens the department in the web view by its id as a relative route with a
                // trailing goback parameter.
                String serachSearchOrgani = "/organizationStaff?item=" + listBean.getId() + "&goback";
                DebugSystemWebViewActivity.start(this,serachSearchOrgani);
                break;
            case DebugSystemHrSearchType.TALENT_POOL:
                DebugProjectHrHomeSearchBean.DataBean.PersonListBean personListBean =
                        (DebugProjectHrHomeSearchBean.DataBean.PersonListBean) multiItemEntity;
                //人员界面
                String searchSearchPeople = "/organPropleInfo?id=" + personListBean.getId()
                        + "&score=" + personListBean.getScores() + "&postname=" + Uri.encode(personListBean.getPostname()) + "&goback";
                DebugSystemWebViewActivity.start(this,searchSearchPeople);
                break;
            case DebugSystemHrSearchType.RESUME:
                //简历
                DebugProjectHrHomeSearchBean.DataBean.ResumeListBean resumeListBean =
                        (DebugProjectHrHomeSearchBean.DataBean.ResumeListBean) multiItemEntity;
                // The whole resume row is serialized to JSON and URI-encoded so it travels as a
                // single query value.
                String searchSearch = "/userResume?items=" + Uri.encode(new Gson().toJson(resumeListBean)) + "&goback";
                DebugSystemWebViewActivity.start(this,searchSearch);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
        int itemViewType = adapter.getItemViewType(position);
        // Only taps on the category's "more" view are handled; other child views do nothing here.
        if (view.getId() == R.id.tv_debug_hr_serach_type_more) {
            //查看更多
            List<MultiItemEntity> resultData = new ArrayList<>();
            // Each branch keeps the department, person, resume order and sets both counts so the
            // adapter's numbering stays right.
            switch (itemViewType) {
                case DebugSystemHrSearchType.ORGANIZATION:
                    //组织架构
                    resultData.addAll(deptData);
                    // The count covers the whole department list so person numbering starts after
                    // it; example: 7 departments expanded, first person at position 7 gives 7 - 7
                    // + 1 = 1.
                    currentMoreDeptNum = deptData.size();
                    setPartPersonList(resultData);
                    setPartResumeList(resultData);
                    break;
                case DebugSystemHrSearchType.TALENT_POOL:
                    // Sets currentMoreDeptNum back to the capped count, replacing any earlier
                    // expansion.
                    setPartDeptList(resultData);
                    //人才推荐
                    resultData.addAll(personData);
                    currentMorePersonNum = personData.size();
                    //简历
                    setPartResumeList(resultData);
                    break;
                case DebugSystemHrSearchType.RESUME:
                    setPartDeptList(resultData);
                    setPartPersonList(resultData);
                    //简历
                    resultData.addAll(resumeData);
                    break;
            }
            // The saved response is passed again, so "more" visibility is still judged by the full
            // list sizes.
            mHrSearchAdapter.setNewData(currentKeyword,resultData,searchDataBean,currentMoreDeptNum,currentMorePersonNum);
        }
    }


    /**
     * 获取search部分的dept部分数据
     * @param resultData
     */
    private void setPartDeptList(List<MultiItemEntity> resultData) {
        // Appends up to ITEM_COUNT departments and records how many went in; with none, the count
        // keeps its previous value.
        if (deptData != null && deptData.size() > 0) {
            if (deptData.size() > ITEM_COUNT) {
                resultData.addAll(deptData.subList(0, ITEM_COUNT));
                currentMoreDeptNum = ITEM_COUNT;
            } else {
                resultData.addAll(deptData);
                currentMoreDeptNum = deptData.size();
            }
        }
    }

    /**
     * resultData部分的person部分数据
     * @param resultData
     */
    private void setPartPersonList(List<MultiItemEntity> resultData) {
        // Same capping for people, recording the count used to number resume rows.
        if (personData != null && personData.size() > 0) {
            if (personData.size() > ITEM_COUNT) {
                resultData.addAll(personData.subList(0, ITEM_COUNT));
                currentMorePersonNum = ITEM_COUNT;
            } else {
                resultData.addAll(personData);
                currentMorePersonNum = personData.size();
            }
        }
    }

    /**
     * 对resultData设置，获取简历部分的数据
     * @param resultData
     */
    private void setPartResumeList(List<MultiItemEntity> resultData) {
        // Same capping for resumes; no count is needed since they are last.
        if (resumeData != null && resumeData.size() > 0) {
            if (resumeData.size() > ITEM_COUNT) {
                resultData.addAll(resumeData.subList(0, ITEM_COUNT));
            } else {
                resultData.addAll(resumeData);
            }
        }
    }
}
