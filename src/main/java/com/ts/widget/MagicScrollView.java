/*
 * A NestedScrollView with only its constructors, so nesting with inner lists is the base class's
 * own behaviour.
 */
package com.ts.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 页面根部的滚动容器，可与内部的列表嵌套滑动
 */
public class MagicScrollView extends NestedScrollView {

    public MagicScrollView(Context context) {
        super(context);
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
