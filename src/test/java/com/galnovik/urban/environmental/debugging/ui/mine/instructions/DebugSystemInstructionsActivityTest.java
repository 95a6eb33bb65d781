/*
 * Signs in as the debug user, opens the user manuals from the Mine tab and downloads the one
 * listed manual through its row's download icon. Success is checked three ways: the toast,
 * InstructionFileUtils reporting manual "1" as downloaded, and the saved file having the same byte
 * count as the stub server's file.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemInstructionsActivityTest {

    /** The user manuals are listed and one is downloaded to the phone, where the app remembers it. */
    @Test
    public void listAndDownloadManual() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_instructions").waitFor(1500);
        assertTrue(app.screenText().contains("共 1 条"));
        assertTrue(app.screenText().contains("调试系统使用说明"));

        app.click("iv_item_debug_system_instructions_file_download");
        app.waitFor(2000);
        assertTrue(app.newToasts().contains("下载完成"));
        assertTrue(InstructionFileUtils.getInstance().isFileDownloaded("1"));
        File file = new File(InstructionFileUtils.getInstance().getFileDownloadedSavePath("1"));
        // Only lengths are compared: a cut-short download fails, while a different file of equal
        // length would still pass.
        assertEquals(new File("stubs/server/data/files/debug_doc_1.pdf").length(), file.length());
    }
}
