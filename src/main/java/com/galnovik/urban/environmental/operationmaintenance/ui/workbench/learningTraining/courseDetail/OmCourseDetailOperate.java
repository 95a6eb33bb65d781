/*
 * Performs the course detail screen's network work and reports each outcome through the
 * OmCourseDetailDataCallback passed to the constructor. It loads a course's detail, resolves a
 * stream URL from a file name, downloads courseware into the course cache and registers the saved
 * file, and posts which ware a user opened. Each request is independent, and results arrive later
 * through the callback, so callers must not expect data on return.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import android.Manifest;
import android.content.Context;

import com.galnovik.urban.environmental.operationmaintenance.utils.CourseCacheFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.bean.om.CourseDetailBean;
import com.mcxtzhang.indexlib.bean.om.CourseDetailVideoStreamBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OmCourseDetailOperate {

    /**
     * Receives every result. On this screen it is the activity itself.
     */
    private final OmCourseDetailDataCallback callback;

    public OmCourseDetailOperate(OmCourseDetailDataCallback callback) {
        this.callback = callback;
    }

    /**
     * GETs the detail with the course id as "id". The parsed bean is passed through unchanged,
     * including a null, which the activity treats as empty.
     */
    void getCourseDetail(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", courseId);
        OmHttpUtils.get(httpParams, OmHttpApi.COURSE_DETAIL, new OmHttpCallBack<CourseDetailBean>(CourseDetailBean.class) {
            @Override
            public void onRequestSucceed(CourseDetailBean data) {
                callback.onResultCourseDetailDataSuccess(data);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultCourseDetailDataFail(errorMsg);
            }
        });
    }

    /**
     * Asks for storage read and write permission first. The download starts only once permission
     * is granted, and no callback is made otherwise.
     */
    void downloadVideo(Context context, String videoUrl, String downloadFileId) {
        RequestPermissionsUtils.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        OkGo.<File>get(videoUrl)
                                .execute(new FileCallback(CourseCacheFileUtils.getInstance().getFileDownloadPath(), downloadFileId) {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        File body = response.body();
                                        if (body != null) {
                                            // Registering the id with its absolute path is what
                                            // makes isFileDownloaded true for this id. It must
                                            // happen before onDownloadSuccess, whose rescan relies
                                            // on it.
                                            CourseCacheFileUtils.getInstance().addDownloadFileId(downloadFileId, body.getAbsolutePath());
                                            callback.onDownloadSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                });

    }

    /**
     * POSTs a JSON body with courseId, the logged-in user's userId and wareId. Neither outcome
     * changes the screen.
     */
    public void addUserCourse(String courseId, String wareId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("userId", OmUserUtils.getUserInfo().getUserId());
        map.put("wareId", wareId);
        String jsonStr = new Gson().toJson(map);
        OmHttpUtils.post(jsonStr, OmHttpApi.ADD_USER_COURSE, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean data) {

            }

            @Override
            public void onRequestFail(String errorMsg) {

            }
        });
    }

    /**
     * GETs a URL for the file name in a fixed bucket. The response's data string is passed on as
     * the URL, and the activity treats an empty one as failure.
     */
    public void getFileUrlByFileName(String fileName) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("fileName", fileName);
        httpParams.put("bucket", "ccepc-maintance");
        OmHttpUtils.get(httpParams, OmHttpApi.GET_FILE_URL_BY_FILE_NAME, new OmHttpCallBack<CourseDetailVideoStreamBean>(CourseDetailVideoStreamBean.class) {
            @Override
            public void onRequestSucceed(CourseDetailVideoStreamBean data) {
                String url = data.getData();
                callback.onResultVideoStreamSuccess(url);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                callback.onResultVideoStreamFail(errorMsg);
            }
        });
    }
}
