/*
 * The three public keyword methods feed one matcher. It copies the text into a SpannableString and
 * spans every literal match of the keyword. List2String is a separate joiner.
 */
package com.mcxtzhang.indexlib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具：给文字中的关键字着色或改字号
 */
public class StringUtils {

    /**
     * 关键字变色。Every occurrence of keyword in text gets the color; spans already on text are
     * kept. An empty keyword leaves text as it is.
     */
    public static SpannableString matcherSearchText(int color, CharSequence text, String keyword) {
        // The int colour is boxed in an array so that null can mean no colour, which is what
        // matcherSearchTextSize passes; a size of -1 means no size span.
        return matcher(text, keyword, new Object[]{color}, -1);
    }

    /**
     * 关键字变色并设置字号(单位 dp)
     */
    public static SpannableString matcherSearchText(int color, int textSize, CharSequence text, String keyword) {
        return matcher(text, keyword, new Object[]{color}, textSize);
    }

    /**
     * 关键字设置字号(单位 dp)
     */
    public static SpannableString matcherSearchTextSize(int textSize, CharSequence text, String keyword) {
        return matcher(text, keyword, null, textSize);
    }

    private static SpannableString matcher(CharSequence text, String keyword, Object[] color, int textSize) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (keyword == null || keyword.isEmpty()) {
            return ss;
        }
        // quote makes the keyword literal, so "a.b" matches only "a.b". Matches do not overlap, so
        // "aa" in "aaa" is spanned once.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(ss);
        while (m.find()) {
            if (color != null) {
                ss.setSpan(new ForegroundColorSpan((Integer) color[0]), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A size of 0 or less adds no size span; true marks the value as dp.
            if (textSize > 0) {
                ss.setSpan(new AbsoluteSizeSpan(textSize, true), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * 列表用分隔符拼接成字符串，null 列表得到空字符串
     */
    public static String List2String(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            // Separators go between items only: ["a","b","c"] with "," gives "a,b,c", and an empty
            // list gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
