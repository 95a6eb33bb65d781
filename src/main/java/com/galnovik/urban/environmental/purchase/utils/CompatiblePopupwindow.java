package com.galnovik.urban.environmental.purchase.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose showAsDropDown also works on Android 7.0 and later with a MATCH_PARENT height:
 * there the height is cut to the space below the anchor, so the popup opens under the anchor
 * instead of covering the whole screen.
 */
public class CompatiblePopupwindow extends PopupWindow {

    public CompatiblePopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For example, a screen height of 1920 and an anchor bottom of 300 give 1620.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
