/*
 * Robolectric tests that drive the purchase app's trip attendance and inspection-visit screens as
 * a signed-in purchaser, against an in-process stub server whose store holds the records. setUp
 * starts and resets the stub server, signs in and opens the person screen; most tests then call
 * attendance() to reach the attendance home, while the visit tests go from the person screen to
 * tv_ccjl. Tests act through AppDriver clicks by view id or visible text, use waitFor pauses so
 * stub-server replies arrive, and check the top activity, the shown rows, and the rows left in the
 * purchase_trips and purchase_trip_files tables. plannedTrip seeds a future trip under admin id
 * 406, the id the purchaser's own new records are stored with, so that editing, deleting and
 * adding pictures to a not-yet-started record can be reached.
 */
package com.galnovik.urban.environmental.purchase;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.purchase.ui.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInfomationTuneoffActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.BasicInformationBtActivity;
import com.galnovik.urban.environmental.purchase.ui.attendance.EquipmentCalibrationActivity;
import com.galnovik.urban.environmental.purchase.ui.person.AcPerson;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.TravelMapFragment;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.TravelScheduleFragment;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.TravelScheduleSearch;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.MultiImagePreviewEditByTravlelActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelBaseUpdataImgActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelImageSelectionActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child.TravelScheduleDetailsActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.home.HomeTravelAttendanceActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.FileListActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.TravelListDetailsActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.TravelRecordsActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.TravelRecordsListActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trip attendance and inspection-visit jobs, as the purchaser caigou. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTripJobsTest {

    /**
     * Driver for the signed-in session; setUp assigns a new one before each test, so no screen
     * state is carried between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        // Start comes before reset, and reset runs for every test, so rows that one test inserts
        // or deletes do not change the counts the next test asserts.
        StubServer.start();
        StubServer.reset();
        // Signing in with the PURCHASER role decides which records and actions the screens offer,
        // and it is the account whose records are stored under admin_id 406.
        app = PurchaseApp.signIn("caigou", PurchaseApp.PURCHASER);
        // img_close dismisses what is shown after sign-in; without this the toolbar click below
        // would not reach the home toolbar.
        app.click("img_close");
        // The right toolbar button opens AcPerson, the screen whose entries tv_attendance_record
        // and tv_ccjl every test uses as its starting point.
        app.click("fl_toolbar_right");
        app.waitFor(1000);
        assertEquals(AcPerson.class, app.top().getClass());
    }

    /**
     * Precondition: AcPerson is on top, as setUp leaves it; the 2000 ms wait lets the schedule
     * request to the stub server return before the caller reads rows.
     */
    private void attendance() {
        app.click("tv_attendance_record");
        app.waitFor(2000);
        assertEquals(HomeTravelAttendanceActivity.class, app.top().getClass());
    }

    /** The schedule lists each staff member's current record; the map tab shows where trips are. */
    @Test
    public void scheduleAndMap() {
        attendance();
        // The seeded store has two staff members, so the schedule shows exactly two rows; the list
        // itself is the failure message, so a wrong count prints the rows.
        List<String> people = PurchaseApp.items(app, "recyclerview");
        assertEquals(people.toString(), 2, people.size());
        assertTrue(people.toString(), people.toString().contains("caigou") && people.toString().contains("duoxitong"));
        // The map is a tab inside the same activity, so switching to it must leave
        // HomeTravelAttendanceActivity on top rather than start a new screen.
        app.click("fram_right");
        app.waitFor(2000);
        assertEquals(HomeTravelAttendanceActivity.class, app.top().getClass());
    }

    /** A type picked in the schedule's filter still holds when one comes back to the schedule. */
    @Test
    public void filterHoldsOnReturn() {
        attendance();
        // Before any filter is picked, the count label starts with the on-duty wording.
        assertTrue(((android.widget.TextView) app.find("tv_people_number", 0)).getText().toString().startsWith("在岗"));
        app.click("tv_leave");
        // Index 2 in the filter list is the leave entry named in the trailing comment.
        app.item("listView", 2); // 休假
        app.waitFor(2000);
        // Leaving for search and cancelling back makes the schedule reload; the single purchaser
        // row shows the leave filter survived that round trip.
        app.click("tv_search");
        app.click("取消");
        app.waitFor(2000);
        List<String> people = PurchaseApp.items(app, "recyclerview");
        assertEquals(people.toString(), 1, people.size());
        assertTrue(people.toString(), people.get(0).contains("caigou"));
    }

    /** After the screen is rebuilt (as on turning the phone) both tab pairs still switch schedule and map. */
    @Test
    public void tabsAfterRebuiltScreen() {
        attendance();
        // recreate() rebuilds the activity as a configuration change does, and settle() lets the
        // restored fragments finish attaching before any tab is clicked.
        app.top().recreate();
        app.settle();
        // record_map and fram_left belong to the two different tab pairs; ending on fram_left
        // means the schedule fragment must be shown and the map hidden.
        app.click("record_map");
        app.click("fram_left");
        // Fragments are looked up by their class name as tag, so the rebuilt activity's fragment
        // manager must hold fragments under exactly those tags.
        androidx.fragment.app.FragmentManager fm = ((HomeTravelAttendanceActivity) app.top()).getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag(TravelMapFragment.class.getName()).isHidden());
        assertFalse(fm.findFragmentByTag(TravelScheduleFragment.class.getName()).isHidden());
    }

    /** Adding a leave record; submitting without a leave type is refused. */
    @Test
    public void addLeave() {
        attendance();
        app.click("fl_toolbar_right");
        assertEquals(BaseAttendanceRecordActivity.class, app.top().getClass());
        app.click("lin_leave");
        assertEquals(BasicInfomationTuneoffActivity.class, app.top().getClass());
        // Submitting the empty form is refused with the missing-leave-type toast before any
        // request is sent.
        app.click("frame_bottom");
        assertTrue(app.newToasts().contains("休假类型不能为空"));

        app.click("rela_travel_type");
        // Each following 确定 accepts the picker's default value, so only the leave type and the
        // content text are set by hand.
        PurchaseApp.pickOnWheel(app, "调休");
        app.click("确定");
        app.click("rela_start_time");
        app.click("确定");
        app.click("rela_end_time");
        app.click("确定");
        app.type("edit_content", "调休一天");
        app.click("frame_bottom");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("上传成功"));
        // The content text is unique in the store, so it finds the single added row; type 2 marks
        // a leave, and picking 调休 is stored as rest_type 1.
        JsonObject added = StubServer.store().find("purchase_trips", "content", "调休一天");
        assertEquals("406", Store.text(added, "admin_id"));
        assertEquals("2", Store.text(added, "type"));
        assertEquals("1", Store.text(added, "rest_type"));
        assertEquals(HomeTravelAttendanceActivity.class, app.top().getClass());
    }

    /** A leave's picked place is stored as its province, city and county, with no made-up position. */
    @Test
    public void leaveKeepsItsPlace() {
        attendance();
        app.click("fl_toolbar_right");
        app.click("lin_leave");
        app.click("rela_travel_type");
        PurchaseApp.pickOnWheel(app, "调休");
        app.click("确定");
        app.click("rela_start_dd");
        app.click("确定");
        // The shown place is split on single spaces, so a text like province, city and county
        // joined by spaces gives the three parts compared below.
        String[] place = ((android.widget.TextView) app.find("tv_start_dd", 0)).getText().toString().trim().split(" ");
        app.click("rela_start_time");
        app.click("确定");
        app.click("rela_end_time");
        app.click("确定");
        app.type("edit_content", "回乡调休");
        app.click("frame_bottom");
        app.waitFor(2000);
        JsonObject added = StubServer.store().find("purchase_trips", "content", "回乡调休");
        assertArrayEquals(added.toString(), place, new String[]{Store.text(added, "province"), Store.text(added, "city"), Store.text(added, "county")});
        // A leave carries no coordinates, so longitude is stored as an empty string rather than a
        // filled-in position.
        assertEquals(added.toString(), "", Store.text(added, "longitude"));
    }

    /** A supplier picked on the check screen and then renamed by hand is not returned under the picked one's id. */
    @Test
    public void renamedSupplierIsNotTaken() {
        attendance();
        app.click("fl_toolbar_right");
        app.click("lin_business_trip");
        app.click("rela_travel_purpose");
        // Qualified suppliers are searched by the typed text and checked with tv_check; tv_three
        // is then clicked and the name is overwritten, so the text no longer matches what the
        // check returned.
        app.click("qualified_suppliers");
        app.type("ed_content", "有限公司");
        app.click("tv_check");
        app.waitFor(2000);
        app.click("tv_three");
        app.type("ed_content", "苏州锅炉");
        // Reading the toasts here clears the earlier ones, so the check below sees only toasts
        // from the submit.
        app.newToasts();
        app.click("frame_bottom");
        assertTrue(app.newToasts().contains("请校验"));
        // The refused submit keeps EquipmentCalibrationActivity open instead of returning to the
        // trip form.
        assertEquals(EquipmentCalibrationActivity.class, app.top().getClass());
    }

    /** Adding a trip in town to one of the projects; it is stored as the purchaser's trip. */
    @Test
    public void addTrip() {
        attendance();
        app.click("fl_toolbar_right");
        app.click("lin_business_trip");
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        app.click("rela_travel_type");
        PurchaseApp.pickOnWheel(app, "市内出差");
        app.click("确定");
        app.click("rela_address");
        app.click("确定");
        app.click("rela_travel_purpose");
        app.click("lin_project_name");
        app.waitFor(2000);
        // The first project row is picked, and frame_bottom confirms it and returns to the trip
        // form.
        app.item("recyclerview", 0);
        app.click("frame_bottom");
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        app.click("rela_start_time");
        app.click("确定");
        // The date is formatted with the same yyyy/MM/dd pattern the start-time text begins with,
        // so a default of today gives a matching prefix.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
        assertTrue(((android.widget.TextView) app.find("tv_start_time", 0)).getText().toString().startsWith(today)); // the picker opens on today
        app.click("rela_end_time");
        app.click("确定");
        app.type("edit_content", "现场协调");
        app.click("frame_bottom");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("上传成功"));
        JsonObject added = StubServer.store().find("purchase_trips", "content", "现场协调");
        assertEquals(added.toString(), "406", Store.text(added, "admin_id"));
        // Picking 市内出差 is stored as work_type 1.
        assertEquals(added.toString(), "1", Store.text(added, "work_type"));
        assertEquals(HomeTravelAttendanceActivity.class, app.top().getClass());
    }

    /** One's planned trip that has not started yet can still change its type. */
    @Test
    public void editPlannedTripType() {
        // The trip is seeded before the schedule opens, so its row is in the first load.
        plannedTrip();
        attendance();
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.click("img_edit", 0);
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        // Clearing the toasts first means the list read below holds only the toasts caused by
        // tapping the type row; the trip starts 30 days ahead, so the not-editable toast must not
        // appear.
        app.newToasts();
        app.click("rela_travel_type");
        List<String> toasts = app.newToasts();
        assertFalse(toasts.toString(), toasts.contains("计划开始时间已开始，不能修改出差类型"));
    }

    /** A trip of caigou's planned for next month (not started: it can still be deleted and given pictures). */
    private JsonObject plannedTrip() {
        // Times use yyyy/MM/dd HH:mm, the pattern the other records in the store use.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm");
        JsonObject planned = new JsonObject();
        planned.addProperty("admin_id", "406");
        // type 1 marks a trip, unlike the type 2 stored for a leave in addLeave.
        planned.addProperty("type", "1");
        planned.addProperty("work_type", "1");
        planned.addProperty("rest_type", "");
        planned.addProperty("province", "上海市");
        planned.addProperty("city", "上海市");
        planned.addProperty("county", "浦东新区");
        planned.addProperty("longitude", "121.544");
        planned.addProperty("latitude", "31.221");
        planned.addProperty("work_place", "上海市 上海市 浦东新区 ");
        planned.addProperty("work_dest_type", "4");
        planned.addProperty("work_dest", "供应商审核会");
        // The L suffix makes the product a long: 30 days is 2,592,000,000 ms, more than an int can
        // hold (2,147,483,647), and 31 days is 2,678,400,000 ms.
        planned.addProperty("start_time", f.format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        planned.addProperty("plan_end_time", f.format(new java.util.Date(System.currentTimeMillis() + 31L * 24 * 3600 * 1000)));
        // An empty actual end time means the trip has not been closed.
        planned.addProperty("actual_end_time", "");
        planned.addProperty("content", "供应商审核");
        // Insert gives the row a value in its id column; callers read that id from the returned
        // object to find the row later.
        return StubServer.store().insert("purchase_trips", "id", planned);
    }

    /** A person's records; one's own record not yet started can be deleted. */
    @Test
    public void detailAndDelete() {
        plannedTrip();
        attendance();
        // Row 0 opens that person's record list in TravelScheduleDetailsActivity.
        app.item("recyclerview", 0);
        app.waitFor(2000);
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        // the person's state is that of their current record (the planned trip), their post that of the user
        assertEquals("出差", ((android.widget.TextView) app.find("tv_type", 0)).getText().toString());
        assertEquals("采购负责人", ((android.widget.TextView) app.find("tv_job", 0)).getText().toString());
        List<String> records = PurchaseApp.items(app, "recyclerview");
        // The person has three records: the seeded planned trip plus two already in the store, and
        // the planned trip is the first row.
        assertEquals(records.toString(), 3, records.size());
        assertTrue(records.get(0), records.get(0).contains("供应商审核"));

        // img_del at index 0 targets the planned trip; 确定 confirms the dialog before the delete
        // request goes out.
        app.click("img_del", 0);
        app.click("确定");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("删除成功"));
        assertNull(StubServer.store().find("purchase_trips", "content", "供应商审核"));
        // The list is reloaded after the delete, so it drops from three rows to two without
        // leaving the screen.
        assertEquals(2, PurchaseApp.items(app, "recyclerview").size());
    }

    /** Deleting one of one's records leaves the person's records open, one fewer. */
    @Test
    public void deleteStaysOnRecords() {
        plannedTrip();
        attendance();
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.click("img_del", 0);
        app.click("确定");
        app.waitFor(2000);
        // After the delete, the details screen stays on top instead of closing.
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());
        assertEquals(2, PurchaseApp.items(app, "recyclerview").size());
    }

    /** Editing one's planned trip without picking its place again keeps the stored place. */
    @Test
    public void editTripKeepsItsPlace() {
        JsonObject planned = plannedTrip();
        attendance();
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.click("img_edit", 0);
        assertEquals(BasicInformationBtActivity.class, app.top().getClass());
        app.type("edit_content", "供应商审核（改期）");
        app.click("frame_bottom");
        app.waitFor(2000);
        // The edited row is found by the id insert gave it, which proves this is an update of that
        // row and not a new record.
        JsonObject edited = StubServer.store().find("purchase_trips", "id", Store.text(planned, "id"));
        assertEquals("供应商审核（改期）", Store.text(edited, "content"));
        // Latitude and county keep their seeded values because the place was never picked again in
        // the form.
        assertEquals("31.221", Store.text(edited, "latitude"));
        assertEquals("浦东新区", Store.text(edited, "county"));
    }

    /** Pictures of one's own planned trip: upload under a title (none picked is refused), caption, delete. */
    @Test
    public void tripPictures() {
        JsonObject planned = plannedTrip();
        attendance();
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.click("img_update_img"); // the row's picture button
        assertEquals(TravelImageSelectionActivity.class, app.top().getClass());
        // Submitting before any image is chosen is refused with a toast and sends nothing.
        app.click("tv_bottom");
        assertTrue(app.newToasts().contains("您还未选择图片"));
        // The album is opened at gridView 0 and one image picked at gv_image_selector_grid 0, so
        // the done button reads 1 of at most 9.
        app.item("gridView", 0);
        app.item("gv_image_selector_grid", 0);
        app.click("完成(1/9)");
        app.type("edit_title", "到货验收");
        app.click("tv_bottom");
        app.waitFor(3000);
        assertTrue(app.newToasts().contains("上传成功"));
        // The picture row is tied to the trip through record_id, which must equal the planned
        // trip's id.
        JsonObject picture = StubServer.store().find("purchase_trip_files", "title", "到货验收");
        assertEquals(Store.text(planned, "id"), Store.text(picture, "record_id"));
        assertEquals(TravelScheduleDetailsActivity.class, app.top().getClass());

        // Now that the record has a picture, the same button opens the picture list,
        // TravelBaseUpdataImgActivity, instead of the picker.
        app.click("img_update_img");
        app.waitFor(2000);
        assertEquals(TravelBaseUpdataImgActivity.class, app.top().getClass());
        app.item("recyclerview", 0);
        assertEquals(MultiImagePreviewEditByTravlelActivity.class, app.top().getClass());
        // The caption is edited from the preview; the stored title is read back by the picture's
        // id to show it changed in place.
        app.click("lin_edit");
        app.type("edit_input", "到货验收照片");
        app.click("tv_send");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        assertEquals("到货验收照片", Store.text(StubServer.store().find("purchase_trip_files", "id", Store.text(picture, "id")), "title"));

        app.click("img_update_img");
        app.waitFor(2000);
        // 管理 puts the list into edit mode so img_close can remove the picture, and 确定 confirms the
        // dialog.
        app.click("管理");
        app.click("img_close");
        app.click("确定");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("删除成功"));
        assertNull(StubServer.store().find("purchase_trip_files", "id", Store.text(picture, "id")));
    }

    /** Pictures for a record removed meanwhile are not taken as added: the picker stays open. */
    @Test
    public void picturesOfARemovedRecord() {
        JsonObject planned = plannedTrip();
        attendance();
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.click("img_update_img");
        app.item("gridView", 0);
        app.item("gv_image_selector_grid", 0);
        app.click("完成(1/9)");
        app.type("edit_title", "到货验收");
        // The record is deleted from the store after the form is filled and before submitting, so
        // the upload refers to a record the server no longer has.
        StubServer.store().delete("purchase_trips", "id", Store.text(planned, "id"));
        app.click("tv_bottom");
        app.waitFor(3000);
        assertFalse(app.newToasts().contains("上传成功"));
        // The failed upload leaves the picker open, so the chosen pictures and title are not lost.
        assertEquals(TravelImageSelectionActivity.class, app.top().getClass());
    }

    /** Searching the schedule by name; a search without hits leaves 取消 free. */
    @Test
    public void searchSchedule() {
        attendance();
        app.click("tv_search");
        assertEquals(TravelScheduleSearch.class, app.top().getClass());
        // The partial name matches only the second staff member, so a single row is expected.
        PurchaseApp.search(app, "ed_search", "duoxi");
        List<String> found = PurchaseApp.items(app, "recyclerview");
        assertEquals(found.toString(), 1, found.size());
        assertTrue(found.get(0), found.get(0).contains("duoxitong"));
        // A search with no hits shows the empty-result text, and 取消 must still return to the
        // attendance home.
        PurchaseApp.search(app, "ed_search", "无此人");
        assertTrue(app.screenText().contains("暂无搜索结果"));
        app.click("取消");
        assertEquals(HomeTravelAttendanceActivity.class, app.top().getClass());
    }

    /** A visit without pictures or attachment says so over its pictures only; 全部附件 still opens its attachments. */
    @Test
    public void visitWithoutPictures() {
        // Deleting the two seeded picture rows, with ids 1 and 2, leaves the first visit with no
        // pictures.
        StubServer.store().delete("purchase_trip_files", "id", "1");
        StubServer.store().delete("purchase_trip_files", "id", "2");
        // tv_ccjl on the person screen opens the visit records by supplier; this test does not go
        // through attendance().
        app.click("tv_ccjl");
        app.waitFor(2000);
        // The first click opens a supplier's visits, the second opens that supplier's first visit.
        app.item("recyclerview", 0);
        app.waitFor(2000);
        app.item("recyclerview", 0);
        app.waitFor(2000);
        // The no-information text is shown, yet the 全部附件 link below must still open
        // FileListActivity.
        assertTrue(app.screenText().contains("暂无信息"));
        app.click("tv_more");
        app.waitFor(2000);
        assertEquals(FileListActivity.class, app.top().getClass());
    }

    /** A visit with an attachment still links to 全部附件, its list of all attachments. */
    @Test
    public void visitWithAttachmentLinksAllAttachments() {
        app.click("tv_ccjl");
        app.waitFor(2000);
        app.item("recyclerview", 0); // 苏州锅炉设备有限公司
        app.waitFor(2000);
        app.item("recyclerview", 0);
        app.waitFor(2000);
        assertTrue(app.screenText().contains("监造报告.pdf"));
        app.click("tv_more");
        app.waitFor(2000);
        assertEquals(FileListActivity.class, app.top().getClass());
    }

    /** A supplier visited more often than a page holds: scrolling on shows the visits of the next page. */
    @Test
    public void visitsLoadTheNextPage() {
        // Eleven visits are added to the one the store already has for this supplier, making the
        // twelve the list must page through at ten per page.
        for (int i = 1; i <= 11; i++) {
            JsonObject visit = new JsonObject();
            visit.addProperty("admin_id", "406");
            visit.addProperty("type", "1");
            visit.addProperty("work_type", "2");
            visit.addProperty("work_dest_type", "2");
            visit.addProperty("work_dest", "苏州锅炉设备有限公司");
            visit.addProperty("work_dest_id", "405");
            // %02d pads the day with a zero, so i = 3 is written as 03, and each visit gets its
            // own start day.
            visit.addProperty("start_time", String.format("2025/01/%02d 08:00", i));
            visit.addProperty("content", "第" + i + "次考察");
            StubServer.store().insert("purchase_trips", "id", visit);
        }
        app.click("tv_ccjl");
        app.waitFor(2000);
        app.item("recyclerview", 0); // 苏州锅炉设备有限公司: 12 visits, 10 a page
        app.waitFor(2000);
        // Index 11 is the twelfth row, which exists only after scrolling has loaded the second
        // page.
        app.item("recyclerview", 11); // the oldest, on page 2
        app.waitFor(2000);
        assertEquals(TravelListDetailsActivity.class, app.top().getClass());
    }

    /** Inspection visits by supplier, the visits to one supplier, and a visit's pictures and attachment. */
    @Test
    public void inspectionVisits() throws Exception {
        // A second picture of type 2 is added for record 1 so the visit has two pictures.
        JsonObject second = new JsonObject();
        second.addProperty("record_id", "1");
        second.addProperty("type", "2");
        second.addProperty("file_url", "http://pms.example:8083/files/purchase_workshop.png");
        StubServer.store().insert("purchase_trip_files", "id", second); // the visit has two pictures
        app.click("tv_ccjl");
        app.waitFor(2000);
        assertEquals(TravelRecordsActivity.class, app.top().getClass());
        List<String> suppliers = PurchaseApp.items(app, "recyclerview");
        // The visits are grouped by supplier, and the store holds visits to two suppliers.
        assertEquals(suppliers.toString(), 2, suppliers.size());

        app.item("recyclerview", 0); // 苏州锅炉设备有限公司
        app.waitFor(2000);
        assertEquals(TravelRecordsListActivity.class, app.top().getClass());
        List<String> visits = PurchaseApp.items(app, "recyclerview");
        assertEquals(visits.toString(), 1, visits.size());
        View row = Rows.row(app, "recyclerview", 0);
        // Both the picture mark and the file mark are visible on the row, since the visit has
        // pictures and an attachment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img).getVisibility()); // its picture and file marks
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_file).getVisibility());

        app.item("recyclerview", 0);
        app.waitFor(2000);
        assertEquals(TravelListDetailsActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("监造报告.pdf"));

        // the attachment: the download (Aria) ends in the screen's own completion, which offers to open the file
        View open = app.top().findViewById(R.id.tv_fall);
        // The open button stays hidden until the download finishes.
        assertEquals(View.GONE, open.getVisibility());
        app.click("img_down_start");
        // Polls every 100 ms for at most 10 seconds until the open button becomes visible, so a
        // slow download fails the assertion below instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; open.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) app.waitFor(100);
        // The screen dump is the failure message, so a download that never completed shows what
        // was on screen.
        assertEquals(app.dump(), View.VISIBLE, open.getVisibility());
        File saved = new File(FileUtils.getDownLoadPath("监造报告.pdf"));
        // The saved file must hold exactly the bytes the stub server serves for the report, read
        // from element 2 of the stored file entry.
        assertArrayEquals((byte[]) StubServer.store().file("purchase_visit_report.pdf")[2], Files.readAllBytes(saved.toPath()));
        // the phone has a PDF reader: opening the file hands it to the reader
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.ViewActivity");
        // A viewer activity is registered with an ACTION_VIEW, default-category filter for
        // application/pdf, so the package manager can resolve the open intent.
        shadowOf(app.top().getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(app.top().getPackageManager()).addIntentFilterForActivity(reader, pdf);
        app.click("打开");
        // The screen starts the viewer for a result, so the intent is read from the
        // started-for-result queue.
        Intent view = shadowOf(app.top()).getNextStartedActivityForResult().intent; // the latest start
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }
}
