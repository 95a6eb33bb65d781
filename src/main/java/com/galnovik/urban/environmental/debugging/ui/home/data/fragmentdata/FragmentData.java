/*
 * Shows the top-level folders and files of a remote document store in a list and opens
 * DataFolderActivity for whatever the user picks or searches. After the views are built,
 * getDatabaseTitle fetches the list over HTTP, and the HintLayout exposed through StatusAction
 * shows loading, empty, error or content. Tapping an item, or pressing the search key with
 * non-empty text, starts DataFolderActivity with a "DATA_TYPE" extra plus the extras for that
 * mode. The type filter label opens a popup anchored to a split line.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DatabaseTitleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupBean;
import com.mcxtzhang.indexlib.ui.popupwindow.FilterPopupWindow;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentData extends Fragment implements
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, TextView.OnEditorActionListener, StatusAction, SwipeRefreshLayout.OnRefreshListener {

    /**
     * DATA_TYPE values sent to DataFolderActivity; FOLDER is also compared with each item's
     * getType().
     */
    public static final int FOLDER = 1;
    public static final int FILE = 2;
    public static final int SEARCH = 3;

    private HintLayout mHintLayout;
    private TextView mFilterTypeView;
    private TextView mFilterSortView;
    private FilterPopupWindow mTypeFilterPopupWindow;
    private EditText mEtSearchView;
    private DataFolderAdapter mAdapter;
    private List<FilterPopupBean.DataBean> beanList = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout_* attributes on the XML root are not
        // applied.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initListener uses the adapter and views that initView creates, and
        // initData fills that adapter.
        initView(view);
        initListener();
        initData();
    }

    /**
     * Subclasses may return another layout, but it must contain every id that initView looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_internal_data;
    }

    @SuppressLint("CheckResult")
    protected void initView(View rootView) {
        initToolbar(rootView.findViewById(R.id.toolbar_data));
        rootView.findViewById(R.id.tv_toolbar_data_title);
        RecyclerView mRecyclerView = rootView.findViewById(R.id.rcv_data_list);
        mAdapter = new DataFolderAdapter();
        // Binding connects the adapter to the RecyclerView, so adapter.getData() in onItemClick
        // reads the same list.
        mAdapter.bindToRecyclerView(mRecyclerView);

        mFilterTypeView = rootView.findViewById(R.id.tv_internal_data_filter_type);
        mFilterSortView = rootView.findViewById(R.id.tv_internal_data_filter_sort);
        // The filter popup is anchored to the v_split view.
        mTypeFilterPopupWindow = new FilterPopupWindow(getContext(), rootView.findViewById(R.id.v_split));

        mEtSearchView = rootView.findViewById(R.id.internal_data_text_search);
        mHintLayout = rootView.findViewById(R.id.hl_data_list);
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
        DatabaseTitleBean.DataBean dataBean = (DatabaseTitleBean.DataBean) adapter.getData().get(position);

        // A folder passes its child list in the Intent as parcelables, and a folder with no
        // children does nothing on tap. Every other type passes the item's id as FOLDER_ID so the
        // activity can load its contents.
        if (dataBean.getType() == FOLDER) {
            if (dataBean.getData() != null && dataBean.getData().size() > 0){
                ArrayList<DatabaseTitleBean.DataBean> dataList = dataBean.getData();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", dataBean.getName());
                bundle.putParcelableArrayList("FILE_DATA", dataList);
                bundle.putInt("DATA_TYPE",FOLDER);
                Intent intent = new Intent();
                intent.setClass(getContext(), DataFolderActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("FILE_NAME", dataBean.getName());
            bundle.putInt("DATA_TYPE",FILE);
            bundle.putString("FOLDER_ID",dataBean.getId());
            Intent intent = new Intent();
            intent.setClass(getContext(), DataFolderActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // initListener registers this listener only on the type filter view, so only that click is
        // handled here.
        if (v == mFilterTypeView){
            mTypeFilterPopupWindow.show(beanList);
        }
    }

    /**
     * 获取目录和文件
     */
    private void getDatabaseTitle(){
        // Switches the hint layout to loading before the request; the callbacks replace that
        // state.
        showLoading();
        HttpUtils.get("http://portal.example:8083/GetDatabaseTitle", new HttpCallBack<DatabaseTitleBean>(DatabaseTitleBean.class) {
            @Override
            public void onRequestSucceed(DatabaseTitleBean beans) {
                // Only a null list counts as empty; a non-null empty list shows the content state
                // with no rows.
                if (beans.getData() != null) {
                    showComplete();
                    mAdapter.setNewData(beans.getData());
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // The retry shows loading, then onRefresh calls getDatabaseTitle, which shows
                // loading again.
                showError(v -> {
                    showLoading();
                    onRefresh();
                });
            }
        });
    }

    /**
     * 搜索回车 监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled. Blank text starts nothing but still hides the
        // keyboard, and returning false leaves the event unconsumed.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            if (!TextUtilsX.isContentEmpty(mEtSearchView)) {
                Bundle bundle = new Bundle();
                // Search mode sends a fixed title, the SEARCH type and the typed keyword.
                bundle.putString("FILE_NAME","资料");
                bundle.putInt("DATA_TYPE",SEARCH);
                bundle.putString("DATA_KEYWORD",TextUtilsX.getText(mEtSearchView));
                Intent intent = new Intent();
                intent.setClass(getContext(),DataFolderActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
            // 隐藏软键盘
            KeyboardUtils.hideSoftInput(getActivity());
        }
        return false;
    }

    protected void initToolbar(Toolbar toolbar) {
        // Lengthens the toolbar by the status bar height and pads its top by the same amount, so
        // its content sits below the status bar. For example, a 168 px toolbar with a 72 px status
        // bar becomes 240 px with 72 px of top padding. The parent must use LinearLayout params
        // for the cast to work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4或以上版本使用
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
            mParams.height += statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction uses this layout for the loading, empty, error and complete states.
        return mHintLayout;
    }

    @Override
    public void onRefresh() {
        // Fetches the whole list again, and a success replaces the adapter data.
        getDatabaseTitle();
    }
}
