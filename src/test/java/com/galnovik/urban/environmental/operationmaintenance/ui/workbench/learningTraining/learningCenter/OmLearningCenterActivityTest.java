/*
 * Checks the learning centre's counters and lists for the signed-in user. It then opens the study
 * list of joined courses from the centre's courses entry.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.learningCenter;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy.OmCourseStudyActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmLearningCenterActivityTest {

    /** The learning centre counts the user's learning and lists the courses joined with their progress. */
    @Test
    public void theLearningCentreCountsAndListsMyCourses() {
        AppDriver app = LearningApp.centre();
        assertEquals(OmLearningCenterActivity.class, app.top().getClass());
        // both exams were taken weeks ago: none is new this week
        android.view.View exams = app.find("lctv_om_learning_center_ksjl", 0);
        // The values are looked up inside the exam-record counter view, whose children carry the
        // ids tv_om_learning_center_xxkc_num and tv_om_learning_center_xxkc_add_num: 2 exams in
        // all, +0 this week.
        assertEquals("2", ((android.widget.TextView) exams.findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.tv_om_learning_center_xxkc_num)).getText().toString());
        assertEquals("+0", ((android.widget.TextView) exams.findViewById(com.galnovik.urban.environmental.operationmaintenance.R.id.tv_om_learning_center_xxkc_add_num)).getText().toString());
        // The zzxx list shows the course being studied, and the xzct list shows a question text.
        assertTrue(OmApp.rows(app, "rcv_om_learning_center_zzxx").contains("鼓风机日常维护"));
        assertTrue(OmApp.rows(app, "rcv_om_learning_center_xzct").contains("设备检修时必须挂牌上锁。"));
        app.click("lctv_om_learning_center_xxkc").waitFor(1500);
        assertEquals(OmCourseStudyActivity.class, app.top().getClass());
        // Joined courses show their progress, here "学习中" (in progress).
        assertTrue(OmApp.rows(app, "rcv_om_course_study").contains("学习中"));
    }
}
