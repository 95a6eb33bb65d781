package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import com.galnovik.urban.environmental.debugging.Screens;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.TripApp;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.DebugSystemBusinessTripRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasicInformationBtActivityTest {

    /** J60: adding a business trip (type, place, project visited, times, work) and editing one; an empty form is refused. */
    @Test
    public void addAndEditBusinessTrip() {
        TopWindowDriver app = TripApp.open();
        app.click("添加").click("lin_business_trip").waitFor(300);
        app.click("frame_bottom");
        assertTrue(app.newToasts().contains("出差类型不能为空"));

        app.click("rela_travel_type").click("确定");
        app.click("rela_address").click("确定");
        app.click("rela_travel_purpose").click("lin_project_name").waitFor(1000);
        app.item("recyclerview", 0).click("frame_bottom").waitFor(300);
        app.click("rela_start_time").click("确定");
        app.click("rela_end_time").click("确定");
        app.type("edit_content", "现场调试");
        app.click("frame_bottom").waitFor(2000);

        assertEquals(DebugSystemBusinessTripRecordActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("添加成功"));
        JsonObject added = StubServer.store().find("debug_attendance", "content", "现场调试");
        assertEquals("101", Store.text(added, "uid"));
        assertEquals("1", Store.text(added, "work_type"));
        assertEquals("华能某电厂2×660MW机组调试", Store.text(added, "work_dest"));
        String picked = Store.text(added, "start_time").substring(0, 10).replace('/', '-');   // the day picked (today, even across midnight)
        String row = Screens.rowText(app, "recyclerview", 0);
        assertTrue(row, row.startsWith("张调试\n") && row.contains(picked));

        // edit: his earlier out-of-city trip gets another place, picked again from the list
        app.waitFor(500);
        app.item("recyclerview", 0).waitFor(1000);
        Screens.clickInRow(app, "recyclerview", 1, "img_edit");
        app.waitFor(300);
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        app.click("rela_address").click("确定");
        app.click("frame_bottom").waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        assertTrue(!"江苏省 南京市 江宁区 ".equals(Store.text(StubServer.store().find("debug_attendance", "id", "1"), "work_place")));
    }

    /** J60: editing a trip without picking its place again keeps the place where the trip is. */
    @Test
    public void editWithoutPickingThePlaceKeepsIt() {
        TopWindowDriver app = TripApp.open();
        app.item("recyclerview", 1).waitFor(1000);   // 张调试, whose latest record is that trip
        Screens.clickInRow(app, "recyclerview", 0, "img_edit");
        app.waitFor(300);
        app.click("frame_bottom").waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        JsonObject trip = StubServer.store().find("debug_attendance", "id", "1");
        assertEquals("南京市", Store.text(trip, "city"));
        assertEquals("31.953400", Store.text(trip, "latitude"));
    }
}
