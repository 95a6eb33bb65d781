package com.galnovik.urban.environmental.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/**
 * Test helper: signs a purchase user in as a user would, turning the role wheel that the login screen shows
 * after the IAM login to the role's text and confirming it.
 */
final class PurchaseApp {

    /** Rows of the role picker (R.array.ac_login_character), as LoginBean numbers them. */
    static final int SUPPLIER = LoginBean.INDEX_SUPPLIER;
    static final int PURCHASER = LoginBean.INDEX_PURCHASE;
    static final int MANAGER = LoginBean.INDEX_MANAGER;

    private PurchaseApp() {
    }

    /** The role's text on the picker. */
    static String role(int index) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ac_login_character)[index];
    }

    /** Signs in and picks the role; a role below 0 picks none (an account of several systems enters the debug system). */
    static AppDriver signIn(String account, int role) {
        AppDriver app = new PurchaseDriver().signIn(account);
        if (role < 0) return app;
        pickOnWheel(app, role(role));
        app.click("确定");
        app.waitFor(3000);
        dropLeakedWindows();
        return app;
    }

    /**
     * Removes the windows (dialogs) that finished activities left open, as the platform does when an activity
     * is destroyed with a dialog showing (the login screen leaves its loading dialog).
     */
    static void dropLeakedWindows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            for (View w : AppDriver.windows()) {
                if (destroyed(w)) {
                    g.getMethod("removeView", View.class, boolean.class).invoke(global, w, true);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the open wheel to the item with that text, as a finger would, and lets it settle. */
    static void pickOnWheel(AppDriver app, String text) {
        WheelView wheel = null;
        for (View w : AppDriver.windows()) {
            WheelView found = findWheel(w);
            if (found != null && found.isShown() && !destroyed(w) && has(found, text)) wheel = found;
        }
        if (wheel == null) throw new IllegalStateException("no wheel with " + text + " on screen:\n" + app.dump());
        ViewGroup items = (ViewGroup) wheel.getChildAt(0);
        int index = -1;
        int offset = 0;
        for (int i = 0; i < items.getChildCount(); i++) {
            CharSequence t = ((TextView) items.getChildAt(i)).getText();
            if (t.length() == 0 && index < 0) offset++;
            if (text.contentEquals(t)) index = i - offset;
        }
        if (index < 0) throw new IllegalArgumentException("no item " + text + " on the wheel");
        int itemHeight = items.getChildAt(0).getHeight();
        wheel.scrollTo(0, index * itemHeight);
        long now = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        app.waitFor(300);
        if (!text.equals(wheel.getSelectedItem())) throw new IllegalStateException("wheel stopped on " + wheel.getSelectedItem());
    }

    /** The list with that id whose adapter is of that type (pages of a ViewPager share ids). */
    static AdapterView<?> list(AppDriver app, String listId, Class<?> adapterType) {
        for (int n = 0; ; n++) {
            AdapterView<?> list = (AdapterView<?>) app.find(listId, n);
            Adapter adapter = list.getAdapter();
            if (adapter instanceof android.widget.HeaderViewListAdapter) adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            if (adapterType.isInstance(adapter)) return list;
        }
    }

    /** Clicks the n-th item (counting the list's header rows) of the list whose adapter is of that type. */
    static void item(AppDriver app, String listId, Class<?> adapterType, int n) {
        AdapterView<?> list = list(app, listId, adapterType);
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        app.settle();
    }

    /** Taps a view (by id) inside the n-th row of the list whose adapter is of that type, scrolled into sight. */
    static void clickInItem(AppDriver app, String listId, Class<?> adapterType, int n, String childId) {
        AdapterView<?> list = list(app, listId, adapterType);
        View row = list.getAdapter().getView(n, null, list);
        row.findViewById(list.getResources().getIdentifier(childId, "id", list.getContext().getPackageName())).performClick();
        app.settle();
    }

    /** Taps a view (by id) inside the n-th row of a RecyclerView, the list laid out in full as a user scrolls to it. */
    static void clickInRow(AppDriver app, String listId, int n, String childId) {
        RecyclerView rv = (RecyclerView) app.find(listId, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        View row = rv.findViewHolderForAdapterPosition(n).itemView;
        row.findViewById(rv.getResources().getIdentifier(childId, "id", rv.getContext().getPackageName())).performClick();
        app.settle();
    }

    /** The text of every item of a list (ListView, GridView or RecyclerView), each item's texts joined by '|'. */
    static List<String> items(AppDriver app, String listId) {
        return items(app, app.find(listId, 0));
    }

    static List<String> items(AppDriver app, String listId, Class<?> adapterType) {
        return items(app, list(app, listId, adapterType));
    }

    private static List<String> items(AppDriver app, View list) {
        List<String> out = new ArrayList<>();
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            RecyclerView.Adapter adapter = rv.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int type = adapter.getItemViewType(i);
                if (type == 0x10000111 || type == 0x10000222 || type == 0x10000555) continue; // BRVAH header, load-more, empty rows
                RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                adapter.bindViewHolder(h, i);
                out.add(texts(h.itemView));
            }
        } else {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View v = adapter.getView(i, null, (ViewGroup) list);
                if (v != null && !texts(v).isEmpty()) out.add(texts(v));
            }
        }
        return out;
    }

    private static String texts(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return collectTexts(v);
    }

    private static String collectTexts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(collectTexts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Types into a search box and presses the keyboard's search key. */
    static AppDriver search(AppDriver app, String id, String text) {
        app.type(id, text);
        ((TextView) app.find(id, 0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        return app.waitFor(2000);
    }

    private static boolean has(WheelView wheel, String text) {
        ViewGroup items = (ViewGroup) wheel.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) if (text.contentEquals(((TextView) items.getChildAt(i)).getText())) return true;
        return false;
    }

    private static boolean destroyed(View window) {
        Context c = window.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    private static WheelView findWheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = findWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
