/*
 * Shows a searchable, paged list of question banks with pull-to-refresh and load-more.
 * onViewCreated looks up the views, attaches listeners, then loads the first page. The keyboard
 * search action, the pull gesture and the retry button all restart from page 1 with the current
 * search text, while load-more asks for the next page. Each response is handled according to the
 * page it requested: page 1 replaces the list or shows an empty or failure state, and later pages
 * append rows, end paging or report a failure. Tapping a row opens QuestionItemActivity with that
 * bank's name and address.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentquestionbank;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.QuestionBankListBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 内部巡检 题库
 */

public class FragmentQuestionBank extends Fragment implements TextView.OnEditorActionListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The 1-based page last requested. Responses are handled as the page they asked for, and a later
     * page is dropped once this field no longer matches it.
     */
    private int currentPage;
    /**
     * Created and bound to the RecyclerView in initView; page-1 results replace its data and later
     * pages append to it.
     */
    private QuestionBankAdapter mAdapter;
    private EditText mEtSearchView;
    private SwipeRefreshLayout mSwipeRefreshView;
    /**
     * Wraps the root view to switch between content, empty and failure placeholders for page-1
     * results.
     */
    private LoadManager loadManager;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners need the views from initView, and initData needs the adapter and loadManager,
        // so this order is required.
        initView(view);
        initListener();
        initData();
    }

    protected int getLayoutId() {
        return R.layout.fragment_internal_question_bank;
    }

    protected void initView(View view) {
        Toolbar mToolbar = view.findViewById(R.id.toolbar_question);
        initToolbar(mToolbar);
        view.findViewById(R.id.tv_toolbar_question_title);
        mRecyclerView = view.findViewById(R.id.rcv_question_bank);
        mAdapter = new QuestionBankAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mEtSearchView = view.findViewById(R.id.ed_question_search);
        mSwipeRefreshView = view.findViewById(R.id.srl_question_bank);
        loadManager = new LoadManager(mSwipeRefreshView.getRootView());
    }

    protected void initListener() {
        mEtSearchView.setOnEditorActionListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        // Load-more is tied to the RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    protected void initData() {
        onRefresh();
    }

    protected void initToolbar(Toolbar mToolbar) {
        // On KitKat and later, the toolbar grows by the status-bar height and is padded by the
        // same amount, so its content sits below the status bar. For example, 56px plus a 24px
        // status bar gives an 80px toolbar with 24px top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
            params.height += statusBarHeight;
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action reloads the list and hides the keyboard. Returning false leaves
        // the editor's default handling in place.
        if (EditorInfo.IME_ACTION_SEARCH == i) {
            onRefresh();
            if (getView() != null) {
                KeyboardUtils.hideSoftInput(getView());
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 also makes any later-page responses still in flight be discarded.
        currentPage = 1;
        getQuestionBankList(currentPage, TextUtilsX.getText(mEtSearchView));
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; onRequestFail rolls it back if that page fails.
        currentPage++;
        getQuestionBankList(currentPage, TextUtilsX.getText(mEtSearchView));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionBankListBean.DataBean item = (QuestionBankListBean.DataBean) adapter.getData().get(position);
        // Passes the tapped bank's name and address to the detail screen.
        QuestionItemActivity.startIntent(getContext(), item.getName(), item.getAdress());
    }

    private void getQuestionBankList(final int currentPage, String searchText) {
        HttpManager.getQuestionBankList(0, searchText, null, currentPage,
                new RequestCallBack<QuestionBankListBean>(QuestionBankListBean.class) {
                    @Override
                    public void onRequestSucceed(QuestionBankListBean data) {
                        // Page-1 responses are always applied. For example, if a refresh sets the
                        // field back to 1 while a page-3 request is still pending, that page-3
                        // result is ignored and never appended to the new list.
                        if (currentPage != 1 && currentPage != FragmentQuestionBank.this.currentPage) return;
                        // A null or empty list means page 1 has no content, or that a later page
                        // has passed the end.
                        if (data.getData() != null && data.getData().size() != 0) {
                            if (currentPage == 1) {
                                loadManager.loadSuccess();
                                mAdapter.setNewData(data.getData());
                            } else {
                                mAdapter.addData(data.getData());
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            if (currentPage == 1) {
                                loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                            } else {
                                // Marks paging finished so no more load-more requests fire until
                                // the next refresh resets the adapter.
                                mAdapter.loadMoreEnd(true);
                            }
                        }
                        // Stops the pull spinner whether the page loaded rows or came back empty.
                        if (mSwipeRefreshView.isRefreshing()) mSwipeRefreshView.setRefreshing(false);
                    }

                    @Override
                    public void onRequestFail(String errorMsg) {
                        if (currentPage != 1 && currentPage != FragmentQuestionBank.this.currentPage) return;
                        if (mSwipeRefreshView.isRefreshing()) mSwipeRefreshView.setRefreshing(false);
                        if (currentPage == 1) {
                            // The retry button reloads from page 1 with the current search text.
                            loadManager.loadFail(new OnReloadListener() {
                                @Override
                                public void onReload() {
                                    onRefresh();
                                }
                            });
                        } else {
                            // Steps the page back so the next load-more asks for the same page
                            // again. For example, if page 3 fails, the field returns to 2 and the
                            // retry requests page 3.
                            FragmentQuestionBank.this.currentPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Static, so it holds no reference to the fragment; it only binds one DataBean to one row.
     */
    private static final class QuestionBankAdapter extends
            BaseQuickAdapter<QuestionBankListBean.DataBean, BaseViewHolder> {

        public QuestionBankAdapter() {
            super(R.layout.item_quest_bank_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionBankListBean.DataBean item) {
            // Fills each row with the bank's name, question count and publish date, with fixed
            // Chinese label prefixes on the last two.
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_name), item.getName());
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_count), "题目数：" + item.getCount());
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_time), "发布时间：" + item.getRegDate());
        }
    }
}
