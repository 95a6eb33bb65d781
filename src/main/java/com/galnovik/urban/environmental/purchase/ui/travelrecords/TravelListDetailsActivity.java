/*
 * Shows one travel record's attachments: a single downloadable file row above a paged three-column
 * image grid. Loading starts with a one-item file request, whose result sets mDownLoadUrl and the
 * file row; only after it returns, on success or error, is the first image page fetched, so the
 * image empty check can see whether a file exists. The file is downloaded with Aria. The activity
 * registers in onCreate, and clicks start, pause or resume the task. The annotated callbacks,
 * filtered by mDownLoadUrl, switch between the start button, the progress ring and the open
 * button.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.adapter.TravelListDetailsAdapter;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.CustomState;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.purchase.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TravelListDetailsActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView tv_more, tv_fall, tv_file_title;
    private RecyclerView recyclerview;
    private TravelListDetailsAdapter adapter;
    /**
     * Empty until the first-file request returns a file. It is the key every Aria callback is
     * matched against and the URL passed to create(), and a non-empty value keeps an empty image
     * list from showing the empty overlay.
     */
    private String mDownLoadUrl = "";//下载链接
    /**
     * The file request and the image requests pass these as the type argument of getTripFileorImg.
     */
    private static final String TYPE_FILE = "1";
    private static final String TYPE_IMG = "2";
    /**
     * Page size for image requests, sent as a string like the page number.
     */
    private static final String DEFAULT_NUM = "12";
    /**
     * Last image page shown. It is set only when a page arrives, so a failed load-more leaves it
     * unchanged and the next attempt asks for the same page.
     */
    private int currPage = 1;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    private LinearLayout lin_download;
    private CustomCircleProgress view_custom;
    private ImageView img_down_start;
    /**
     * Id returned by Aria's create() in downLoadLogic, or that of the download stored from an
     * earlier visit (initDownLoadDataBase). Pause and resume in customClick act on this task.
     */
    private long taskId;
    private String record_id;
    private List<AttendanceRecordFileBean> list;

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without registering, Aria does not deliver the @Download callbacks below, and the ring
        // never moves.
        Aria.download(this).register();
    }

    @Override
    protected void initListener() {
        tv_more.setOnClickListener(this);
        img_down_start.setOnClickListener(this);
        view_custom.setOnClickListener(this);
        tv_fall.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.travel_list_details_layout;
    }

    @Override
    protected void initView() {
        recyclerview = findView(R.id.recyclerview);
        tv_more = findView(R.id.tv_more);
        view_custom = findView(R.id.view_custom);
        img_down_start = findView(R.id.img_down_start);
        tv_fall = findView(R.id.tv_fall);
        lin_download = findView(R.id.lin_download);
        tv_file_title = findView(R.id.tv_file_title);
        swipeRefresh = findView(R.id.swipeRefresh);
        // The load/empty/error overlay is the layout's layout_load over the grid alone, so 全部附件
        // stays reachable.
        loadManager = new LoadManager(lin_download.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // Three images per row.
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        adapter = new TravelListDetailsAdapter(R.layout.travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getIntent().getStringExtra("KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE"));
        setLeftImgResource(R.mipmap.ic_back);
        record_id = getIntent().getStringExtra("record_id");
        // The file request runs first and itself triggers the first image page.
        getFileFirstData();
        list = getIntent().getParcelableArrayListExtra("list");
    }

    private void getImgData() {
        // LoadSubscriber drives loadManager's loading and error overlay and calls onReload to
        // retry. This is the first-load path; refresh and load-more use getImgData(int).
        HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {
            @Override
            public void onReload() {
                getImgData();
            }

            @Override
            public void onResult(List<AttendanceRecordFileBean> result) {
                swipeRefresh.setRefreshing(false);
                // Resets paging so the next load-more asks for page 2.
                currPage = 1;
                if (VerificationUtil.getSize(result) > 0) {
                    adapter.setNewData(result);
                    loadManager.loadSuccess();
                } else {
                    // With a file present the page is not empty, so the overlay is cleared rather
                    // than showing the empty state.
                    if (TextUtils.isEmpty(mDownLoadUrl))
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    else loadManager.loadSuccess();
                }
            }
        }));
    }

    /**
     * Paged image request for refresh (pages = 1) and load-more (currPage + 1). Page 1 replaces
     * the grid and later pages append. An empty later page ends paging; for example, with currPage
     * 3, page 4 returning nothing calls loadMoreEnd(false).
     */
    private void getImgData(final int pages) {
        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                // Only a load-more failure needs the adapter's footer reset; a failed refresh
                // keeps the old grid and just shows the toast.
                if (pages > 1) adapter.loadMoreFail();
                ShowToast.showToast(TravelListDetailsActivity.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> list) {
                swipeRefresh.setRefreshing(false);
                // The page is committed only on success.
                currPage = pages;
                if (VerificationUtil.getSize(list) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        if (TextUtils.isEmpty(mDownLoadUrl))
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        else loadManager.loadSuccess();
                    } else {
                        loadManager.loadSuccess();
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        };
        HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(pages), DEFAULT_NUM, subscriber);
    }

    /**
     * Asks for page 1 with a page size of "1", so at most the first attachment file is used.
     */
    private void getFileFirstData() {
        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed file request still loads the images; mDownLoadUrl stays empty, so an
                // empty image list shows the empty state.
                getImgData();
            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> list) {
                if (VerificationUtil.getSize(list) > 0) {
                    lin_download.setVisibility(View.VISIBLE);
                    VerificationUtil.setViewValue(tv_file_title, list.get(0).getTitle());
                    // Must be set before initDownLoadDataBase and getImgData, which both read it.
                    mDownLoadUrl = list.get(0).getFile_url();
                    tv_more.setVisibility(View.VISIBLE);
                    initDownLoadDataBase();
                } else {
                    lin_download.setVisibility(View.GONE);
                }
                // Images load only after the file result is in, which keeps the empty check
                // correct.
                getImgData();
            }
        };
        HttpManager.getTripFileorImg(record_id, TYPE_FILE, String.valueOf(1), "1", subscriber);
    }

    /**
     * Restores the file row from Aria's stored record for mDownLoadUrl, so a download started on
     * an earlier visit shows its state. Stored state 0 shows the start button and 1 the open
     * button; 2 shows a paused ring and 4 a running ring, both at the stored percent. Other states
     * leave the views as laid out, and with no record the start button shows.
     */
    private void initDownLoadDataBase() {
        List<DownloadEntity> downloadEntities = Aria.download(this).getDownloadEntity(mDownLoadUrl);
        DownloadEntity downloadEntity = downloadEntities == null || downloadEntities.isEmpty() ? null : downloadEntities.get(0);
        if (downloadEntity != null) {
            // Kept so pause and resume act on the stored task without calling create() again.
            taskId = downloadEntity.getId();
            if (downloadEntity.getState() == 0) {
                img_down_start.setVisibility(View.VISIBLE);
                view_custom.setVisibility(View.GONE);
            } else if (downloadEntity.getState() == 1) {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.GONE);
                tv_fall.setVisibility(View.VISIBLE);
            } else if (downloadEntity.getState() == 2) {
                setCustomState(1, CustomState.getPercent(downloadEntity.getCurrentProgress(), downloadEntity.getFileSize()));
            } else if (downloadEntity.getState() == 4) {
                setCustomState(0, CustomState.getPercent(downloadEntity.getCurrentProgress(), downloadEntity.getFileSize()));
            }
        } else {
            img_down_start.setVisibility(View.VISIBLE);
            view_custom.setVisibility(View.GONE);
            tv_fall.setVisibility(View.GONE);
        }
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_more://更多
                playDi();
                Bundle bundle = new Bundle();
                bundle.putString("record_id", record_id);
                jump(FileListActivity.class, bundle, false);
                break;

            case R.id.img_down_start://开始
                downLoadLogic();
                break;
            case R.id.view_custom:
                customClick();
                break;
            case R.id.tv_fall:
                // Opens the file at the path downLoadLogic saved to. Both derive it from the
                // trimmed title text, so they must see the same title.
                File file = new File(FileUtils.getDownLoadPath(tv_file_title.getText().toString().trim()));
                FileUtils.openFile(this, file);
                break;
        }
    }

    /**
     * The ring's End status marks a paused task (set by setCustomState(1, …)), so a click resumes
     * it; any other status pauses it. The views change later in taskStop and taskRunning, not
     * here.
     */
    private void customClick() {
        if (view_custom.getStatus() == CustomCircleProgress.Status.End) {
            //恢复
            Aria.download(this)
                    .load(taskId)
                    .resume();
        } else {
            Aria.download(this)
                    .load(taskId)
                    .stop();//暂停下载任务
        }
    }

    private void downLoadLogic() {
        // The ring appears at once, before Aria reports any progress.
        img_down_start.setVisibility(View.GONE);
        view_custom.setVisibility(View.VISIBLE);
        view_custom.setStatus(CustomCircleProgress.Status.Starting);
        String savePath = FileUtils.getDownLoadPath(tv_file_title.getText().toString().trim());
        // create() starts a new task, and its id replaces any restored taskId.
        taskId = Aria.download(this)
                .load(mDownLoadUrl)     //读取下载地址
                .setFilePath(savePath)    //设置文件保存的完整路径
                .create();   //启动下载
    }

    // state 0: downloading, 1: paused
    public void setCustomState(int state, int percent) {
        if (state == 0) {
            // At 100% only the toast is shown and the views are left alone; taskComplete switches
            // to the open button. As an example, state 0 with percent 45 shows the ring at 45 with
            // status Starting.
            if (percent == 100) {
                ShowToast.showToast("下载完成");
                return;
            } else {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.VISIBLE);
                view_custom.setStatus(CustomCircleProgress.Status.Starting);
                view_custom.setProgress(percent);
            }
        } else if (state == 1) {
            img_down_start.setVisibility(View.GONE);
            view_custom.setVisibility(View.VISIBLE);
            view_custom.setStatus(CustomCircleProgress.Status.End);
            view_custom.setProgress(percent);
        }
    }

    @Download.onPre()
    void onPre(DownloadTask task) {
        // Each callback compares the task key with mDownLoadUrl, so only this page's file updates
        // the views.
        if (task.getKey().equals(mDownLoadUrl)) {

        }
    }

    @Download.onTaskStart()
    void taskStart(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {

        }
    }

    @Download.onTaskRunning()
    void taskRunning(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
            // Called repeatedly while downloading; each call redraws the ring at the current
            // percent.
            setCustomState(0, task.getPercent());
        }
    }

    @Download.onTaskResume()
    void taskResume(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {

        }
    }

    @Download.onTaskStop()
    void taskStop(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
            // Sets the ring to End so the next ring click resumes.
            setCustomState(1, task.getPercent());
            ShowToast.showToast(getResources().getString(R.string.download_file_paush));
        }
    }

    @Download.onTaskCancel()
    void taskCancel(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {

        }
    }

    @Download.onTaskFail()
    void taskFail(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
            // Back to the start button, so a tap runs downLoadLogic and creates a new task.
            img_down_start.setVisibility(View.VISIBLE);
            view_custom.setVisibility(View.GONE);
            ShowToast.showToast(getResources().getString(R.string.download_file_failure));
        }
    }

    @Download.onTaskComplete()
    void taskComplete(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
            img_down_start.setVisibility(View.GONE);
            view_custom.setVisibility(View.GONE);
            // Only the open button remains.
            tv_fall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        // URLs of every loaded image in grid order, so the index position in the preview points at
        // the tapped image.
        ArrayList<String> selectList = new ArrayList<>();
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            // requireNonNull throws if getItem returns null for an index within getData().
            selectList.add(Objects.requireNonNull(this.adapter.getItem(i)).getFile_url());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", selectList);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));
        bundle.putStringArrayList("default_list", selectList);
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) this.adapter.getData());
        jump(PicturePreviewActivity.class, bundle, false);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Refresh reloads page 1 through the paged request, which replaces the grid.
        getImgData(1);
    }

    private void loadMore() {
        // Requests the page after the last one loaded; currPage advances only in onNext.
        getImgData(currPage + 1);
    }
}
