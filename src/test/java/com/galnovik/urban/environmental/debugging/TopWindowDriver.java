package com.galnovik.urban.environmental.debugging;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;

import com.galnovik.urban.environmental.protection.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * AppDriver with what the debug-system jobs also do: allow a permission the phone does not grant by itself, turn a
 * picker wheel, and read the address that a web screen shows (the test host draws no page).
 */
public class TopWindowDriver extends AppDriver {

    /** The user allows the app these permissions when it asks. */
    public TopWindowDriver allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        return this;
    }

    /** Turns the n-th shown wheel (NumberPicker) of the top-most window by steps, as a finger would. */
    public TopWindowDriver turnWheel(int n, int steps) {
        List<View> all = windows();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(all.get(all.size() - 1), wheels);
        NumberPicker wheel = wheels.get(n);
        try {
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, wheel.getValue() + steps, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** The address that the top activity's web view was last told to load. */
    public String webUrl() {
        WebView web = web(top().getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /** The top activity's web view. */
    public WebView web() {
        return web(top().getWindow().getDecorView());
    }

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
