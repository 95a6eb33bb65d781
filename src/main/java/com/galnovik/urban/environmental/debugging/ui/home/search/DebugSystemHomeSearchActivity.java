/*
 * A keyword search screen: a keyword typed and submitted or tapped in the history panel is sent to
 * DebugSystemHomeSearchOperate, and the result comes back through onResultSearchDataSuccess or
 * onResultSearchDataFail. A successful result merges four category lists into one multi-type list
 * for DebugSystemHomeSearchAdapter, showing at most three rows per category. The full category
 * lists stay in fields so that a "more" tap can open DebugSystemHomeSearchDetailActivity with
 * every row. The listeners and history code use the views and adapter created in initView, and
 * initData creates mHomeSearchOperate, which every search and history call needs.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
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
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeSearchBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemKnowledgeSharingList;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemProjectDebugHomeListBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyListBean;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug.DebugSystemBriefingDetailsActivity;
import com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata.FileShareDownloadDialog;
import com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata.ShareDialog;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.search.detail.DebugSystemHomeSearchDetailActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.info.KnowledgeInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.instructions.DebugSystemInstructionsDownloadDialog;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayoutAdapter;
import com.ts.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself every listener it registers, so onClick tells sources apart by comparing
 * the view with the fields, and onItemClick tells rows apart by their adapter view type.
 */
