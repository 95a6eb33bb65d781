/*
 * Follows a finished inspection's report chain. From the workbench's inspection history, the
 * fourth row opens its report. The report's first row opens the exception report, and that
 * screen's error layout opens the alarm's work order in a web view. Each hop waits for the next
 * screen, then checks which activity is on top and what it shows, so a broken hop fails where it
 * happens.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport;

import com.galnovik.urban.environmental.protection.host.Phone;
import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.exceptionReport.OmExceptionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.OmInspectionListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmInspectionReportActivityTest {

    /** A finished inspection's report, its exception report and the alarm's work order. */
    @Test
    public void aFinishedInspectionShowsItsReportExceptionsAndWorkOrder() {
        AppDriver app = OmApp.signIn();
        app.click("tv_om_home_menu_workbench").click("tv_om_workbench_inspection").waitFor(1500);
        assertEquals(OmInspectionListActivity.class, app.top().getClass());
        // Index 3 is the fourth row. Its report must show a duration of 42 minutes and one
        // exception.
        app.item("rcv_om_inspection_list", 3).waitFor(1500);
        assertEquals(OmInspectionReportActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("巡检用时：42分钟"));
        assertTrue(app.screenText().contains("异常数：1"));

        app.item("rcv_om_inspection_report", 0).waitFor(1000);
        assertEquals(OmExceptionReportActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("加药泵异响"));
        app.click("ll_error_layout").waitFor(3000);
        assertEquals(OmWebViewActivity.class, app.top().getClass());
        // Only the URL's end is compared: work order WO1 with jumpType 1, taken from the
        // exception's alarm.
        assertTrue(Phone.pageUrl(app).endsWith("#/workorder/workorder/detail?workOrderId=WO1&jumpType=1"));
    }
}
