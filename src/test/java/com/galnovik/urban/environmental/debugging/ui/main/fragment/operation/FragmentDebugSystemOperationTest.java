package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDebugSystemOperationTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The operation tab's own page (its ids repeat the debug home's). */
    private View page() {
        View v = app.find("toolbar_operate_home", 0);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        return v;
    }

    /** The operation tab counts the O&M departments; "my projects" switches a user with O&M access into O&M. */
    @Test
    public void departmentCountsAndJumpIntoOm() {
        app.signIn("duoxitong");
        app.click("tv_home_menu_yw").waitFor(1000);
        assertEquals("3", ((TextView) page().findViewById(R.id.tv_home_xmzs_num)).getText().toString());
        assertEquals("1", ((TextView) page().findViewById(R.id.tv_home_gw_num)).getText().toString());

        app.click("更多").click("我的项目").waitFor(3000);
        assertEquals(OmMainActivity.class, app.top().getClass());
    }

    /** Without the O&M platform among the user's systems the switch is refused. */
    @Test
    public void userWithoutOmAccessIsRefused() {
        app.signIn("renli");
        app.click("tv_home_menu_yw").click("更多").click("我的项目").waitFor(500);
        assertTrue(app.newToasts().contains("没有数字化运维平台管控权限"));
    }
}
