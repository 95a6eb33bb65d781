/*
 * Opens the points details from the learning centre. It checks the remaining sum and the entries
 * of the earned and spent tabs.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmPointsDetailsActivityTest {

    /** Points earned, spent and left, with the entries of each side. */
    @Test
    public void pointsShowTheirSumsAndEntries() {
        AppDriver app = LearningApp.centre().click("lctv_om_learning_center_jfmx").waitFor(1500);
        assertEquals(OmPointsDetailsActivity.class, app.top().getClass());
        // 15 is the remaining points shown in tv_om_points_details_sy.
        assertEquals("15", ((TextView) app.top().findViewById(R.id.tv_om_points_details_sy)).getText().toString());
        assertTrue(OmApp.rows(app, "rcv_om_points_details_list").contains("完成课程：消防基础"));
        // The "积分支出" (points spent) tab lists what the points were spent on.
        app.click("积分支出").waitFor(1500);
        assertTrue(OmApp.rows(app, "rcv_om_points_details_list").contains("兑换：安全手册"));
    }
}
