/*
 * Opens exam records from the learning centre. It checks that the status filter narrows the list
 * and that a record opens its result page.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.examinationRecord;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmExaminationRecordActivityTest {

    /** Exam records filter by result, and a record opens its result. */
    @Test
    public void examRecordsFilterByResultAndOpenTheirResult() {
        AppDriver app = LearningApp.centre().click("lctv_om_learning_center_ksjl").waitFor(1500);
        assertEquals(OmExaminationRecordActivity.class, app.top().getClass());
        String all = OmApp.rows(app, "rcv_om_examination_record");
        assertTrue(all, all.contains("消防安全考试") && all.contains("电气安全考试"));
        app.click("tv_om_examination_record_status");
        // Choosing "不合格" (failed) keeps the electrical safety exam and drops the fire safety one.
        app.click("不合格").waitFor(1500);
        String failed = OmApp.rows(app, "rcv_om_examination_record");
        assertTrue(failed.contains("电气安全考试"));
        assertFalse(failed.contains("消防安全考试"));

        // Row 0 of the filtered list is the failed exam, and its result page is expected to show
        // 45.
        app.item("rcv_om_examination_record", 0).waitFor(1500);
        assertEquals(OmExaminationRecordResultActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("45"));
    }
}
