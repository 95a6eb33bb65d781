/*
 * Checks that clearing the cache also deletes downloaded manuals. The test downloads the first
 * manual from the mine page's instructions list and checks that its file exists at the path the
 * download helper gives for id "1". It goes back, opens the drawer, chooses clear cache and
 * confirms the warning. It then expects a success toast and the file to be gone.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.debugging.utils.InstructionFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemMineOperateTest {

    /** Clearing the cache warns that downloaded manuals go too, then removes them. */
    @Test
    public void clearCacheRemovesDownloadedManuals() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_instructions").waitFor(1500);
        app.click("iv_item_debug_system_instructions_file_download");
        app.waitFor(2000);
        // The File is built before the cache is cleared so that the same path can be checked for
        // deletion at the end.
        File manual = new File(InstructionFileUtils.getInstance().getFileDownloadedSavePath("1"));
        assertTrue(manual.isFile());
        app.back();
        app.back();

        // the drawer slides open from its button; clearing the cache is one of its entries
        app.click("fl_title_debug_chat_list_left").waitFor(600);
        app.click("清理缓存");
        // The warning must be showing before it is confirmed.
        assertTrue(app.screenText().contains("清除缓存会清空已下载的文件，确定清除缓存吗?"));
        app.click("tv_ui_confirm");
        assertTrue(app.newToasts().contains("清除成功"));
        assertFalse(manual.exists());
    }
}
