/*
 * Checks that the external user's training tab leads to the question bank. The stub server is
 * started and reset, the user signs in and the home prompt is closed. Tapping the tab and then its
 * card must leave the bank on top, showing its title.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenttraining;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.ui.home.data.questionbank.DebugSystemQuestionBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentExternalTrainingTest {

    /** The training tab opens the question bank. */
    @Test
    public void trainingOpensQuestionBank() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("waibu");
        app.click("img_close");
        app.click("navigation_training").click("cv_training_tiku").waitFor(1500);
        assertEquals(DebugSystemQuestionBankActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("题库"));
    }
}
