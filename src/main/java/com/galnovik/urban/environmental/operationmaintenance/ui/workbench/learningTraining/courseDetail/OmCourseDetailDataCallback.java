/*
 * Results that OmCourseDetailOperate sends back to the course detail screen, for loading the
 * detail, finishing a download and looking up a stream URL.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import com.mcxtzhang.indexlib.bean.om.CourseDetailBean;

public interface OmCourseDetailDataCallback {

    void onResultCourseDetailDataSuccess(CourseDetailBean courseDetailBean);

    void onResultCourseDetailDataFail(String msg);

    void onDownloadSuccess();

    void onResultVideoStreamSuccess(String url);

    void onResultVideoStreamFail(String errorMessage);

}
