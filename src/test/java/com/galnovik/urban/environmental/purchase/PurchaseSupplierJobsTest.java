package com.galnovik.urban.environmental.purchase;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.message.MessageDetailsActivity;
import com.galnovik.urban.environmental.purchase.ui.purchase.message.MessageNotificationActivity;
import com.galnovik.urban.environmental.purchase.ui.record.AcRecord;
import com.galnovik.urban.environmental.purchase.ui.search.AcSearch;
import com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AlertListActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.detail.AcItemDetail;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Supplier jobs, from the supplier's home after signing in as gongying. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSupplierJobsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = PurchaseApp.signIn("gongying", PurchaseApp.SUPPLIER);
        app.click("img_close"); // the first-login check-in invitation
    }

    /** The home lists the supplier's hosts and devices; the filter narrows them to alarms. */
    @Test
    public void homeListsItemsAndFiltersAlarms() {
        List<String> items = PurchaseApp.items(app, "listView");
        assertEquals(items.toString(), 3, items.size());
        assertTrue(app.screenText().contains("奖励")); // the reward ticker

        app.click("fl_filter");
        app.item("listView", 1); // the popup's 告警
        app.waitFor(2000);
        items = PurchaseApp.items(app, "listView");
        assertEquals(items.toString(), 1, items.size());
        assertTrue(items.get(0), items.get(0).contains("苏州垃圾焚烧发电项目-锅炉") && items.get(0).contains("告警"));
    }

    /** When the filter 跟踪 finds no project, the empty state leaves the filter usable and 全部 brings the projects back. */
    @Test
    public void filterBackFromNoProject() {
        app.click("fl_filter");
        app.item("listView", 3); // the popup's 跟踪
        app.waitFor(2000);
        assertTrue(app.screenText().contains("暂无项目信息"));

        app.click("fl_filter");
        app.item("listView", 0); // the popup's 全部
        app.waitFor(2000);
        assertEquals(3, PurchaseApp.items(app, "listView").size());
    }

    /** A supplier without any project is told so when the home first loads. */
    @Test
    public void homeWithoutProjectsSaysSo() {
        StubServer.store().delete("purchase_hosts", "id", "11");
        StubServer.store().delete("purchase_hosts", "id", "21");
        StubServer.store().delete("purchase_parts", "id", "201");
        app.start(new android.content.Intent(app.top(), AcItemInfo.class));
        app.waitFor(2000);
        assertTrue(app.dump(), app.screenText().contains("暂无项目信息"));
    }

    /** A search without hits (风电) says so over the list only: 取消 still takes the finger back home. */
    @Test
    public void searchWithoutHitsCancels() {
        app.click("fl_search");
        PurchaseApp.search(app, "ed_search", "风电");
        assertTrue(app.screenText().contains("暂无搜索结果"));
        app.click("取消");
        assertEquals(AcItemInfo.class, app.top().getClass());
    }

    /** Check-in adds the day's points once; a second check-in the same day adds none. */
    @Test
    public void checkInOncePerDay() {
        app.click("tv_toolbar_left");
        app.waitFor(2000);
        assertEquals(AcCheckIn.class, app.top().getClass());
        assertTrue(app.newToasts().contains("签到成功"));
        assertEquals("65", Store.text(StubServer.store().find("purchase_users", "uid", "405"), "score"));
        assertTrue(app.screenText().contains("已连续签到1天，累计获得5积分")); // the month's points so far

        app.back();
        assertEquals("已签到", ((android.widget.TextView) app.find("tv_toolbar_left", 0)).getText().toString());
        app.click("tv_toolbar_left");
        app.waitFor(2000);
        assertFalse(app.newToasts().contains("签到成功"));
        assertEquals("65", Store.text(StubServer.store().find("purchase_users", "uid", "405"), "score"));
    }

    /** The reward ticker opens the reward list. */
    @Test
    public void rewardList() {
        app.click("layout_scroll"); // whichever reward the ticker shows
        app.waitFor(2000);
        assertEquals(AlertListActivity.class, app.top().getClass());
        List<String> rewards = PurchaseApp.items(app, "recyclerview");
        assertEquals(rewards.toString(), 2, rewards.size());
        assertTrue(rewards.get(0), rewards.get(0).contains("引风机质量零缺陷奖励"));
    }

    /** Messages list, detail marks read; a search without hits says so. */
    @Test
    public void messagesListDetailAndSearch() {
        app.click("fram_updata_img");
        app.waitFor(2000);
        assertEquals(MessageNotificationActivity.class, app.top().getClass());
        List<String> messages = PurchaseApp.items(app, "recyclerview");
        assertEquals(2, messages.size());
        assertTrue(messages.toString(), messages.get(1).startsWith("财务消息|")); // each row says what it is

        app.item("recyclerview", 1); // the unread payment notice (newest first: 04-02 read, 02-10 unread)
        app.waitFor(2000);
        assertEquals(MessageDetailsActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("中国工商银行苏州分行"));
        assertEquals("1", Store.text(StubServer.store().find("purchase_messages", "id", "1"), "status"));

        app.back();
        app.click("fl_search");
        assertEquals(AcSearch.class, app.top().getClass());
        PurchaseApp.search(app, "ed_search", "不存在的消息");
        assertTrue(app.screenText().contains("暂无消息信息"));
        PurchaseApp.search(app, "ed_search", "首付款");
        assertEquals(1, PurchaseApp.items(app, "listView").size());
    }

    /** Messages narrowed to one project can be opened, and stay narrowed when the list reloads on return. */
    @Test
    public void filteredMessagesStayFiltered() {
        app.click("fram_updata_img");
        app.waitFor(2000);
        app.click("fl_filter");
        app.item("listView", 2); // the popup's 无锡生物质电厂项目
        app.waitFor(2000);
        assertEquals(1, PurchaseApp.items(app, "recyclerview").size());
        app.item("recyclerview", 0);
        app.waitFor(2000);
        assertEquals(MessageDetailsActivity.class, app.top().getClass());
        app.back();
        app.waitFor(2000);
        List<String> messages = PurchaseApp.items(app, "recyclerview");
        assertEquals(messages.toString(), 1, messages.size());
    }

    /** Host detail, a part node, binding a second-tier supplier; adding one with a bad phone is refused. */
    @Test
    public void hostPartNodeAndSecondSupplier() {
        app.item("listView", 1); // 苏州垃圾焚烧发电项目-锅炉 (position 0 is the list header)
        app.waitFor(2000);
        assertEquals(AcItemDetail.class, app.top().getClass());
        assertTrue(app.screenText().contains("汽包"));

        app.click("ll_material"); // 汽包 / 材料 (running)
        app.waitFor(2000);
        assertEquals(AcItemHostPartDetail.class, app.top().getClass());
        assertTrue(app.screenText().contains("材料"));

        app.click("tv_select_supplier");
        PurchaseApp.pickOnWheel(app, "苏州精工钢结构有限公司");
        app.click("确定");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("设置二级供应商成功"));
        assertEquals("1", Store.text(StubServer.store().find("purchase_nodes", "id", "1013"), "second_supplier"));
        assertTrue(app.screenText().contains("13900000021"));

        app.click("tv_select_supplier");
        app.click("添加供应商"); // the wheel's cancel button
        app.type("tv_supplier_name", "无锡阀门厂");
        app.type("tv_contact_name", "周工");
        app.type("tv_phone", "12345");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("手机号格式不正确"));
        app.type("tv_phone", "13900000031");
        app.click("tv_toolbar_right");
        app.waitFor(2000);
        assertEquals(AcItemHostPartDetail.class, app.top().getClass());
        assertEquals(2, StubServer.store().where("purchase_second_suppliers", "owner_uid", "405").size());
    }

    /** A host's parts in the order the filter names (跟踪优先) stay in that order after a visit to the search and back. */
    @Test
    public void hostFilterOrderKeptAfterReturn() {
        app.item("listView", 1); // 苏州垃圾焚烧发电项目-锅炉: 汽包 (告警), 锅炉总装 (跟踪)
        app.waitFor(2000);
        app.click("fl_filter");
        app.item("listView", 3); // the popup's 跟踪优先
        app.waitFor(2000);
        assertTrue(PurchaseApp.items(app, "listView").get(0).contains("锅炉总装"));

        app.click("fl_search");
        app.back();
        app.waitFor(2000);
        assertEquals(AcItemDetail.class, app.top().getClass());
        assertEquals("跟踪优先", ((android.widget.TextView) app.find("tv_filter", 0)).getText().toString());
        List<String> parts = PurchaseApp.items(app, "listView");
        assertTrue(parts.toString(), parts.get(0).contains("锅炉总装"));
    }

    /** From the supplier home: the first project's running host part node, then its 添加记录. */
    private void openAddRecord() {
        app.item("listView", 1);
        app.waitFor(2000);
        app.click("ll_material");
        app.waitFor(2000);
        app.click("tv_delay");
    }

    /** A progress record with a photo on a host part node shows in the node's records and carries the phone's place. */
    @Test
    public void progressRecordWithPhoto() {
        openAddRecord();
        assertEquals(AcRecord.class, app.top().getClass());
        app.click("tv_toolbar_right");
        assertTrue(app.newToasts().contains("请输入备注"));

        app.item("gridView", 0);
        app.item("gv_image_selector_grid", 0);
        app.click("完成(1/9)");
        app.type("ed_remark", "焊接完成一半");
        app.click("tv_toolbar_right");
        app.waitFor(3000);
        assertEquals(app.dump(), AcItemHostPartDetail.class, app.top().getClass());
        JsonObject record = StubServer.store().find("purchase_records", "texts", "焊接完成一半");
        assertEquals("1013", Store.text(record, "node_id"));
        assertEquals(1, record.getAsJsonArray("img").size());
        assertEquals("上海市黄浦区人民大道", Store.text(record, "address")); // the phone's place (AMap stand-in)
        assertTrue(PurchaseApp.items(app, "listView").toString().contains("焊接完成一半"));
    }

    /** After a progress record the node is still open, its 添加记录 offered again. */
    @Test
    public void nodeStaysOpenAfterRecord() {
        openAddRecord();
        app.type("ed_remark", "焊接完成一半");
        app.click("tv_toolbar_right");
        app.waitFor(3000);
        assertEquals(AcItemHostPartDetail.class, app.top().getClass());
        assertTrue(app.dump(), app.top().findViewById(R.id.tv_delay).isShown());
    }

    /** A common phrase picked from the server's list fills the record's text. */
    @Test
    public void commonPhraseFillsTheRecord() {
        openAddRecord();
        app.click("tv_common");
        app.item("listView", 1); // 已与现场确认
        assertEquals("已与现场确认", ((android.widget.TextView) app.find("ed_remark", 0)).getText().toString());
    }

    /** A finished node's record opens to be read, its actual finish date shown; a tap on that date keeps it open. */
    @Test
    public void finishedRecordShowsItsFinishDate() {
        app.item("listView", 1);
        app.waitFor(2000);
        app.click("ll_design");
        app.waitFor(2000);
        app.item("listView", 0); // 设计图纸已确认, finished 2026-02-27
        assertEquals(AcRecord.class, app.top().getClass());
        app.click("fl_pre_actual_finish");
        assertEquals(AcRecord.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("2026/02/27"));
    }

    /** The supplier fills a host's protocol parameter; leaving pushes it, and the host then offers it to view. */
    @Test
    public void protocolFillPushAndView() {
        app.item("listView", 1); // 苏州垃圾焚烧发电项目-锅炉
        app.waitFor(2000);
        assertEquals("新增协议", ((android.widget.TextView) app.find("tv_protocol", 0)).getText().toString());
        app.click("新增协议");
        app.waitFor(2000);
        assertEquals(AcAddProtocol.class, app.top().getClass());
        assertTrue(app.screenText().contains("主要参数"));

        fillProtocol();
        assertEquals("130t/h", Store.text(StubServer.store().find("purchase_teach", "id", "1"), "num"));
        app.click("fl_toolbar_left");
        app.waitFor(2000);
        assertEquals(AcItemDetail.class, app.top().getClass());
        assertEquals("1", Store.text(StubServer.store().find("purchase_hosts", "id", "11"), "tech_exits"));
        assertEquals("查看协议", ((android.widget.TextView) app.find("tv_protocol", 0)).getText().toString());

        app.click("查看协议");
        app.waitFor(2000);
        assertTrue(app.screenText().contains("130t/h"));
    }

    /** Leaving a filled protocol with the back key pushes it too (the screen's own onKeyDown). */
    @Test
    public void backKeyPushesTheProtocol() {
        app.item("listView", 1);
        app.waitFor(2000);
        app.click("新增协议");
        app.waitFor(2000);
        fillProtocol();
        app.back();
        app.waitFor(2000);
        assertEquals("1", Store.text(StubServer.store().find("purchase_hosts", "id", "11"), "tech_exits"));
        assertEquals("查看协议", ((android.widget.TextView) app.find("tv_protocol", 0)).getText().toString());
    }

    /** On the protocol screen: the open group's first parameter gets 130t/h. */
    private void fillProtocol() {
        app.click("tv_parameter", 0);
        app.type("et_text", "130t/h");
        app.click("tv_submit");
        app.waitFor(2000);
    }

    /** Supplier side: the device detail shows the device's nodes and records. */
    @Test
    public void supplierDeviceDetail() {
        app.item("listView", 3); // 苏州垃圾焚烧发电项目-给水泵
        app.waitFor(2000);
        assertEquals(AcDeviceDetail.class, app.top().getClass());
        assertTrue(app.screenText().contains("给水泵"));
        List<String> nodes = PurchaseApp.items(app, "listView");
        assertEquals(nodes.toString(), 3, nodes.size());
        assertTrue(nodes.get(0), nodes.get(0).contains("排产计划已下发"));
        app.click("fl_add", 0); // the running node's 添加进度记录
        assertEquals(AcRecord.class, app.top().getClass());
    }

    /** Searching the supplier's items by name. */
    @Test
    public void searchItems() {
        app.click("fl_search");
        assertEquals(AcSearch.class, app.top().getClass());
        PurchaseApp.search(app, "ed_search", "给水泵");
        List<String> found = PurchaseApp.items(app, "listView");
        assertEquals(found.toString(), 1, found.size());
        PurchaseApp.search(app, "ed_search", "风电");
        assertTrue(app.screenText().contains("暂无搜索结果"));
    }
}
