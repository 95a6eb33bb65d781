/*
 * Tests the data library, file downloads and the question bank for the signed-in debug user
 * against a reset stub server. Browsing goes from the home icon to folders and then to a folder's
 * files, with rows read through Rows. The download tests tap a file row's download icon and check
 * the toast, the progress view and the share list. Three of them hold the server's answers back
 * with answerDownloadsAfter, so the app can be paused, rebuilt or refused storage while the
 * download is pending. Those three put OkGo's original client back when done.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata.DataFolderActivity;
import com.galnovik.urban.environmental.debugging.ui.home.data.questionbank.DebugSystemQuestionBankActivity;
import com.galnovik.urban.environmental.debugging.ui.home.data.questionbank.DebugSystemQuestionItemActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.protection.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemDataTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The data library's folders down to a folder's files, and a search over all files. */
    @Test
    public void browseFoldersFilesAndSearch() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zl").waitFor(2000);
        assertEquals(DebugSystemDataActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_data_list", 0).contains("调试规范"));
        // The second folder's row shows its file count, which here is one file.
        assertTrue(Rows.text(app, "rcv_data_list", 1).contains("1个文件"));

        app.item("rcv_data_list", 0);
        assertEquals(DataFolderActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_data_list_folder", 1).contains("电气专业"));
        app.item("rcv_data_list_folder", 0);
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_data_list_file", 0).contains("锅炉化学清洗导则.pdf"));
        assertTrue(Rows.text(app, "rcv_data_list_file", 1).contains("锅炉吹管调试措施.docx"));

        app.back();
        app.back();
        // The two backs return to the library page, where the search runs over all files and shows
        // its hits on the folder page.
        app.type("internal_data_text_search", "模板").enter("internal_data_text_search");
        app.waitFor(2000);
        assertEquals(DataFolderActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_data_list_file", 0).contains("调试周报模板.xlsx"));
    }

    /** The type filter opens under the filter bar; it has no types to offer yet and closes on a tap outside. */
    @Test
    public void typeFilterOpens() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zl").waitFor(2000);
        app.click("tv_internal_data_filter_type");
        // The tap outside the filter lands on the background view; afterwards the dump no longer
        // holds its id, so the filter is closed.
        app.click("view_filter_sort_main_bg");
        assertFalse(app.dump().contains("view_filter_sort_main_bg"));
        assertEquals(DebugSystemDataActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_data_list", 0).contains("调试规范"));
    }

    /** A file is downloaded from the server and handed to the phone's mail app. */
    @Test
    public void downloadAndShareAFile() {
        // A mail compose activity that accepts ACTION_SEND for any type is registered with the
        // shadow package manager, so the share list has an app to hand the file to.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.addActivityIfNotPresent(mail);
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "*/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        phone.addIntentFilterForActivity(mail, send);

        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zl").waitFor(2000);
        app.item("rcv_data_list", 0);
        app.item("rcv_data_list_folder", 0);
        app.waitFor(2000);
        // Rows.tap finds the icon inside the scrolled-to row and taps that instance, because the
        // same id appears in every file row.
        Rows.tap(app, Rows.row(app, "rcv_data_list_file", 0), "iv_data_item_file_download_status");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("下载完成"));

        // Called once first, so that the later call reports only what the share tap started.
        Phone.news();
        app.item("recycler_view_share", 2);
        String opened = Phone.news();
        // The recorded start must name the mail component and ACTION_SEND, and the file must also
        // be saved under the app's external download folder.
        assertTrue(opened, opened.contains("com.example.mail/.Compose " + Intent.ACTION_SEND));
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/debug_doc_1.pdf").exists());
    }

    /** The user leaves the app while a file downloads: the download ends without a crash and the share sheet waits for the return. */
    @Test
    public void downloadEndsWhileTheUserIsAway() {
        AppDriver app = folderFiles();
        java.util.concurrent.CountDownLatch away = new java.util.concurrent.CountDownLatch(1);
        // The latch keeps the download pending until the app has gone to the background.
        okhttp3.OkHttpClient client = answerDownloadsAfter(away);
        try {
            Rows.tap(app, Rows.row(app, "rcv_data_list_file", 0), "iv_data_item_file_download_status");
            android.app.Activity folder = app.top();
            android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, save state and stop run in the order the system uses when the user leaves,
            // and the latch is opened only after stop.
            phone.callActivityOnPause(folder);   // the home key
            phone.callActivityOnSaveInstanceState(folder, new android.os.Bundle());
            phone.callActivityOnStop(folder);
            away.countDown();
            app.waitFor(2000);
            assertTrue(app.newToasts().contains("下载完成"));

            // Restart, start, resume and then settle: the share sheet held back while the activity
            // was stopped must appear now, and the progress dialog must be gone.
            phone.callActivityOnRestart(folder);   // back to the app
            phone.callActivityOnStart(folder);
            phone.callActivityOnResume(folder);
            app.settle();
            String screen = app.dump();
            assertFalse(screen, screen.contains("pb_download"));
            assertTrue(screen, screen.contains("recycler_view_share"));
        } finally {
            // The original client is put back even when an assertion fails, so the interceptor
            // does not stay on OkGo's shared client for later tests.
            com.lzy.okgo.OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /** The phone is turned while a file downloads: the turned screen's dialog ends it; the first one's answer is let go. */
    @Test
    public void downloadEndsAfterTheScreenTurned() {
        AppDriver app = folderFiles();
        java.util.concurrent.CountDownLatch turned = new java.util.concurrent.CountDownLatch(1);
        okhttp3.OkHttpClient client = answerDownloadsAfter(turned);
        try {
            Rows.tap(app, Rows.row(app, "rcv_data_list_file", 0), "iv_data_item_file_download_status");
            // The activity is rebuilt while the answer is held, so the answer arrives after the
            // first screen is gone and must close the new screen's dialog.
            app.top().recreate();
            app.settle();
            turned.countDown();
            app.waitFor(2000);
            assertTrue(app.newToasts().contains("下载完成"));
            assertFalse(app.dump(), app.dump().contains("pb_download"));
            assertEquals(DataFolderActivity.class, app.top().getClass());
        } finally {
            com.lzy.okgo.OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /** With storage refused, the download dialog closes with a message instead of staying over the files. */
    @Test
    public void downloadWithStorageRefused() {
        AppDriver app = folderFiles();
        // Storage permissions are denied before the tap, so the app asks for them instead of
        // downloading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Rows.tap(app, Rows.row(app, "rcv_data_list_file", 0), "iv_data_item_file_download_status");
        // the phone asks; the user refuses
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
        // The result carries one denial for each of the two permissions and is delivered to the
        // activity, as the system would do after the user refuses.
        app.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("请授予APP权限后继续使用"));
        assertFalse(app.dump(), app.dump().contains("pb_download"));
        assertEquals(DataFolderActivity.class, app.top().getClass());
    }

    /** The question banks, newest first and by name; one opens at its page. */
    @Test
    public void questionBank() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zl").waitFor(2000);
        app.click("题库");
        app.waitFor(2000);
        assertEquals(DebugSystemQuestionBankActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_question_bank", 0).contains("电气倒送电题库"));

        app.type("ed_question_search", "锅炉").enter("ed_question_search");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_question_bank", 0).contains("锅炉调试安全题库"));
        app.item("rcv_question_bank", 0);
        assertEquals(DebugSystemQuestionItemActivity.class, app.top().getClass());
        // The opened page gets the bank's address through the intent extra, so the check reads it
        // from the activity's intent.
        assertEquals("http://api.example:8083/files/debug_question_1.html",
                app.top().getIntent().getStringExtra("question_address"));
    }

    /** Signed in, the first folder's files. */
    private static AppDriver folderFiles() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("iv_home_zl").waitFor(2000);
        app.item("rcv_data_list", 0);
        app.item("rcv_data_list_folder", 0);
        // Ends on the first folder's file list and leaves time for its answer to load; waitFor
        // returns the driver.
        return app.waitFor(2000);
    }

    /** Answers come only once the latch opens; returns the client to put back. */
    private static okhttp3.OkHttpClient answerDownloadsAfter(java.util.concurrent.CountDownLatch latch) {
        // The client is read before the new one is built, so the caller can put it back.
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // From now on, every request sent through OkGo blocks in this interceptor until the latch
        // opens.
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interceptor may throw only IOException, so the interrupt is passed on as an
                // InterruptedIOException.
                throw new java.io.InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        return client;
    }
}
