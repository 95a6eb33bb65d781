/*
 * Drives the guided (boot-mode) inspection flow: from the pending-inspection schedule, through the
 * device list and the preparation steps, into the inspection screen. Each test first makes
 * ShadowMediaPlayer give every data source the same short track, then signs in and taps the
 * schedule's first row. The waits between clicks give the player and the screens time to move on.
 * The second test makes one step's audio fail to load. The third holds player creation on a latch,
 * so the user leaves before the step's player exists.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation;

import android.media.MediaPlayer;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.OmPerformInspectionActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.OmDeviceListActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OmPreparationWorkActivityTest {

    /** Guided mode plays each preparation step; after the user confirms them all the inspection starts. */
    @Test
    public void guidedModeWalksThroughThePreparationStepsIntoTheInspection() {
        // the phone plays each step's audio (0.2 s)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待巡检");
        app.item("rcv_fragment_om_inspection", 0).waitFor(1500);
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        // Boot mode is the guided path; the skilled-mode tests take the direct-start choice from
        // the same menu instead.
        app.click("tv_om_device_list_start").click("tv_om_device_list_start_boot_mode").waitFor(1500);
        assertEquals(OmPreparationWorkActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("佩戴安全帽和绝缘手套"));

        // Two confirms are clicked, each 800 ms into a step so its clip has finished. Only after
        // both does tv_om_preparation_work lead into the inspection.
        app.waitFor(800).click("tv_om_preparation_work_confirm").waitFor(800).click("tv_om_preparation_work_confirm").waitFor(500);
        app.click("tv_om_preparation_work").waitFor(1500);
        assertEquals(OmPerformInspectionActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("电机温度"));
    }

    /** A step whose audio cannot be loaded still gets its confirm button, so the guide goes on. */
    @Test
    public void aStepWhoseAudioCannotLoadCanStillBeConfirmed() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Setting this exact URL as a data source throws, so step one never gets audio. The URL
        // must match what the activity passes to setDataSource, or nothing fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(OmHttpApi.HOST + "admin/sys-file/iipi/step_1.mp3"), new IOException("network"));
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待巡检");
        app.item("rcv_fragment_om_inspection", 0).waitFor(1500);
        app.click("tv_om_device_list_start").click("tv_om_device_list_start_boot_mode").waitFor(1500);
        // These are the same two confirms as in the guided test, so reaching the inspection screen
        // below proves the failed step still showed its confirm button.
        app.waitFor(800).click("tv_om_preparation_work_confirm").waitFor(800).click("tv_om_preparation_work_confirm").waitFor(500);
        app.click("tv_om_preparation_work").waitFor(1500);
        assertEquals(OmPerformInspectionActivity.class, app.top().getClass());
    }

    /** Leaving while a step's audio is still being made ready: the player made after the exit is released, not started. */
    @Test
    public void leavingWhileTheAudioIsPreparedPlaysNothing() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        AppDriver app = OmApp.schedulePage(OmApp.signIn(), "待巡检");
        app.item("rcv_fragment_om_inspection", 0).waitFor(1500);
        // The latch lets the test choose when player creation may finish. The one-slot array
        // carries the created player out of the listener lambda, which can only capture
        // effectively final locals.
        CountDownLatch left = new CountDownLatch(1);
        MediaPlayer[] made = new MediaPlayer[1];
        // the step's player is made only once the user has left
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            made[0] = player;
            try {
                // Creation is held for up to 5 s. If the latch never opens, the wait times out and
                // creation goes on anyway.
                left.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, so cutting the wait short does not lose the
                // interruption.
                Thread.currentThread().interrupt();
            }
        });
        app.click("tv_om_device_list_start").click("tv_om_device_list_start_boot_mode").waitFor(1500);
        assertEquals(OmPreparationWorkActivity.class, app.top().getClass());
        // Going back while creation is held closes the activity before its player exists.
        app.back();
        assertEquals(OmDeviceListActivity.class, app.top().getClass());
        // Opening the latch lets the held creation finish after the exit. The 1000 ms wait gives
        // the activity's code time to deal with the late player.
        left.countDown();
        app.waitFor(1000);
        // END is the state a released player enters, while a started one would be STARTED. This
        // proves the late player was released without playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(made[0]).getState());
    }
}
