package com.galnovik.urban.environmental.purchase.view.wheel.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Reads an assets file as UTF-8 text. Returns "" on any failure, including a missing asset.
     */
    public static String readText(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
