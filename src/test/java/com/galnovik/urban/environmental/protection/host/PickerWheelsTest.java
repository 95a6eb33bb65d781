/*
 * Drives the app on the stub server to a training's add form, opens its start-date picker and
 * checks that the year, month and day wheels show today's date. It then drags the year wheel,
 * confirms, and checks that the form's start-time bar begins with the year the wheel now shows.
 * The wheel texts come from a depth-first walk of the top activity's window, so they arrive in
 * layout order: year, month, day.
 */
package com.galnovik.urban.environmental.protection.host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.galnovik.urban.environmental.protection.AppDriver;
import com.ts.widget.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The training's start-date wheels read as the date they pick; a wheel a finger turns gives its date. */
@RunWith(RobolectricTestRunner.class)
public class PickerWheelsTest {

    @Test
    public void dateWheelsShowTheirItems() {
        StubServer.start();
        StubServer.reset();
        AppDriver app = new AppDriver().signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("人员信息").waitFor(3000);
        Phone.callPage(app, "startProjectDebugTrainingActivity", "d1");
        app.waitFor(1500);
        app.click("新增").waitFor(1000);

        app.click("training_add_start_time");
        Calendar now = Calendar.getInstance();
        List<String> shown = wheels(app);
        assertEquals(now.get(Calendar.YEAR) + "年", shown.get(0));
        // Calendar.MONTH counts from 0, so in March it gives 2 and the wheel must read "3月".
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", shown.get(1));
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "日", shown.get(2));

        app.swipe(shown.get(0), -200);   // the year wheel, turned up
        String year = wheels(app).get(0);
        // Only a change is checked, not which year the drag reached.
        assertNotEquals(shown.get(0), year);
        app.click("确定");
        String picked = ((SettingBar) app.find("training_add_start_time", 0)).getRightText().toString();
        // The wheel's "年" suffix is dropped and the rest is compared with the first four
        // characters of the bar's text.
        assertEquals(year.replace("年", ""), picked.substring(0, 4));
    }

    /** The item each shown wheel of the open picker shows. */
    private static List<String> wheels(AppDriver app) {
        List<String> out = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view skips its whole subtree, so wheels of closed or hidden pickers are not
        // read.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) {
            for (int i = 0; i < ((NumberPicker) v).getChildCount(); i++) {
                View child = ((NumberPicker) v).getChildAt(i);
                // The EditText inside a NumberPicker holds its current item; the walk does not
                // descend further into the picker.
                if (child instanceof EditText) out.add(((EditText) child).getText().toString());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
