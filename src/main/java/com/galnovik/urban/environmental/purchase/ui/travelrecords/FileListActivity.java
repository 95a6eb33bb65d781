/*
 * Shows a paged, pull-to-refresh list of a record's attachments and lets each row start, pause,
 * resume and open a download. Pages come from HttpManager.getTripFileorImg, using the "record_id"
 * extra, a page number and a page size of 12. currPage remembers the last page that arrived, and
 * loadMore asks for the one after it. Row buttons in FileListAdapter call startDown,
 * scustomDownLoad and open, which drive Aria download tasks keyed by URL. The task methods ask the
 * adapter to refresh its download data.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.FileListAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.purchase.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述：附件下载列表
 */
public class FileListActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, FileListAdapter.onClickBtn {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerview;
    private LoadManager loadManager;
    /**
     * Last page that arrived; it is set only when a response comes back, so a failed load-more
     * leaves it unchanged and the next attempt asks for the same page again.
     */
    private int currPage = 1;
    private static final String DEFAULT_NUM = "12";//默认请求数量
    private static final String TYPE_FILE = "1";//附件
    private static final String TYPE_IMG = "2";//图片
    private FileListAdapter adapter;
    private String record_id;
    private long taskId;//定义任务ID，
    /**
     * Maps each download URL to the Aria task id created for it in startDown; starting the same
     * URL again overwrites the earlier id.
     */
    private final Map<String, Long> taskIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Aria.download(this).register();//注册到Aria
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.file_list_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        swipeRefresh = findView(R.id.swipeRefresh);
        loadManager = new LoadManager(recyclerview.getRootView());

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new FileListAdapter(R.layout.filedown_list_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnClickBtn(this);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // The adapter fires this when the list reaches its end, and it always asks for currPage +
        // 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected void initData() {
        record_id = getIntent().getStringExtra("record_id");
        setToolTitle("文件列表");
        setLeftImgResource(R.mipmap.ic_back);
        getImgData();
    }

    /**
     * 获取文件或者图片数据
     */
    private void getImgData() {

        // The first load goes through LoadSubscriber, so the load manager handles its loading and
        // error states and its reload action calls this method again. The type argument "1" equals
        // TYPE_FILE, and the page is fixed at 1.
        HttpManager.getTripFileorImg(record_id, "1", String.valueOf(1), DEFAULT_NUM,
                new LoadSubscriber<List<AttendanceRecordFileBean>>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {
                    @Override
                    public void onReload() {
                        getImgData();
                    }

                    @Override
                    public void onResult(List<AttendanceRecordFileBean> l) {
                        FileListActivity.this.swipeRefresh.setRefreshing(false);
                        FileListActivity.this.currPage = 1;
                        // An empty result shows the empty placeholder; otherwise the rows replace
                        // whatever the adapter held.
                        if (VerificationUtil.getSize(l) > 0) {
                            adapter.setNewData(l);
                            loadManager.loadSuccess();
                        } else
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);

                    }
                }));
    }


    /**
     * Serves pull-to-refresh (page 1) and load-more (page > 1); unlike the first load it reports
     * errors with a toast instead of through the load manager.
     */
    private void getImgData(final int page) {

        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {
                FileListActivity.this.swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onError(Throwable e) {
                FileListActivity.this.swipeRefresh.setRefreshing(false);
                ShowToast.showToast(FileListActivity.this, HttpManager.checkLoadError(e));
                // Only a load-more failure is passed to the adapter, which lets that page be
                // retried; a failed refresh just stops the spinner.
                if (page > 1)
                    adapter.loadMoreFail();

            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> travelbeanList) {
                FileListActivity.this.swipeRefresh.setRefreshing(false);
                FileListActivity.this.currPage = page;
                if (VerificationUtil.getSize(travelbeanList) > 0) {
                    int len = VerificationUtil.getSize(travelbeanList);
                    // Example: after page 2 has loaded, load-more requests page 3. If 12 rows come
                    // back they are appended; an empty page 3 ends load-more and keeps the rows
                    // already shown. currPage becomes 3 in both cases.
                    if (currPage == 1)
                        adapter.setNewData(travelbeanList);
                    else {
                        adapter.addData(travelbeanList);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else if (currPage == 1)
                    loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                else {
                    //没有更多数据了
                    loadManager.loadSuccess();
                    adapter.loadMoreEnd(false);

                }
            }
        };

        HttpManager.getTripFileorImg(record_id, "1", String.valueOf(page), DEFAULT_NUM, subscriber);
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
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onRefresh() {
        // Page 1 goes through setNewData, so rows added by earlier load-more calls are replaced.
        swipeRefresh.setRefreshing(true);
        getImgData(1);
    }

    /**
     * 加载列表数据
     */
    private void loadMore() {
        getImgData(currPage + 1);
    }

    void onPre(DownloadTask task) {

    }

    void taskStart(DownloadTask task) {
        adapter.setDownLoadData();
    }

    /**
     * Returns early while the adapter has not been created; otherwise the adapter refreshes its
     * download data.
     */
    void taskRunning(DownloadTask task) {
        if (adapter == null)
            return;
        adapter.setDownLoadData();
    }

    void taskStop(DownloadTask task) {
        if (adapter == null)
            return;
        adapter.setDownLoadData();
    }

    void taskCancel(DownloadTask task) {

    }

    void taskFail(DownloadTask task) {

    }

    void taskComplete(DownloadTask task) {
        if (adapter == null)
            return;
        adapter.setDownLoadData();
    }

    void taskResume(DownloadTask task) {

    }

    @Override
    public void startDown(String url, int position) {
        // Creates a new Aria task that downloads url to the local path FileUtils derives from that
        // url.
        String path = FileUtils.getDownLoadPath(url);
        // Each created task id is kept by url, so pause and resume in scustomDownLoad act on the
        // task of the row that passes that url.
        taskId = Aria.download(this).load(url)
                .setFilePath(path)
                .create();
        taskIds.put(url, taskId);
    }

    @Override
    public void scustomDownLoad(String url, int position, CustomCircleProgress.Status status) {
        Long rowTaskId = taskIds.get(url);
        // Falls back to the most recently created task id when this URL has none in the map.
        // Example: status End on a row whose URL maps to 7 resumes task 7, and any other status
        // stops it.
        long id = rowTaskId != null ? rowTaskId : taskId;
        if (status == CustomCircleProgress.Status.End) {
            Aria.download(this).load(id).resume();
            ShowToast.showToast("开始下载");
        } else {
            Aria.download(this).load(id).stop();
            ShowToast.showToast("已暂停");
        }
    }

    @Override
    public void open(String url) {
        // Opens the file at the same derived path startDown saved to, so the URL must map to that
        // path again.
        String path = FileUtils.getDownLoadPath(url);
        File file = new File(path);
        FileUtils.openFile(this, file);
    }

}
