/*
 * Reads an asset file into a string through ConvertUtils and logs the path first. On any exception
 * it logs the error and returns an empty string, so callers see a failed read the same way as an
 * empty file.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.tools;

import android.content.Context;

import com.galnovik.urban.environmental.debugging.view.wheel.framework.util.ConvertUtils;
import com.galnovik.urban.environmental.debugging.view.wheel.framework.util.LogUtils;

public class AssetsUtils {

    public static String readText(Context context, String assetPath) {
        LogUtils.debug("read assets file as text: " + assetPath);
        try {
            return ConvertUtils.toString(context.getAssets().open(assetPath));
        } catch (Exception ex) {
            LogUtils.error(ex);
        }
        return "";
    }

}
