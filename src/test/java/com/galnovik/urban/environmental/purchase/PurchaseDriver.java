package com.galnovik.urban.environmental.purchase;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovik.urban.environmental.protection.AppDriver;

import java.util.ArrayList;
import java.util.List;

/**
 * AppDriver that looks only at what is on top: the top activity's window and the dialogs and popups above it.
 * (A DecorView's context is not its activity, so AppDriver also searches the windows of the activities below
 * the top one, typing into and pressing back on those.) Activity windows are told by their window type.
 */
class PurchaseDriver extends AppDriver {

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
        String id = v.getId() == View.NO_ID || v.getId() == 0 ? null : name(v);
        if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(id)) hits.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, hits, byText);
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public AppDriver back() {
        List<View> wins = shown();
        View w = wins.get(wins.size() - 1);
        if (wins.size() > 1) {
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    @Override
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View w : shown()) text(w, sb);
        return sb.toString();
    }

    private static void text(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
