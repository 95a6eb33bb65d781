/*
 * Plain LinearLayout subclass that adds no behaviour, exposing the three standard view
 * constructors so it can be created in code or inflated from XML layouts.
 */
package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
