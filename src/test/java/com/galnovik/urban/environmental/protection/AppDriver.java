package com.galnovik.urban.environmental.protection;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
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

    /**
     * Runs what the main thread has queued and lays out the windows that changed (as the phone's next frame would,
     * without time passing), then follows started and finished activities until nothing changes.
     */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper();
            layOut();
            for (View w : windows()) frame(w);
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

    /** Lays out every window whose views asked for it, as the phone's next frame does (no time passes). */
    private static void layOut() {
        try {
            for (int round = 0; round < 10; round++) {
                boolean any = false;
                for (View w : windows()) {
                    Object root = w.getParent();
                    if (root == null || !VIEW_ROOT.isInstance(root)) continue;
                    if (TRAVERSAL_SCHEDULED.getBoolean(root)) {
                        DO_TRAVERSAL.invoke(root);
                        any = true;
                    }
                }
                if (!any) return;
                ShadowLooper.idleMainLooper();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view animations whose end a view has been told of (view: the animation and the time it started). */
    private final java.util.Map<View, Object[]> animationsEnded = new java.util.WeakHashMap<>();

    /**
     * What Android does for each view as it draws a frame (the host draws nothing): computeScroll (a pager or scroll
     * view settling after a fling or a page change moves on by its scroller's time), and a view whose view animation
     * has ended is told so (View.onAnimationEnd: e.g. a pull-to-refresh spinner in place calls its listener).
     */
    private void frame(View v) {
        v.computeScroll();
        List<android.view.animation.Animation> started = shadowOf(v).getAnimations();   // the host runs them beside the view
        android.view.animation.Animation a = started.isEmpty() ? null : started.get(started.size() - 1);
        if (a != null && a.hasEnded()) {
            Object[] seen = animationsEnded.get(v);
            if (seen == null || seen[0] != a || (Long) seen[1] != a.getStartTime()) {
                animationsEnded.put(v, new Object[]{a, a.getStartTime()});
                if (!a.getFillAfter()) v.clearAnimation();
                try {
                    ON_ANIMATION_END.invoke(v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) frame(g.getChildAt(i));
        }
    }

    private static final java.lang.reflect.Method ON_ANIMATION_END;
    private static final Class<?> VIEW_ROOT;
    private static final java.lang.reflect.Field TRAVERSAL_SCHEDULED;
    private static final java.lang.reflect.Method DO_TRAVERSAL;

    static {
        try {
            VIEW_ROOT = Class.forName("android.view.ViewRootImpl");
            TRAVERSAL_SCHEDULED = VIEW_ROOT.getDeclaredField("mTraversalScheduled");
            TRAVERSAL_SCHEDULED.setAccessible(true);
            DO_TRAVERSAL = VIEW_ROOT.getDeclaredMethod("doTraversal");
            DO_TRAVERSAL.setAccessible(true);
            ON_ANIMATION_END = View.class.getDeclaredMethod("onAnimationEnd");
            ON_ANIMATION_END.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's clock moves in steps this long while background answers are awaited at each step. */
    private static final long STEP_MS = 10;

    /**
     * Lets ms milliseconds of the app's time pass (delayed posts and animations run as their time comes); a request
     * that is running is answered before the app's clock moves on, and answers that come as the time ends are
     * handed over before this returns.
     */
    public AppDriver waitFor(long ms) {
        settle();
        answers();
        long start = System.currentTimeMillis();
        for (long passed = 0; passed < ms; passed += STEP_MS) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(STEP_MS, ms - passed)));
            settle();
            pause(1);   // other threads (decoders, downloads) get some real time too
            answers();
            // a thread running the app's own code gets the real time it needs, up to the app's time passed so far
            while (appThreadsBusy() && System.currentTimeMillis() - start < passed + STEP_MS) pause(1);
        }
        for (int quiet = 0; quiet < 8; quiet = requestsRunning() ? 0 : quiet + 1) {
            pause(20);
            answers();
            settle();
        }
        return this;
    }

    /** Waits (in real time, the app's clock standing) until no request is running, then hands the answers over. */
    private void answers() {
        long end = System.currentTimeMillis() + 15000;
        if (!requestsRunning()) return;
        while (requestsRunning() && System.currentTimeMillis() < end) pause(5);
        settle();
    }

    /** A thread other than the main one is running (not waiting) in the app's own code: a pool task, a thread it started. */
    private static boolean appThreadsBusy() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] all = new Thread[root.activeCount() + 16];
        int n = root.enumerate(all, true);
        for (int i = 0; i < n; i++) {
            if (all[i] == Thread.currentThread() || all[i].getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement f : all[i].getStackTrace()) {
                String c = f.getClassName();
                if (c.startsWith("com.galnovik.") || c.startsWith("com.mcxtzhang.") || c.startsWith("com.ts.")) return true;
            }
        }
        return false;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits (in real time) until no request has run for a while, so that no answer reaches the main thread later. */
    static void requestsDone() {
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 8 && System.currentTimeMillis() < end; quiet = requestsRunning() ? 0 : quiet + 1) pause(20);
    }

    private static boolean requestsRunning() {
        okhttp3.OkHttpClient okGo = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        okhttp3.OkHttpClient retrofit = (okhttp3.OkHttpClient) com.galnovik.bttenlibrary.http.HttpGetData.getRetrofit().callFactory();
        return (okGo != null && okGo.dispatcher().runningCallsCount() + okGo.dispatcher().queuedCallsCount() > 0)
                || retrofit.dispatcher().runningCallsCount() + retrofit.dispatcher().queuedCallsCount() > 0;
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

    /**
     * What the user sees, the top-most last: the top activity's window and the dialogs and popups over it (those of
     * activities below it are covered by it, as on a phone).
     */
    private List<View> visibleWindows() {
        layOut();
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top != null) out.add(top.getWindow().getDecorView());
        for (View w : windows()) {
            if (top != null && w == top.getWindow().getDecorView()) continue;
            if (w.getWindowVisibility() != View.VISIBLE && w.getVisibility() != View.VISIBLE) continue;
            if (w.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            Activity owner = owner(w);
            if (owner != null && owner != top) continue;
            out.add(w);
        }
        return out;
    }

    /** The activity a window belongs to (a DecorView's context is no Activity: its window's is), or null. */
    private static Activity owner(View w) {
        android.content.Context c = w.getContext();
        try {
            java.lang.reflect.Field f = w.getClass().getDeclaredField("mWindow");
            f.setAccessible(true);
            c = ((android.view.Window) f.get(w)).getContext();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not a DecorView: its own context
        }
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * The n-th view on the screen whose id name (or, failing that, text) is key; the top-most window is searched
     * first. Only views a finger can reach count: on the shown page of a pager, not clipped away by a parent,
     * possibly after scrolling a list or scroll view.
     */
    public View find(String key, int n) {
        List<View> hits = new ArrayList<>();
        List<View> wins = visibleWindows();
        for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, false);
        if (hits.size() <= n) for (int i = wins.size() - 1; i >= 0 && hits.size() <= n; i--) collect(wins.get(i), key, hits, true);
        if (hits.size() <= n) throw new IllegalArgumentException("no view '" + key + "'" + (n > 0 ? " #" + n : "") + " on screen:\n" + dump());
        return hits.get(n);
    }

    private static void collect(View v, String key, List<View> hits, boolean byText) {
        if (v.getVisibility() != View.VISIBLE || area(v, true, true) == null) return;
        if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) || key.equals(wheelItem(v)) : key.equals(idName(v))) hits.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, hits, byText);
        }
    }

    /**
     * Where v is in its window (window coordinates), clipped by each parent; null when nothing of it is left. With
     * scrolling, a parent that scrolls that way (list, scroll view) doesn't clip: it could bring v into sight. With
     * point, a view of no size still counts as the point where it sits.
     */
    private static Rect area(View v, boolean scrolling, boolean point) {
        if (!point && (v.getWidth() <= 0 || v.getHeight() <= 0)) return null;
        android.graphics.RectF r = new android.graphics.RectF(0, 0, Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1));
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            if (!c.getMatrix().isIdentity()) c.getMatrix().mapRect(r);
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            if (scrolling && scrollsSideways(p)) r.offset(into(r.left, r.right, p.getWidth()), 0);
            if (scrolling && scrollsDown(p)) r.offset(0, into(r.top, r.bottom, p.getHeight()));
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) return null;
        }
        Rect out = new Rect();
        r.roundOut(out);
        return out.isEmpty() ? null : out;
    }

    /** How far a scrolling parent of that size moves a child spanning from..to to bring it into sight. */
    private static float into(float from, float to, int size) {
        if (to <= 0) return -from;
        if (from >= size) return size - to;
        return 0;
    }

    private static boolean scrollsDown(View p) {
        return p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.AbsListView
                || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null && ((RecyclerView) p).getLayoutManager().canScrollVertically();
    }

    private static boolean scrollsSideways(View p) {
        return p instanceof android.widget.HorizontalScrollView
                || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null && ((RecyclerView) p).getLayoutManager().canScrollHorizontally()
                && !(p.getParent() instanceof androidx.viewpager2.widget.ViewPager2);
    }

    /** Scrolls the lists and scroll views around v until all of it is in sight, as a user's finger would. */
    private void bringIntoView(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
    }

    public AppDriver click(String key) {
        return click(key, 0);
    }

    /**
     * A finger's tap on the n-th view with that id name or text: the view is scrolled into sight if it is in a list
     * or scroll view, then touched (down, up) where it shows, from its window's root. The touch goes where the
     * phone would send it: a view of no size can't be touched, one under another (a dialog, an overlay) gives the
     * touch to that one, a disabled one takes it and does nothing.
     */
    public AppDriver click(String key, int n) {
        touch(find(key, n), 0);
        return this;
    }

    public AppDriver longClick(String key) {
        return longClick(key, 0);
    }

    /** Like {@link #click(String, int)}, the finger held down until the long press fires. */
    public AppDriver longClick(String key, int n) {
        touch(find(key, n), android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 100);
        return this;
    }

    /** Touches v for hold ms (0: a tap); lets the pressed state end afterwards (a list's item click waits for that). */
    private void touch(View v, long hold) {
        bringIntoView(v);
        Rect r = area(v, false, false);
        if (r == null) throw new IllegalStateException(describe(v) + " is not on the screen (" + v.getWidth() + "x" + v.getHeight() + " px, or hidden by its parent): a finger can't touch it\n" + dump());
        View root = v.getRootView();
        View owner = v;
        while (owner != null && !owner.isClickable() && !owner.isLongClickable()) owner = owner.getParent() instanceof View ? (View) owner.getParent() : null;
        float[] at = null;
        for (int i = 0; i < 25 && at == null; i++) {
            // the middle first, then a grid over the view: a point where the touch goes to the view (not to a child that takes it)
            float x = i == 0 ? r.exactCenterX() : r.left + (r.width() * ((i - 1) % 5 * 2 + 1)) / 10f;
            float y = i == 0 ? r.exactCenterY() : r.top + (r.height() * ((i - 1) / 5 * 2 + 1)) / 10f;
            if (taker(root, x, y) == owner) at = new float[]{x, y};
        }
        if (at == null) {
            at = new float[]{r.exactCenterX(), r.exactCenterY()};
            View taker = taker(root, at[0], at[1]);
            note(describe(v) + " is covered: the touch went to " + (taker == null ? "nothing" : describe(taker)));
        } else if (owner != null && !owner.isEnabled()) {
            note(describe(owner) + " is disabled: the touch did nothing");
        }
        View win = windowOver(root, at);
        if (win != root) {
            int[] a = new int[2], b = new int[2];
            root.getLocationOnScreen(a);
            win.getLocationOnScreen(b);
            note(describe(v) + " is under another window: the touch went to it");
            at = new float[]{at[0] + a[0] - b[0], at[1] + a[1] - b[1]};
            root = win;
        }
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(event(t, t, android.view.MotionEvent.ACTION_DOWN, at[0], at[1]));
        for (long held = 0; held < hold; held += STEP_MS) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(STEP_MS));
        root.dispatchTouchEvent(event(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, at[0], at[1]));
        settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration() + 16));
        settle();
    }

    private static android.view.MotionEvent event(long down, long t, int action, float x, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, t, action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        return e;
    }

    /**
     * The view that a touch at (x, y) of root goes to, as a ViewGroup hands it down: the top-most child under the
     * point first, and a child that doesn't take it passes it on to the one below, then to its parent.
     */
    private static View taker(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE && c.getAnimation() == null) continue;
                float[] p = {x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop()};
                if (!c.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    c.getMatrix().invert(inverse);
                    inverse.mapPoints(p);
                }
                if (p[0] < 0 || p[1] < 0 || p[0] >= c.getWidth() || p[1] >= c.getHeight()) continue;
                View taker = taker(c, p[0], p[1]);
                if (taker != null) return taker;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /**
     * The window that a finger at that point of root's window touches: a window over it that covers the point, or
     * a modal one over it (a dialog, a focusable popup: it takes every touch, outside ones close it), else root.
     */
    private View windowOver(View root, float[] at) {
        List<View> wins = visibleWindows();
        int[] a = new int[2];
        root.getLocationOnScreen(a);
        for (int i = wins.size() - 1; i >= 0 && wins.get(i) != root; i--) {
            View w = wins.get(i);
            if (!(w.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            int flags = ((WindowManager.LayoutParams) w.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            int[] b = new int[2];
            w.getLocationOnScreen(b);
            float x = at[0] + a[0] - b[0], y = at[1] + a[1] - b[1];
            boolean inside = x >= 0 && y >= 0 && x < w.getWidth() && y < w.getHeight();
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            if (inside || modal) return w;
        }
        return root;
    }

    /** Drags a finger from the middle of the view by dy pixels down (negative: up), as a user would (wheels, lists, pull-to-refresh). */
    public AppDriver swipe(String key, int dy) {
        return swipe(key, 0, dy);
    }

    /** Drags a finger from the middle of the shown part of the view by dx pixels right and dy down, in 10 moves over 160 ms. */
    public AppDriver swipe(String key, int dx, int dy) {
        View v = find(key, 0);
        Rect r = area(v, false, false);
        if (r == null) throw new IllegalStateException(describe(v) + " is not on the screen (" + v.getWidth() + "x" + v.getHeight() + " px): a finger can't touch it\n" + dump());
        float x = r.exactCenterX(), y = r.exactCenterY();
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(event(t, t, android.view.MotionEvent.ACTION_DOWN, x, y));
        for (int i = 1; i <= 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.dispatchTouchEvent(event(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f));
        }
        root.dispatchTouchEvent(event(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x + dx, y + dy));
        waitFor(500);
        return this;
    }

    public AppDriver type(String key, String text) {
        return type(key, text, 0);
    }

    /** Puts text into the n-th field with that id name (or text), as typed after tapping it: it gets the focus. */
    public AppDriver type(String key, String text, int n) {
        TextView field = (TextView) find(key, n);
        bringIntoView(field);
        field.requestFocus();
        field.setText(text);
        if (field.getText() instanceof android.text.Spannable) android.text.Selection.setSelection((android.text.Spannable) field.getText(), field.getText().length());
        settle();
        return this;
    }

    public AppDriver enter(String key) {
        return enter(key, 0);
    }

    /**
     * Presses the keyboard's action key on the n-th field with that id name (or text), as the keyboard hands it to
     * the field: the action its imeOptions name (search, done, go, next, send...) to onEditorAction (the field's
     * OnEditorActionListener, then the field's own handling); a field with no action set gets the enter key.
     */
    public AppDriver enter(String key, int n) {
        TextView field = (TextView) find(key, n);
        bringIntoView(field);
        field.requestFocus();
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        if (action != android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED && action != android.view.inputmethod.EditorInfo.IME_ACTION_NONE) {
            field.onEditorAction(action);
        } else {
            View to = field.isFocused() ? field.getRootView() : field;
            long t = android.os.SystemClock.uptimeMillis();
            to.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER, 0));
            to.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER, 0));
        }
        settle();
        return this;
    }

    /**
     * Taps the n-th item of a list (RecyclerView or ListView / GridView), as a finger: the list is scrolled until
     * the item is in sight (a list that loads more at its end gets its answers on the way), then the item is touched.
     */
    public AppDriver item(String key, int n) {
        View list = find(key, 0);
        if (list instanceof RecyclerView) {
            touch(row((RecyclerView) list, key, n), 0);
        } else if (list instanceof android.widget.AbsListView) {
            touch(row((android.widget.AbsListView) list, key, n), 0);
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(n, null, av), n, av.getAdapter().getItemId(n));
            settle();
        } else {
            throw new IllegalArgumentException("'" + key + "' is no list");
        }
        return this;
    }

    private View row(RecyclerView rv, String key, int n) {
        for (int step = 0; step < 500; step++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h != null) return h.itemView;
            if (rv.getChildCount() == 0 || rv.getAdapter() == null || n >= rv.getAdapter().getItemCount() && !rv.canScrollVertically(1) && !rv.canScrollHorizontally(1)) break;
            int dir = n < rv.getChildAdapterPosition(rv.getChildAt(0)) ? -1 : 1;
            boolean down = rv.getLayoutManager().canScrollVertically();
            if (down ? !rv.canScrollVertically(dir) : !rv.canScrollHorizontally(dir)) break;
            int by = dir * Math.max(1, (down ? rv.getHeight() : rv.getWidth()) * 2 / 3);
            rv.scrollBy(down ? 0 : by, down ? by : 0);
            settle();
            answers();
        }
        throw new IllegalArgumentException("list '" + key + "' has no item " + n + " in reach (" + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount())
                + " items, " + rv.getChildCount() + " rows laid out in " + rv.getWidth() + "x" + rv.getHeight() + " px)\n" + dump());
    }

    private View row(android.widget.AbsListView lv, String key, int n) {
        for (int step = 0; step < 500; step++) {
            int first = lv.getFirstVisiblePosition();
            if (n >= first && n < first + lv.getChildCount()) return lv.getChildAt(n - first);
            if (lv.getChildCount() == 0) break;
            int dir = n < first ? -1 : 1;
            if (!lv.canScrollList(dir)) break;
            lv.scrollListBy(dir * Math.max(1, lv.getHeight() * 2 / 3));
            settle();
            answers();
        }
        throw new IllegalArgumentException("list '" + key + "' has no item " + n + " in reach (" + (lv.getAdapter() == null ? 0 : lv.getAdapter().getCount())
                + " items, " + lv.getChildCount() + " rows laid out in " + lv.getWidth() + "x" + lv.getHeight() + " px)\n" + dump());
    }

    public AppDriver back() {
        List<View> wins = visibleWindows();
        View w = wins.isEmpty() ? null : wins.get(wins.size() - 1);
        Activity top = top();
        if (w != null) { // the key goes to the window on top, a dialog's or the activity's (its onKeyDown, then onBackPressed)
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top != null) {
            top.onBackPressed();
        }
        settle();
        return this;
    }

    private final List<String> notes = new ArrayList<>();

    /** Something a finger met that a user would see (a touch that went elsewhere); the next dump shows it. */
    private void note(String s) {
        notes.add(s);
    }

    private static String describe(View v) {
        String id = idName(v);
        return v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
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

    /** All text on the screen (what shows, or comes into sight by scrolling), for assertions. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View w : visibleWindows()) sb.append(shownText(w)).append('\n');
        return sb.toString();
    }

    private static String shownText(View v) {
        if (v.getVisibility() != View.VISIBLE || area(v, true, true) == null) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && area(v, true, false) != null) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(shownText(g.getChildAt(i)));
        }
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

    /**
     * Prints the top activity, open dialogs and popups, and new toasts. Views that no finger can reach are marked
     * [off screen] (another page of a pager, clipped by a parent) or [0 px] (no room), their insides left out.
     */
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
        for (String s : notes) sb.append("== note: ").append(s).append('\n');
        notes.clear();
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        boolean leaf = !(v instanceof ViewGroup);
        boolean off = area(v, true, true) == null, empty = !off && (v.getWidth() <= 0 || v.getHeight() <= 0);
        int row = v.getParent() instanceof RecyclerView ? ((RecyclerView) v.getParent()).getChildAdapterPosition(v)
                : v.getParent() instanceof AdapterView ? ((AdapterView<?>) v.getParent()).getPositionForView(v) : -1;
        String phone = Phone.describe(v);   // a web page's address, a map marker's title
        String wheel = wheelItem(v);
        if (id != null || v instanceof TextView || leaf || v instanceof AdapterView || v instanceof RecyclerView || off || empty || row >= 0 || phone != null || wheel != null) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            if (row >= 0) sb.append("item ").append(row).append(": ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (v instanceof TextView) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
                if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
                    sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
                }
            }
            if (phone != null) sb.append(phone);
            if (wheel != null) sb.append(" \"").append(wheel).append('"');
            if (!v.isEnabled()) sb.append(" [disabled]");
            if (v.isSelected() && !(v.getParent() instanceof View && ((View) v.getParent()).isSelected())) sb.append(" [selected]");
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append(" (").append(((AdapterView<?>) v).getAdapter().getCount()).append(" items)");
            if (off) sb.append(" [off screen]");
            if (empty && !(v instanceof TextView && ((TextView) v).length() == 0)) sb.append(" [0 px]");
            sb.append('\n');
            if (off || empty && v instanceof ViewGroup) return;
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth, sb);
        }
    }

    /**
     * The item that a picker wheel (NumberPicker) draws at its middle while its own text field is hidden, as after
     * a finger turned it; null for any other view.
     */
    private static String wheelItem(View v) {
        if (!(v instanceof android.widget.NumberPicker)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof EditText && c.getVisibility() != View.VISIBLE) return ((EditText) c).getText().toString();
        }
        return null;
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
