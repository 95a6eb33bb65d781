package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.details;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TravelBaseUpdataImgActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelScheduleDetailsActivityTest {

    /** A person's records; photos of a coming trip are uploaded with a caption, renamed and deleted; a record is deleted. */
    @Test
    public void recordPhotosAndDelete() throws Exception {
        StubServer.start();
        AppDriver app = TripApp.open();
        // a trip of his that starts tomorrow (not begun yet: he may still delete it)
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long day = 24L * 3600 * 1000;
        StubServer.store().insert("debug_attendance", "id", JsonParser.parseString("{\"uid\":\"101\",\"type\":\"1\",\"work_type\":\"1\","
                + "\"work_place\":\"上海市 上海市 黄浦区 \",\"work_dest_type\":\"1\",\"work_dest\":\"某燃机热电联产调试\",\"work_dest_id\":\"5\","
                + "\"rest_type\":\"\",\"start_time\":\"" + f.format(new Date(System.currentTimeMillis() + day))
                + "\",\"plan_end_time\":\"" + f.format(new Date(System.currentTimeMillis() + 30 * day)) + "\",\"actual_end_time\":\"\","
                + "\"content\":\"燃机调试\",\"noUpload\":false}").getAsJsonObject());
        app.click("tv_leave").item("recycler_view_ui_filter_sort", 1).waitFor(1500); // 出差 only: reloads the table
        app.item("recyclerview", 0).waitFor(1000);
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        String shown = app.screenText();
        assertTrue(shown, shown.indexOf("燃机调试") >= 0 && shown.indexOf("燃机调试") < shown.indexOf("机组启动调试"));

        // no photo yet: straight to picking them
        app.click("img_update_img");
        app.item("gridView", 0);                 // the add tile opens the phone's gallery
        app.item("gv_image_selector_grid", 0);   // its newest picture
        app.click("完成(1/9)");
        app.type("edit_title", "现场照片");
        app.click("tv_bottom").waitFor(2000);
        assertTrue(app.newToasts().contains("上传成功"));
        List<JsonObject> photos = StubServer.store().where("debug_attendance_imgs", "recordId", "4");
        assertEquals(1, photos.size());
        assertEquals("现场照片", Store.text(photos.get(0), "desc"));

        app.click("img_update_img");
        assertEquals(TravelBaseUpdataImgActivity.class, app.top().getClass());
        app.item("recyclerview", 0);
        app.click("lin_edit");
        app.type("edit_input", "调试现场");
        app.click("tv_send").waitFor(1000);
        assertEquals("调试现场", Store.text(StubServer.store().find("debug_attendance_imgs", "recordId", "4"), "desc"));
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        app.click("img_update_img");
        app.click("管理");
        app.click("img_close");
        app.click("确定").waitFor(1000);
        assertTrue(StubServer.store().where("debug_attendance_imgs", "recordId", "4").isEmpty());
        app.back();

        app.click("img_del");
        app.click("确定").waitFor(1500);
        assertNull(StubServer.store().find("debug_attendance", "id", "4"));
        assertTrue(app.screenText().contains("机组启动调试"));
        assertFalse(app.screenText().contains("燃机调试"));
    }

    /** Back from a switch to the purchase system, a person's records still show. */
    @Test
    public void recordsAfterAPurchaseSwitch() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        app.item("recyclerview", 0).waitFor(1000);
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("年假"));
    }

    /** Back from a switch to the purchase system, a photo added to one's own trip is still uploaded. */
    @Test
    public void photoAfterAPurchaseSwitchIsUploaded() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        app.item("recyclerview", 2).waitFor(1000);   // 周多岗: his trip to Vietnam
        app.click("img_update_img");
        app.item("gridView", 0);
        app.item("gv_image_selector_grid", 0);
        app.click("完成(1/9)");
        app.type("edit_title", "越南现场");
        app.click("tv_bottom").waitFor(2000);
        assertEquals("越南现场", Store.text(StubServer.store().find("debug_attendance_imgs", "recordId", "3"), "desc"));
    }
}
