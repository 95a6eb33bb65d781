/*
 * Shows the files attached to one travel record in a paged RecyclerView; the record id comes from
 * the "record_id" intent extra. Each row can be downloaded, paused, resumed or opened through
 * Aria. The first page loads through a LoadSubscriber so LoadManager can show loading, empty and
 * retry states, while pull-to-refresh and load-more go through getImgData(int), which tracks
 * currPage and appends pages. Download events reach the annotated methods below after the Aria
 * registration in onCreate. The adapter calls back into startDown, scustomDownLoad and open, which
 * all map a remote path to a local one with FileUtils.getDownLoadPath.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.FileListAdapter;
import com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.protection.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class FileListActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, FileListAdapter.onClickBtn {
    private RecyclerView recyclerview;
    private LoadManager loadManager;
    private FileListAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Last page successfully received. Only the two success handlers change it, so a failed
     * request leaves it in place.
     */
    private int currPage = 1;
    private String record_id;
    /**
     * Page size and type are sent as strings; every request here uses TYPE_FILE.
     */
    private static final String DEFAULT_NUM = "12";
    private static final String TYPE_FILE = "1";
    private static final String TYPE_IMG = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Aria so the @Download methods receive events for downloads
        // it starts.
        Aria.download(this).register();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.file_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        // LoadManager shows loading, empty and error states over the root view, which is why the
        // initial load is routed through it.
        loadManager = new LoadManager(recyclerview.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mManager);
        adapter = new FileListAdapter(R.layout.filedown_list_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnClickBtn(this);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // Fires when the list scrolls to its end; the adapter keeps asking until loadMoreEnd is
        // called.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        // 获取文件列表
        record_id = getIntent().getStringExtra("record_id");

        setToolTitle("文件列表");
        setLeftImgResource(R.mipmap.ic_back);
        getImgData();
    }


    private void getImgData() {
        HttpManager.getTripFileorImg(record_id, TYPE_FILE, String.valueOf(1), DEFAULT_NUM,
                new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {
                    @Override
                    public void onReload() {
                        getImgData();
                    }

                    @Override
                    public void onResult(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {
                        swipeRefresh.setRefreshing(false);
                        // Resets paging so the next load-more asks for page 2.
                        currPage = 1;
                        if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                            adapter.setNewData(attendanceRecordFileBeans);
                            loadManager.loadSuccess();
                        } else {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        }
                    }
                })
        );
    }

    private void getImgData(final int page) {
        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only a load-more failure resets the footer; a failed refresh just stops the
                // spinner and shows the toast. currPage is untouched, so with currPage 2 a failed
                // request for page 3 is asked for as page 3 again next time.
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(FileListActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                currPage = page;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    if (VerificationUtil.getSize(attendanceRecordFileBeans) >= 10) {
                    }
                    // Page 1 replaces the list; later pages are appended and release the load-more
                    // footer.
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                    } else {
                        adapter.addData(attendanceRecordFileBeans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    // An empty later page means the list is exhausted: loadMoreEnd(false) stops
                    // further requests and keeps the end footer visible. Paging therefore ends
                    // only on an empty page, not on a short one.
                    if (currPage == 1) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTripFileorImg(record_id, TYPE_FILE, String.valueOf(page), DEFAULT_NUM, subscriber);
    }


    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    // 头部的返回按钮
    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onRefresh() {
        // Set here as well because onRefresh can be called without a pull gesture; onCompleted,
        // onError and onNext all clear it.
        swipeRefresh.setRefreshing(true);
        getImgData(1);
    }

    private void loadMore() {
        // currPage advances only when the requested page arrives, so repeated triggers before a
        // response ask for the same page.
        getImgData(currPage + 1);
    }

    @Download.onPre
    void onPre(DownloadTask task) {
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        // Re-reads download state through the adapter; the task argument is not used.
        adapter.setDownLoadData();
    }


    @Download.onTaskRunning
    void taskRunning(DownloadTask task) {
        if (adapter != null) {
            adapter.setDownLoadData();
        }
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        if (adapter != null) {
            adapter.setDownLoadData();
        }
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (adapter != null) {
            adapter.setDownLoadData();
        }
    }

    @Override
    public void startDown(String filepath, int pos) {
        // open applies the same FileUtils mapping, so a file is opened from the path it was saved
        // to.
        String downPath = FileUtils.getDownLoadPath(filepath);
        Aria.download(this)
                .load(filepath)
                .setDownloadPath(downPath)
                .start();

    }

    @Override
    public void scustomDownLoad(final String filepath, int pos, CustomCircleProgress.Status status) {
        // A row whose progress status is End is resumed and any other status is stopped, so each
        // tap toggles the download.
        if (status == CustomCircleProgress.Status.End) {
            Aria.download(this).load(filepath)
                    .resume();
            ShowToast.showToast("开始下载");
        } else {
            Aria.download(this).load(filepath)
                    .stop();
            ShowToast.showToast("已暂停");
        }

    }

    @Override
    public void open(String pathname) {
        File file = new File(FileUtils.getDownLoadPath(pathname));
        FileUtils.openFile(this, file);

    }
}
