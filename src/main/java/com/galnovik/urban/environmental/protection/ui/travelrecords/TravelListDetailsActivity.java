/*
 * Shows one travel record as an optional downloadable attachment plus a paged three-column image
 * grid, and drives the attachment download through Aria. In normal mode, initData asks for at most
 * one file, and that request's callbacks then load image page 1, so mDownLoadUrl is already known
 * when the grid decides whether to show the empty state. The download row's look comes from Aria's
 * stored entity on first load, and after that from the annotated task callbacks, each of which
 * acts only on the task whose key equals mDownLoadUrl. When systemCode is 2, images come from an
 * intent extra instead, and refresh, paging and download are all switched off.
 */
package com.galnovik.urban.environmental.protection.ui.travelrecords;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.adapter.TravelListDetailsAdapter;
import com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil.CustomState;
import com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.protection.view.CustomCircleProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

/**
 * 差旅记录详情页面
 */

public class TravelListDetailsActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size, sent to the request as a string.
     */
    private static final String DEFAULT_NUM = "12";
    private TextView tv_more,tv_fall; //查看更多
    private TextView tv_file_title; //文件标题
    private LinearLayout lin_download; // 文件下载
    private ImageView img_down_start;  //开始下载
    private CustomCircleProgress view_custom; //自定义view
    private RecyclerView recyclerview;
    private TravelListDetailsAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private LoadManager loadManager;
    /**
     * Set from the first file result; while it is empty, an empty image list shows the empty-state
     * page, otherwise the page counts as loaded so the download row stays visible.
     */
    private String mDownLoadUrl = "";
    private List<AttendanceRecordFileBean> list;
    private String record_id;
    private static final String TYPE_FILE = "1";
    private static final String TYPE_IMG = "2";
    /**
     * Last page returned by the server; loadMore requests currPage + 1.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Download-annotated methods below receive download events for
        // this screen.
        Aria.download(this).register();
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
        // In mode 2 there is no pull-to-refresh and no download row; initListener also skips
        // wiring the click and load-more listeners.
        if (systemCode == 2){
            swipeRefresh.setEnabled(false);
            lin_download.setVisibility(View.GONE);
        }
        // The loading, empty and success states are drawn over the root view.
        loadManager = new LoadManager(lin_download.getRootView());
        initAdapter();
    }

    private void initAdapter() {
        // Grid with 3 images per row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(mgr);
        adapter = new TravelListDetailsAdapter(R.layout.travel_list_details_img_item);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void initListener() {

        if (systemCode != 2){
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
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("KEY_ITEM_TRAVEL_RECORDS_LIST_TITLE");
        setToolTitle(title);
        setLeftImgResource(R.mipmap.ic_back);
        if (systemCode == 2) {
            setDataInDebugSystem();
        } else {
            record_id = getIntent().getStringExtra("record_id");
            // Image loading is chained from this request's callbacks rather than started here, so
            // it always follows the file result.
            getFileFirstData();
            list = getIntent().getParcelableArrayListExtra("list");
        }
    }

    private void getImgData() {
        // LoadSubscriber reports results to loadManager, and its onReload retry calls this same
        // method again.
        HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(1), DEFAULT_NUM, new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<List<AttendanceRecordFileBean>>() {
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
                    // No images but a file exists: show success so the page is not replaced by the
                    // empty view.
                    if (TextUtils.isEmpty(mDownLoadUrl)) {
                        loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                    } else {
                        loadManager.loadSuccess();
                    }
                }

            }
        }));


    }

    /**
     * Paged load used by refresh and load-more; its errors only toast, and on pages above 1 they
     * also mark load-more as failed so the footer can retry.
     */
    private void getImgData(int page) {
        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                if (page > 1) {
                    adapter.loadMoreFail();
                }
                ShowToast.showToast(TravelListDetailsActivity.this,HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {
                swipeRefresh.setRefreshing(false);
                // Updated even on an empty result; for example, currPage 2 leads load-more to
                // request page 3, an empty reply sets currPage to 3 and ends paging.
                currPage = page;
                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    if (currPage == 1) {
                        adapter.setNewData(attendanceRecordFileBeans);
                    } else {
                        adapter.addData(attendanceRecordFileBeans);
                        adapter.loadMoreComplete();
                    }
                    loadManager.loadSuccess();
                } else {
                    if (currPage == 1) {
                        if (TextUtils.isEmpty(mDownLoadUrl)) {
                            loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
                        } else {
                            loadManager.loadSuccess();
                        }
                    } else {
                        loadManager.loadSuccess();
                        // Tells the adapter there are no more pages, so load-more stops firing.
                        adapter.loadMoreEnd(false);

                    }
                }

            }
        };
        HttpManager.getTripFileorImg(record_id, TYPE_IMG, String.valueOf(page), DEFAULT_NUM, subscriber);
    }


    /**
     * Requests page 1 of files with size "1", so at most the first attachment is used; a failure
     * still continues to the image request so the grid loads anyway.
     */
    private void getFileFirstData() {
        Subscriber<List<AttendanceRecordFileBean>> subscriber = new Subscriber<List<AttendanceRecordFileBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getImgData();
            }

            @Override
            public void onNext(List<AttendanceRecordFileBean> attendanceRecordFileBeans) {

                if (VerificationUtil.getSize(attendanceRecordFileBeans) > 0) {
                    lin_download.setVisibility(View.VISIBLE);
                    VerificationUtil.setViewValue(tv_file_title, attendanceRecordFileBeans.get(0).getTitle());
                    // This URL is the key for every Aria lookup and callback filter on this
                    // screen.
                    mDownLoadUrl = attendanceRecordFileBeans.get(0).getFile_url();
                    tv_more.setVisibility(View.VISIBLE);
                    // Must run after mDownLoadUrl is set, because it looks up Aria's record by
                    // that URL.
                    initDownLoadDataBase();    //初始化下载状态
                } else {
                    lin_download.setVisibility(View.GONE);
                }
                // Called after mDownLoadUrl is updated so the image empty-state check sees it.
                getImgData();
            }
        };
        HttpManager.getTripFileorImg(record_id, TYPE_FILE, String.valueOf(1), "1", subscriber);

    }

    private void initDownLoadDataBase() {

        // Aria's stored record for this URL; null means it was never queued, so the start button
        // is shown.
        DownloadEntity entity = Aria.download(this).getDownloadEntity(mDownLoadUrl);
        if (entity != null) {
            // States 0 and 1 show the start button and the open-file view, states 2 and 4 show the
            // ring as paused and running at the saved percent, and any other state leaves the
            // views as laid out.
            if (entity.getState() == 0) {
                img_down_start.setVisibility(View.VISIBLE);
                view_custom.setVisibility(View.GONE);
            } else if (entity.getState() == 1) {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.GONE);
                tv_fall.setVisibility(View.VISIBLE);
            } else if (entity.getState() == 2) {
                // Percent comes from the saved byte progress over the file size.
                int progress = CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize());
                setCustomState(1,progress);
            } else if (entity.getState() == 4) {
                int progress = CustomState.getPercent(entity.getCurrentProgress(), entity.getFileSize());
                setCustomState(0,progress);
            }
        } else {
            img_down_start.setVisibility(View.VISIBLE);
            view_custom.setVisibility(View.GONE);
            tv_fall.setVisibility(View.GONE);
        }

    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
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
    public void onClick(View v) {
        // Super runs first so the base toolbar handling still applies before the screen's own
        // cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_down_start: //开始下载
                downLoadLogic();
                break;
            case R.id.view_custom:  //自定义下载
                customClick();
                break;
            case R.id.tv_more:
                playDi();
                Bundle bundle = new Bundle();
                bundle.putString("record_id", record_id);
                jump(FileListActivity.class, bundle,false);
                break;
            case R.id.tv_fall:  //文件查看
                // The path is rebuilt from the trimmed title, so it matches the path downLoadLogic
                // saved to only while the title text is unchanged.
                File file = new File(FileUtils.getDownLoadPath(tv_file_title.getText().toString().trim()));
                FileUtils.openFile(this, file);
                break;
            default:
                break;
        }

    }

    private void customClick() {

        // End means paused, so a tap resumes; otherwise it stops, and taskStop then switches the
        // ring to End.
        CustomCircleProgress.Status state = view_custom.getStatus();
        if (state == CustomCircleProgress.Status.End) {
            Aria.download(this).load(mDownLoadUrl).resume();
        } else {
            Aria.download(this).load(mDownLoadUrl).stop();
        }

    }

    private void downLoadLogic() {
        // The ring appears right away in Starting state, before Aria reports any progress.
        img_down_start.setVisibility(View.GONE);
        view_custom.setVisibility(View.VISIBLE);
        view_custom.setStatus(CustomCircleProgress.Status.Starting);
        String downPath = FileUtils.getDownLoadPath(tv_file_title.getText().toString().trim());
        Aria.download(this).load(mDownLoadUrl).setDownloadPath(downPath).start();
    }

    /**
     * @param state 下载状态
     * @param pos   下载进度
     */
    public void setCustomState(int state, int pos) {
        // Only 0 (running) and 1 (paused) change the views; at 100 percent only a toast shows, and
        // taskComplete swaps in the open-file view.
        if (state == 0) {   //  正在下载中
            if (pos == 100) {
                ShowToast.showToast("下载完成");
            } else {
                img_down_start.setVisibility(View.GONE);
                view_custom.setVisibility(View.VISIBLE);
                view_custom.setStatus(CustomCircleProgress.Status.Starting);
                view_custom.setProgress(pos);
            }
        } else if (state == 1) {   //暂停
            img_down_start.setVisibility(View.GONE);
            view_custom.setVisibility(View.VISIBLE);
            view_custom.setStatus(CustomCircleProgress.Status.End);
            view_custom.setProgress(pos);
        }
    }

    @Download.onPre
    void onPre(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
        }
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
        }
    }

    /**
     * Called on each progress tick to redraw the ring with the task's percent.
     */
    @Download.onTaskRunning
    void taskRunning(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {

            setCustomState(0, task.getPercent());
        }
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
        }
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        // Shows the paused ring at the current percent, then notifies the user.
        if (task.getKey().equals(mDownLoadUrl)) {
            setCustomState(1, task.getPercent());
            ShowToast.showToast(getResources().getString(R.string.download_file_paush));
        }
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
        }
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        if (task.getKey().equals(mDownLoadUrl)) {
            // Puts the start button back so a new tap runs downLoadLogic again.
            img_down_start.setVisibility(View.VISIBLE);
            view_custom.setVisibility(View.GONE);
            ShowToast.showToast(getResources().getString(R.string.download_file_failure));

        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {

        if (task.getKey().equals(mDownLoadUrl)) {
            // Hides both download controls and shows tv_fall, whose click opens the saved file.
            img_down_start.setVisibility(View.GONE);
            view_custom.setVisibility(View.GONE);
            tv_fall.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playDi();
        // Collects the URL of every loaded item so the preview can page through all of them,
        // starting at the tapped index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            list.add(Objects.requireNonNull(this.adapter.getItem(i)).getFile_url());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", (ArrayList<String>) list);
        bundle.putParcelable("travelbean", this.adapter.getItem(position));
        bundle.putStringArrayList("default_list", (ArrayList<String>) list);
        // The full bean list goes along too, alongside the tapped bean.
        bundle.putParcelableArrayList("list", (ArrayList) this.adapter.getData());
        jump(PicturePreviewActivity.class, bundle,false);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Refresh reloads only image page 1; the attachment file is not fetched again.
        getImgData(1);

    }

    private void loadMore() {
        // For example, with currPage 2 this requests page 3.
        getImgData(currPage + 1);
    }

    /**
     * 差旅记录模块,两套环境数据
     */
    private void setDataInDebugSystem() {

        // With no extras nothing is shown and loadManager is left in its current state; with
        // extras, each image entry becomes an AttendanceRecordFileBean of id, description and URL.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            FactoryRecordDetailBean.DataBean dataBean = bundle.getParcelable("factoryChildRecord");
            if (dataBean!=null&&VerificationUtil.getSize(dataBean.getImgArray())>0) {
                List<FactoryRecordDetailBean.DataBean.ImgArrayBean> imgArrayBeans = dataBean.getImgArray();
                List<AttendanceRecordFileBean> imgbeans = new ArrayList<>();
                for (FactoryRecordDetailBean.DataBean.ImgArrayBean imgArrayBean : imgArrayBeans) {
                    imgbeans.add(new AttendanceRecordFileBean(imgArrayBean.getImgId(),imgArrayBean.getDesc(),imgArrayBean.getImgUrl()));
                }
                adapter.setNewData(imgbeans);
                loadManager.loadSuccess();
            }else {
                // Reached when the bean is missing or has no images.
                loadManager.loadEmpty("暂无信息", R.mipmap.ic_empty_item);
            }
        }
    }


}
