/*
 * Opens the blacklist from the People tab, which holds one seeded person, and takes that person
 * off through the row's icon. The count drops to 0, the stub record with Id 3 gets IsHMD "0", and
 * back on the People list the total reads 共3人, counting that person again.
 */
package com.galnovik.urban.environmental.debugging.ui.people.blacklist;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemPeopleBlacklistActivityTest {

    /** The blacklist lists who is on it; taking someone off removes the row and returns them to the list. */
    @Test
    public void blacklistListAndRemove() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
        app.click("tv_debug_system_people_blacklist").waitFor(1500);

        assertEquals("1", ((TextView) app.find("tv_debug_system_people_blacklist_num", 0)).getText().toString());
        assertTrue(app.screenText().contains("吴检修"));

        // Despite the call in its id, this icon takes the person off the blacklist, as the asserts
        // below show.
        app.click("iv_debug_system_people_black_list_item_call");
        app.waitFor(1500);
        assertEquals("0", ((TextView) app.find("tv_debug_system_people_blacklist_num", 0)).getText().toString());
        assertEquals("0", Store.text(StubServer.store().find("debug_people", "Id", "3"), "IsHMD"));

        app.back().waitFor(1500);
        assertEquals("共3人", ((TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
    }
}
