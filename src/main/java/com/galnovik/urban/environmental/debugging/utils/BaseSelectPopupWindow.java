package com.galnovik.urban.environmental.debugging.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Full-width popup for the screen bottom, holding the given layout under a title row with a
 * close action. Its views are reached through getContentView().
 */
public class BaseSelectPopupWindow extends PopupWindow {

    private final TextView titleView;

    public BaseSelectPopupWindow(Context context, int layoutId) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setText("关闭");
        titleView.setGravity(Gravity.END);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setOnClickListener(v -> dismiss());
        content.addView(titleView);
        LayoutInflater.from(context).inflate(layoutId, content, true);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows or hides the title row above the layout.
     */
    public void setShowTitle(boolean showTitle) {
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
