package com.galnovik.urban.environmental.debugging;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.protection.AppDriver;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the debug-system screens: reads or clicks inside list rows (a list is laid out first, since the
 * host draws nothing by itself and a list creates its rows only when laid out).
 */
public final class Screens {

    private Screens() {
    }

    /** The n-th row of the list with that id (its first shown instance). */
    public static View row(AppDriver app, String listId, int n) {
        return row(app, listId, 0, n);
    }

    /** The n-th row of the page-th list with that id (lists on the pages of a pager share their id). */
    public static View row(AppDriver app, String listId, int page, int n) {
        RecyclerView list = (RecyclerView) find(app, listId, page);
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        idle(app);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("list '" + listId + "' has no row " + n + ":\n" + app.dump());
        return h.itemView;
    }

    /** Clicks the n-th row of a list on the top screen. */
    public static void item(AppDriver app, String listId, int n) {
        row(app, listId, n).performClick();
        app.settle();
    }

    /**
     * Lets the requests that a layout started (a list whose end is in sight asks for its next page) come back
     * before the test goes on, as they would while a user looks at the screen.
     */
    private static void idle(AppDriver app) {
        app.settle();
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        for (int i = 0; i < 200 && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0; i++) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.settle();
    }

    /** The first shown view with that id name (or else text) inside root. */
    public static View in(View root, String key) {
        View hit = find(root, key, false);
        if (hit == null) hit = find(root, key, true);
        if (hit == null) throw new AssertionError("no '" + key + "' in " + text(root));
        return hit;
    }

    /** The n-th row of a list inside root (lists nested in rows have no name of their own). */
    public static View row(View root, String listId, int n) {
        RecyclerView list = (RecyclerView) in(root, listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("list '" + listId + "' has no row " + n);
        return h.itemView;
    }

    /**
     * Puts one picture in the device's gallery (what ImageSelectActivity lists) and grants the storage
     * permission the picker asks for; returns the picture's path.
     */
    public static String galleryPicture() {
        try {
            android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
            org.robolectric.Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            java.io.File file = new java.io.File(context.getCacheDir(), "site.png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            GalleryProvider.picture = file.getAbsolutePath();
            org.robolectric.Robolectric.buildContentProvider(GalleryProvider.class).create(android.provider.MediaStore.AUTHORITY);
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's picture store, holding the one picture of {@link #galleryPicture}. */
    public static class GalleryProvider extends android.content.ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{
                    android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            cursor.addRow(new Object[]{picture, "Camera"});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** On the picture picker (ImageSelectActivity): taps the first picture and confirms. */
    public static void pickFirstPicture(AppDriver app) {
        RecyclerView grid = firstList(app.top().getWindow().getDecorView());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(app, "确定(1/" + app.top().getIntent().getIntExtra("amount", 1) + ")");
    }

    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = firstList(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** All text of the n-th row of a list. */
    public static String rowText(AppDriver app, String listId, int n) {
        return text(row(app, listId, n));
    }

    /** Clicks the view with that id inside the n-th row of a list. */
    public static void clickInRow(AppDriver app, String listId, int n, String childId) {
        View row = row(app, listId, n);
        View child = row.findViewById(row.getResources().getIdentifier(childId, "id", row.getContext().getPackageName()));
        if (child == null) throw new AssertionError("no '" + childId + "' in row " + n + " of " + listId);
        child.performClick();
        app.settle();
    }

    /**
     * The first shown view whose id name (or else text) is key, on the top activity or on a dialog or popup over
     * it, the top-most window first (AppDriver.find also searches the activities below the top one).
     */
    public static View find(AppDriver app, String key) {
        return find(app, key, 0);
    }

    /**
     * The n-th such view (pages of a pager share their ids: n picks the page), on the top activity or on a
     * dialog or popup over it, the top-most window first.
     */
    public static View find(AppDriver app, String key, int n) {
        List<View> wins = new ArrayList<>();
        View top = app.top().getWindow().getDecorView();
        for (View w : AppDriver.windows()) {
            boolean activityWindow = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (w == top || !activityWindow) wins.add(w);
        }
        // the host draws nothing by itself: lay the windows out so that lists make their rows
        for (View w : wins) {
            w.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
        }
        idle(app);
        for (boolean byText : new boolean[]{false, true}) {
            List<View> hits = new ArrayList<>();
            for (int i = wins.size() - 1; i >= 0; i--) collect(wins.get(i), key, byText, hits);
            if (hits.size() > n) return hits.get(n);
        }
        throw new AssertionError("no view '" + key + "'" + (n > 0 ? " #" + n : "") + " on screen:\n" + app.dump());
    }

    private static void collect(View v, String key, boolean byText, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(idName(v))) hits.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, byText, hits);
        }
    }

    /** Breadth first, so a view of a row is found before the same id in a list nested in that row. */
    private static View find(View root, String key, boolean byText) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : key.equals(idName(v))) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** Clicks a view found by {@link #find} (or the nearest clickable parent of it). */
    public static void click(AppDriver app, String key) {
        press(find(app, key), null);
        app.settle();
    }

    /**
     * Clicks v: itself, else the row of a list (AdapterView) it is in, else its nearest clickable parent below
     * stop.
     */
    private static void press(View v, View stop) {
        if (v.isClickable() && v.performClick()) return;
        for (View p = v; p.getParent() instanceof View && p != stop; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(p);
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
                return;
            }
            if (parent.isClickable()) {
                parent.performClick();
                return;
            }
        }
        v.performClick();
    }

    /** Clicks the view with that id name (or else text) inside root. */
    public static void click(View root, String key, AppDriver app) {
        press(in(root, key), root);
        app.settle();
    }

    /** The n-th row of the first list inside a view (a list a custom view makes in code has no id). */
    public static View listRow(View container, int n) {
        RecyclerView list = firstList(container);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new AssertionError("no row " + n + " in " + container);
        return h.itemView;
    }

    /** Types text into a field and presses the keyboard's search key, as a user searching would. */
    public static void search(AppDriver app, String fieldId, String text) {
        TextView field = (TextView) find(app, fieldId);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** The text of the view with that id name on the top screen. */
    public static String text(AppDriver app, String id) {
        return ((TextView) find(app, id)).getText().toString();
    }

    /**
     * The back key on the top activity (AppDriver.back sends it to the last listed window, which can be an
     * activity below the top one).
     */
    public static void back(AppDriver app) {
        app.top().onBackPressed();
        app.settle();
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
}
