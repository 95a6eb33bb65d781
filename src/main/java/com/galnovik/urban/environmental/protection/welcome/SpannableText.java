/*
 * Turns a stored text into a SpannableString where each match of the target string becomes a
 * clickable span, then puts it on a TextView. setParam must run before setTextView, since
 * setTextView reads content and target directly, and setTargetStyle supplies the colour resource
 * and underline flag. The spans read url, colorRes and underline from the fields when they are
 * drawn or tapped, so a later setter call also changes spans already shown.
 */
package com.galnovik.urban.environmental.protection.welcome;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Shows a text in which every occurrence of the target words is a link: drawn in the target colour,
 * underlined or not, and handed to the ITextListener with the url when tapped.
 */
public class SpannableText {
    private final Context context;
    private final ITextListener listener;
    private String content;
    private String target;
    private String url;
    private int colorRes;
    private boolean underline;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParam(String content, String target, String url) {
        this.content = content;
        this.target = target;
        this.url = url;
    }

    public void setTargetStyle(int colorRes, boolean underline) {
        this.colorRes = colorRes;
        this.underline = underline;
    }

    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(content);
        // Matches do not overlap because the next search starts at the end of the previous match.
        // In "abab" with target "ab", spans cover 0–2 and 2–4, while in "aaa" with target "aa"
        // only 0–2 is marked.
        int start = content.indexOf(target);
        while (start >= 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no listener a tap does nothing.
                    if (listener != null) {
                        listener.onClickText(url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, colorRes));
                    ds.setUnderlineText(underline);
                }
            }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf(target, start + target.length());
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the background the movement method paints over a tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
