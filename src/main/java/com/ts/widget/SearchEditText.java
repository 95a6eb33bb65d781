/*
 * Sets up a single-line field whose keyboard action is search, with the platform search icon on
 * the left.
 */
package com.ts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：单行，左侧搜索图标，软键盘回车键为"搜索"
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Added only when the layout gave no left drawable; an icon from the layout is kept.
        if (getCompoundDrawables()[0] == null) {
            setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        }
    }
}
