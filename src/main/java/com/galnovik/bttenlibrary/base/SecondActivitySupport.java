/*
 * After the base setup runs, inflates ac_second_base with no parent and attaches it to the
 * activity, keeping it in swipeBackLayout for subclasses.
 */
package com.galnovik.bttenlibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.view.SwipeBackLayout;

public abstract class SecondActivitySupport extends ActivitySupport {
    protected SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wrap the activity in a swipe-to-go-back container
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.ac_second_base, null);
        swipeBackLayout.attachToActivity(this);
    }
}
