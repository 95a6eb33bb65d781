/*
 * Compound view made of a title label and a value label. Text, size and color for each come from
 * XML attributes, defaulting to 12sp and a grey color. Setters let callers change the value's text
 * and line count. It has only the two-argument constructor, so it is created from layout XML.
 */
package com.galnovik.urban.environmental.debugging.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 功能描述：项目视图 描述
 */
public class ProjectDebugInfoNewsView extends LinearLayout {

    private TextView mTvProjectDebugInfoNewsTitle;
    private TextView mTvProjectDebugInfoNewsValue;

    public ProjectDebugInfoNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout and attaches it to this view, so the lookups in initView find the
        // children here.
        inflate(context, R.layout.view_project_debug_info_news, this);
        initView();
        // initView must run first, because the attributes are applied directly to the text views
        // it looks up.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProjectDebugInfoNewsView);
        TextUtilsX.setText(mTvProjectDebugInfoNewsTitle, typedArray.getString(R.styleable.ProjectDebugInfoNewsView_title));
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; the default converts 12sp to pixels
        // for this context's screen density.
        mTvProjectDebugInfoNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.ProjectDebugInfoNewsView_titleSize, DensityUtil.sp2px(context, 12)));
        mTvProjectDebugInfoNewsTitle.setTextColor(typedArray.getColor(R.styleable.ProjectDebugInfoNewsView_titleColor, Color.parseColor("#666666")));

        TextUtilsX.setText(mTvProjectDebugInfoNewsValue, typedArray.getString(R.styleable.ProjectDebugInfoNewsView_value));
        mTvProjectDebugInfoNewsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.ProjectDebugInfoNewsView_valueSize, DensityUtil.sp2px(context, 12)));
        mTvProjectDebugInfoNewsValue.setTextColor(typedArray.getColor(R.styleable.ProjectDebugInfoNewsView_valueColor, Color.parseColor("#666666")));

        // Recycling is required once reading is done; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    private void initView() {
        mTvProjectDebugInfoNewsTitle = findViewById(R.id.tv_project_debug_info_news_title);
        mTvProjectDebugInfoNewsValue = findViewById(R.id.tv_project_debug_info_news_value);
    }

    public ProjectDebugInfoNewsView setValueLines(int lines) {
        // setLines fixes the value's height at exactly that many lines; the method returns this so
        // calls can be chained.
        mTvProjectDebugInfoNewsValue.setLines(lines);
        return ProjectDebugInfoNewsView.this;
    }

    public void setValueText(String content) {
        TextUtilsX.setText(mTvProjectDebugInfoNewsValue, content);
    }
}
