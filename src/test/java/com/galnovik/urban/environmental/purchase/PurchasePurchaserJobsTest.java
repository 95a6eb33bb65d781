package com.galnovik.urban.environmental.purchase;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.ui.purchase.DeviceVendorPictureActivity;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemPartFilter;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemPartInfo;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcAddProtocol;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.AcItemDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.part.AcDeviceDetail;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.AcMoreImageView;
import com.galnovik.urban.environmental.purchase.ui.purchase.person.NewAcContact;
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

/** Purchaser jobs and the purchaser side of the device node and protocol jobs, signed in as caigou. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePurchaserJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private static AppDriver signIn(int role) {
        AppDriver app = PurchaseApp.signIn("caigou", role);
        app.click("img_close"); // the attendance invitation
        return app;
    }

    /** In the part filter: the boiler host, then the given supplier of it. */
    private static void pickBoilerOf(AppDriver app, String supplier) {
        app.click("ll_host");
        PurchaseApp.pickOnWheel(app, "锅炉");
        app.click("确定");
        app.waitFor(2000);
        PurchaseApp.pickOnWheel(app, supplier);
        app.click("确定");
    }

    /** In the part filter: the status 进行中, then the part statistics. */
    private static void showRunningParts(AppDriver app) {
        app.click("ll_status");
        PurchaseApp.pickOnWheel(app, "进行中");
        app.click("确定");
        app.click("btn_next");
        app.waitFor(2000);
    }

    /** The purchaser's projects, narrowed by project type. */
    @Test
    public void homeListsProjectsByType() {
        AppDriver app = signIn(PurchaseApp.PURCHASER);
        assertEquals(2, PurchaseApp.items(app, "listView").size());
        app.click("tv_filter");
        assertTrue(app.find("listView", 0).getHeight() > 0); // the popup opens under the filter bar, with room for its rows
        app.item("listView", 2); // the popup's 生物质发电
        app.waitFor(2000);
        List<String> projects = PurchaseApp.items(app, "listView");
        assertEquals(projects.toString(), 1, projects.size());
        assertTrue(projects.get(0).contains("无锡生物质电厂项目"));
    }

    /** Project detail with the host parts and the auxiliary equipment tab. */
    @Test
    public void projectDetailHostAndAuxiliaryTabs() {
        AppDriver app = signIn(PurchaseApp.PURCHASER);
        app.item("listView", 1);
        app.waitFor(3000);
        assertEquals(AcItemDetail.class, app.top().getClass());
        String screen = app.screenText();
        assertFalse(screen, screen.contains("网络请求失败")); // the first load, before a host is chosen, is answered too
        assertTrue(screen, screen.contains("苏州垃圾焚烧发电项目"));
        assertTrue(screen, screen.contains("一期两台焚烧炉"));
        assertTrue(PurchaseApp.items(app, "listView").toString().contains("汽包"));

        app.click("辅机材料(1)");
        app.waitFor(2000);
        String devices = PurchaseApp.items(app, "listView").toString();
        assertTrue(devices, devices.contains("给水泵") && devices.contains("引风机"));
        assertTrue(devices, devices.contains("偏差2天") && devices.contains("数量 |2台")); // days behind and the quantity
    }

    /** A host tab of a project without that host shows it has no parts. */
    @Test
    public void hostTabWithoutParts() {
        AppDriver app = signIn(PurchaseApp.PURCHASER);
        app.item("listView", 2); // 无锡生物质电厂项目: a boiler only
        app.waitFor(3000);
        app.click("汽轮机");
        app.waitFor(2000);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("暂无主机部件信息") && screen.contains("2027/05/31")); // and the contract's delivery date
    }

    /** Device manager: a pushed protocol is marked completed and then shows as such. */
    @Test
    public void markProtocolCompleted() {
        JsonObject pushed = new JsonObject();
        pushed.addProperty("tech_exits", 1);
        StubServer.store().update("purchase_hosts", "id", "11", pushed); // the supplier has pushed the boiler's protocol
        AppDriver app = signIn(LoginBean.INDEX_DEVICE);
        app.item("listView", 1);
        app.waitFor(3000);
        app.click("查看协议");
        app.waitFor(2000);
        assertEquals(AcAddProtocol.class, app.top().getClass());
        assertTrue(app.screenText().contains("未完成"));

        app.click("switch_button");
        app.click("确定");
        app.waitFor(2000);
        assertEquals("1", Store.text(StubServer.store().find("purchase_hosts", "id", "11"), "tech_state"));
        assertTrue(app.screenText().contains("已完成"));
    }

    /** Purchaser: finishing a device node needs the actual finish date first. */
    @Test
    public void finishDeviceNodeWithActualDate() {
        AppDriver app = signIn(PurchaseApp.PURCHASER);
        app.item("listView", 1);
        app.waitFor(3000);
        app.click("辅机材料(1)");
        app.waitFor(2000);
        app.item("listView", 0); // 给水泵
        app.waitFor(2000);
        assertEquals(AcDeviceDetail.class, app.top().getClass());

        app.click("fl_status", 1); // 生产, running
        app.click("tv_dialog_purchase_operation_confirm");
        assertTrue(app.newToasts().contains("请选择实际完成时间"));
        app.click("sb_dialog_purchase_operation_time");
        app.click("tv_ui_confirm");
        app.click("tv_dialog_purchase_operation_confirm");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("修改成功"));
        assertEquals("3", Store.text(StubServer.store().find("purchase_nodes", "id", "2012"), "status"));
        assertEquals("1", Store.text(StubServer.store().find("purchase_nodes", "id", "2013"), "status"));

        app.back(); // the project's list reloads on return and shows the device's next step
        app.waitFor(2000);
        String devices = PurchaseApp.items(app, "listView").toString();
        assertTrue(devices, devices.contains("到货") && !devices.contains("生产"));
    }

    /** Part filter (host, supplier, status) and the part statistics grid. */
    @Test
    public void partFilterAndStatistics() {
        AppDriver app = signIn(PurchaseApp.MANAGER);
        app.click("tv_toolbar_left");
        assertEquals(AcItemPartFilter.class, app.top().getClass());
        app.click("btn_next");
        assertTrue(app.newToasts().contains("请选择三大主机"));

        pickBoilerOf(app, "苏州锅炉设备有限公司");
        showRunningParts(app);
        assertEquals(AcItemPartInfo.class, app.top().getClass());
        String screen = app.screenText();
        assertTrue(screen, screen.contains("苏州垃圾焚烧发电项目") && screen.contains("无锡生物质电厂项目"));
        assertTrue(PurchaseApp.items(app, "listView").toString().contains("汽包"));
    }

    /** The supplier sent is the one shown, also after its picker was opened again and closed without a pick. */
    @Test
    public void supplierKeptWhenPickerClosed() {
        JsonObject host = new JsonObject();
        host.addProperty("supplier_uid", "411");
        StubServer.store().update("purchase_hosts", "id", "21", host); // 无锡's boiler by a second supplier
        AppDriver app = signIn(PurchaseApp.MANAGER);
        app.click("tv_toolbar_left");
        pickBoilerOf(app, "杭州汽轮动力有限公司");
        app.click("ll_supplier");
        app.back(); // the picker closes without a pick
        showRunningParts(app);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("无锡生物质电厂项目") && !screen.contains("苏州垃圾焚烧发电项目"));
    }

    /** The part grid draws a row where the first project has no part left but the second has. */
    @Test
    public void partGridFirstColumnShorter() {
        for (String id : new String[]{"106", "107"}) {
            JsonObject part = new JsonObject();
            part.addProperty("id", id);
            part.addProperty("host_id", "21");
            part.addProperty("name", "空预器" + id);
            part.addProperty("state", "1");
            StubServer.store().insert("purchase_parts", "id", part); // 无锡's boiler: 3 parts, 苏州's: 2
        }
        AppDriver app = signIn(PurchaseApp.MANAGER);
        app.click("tv_toolbar_left");
        pickBoilerOf(app, "苏州锅炉设备有限公司");
        showRunningParts(app);
        assertEquals(AcItemPartInfo.class, app.top().getClass());
        List<String> rows = PurchaseApp.items(app, "listView");
        assertEquals(rows.toString(), 3, rows.size());
    }

    /** From a device, the supplier's contacts and pictures, and a picture viewed large. */
    @Test
    public void supplierContactsAndPictures() {
        AppDriver app = signIn(PurchaseApp.PURCHASER);
        app.item("listView", 1);
        app.waitFor(3000);
        app.click("辅机材料(1)");
        app.waitFor(2000);
        app.item("listView", 0);
        app.waitFor(2000);
        app.click("tv_supplier_name");
        app.waitFor(2000);
        assertEquals(NewAcContact.class, app.top().getClass());
        String contacts = PurchaseApp.items(app, "listView").toString();
        assertTrue(contacts, contacts.contains("销售经理") && contacts.contains("技术负责人"));

        app.click("tv_more");
        app.waitFor(2000);
        assertEquals(AcMoreImageView.class, app.top().getClass());
        app.item("recyclerview", 0);
        assertEquals(DeviceVendorPictureActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("锅炉车间"));
        assertTrue(app.screenText().contains("图片预览")); // the viewer's title says what it is
    }
}
