/*
 * Drives the app as an external user against a stub server through the debug-unit contact list. It
 * opens the list from the profile screen and adds a contact after one failed save without a name.
 * It then edits and deletes that contact, checking the on-screen list and the server's stored
 * records after each step.
 */
package com.galnovik.urban.environmental.debugging.externalui.debugunitcontact;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("contact_list", 0)).getAdapter().getItemCount() - 1; // less the load-more row
    }

    /** An external user's debug-unit contacts: list, add (a name is required), edit and delete. */
    @Test
    public void unitContactsListAddEditDelete() {
        StubServer.start();
        // Reset right after start so the store begins from its starting data, which here holds two
        // contacts.
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("waibu");
        app.click("img_close");
        app.click("navigation_mine").waitFor(500);
        app.click("img_head").waitFor(500);
        app.click("sb_debug_system_personal_center_contact_information").waitFor(1500);
        assertEquals(ContactListActivity.class, app.top().getClass());
        assertEquals(2, rows(app));
        assertTrue(app.screenText().contains("何安全"));

        app.click("添加").waitFor(300);
        // Saving with the name empty is refused with a toast.
        app.click("保存");
        assertTrue(app.newToasts().contains("请输入姓名"));
        app.type("contact_name_input", "钱技术");
        app.type("contact_post_input", "技术负责人");
        app.type("contact_phone_1_input", "13911113333");
        app.click("保存").waitFor(1500);
        assertEquals(ContactListActivity.class, app.top().getClass());
        assertEquals(3, rows(app));

        app.swipe("钱技术", -600, 0);   // the row slides its edit and delete buttons in
        app.click("contact_list_item_option_edit");
        app.type("contact_post_input", "总工");
        app.click("保存").waitFor(1500);
        // Checks the stored record, not just the screen, so the edit is known to have reached the
        // server.
        assertEquals("总工", Store.text(StubServer.store().find("debug_unit_contacts", "name", "钱技术"), "post"));
        assertTrue(app.screenText().contains("总工"));

        app.swipe("钱技术", -600, 0);
        app.click("contact_list_item_option_delete");
        app.click("tv_ui_confirm").waitFor(1500);
        // After confirming in the dialog, the record must be gone and the list back to two rows.
        assertNull(StubServer.store().find("debug_unit_contacts", "name", "钱技术"));
        assertEquals(2, rows(app));
    }
}
