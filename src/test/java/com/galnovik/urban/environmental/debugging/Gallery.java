package com.galnovik.urban.environmental.debugging;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The phone's picture gallery for the test host: puts copies of files into the app's pictures folder and answers the
 * media store's image queries with them (path and album), newest first.
 */
public final class Gallery extends ContentProvider {

    private final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});

    /** A gallery holding copies of the given files, in the "Camera" album. */
    public static Gallery with(String... files) throws IOException {
        Gallery gallery = new Gallery();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        for (String f : files) {
            File copy = new File(dir, new File(f).getName());
            Files.copy(new File(f).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            gallery.rows.addRow(new Object[]{copy.getAbsolutePath(), "Camera"});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        return gallery;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        rows.moveToPosition(-1);
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
