/*
 * Shows one training course. initData asks OmCourseDetailOperate for the course detail, and the
 * OmCourseDetailDataCallback methods then fill the header, the horizontal courseware list and the
 * player. The first courseware is preselected and prepared without playing. Tapping a list item or
 * picking one in the catalogue dialog goes through playVideo, which opens PDFs in OmPdfActivity
 * and plays videos from the local cache or from a stream URL fetched by file name. The cache
 * dialog starts downloads, and each completion re-marks cached items. The course, ware and exam
 * ids kept in fields feed the exercise and exam screens opened by the three buttons.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.pdf.OmPdfActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExamination.examinationInstructions.OmExaminationInstructionsActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main.CourseExerciseEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main.OmCourseExerciseActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.CourseCacheFileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okserver.task.XExecutor;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CourseDetailBean;
import com.mcxtzhang.indexlib.bean.om.OmCoverBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.video.JZMediaAliyun;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as view, click handler, retry handler and result callback for its own
 * OmCourseDetailOperate, so every network result comes back into this instance.
 */
public class OmCourseDetailActivity extends BaseActivity implements View.OnClickListener, OmCourseDetailDataCallback, StatusAction, HintLayout.OnRetryListener, BaseQuickAdapter.OnItemClickListener, XExecutor.OnAllTaskEndListener {


