/*
 * Shows text with a colored marker in front, by default a red "*", both settable from XML
 * attributes. Only the two attribute constructors read them; the plain constructor keeps the field
 * defaults.
 */
package com.mcxtzhang.indexlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mcxtzhang.indexlib.R;

/**
 * 在控件前面显示红色或其他颜色必填*
 */
public class RequiredTextView extends AppCompatTextView {

    private String prefix = "*";
    private int prefixColor = Color.RED;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // An absent or empty prefix attribute falls back to "*" below.
        prefix = a.getString(R.styleable.RequiredTextView_prefix);
        prefixColor = a.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED);
        // The XML text is read here and set again with the prefix, replacing what the superclass
        // constructor showed.
        String string = a.getString(R.styleable.RequiredTextView_android_text);

        if (TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        a.recycle();
        setText(string);
    }

    /**
     * Only String arguments reach this overload; other CharSequence values go to TextView's
     * setText without the prefix.
     */
    public void setText(String text) {
        Spannable spannableString = new SpannableString(prefix + text);
        // The color span covers only the prefix characters, e.g. 0 to 1 for "*", so the rest keeps
        // the normal text color.
        spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing a Spannable selects TextView's CharSequence overload, so this call does not
        // recurse.
        setText(spannableString);
    }
}
