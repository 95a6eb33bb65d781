package com.galnovik.urban.environmental.operationmaintenance;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the O&M tests share: a fresh server store, the phone's answers to the app's permission and GPS
 * questions (the user allows them), and the sign-in of the seed O&M user.
 */
public final class OmApp {

    private OmApp() {
    }

    /** Resets the server stand-in, grants the permissions the O&M screens ask for and turns GPS on. */
    public static void prepare() {
        StubServer.start();
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, "android.permission.MANAGE_EXTERNAL_STORAGE");
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the app's own files are the app's (checks of all-files access look the package up by its uid)
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // external storage is there (the camera and all-files access look for it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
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

    /** The address the web view of the top screen shows (OmWebViewActivity), or null. */
    public static String webUrl(AppDriver app) {
        WebView web = find(app.top().getWindow().getDecorView(), WebView.class);
        return web == null ? null : web.getUrl();
    }

    /** The first view of a type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Plays the phone's camera for the top screen (CameraActivity2 waits for the camera app): writes a
     * picture where the app asked for it and answers "taken".
     */
    public static void takePhoto(AppDriver app) {
        android.app.Activity camera = app.top();
        android.content.Intent request = shadowOf(camera).peekNextStartedActivityForResult().intent;
        android.net.Uri out = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream file = new java.io.FileOutputStream(out.getPath())) {
            android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, file);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(camera).receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent());
        app.settle();
    }

    /** Opens a page of the schedule tab by its title ("待巡检", "待点检"). */
    public static AppDriver schedulePage(AppDriver app, String title) {
        return app.click(title).waitFor(2000);
    }

    /** The text of every row of a list (laid out as the phone would lay it out), one row a line. */
    public static String rows(AppDriver app, String listId) {
        return rows(app, listId, 0);
    }

    /** The rows of the n-th list of that id (pages of a pager each hold one). */
    public static String rows(AppDriver app, String listId, int n) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find(listId, n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // rows on their way out (a list replaced a moment ago) are not counted
            if (list.getChildAdapterPosition(list.getChildAt(i)) != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                sb.append(text(list.getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }

    private static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Turns a picker wheel (NumberPicker) of the open picker by one step, as a finger would. */
    public static void turnWheel(AppDriver app, int wheel, boolean up) {
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        java.util.List<View> windows = AppDriver.windows();
        for (int i = windows.size() - 1; i >= 0 && wheels.isEmpty(); i--) if (windows.get(i).isShown()) collect(windows.get(i), wheels);
        try {
            android.widget.NumberPicker picker = wheels.get(wheel);
            java.lang.reflect.Method step = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            step.setAccessible(true);
            step.invoke(picker, picker.getValue() + (up ? 1 : -1), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.settle();
    }

    private static void collect(View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker && v.isShown()) out.add((android.widget.NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the row of a list (the n-th list of that id) that shows the text. */
    public static AppDriver clickRow(AppDriver app, String listId, int n, String text) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find(listId, n);
        rows(app, listId, n);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) != androidx.recyclerview.widget.RecyclerView.NO_POSITION
                    && text(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                app.settle();
                return app;
            }
        }
        throw new IllegalArgumentException("no row '" + text + "' in " + listId + ":\n" + rows(app, listId, n));
    }

    /** Clicks an entry of the open popup or dialog list by its text, laying the list out first as the phone would. */
    public static AppDriver pick(AppDriver app, String text) {
        java.util.List<View> windows = AppDriver.windows();
        layOut(windows.get(windows.size() - 1));
        return app.click(text);
    }

    private static void layOut(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Lets time pass for the app: delayed work on the main thread runs and answers arrive. */
    public static AppDriver pass(AppDriver app, long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        return app.waitFor(300);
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

    /**
     * Puts a picture (width x height) in the phone's gallery and returns its path: the media store
     * answers the picker's image query with it, keeps the pictures that apps save and names their paths.
     */
    public static String galleryPicture(int width, int height) {
        MediaStoreProvider store = org.robolectric.Robolectric.buildContentProvider(MediaStoreProvider.class)
                .create(android.provider.MediaStore.AUTHORITY).get();
        java.io.File file = new java.io.File(store.dir(), "gallery_" + width + "x" + height + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        store.paths.add(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /** On the picture picker (ImageSelectActivity): taps the first picture and confirms. */
    public static AppDriver pickFirstPicture(AppDriver app) {
        androidx.recyclerview.widget.RecyclerView grid = find(app.top().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return app.click("确定(1/" + app.top().getIntent().getIntExtra("amount", 1) + ")");
    }

    /** The phone's media store for the test host: pictures by row id (path in DATA), newest first. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        final java.util.List<String> paths = new java.util.ArrayList<>();

        java.io.File dir() {
            java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
            dir.mkdirs();
            return dir;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{
                    android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            String id = uri.getLastPathSegment();
            for (int i = paths.size() - 1; i >= 0; i--) {
                if (!id.matches("\\d+") || Integer.parseInt(id) == i) rows.addRow(new Object[]{paths.get(i), "Camera"});
            }
            return rows;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            java.io.File file = new java.io.File(dir(), values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME));
            paths.add(file.getAbsolutePath());
            android.net.Uri row = android.content.ContentUris.withAppendedId(uri, paths.size() - 1);
            // what the app writes to the new row goes into the picture's file
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new java.io.FileOutputStream(file);
                } catch (java.io.FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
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
}
