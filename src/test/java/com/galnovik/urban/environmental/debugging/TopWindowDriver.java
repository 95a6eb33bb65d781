package com.galnovik.urban.environmental.debugging;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * AppDriver that sees only what is on top: the top activity's window and the dialogs and popups above it (AppDriver
 * also lists the windows of the activities below, since a DecorView's context is not its activity, and so clicks,
 * reads and presses back there). Activity windows are told by their window type. Also grants what the user allows
 * when the app asks for permissions.
 */
public class TopWindowDriver extends AppDriver {

    /** The user allows the app these permissions (the system dialog is not shown in the test host). */
    public TopWindowDriver allow(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        return this;
    }

    /**
     * A later launch as AppDriver.signIn makes it, plus what the application's onCreate does on such a launch once the
     * privacy policy is agreed (the test's application was created before the agreement was stored): the SDKs,
     * OkGo's client with the O&M token header, and the routes.
     */
    @Override
    public AppDriver signIn(String account) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("IS_AGREE", true);
        ((com.galnovik.urban.environmental.protection.UEPApplication) RuntimeEnvironment.getApplication()).initSdk();
        return super.signIn(account);
    }

    /** Turns the n-th shown wheel (NumberPicker) of the top-most window by steps, as a finger would. */
    public TopWindowDriver turnWheel(int n, int steps) {
        List<View> wins = shown();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        wheels(wins.get(wins.size() - 1), wheels);
        android.widget.NumberPicker wheel = wheels.get(n);
        try {
            java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, wheel.getValue() + steps, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    private static void wheels(View v, List<android.widget.NumberPicker> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** The address that the top activity's web view was last told to load (the test host draws no page). */
    public String webUrl() {
        android.webkit.WebView web = web(top().getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static android.webkit.WebView web(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private List<View> shown() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top != null) out.add(top.getWindow().getDecorView());
        for (View w : windows()) {
            if (w.getWindowVisibility() != View.VISIBLE && w.getVisibility() != View.VISIBLE) continue;
            if (w.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            out.add(w);
        }
        return out;
    }

    @Override
    public View find(String key, int n) {
        List<View> hits = new ArrayList<>();
        List<View> wins = shown();
        for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, false);
        if (hits.size() <= n) for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, true);
        if (hits.size() <= n) throw new IllegalArgumentException("no view '" + key + "'" + (n > 0 ? " #" + n : "") + " on screen:\n" + dump());
        return hits.get(n);
    }

    private static void collect(View v, String key, List<View> hits, boolean byText) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(name(v))) hits.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, hits, byText);
        }
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** The back key, on the top-most dialog or popup if one is open, else on the top activity. */
    @Override
    public AppDriver back() {
        List<View> wins = shown();
        if (wins.size() > 1) {
            View w = wins.get(wins.size() - 1);
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
        return this;
    }

    @Override
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View w : shown()) sb.append(Screens.text(w)).append('\n');
        return sb.toString();
    }
}
