package com.galnovik.urban.environmental.protection.welcome;

import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.entrance.SystemLoginActivity;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** J06: a later launch goes straight to the system of the last login, with the stored login. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void laterLaunchOpensTheLastSystem() {
        new AppDriver().signIn("tiaoshi");
        AppDriver again = new AppDriver().launch().waitFor(1000);
        assertEquals(DebugSystemHomeActivity.class, again.top().getClass());
    }

    @Test
    public void laterLaunchOfAnOmUserOpensTheOmMainScreen() {
        new AppDriver().signIn("yunwei");
        AppDriver again = new AppDriver().launch().waitFor(1000);
        assertEquals(OmMainActivity.class, again.top().getClass());
    }

    @Test
    public void laterLaunchOfASupplierOpensTheSupplierHome() {
        AppDriver app = new AppDriver().signIn("gongying");
        com.galnovik.urban.environmental.protection.entrance.RoleWheel.drag(app, 3);
        app.click("确定").waitFor(3000);
        AppDriver again = new AppDriver().launch().waitFor(1000);
        assertEquals(AcItemInfo.class, again.top().getClass());
    }

    @Test
    public void loginThatEnteredNoSystemIsAskedAgain() {
        new AppDriver().signIn("wuxitong");
        AppDriver again = new AppDriver().launch().waitFor(1000);
        assertEquals(SystemLoginActivity.class, again.top().getClass());
    }
}
