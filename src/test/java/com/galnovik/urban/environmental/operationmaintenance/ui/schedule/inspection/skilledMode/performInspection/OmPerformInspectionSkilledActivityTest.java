/*
 * Runs the skilled-mode inspection of task 711, from the pending spot-check schedule to its
 * report. Both check items are walked in order. The first needs a typed value before next is
 * accepted. The second is marked normal but also needs a photo. After the last item, the results
 * are sent and the task finishes, which the test checks on screen and in the stub store.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.skilledMode.performInspection;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmPerformInspectionSkilledActivityTest {

    /** Skilled mode enters results directly; an item that must be photographed refuses without a photo. */
    @Test
    public void skilledModeEntersEachResultDirectly() {
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待点检");
        app.item("rcv_fragment_om_spot_check", 0).waitFor(1500);
        app.click("tv_om_device_list_start").click("tv_om_device_list_start_directly").waitFor(1500);
        assertEquals(OmPerformInspectionSkilledActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("轴承温度"));
        // Next with no result is refused, and the first item stays on screen.
        app.click("tv_om_perform_inspection_skilled_next");
        assertTrue(app.newToasts().contains("请输入检查结果"));
        // A reading of 58 fills in the result, so the next click moves on to the second item.
        app.type("et_om_perform_inspection_skilled_abnormal_value", "58");
        app.click("tv_om_perform_inspection_skilled_next").waitFor(1500);

        assertTrue(app.screenText().contains("振动"));
        app.click("tv_om_perform_inspection_skilled_normal");
        app.click("tv_om_perform_inspection_skilled_next");
        assertTrue(app.newToasts().contains("当前需要拍照，请拍照后进行下一步"));
        // The image button opens a picker where 拍照 chooses the camera. Phone.shoot then completes
        // the capture, so the item has its photo.
        app.click("iv_om_perform_inspection_skilled_abnormal_select").click("拍照");
        Phone.shoot(app);
        app.click("tv_om_perform_inspection_skilled_next").waitFor(2000);

        assertEquals(OmInspectionReportActivity.class, app.top().getClass());
        // Two stored results for task 711, one per item, show both were saved. The task is marked
        // 已完成 with no separate closing step.
        assertEquals(2, StubServer.store().where("om_inspection_results", "taskId", "711").size());
        assertEquals("已完成", StubServer.store().find("om_inspection_tasks", "id", "711").get("taskStatus").getAsString());
    }
}
