package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.PurchaseApp;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasicInformationBtActivityTest {

    /** Adding a business trip (type, place, project visited, times, work) and editing one; an empty form is refused. */
    @Test
    public void addAndEditBusinessTrip() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_business_trip").waitFor(300);
        app.click("frame_bottom");
        assertTrue(app.newToasts().contains("出差类型不能为空"));

        sendTrip(app, "现场调试");

        assertEquals(DebugSystemBusinessTripRecordActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("添加成功"));
        JsonObject added = StubServer.store().find("debug_attendance", "content", "现场调试");
        assertEquals("101", Store.text(added, "uid"));
        assertEquals("1", Store.text(added, "work_type"));
        assertEquals("华能某电厂2×660MW机组调试", Store.text(added, "work_dest"));
        String picked = Store.text(added, "start_time").substring(0, 10).replace('/', '-');   // the day picked (today, even across midnight)
        String shown = app.screenText();
        assertTrue(shown, shown.indexOf("张调试") < shown.indexOf(picked));

        // edit: the new trip (not ended yet, so his to edit) gets another description of the work
        app.item("recyclerview", 0).waitFor(1000);
        app.click("img_edit").waitFor(300);
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        app.type("edit_content", "现场调试及消缺");
        app.click("frame_bottom").waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        assertEquals("现场调试及消缺", Store.text(StubServer.store().find("debug_attendance", "id", Store.text(added, "id")), "content"));
    }

    /** Back from a switch to the purchase system, a trip added on the debug system's screens is still sent. */
    @Test
    public void tripAfterAPurchaseSwitchIsSent() {
        AppDriver app = TripApp.openAfterPurchaseSwitch();
        app.click("添加").click("lin_business_trip").waitFor(300);
        sendTrip(app, "切换后出差");
        assertEquals("107", Store.text(StubServer.store().find("debug_attendance", "content", "切换后出差"), "uid"));
    }

    /** Editing a trip without picking its place again keeps the place where the trip is. */
    @Test
    public void editWithoutPickingThePlaceKeepsIt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long day = 24L * 3600 * 1000;
        AppDriver app = TripApp.open();
        StubServer.store().insert("debug_attendance", "id", JsonParser.parseString("{\"uid\":\"101\",\"type\":\"1\",\"work_type\":\"2\","
                + "\"province\":\"江苏省\",\"city\":\"南京市\",\"county\":\"江宁区\",\"longitude\":\"118.839700\",\"latitude\":\"31.953400\","
                + "\"work_place\":\"江苏省 南京市 江宁区 \",\"work_dest_type\":\"1\",\"work_dest\":\"华能某电厂2×660MW机组调试\",\"work_dest_id\":\"1\","
                + "\"rest_type\":\"\",\"start_time\":\"" + f.format(new Date(System.currentTimeMillis() + day))
                + "\",\"plan_end_time\":\"" + f.format(new Date(System.currentTimeMillis() + 10 * day)) + "\",\"actual_end_time\":\"\","
                + "\"content\":\"机组调试\",\"noUpload\":false}").getAsJsonObject());
        app.item("recyclerview", 1).waitFor(1000);   // 张调试: his records, that trip first
        app.click("img_edit").waitFor(300);
        app.click("frame_bottom").waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        JsonObject trip = StubServer.store().find("debug_attendance", "content", "机组调试");
        assertEquals("南京市", Store.text(trip, "city"));
        assertEquals("31.230416", Store.text(trip, "latitude"));   // where the search stand-in finds 江宁区
    }

    /** Of two debug units found, the one picked (shown in the lower slot) is the one the trip names. */
    @Test
    public void pickedDebugUnitIsTheOneSent() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_business_trip").waitFor(300);
        app.click("rela_travel_type").click("确定");
        app.click("rela_address").click("确定");
        app.click("rela_travel_purpose").click("to_debug_unit").waitFor(300);
        app.type("ed_content", "某");
        app.click("tv_check").waitFor(1000);
        app.click("tv_three").click("frame_bottom").waitFor(300);
        app.click("rela_start_time").click("确定");
        app.click("rela_end_time").click("确定");
        app.type("edit_content", "拜访调试单位");
        app.click("frame_bottom").waitFor(2000);

        JsonObject added = StubServer.store().find("debug_attendance", "content", "拜访调试单位");
        assertEquals("上海某电力调试所", Store.text(added, "work_dest"));
        assertEquals("2", Store.text(added, "work_dest_id"));
    }

    /** A unit checked again with fewer results and taken without a pick leaves the check screen calmly. */
    @Test
    public void checkingAUnitAgainWithFewerResults() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_business_trip").waitFor(300);
        app.click("rela_travel_purpose").click("to_debug_unit").waitFor(300);
        app.type("ed_content", "某");
        app.click("tv_check").waitFor(1000);
        app.click("tv_three");
        app.type("ed_content", "南京");
        app.click("tv_check").waitFor(1000);
        app.click("fram_close").click("frame_bottom").waitFor(300);
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
    }

    /** A place picked on the wheels is where they stand when the picker opens again: confirming it keeps the place. */
    @Test
    public void placePickerOpensAgainOnThePlacePicked() {
        AppDriver app = TripApp.open();
        app.click("添加").click("lin_business_trip").waitFor(300);
        app.click("rela_travel_type");
        PurchaseApp.pickOnWheel(app, "市外出差");
        app.click("确定");
        app.click("rela_address");
        PurchaseApp.pickOnWheel(app, "江苏省");
        PurchaseApp.pickOnWheel(app, "苏州市");
        PurchaseApp.pickOnWheel(app, "吴中区");
        app.click("确定");
        assertEquals("江苏省 苏州市 吴中区", ((TextView) app.find("tv_address_trip", 0)).getText().toString().trim());

        app.click("rela_address").click("确定");
        assertEquals("江苏省 苏州市 吴中区", ((TextView) app.find("tv_address_trip", 0)).getText().toString().trim());
    }

    /** Fills the trip form's type, place, first project, times and work, with the pickers' first entries, and sends it. */
    private static void sendTrip(AppDriver app, String work) {
        app.click("rela_travel_type").click("确定");
        app.click("rela_address").click("确定");
        app.click("rela_travel_purpose").click("lin_project_name").waitFor(1000);
        app.item("recyclerview", 0).click("frame_bottom").waitFor(300);
        app.click("rela_start_time").click("确定");
        app.click("rela_end_time").click("确定");
        app.type("edit_content", work);
        app.click("frame_bottom").waitFor(2000);
    }
}
