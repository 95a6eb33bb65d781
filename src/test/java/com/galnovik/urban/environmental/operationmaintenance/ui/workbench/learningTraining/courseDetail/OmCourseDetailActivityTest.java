package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.pdf.OmPdfActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmCourseDetailActivityTest {

    /** J103: a course's detail; opening a courseware from the catalogue enrols the user and shows the PDF. */
    @Test
    public void openingACoursewareEnrolsAndShowsIt() {
        AppDriver app = LearningApp.open();
        app.item("rcv_om_learning_course_list", 0).waitFor(1500);
        assertEquals(OmCourseDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("污水处理厂安全操作规程"));
        assertTrue(app.screenText().contains("奖励积分：10积分"));

        app.click("sb_om_course_detail_catalogue");
        OmApp.pick(app, "第一章 安全总则").waitFor(2000);
        assertEquals(OmPdfActivity.class, app.top().getClass());
        JsonObject joined = StubServer.store().where("om_course_users", "courseId", "1").get(0);
        assertEquals("11", joined.getAsJsonArray("viewedWareIds").get(0).getAsString());
    }
}
