/*
 * Edit text that reports the Back key to an optional listener before the input method handles it.
 * A caller registers a BackListener with setBackListener, and onKeyPreIme passes this view to it
 * on key release. It holds one listener at a time, which a later call replaces.
 */
package com.galnovik.urban.environmental.purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BackListener listener;
    public void setBackListener(BackListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back triggers the callback, so one press notifies once rather than
        // on both down and up.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if(listener != null){
                listener.back(MyEditText.this);
            }
        }
        // Returning false leaves the event unconsumed, so the input method still handles Back as
        // usual.
        return false;
    }

    public interface BackListener{
        void back(TextView view);
    }
}
