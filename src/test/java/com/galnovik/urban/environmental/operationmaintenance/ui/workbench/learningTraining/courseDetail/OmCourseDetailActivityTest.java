/*
 * Walks from the learning home into the first compulsory course's detail and its catalogue. A
 * document courseware opens OmPdfActivity, while a video courseware plays inside the detail page.
 * Each opening enrols the user, with the ware id stored in viewedWareIds of the course's
 * om_course_users row. The video test then downloads the file through the cache dialog and
 * compares the saved file's size with the stub file.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.pdf.OmPdfActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.utils.CourseCacheFileUtils;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmCourseDetailActivityTest {

    /** A course's detail; opening a courseware from the catalogue enrols the user and shows the PDF. */
    @Test
    public void openingACoursewareEnrolsAndShowsIt() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        assertEquals(OmCourseDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("污水处理厂安全操作规程"));
        // The reward line reads 10 points for this course.
        assertTrue(app.screenText().contains("奖励积分：10积分"));

        app.click("sb_om_course_detail_catalogue");
        app.click("第一章 安全总则").waitFor(2000);
        assertEquals(OmPdfActivity.class, app.top().getClass());
        JsonObject joined = StubServer.store().where("om_course_users", "courseId", "1").get(0);
        assertEquals("11", joined.getAsJsonArray("viewedWareIds").get(0).getAsString());
    }

    /** A video courseware plays the stream address the server gives; the cached-videos dialog downloads it. */
    @Test
    public void aVideoCoursewarePlaysAndIsCached() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        app.click("sb_om_course_detail_catalogue");
        app.click("第二章 设备操作").waitFor(2000);
        // A video opens no new page; the player is found among the detail page's own views.
        assertEquals(OmCourseDetailActivity.class, app.top().getClass());
        cn.jzvd.JzvdStd player = Phone.find(app.top().getWindow().getDecorView(), cn.jzvd.JzvdStd.class, null);
        // The stream address is the server host followed by the file path.
        assertEquals(OmHttpApi.HOST + "admin/sys-file/ccepc-maintance/teach_1.mp4", player.jzDataSource.getCurrentUrl().toString());
        JsonObject joined = StubServer.store().where("om_course_users", "courseId", "1").get(0);
        assertEquals("12", joined.getAsJsonArray("viewedWareIds").get(0).getAsString());

        app.click("fl_om_course_detail_cache_video");
        // The cache dialog's title counts 2 entries.
        assertTrue(app.screenText().contains("缓存列表 (2)"));
        app.click("第二章 设备操作").waitFor(2000);
        assertTrue(app.newToasts().contains("下载完成"));
        // The saved-file key is the chapter title with the ware id 12 appended.
        String saved = CourseCacheFileUtils.getInstance().getFileDownloadedSavePath("第二章 设备操作12");
        // The third element of the stored file entry holds its bytes, and the downloaded file must
        // have the same length.
        assertEquals(((byte[]) StubServer.store().file("om_teach_1.mp4")[2]).length, new java.io.File(saved).length());
    }
}
