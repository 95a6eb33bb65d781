/*
 * One screen class serves three modes, chosen by the DATA_TYPE extra. Mode 1 shows a nested folder
 * list passed in as parcelables, mode 2 pages through the files of one folder from the server, and
 * mode 3 pages through a keyword search. Folder taps start a new instance of this same activity,
 * in mode 1 for subfolders with children or in mode 2 otherwise. The search action in mode 2
 * reloads in place, and in the other modes it opens a new mode 3 instance. The fields type,
 * currentPage, folderId and keyword are shared by initData, onLoadMoreRequested, the reload
 * handlers and the search action, and currentPage decides whether a response replaces the file
 * list or is appended to it.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.DatabaseListBean;
import com.galnovik.urban.environmental.protection.bean.DatabaseTitleBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * 内网办公二期 -> 资料 文件夹 二级页面
 */
public class DataFolderActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    private LinearLayout mInternalHomeSearchArea;
    private TextView mInternalHomeConditionSearch;
    private EditText mInternalHomeTextSearch;
    private View mVSplit;
    private RecyclerView mRcvDataList;
    private RecyclerView mFileRcv;

    /**
     * Built on the window's root view and used to switch the screen between content, empty and
     * failure states.
     */
    private LoadManager loadManager;

    // 文件夹 适配器
    private DataFolderAdapter mFolderAdapter;
    // 文件 适配器
    private DataFileAdapter mFileAdapter;

    /**
     * Set once from the extras in initData. It stays 0 when there are no extras, and
     * onLoadMoreRequested requests nothing unless it is 2 or 3.
     */
    private int type; // 1:文件夹，2:文件列表，3:搜索列表
    /**
     * Pages start at 1. The reload handlers set it to 0 so that the increment in
     * onLoadMoreRequested asks for page 1 again.
     */
    private int currentPage;  // 当前页数
    /**
     * In mode 3 it comes from the extras. In mode 2 it is filled only by the search action, and
     * later pages reuse it.
     */
    private String keyword; // 文件名关键字
    private String folderId; // 文件夹id
    private EditText mEtSearchView;
    /**
     * Static, so every instance of this activity shares it; each mode 1 launch overwrites it in
     * initData.
     */
    private static ArrayList<DatabaseTitleBean.DataBean> fileBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_folder_data;
    }

    @Override
    protected void initView() {
        setLeftImgResource(R.drawable.icon_toolbar_back);
        mInternalHomeSearchArea = (LinearLayout) findViewById(R.id.internal_home_search_area);
        mInternalHomeConditionSearch = (TextView) findViewById(R.id.internal_home_condition_search);
        mInternalHomeTextSearch = (EditText) findViewById(R.id.internal_home_text_search);
        mVSplit = findViewById(R.id.v_split);
        mRcvDataList = (RecyclerView) findViewById(R.id.rcv_data_list_folder);
        mFileRcv = (RecyclerView) findViewById(R.id.rcv_data_list_file);

        mFolderAdapter = new DataFolderAdapter();
        // Both adapters are created and bound in every mode; initData only changes which list is
        // visible.
        mFolderAdapter.bindToRecyclerView(mRcvDataList);
        mFileAdapter = new DataFileAdapter();
        mFileAdapter.bindToRecyclerView(mFileRcv);
        loadManager = new LoadManager(mVSplit.getRootView());
        // Only this search field gets the editor-action listener; mInternalHomeTextSearch gets no
        // listener here.
        mEtSearchView = (EditText) findViewById(R.id.internal_data_folder_text_search);
    }

    @Override
    protected void initListener() {
        mFolderAdapter.setOnItemClickListener(this);
        // Only the file adapter reports child clicks, which are the download icon taps registered
        // in DataFileAdapter.
        mFileAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnLoadMoreListener(this, mRcvDataList);
        mEtSearchView.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Starts at page 1 so that the first response replaces the list instead of being appended.
        currentPage = 1;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String titleName = extras.getString("FILE_NAME");
            setToolTitle(titleName);
            type = extras.getInt("DATA_TYPE");
            // Mode 1 makes no request. It shows the parcelable children it was given and marks
            // loading as done at once.
            if (type == 1) {
                fileBean = extras.getParcelableArrayList("FILE_DATA");
                mRcvDataList.setVisibility(View.VISIBLE);
                mFileRcv.setVisibility(View.GONE);
                if (fileBean != null) {
                    mFolderAdapter.setNewData(fileBean);
                }
                loadManager.loadSuccess();
            } else if (type == 2) {
                mRcvDataList.setVisibility(View.GONE);
                mFileRcv.setVisibility(View.VISIBLE);
                folderId = extras.getString("FOLDER_ID");
                // Mode 2 limits the request to this folder and sends no keyword on the first page.
                getDatabaseList(currentPage, folderId, null);
            } else if (type == 3) {
                mRcvDataList.setVisibility(View.GONE);
                mFileRcv.setVisibility(View.VISIBLE);
                // Mode 3 keeps the folder id only to forward it; its requests pass null for the
                // folder and search by keyword alone.
                folderId = extras.getString("FOLDER_ID");
                keyword = extras.getString("DATA_KEYWORD");
                getDatabaseList(currentPage, null, keyword);
            }
        }
    }

    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This local shadows the static field of the same name and is read only from the tapped
        // adapter row.
        DatabaseTitleBean.DataBean fileBean = (DatabaseTitleBean.DataBean) adapter.getData().get(position);
        // A type 1 entry with an empty or null child list does nothing when tapped; every other
        // type opens that folder's file list in mode 2, keyed by its id.
        if (fileBean.getType() == 1) {   // 下一级文件
            if (fileBean.getData() != null && fileBean.getData().size() > 0) {
                ArrayList<DatabaseTitleBean.DataBean> fileBean1 = fileBean.getData();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", fileBean.getName());
                bundle.putParcelableArrayList("FILE_DATA", fileBean1);
                bundle.putInt("DATA_TYPE", 1);
                Intent intent = new Intent();
                intent.setClass(this, DataFolderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {    // 文件列表
            Bundle bundle = new Bundle();
            bundle.putString("FILE_NAME", fileBean.getName());
            bundle.putInt("DATA_TYPE", 2);
            bundle.putString("FOLDER_ID", fileBean.getId());
            Intent intent = new Intent();
            intent.setClass(this, DataFolderActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Only the download icon is handled. The dialog downloads from the entry's server URL and
        // calls back with the local file, which is then handed to a ShareDialog as FILE_PATH.
        if (view.getId() == R.id.iv_data_item_file_download_status) {
            DatabaseListBean.DataBean dataBean = (DatabaseListBean.DataBean) adapter.getData().get(position);
            FileShareDownloadDialog.newInstance(dataBean.getServerUrl())
                    .setFinishListener(new FileShareDownloadDialog.DownLoadFinish() {
                        @Override
                        public void onResultFinish(File file) {
                            Bundle bundle = new Bundle();
                            bundle.putString("FILE_PATH", file.getAbsolutePath());
                            // The download may end while the user is away: the sheet then shows on return.
                            getSupportFragmentManager().beginTransaction()
                                    .add(ShareDialog.newInstance(bundle), null)
                                    .commitAllowingStateLoss();
                        }
                    })
                    .show(getSupportFragmentManager(), null);

        }
    }

    /**
     * 获取文件列表
     *
     * @param pageIndex  当前页
     * @param mFolderId  文件夹id
     * @param searchName 搜索关键字
     */
    private void getDatabaseList(final int pageIndex, String mFolderId, String searchName) {
        // HttpManager takes the keyword before the folder id, the reverse of this method's order.
        // Both callbacks check the currentPage field, not pageIndex, to choose between replacing
        // and appending.
        HttpManager.getDatabaseList(pageIndex, searchName, mFolderId, new RequestCallBack<DatabaseListBean>(DatabaseListBean.class) {
            @Override
            public void onRequestSucceed(DatabaseListBean data) {
                // A non-empty page replaces the list on page 1. On later pages it is appended and
                // the load-more footer is told loading finished.
                if (data.getData() != null && data.getData().size() != 0) {
                    loadManager.loadSuccess();
                    if (currentPage == 1) {
                        mFileAdapter.setNewData(data.getData());
                    } else {
                        mFileAdapter.addData(data.getData());
                        mFileAdapter.loadMoreComplete();
                    }
                } else {
                    loadManager.loadSuccess();
                    // An empty page with the success flag shows the empty state on page 1, and on
                    // later pages tells the adapter there is no more data.
                    if (data.isSuccess()) {
                        if (currentPage == 1) {
                            loadManager.loadEmpty("暂无内容", R.mipmap.ic_empty_item);
                        } else {
                            mFileAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // An empty page without the success flag shows a full failure view with
                        // reload on page 1, and on later pages the adapter's load-more failure
                        // state.
                        if (currentPage == 1) {
                            loadManager.loadFail("加载失败", new OnReloadListener() {
                                @Override
                                public void onReload() {
                                    // Setting 0 here makes onLoadMoreRequested fetch page 1 again,
                                    // and that response then replaces the list.
                                    currentPage = 0;
                                    onLoadMoreRequested();
                                }
                            });
                        } else {
                            mFileAdapter.loadMoreFail();
                        }
                    }
                }

            }

            @Override
            public void onRequestFail(String errorMsg) {
                // A request failure always shows the full failure view, whichever page was being
                // fetched.
                loadManager.loadFail(errorMsg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        currentPage = 0;
                        onLoadMoreRequested();
                    }
                });

            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, even for types that then request nothing.
        // Type 2 sends the folder id and any keyword; type 3 sends only the keyword.
        currentPage++;
        if (type == 2) {
            getDatabaseList(currentPage, folderId, keyword);

        } else if (type == 3) {
            getDatabaseList(currentPage, null, keyword);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                // In mode 2 the search resets to page 1 and refetches this folder with the typed
                // keyword, which later pages also use.
                if (type == 2) {
                    currentPage = 1;
                    keyword = TextUtilsX.getText(mEtSearchView);
                    getDatabaseList(currentPage, folderId, keyword);
                } else {
                    // Other modes open a new mode 3 screen, and only when the field has text. The
                    // folder id is forwarded, but mode 3 does not use it in its requests.
                    if (!TextUtilsX.isContentEmpty(mEtSearchView)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("FILE_NAME", "资料");
                        bundle.putInt("DATA_TYPE", 3);
                        bundle.putString("DATA_KEYWORD", TextUtilsX.getText(mEtSearchView));
                        bundle.putString("FOLDER_ID", folderId);
                        Intent intent = new Intent();
                        intent.setClass(this, DataFolderActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                // The keyboard is hidden whichever branch ran, including when the field was empty
                // and nothing was launched.
                KeyboardUtils.hideSoftInput(this);
                break;
            }
        }
        // Returning false reports the action as not consumed, so the IME's default handling still
        // runs.
        return false;
    }
}
