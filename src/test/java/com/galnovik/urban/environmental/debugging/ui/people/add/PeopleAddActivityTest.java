/*
 * Registers an external person from the People tab. A first submit with the form empty is refused;
 * then each picker is confirmed with its preselected choice and the text fields are filled. After
 * the submit the list is back with a total of three, and the record found by Mobile in the stub
 * store holds the name, the type, the work history in listdatajl and the income in listdataqk.
 */
package com.galnovik.urban.environmental.debugging.ui.people.add;

import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.people.DebugSystemPeopleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PeopleAddActivityTest {

    /** Registering an external person with a work history; an incomplete form is refused first. */
    @Test
    public void addPersonWithWorkHistory() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_people").waitFor(1500);
        app.click("iv_toolbar_people_home_add").waitFor(500);

        app.click("提交");
        assertTrue(app.newToasts().contains("请填写完整个人信息"));

        // Each picker is closed with 确定 and so keeps its preselected value; the type picker's
        // value is the 运行 asserted below.
        app.click("sb_add_people_type").click("确定");
        app.type("et_add_people_name", "赵新人");
        app.click("sb_add_people_sex").click("确定");
        app.type("et_add_people_phone", "13911112222");
        app.click("sb_add_people_dob").click("确定");
        app.click("sb_add_people_nativeplace").click("确定");
        app.click("sb_add_people_education").click("确定");
        app.type("et_add_people_elevel", "四级");
        app.click("sb_add_people_condition").click("确定");
        app.type("et_add_people_income", "10000");
        app.type("et_addpeople_wor_history_factory", "某电建公司");
        app.click("提交").waitFor(3000);

        assertEquals(DebugSystemPeopleActivity.class, app.top().getClass());
        // The total rises to three with the new person.
        assertEquals("共3人", ((TextView) app.find("tv_debug_system_people_home_total_count", 0)).getText().toString());
        JsonObject saved = StubServer.store().find("debug_people", "Mobile", "13911112222");
        assertEquals("赵新人", Store.text(saved, "Name"));
        assertEquals("运行", Store.text(saved, "HumanType"));
        // The factory typed into the history field becomes Enterprise of the first listdatajl
        // entry, just as the income becomes AfterTaxIncome of the first listdataqk entry.
        assertEquals("某电建公司", Store.text(saved.getAsJsonArray("listdatajl").get(0).getAsJsonObject(), "Enterprise"));
        assertEquals("10000", Store.text(saved.getAsJsonArray("listdataqk").get(0).getAsJsonObject(), "AfterTaxIncome"));
    }
}
