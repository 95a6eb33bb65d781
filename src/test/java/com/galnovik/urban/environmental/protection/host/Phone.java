package com.galnovik.urban.environmental.protection.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.maps.MapView;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the host, not of the app: the phone the app runs on. It has one shared storage ("sdcard") that holds
 * Environment's folders and the app's external folders alike, a gallery there (a few small pictures and a short
 * video) that its media store lists, a device id, and its own apps: a camera (it takes the picture or video that
 * the app asks for on {@link #shoot}), a dialer, a browser, a file viewer and the notification settings. With the
 * system property {@code phone.notifications} "off" the app's notifications are off. With the system property
 * {@code phone.dir} (the start sets it) the phone keeps the app's data (preferences, files, databases) and its
 * storage in that folder from one start to the next, as a phone keeps an installed app's data; without that folder
 * it is a fresh install. Set up by {@code TestUEPApplication} before the app starts; the tests reach it here.
 */
public final class Phone {

    public static final String DEVICE_ID = "860000000000001";
    private static final String ANDROID_ID = "5c1e0d7a9b3f2468";
    private static final ComponentName CAMERA = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
    private static final ComponentName DIALER = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
    private static final ComponentName BROWSER = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
    private static final ComponentName VIEWER = new ComponentName("com.android.documentsui", "com.android.documentsui.ViewActivity");
    private static final ComponentName SETTINGS = new ComponentName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity");

    private static File storage;
    private static final List<String> news = new ArrayList<>();
    private static Activity cameraCaller;
    private static Intent cameraRequest;
    private static final Map<WebView, String> scriptsShown = new java.util.WeakHashMap<>();

    private Phone() {
    }

    /**
     * Before the app is attached: the shared storage, and (with phone.dir) the app's data folder kept in that
     * folder. A link replaces the app's new data folder, so every path the host hands out leads to the kept data.
     */
    public static void mount(Context base) {
        String kept = System.getProperty("phone.dir");
        try {
            if (kept == null) {
                storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard").toFile();
            } else {
                File phone = new File(kept).getAbsoluteFile();
                storage = new File(phone, "sdcard");
                Path data = new File(phone, "data").toPath();
                Files.createDirectories(data);
                Path dataDir = base.getDataDir().toPath();
                deleteTree(dataDir);
                Files.createSymbolicLink(dataDir, data);
            }
            Files.createDirectories(storage.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir(storage.getAbsolutePath());
        // a launch is a new process: the app's singletons of the signed-in purchase user and of location, which
        // static fields would carry over from an earlier test, start empty
        for (String[] singleton : new String[][]{{"com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils", "purchaseUserUtils"},
                {"com.galnovik.bttenlibrary.location.LocationUtil", "mLocationUtil"}}) {
            try {
                java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Before the app's onCreate: the gallery and its media store, the install-time permissions, the device id, the
     * phone's apps.
     */
    public static void boot(Application app) {
        news.clear();
        cameraCaller = null;
        cameraRequest = null;
        if (!new File(storage, Environment.DIRECTORY_DCIM).exists()) {
            // a new phone's gallery: three photos, a screenshot and a short video, the newest first
            long day = 24 * 3600 * 1000L, t = System.currentTimeMillis() - 10 * day;
            picture("DCIM/Camera/IMG_0001.jpg", 0xFF1E88E5, t);
            picture("DCIM/Camera/IMG_0002.jpg", 0xFF43A047, t + day);
            picture("Pictures/Screenshots/Screenshot_0003.png", 0xFF757575, t + 2 * day);
            picture("DCIM/Camera/IMG_0004.jpg", 0xFFFB8C00, t + 3 * day);
            write(new File(storage, "DCIM/Camera/VID_0005.mp4"), video(), t + 4 * day);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);

        // what the app declares of the permissions that a phone grants at install (no one is asked)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.GET_TASKS);
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        if ("off".equals(System.getProperty("phone.notifications"))) notificationsOff(app);

        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        pm.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        install(pm, CAMERA, filter(MediaStore.ACTION_IMAGE_CAPTURE, null, null), filter(MediaStore.ACTION_VIDEO_CAPTURE, null, null));
        install(pm, DIALER, filter(Intent.ACTION_CALL, "tel", null), filter(Intent.ACTION_DIAL, "tel", null));
        install(pm, BROWSER, filter(Intent.ACTION_VIEW, "http", null), filter(Intent.ACTION_VIEW, "https", null));
        install(pm, VIEWER, filter(Intent.ACTION_VIEW, "content", "*/*"), filter(Intent.ACTION_VIEW, "file", "*/*"));
        install(pm, SETTINGS, filter(Settings.ACTION_APP_NOTIFICATION_SETTINGS, null, null));
    }

    /** The user turns the app's notifications off in the phone's settings. */
    public static void notificationsOff(Context context) {
        shadowOf((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    /** The phone's shared storage (Environment.getExternalStorageDirectory()). */
    public static File storage() {
        return storage;
    }

    /** Puts a picture (a plain colour, width x height) into the gallery's camera album and returns it. */
    public static File addPicture(String name, int width, int height) {
        File file = new File(storage, "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF8E24AA);
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The gallery's pictures, newest first (the order the pickers show). */
    public static List<File> pictures() {
        return media(true, false);
    }

    // ---- the phone's apps ----

    /** The app started an activity of another app (intent without a component of the app's): that app opens. */
    public static void open(Activity caller, Intent intent) {
        String action = String.valueOf(intent.getAction());
        ComponentName app = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            news.add("== the app asks for " + java.util.Arrays.toString(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    + ", which the phone has not granted");
        } else if (app == null) {
            news.add("== no app on the phone opens " + action + " " + intent.getData());
        } else if (app.equals(CAMERA)) {
            cameraCaller = caller;
            cameraRequest = intent;
            news.add("== other app: camera (" + (MediaStore.ACTION_VIDEO_CAPTURE.equals(action) ? "video" : "photo")
                    + "), `shoot` takes it");
        } else if (app.equals(DIALER)) {
            news.add("== other app: dialer " + (Intent.ACTION_CALL.equals(action) ? "calls " : "shows ") + intent.getData());
        } else if (app.equals(BROWSER)) {
            news.add("== other app: browser opens " + intent.getData());
        } else if (app.equals(VIEWER)) {
            news.add("== other app: viewer opens " + intent.getData() + " (" + intent.getType() + ", " + size(intent.getData()) + " bytes)");
        } else {
            news.add("== other app: " + app.flattenToShortString() + " " + action + " " + intent.getData());
        }
    }

    /** The camera takes the photo (or video) the app asked for, writes it where the app said and returns to it. */
    public static void shoot(AppDriver app) {
        if (cameraRequest == null) throw new IllegalStateException("the camera is not open");
        Intent request = cameraRequest;
        cameraRequest = null;
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(request.getAction());
        if (out != null) {
            try (OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                if (video) {
                    stream.write(video());
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(0xFF00897B);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(cameraCaller).receiveResult(request, Activity.RESULT_OK, new Intent().setData(out));
        news.add("== other app: camera took " + out);
        app.settle();
    }

    /** What the phone's apps did since the last call, a line each (the start prints them with the screen). */
    public static String news() {
        StringBuilder sb = new StringBuilder();
        for (String line : news) sb.append(line).append('\n');
        news.clear();
        return sb.toString();
    }

    // ---- web pages ----

    /**
     * The shown page's script calls a method of the JavaScript interface that its WebView registered ("name.method"
     * or, with one interface, "method"), with arguments as the page passes them (text, numbers, true/false);
     * returns what the method returns. Runs on the main thread, where the host runs every page.
     */
    public static Object callPage(AppDriver app, String method, String... args) {
        WebView web = shownWebView(app);
        if (web == null) throw new IllegalArgumentException("no web page on the screen");
        Map<String, Object> bridges = bridges(web);
        String name = method.contains(".") ? method.substring(0, method.indexOf('.')) : null;
        String call = method.substring(method.indexOf('.') + 1);
        for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
            if (name != null && !name.equals(bridge.getKey())) continue;
            for (Method m : bridge.getValue().getClass().getMethods()) {
                if (!m.getName().equals(call) || m.getParameterCount() != args.length || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) values[i] = value(m.getParameterTypes()[i], args[i]);
                Object result;
                try {
                    result = m.invoke(bridge.getValue(), values);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
                if (m.getReturnType() != void.class) news.add("== page got: " + result);
                app.settle();
                return result;
            }
        }
        throw new IllegalArgumentException("the page's bridges " + bridges.keySet() + " have no method " + method + " of " + args.length + " arguments");
    }

    /** The start's form: "method arg1 arg2", an argument holding spaces in double quotes. */
    public static Object js(AppDriver app, String line) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
        if (words.isEmpty()) throw new IllegalArgumentException("js <method> [args]");
        return callPage(app, words.get(0), words.subList(1, words.size()).toArray(new String[0]));
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        return "null".equals(text) ? null : text;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bridges(WebView web) {
        try {
            java.lang.reflect.Field f = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
            f.setAccessible(true);
            return new LinkedHashMap<>((Map<String, Object>) f.get(Shadow.extract(web)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static WebView shownWebView(AppDriver app) {
        return app.top() == null ? null : find(app.top().getWindow().getDecorView(), WebView.class, null);
    }

    /** The address that the shown web page was loaded from, or null when the top screen shows none. */
    public static String pageUrl(AppDriver app) {
        WebView web = shownWebView(app);
        return web == null ? null : web.getUrl();
    }

    // ---- maps ----

    /** Taps the marker of the shown map whose title (or, failing that, part of it) is title. */
    public static void clickMarker(AppDriver app, String title) {
        View marker = null;
        for (int whole = 1; whole >= 0 && marker == null && app.top() != null; whole--) {
            boolean exact = whole == 1;
            marker = find(app.top().getWindow().getDecorView(), View.class, v -> v.getParent() instanceof MapView
                    && v.getContentDescription() != null
                    && (exact ? title.contentEquals(v.getContentDescription()) : v.getContentDescription().toString().contains(title)));
        }
        if (marker == null) throw new IllegalArgumentException("no marker '" + title + "' on the map");
        marker.performClick();
        app.settle();
    }

    /**
     * What the screen dump adds for a view: the address a web view loaded (and the script the app last ran in it,
     * when new), a map marker's title; else null.
     */
    public static String describe(View v) {
        if (v instanceof WebView) {
            // and what the app last ran in the page (a result handed to the page's script), once
            String script = ((ShadowWebView) Shadow.extract(v)).getLastEvaluatedJavascript();
            boolean fresh = script != null && !script.equals(scriptsShown.put((WebView) v, script));
            return " url=" + ((WebView) v).getUrl() + (fresh ? " ran " + script : "");
        }
        if (v.getParent() instanceof MapView && v.getContentDescription() != null) return " marker \"" + v.getContentDescription() + "\"";
        return null;
    }

    /** The first shown view of the type under v (one that passes test, when a test is given), or null. */
    public static <T extends View> T find(View v, Class<T> type, java.util.function.Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v) && (test == null || test.test(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the gallery ----

    /**
     * The phone's media store: lists the pictures and videos in the shared storage (outside Android/), newest
     * first, with their path (DATA) and album (the folder); keeps what apps save to it (insert, then write).
     */
    public static class Gallery extends ContentProvider {
        private final List<String> ids = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            boolean images = !path.contains("/video/"), videos = !path.contains("/images/");
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
            MatrixCursor rows = new MatrixCursor(columns);
            String only = uri.getLastPathSegment();
            for (File f : media(images, videos)) {
                long id = id(f);
                if (only != null && only.matches("\\d+") && Long.parseLong(only) != id) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = column(columns[i], f, id);
                rows.addRow(row);
            }
            return rows;
        }

        private long id(File f) {
            if (!ids.contains(f.getAbsolutePath())) ids.add(f.getAbsolutePath());
            return ids.indexOf(f.getAbsolutePath()) + 1;
        }

        private static Object column(String name, File f, long id) {
            switch (name) {
                case MediaStore.MediaColumns._ID: return id;
                case MediaStore.MediaColumns.DATA: return f.getAbsolutePath();
                case MediaStore.MediaColumns.DISPLAY_NAME: return f.getName();
                case MediaStore.MediaColumns.MIME_TYPE: return mimeType(f);
                case MediaStore.MediaColumns.SIZE: return f.length();
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED: return f.lastModified() / 1000;
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return f.getParentFile().getName();
                default: return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPath().contains("/video/") ? "video/mp4" : "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            if (folder == null) folder = uri.getPath().contains("/video/") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            File file = new File(new File(storage, folder), name);
            for (int n = 1; file.exists(); n++) file = new File(file.getParentFile(), name.replaceFirst("(\\.\\w+)?$", " (" + n + ")$1"));
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return ContentUris.withAppendedId(uri, id(file));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String id = uri.getLastPathSegment();
            if (id == null || !id.matches("\\d+") || Integer.parseInt(id) > ids.size()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(ids.get(Integer.parseInt(id) - 1)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int n = 0;
            for (File f : media(true, true)) if (uri.getLastPathSegment().equals(String.valueOf(id(f))) && f.delete()) n++;
            return n;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static List<File> media(boolean images, boolean videos) {
        List<File> out = new ArrayList<>();
        collect(storage, images, videos, out);
        out.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        return out;
    }

    private static void collect(File dir, boolean images, boolean videos, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.getName().startsWith(".") || f.getParentFile().equals(storage) && f.getName().equals("Android")) continue;
            if (f.isDirectory()) {
                collect(f, images, videos, out);
            } else {
                String type = mimeType(f);
                if (images && type.startsWith("image/") || videos && type.startsWith("video/")) out.add(f);
            }
        }
    }

    private static String mimeType(File f) {
        String n = f.getName().toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---- helpers ----

    private static void picture(String path, int colour, long time) {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        file.setLastModified(time);
    }

    private static void write(File file, byte[] bytes, long time) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        file.setLastModified(time);
    }

    /** A one-second MP4 without tracks: the file type box and a movie header box (time scale 1000, duration 1000). */
    private static byte[] video() {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypisom".getBytes()).putInt(512).put("isommp41".getBytes());
        b.putInt(8 + 108).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10])
                .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
                .put(new byte[24]).putInt(2);
        return b.array();
    }

    private static long size(Uri uri) {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            long n = 0;
            while (in.read() >= 0) n++;
            return n;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static IntentFilter filter(String action, String scheme, String type) {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) f.addDataScheme(scheme);
        if (type != null) {
            try {
                f.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return f;
    }

    private static void install(org.robolectric.shadows.ShadowPackageManager pm, ComponentName app, IntentFilter... filters) {
        pm.addActivityIfNotPresent(app);
        for (IntentFilter f : filters) pm.addIntentFilterForActivity(app, f);
    }

    private static void deleteTree(Path p) throws IOException {
        if (Files.isDirectory(p, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            try (java.util.stream.Stream<Path> children = Files.list(p)) {
                for (Path c : (Iterable<Path>) children::iterator) deleteTree(c);
            }
        }
        Files.deleteIfExists(p);
    }
}
