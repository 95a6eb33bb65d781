/*
 * A RelativeLayout that inflates widget_learning_center_top_view into itself and shows an icon, a
 * name, a count and an increment. The icon and name can come from the XML attributes typeIcon and
 * lcName, read once in the constructor. The count and increment are set from code through the
 * setters. The setters write straight to the child views looked up at construction.
 */
package com.galnovik.urban.environmental.operationmaintenance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public final class LearningCenterTopView extends RelativeLayout {

    private TextView mTvOmLearningCenterXxkc;
    private TextView mTvOmLearningCenterXxkcAddNum;
    private ImageView mIvOmLearningCenterImage;
    private TextView mTvOmLearningCenterXxkcNum;

    public LearningCenterTopView(Context context) {
        // Both shorter constructors delegate down to the three-argument one, so inflation and
        // attribute reading happen in one place.
        this(context, null);
    }

    public LearningCenterTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearningCenterTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to this view. The child lookups
        // therefore search this view's own subtree.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.widget_learning_center_top_view, this);
        mTvOmLearningCenterXxkc = rootView.findViewById(R.id.tv_om_learning_center_xxkc);
        mTvOmLearningCenterXxkcAddNum = rootView.findViewById(R.id.tv_om_learning_center_xxkc_add_num);
        mTvOmLearningCenterXxkcNum = rootView.findViewById(R.id.tv_om_learning_center_xxkc_num);
        mIvOmLearningCenterImage = rootView.findViewById(R.id.iv_om_learning_center_image);

        // attrs is null when the view is built in code. The hasValue checks leave the layout's
        // default icon and text in place for any attribute not given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LearningCenterTopView);
        if (typedArray.hasValue(R.styleable.LearningCenterTopView_typeIcon)) {
            setTypeIcon(typedArray.getDrawable(R.styleable.LearningCenterTopView_typeIcon));
        }
        if (typedArray.hasValue(R.styleable.LearningCenterTopView_lcName)) {
            setName(typedArray.getString(R.styleable.LearningCenterTopView_lcName));
        }
        // The TypedArray is recycled only after both attributes have been read.
        typedArray.recycle();

    }

    public void setTypeIcon(Drawable typeIcon) {
        mIvOmLearningCenterImage.setImageDrawable(typeIcon);
    }

    public void setName(String name) {
        TextUtilsX.setText(mTvOmLearningCenterXxkc, name);
    }

    public void setNum(String num) {
        TextUtilsX.setText(mTvOmLearningCenterXxkcNum, num);
    }

    public void setAddNum(String addNum) {
        // A value of "0" leaves the previous text untouched instead of showing "+0". For example,
        // "3" is shown as "+3".
        if ("0".equals(addNum)) {
            return;
        }
        TextUtilsX.setText(mTvOmLearningCenterXxkcAddNum, "+" + addNum);
    }

}
