/*
 * Static helpers for Android text views: null-tolerant length, emptiness and content comparison of
 * char sequences, writing text into a TextView or EditText with a fallback, reading it back with
 * optional whitespace removal, and styling one inclusive character range with a color span or a
 * clickable underlined span. Every setter ends in the three-argument setText, so all of them share
 * its empty-to-default rule and skip views that are not TextViews without error. The underline
 * helper pairs BaseCustomClickSpan with LinkMovementMethod so that taps on the span reach the
 * UnderlineClick callback. The class keeps no state and cannot be instantiated.
 */
package com.galnovik.urban.environmental.protection.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.bttenlibrary.application.BtApplication;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextUtilsX {
    private TextUtilsX() {
        // Even construction through reflection fails here, so the class can only be used through
        // its static methods.
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * is empty char sequence
     *
     * @param str char sequence
     * @return is empty char sequence
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * equals two char sequence
     *
     * @param a one char sequence
     * @param b other char sequence
     * @return is equals two char sequence
     */
    public static boolean equals(final CharSequence a, final CharSequence b) {
        // The same non-null instance is equal at once; two nulls fall through and return false, as
        // does a single null.
        if (a != null && a == b) return true;
        if (a != null && b != null) {
            int length;
            if ((length = a.length()) == b.length()) {
                // Two Strings use String.equals; any other pairing, such as a String and a
                // StringBuilder both holding "ab", is compared char by char, so content rather
                // than type decides.
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static int length(CharSequence str) {
        return str == null ? 0 : str.length();
    }
    
    public static void setText(View view, int number) {
        setText(view, String.valueOf(number));
    }

    public static void setText(View view, CharSequence text) {
        setText(view, text, null);
    }
    /**
     * Joins the list with commas and shows it; a null or empty list leaves the view untouched
     * rather than clearing it. Example: ["a","b"] builds "a,b," and the last comma is deleted,
     * giving "a,b".
     */
    public static void setText(View view, List<String> text){
        if(text != null && text.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(String bean : text){
                stringBuilder.append(bean).append(",");
            }
            if(stringBuilder.length() > 0){
                stringBuilder.deleteCharAt(stringBuilder.length() -1);
            }
            setText(view, stringBuilder.toString(), null);
        }
    }

    /**
     * Shows at most the first maxLength characters, so "abcdef" with maxLength 3 shows "abc";
     * empty or null text clears the view.
     */
    public static void setTextFormatTime(View view, CharSequence text, int maxLength) {
        if (isEmpty(text)) {
            setText(view, "");
        } else {
            if (text.length() > maxLength) {
                setText(view, text.toString().substring(0, maxLength));
            } else {
                setText(view, text);
            }
        }
    }

    /**
     * Empty or null text falls back to def, and an empty def clears the view with ""; a view that
     * is neither EditText nor TextView is ignored.
     */
    public static void setText(View view, CharSequence text, CharSequence def) {
        if (view instanceof EditText) {
            if (isEmpty(text)) {
                if (isEmpty(def)) {
                    ((EditText) view).setText("");
                } else {
                    ((EditText) view).setText(def);
                }
            } else {
                ((EditText) view).setText(text);
            }
        } else if (view instanceof TextView) {
            if (isEmpty(text)) {
                if (isEmpty(def)) {
                    ((TextView) view).setText("");
                } else {
                    ((TextView) view).setText(def);
                }
            } else {
                ((TextView) view).setText(text);
            }
        }
    }

    /**
     * Returns the view's text with all whitespace removed when delBlank is true, so " a b\n"
     * becomes "ab"; any view that is not a TextView yields "".
     */
    public static String getText(View view, boolean delBlank) {
        if (delBlank) {
            if (view instanceof EditText) {
                return ((EditText) view).getText().toString().replaceAll("\\s+", "");
            }
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString().replaceAll("\\s+", "");
            }
        } else {
            if (view instanceof EditText) {
                return ((EditText) view).getText().toString();
            }
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return "";
    }
    public static String getText(View view) {
        return getText(view, false);
    }
    
    /**
     * Whitespace-only text counts as content here, because getText is called without blank
     * removal.
     */
    public static boolean isContentEmpty(View view){
        String content = getText(view);
        return isEmpty(content);
    }
    /**
     * Null and the empty string both count as blank, since the loop then finds no non-whitespace
     * character.
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Makes the inclusive range start..end clickable and underlined in color, calling
     * UnderlineClick on tap; with a null callback a tap does nothing.
     */
    public static void addTextUnderline(TextView textView, CharSequence text, final int start, final int end, @ColorInt int color, final UnderlineClick UnderlineClick) {
        // Start below 0 is clamped to 0 and end past the text to its last index, so "hello" with
        // 1..10 becomes 1..4.
        int s = start;
        if (s < 0) {
            s = 0;
        }
        int e = end;
        if (e >= text.length()) {
            e = text.length() - 1;
        }
        // A range still reversed after clamping throws, which includes any empty text, where e
        // becomes -1.
        if ((e - s) < 0) {
            throw new StringIndexOutOfBoundsException(e - s);
        }

        SpannableString builder = new SpannableString(text);
        BaseCustomClickSpan span = new BaseCustomClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (UnderlineClick != null) {
                    UnderlineClick.onUnderLineClick();
                }
            }
        };
        span.setUnderlineShow(true);
        span.setUnderLineTextColor(color);
        // setSpan takes an exclusive end, so e + 1 puts the given end character inside the span.
        builder.setSpan(span, s, e + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(textView, builder);
        // Without LinkMovementMethod, touches are not routed to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Colors the inclusive range start..end, with the same clamping and exception rules as
     * addTextUnderline but no click handling.
     */
    public static void setDifferentText(TextView textView, CharSequence text, final int start, final int end, @ColorInt int color) {
        int s = start;
        if (s < 0) {
            s = 0;
        }
        int e = end;
        if (e >= text.length()) {
            e = text.length() - 1;
        }
        if ((e - s) < 0) {
            throw new StringIndexOutOfBoundsException(e - s);
        }

        SpannableString builder = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        builder.setSpan(span, s, e + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(textView, builder);
    }

    public interface UnderlineClick {
        void onUnderLineClick();
    }

    /**
     * Clickable span whose color and underline overrides apply only after setUnderlineShow(true).
     */
    public static abstract class BaseCustomClickSpan extends ClickableSpan {

        private boolean underLine;
        private int color;

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The ClickableSpan default applies link color and underline first; the lines below
            // replace them only when underLine is set.
            super.updateDrawState(ds);
            if (underLine) {
                ds.setColor(color);
                ds.setUnderlineText(underLine);
            }

        }

        public void setUnderlineShow(boolean underLine) {
            this.underLine = underLine;
        }

        public void setUnderLineTextColor(@ColorInt int color) {
            this.color = color;
        }
    }
    

    /**
     * Matches whole strings of ASCII digits only: "123" is true, "-1" and "1.5" are false, and ""
     * is true because * allows zero digits. The pattern is compiled anew on each call.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*"); 
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
    

    public static String getInformationDir() {
        // Builds the path by joining the app's external files directory and a fixed subfolder
        // name; the folder itself is not created here.
        return BtApplication.getApplication().getExternalFilesDir(null) + File.separator + "haGuoDownload";
    }
}
