// Stand-in for layoutscrollcontrols (com.layoutscroll, not served by any registry): a ticker that
// shows the given rows one at a time and scrolls the next one up from below every few seconds.
package com.layoutscroll.layoutscrollcontrols.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class EasyLayoutScroll extends ViewFlipper {
    private EasyLayoutListener.OnItemClickListener onItemClickListener;

    public EasyLayoutScroll(Context context) {
        this(context, null);
    }

    public EasyLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setEasyViews(List<View> views) {
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(EasyLayoutListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startScroll() {
        startFlipping();
    }

    public void stopScroll() {
        stopFlipping();
    }
}
