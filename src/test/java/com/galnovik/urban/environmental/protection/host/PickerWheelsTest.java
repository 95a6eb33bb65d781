package com.galnovik.urban.environmental.protection.host;

import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J110: the month filter's wheels read as the year and month they pick; a turned wheel gives its month. */
@RunWith(RobolectricTestRunner.class)
public class PickerWheelsTest {

    @Test
    public void monthFilterWheelsShowTheirItems() {
        AppDriver app = LearningApp.centre().click("lctv_om_learning_center_jfmx").waitFor(1500);
        app.click("tv_om_points_details_time");
        Calendar now = Calendar.getInstance();
        assertTrue(app.screenText().contains(now.get(Calendar.YEAR) + "年\n"));
        assertTrue(app.screenText().contains((now.get(Calendar.MONTH) + 1) + "月\n"));

        OmApp.turnWheel(app, 0, false);   // a year back
        app.click("确定").waitFor(1000);
        now.add(Calendar.YEAR, -1);
        String month = String.format(Locale.CHINA, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(month, ((TextView) app.find("tv_om_points_details_time", 0)).getText().toString());
    }
}
