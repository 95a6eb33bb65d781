package com.mcxtzhang.indexlib.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.mcxtzhang.indexlib.R;

public class MarkTextView extends AppCompatTextView {

    private AppCompatTextView textView;

    private AppCompatTextView unreadCountTextView;

    public MarkTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with a null root, so its views are not attached to this view.
        inflate(context, R.layout.layout_mark_text_view, null);
        textView = findViewById(R.id.tv_om_workbench_device);
        unreadCountTextView = findViewById(R.id.tv_om_schedule_sgal);

        // The badge starts visible before any count is set.
        setUnreadCountVisibility(VISIBLE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * A zero or negative count hides the badge with INVISIBLE, keeping its space, and leaves the
     * old text in place.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount > 0) {
            unreadCountTextView.setText(String.valueOf(unreadCount));
            setUnreadCountVisibility(VISIBLE);
        } else {
            setUnreadCountVisibility(INVISIBLE);
        }
    }

    private void setUnreadCountVisibility(int visibility) {
        unreadCountTextView.setVisibility(visibility);
    }
}
