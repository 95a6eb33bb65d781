/*
 * Checks the learning home: the activities row, and the course list that shows compulsory courses
 * first and elective ones after the "选学课程" (elective courses) tab is tapped.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmLearningTrainingActivityTest {

    /** The learning home shows the activities going on and the courses required of the user's post apart from the others. */
    @Test
    public void homeShowsCurrentActivitiesAndCompulsoryAndElectiveCourses() {
        AppDriver app = LearningApp.open();
        assertTrue(OmApp.rows(app, "rcv_om_learning_training_hd").contains("安全生产知识竞答"));
        String compulsory = OmApp.rows(app, "rcv_om_learning_course_list");
        assertTrue(compulsory, compulsory.contains("污水处理厂安全操作规程"));
        // An elective course must not appear among the compulsory ones.
        assertFalse(compulsory.contains("鼓风机日常维护"));
        app.click("选学课程").waitFor(1500);
        assertTrue(OmApp.rows(app, "rcv_om_learning_course_list").contains("鼓风机日常维护"));
    }
}
