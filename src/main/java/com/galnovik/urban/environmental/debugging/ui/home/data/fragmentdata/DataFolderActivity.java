/*
 * One activity serves three modes picked by the DATA_TYPE extra. FOLDER shows a parcelled list of
 * subfolders from the extras, with no request. FILE loads a folder's files page by page by folder
 * id. SEARCH loads files page by page by keyword. Tapping a folder opens another instance of this
 * activity, either in FOLDER mode with the folder's children or in FILE mode with its id. The
 * keyboard search action either reloads the current FILE list with the typed keyword or opens a
 * new SEARCH instance. currentPage is shared by the initial load, load-more, refresh and the
 * request callback, and the callback reads it at response time to decide between replacing rows,
 * appending and showing states. In file rows the download icon starts a download dialog whose
 * finished file is handed to a share dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.DatabaseListBean;
import com.galnovik.urban.environmental.debugging.bean.DatabaseTitleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.io.File;
import java.util.ArrayList;

public class DataFolderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener
        , StatusAction, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Folder list, visible only in FOLDER mode.
     */
    private DataFolderAdapter mFolderAdapter;
    private RecyclerView mRcvDataList;
    /**
     * File list, visible in FILE and SEARCH modes.
     */
    private DataFileAdapter mFileAdapter;
    private RecyclerView mFileRcv;
    //文件夹数据
    private static ArrayList<DatabaseTitleBean.DataBean> fileBean;
    private EditText mEtSearchView;
    private LinearLayout mInternalHomeSearchArea;
    private TextView mInternalHomeConditionSearch;
    private View mVSplit;
    /**
     * Page of the most recent request. It is set to 1 for first loads, refreshes and in-place
     * searches, raised before load-more and lowered after any failed request.
     */
    private int currentPage;
    /**
     * Mode taken from DATA_TYPE, set only in initData, and it keeps its default when the intent
     * has no extras.
     */
    private int type;
    /**
     * Comes from DATA_KEYWORD in SEARCH mode, or from the search box after a search in FILE mode.
     */
    private String keyword;
    private String folderId;
    private HintLayout mHlDataListInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder_data;
    }

    @Override
    protected void initView() {
        mInternalHomeSearchArea = findViewById(R.id.internal_home_search_area);
        mInternalHomeConditionSearch = findViewById(R.id.internal_home_condition_search);
        mVSplit = findViewById(R.id.v_split);
        mRcvDataList = findViewById(R.id.rcv_data_list_folder);
        mFileRcv = findViewById(R.id.rcv_data_list_file);
        mFolderAdapter = new DataFolderAdapter();
        mFolderAdapter.bindToRecyclerView(mRcvDataList);

        mFileAdapter = new DataFileAdapter();
        mFileAdapter.bindToRecyclerView(mFileRcv);

        mEtSearchView = findViewById(R.id.internal_data_folder_text_search);
        mHlDataListInfo = findViewById(R.id.hl_data_list_info);
    }

    @Override
    protected void initData() {
        // Set before the first request, because the callback treats page 1 as a first load that
        // replaces rows.
        currentPage = 1;
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            setTitle(bundleExtra.getString("FILE_NAME"));
            type = bundleExtra.getInt("DATA_TYPE");
            //资料子页面
            if (type == FragmentData.FOLDER) {
                //动态UI处理
                fileBean = bundleExtra.getParcelableArrayList("FILE_DATA");
                mRcvDataList.setVisibility(View.VISIBLE);
                mFileRcv.setVisibility(View.GONE);
                // Any missing FILE_DATA leaves the folder list empty, but the screen is still
                // marked complete.
                if (fileBean != null) {
                    mFolderAdapter.setNewData(fileBean);
                }
                // FOLDER mode makes no request, so the content is shown right away.
                showComplete();
            }
            //分文件夹搜索此处逻辑
            else if (type == FragmentData.FILE) {
                mRcvDataList.setVisibility(View.GONE);
                mFileRcv.setVisibility(View.VISIBLE);
                folderId = bundleExtra.getString("FOLDER_ID");
                // First FILE-mode load is scoped to the folder, and no keyword is sent yet.
                getDatabaseList(currentPage, folderId, null);
            }
            //搜索逻辑
            else if (type == FragmentData.SEARCH) {
                mRcvDataList.setVisibility(View.GONE);
                mFileRcv.setVisibility(View.VISIBLE);
                // The folder id is kept so a further search from this screen passes it on, but the
                // SEARCH request itself sends no folder id.
                folderId = bundleExtra.getString("FOLDER_ID");
                keyword = bundleExtra.getString("DATA_KEYWORD");
                getDatabaseList(currentPage, null, keyword);
            }
        }
    }

    @Override
    protected void initListener() {
        mFolderAdapter.setOnItemClickListener(this);
        mFileAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnLoadMoreListener(this, mRcvDataList);
        mEtSearchView.setOnEditorActionListener(this);
    }

    /**
     * 文件夹点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item click listener is set only on the folder adapter, so the items here are
        // DatabaseTitleBean.DataBean.
        DatabaseTitleBean.DataBean dataBean = (DatabaseTitleBean.DataBean) adapter.getData().get(position);
        // A folder with children opens a new FOLDER-mode instance carrying them. A folder with no
        // children does nothing. Any other item type opens FILE mode with the item's id.
        if (dataBean.getType() == FragmentData.FOLDER) {
            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                ArrayList<DatabaseTitleBean.DataBean> data = dataBean.getData();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", dataBean.getName());
                bundle.putParcelableArrayList("FILE_DATA", data);
                //类型赋值
                bundle.putInt("DATA_TYPE", FragmentData.FOLDER);
                Intent intent = new Intent();
                intent.setClass(this, DataFolderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("FILE_NAME", dataBean.getName());
            bundle.putInt("DATA_TYPE", FragmentData.FILE);
            bundle.putString("FOLDER_ID", dataBean.getId());
            Intent intent = new Intent();
            intent.setClass(this, DataFolderActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The download icon is the only child view DataFileAdapter registers.
        if (view.getId() == R.id.iv_data_item_file_download_status) {
            //下载文件，完成后分享
            FileShareDownloadDialog.newInstance(((DatabaseListBean.DataBean) adapter.getData().get(position)).getServerUrl())
                    .setFinishListener(new FileShareDownloadDialog.DownLoadFinish() {
                        @Override
                        public void onResultFinish(File file) {
                            //弹出文件分享页面
                            Bundle bundle = new Bundle();
                            bundle.putString("FILE_PATH", file.getAbsolutePath());
                            // The download may end while the user is away: the sheet then shows on return.
                            getSupportFragmentManager().beginTransaction()
                                    .add(ShareDialog.newInstance(bundle), null)
                                    .commitAllowingStateLoss();
                        }
                    }).show(DataFolderActivity.this.getSupportFragmentManager(), null);
        }
    }

    /**
     * page is always sent, while Query and FolderId are added only when non-empty. For example
     * getDatabaseList(2, id, null) sends only page and FolderId.
     */
    private void getDatabaseList(int page, String folderId, String keyword) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            httpParams.put("Query", keyword);
        }
        if (!TextUtils.isEmpty(folderId)) {
            httpParams.put("FolderId", folderId);
        }
        // The callback decides by the currentPage field at response time, not by the page argument
        // of this call.
        HttpUtils.get(httpParams, "http://api.example:8083/GetDatabaseList", new HttpCallBack<DatabaseListBean>(DatabaseListBean.class) {
            @Override
            public void onRequestSucceed(DatabaseListBean databaseListBean) {
                // No rows on page 1 shows the empty state. On a later page the list stays and
                // load-more is ended.
                if (databaseListBean.getData() == null || databaseListBean.getData().size() == 0) {
                    //判断是否有数据，空数据就判断是第一页还是其他页并展示空状态
                    if (currentPage == 1) {
                        showEmpty();
                    } else {
                        //空数据就直接加载完成
                        mFileAdapter.loadMoreEnd(true);
                    }
                    return;
                }
                //列表数据赋值
                if (currentPage == 1) {
                    showComplete();
                    mFileAdapter.setNewData(databaseListBean.getData());
                } else {
                    mFileAdapter.addData(databaseListBean.getData());
                    mFileAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onRequestFail(String strMsg) {
                if (currentPage == 1) {
                    //获取参数失败提示网络请求失败并提供重试按钮
                    showError(new HintLayout.OnRetryListener() {
                        @Override
                        public void onHintLayoutRetryClick(HintLayout hintLayout) {
                            showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    //加载数据错误提示用户加载失败
                    mFileAdapter.loadMoreFail();
                }
                // Runs after both kinds of failure. A failed load-more of page 3 drops it back to
                // 2, so the next load-more asks for 3 again. A failed first page drops it to 0,
                // and retry through onRefresh sets it back to 1.
                currentPage--;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the callback sees a page above 1 and appends rows.
        currentPage++;
        if (type == FragmentData.FILE) {
            getDatabaseList(currentPage, folderId, keyword);
        } else if (type == FragmentData.SEARCH) {
            // SEARCH load-more sends no folder id, matching its first request.
            getDatabaseList(currentPage, null, keyword);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled, and returning false leaves the event unconsumed.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            //最后一个搜索重刷数据
            if (type == FragmentData.FILE) {
                // FILE mode searches in place: page back to 1 and keyword from the box. With an
                // empty box no Query is sent, and the whole folder is reloaded.
                currentPage = 1;
                keyword = TextUtilsX.getText(mEtSearchView);
                getDatabaseList(currentPage, folderId, keyword);
            } else {
                //执行搜索逻辑
                if (!TextUtilsX.isContentEmpty(mEtSearchView)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FILE_NAME", "资料");
                    bundle.putInt("DATA_TYPE", FragmentData.SEARCH);
                    bundle.putString("DATA_KEYWORD", TextUtilsX.getText(mEtSearchView));
                    bundle.putString("FOLDER_ID", folderId);
                    Intent intent = new Intent();
                    intent.setClass(this, DataFolderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            // The keyboard is hidden after either branch.
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlDataListInfo;
    }

    @Override
    public void onRefresh() {
        // Only FILE and SEARCH modes re-request page 1, because FOLDER mode has nothing to fetch.
        currentPage = 1;
        if (type == FragmentData.FILE) {
            getDatabaseList(currentPage, folderId, keyword);
        } else if (type == FragmentData.SEARCH) {
            getDatabaseList(currentPage, null, keyword);
        }
    }
}
