/*
 * Draws one calculator form row: a title plus either an editable number input or a read-only
 * value. The constructor inflates view_calculator_item and then applies the optional XML
 * attributes. The input mode and the initial input or value text are private setters, so only XML
 * attributes can change them. Callers check isInputEmpty before reading getInputValue, and they
 * can attach text watchers to the input and a click listener to the title.
 */
package com.galnovik.urban.environmental.debugging.ui.home.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

public class CalculatorItemView extends LinearLayout {

    //标题
    private TextView titleView;
    //内容 输入
    private EditText contentView;
    //内容 具体的 值
    private TextView textView;

    public CalculatorItemView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so every path inflates the
        // layout and reads the attributes; with null attrs no attribute is present and nothing is
        // applied.
        this(context,null);
    }

    public CalculatorItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalculatorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the row's views as children, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_calculator_item,this);
        titleView = findViewById(R.id.tv_view_calculator_item_title);
        contentView = findViewById(R.id.et_view_calculator_item);
        textView = findViewById(R.id.tv_view_calculator_item);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalculatorItemView);
        if (ta.hasValue(R.styleable.CalculatorItemView_tv_title_text)) {
            setTitleText(ta.getString(R.styleable.CalculatorItemView_tv_title_text));
        }
        // Without this attribute neither view's visibility is changed, so both keep whatever
        // visibility the inflated layout gives them.
        if (ta.hasValue(R.styleable.CalculatorItemView_isInputModel)) {
            setIsInputModel(ta.getBoolean(R.styleable.CalculatorItemView_isInputModel,false));
        }
        if (ta.hasValue(R.styleable.CalculatorItemView_tv_content)) {
            setTextViewContent(ta.getString(R.styleable.CalculatorItemView_tv_content));
        }
        if (ta.hasValue(R.styleable.CalculatorItemView_et_content)) {
            setEditTextContent(ta.getString(R.styleable.CalculatorItemView_et_content));
        }
        if (ta.hasValue(R.styleable.CalculatorItemView_et_drawable_end)) {
            setEditTextDrawableEnd(ta.getDrawable(R.styleable.CalculatorItemView_et_drawable_end));
        }
        if (ta.hasValue(R.styleable.CalculatorItemView_tv_title_drawable_end)) {
            setTitleTextDrawableEnd(ta.getDrawable(R.styleable.CalculatorItemView_tv_title_drawable_end));
        }

        // The typed array is recycled only after all attributes have been read; it must not be
        // used after this call.
        ta.recycle();
    }

    public void setEditTextDrawableEnd(Drawable drawable){
        // Passing null removes the end icon, and a drawable is sized to its intrinsic bounds.
        contentView.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
    }

    public void setTitleTextDrawableEnd(Drawable drawable){
        // The start drawable is always the round shape resource, and only the end drawable comes
        // from the caller or the attribute.
        Drawable drawable1 = getResources().getDrawable(R.drawable.shape_debug_system_calculator_drawable_round);
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable1,null, drawable,null);
    }

    /**
     * 设置编辑内容
     * @param content
     */
    private void setEditTextContent(String content){
        TextUtilsX.setText(contentView,content);
    }
    /**
     * 设置textView内容
     * @param content
     */
    private void setTextViewContent(String content){
        TextUtilsX.setText(textView,content);
    }

    /**
     * 输入模式
     * @param isInputModel 默认false false:textview  true:EditText
     */
    private void setIsInputModel(boolean isInputModel){
        // Exactly one of the two value views is visible: the EditText in input mode, the TextView
        // otherwise.
        contentView.setVisibility(isInputModel ? VISIBLE : GONE);
        textView.setVisibility(isInputModel ?  GONE : VISIBLE);
    }

    /**
     * 设置Title内容
     * @param title
     */
    public void setTitleText(String title){
        TextUtilsX.setText(titleView,title);
    }

    /**
     * 判断内容是否为空
     */
    public boolean isInputEmpty(){
        // Besides returning true when empty or not a number (such as "-" or "."), this shows a
        // toast built from the title, e.g. "请输入" plus the row title.
        boolean contentEmpty = TextUtilsX.isContentEmpty(contentView);
        // The parse only checks that the text is a number, and its value is discarded.
        // Double.parseDouble also accepts forms such as "1e3", " 2 ", "NaN" and "Infinity", so
        // these do not count as empty.
        try {
            if (!contentEmpty) getInputValue();
        } catch (NumberFormatException e) {
            contentEmpty = true;
        }
        if (contentEmpty){
            ToastUtils.show("请输入"+TextUtilsX.getText(titleView));
        }
        return contentEmpty;
    }

    /**
     * 获取输入内容
     */
    public double getInputValue(){
        // Throws NumberFormatException for text that is not a number, such as "1.2.3"; isInputEmpty
        // is true for such text.
        return Double.parseDouble(TextUtilsX.getText(contentView));
    }

    public void addTextChangedListener(TextWatcher watcher){
        // The watcher is added to the input field only, not to the read-only value view. Each call
        // adds another watcher, and all of them stay attached.
        contentView.addTextChangedListener(watcher);
    }

    public void setTitleClickListener(OnClickListener clickListener){
        // The listener goes on the title view alone; taps on the input or value area do not reach
        // it.
        titleView.setOnClickListener(clickListener);
    }

}
