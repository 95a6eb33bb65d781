package com.galnovik.urban.environmental.debugging.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.protection.AppDriver;

/**
 * Test helper for the debug home screens: reads a list row as the user sees it after scrolling the list to it, and
 * taps a view found inside a row with the driver's finger.
 */
public final class Rows {

    private Rows() {
    }

    /** The row of item n of the list with that id, the list scrolled until the row is laid out. */
    public static View row(AppDriver app, String listId, int n) {
        RecyclerView list = (RecyclerView) app.find(listId, 0);
        // scrolled as a finger would, towards item n; a list that loads more at its end gets its answers on the way
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(n) == null; i++) {
            list.scrollToPosition(Math.min(n, list.getAdapter().getItemCount() - 1));
            app.waitFor(50);
        }
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("list '" + listId + "' has no item " + n + ":\n" + app.dump());
        return h.itemView;
    }

    /** The row of item n of the list with that id inside a row (lists inside rows show all their rows). */
    public static View row(View parent, String listId, int n) {
        RecyclerView list = parent.findViewById(parent.getResources().getIdentifier(listId, "id", parent.getContext().getPackageName()));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("list '" + listId + "' has no item " + n);
        return h.itemView;
    }

    /** The text of the text view with that id name (or text) on the screen. */
    public static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    /** The shown text of item n of a list. */
    public static String text(AppDriver app, String listId, int n) {
        return text(row(app, listId, n));
    }

    /** The shown text of a view and its children. */
    public static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A finger's tap on the view with that id name inside a row. */
    public static void tap(AppDriver app, View row, String id) {
        View v = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        if (v == null) throw new AssertionError("no '" + id + "' in " + text(row));
        for (int n = 0; ; n++) {
            if (app.find(id, n) == v) {
                app.click(id, n);
                return;
            }
        }
    }
}
