package com.galnovik.urban.environmental.protection;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.protection.host.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, inside Robolectric: follows the activities that the app starts and finishes,
 * finds views by id name or text across all windows (activities, dialogs, popups), clicks, types, and prints
 * what is on the screen. Used by the start ({@link AppConsole}) and by the tests.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();
    private int toastsSeen;

    public AppDriver() {
        // Robolectric gives each test a new application, preferences and folders, but a library's static cache would
        // still hold the last test's application, preferences and folders (FileProvider's roots): point it at this test's.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field f = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
            f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the phone: the user allows what the app asks for (INTERNET is granted at install), location is on, there is
        // external storage with free space, and its http connections find response headers in any case of their names
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO,
                "android.permission.MANAGE_EXTERNAL_STORAGE", android.Manifest.permission.INTERNET,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((android.location.LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        com.galnovik.urban.environmental.protection.host.AndroidHttpHeaders.install();
    }

    /** Launches the manifest's launcher activity, as the phone's home screen would. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * A later launch (privacy policy agreed, guide seen) that signs in on the login screen with the account and the
     * seed password, as a user would; the app then enters the account's system. Waits for the answers.
     */
    public AppDriver signIn(String account) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("IS_AGREE", true);
        com.galnovik.bttenlibrary.util.SharePreferenceUtils.savePreferences("key_is_first_start", false);
        UEPApplication.application.initSdk();   // what the application does at creation once the policy is agreed
        launch().waitFor(500);
        click("tv_om_login_change_model");
        type("et_om_login_password_mode_account", account);
        type("et_om_login_password_mode_password", "123456");
        click("tv_read");
        click("fl_om_login_btn");
        return waitFor(3000);
    }

    /** Starts the activity of the intent on top of the stack, as startActivity would. */
    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) top(stack).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            startedBy.add(intent);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** Runs what the main thread has queued, then follows started and finished activities until nothing changes. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Activity before = stack.isEmpty() ? null : top(stack).get();
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    Intent request = startedBy.remove(i);
                    if (!a.isDestroyed()) c.pause().stop().destroy();
                    if (i == stack.size() && i > 0) {
                        try {
                            shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        } catch (RuntimeException e) {
                            // it was not started for a result
                        }
                    }
                    changed = true;
                }
            }
            if (!stack.isEmpty() && top(stack).get() != before && !top(stack).get().isFinishing()) top(stack).restart().start().resume();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                changed = true;
            } else if (next != null) {
                Phone.open(top(), next);   // another app of the phone (camera, dialer, browser, viewer)
            }
            if (!changed) return;
        }
    }

    /**
     * Lets time pass on the main thread (delayed posts run) and background work (network answers) arrive: returns
     * once no request has been running for a while, after ms milliseconds at the most.
     */
    public AppDriver waitFor(long ms) {
        long start = System.currentTimeMillis();
        int quiet = 0;
        while (System.currentTimeMillis() - start < ms) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            settle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return this;
            }
            quiet = requestsRunning() ? 0 : quiet + 1;
            if (quiet >= 12 && System.currentTimeMillis() - start >= 400) break;
        }
        settle();
        return this;
    }

    private static boolean requestsRunning() {
        okhttp3.OkHttpClient okGo = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        okhttp3.Call.Factory retrofit = com.galnovik.bttenlibrary.http.HttpGetData.getRetrofit().callFactory();
        return (okGo != null && okGo.dispatcher().runningCallsCount() > 0)
                || ((okhttp3.OkHttpClient) retrofit).dispatcher().runningCallsCount() > 0;
    }

    public Activity top() {
        return stack.isEmpty() ? null : top(stack).get();
    }

    private static <T> T top(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** All window roots, the top-most last (activity windows, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<View> visibleWindows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top != null) out.add(top.getWindow().getDecorView());
        for (View w : windows()) {
            if (top != null && w == top.getWindow().getDecorView()) continue;
            if (w.getWindowVisibility() != View.VISIBLE && w.getVisibility() != View.VISIBLE) continue;
            if (isActivityWindow(w) || isLeaked(w)) continue;
            out.add(w);
        }
        return out;
    }

    /** A dialog or popup left open by an activity that has gone (Android removes those windows with it). */
    private boolean isLeaked(View w) {
        android.content.Context c = w.getContext();
        try {
            java.lang.reflect.Field f = w.getClass().getDeclaredField("mWindow");   // a DecorView's context is no Activity
            f.setAccessible(true);
            c = ((android.view.Window) f.get(w)).getContext();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not a DecorView: its own context
        }
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return false;
        for (ActivityController<? extends Activity> a : stack) if (a.get() == c) return false;
        return true;
    }

    private boolean isActivityWindow(View w) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == w) return true;
        }
        return false;
    }

    /** The n-th shown view whose id name (or, failing that, text) is key; the top-most window is searched first. */
    public View find(String key, int n) {
        List<View> hits = new ArrayList<>();
        List<View> wins = visibleWindows();
        for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, false);
        if (hits.size() <= n) for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, true);
        if (hits.size() <= n) throw new IllegalArgumentException("no view '" + key + "'" + (n > 0 ? " #" + n : "") + " on screen:\n" + dump());
        return hits.get(n);
    }

    private static void collect(View v, String key, List<View> hits, boolean byText) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(idName(v))) hits.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, hits, byText);
        }
    }

    public AppDriver click(String key) {
        return click(key, 0);
    }

    public AppDriver click(String key, int n) {
        View v = find(key, n);
        if (!v.performClick()) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (((View) p.getParent()).isClickable()) {
                    ((View) p.getParent()).performClick();
                    break;
                }
            }
        }
        settle();
        return this;
    }

    public AppDriver longClick(String key) {
        find(key, 0).performLongClick();
        settle();
        return this;
    }

    /** Drags a finger from the middle of the view by dy pixels (a wheel, a list), as a user would. */
    public AppDriver swipe(String key, int dy) {
        View v = find(key, 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        waitFor(500);
        return this;
    }

    public AppDriver type(String key, String text) {
        ((TextView) find(key, 0)).setText(text);
        settle();
        return this;
    }

    /** Clicks the n-th item of a list (RecyclerView or AdapterView). */
    public AppDriver item(String key, int n) {
        View list = find(key, 0);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("list '" + key + "' has no item " + n);
            h.itemView.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(n, null, av), n, av.getAdapter().getItemId(n));
        } else {
            throw new IllegalArgumentException("'" + key + "' is no list");
        }
        settle();
        return this;
    }

    public AppDriver back() {
        List<View> wins = visibleWindows();
        View w = wins.isEmpty() ? null : wins.get(wins.size() - 1);
        Activity top = top();
        if (w != null && top != null && w != top.getWindow().getDecorView()) {
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top != null) {
            top.onBackPressed();
        }
        settle();
        return this;
    }

    /** Text of every toast shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < shown.size(); i++) {
            Toast t = shown.get(i);
            Object s = null;
            try {
                java.lang.reflect.Field f = ShadowToast.class.getDeclaredField("text");
                f.setAccessible(true);
                s = f.get(Shadow.extract(t));
            } catch (ReflectiveOperationException e) {
                // no text field: fall back to the toast's own view
            }
            if (s == null && t.getView() != null) s = allText(t.getView()).trim();
            out.add(String.valueOf(s));
        }
        toastsSeen = shown.size();
        return out;
    }

    /** All text shown on the screen, for assertions. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View w : visibleWindows()) sb.append(allText(w)).append('\n');
        return sb.toString();
    }

    private static String allText(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(allText(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Prints the top activity, open dialogs and popups, and new toasts. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== activity ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        for (View w : visibleWindows()) {
            if (top == null || w != top.getWindow().getDecorView()) sb.append("== window ").append(w.getClass().getSimpleName()).append(" (dialog/popup)\n");
            dump(w, 0, sb);
        }
        for (String t : newToasts()) sb.append("== toast \"").append(t).append("\"\n");
        sb.append(Phone.news());
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        boolean leaf = !(v instanceof ViewGroup);
        String phone = Phone.describe(v);   // a web page's address, a map marker's title
        if (id != null || v instanceof TextView || leaf || v instanceof AdapterView || v instanceof RecyclerView || phone != null) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (v instanceof TextView) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
                if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
                    sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
                }
            }
            if (phone != null) sb.append(phone);
            if (!v.isEnabled()) sb.append(" [disabled]");
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append(" (").append(((AdapterView<?>) v).getAdapter().getCount()).append(" items)");
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth, sb);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
