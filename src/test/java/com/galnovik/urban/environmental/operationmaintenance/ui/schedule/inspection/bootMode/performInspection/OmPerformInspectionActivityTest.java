/*
 * Tests OmPerformInspectionActivity on task 701, started directly with the extras the preparation
 * screen would give. It checks what reaches the store: results per check item, abnormal alarms and
 * uploaded files. Photos come from Phone.shoot after the take-photo choice, and gallery pictures
 * come from the image grid. The last test makes the server refuse a result by cancelling the task.
 * It then checks that InspectionDataCacheUtils keeps the result and that the report resends it
 * once the task is running again.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection;

import android.content.Intent;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmPerformInspectionActivityTest {

    /** The inspection screen of task 701, started with the extras the preparation screen gives it. */
    private static AppDriver inspect(AppDriver app) {
        // Started from the current top activity, so the main screen stays below the inspection
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OmPerformInspectionActivity.class);
        intent.putExtra("TYPE", "1");
        intent.putExtra("TASK_ID", "701");
        intent.putExtra("ROUTE_ID", "1");
        intent.putExtra("AREA_NAME", "1号泵站");
        intent.putExtra("OBJECT_ID", "1701");
        intent.putExtra("AREA_ID", "1701");
        app.top().startActivity(intent);
        return app.waitFor(1500);
    }

    /**
     * Returns the result of one check item of task 701, or null when none is stored; the cache
     * test relies on that null.
     */
    private static JsonObject result(String item) {
        return StubServer.store().filter("om_inspection_results", r -> "701".equals(r.get("taskId").getAsString())
                && item.equals(r.get("checkItemId").getAsString())).stream().findFirst().orElse(null);
    }

    /** Each check item's result (the first with a photo) goes to the server; the last one finishes into the report. */
    @Test
    public void checkResultsAreRecordedItemByItemUntilTheReport() {
        AppDriver app = inspect(OmApp.signIn());
        assertTrue(app.screenText().contains("电机温度"));
        // Saving with an empty value is refused before anything is sent.
        app.click("fl_om_perform_inspection_check_result").click("tv_om_perform_inspection_check_result_save");
        assertTrue(app.newToasts().contains("请输入检查结果"));
        app.type("et_om_perform_inspection_check_result_value", "65");
        app.click("iv_om_perform_inspection_check_result_select").click("拍照");
        Phone.shoot(app);
        app.click("tv_om_perform_inspection_check_result_save").waitFor(1500);
        // Item 2701 is the first check item; the server keeps both its value and the photo file it
        // names.
        assertEquals("65", result("2701").get("value").getAsString());
        assertNotNull(StubServer.store().file(result("2701").get("file").getAsString()));

        // Next moves to the following item of the same task; on the third, the button shows the
        // finish label.
        app.click("tv_om_perform_inspection_next").waitFor(300);
        assertTrue(app.screenText().contains("出口压力"));
        app.click("fl_om_perform_inspection_check_result").type("et_om_perform_inspection_check_result_value", "0.3")
                .click("tv_om_perform_inspection_check_result_save").waitFor(1500);
        app.click("tv_om_perform_inspection_next").waitFor(300);
        assertTrue(app.screenText().contains("完成检查"));
        app.click("fl_om_perform_inspection_check_result").type("et_om_perform_inspection_check_result_value", "120")
                .click("tv_om_perform_inspection_check_result_save").waitFor(1500);
        // Next on the last item marks task 701 finished on the server and opens the report.
        app.click("tv_om_perform_inspection_next").waitFor(1500);
        assertEquals(OmInspectionReportActivity.class, app.top().getClass());
        assertEquals("已完成", StubServer.store().find("om_inspection_tasks", "id", "701").get("taskStatus").getAsString());
        assertTrue(app.screenText().contains("已完成"));
    }

    /** An abnormal item needs its texts and a picture before it is reported; on-site handling needs a text. */
    @Test
    public void anAbnormalItemIsReportedWithItsPicture() {
        AppDriver app = inspect(OmApp.signIn());
        // A commit without a title is refused first; once the three texts are filled, the missing
        // picture is what is refused.
        app.click("fl_om_perform_inspection_abnormal_alarm").click("tv_om_perform_inspection_abnormal_alarm_commit");
        assertTrue(app.newToasts().contains("请输入预警标题"));
        app.type("et_om_perform_inspection_abnormal_alarm_alarm_title", "电机过热");
        app.type("et_om_perform_inspection_abnormal_alarm_exception_item", "电机温度95℃");
        app.type("et_om_perform_inspection_abnormal_alarm_preliminary_judgment", "散热风扇故障");
        app.click("tv_om_perform_inspection_abnormal_alarm_commit");
        assertTrue(app.newToasts().contains("请上传图片或者视频"));

        // Committing on-site handling with no text is refused; after back, the switch is tapped
        // again so the alarm below is sent without on-site handling.
        app.click("sw_inspection_skilled").click("tv_om_perform_inspection_abnormal_processing_commit");
        assertTrue(app.newToasts().contains("请输入处理过程或处理结果后提交"));
        app.back();
        app.click("sw_inspection_skilled");

        app.click("iv_om_perform_inspection_abnormal_alarm_select").click("拍照");
        Phone.shoot(app);
        app.click("tv_om_perform_inspection_abnormal_alarm_commit").waitFor(1500);
        // The first alarm of task 701: value1 holds its title and projId the check item it was
        // raised on.
        JsonObject alarm = StubServer.store().filter("om_abnormal_alarms", a -> "701".equals(a.get("taskId").getAsString())).get(0);
        assertEquals("电机过热", alarm.get("value1").getAsString());
        assertEquals("2701", alarm.get("projId").getAsString());
        assertNotNull(StubServer.store().file(alarm.get("file").getAsString()));
    }

    /** On-site handling takes a picture from the gallery, uploads it, and the report carries it. */
    @Test
    public void onSiteHandlingSendsItsGalleryPictureWithTheReport() {
        AppDriver app = inspect(OmApp.signIn());
        app.click("fl_om_perform_inspection_abnormal_alarm");
        app.type("et_om_perform_inspection_abnormal_alarm_alarm_title", "电机过热");
        app.type("et_om_perform_inspection_abnormal_alarm_exception_item", "电机温度95℃");
        app.type("et_om_perform_inspection_abnormal_alarm_preliminary_judgment", "散热风扇故障");
        app.click("iv_om_perform_inspection_abnormal_alarm_select").click("拍照");
        Phone.shoot(app);

        app.click("sw_inspection_skilled").type("et_om_perform_inspection_abnormal_alarm_processing_title", "更换散热风扇");
        // The image count opens the gallery grid, and one picture of at most nine is chosen.
        app.click("tv_item_image_select_count").waitFor(300);
        app.item("rv_image_select_grid", 0).click("确定(1/9)");
        // The handling commit uploads the picture, and the alarm commit after it sends the alarm
        // with the handling attached.
        app.click("tv_om_perform_inspection_abnormal_processing_commit").waitFor(1500);
        assertTrue(app.newToasts().contains("图片上传成功，数据已保存"));
        app.click("tv_om_perform_inspection_abnormal_alarm_commit").waitFor(1500);

        JsonObject alarm = StubServer.store().filter("om_abnormal_alarms", a -> "701".equals(a.get("taskId").getAsString())).get(0);
        // processing 1 marks on-site handling, reserve3 holds its text and reserve2 names the
        // uploaded file.
        assertEquals(1, alarm.get("processing").getAsInt());
        assertEquals("更换散热风扇", alarm.get("reserve3").getAsString());
        assertNotNull(StubServer.store().file(alarm.get("reserve2").getAsString()));
    }

    /** Offline cache: a result the server refuses is kept on the phone, shown as waiting, and sent again from the report. */
    @Test
    public void aRefusedResultIsCachedAndSentAgainFromTheReport() {
        AppDriver app = inspect(OmApp.signIn());
        JsonObject cancelled = new JsonObject();
        cancelled.addProperty("taskStatus", "已取消");
        // With the task cancelled, the server refuses the result, so it stays in the phone cache
        // and no store row appears.
        StubServer.store().update("om_inspection_tasks", "id", "701", cancelled);
        app.click("fl_om_perform_inspection_check_result").type("et_om_perform_inspection_check_result_value", "66")
                .click("tv_om_perform_inspection_check_result_save").waitFor(1500);
        assertTrue(InspectionDataCacheUtils.isHasUnCommitData("701"));
        assertEquals(null, result("2701"));

        JsonObject running = new JsonObject();
        running.addProperty("taskStatus", "正在执行");
        // Setting the task running again lets the resend from the report succeed.
        StubServer.store().update("om_inspection_tasks", "id", "701", running);
        app.click("fl_om_perform_inspection_check_report").waitFor(1500);
        assertEquals(OmInspectionReportActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("待提交"));
        app.click("确定");
        // The resend empties the cache of task 701, and the store then holds the cached value
        // "66".
        app.click("tv_om_inspection_report_upload_data_again").click("确定").waitFor(2000);
        assertFalse(InspectionDataCacheUtils.isHasUnCommitData("701"));
        assertEquals("66", result("2701").get("value").getAsString());
    }
}