    private TextView mTvOmCourseDetailName;
    private TextView mTvOmCourseDetailType;
    private TextView mTvOmCourseDetailBonusPoints;
    private TextView mTvOmCourseDetailRequiredPost;
    private RecyclerView mRcvOmCourseDetailList;
    private FrameLayout mFlOmCourseDetailCacheVideo;
    private ImageView mIwOmCourseDetailZjlx;
    private ImageView mIwOmCourseDetailKclx;
    private ImageView mIwOmCourseDetailKcks;
    private JzvdStd mJzVideoOmCourseDetail;
    private ImageView mIwOmCourseDetailBack;
    private SettingBar mSbOmCourseDetailCatalogue;
    /**
     * Read from the "COURSE_ID" extra in initData. It is sent with every detail request, study
     * record and exercise or exam launch.
     */
    private String courseId;
    private OmCourseDetailOperate courseDetailOperate;
    private OmCourseDetailCatalogueAdapter courseDetailAdapter;
    /**
     * Holds the local path or URL of the courseware last prepared. For a video that is not cached,
     * it is replaced by the stream URL when that arrives.
     */
    private String currentPlayUrl;
    /**
     * currentCourseName, examId and courseDetailId are set only in
     * onResultCourseDetailDataSuccess, so they stay null until the detail has loaded.
     */
    private String currentCourseName;
    /**
     * currentWareName and currentWareId start as the first courseware and follow each playVideo
     * call. They choose the chapter for the chapter exercise.
     */
    private String currentWareName;
    private String currentWareId;
    private String examId;
    private String courseDetailId;
    /**
     * Read by onResultVideoStreamSuccess. It is false for the initial preparation, so the first
     * video is set up but not started, and true after a user selection, so playback starts.
     */
    private boolean needPlay;
    /**
     * The same list object is given to the adapter and to both dialogs. Its items carry the
     * checked and downloadType flags that this class changes.
     */
    private List<CourseDetailBean.DataBean.CoursewareListBean> coursewareList;
    /**
     * Shown only while a stream URL for a user-selected video is being requested, and dismissed in
     * both stream callbacks.
     */
    private LoadingDialog.Builder loading;
    /**
     * Kept so that onDownloadSuccess can refresh the dialog that started the download.
     */
    private CacheVideoDialog.Builder cacheVideoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_course_detail;
    }

    @Override
    protected void initView() {
        mTvOmCourseDetailName = findViewById(R.id.tv_om_course_detail_name);
        mTvOmCourseDetailType = findViewById(R.id.tv_om_course_detail_type);
        mTvOmCourseDetailBonusPoints = findViewById(R.id.tv_om_course_detail_bonus_points);
        mTvOmCourseDetailRequiredPost = findViewById(R.id.tv_om_course_detail_required_post);
        mRcvOmCourseDetailList = findViewById(R.id.rcv_om_course_detail_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The courseware list scrolls sideways, one lesson per item.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvOmCourseDetailList.setLayoutManager(linearLayoutManager);
        courseDetailAdapter = new OmCourseDetailCatalogueAdapter();
        courseDetailAdapter.bindToRecyclerView(mRcvOmCourseDetailList);
        mFlOmCourseDetailCacheVideo = findViewById(R.id.fl_om_course_detail_cache_video);
        mIwOmCourseDetailZjlx = findViewById(R.id.iv_om_course_detail_zjlx);
        mIwOmCourseDetailKclx = findViewById(R.id.iv_om_course_detail_kclx);
        mIwOmCourseDetailKcks = findViewById(R.id.iv_om_course_detail_kcks);
        mJzVideoOmCourseDetail = findViewById(R.id.jz_video_om_course_detail);
        mJzVideoOmCourseDetail.fullscreenButton.setVisibility(View.GONE);
        // Playback runs through JZMediaAliyun instead of the player's default media interface.
        mJzVideoOmCourseDetail.setMediaInterface(JZMediaAliyun.class);
        mIwOmCourseDetailBack = findViewById(R.id.iv_om_course_detail_back);
        mSbOmCourseDetailCatalogue = findViewById(R.id.sb_om_course_detail_catalogue);
        getStatusBarConfig().titleBar(mIwOmCourseDetailBack).init();
        loading = new LoadingDialog.Builder(this);
    }

    @Override
    protected void initListener() {
        mSbOmCourseDetailCatalogue.setOnClickListener(this);
        mIwOmCourseDetailBack.setOnClickListener(this);
        mFlOmCourseDetailCacheVideo.setOnClickListener(this);
        courseDetailAdapter.setOnItemClickListener(this);
        mIwOmCourseDetailZjlx.setOnClickListener(this);
        mIwOmCourseDetailKclx.setOnClickListener(this);
        mIwOmCourseDetailKcks.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // courseId must be read before the request below. The result arrives in
        // onResultCourseDetailDataSuccess or onResultCourseDetailDataFail.
        courseId = getString("COURSE_ID");
        courseDetailOperate = new OmCourseDetailOperate(this);
        showLoading();
        courseDetailOperate.getCourseDetail(courseId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sb_om_course_detail_catalogue) {
            showCatalogueDialog();
        } else if (id == R.id.iv_om_course_detail_back) {
            finish();
        } else if (id == R.id.fl_om_course_detail_cache_video) {
            showCacheVideoDialog();
        } else if (id == R.id.iv_om_course_detail_zjlx) {//章节练习
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID", courseId);
            bundle.putString("WARE_ID", currentWareId);
            bundle.putString("TITLE_NAME", currentCourseName);
            bundle.putString("chapter_name", currentWareName);
            bundle.putSerializable("COURSE_TYPE", CourseExerciseEnum.CHAPTER_EXERCISE);
            startActivity(OmCourseExerciseActivity.class, bundle);
        } else if (id == R.id.iv_om_course_detail_kclx) {//课程练习
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID", courseId);
            bundle.putString("TITLE_NAME", currentCourseName);
            bundle.putSerializable("COURSE_TYPE", CourseExerciseEnum.COURSE_EXERCISE);
            startActivity(OmCourseExerciseActivity.class, bundle);
        } else if (id == R.id.iv_om_course_detail_kcks) {//课程考试
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID", courseId);
            bundle.putString("EXAM_ID", examId);
            bundle.putString("COURSE_DETAIL_ID", courseDetailId);
            bundle.putString("TITLE_NAME", currentCourseName);
            startActivity(OmExaminationInstructionsActivity.class, bundle);
        }
    }

    /**
     * A new dialog is built on each open and stored, so download completions refresh the latest
     * one.
     */
    private void showCacheVideoDialog() {
        cacheVideoDialog = new CacheVideoDialog.Builder(this);
        cacheVideoDialog.setData(coursewareList)
                .setListener(cwListBean -> {
                    // A downloadType of 2 is the value set when CourseCacheFileUtils reports the
                    // file as downloaded.
                    if (cwListBean.getDownloadType() == 2) {//已缓存
                        playVideo(cwListBean);
                    } else {//未缓存
                        // Builds the absolute URL from the content JSON and downloads it under the
                        // key wareName + id. For example, ware "Intro" with id "12" gives the key
                        // "Intro12". The cache is checked by the same key.
                        OmCoverBean omCoverBean = new Gson().fromJson(cwListBean.getContent(), OmCoverBean.class);
                        String downloadFileId = cwListBean.getWareName() + cwListBean.getId();
                        StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
                        // Drops the last character of HOST before appending the relative url. If
                        // HOST ends in "/" and the url starts with "/", the two join with a single
                        // separator.
                        stringBuilder.deleteCharAt(OmHttpApi.HOST.length() - 1);
                        stringBuilder.append(omCoverBean.getUrl());
                        String videoUrl = stringBuilder.toString();
                        courseDetailOperate.downloadVideo(this, videoUrl, downloadFileId);

                    }
                })
                .show();
    }

    private void showCatalogueDialog() {
        new CatalogueDialog.Builder(this)
                .setData(coursewareList)
                .setListener(cwListBean -> {
                    // Redraws the horizontal list after the dialog closes with a choice, so its
                    // checked markers match. A null choice only redraws.
                    courseDetailAdapter.notifyDataSetChanged();
                    if (cwListBean != null) {
                        playVideo(cwListBean);
                    }
                }).show();
    }

    /**
     * Records the chosen ware as current, reports it through addUserCourse, and then opens it.
     * PDFs go to OmPdfActivity and videos to the embedded player. Cached items use the local path,
     * and uncached videos wait for a stream URL.
     */
    private void playVideo(CourseDetailBean.DataBean.CoursewareListBean cwListBean) {
        currentWareId = cwListBean.getId();
        currentWareName = cwListBean.getWareName();
        // The study record is posted before the type check, so it is sent for PDFs and videos
        // alike.
        courseDetailOperate.addUserCourse(courseId, currentWareId);
        OmCoverBean omCoverBean = new Gson().fromJson(cwListBean.getContent(), OmCoverBean.class);
        if (cwListBean.getDownloadType() == 2) {
            currentPlayUrl = cwListBean.getLocalFilePath();
        } else {
            StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
            stringBuilder.deleteCharAt(OmHttpApi.HOST.length() - 1);
            stringBuilder.append(omCoverBean.getUrl());
            currentPlayUrl = stringBuilder.toString();
        }
        // The type comes from the extension of the content url, compared in lower case.
        // "Manual.PDF" counts as a PDF, and anything else is treated as video.
        String lowerCase = omCoverBean.getUrl().toLowerCase();
        if (lowerCase.endsWith(".pdf")) {
            if (cwListBean.getDownloadType() == 2) {
                OmPdfActivity.startWithLocalFile(this, currentPlayUrl, omCoverBean.getOriginalFileName());
            } else {
                OmPdfActivity.start(this, currentPlayUrl, omCoverBean.getOriginalFileName());
            }
        } else {
            if (cwListBean.getDownloadType() == 2) {
                mJzVideoOmCourseDetail.setUp(currentPlayUrl, "");
                mJzVideoOmCourseDetail.startVideo();
            } else {
                // The host-based URL built above is not what plays here. The stream URL arrives in
                // onResultVideoStreamSuccess, and because needPlay is true, playback starts there.
                loading.show();
                needPlay = true;
                courseDetailOperate.getFileUrlByFileName(omCoverBean.getOriginalFileName());
            }
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_course_detail);
    }

    @Override
    public void onResultCourseDetailDataSuccess(CourseDetailBean courseDetailBean) {
        // A null response or a response without data shows the empty state and leaves every field
        // unset.
        if (courseDetailBean == null || courseDetailBean.getData() == null) {
            showEmpty();
            return;
        }
        showComplete();
        CourseDetailBean.DataBean dataBean = courseDetailBean.getData();
        // The cover JSON supplies a relative url. It is joined to HOST the same way as courseware
        // urls and shown as the player poster.
        if (TextUtilsX.isNotEmpty(dataBean.getCover())) {
            Gson gson = new Gson();
            OmCoverBean omCoverBean = gson.fromJson(dataBean.getCover(), OmCoverBean.class);
            if (omCoverBean != null) {
                StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
                stringBuilder.deleteCharAt(OmHttpApi.HOST.length() - 1);
                stringBuilder.append(omCoverBean.getUrl());
                GlideUtils.load(stringBuilder.toString(), mJzVideoOmCourseDetail.posterImageView);
            }
        }
        examId = dataBean.getExamId();
        courseDetailId = dataBean.getId();
        currentCourseName = dataBean.getCourseName();
        TextUtilsX.setText(mTvOmCourseDetailName, dataBean.getCourseName());
        if (TextUtilsX.isNotEmpty(dataBean.getCourseType())) {
            String courseType = dataBean.getCourseType();
            DictionaryManagement dictionaryManagement = DictionaryManagement.getInstance();
            Map<String, String> curriculumType = dictionaryManagement.getCurriculumType();
            if (curriculumType != null) {
                Set<Map.Entry<String, String>> entries = curriculumType.entrySet();
                // Looks the course type code up in the dictionary's entries. If no key matches,
                // the type label keeps its layout text.
                for (Map.Entry<String, String> curriculum : entries) {
                    if (curriculum.getKey().equals(courseType)) {
                        TextUtilsX.setText(mTvOmCourseDetailType, "课程类型：" + curriculum.getValue());
                    }
                }
            }
        }
        TextUtilsX.setText(mTvOmCourseDetailBonusPoints, "奖励积分：" + dataBean.getIntegral() + "积分");
        TextUtilsX.setText(mTvOmCourseDetailRequiredPost, "必学岗位：" + dataBean.getRequirePost());
        coursewareList = dataBean.getCoursewareList();
        if (coursewareList != null) {
            // Marks cached items before the adapter and dialogs receive the list, so they show as
            // cached from the start.
            for (CourseDetailBean.DataBean.CoursewareListBean cwListBean : coursewareList) {
                String downloadFileId = cwListBean.getWareName() + cwListBean.getId();
                CourseCacheFileUtils fileUtils = CourseCacheFileUtils.getInstance();
                boolean fileDownloaded = fileUtils.isFileDownloaded(downloadFileId);
                if (fileDownloaded) {
                    cwListBean.setDownloadType(2);
                    cwListBean.setLocalFilePath(CourseCacheFileUtils.getInstance().getFileDownloadedSavePath(downloadFileId));
                }
            }
        }
        courseDetailAdapter.setNewData(coursewareList);
        // Preselects the first courseware and shows the lesson count, for example "3课时" for three
        // items.
        if (coursewareList != null && coursewareList.size() > 0) {
            CourseDetailBean.DataBean.CoursewareListBean cwListBean = coursewareList.get(0);
            mSbOmCourseDetailCatalogue.setRightText(coursewareList.size() + "课时");
            cwListBean.setChecked(true);
            currentWareName = cwListBean.getWareName();
            currentWareId = cwListBean.getId();
            if (cwListBean.getDownloadType() == 2) {
                currentPlayUrl = cwListBean.getLocalFilePath();
            }
            Gson gson = new Gson();
            OmCoverBean omCoverBean = gson.fromJson(cwListBean.getContent(), OmCoverBean.class);
            String lowerCase = omCoverBean.getUrl().toLowerCase();
            // For a PDF, only the URL is stored. Nothing opens until the user selects the item.
            if (lowerCase.endsWith(".pdf")) {
                StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
                stringBuilder.deleteCharAt(OmHttpApi.HOST.length() - 1);
                stringBuilder.append(omCoverBean.getUrl());
                currentPlayUrl = stringBuilder.toString();
            } else {
                if (cwListBean.getDownloadType() == 2) {
                    mJzVideoOmCourseDetail.setUp(currentPlayUrl, "");
                } else {
                    // Fetches the stream URL without starting playback. The player is only set up.
                    needPlay = false;
                    courseDetailOperate.getFileUrlByFileName(omCoverBean.getOriginalFileName());
                }
            }
        }

    }

    @Override
    public void onResultCourseDetailDataFail(String msg) {
        // Shows the error layout, whose retry calls onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public void onDownloadSuccess() {
        toast("下载完成");
        // The callback does not say which file finished, so every item is checked against the
        // cache again and newly cached ones get downloadType 2 and their local path.
        for (CourseDetailBean.DataBean.CoursewareListBean cwListBean : coursewareList) {
            String downloadFileId = cwListBean.getWareName() + cwListBean.getId();
            CourseCacheFileUtils fileUtils = CourseCacheFileUtils.getInstance();
            boolean fileDownloaded = fileUtils.isFileDownloaded(downloadFileId);
            if (fileDownloaded) {
                cwListBean.setDownloadType(2);
                cwListBean.setLocalFilePath(CourseCacheFileUtils.getInstance().getFileDownloadedSavePath(downloadFileId));
            }
        }
        cacheVideoDialog.notifyDataSetChanged();
    }

    @Override
    public void onResultVideoStreamSuccess(String url) {
        // The loading dialog is dismissed first, so it closes whether or not a URL came back.
        loading.dismiss();
        // An empty URL counts as failure. The player and currentPlayUrl keep their previous
        // values.
        if (TextUtilsX.isEmpty(url)) {
            toast("视频播放地址获取失败");
            return;
        }
        currentPlayUrl = url;
        mJzVideoOmCourseDetail.setUp(url, "");
        if (needPlay) {
            mJzVideoOmCourseDetail.startVideo();
        }
    }

    @Override
    public void onResultVideoStreamFail(String errorMessage) {
        loading.dismiss();
        toast(errorMessage);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        // Repeats the initData request after the error layout's retry.
        courseDetailOperate.getCourseDetail(courseId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen pauses, so playback does not continue behind
        // another screen, such as the PDF or exercise screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseDetailBean.DataBean.CoursewareListBean item = courseDetailAdapter.getItem(position);
        List<CourseDetailBean.DataBean.CoursewareListBean> coursewareListBeans = courseDetailAdapter.getData();
        // Compares by reference, so exactly the tapped item ends up checked even if two items hold
        // equal data.
        for (CourseDetailBean.DataBean.CoursewareListBean coursewareListBean : coursewareListBeans) {
            if (item == coursewareListBean) {
                coursewareListBean.setChecked(true);
            } else {
                coursewareListBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
        playVideo(item);
    }

    @Override
    public void onAllTaskEnd() {
        // Shows a notice when the download executor reports that all its tasks have ended.
        toast("所有任务下载完成");
    }
}
