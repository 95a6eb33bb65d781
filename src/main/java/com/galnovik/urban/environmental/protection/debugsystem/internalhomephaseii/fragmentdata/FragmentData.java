/*
 * Shows a list of data folders and files from the server and opens DataFolderActivity for a tapped
 * entry or a search keyword. onViewCreated runs initView, initListener and then initData, in that
 * order. Listeners attach to views and an adapter that initView creates, and the callbacks in
 * getDatabaseTitle use loadManager and mAdapter from initView. The request moves loadManager
 * through its loading, success, empty or failure states, and a reload after a failure repeats the
 * request. Every launch puts FILE_NAME and a DATA_TYPE of FOLDER, FILE or SEARCH into the Bundle,
 * plus the children list, the folder id or the keyword.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.galnovik.bttenlibrary.filter.FilterPopupBean;
import com.galnovik.bttenlibrary.filter.FilterPopupWindow;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.DatabaseTitleBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class FragmentData extends Fragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * DATA_TYPE values for DataFolderActivity. They say which extra the bundle carries: FOLDER
     * with FILE_DATA, FILE with FOLDER_ID, or SEARCH with DATA_KEYWORD.
     */
    public static final int FOLDER = 1;
    public static final int FILE = 2;
    public static final int SEARCH = 3;

    private DataFolderAdapter mAdapter;
    private TextView mFilterTypeView, mFilterSortView;
    private FilterPopupWindow mTypeFilterPopupWindow;
    // 搜索框
    private EditText mEtSearchView;
    /**
     * Entries that the type filter popup shows when mFilterTypeView is tapped.
     */
    private List<FilterPopupBean.DataBean> beanList = new ArrayList<>();
    private LoadManager loadManager;

    public FragmentData() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initListener();
        initData();
    }

    protected int getLayoutId() {
        return R.layout.fragment_internal_data;
    }

    protected void initView(View root) {

        // Header
        Toolbar mToolbar = (Toolbar) root.findViewById(R.id.toolbar_data);
        initToolbar(mToolbar);
        root.findViewById(R.id.tv_toolbar_data_title);

        RecyclerView mRecyclerView = (RecyclerView) root.findViewById(R.id.rcv_data_list);
        mAdapter = new DataFolderAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mFilterTypeView = (TextView) root.findViewById(R.id.tv_internal_data_filter_type);
        mFilterSortView = (TextView) root.findViewById(R.id.tv_internal_data_filter_sort);
        // The popup is anchored to the v_split view in this layout.
        mTypeFilterPopupWindow = new FilterPopupWindow(getContext(), root.findViewById(R.id.v_split));
        mEtSearchView = (EditText) root.findViewById(R.id.internal_data_text_search);
        // LoadManager is built on the root view of the list and switches that view between the
        // loading, content, empty and failure states.
        loadManager = new LoadManager(mRecyclerView.getRootView());
    }

    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        mFilterTypeView.setOnClickListener(this);
        mEtSearchView.setOnEditorActionListener(this);
    }

    protected void initData() {
        getDatabaseTitle();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DatabaseTitleBean.DataBean fileBean = (DatabaseTitleBean.DataBean) adapter.getData().get(position);
        // Type 1 is a folder. It opens only when it has at least one child, so tapping an empty
        // folder does nothing. Any other type is treated as a file and is identified by its id.
        if (fileBean.getType() == 1) {
            if (fileBean.getData() != null && fileBean.getData().size() > 0) {
                ArrayList<DatabaseTitleBean.DataBean> children = fileBean.getData();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", fileBean.getName());
                // The children travel in the bundle as a parcelable list under FILE_DATA.
                bundle.putParcelableArrayList("FILE_DATA", children);
                bundle.putInt("DATA_TYPE", FOLDER);
                Intent intent = new Intent();
                intent.setClass(getContext(), DataFolderActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("FILE_NAME", fileBean.getName());
            bundle.putInt("DATA_TYPE", FILE);
            bundle.putString("FOLDER_ID", fileBean.getId());
            Intent intent = new Intent();
            intent.setClass(getContext(), DataFolderActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == mFilterTypeView) {
            mTypeFilterPopupWindow.show(beanList);
        }
    }

    private void getDatabaseTitle() {
        HttpManager.getDatabaseTitle(new RequestCallBack<DatabaseTitleBean>(DatabaseTitleBean.class) {
            @Override
            public void onStart(Request<DatabaseTitleBean, ? extends Request> request) {
                super.onStart(request);
                loadManager.loadding();
            }

            @Override
            public void onRequestSucceed(DatabaseTitleBean data) {
                // Only null data shows the empty state. An empty but non-null list still counts as
                // success and leaves the adapter with no rows.
                if (data.getData() != null) {
                    loadManager.loadSuccess();
                    mAdapter.setNewData(data.getData());
                } else {
                    loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                // The reload callback calls getDatabaseTitle again, so onStart shows the loading
                // state again before the retry.
                loadManager.loadFail(errorMsg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getDatabaseTitle();
                    }
                });
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Blank text skips the launch, but the keyboard is
        // hidden in either case.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            if (!TextUtilsX.isContentEmpty(mEtSearchView)) {
               Bundle bundle = new Bundle();
                // Search results always open under the fixed title "资料", not under a folder name.
                bundle.putString("FILE_NAME", "资料");
                bundle.putInt("DATA_TYPE", SEARCH);
                bundle.putString("DATA_KEYWORD", TextUtilsX.getText(mEtSearchView));
                Intent intent = new Intent();
                intent.setClass(getContext(), DataFolderActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }

            KeyboardUtils.hideSoftInput(getActivity());
        }
        // Returns false even after handling, so the event is not consumed and the editor's default
        // handling still runs.
        return false;
    }

    protected void initToolbar(Toolbar mToolbar) {
        // From API 19 the toolbar grows by the status bar height and pads its top by the same
        // amount, so its content sits below the status bar. For example, a height of 56 plus a
        // status bar of 24 gives 80, with 24 of top padding. The cast requires the toolbar's
        // parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
            params.height = params.height + statusBarHeight;
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
