/*
 * Shows a searchable question-bank list in pages, with pull-to-refresh and load-more. Creating the
 * view, the search key and a swipe all call onRefresh, which resets currentPage to 1. Load-more
 * raises currentPage first. Both then pass the search box text to getQuestionBankList. Each reply
 * is used only if its page still equals currentPage: page 1 replaces the list, later pages append,
 * and empty or failed replies switch to empty, end or retry states. Tapping a row opens
 * DebugSystemQuestionItemActivity with that row's name and getAdress value.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.questionbank;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.QuestionBankListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class DebugSystemFragmentQuestionBank extends Fragment implements TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private EditText mEtSearchView;
    private RecyclerView mRecyclerView;

    private QuestionBankAdapter mAdapter;

    /**
     * Handles the whole-screen success, empty and failure states for the first page only; later
     * pages report through the adapter's load-more footer instead.
     */
    private LoadManager loadManager;
    private SwipeRefreshLayout mSwipeRefreshView;
    /**
     * The page number of the latest request, counted from 1. The request callbacks drop a response
     * whose page no longer matches this field.
     */
    private int currentPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    protected int getLayoutId() {
        return R.layout.fragment_internal_question_bank;
    }

    protected void initView(View rootView) {

        mRecyclerView = rootView.findViewById(R.id.rcv_question_bank);
        mAdapter = new QuestionBankAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);

        mEtSearchView = rootView.findViewById(R.id.ed_question_search);
        mSwipeRefreshView = rootView.findViewById(R.id.srl_question_bank);

        // Built from the top-level view of the hierarchy that contains the swipe layout, not from
        // the list itself.
        loadManager = new LoadManager(mSwipeRefreshView.getRootView());
    }

    protected void initListener() {
        mEtSearchView.setOnEditorActionListener(this);
        mSwipeRefreshView.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    protected void initData() {
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a new search from page 1, and the keyboard is hidden only
        // while the fragment still has a view. Returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onRefresh();

            if (getView() != null) {
                KeyboardUtils.hideSoftInput(getView());
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Setting the page back to 1 before the request also makes any later-page reply still in
        // flight stale, because its callback compares against this field.
        currentPage = 1;
        getQuestionBankList(currentPage, TextUtilsX.getText(mEtSearchView));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so the field already holds it when the reply
        // arrives. For example, after page 1 loads, this asks for page 2 and sets currentPage to
        // 2; a failure puts it back to 1.
        getQuestionBankList(++currentPage, TextUtilsX.getText(mEtSearchView));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because QuestionBankAdapter accepts only DataBean items.
        QuestionBankListBean.DataBean dataBean = ((QuestionBankListBean.DataBean) adapter.getData().get(position));

        DebugSystemQuestionItemActivity.startIntent(getContext(), dataBean.getName(), dataBean.getAdress());
    }

    private void getQuestionBankList(int currentPage, String keyword) {
        // Keeps the page this request is for, since the field of the same name may move on before
        // the reply arrives.
        final int requestedPage = currentPage;

        HttpManager.getQuestionBankList(0, keyword, null, currentPage, new HttpCallBack<QuestionBankListBean>(QuestionBankListBean.class) {
            @Override
            public void onRequestSucceed(QuestionBankListBean entity) {
                // Drops replies for a page the user has left, for example a page-3 reply that
                // arrives after a refresh has reset currentPage to 1.
                if (requestedPage != DebugSystemFragmentQuestionBank.this.currentPage) {
                    return;
                }
                // A null or empty list means no results: page 1 shows the empty state, and later
                // pages mark the end of the list.
                if (entity.getData() != null && entity.getData().size() != 0) {

                    // The first page replaces what the adapter held, so a new search or refresh
                    // never appends to old results.
                    if (DebugSystemFragmentQuestionBank.this.currentPage == 1) {
                        loadManager.loadSuccess();
                        //首页
                        mAdapter.setNewData(entity.getData());
                    } else {
                        // Later pages are appended, and loadMoreComplete lets the adapter request
                        // the next page again.
                        mAdapter.addData(entity.getData());

                        mAdapter.loadMoreComplete();
                    }

                } else if (DebugSystemFragmentQuestionBank.this.currentPage == 1) {
                    loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                } else {
                    mAdapter.loadMoreEnd(true);// false is visible , true is gone
                }

                // Clears the swipe spinner after every accepted reply, whichever branch ran.
                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void onRequestFail(String message) {
                if (requestedPage != DebugSystemFragmentQuestionBank.this.currentPage) {
                    return;
                }

                if (mSwipeRefreshView.isRefreshing()) {
                    mSwipeRefreshView.setRefreshing(false);
                }

                if (DebugSystemFragmentQuestionBank.this.currentPage == 1) {
                    // A first-page failure offers a retry wired to onRefresh, which starts again
                    // from page 1.
                    loadManager.loadFail(DebugSystemFragmentQuestionBank.this::onRefresh);
                } else {
                    // the failed page is requested again on retry
                    DebugSystemFragmentQuestionBank.this.currentPage--;
                    // Puts the load-more footer into its failed state.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Binds each DataBean to a row showing its name, question count and publish date, each count
     * and date with a fixed label prefix. The class is static, so it holds no reference to the
     * fragment.
     */
    private final static class QuestionBankAdapter extends BaseQuickAdapter<QuestionBankListBean.DataBean, BaseViewHolder> {

        public QuestionBankAdapter() {
            super(R.layout.item_quest_bank_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionBankListBean.DataBean item) {
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_name), item.getName());
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_count), "题目数：" + item.getCount());
            TextUtilsX.setText(helper.getView(R.id.tv_question_item_time), "发布时间：" + item.getRegDate());
        }
    }
}
