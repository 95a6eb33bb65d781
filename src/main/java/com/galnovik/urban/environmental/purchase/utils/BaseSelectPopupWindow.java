package com.galnovik.urban.environmental.purchase.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galnovik.urban.environmental.purchase.R;

/**
 * Full-width bottom popup built from a layout, used for typing a picture title. It takes focus so
 * its input can receive the keyboard; tapping outside closes it.
 */
public class BaseSelectPopupWindow extends PopupWindow {

    public BaseSelectPopupWindow(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * Shows or hides the layout's title view (id tv_title), if it has one.
     */
    public void setShowTitle(boolean showTitle) {
        View title = getContentView().findViewById(R.id.tv_title);
        if (title != null) title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
