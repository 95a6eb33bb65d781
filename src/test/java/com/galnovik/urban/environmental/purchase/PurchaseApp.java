package com.galnovik.urban.environmental.purchase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: signs a purchase user in as a user would (turning the role wheel that the login screen shows after
 * the IAM login to the role and confirming it), turns wheels and reads the rows a list shows.
 */
public final class PurchaseApp {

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
        AppDriver app = new AppDriver().signIn(account);
        if (role < 0) return app;
        pickOnWheel(app, role(role));
        app.click("确定");
        return app.waitFor(3000);
    }

    /** Turns the shown wheel that holds that text to it, a short drag of the finger at a time, as a user does. */
    public static void pickOnWheel(AppDriver app, String text) {
        WheelView wheel = null;
        for (View w : AppDriver.windows()) {
            WheelView found = findWheel(w, text);
            if (found != null) wheel = found;
        }
        if (wheel == null) throw new IllegalStateException("no wheel with " + text + " on screen:\n" + app.dump());
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        int target = -1;
        int blank = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            CharSequence t = ((TextView) rows.getChildAt(i)).getText();
            if (t.length() == 0 && target < 0) blank++;
            if (text.contentEquals(t)) target = i - blank;
        }
        int rowHeight = rows.getChildAt(0).getHeight();
        for (int i = 0; i < 40 && wheel.getSelectedIndex() != target; i++) {
            // a drag of about a row (the finger first moves the touch slop before the wheel follows): the wheel
            // settles on the next row in that direction
            app.swipe(wheel.getSelectedItem(), 0, (target > wheel.getSelectedIndex() ? -1 : 1) * rowHeight * 7 / 5);
        }
        if (!text.equals(wheel.getSelectedItem())) throw new IllegalStateException("wheel stopped on " + wheel.getSelectedItem());
    }

    /** The texts of each row that the list shows on the screen (its own rows, no header or footer), joined by '|'. */
    static List<String> items(AppDriver app, String listId) {
        View list = app.find(listId, 0);
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View row = g.getChildAt(i);
            if (row.getVisibility() != View.VISIBLE || row.getHeight() == 0 || row.getTop() >= g.getHeight()) continue;
            if (list instanceof RecyclerView) {
                RecyclerView.ViewHolder h = ((RecyclerView) list).getChildViewHolder(row);
                int type = h.getItemViewType();
                if (type == 0x10000111 || type == 0x10000222 || type == 0x10000333 || type == 0x10000555) continue; // BRVAH header, load-more, footer, empty rows
            } else {
                AdapterView<?> a = (AdapterView<?>) list;
                int position = a.getPositionForView(row);
                if (a.getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter h = (HeaderViewListAdapter) a.getAdapter();
                    if (position < h.getHeadersCount() || position >= h.getHeadersCount() + h.getWrappedAdapter().getCount()) continue;
                }
            }
            String texts = texts(row);
            if (!texts.isEmpty()) out.add(texts);
        }
        return out;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Types into a search box and presses the keyboard's search key. */
    static AppDriver search(AppDriver app, String id, String text) {
        app.type(id, text);
        app.enter(id);
        return app.waitFor(2000);
    }

    private static WheelView findWheel(View v, String text) {
        if (v instanceof WheelView && v.isShown()) {
            ViewGroup rows = (ViewGroup) ((WheelView) v).getChildAt(0);
            for (int i = 0; i < rows.getChildCount(); i++) if (text.contentEquals(((TextView) rows.getChildAt(i)).getText())) return (WheelView) v;
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = findWheel(((ViewGroup) v).getChildAt(i), text);
                if (w != null) return w;
            }
        }
        return null;
    }
}