public class DebugSystemHomeSearchActivity extends BaseActivity implements DebugSystemHomeSearchCallback, TextView.OnEditorActionListener, View.OnClickListener, StatusAction, HintLayout.OnRetryListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private ImageView mIvDebugSystemHomeSearchBack;
    private EditText mEtDebugSystemHomeSearchInput;
    private TextView mTvDebugSystemHomeSearchCancel;
    private FlowLayout mFlDebugSystemHomeSearchHistory;
    private LinearLayout mLlDebugSystemHomeSearchHistoryContainer;
    private ImageView mIvDebugSystemHomeSearchHistoryDel;
    private LinearLayout mLlDebugSystemHomeSearchResultContainer;
    private RecyclerView mRcvDebugSystemHomeSearchResult;
    private DebugSystemHomeSearchOperate mHomeSearchOperate;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private DebugSystemHomeSearchAdapter mHomeSearchAdapter;
    /**
     * The last keyword submitted from the input or picked from history; typing alone does not
     * change it. Retry reuses it, and it goes to the detail screen.
     */
    private String currentKeyword;
    /**
     * The full category lists from the last successful search, reassigned on each success and
     * possibly null; the result list shows only the first ITEM_COUNT of each.
     */
    private ArrayList<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX> xmdata;
    private ArrayList<DebugSystemKnowledgeSharingList.DataBean.DataBeanX> zsdata;
    private ArrayList<ProjectWeeklyListBean.DataBean.DataBeanX> zbdata;
    private ArrayList<DebugSystemInstructionsBean.DataBean> zldata;
    /**
     * The largest number of rows a category shows; one more row than this marks the category as
     * truncated.
     */
    private final static int ITEM_COUNT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_home_search;
    }

    @Override
    protected void initView() {
        LinearLayout mLlDebugSystemHomeSearchTop = findViewById(R.id.ll_debug_system_home_search_top);
        ImmersionBar.with(this)
                .titleBar(mLlDebugSystemHomeSearchTop)
                .statusBarDarkFont(true)
                .init();
        mIvDebugSystemHomeSearchBack = findViewById(R.id.iv_debug_system_home_search_back);
        mEtDebugSystemHomeSearchInput = findViewById(R.id.et_debug_system_home_search_input);
        mTvDebugSystemHomeSearchCancel = findViewById(R.id.tv_debug_system_home_search_cancel);
        mFlDebugSystemHomeSearchHistory = findViewById(R.id.fl_debug_system_home_search_history);
        mLlDebugSystemHomeSearchHistoryContainer = findViewById(R.id.ll_debug_system_home_search_history_container);
        mIvDebugSystemHomeSearchHistoryDel = findViewById(R.id.iv_debug_system_home_search_history_del);
        mLlDebugSystemHomeSearchResultContainer = findViewById(R.id.ll_debug_system_home_search_result_container);
        mRcvDebugSystemHomeSearchResult = findViewById(R.id.rcv_debug_system_home_search_result);
        mRcvDebugSystemHomeSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; rows arrive only through setNewData in
        // onResultSearchDataSuccess.
        mHomeSearchAdapter = new DebugSystemHomeSearchAdapter(null, false);
        mHomeSearchAdapter.bindToRecyclerView(mRcvDebugSystemHomeSearchResult);
    }

    @Override
    protected void initListener() {
        mEtDebugSystemHomeSearchInput.setOnEditorActionListener(this);
        mEtDebugSystemHomeSearchInput.addTextChangedListener(textWatcher);
        mIvDebugSystemHomeSearchBack.setOnClickListener(this);
        mTvDebugSystemHomeSearchCancel.setOnClickListener(this);
        mIvDebugSystemHomeSearchHistoryDel.setOnClickListener(this);
        mHomeSearchAdapter.setOnItemClickListener(this);
        mHomeSearchAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // The operate object gets this activity as its callback; it must exist before initHistory,
        // which reads the history list from it.
        mHomeSearchOperate = new DebugSystemHomeSearchOperate(this);
        initHistory();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden even for an empty keyword; an empty keyword leaves the panels
        // unchanged and starts no search.
        KeyboardUtils.hideSoftInput(this);
        this.currentKeyword = TextUtilsX.getText(mEtDebugSystemHomeSearchInput);
        if (TextUtilsX.isEmpty(currentKeyword)) {
            return false;
        }
        // The panels switch before the result arrives, so the loading state from showLoading
        // appears over the result panel.
        mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.GONE);
        mLlDebugSystemHomeSearchResultContainer.setVisibility(View.VISIBLE);
        showLoading();
        mHomeSearchOperate.startSearchData(currentKeyword);
        // Returns false in every case, so the action is not reported as consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDebugSystemHomeSearchBack || v == mTvDebugSystemHomeSearchCancel) {
            onBackPressed();
        } else if (v == mIvDebugSystemHomeSearchHistoryDel) {
            // The history is cleared only on confirm: in the operate object and in the shown
            // adapter. The adapter is null if history was empty when the screen opened.
            new MessageDialog.Builder(this).setMessage("确定要删除历史记录吗？").setListener(new MessageDialog.OnListener() {

                @Override
                public void onConfirm(BaseDialog dialog) {
                    toast("清除成功");
                    mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.GONE);
                    mHomeSearchOperate.cleanHistory();
                    if (flowLayoutAdapter != null) {
                        flowLayoutAdapter.clear();
                    }
                }
            }).show();

        }
    }

    @Override
    public void onBackPressed() {
        // Any loading, empty or error hint is cleared first, whether the screen goes back to
        // history or closes.
        showComplete();
        List<String> historyList = mHomeSearchOperate.getHistoryList();
        // The first back press from the results returns to the history panel, but only if history
        // is hidden and not empty. Example: after a search with two saved keywords, back shows
        // both tags, empties the results and the input, and a second back closes the screen. With
        // no saved keywords, back closes at once.
        if (this.mLlDebugSystemHomeSearchHistoryContainer.getVisibility() == View.GONE && historyList != null && historyList.size() > 0) {
            if (flowLayoutAdapter == null) {
                // initHistory builds the adapter and sets the panel visibility itself.
                initHistory();
            } else {
                flowLayoutAdapter.clearAddAll(historyList);
                mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.VISIBLE);
            }
            // 隐藏搜索结果界面
            mLlDebugSystemHomeSearchResultContainer.setVisibility(View.GONE);
            // 清除adapter 数据
            mHomeSearchAdapter.setNewData(null);
            TextUtilsX.setText(mEtDebugSystemHomeSearchInput, "");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing when history is empty. Otherwise it shows the history panel over the result
     * panel, builds the flow adapter once and refills it later. It sets the adapter again each
     * time so the tags are laid out anew.
     */
    private void initHistory() {
        List<String> historyList = mHomeSearchOperate.getHistoryList();
        if (historyList != null && historyList.size() > 0) {
            mLlDebugSystemHomeSearchResultContainer.setVisibility(View.GONE);
            mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.VISIBLE);
            if (flowLayoutAdapter == null) {
                flowLayoutAdapter = new FlowLayoutAdapter<String>(historyList) {
                    @Override
                    public void bindDataToView(ViewHolder holder, int position, String mData) {
                        holder.setText(R.id.text_debug_system_item_home_search_content, mData);
                    }

                    // A history tag fills the input, puts the cursor at its end and searches at
                    // once. The panels switch only when onResultSearchDataSuccess receives
                    // results.
                    @Override
                    public void onItemClick(int position, String data) {
                        TextUtilsX.setText(mEtDebugSystemHomeSearchInput, data);
                        mEtDebugSystemHomeSearchInput.setSelection(data.length());
                        showLoading();
                        currentKeyword = data;
                        mHomeSearchOperate.startSearchData(data);
                    }

                    @Override
                    public int getItemLayoutID(int position, String data) {
                        return R.layout.item_debug_system_home_search_history_content;
                    }
                };

            } else {
                flowLayoutAdapter.clearAddAll(historyList);
            }
            mFlDebugSystemHomeSearchHistory.setAdapter(flowLayoutAdapter);
        }
    }

    /**
     * Only the first DataBean of the response is read. The categories are added in a fixed order:
     * project debugging, knowledge sharing, weekly briefs, then data. The keyword parameter hides
     * the field of the same name and is passed to the adapter.
     */
    @Override
    public void onResultSearchDataSuccess(String currentKeyword, DebugSystemHomeSearchBean homeSearchBean) {
        if (homeSearchBean != null && homeSearchBean.getData() != null && homeSearchBean.getData().size() > 0) {
            DebugSystemHomeSearchBean.DataBean dataBean = homeSearchBean.getData().get(0);
            mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.GONE);
            mLlDebugSystemHomeSearchResultContainer.setVisibility(View.VISIBLE);
            List<MultiItemEntity> dataBeanList = new ArrayList<>();
            xmdata = dataBean.getXmdata();
            if (xmdata != null && xmdata.size() > 0) {
                // Example: five project results give three rows; exactly three results give all
                // three rows, with no flag set.
                if (xmdata.size() > ITEM_COUNT) {
                    // The flag is set on the object held in the field list. So the same item, flag
                    // included, is in the list that a "more" tap passes on.
                    this.xmdata.get(0).setNeedShowMore(true);
                    dataBeanList.add(xmdata.get(0));
                    dataBeanList.add(xmdata.get(1));
                    dataBeanList.add(xmdata.get(2));
                } else {
                    dataBeanList.addAll(xmdata);
                }
            }

            zsdata = dataBean.getZsdata();
            if (zsdata != null && zsdata.size() > 0) {
                if (zsdata.size() > ITEM_COUNT) {
                    this.zsdata.get(0).setNeedShowMore(true);
                    dataBeanList.add(this.zsdata.get(0));
                    dataBeanList.add(this.zsdata.get(1));
                    dataBeanList.add(this.zsdata.get(2));
                } else {
                    dataBeanList.addAll(zsdata);
                }
            }

            zbdata = dataBean.getZbdata();
            if (zbdata != null && zbdata.size() > 0) {
                if (zbdata.size() > ITEM_COUNT) {
                    this.zbdata.get(0).setNeedShowMore(true);
                    dataBeanList.add(this.zbdata.get(0));
                    dataBeanList.add(this.zbdata.get(1));
                    dataBeanList.add(this.zbdata.get(2));
                } else {
                    dataBeanList.addAll(zbdata);
                }
            }

            zldata = dataBean.getZldata();
            if (zldata != null && zldata.size() > 0) {
                // The download state is looked up by id for every data item before any are added,
                // not just the three shown. Rows and the full list passed to the detail screen
                // then both show files already saved.
                for (DebugSystemInstructionsBean.DataBean datum : this.zldata) {
                    if (InstructionFileUtils.getInstance().isFileDownloaded(datum.getId())) {
                        datum.setDownloaded(true);
                        datum.setFilePath(InstructionFileUtils.getInstance().getFileDownloadedSavePath(datum.getId()));
                    }
                }
                if (zldata.size() > ITEM_COUNT) {
                    this.zldata.get(0).setNeedShowMore(true);
                    dataBeanList.add(this.zldata.get(0));
                    dataBeanList.add(this.zldata.get(1));
                    dataBeanList.add(this.zldata.get(2));
                } else {
                    dataBeanList.addAll(zldata);
                }
            }
            // The response can hold a DataBean whose four lists are all null or empty, and that
            // case also shows the empty state.
            if (dataBeanList.size() > 0) {
                showComplete();
                mHomeSearchAdapter.setNewData(currentKeyword, dataBeanList);
            } else {
                showEmpty();
            }
        } else {
            // Reached when the bean, its data list, or the first entry's list is null or empty.
            showEmpty();
        }
    }

    @Override
    public void onResultSearchDataFail(String msg) {
        // Passing this makes onHintLayoutRetryClick the retry handler of the error view.
        showError(this);
    }


    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_search);
    }

    /**
     * Retry repeats the last submitted keyword, not whatever is now in the input.
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        mHomeSearchOperate.startSearchData(currentKeyword);
    }

    /**
     * The view type picks both the cast of the row and the target screen; a row is assumed to be
     * the bean type that matches its view type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
        int type = adapter.getItemViewType(position);
        Bundle bundle = new Bundle();
        switch (type) {
            case DebugSystemHomeSearchResultType.PROJECT_DEBUG:
                // ProjectDebugInfoActivity receives the item id under the key PROJECT_ITEM_ID.
                bundle.putString("PROJECT_ITEM_ID", ((DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX) entity).getItemId());
                startActivity(ProjectDebugInfoActivity.class, bundle);
                break;
            case DebugSystemHomeSearchResultType.KNOWLEDGE_SHARING:
                DebugSystemKnowledgeSharingList.DataBean.DataBeanX zsListBean = (DebugSystemKnowledgeSharingList.DataBean.DataBeanX) entity;
                // KnowledgeInfoActivity receives the entry id under the key KNOWLEDGE_LIST_ID.
                bundle.putString("KNOWLEDGE_LIST_ID", zsListBean.getId());
                startActivity(KnowledgeInfoActivity.class, bundle);
                break;
            case DebugSystemHomeSearchResultType.PROJECT_BRIEF:
                ProjectWeeklyListBean.DataBean.DataBeanX dataBeanX = (ProjectWeeklyListBean.DataBean.DataBeanX) entity;
                // The flag is compared as the string "0"; any other value opens the details screen
                // with the brief's project, registrant and date.
                if (dataBeanX.getIsResss().equals("0")) {
                    //跳入新增界面
                    DebugSystemBriefingAddActivity.startIntent(getContext(), true, dataBeanX.getId(), false);
                } else {
                    //跳入周报详情
                    DebugSystemBriefingDetailsActivity.startIntent(getContext(), true, false, dataBeanX.getId(), dataBeanX.getOwnProjName(), dataBeanX.getRegHumName(), dataBeanX.getRegDate());
                }
                break;
            case DebugSystemHomeSearchResultType.DATA:
                // A data row starts a download of its server URL each time; the downloaded flag
                // set during the search is not checked here.
                DebugSystemInstructionsBean.DataBean dataBean = (DebugSystemInstructionsBean.DataBean) entity;
                downloadFile2(dataBean);
                break;
            default:
                break;
        }
    }

    void downloadFile(Context context, String value, int position) {
        //先获得权限
        RequestPermissionsUtils.with(context).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new RequestPermissionsUtils.RequestListener() {
            @Override
            public void onRequestSuccess() {
                new DebugSystemInstructionsDownloadDialog.Builder(context).setUrl(value).setListener(file -> {
                    if (file == null) {
                        toast("文件不存在");
                        return;
                    }
                    DebugSystemInstructionsBean.DataBean dataBean = (DebugSystemInstructionsBean.DataBean) mHomeSearchAdapter.getItem(position);
                    if (dataBean != null) {
                        InstructionFileUtils.getInstance().addDownloadFileId(dataBean.getId(), file.getAbsolutePath());
                        dataBean.setDownloaded(true);
                        dataBean.setFilePath(file.getAbsolutePath());
                        mHomeSearchAdapter.notifyDataSetChanged();
                    }
                }).show();
            }
        });
    }

    /**
     * Two dialogs are chained: FileShareDownloadDialog fetches the file at the item's server URL,
     * and when it finishes, ShareDialog opens for the saved file.
     */
    void downloadFile2(DebugSystemInstructionsBean.DataBean dataBean) {
        FileShareDownloadDialog.newInstance(dataBean.getServerUrl()).setFinishListener(new FileShareDownloadDialog.DownLoadFinish() {
            @Override
            public void onResultFinish(File file) {
                Bundle bundle = new Bundle();
                // ShareDialog reads the local path of the downloaded file under the key FILE_PATH.
                bundle.putString("FILE_PATH", file.getAbsolutePath());
                // The download may end while the user is away: the sheet then shows on return.
                getSupportFragmentManager().beginTransaction().add(ShareDialog.newInstance(bundle), null).commitAllowingStateLoss();
            }
        }).show(getSupportFragmentManager(), null);
    }

    /**
     * Only taps on the "more" view have an effect. The category comes from the view type of the
     * tapped row, and that category's whole stored list is sent on. Example: seven project results
     * show three rows, and "more" passes all seven with the keyword.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
        int type = adapter.getItemViewType(position);
        TextView testDiscr = null;
        int viewId = view.getId();
        if (viewId == R.id.tv_debug_syste_serach_type_more) {
            testDiscr = (TextView) view;
            List<MultiItemEntity> dataBeanList = new ArrayList<>();
            switch (type) {
                case DebugSystemHomeSearchResultType.PROJECT_DEBUG:
                    dataBeanList.addAll(xmdata);
                    break;
                case DebugSystemHomeSearchResultType.KNOWLEDGE_SHARING:
                    dataBeanList.addAll(zsdata);
                    break;
                case DebugSystemHomeSearchResultType.PROJECT_BRIEF:
                    dataBeanList.addAll(zbdata);
                    break;
                case DebugSystemHomeSearchResultType.DATA:
                    dataBeanList.addAll(zldata);
                    break;
                default:
                    break;
            }

            DebugSystemHomeSearchDetailActivity.start(this, currentKeyword, dataBeanList);
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入框内容为空
            if (s == null || s.length() == 0) {
                // The list is read once here and captured by the Runnable below, so that list is
                // the one the history panel shows.
                List<String> historyList = mHomeSearchOperate.getHistoryList();
                if (historyList != null && historyList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If no adapter exists yet, initHistory builds it and sets the panel
                            // visibility; otherwise the existing adapter is refilled.
                            if (flowLayoutAdapter == null) {
                                initHistory();
                            } else {
                                flowLayoutAdapter.clearAddAll(historyList);
                            }
                            mLlDebugSystemHomeSearchHistoryContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
