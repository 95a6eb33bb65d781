package com.galnovik.urban.environmental.operationmaintenance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;

import stubserver.StubServer;

/**
 * What the O&M tests share: a fresh server store and the sign-in of the seed O&M user (the phone itself, its
 * permissions, GPS, storage, gallery and camera come with AppDriver and the phone).
 */
public final class OmApp {

    private OmApp() {
    }

    /** Resets the server stand-in (no request of an earlier test still on its way); the test picture of the route pictures comes from it too. */
    public static void prepare() {
        // a request the last test left running is not answered into this one (its screens are gone)
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        StubServer.start();
        StubServer.reset();
        // the test picture that OmLocationPictureActivity names by a fixed address comes from the stand-in
        System.setProperty("om.test.image.host", "https://omp.example/");
    }

    /**
     * Prepares and signs in the seed O&M user (yunwei) from a first launch, as the README's start does
     * (privacy policy agreed, guide skipped, password login); the user lands on OmMainActivity.
     */
    public static AppDriver signIn() {
        prepare();
        return signInPrepared();
    }

    /** The sign-in of {@link #signIn()} on a server already prepared (and changed) by the test. */
    public static AppDriver signInPrepared() {
        AppDriver app = new AppDriver().launch();
        app.click("tv_ui_confirm").waitFor(1000).click("tv_jump");   // the skip shows once the guide's GIF has loaded
        app.click("tv_om_login_change_model");
        app.type("et_om_login_password_mode_account", "yunwei");
        app.type("et_om_login_password_mode_password", "123456");
        app.click("tv_read").click("fl_om_login_btn");
        return app.waitFor(3000);
    }

    /** Taps the tab of the schedule whose title starts with the title ("待巡检" shows as "待巡检(2)"). */
    public static AppDriver schedulePage(AppDriver app, String title) {
        View indicator = app.find("indicator_om_schedule", 0);
        for (TextView tab : texts(indicator)) {
            if (tab.getText().toString().startsWith(title)) return app.click(tab.getText().toString()).waitFor(2000);
        }
        throw new IllegalArgumentException("no tab " + title + ":\n" + app.dump());
    }

    private static java.util.List<TextView> texts(View v) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The text of every row of the list, one row a line, as a user reads them scrolling it down to its end and back. */
    public static String rows(AppDriver app, String listId) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find(listId, 0);
        java.util.Map<Integer, String> seen = new java.util.TreeMap<>();
        for (int swipes = 0; ; swipes++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                // rows on their way out (a list replaced a moment ago) are not counted
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) seen.put(position, text(list.getChildAt(i)));
            }
            if (swipes == 20 || !list.canScrollVertically(1)) break;
            app.swipe(listId, -list.getHeight() / 2);
        }
        // and back up, short of pulling the list down to refresh it
        for (int swipes = 0; swipes < 20 && list.computeVerticalScrollOffset() > 0; swipes++) {
            app.swipe(listId, Math.min(list.computeVerticalScrollOffset(), list.getHeight() / 2));
        }
        StringBuilder sb = new StringBuilder();
        for (String row : seen.values()) sb.append(row).append('\n');
        return sb.toString();
    }

    private static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Waits (real time, for timers on their own threads) until the top screen is of the type, at most ms. */
    public static AppDriver until(AppDriver app, Class<?> screen, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !screen.isInstance(app.top())) {
            android.os.SystemClock.sleep(50);
            app.waitFor(50);
        }
        return app;
    }
}
