package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow for full-height drop-downs. From Android 7 a MATCH_PARENT popup shown as a drop-down
 * covers the whole screen, anchor included; here its height is cut to the space below the anchor.
 */
public class CompatiblePopupwindow extends PopupWindow {

    public CompatiblePopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        setHeight(height);
        super.showAsDropDown(anchor);
    }
}
