/*
 * Each test clears the stub server, signs in through AppDriver with one of the stub's account
 * names, and then checks where the app ended up. It checks the activity on top and what the login
 * left behind: the lastLoginSystem number, the user info kept by each subsystem's utils class,
 * SPUtils flags, and the tokens the stub server recorded as granted. The purchase accounts stop on
 * a role picker first, so those tests pick a role and confirm before asserting. The
 * lastLoginSystem values across these tests are 2 for debug and HR, 3 for O&M and 1 for purchase.
 */
package com.galnovik.urban.environmental.protection.entrance;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.galnovik.urban.environmental.debugging.utils.HrUserUtils;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.PurchaseApp;
import com.galnovik.urban.environmental.purchase.ui.login.AcModifyPwd;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After the IAM login the app logs into the account's subsystem (authorize code, then its redirect_uri). */
@RunWith(RobolectricTestRunner.class)
public class SubsystemEntryTest {

    /**
     * Runs before every test, so grants and sessions left by an earlier test can never satisfy
     * this test's granted(...) lookups.
     */
    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** An internal debug-system user lands on the debug home, logged into the debug system and IM. */
    @Test
    public void debugUserEntersTheDebugSystem() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
        // The debug entry stores 2 here, and so does the HR-only entry below.
        assertEquals(2, SharePreferenceUtils.getValueByint("lastLoginSystem"));
        assertEquals("101", UserUtils.getUserInfo().getUid());
        assertEquals("张调试", UserUtils.getImInfo().getData().get(0).getName());
        // False because tiaoshi has a single system; the several-systems account below gets true,
        // the flag that offers the system switch.
        assertFalse(SPUtils.getInstance("LOGIN").getBoolean("MODULE_VISIABLE"));
    }

    /**
     * An external-unit user lands on the external home, still with the debug system's user info
     * (uid 102).
     */
    @Test
    public void externalUnitUserGetsTheExternalHome() {
        AppDriver app = new AppDriver().signIn("waibu");
        assertEquals(ExternalHomePhaseIIActivity.class, app.top().getClass());
        assertEquals("102", UserUtils.getUserInfo().getUid());
    }

    /** An HR-only user logs into HR, then IM, and gets the debug home in its HR version. */
    @Test
    public void hrOnlyUserEntersTheHrSystem() {
        AppDriver app = new AppDriver().signIn("renzi");
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
        assertEquals("209", HrUserUtils.getUserInfo().getUserid());
        // Non-null only if the stub server issued this exact token for HR, so the token the app
        // kept is the one the login really got.
        assertNotNull(StubServer.store().granted("hr", HrUserUtils.getUserInfo().getToken()));
        // HR-only gives 1; the account with both HR and debug gives 2.
        assertEquals(1, SPUtils.getInstance("DEBUG_TYPE").getInt("DEBUG_SYSTEM_TYPE"));
        assertTrue(SPUtils.getInstance().getBoolean("HRVERSION"));
        assertEquals(2, SharePreferenceUtils.getValueByint("lastLoginSystem"));
    }

    /** An account with several systems and both HR and debug logs into HR first, then the debug system. */
    @Test
    public void severalSystemsWithHrAndDebugLogIntoBothAndOfferTheSwitch() {
        AppDriver app = new AppDriver().signIn("duoxitong");
        assertEquals(DebugSystemHomeActivity.class, app.top().getClass());
        assertEquals("207", HrUserUtils.getUserInfo().getUserid());
        assertEquals("107", UserUtils.getUserInfo().getUid());
        assertEquals(2, SPUtils.getInstance("DEBUG_TYPE").getInt("DEBUG_SYSTEM_TYPE"));
        assertTrue(SPUtils.getInstance("LOGIN").getBoolean("MODULE_VISIABLE"));
    }

    /** An O&M user logs into the O&M platform (scope 58) and gets its main screen. */
    @Test
    public void omUserEntersTheOmSystem() {
        AppDriver app = new AppDriver().signIn("yunwei");
        assertEquals(OmMainActivity.class, app.top().getClass());
        assertEquals(3, SharePreferenceUtils.getValueByint("lastLoginSystem"));
        // The app keeps the O&M token with its "Bearer " prefix, while the stub records grants by
        // the bare token.
        String token = OmUserUtils.getUserInfo().getAccessToken().replace("Bearer ", "");
        // Store.text reads the grant's "user" field, which ties the token to the O&M user 301.
        assertEquals("301", Store.text(StubServer.store().granted("om", token), "user"));
    }

    /** A purchase user picks a role; the purchaser's role opens the purchaser home. */
    @Test
    public void purchaseUserPicksARoleAndEntersThePurchaseSystem() {
        AppDriver app = new AppDriver().signIn("caigou");
        // No role is picked here, so the confirm takes whatever the wheel shows; the wait covers
        // the purchase login requests.
        app.click("确定").waitFor(3000);
        // Fully qualified because the imported AcItemInfo is the supplier package's class with the
        // same simple name.
        assertEquals(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class, app.top().getClass());
        assertEquals("1", PurchaseUserUtils.getInstance().getLoginBean().getGroup_id());
        assertEquals(1, SharePreferenceUtils.getValueByint("lastLoginSystem"));
    }

    @Test
    public void supplierRoleOpensTheSupplierHome() {
        AppDriver app = new AppDriver().signIn("gongying");
        // Picking on the wheel sets the role before the confirm sends it.
        PurchaseApp.pickOnWheel(app, "供应商");
        app.click("确定").waitFor(3000);
        assertEquals(AcItemInfo.class, app.top().getClass());
        assertTrue(PurchaseUserUtils.getInstance().isSupplier());
    }

    /**
     * Even with a role picked, this account ends on the password-change screen instead of a home.
     */
    @Test
    public void userWhoMustChangeThePasswordIsSentToChangeIt() {
        AppDriver app = new AppDriver().signIn("xinyonghu");
        PurchaseApp.pickOnWheel(app, "采购负责人");
        app.click("确定").waitFor(3000);
        assertEquals(AcModifyPwd.class, app.top().getClass());
        assertEquals("410", PurchaseUserUtils.getInstance().getLoginBean().getUid());
    }
}
