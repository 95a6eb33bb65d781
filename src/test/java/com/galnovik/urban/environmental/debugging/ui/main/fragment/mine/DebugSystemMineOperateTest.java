package com.galnovik.urban.environmental.debugging.ui.main.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.Screens;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;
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

    /** J69: clearing the cache warns that downloaded manuals go too, then removes them. */
    @Test
    public void clearCacheRemovesDownloadedManuals() {
        StubServer.start();
        StubServer.reset();
        TopWindowDriver app = new TopWindowDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("sb_debug_system_mine_instructions").waitFor(1500);
        Screens.clickInRow(app, "rcv_debug_system_instructions_list", 0, "iv_item_debug_system_instructions_file_download");
        app.waitFor(2000);
        File manual = new File(InstructionFileUtils.getInstance().getFileDownloadedSavePath("1"));
        assertTrue(manual.isFile());
        app.back();
        app.back();

        // the drawer slides open (an animation the test host does not draw) and its fourth entry is tapped
        app.click("fl_title_debug_chat_list_left");
        RecyclerView menu = app.top().findViewById(R.id.rcv_debug_system_main_left_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 800, menu.getMeasuredHeight());
        assertTrue(Screens.text(menu.findViewHolderForAdapterPosition(3).itemView).contains("清理缓存"));
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        app.settle();
        assertTrue(app.screenText().contains("清除缓存会清空已下载的文件，确定清除缓存吗?"));
        app.click("tv_ui_confirm");
        assertTrue(app.newToasts().contains("清除成功"));
        assertFalse(manual.exists());
    }
}
