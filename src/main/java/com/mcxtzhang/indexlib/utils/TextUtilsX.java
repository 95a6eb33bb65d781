/*
 * Static helpers for Android text views, strings, numbers and bitmaps. Null-safe emptiness and
 * equality checks feed the view helpers. Every setText overload ends in the three-argument
 * version, which writes to an EditText or TextView and swaps empty text for a default, and getText
 * reads the same views back. The span helpers clamp an inclusive index range onto the text before
 * styling it. The remaining methods turn integers into Chinese numerals, and draw or save text
 * watermarks on bitmaps.
 */
package com.mcxtzhang.indexlib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

public final class TextUtilsX {

    /**
     * Throwing here, not just hiding the constructor, also blocks creation through reflection.
     */
    private TextUtilsX() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 判断字符序列是否为空
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Accepts only strings made wholly of the digits 0-9. The non-empty check comes first because
     * the * in the pattern would otherwise match an empty string, and "-1" or "1.5" give false.
     */
    public static boolean isNumeric(String str){
        if (!isNotEmpty(str)){
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    /**
     * 判断字符串是否为Double类型
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isDouble(String s) {
        if (isEmpty(s)) {
            return false;
        }else {
            // Requires a decimal point with at least one digit after it, plus an optional sign and
            // integer part: "1.5", "-.5" and "+3.0" match, but "3" and "3." do not.
            return Pattern.compile("^[-\\+]?\\d*[.]\\d+$").matcher(s).matches();
        }
    }

    /**
     * 判断字符序列是否为空
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isEmpty(CharSequence... s) {
        // Returns true as soon as any element is null or empty, and an empty argument list gives
        // false. Each element call resolves to the single-argument overload.
        for (CharSequence item : s) {
            if (isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符序列是否不为空
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isNotEmpty(CharSequence s) {
        return (s != null && s.length() > 0);
    }

    /**
     * 判断字符序列是否不为空
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isNotEmpty(CharSequence... s) {
        // Because it negates the varargs isEmpty, the result is true only when every element is
        // non-null and non-empty.
        return !isEmpty(s);
    }

    /**
     * 判断两个字符序列值是否相等
     *
     * @param a 字符序列1
     * @param b 字符序列2
     * @return boolean
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // Two nulls count as unequal here. The identity check comes after the null test, so it
        // never sees a null.
        if (a == null || b == null) return false;
        if (a == b) return true;
        int length;
        if ((length = a.length()) == b.length()) {
            // Two Strings use String.equals; any other mix, such as a StringBuilder against a
            // String, is compared char by char, so content decides and not type.
            if (a instanceof String && b instanceof String)
                return a.equals(b);
            else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 获取字符序列长度
     *
     * @param s 字符序列
     * @return 如果字符序列为null，则返回0，否则返回字符序列长度
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 设置TextView或者EditText值
     *
     * @param view 控件（仅限TextView或者EditText）
     * @param i    数字
     */
    public static void setText(View view, int i) {
        setText(view, String.valueOf(i));
    }

    /**
     * 设置TextView或者EditText值 ，double类型去掉末尾多余的0
     *
     * @param view   控件（仅限TextView或者EditText）
     * @param aFloat 数字
     */
    public static void setText(View view, double aFloat) {
        // BigDecimal.valueOf goes through Double.toString, stripTrailingZeros drops the zeros, and
        // toPlainString avoids exponents. So 2.50 shows as "2.5", and 100.0 becomes 1E+2, printed
        // as "100".
        BigDecimal bigDecimal = BigDecimal.valueOf(aFloat);
        setText(view, bigDecimal.stripTrailingZeros().toPlainString());
    }

    /**
     * 设置TextView或者EditText值
     *
     * @param view 控件（仅限TextView或者EditText）
     * @param text 字符序列
     */
    public static void setText(View view, CharSequence text) {
        setText(view, text, null);
    }

    /**
     * 设置TextView或者EditText值
     *
     * @param view        控件（仅限TextView或者EditText）
     * @param text        字符序列
     * @param defaultText 空字符序列时的默认值
     */
    public static void setText(View view, CharSequence text, CharSequence defaultText) {

        // Empty text falls back to defaultText, and to "" when that is empty too. Views that are
        // neither EditText nor TextView are left unchanged.
        if (view instanceof EditText) {
            if (isEmpty(text)) {
                if (isEmpty(defaultText)) {
                    ((EditText) view).setText("");
                } else {
                    ((EditText) view).setText(defaultText);
                }
            } else {
                ((EditText) view).setText(text);
            }

        } else if (view instanceof TextView) {
            if (isEmpty(text)) {
                if (isEmpty(defaultText)) {
                    ((TextView) view).setText("");
                } else {
                    ((TextView) view).setText(defaultText);
                }
            } else {
                ((TextView) view).setText(text);
            }
        }
    }

    public static void setText(View view, List<String> texts) {
        // A null or empty list leaves the view unchanged instead of clearing it. Items are joined
        // with commas and the trailing comma is removed, so ["a","b"] shows "a,b".
        if (texts != null && texts.size() > 0) {
            StringBuilder mText = new StringBuilder();
            for (String text : texts) {
                mText.append(text).append(",");
            }
            if (mText.length() > 0) {
                mText.deleteCharAt(mText.length() - 1);
            }
            setText(view, mText.toString(), null);
        }
    }

    /**
     * 获取字符序列（去空、去空格）
     *
     * @param view 控件（仅限TextView或者EditText）
     * @param b    是否去空格
     * @return 字符序列
     */
    public static String getText(View view, boolean b) {
        // With b set, every whitespace run anywhere in the text is removed, not only at the ends:
        // " 1 2 " becomes "12".
        if (b) {
            if (view instanceof EditText) {
                return ((EditText) view).getText().toString().replaceAll("\\s+", "");
            } else if (view instanceof TextView) {
                return ((TextView) view).getText().toString().replaceAll("\\s+", "");
            }
        } else {
            if (view instanceof EditText) {
                return ((EditText) view).getText().toString();
            } else if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        // Views that are neither EditText nor TextView give an empty string, never null.
        return "";
    }


    public static void setTextFormatTime(View view, CharSequence text, int size) {
        if (TextUtilsX.isEmpty(text)) {
            setText(view, "");
        } else {
            // Text longer than size is cut to its first size characters, so "abcdef" with size 3
            // shows "abc". Shorter text is shown whole.
            if (text.length() > size) {
                setText(view, text.toString().substring(0, size));
            } else {
                setText(view, text);
            }
        }
    }

    /**
     * 获取字符序列（默认去空，但不去空格）
     *
     * @param view 控件（仅限TextView或者EditText）
     * @return 字符序列
     */
    public static String getText(View view) {
        return getText(view, false);
    }

    /**
     * 判断字符序列长度是否为空
     *
     * @param view 控件（仅限TextView或者EditText）
     * @return boolean
     */
    public static boolean isContentEmpty(View view) {
        // The text is read untrimmed, so content made only of spaces counts as not empty.
        return TextUtilsX.isEmpty(getText(view));
    }

    /**
     * 判断字符序列长度不是为空
     *
     * @param view 控件（仅限TextView或者EditText）
     * @return boolean
     */
    public static boolean isContentNotEmpty(View view) {
        return TextUtilsX.isNotEmpty(getText(view));
    }

    /**
     * 判断字符序列是否为空字符或空格
     *
     * @param s 字符序列
     * @return boolean
     */
    public static boolean isSpace(final String s) {
        // Null, empty and all-whitespace strings return true. The first non-whitespace character
        // ends the scan with false.
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 给text添加下划线
     *
     * @param view
     * @param text
     * @param startIndex
     * @param endIndex
     * @param textColor:下划线颜色
     * @param underlineClick : 点击事件
     */
    public static void addTextUnderline(TextView view, CharSequence text, int startIndex, int endIndex, int textColor, UnderlineClick underlineClick) {

        // endIndex is inclusive: it is clamped to the last character and the span ends at endIndex
        // + 1. For "abcdef" with start 2 and end 10, end becomes 5 and "cdef" is styled. Empty
        // text clamps end to -1, which makes length negative and throws.
        startIndex = (startIndex < 0) ? 0 : startIndex;
        endIndex = (endIndex >= text.length()) ? text.length() - 1 : endIndex;

        int length = endIndex - startIndex;

        if (length < 0) {
            throw new StringIndexOutOfBoundsException(length);
        }

        SpannableString spannableString = new SpannableString(text);

        // The handler ignores the tapped widget and calls underlineClick only when it is non-null.
        BaseCustomClickSpan span = new BaseCustomClickSpan() {
            @Override
            public void onClick(View widget) {
                if (underlineClick != null) {
                    underlineClick.onUnderLineClick();//设置控件点击事件
                }
            }
        };
        span.setUnderlineShow(true);
        span.setUnderLineTextColor(textColor);
        spannableString.setSpan(span, startIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setText(view, spannableString);

        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod, so without
        // this the underline would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public interface UnderlineClick {
        void onUnderLineClick();
    }

    /**
     * 文字下划线 自定义点击事件
     */
    public static abstract class BaseCustomClickSpan extends ClickableSpan {
        /**
         * Both fields are set after construction. The color is applied only while underLine is
         * true.
         */
        private boolean underLine;
        private int color;

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies ClickableSpan's default link styling first; when underLine is
            // on, the custom color then replaces it.
            super.updateDrawState(ds);
            if (underLine) {
                ds.setColor(color);
                ds.setUnderlineText(underLine);//文字下面添加下划线
            }
        }

        public void setUnderlineShow(boolean show) {
            underLine = show;
        }

        public void setUnderLineTextColor(int textColor) {
            color = textColor;
        }
    }


    /**
     * 设置一段文字不同的颜色
     *
     * @param view
     * @param text
     * @param startIndex
     * @param endIndex
     * @param textColor  : 字体颜色
     */
    public static void setDifferentText(TextView view, CharSequence text, int startIndex, int endIndex, int textColor) {

        // Uses the same inclusive, clamped range as addTextUnderline, so for "abcdef" with start 1
        // and end 3, "bcd" is colored.
        startIndex = (startIndex < 0) ? 0 : startIndex;
        endIndex = (endIndex >= text.length()) ? text.length() - 1 : endIndex;

        int length = endIndex - startIndex;

        if (length < 0) {
            throw new StringIndexOutOfBoundsException(length);
        }

        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
        spannableString.setSpan(colorSpan, startIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setText(view, spannableString);

    }


    /**
     * 将数字转换为中文汉字
     *
     * @param intInput 数字
     * @return String 中文简体汉字
     */
    public static String int2chineseNum(int intInput) {
        // chArr2 holds the unit for each digit position, counted from the ones place. An int has
        // at most ten digits, so index stays within its twelve entries.
        String[] chArr1 = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] chArr2 = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        // Zero or a negative input never enters the loop, so the result is an empty string.
        int index = 0;
        String chStr = "";
        // 从个位开始逐位拼接数字和单位
        while (intInput > 0) {
            // Each digit is prefixed to the result with its unit, zeros included, so 1005 first
            // becomes 一千零百零十五.
            chStr = chArr1[intInput % 10] + chArr2[index] + chStr;
            intInput /= 10;
            index++;
        }
        // The rewrites must run in this order. Removing a unit after a zero turns 一千零百零十五 into
        // 一千零零五, and collapsing zero runs then gives 一千零五. Trailing zeros go last, so 10 ends as
        // 一十.
        chStr = chStr.replaceAll("零[千百十]", "零");             //零千、零百、零十改成零
        chStr = chStr.replaceAll("零+万", "万");                 //零万改成万
        chStr = chStr.replaceAll("零+亿", "亿");                 //零亿改成亿
        chStr = chStr.replaceAll("亿万", "亿零");                 //亿万改成亿零
        chStr = chStr.replaceAll("零+", "零");                   //多个零改成一个零
        chStr = chStr.replaceAll("零$", "");                    //最后一个零去掉
        return chStr;
    }

//水印相关

    public static Bitmap addTextWatermark(Bitmap src, String text) {
        // 拷贝原位图
        Bitmap newBitmap = src.copy(Bitmap.Config.ARGB_8888, true);

        // 生成画布
        Canvas canvas = new Canvas(newBitmap);

        // 创建画笔
        Paint paint = new Paint();
        // The source is copied as a mutable ARGB_8888 bitmap, so the original stays unchanged
        // while the canvas draws on the copy. Color, size and skew are fixed.
        paint.setColor(Color.RED);
        paint.setTextSize(35);
        paint.setTextSkewX(-0.25f); // 设置文本的水平倾斜
        // 设置文本
        String[] texts =text.split("\n");

        // 设置文本位置
        float x = 10;
        // drawText takes y as the baseline, so the first line's baseline sits 50 px from the top,
        // 10 px from the left.
        float y = 50;

        // 在图片上绘制文本
        for (String itemText: texts) {
            canvas.drawText(itemText, x, y, paint);
            // Each line split on \n moves down by the text size plus 10, that is 45 px, so lines
            // stack without overlapping.
            y += paint.getTextSize() + 10;
        }

        // 返回修改后的位图
        return newBitmap;
    }

    // 保存位图到文件
    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Writes a JPEG at quality 100. An IOException is only printed and not rethrown to the
            // caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
