package com.galnovik.urban.environmental.debugging.ui.mine.personalCenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.Gallery;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemPersonalCenterActivityTest {

    /** J57: the personal centre shows the user; a picture from the phone's gallery becomes the new avatar. */
    @Test
    public void personalCentreAndNewAvatar() throws Exception {
        StubServer.start();
        StubServer.reset();
        Gallery.with("stubs/server/data/files/debug_node_1.png");
        TopWindowDriver app = new TopWindowDriver();
        app.signIn("tiaoshi");
        app.click("tv_home_menu_mine").waitFor(500);
        app.click("rv_debug_system_mine_user_image").waitFor(500);
        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        String shown = app.screenText();
        assertTrue(shown.contains("张调试") && shown.contains("调试主管") && shown.contains("13800000001"));

        app.click("sb_debug_system_personal_center_user_image").waitFor(500);
        firstRow(app.top().getWindow().getDecorView()).performClick();
        app.click("确定(1/1)").waitFor(3000);

        assertEquals(DebugSystemPersonalCenterActivity.class, app.top().getClass());
        assertTrue(app.newToasts().contains("修改成功"));
        String url = Store.text(StubServer.store().find("debug_users", "uid", "101"), "img");
        assertTrue(url, url.startsWith("http://api.example:8083/files/"));
        assertEquals(url, UserUtils.getUserInfo().getImg());
    }

    /** The first row of the first list on the screen (the picture grid has no id). */
    private static View firstRow(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(0).itemView;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = firstRow(((ViewGroup) v).getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }
}
