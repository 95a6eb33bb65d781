/*
 * An EditText that, while its text is empty, draws a search icon followed by a hint string,
 * centred together in the view. The constructor reads the icon size, hint text, hint colour and
 * hint size from the searchedit attributes and then builds the paint from them, so InitPaint must
 * follow InitResource. The icon drawable is loaded when the view is attached and released when it
 * is detached. onDraw paints the icon and hint on top of the normal EditText drawing.
 */
package com.galnovik.bttenlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galnovik.bttenlibrary.R;

/*
所调用的布局界面EditText如下：
<com.galnovik.bttenlibrary.view.DrawableEditText
        android:id="@+id/et_search"
        android:layout_width="match_parent"
        android:layout_height="match_parent"
        android:background="@drawable/search_bg"
        android:drawablePadding="8dp"
        android:singleLine="true"
        android:textColor="#45484c"
        android:textColorHint="#9499a0"
        android:textCursorDrawable="@null"
        android:theme="@style/edittextstyle"
        app:hint="搜索"
        app:textColor="@color/color_text"
        app:textSize="14sp" />
通过属性来自定制Drawable的大小，Hint，以及Hint字体大小，设置的字体颜色。
 */

public class DrawableEditText extends EditText {
    private float   searchSize;
    private String  hint;
    private float   textSize;
    private int     textColor;
    private Paint   paint;
    private Drawable mDrawable;

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchSize      = 0;
        textSize        = 0;
        textColor       = Color.BLACK;
        InitResource(context, attrs);
        InitPaint();
    }

    private void InitResource(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.searchedit);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are given in dp and converted to pixels. At density 2 the icon side is 2 * 18 +
        // 0.5 = 36.5 px, and the hint size is 28.5 px.
        searchSize = ta.getDimension(R.styleable.searchedit_imagewidth, density * 18f + 0.5f);
        hint = ta.getString(R.styleable.searchedit_hint);
        if(TextUtils.isEmpty(hint)){
            hint = "搜索";
        }
        textColor = ta.getColor(R.styleable.searchedit_textColor, 0xFF848484);
        textSize = ta.getDimension(R.styleable.searchedit_textSize, density * 14 + 0.5f);
        ta.recycle();
    }

    private void InitPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawSearchIcon(canvas);
    }

    private void DrawSearchIcon(Canvas canvas){
        // Any typed text hides both the icon and the hint.
        if(getText().toString().length() != 0)
            return;

        //绘制字体
        float draw_text_width = paint.measureText(hint);//字体宽度
        float draw_text_height = getFontLeading(paint);
        // Centres the icon, the hint and an 8 px gap horizontally. For width 400, icon 36.5 and
        // text 55.5, the icon starts at (400 - 36.5 - 55.5 - 8) / 2 = 150.
        float icon_start_x = (getWidth() - searchSize - draw_text_width - 8) /2f;
        float icon_start_y = (getHeight() - searchSize) /2f;

        canvas.save();
        canvas.translate(getScrollX() + icon_start_x, getScrollY() + icon_start_y);

        if(mDrawable !=null) {
            mDrawable.draw(canvas);
        }
        // The text starts 18 px after the icon's left edge. Subtracting icon_start_y undoes the
        // vertical shift of the translate, so the baseline is placed by centring the font box:
        // height 100, box 20 and bottom 4 give 100 - 40 - 4 = 56 before scrolling.
        canvas.drawText(hint , searchSize + 18  , getHeight() - (getHeight() - draw_text_height)/2f - paint.getFontMetrics().bottom + getScrollY() - icon_start_y, paint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The icon is loaded only while mDrawable is null. If getDrawable fails, mDrawable stays
        // null and onDraw draws the hint alone.
        if(mDrawable == null) {
            try {
                mDrawable = getContext().getResources().getDrawable(R.mipmap.icon_search, null);
                mDrawable.setBounds(0, 0, (int)searchSize, (int)searchSize);
            }catch(Exception e) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mDrawable != null) {
            // Clearing the callback and the reference lets onAttachedToWindow load a fresh
            // drawable if the view is attached again.
            mDrawable.setCallback(null);
            mDrawable = null;
        }
        super.onDetachedFromWindow();
    }

    public float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Returns the full height of the font box from top to bottom, not the spacing between
        // lines.
        return fm.bottom - fm.top;
    }
}
