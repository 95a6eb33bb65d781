/*
 * Binds a layout whose root view is itself the only bound view. bind casts the given root to
 * TextView and stores it both as the private root and as the public tvBusinessTripStatus field, so
 * getRoot() and that field return the same object. No child lookup happens, so the usual
 * missing-id failure path does not exist here.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

import java.util.Objects;

/**
 * A view binding for {@code R.layout.view_debug_system_business_trip_map_top}, containing a single {@link TextView} instance.
 */
public final class ViewDebugSystemBusinessTripMapTopBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvBusinessTripStatus;

    private ViewDebugSystemBusinessTripMapTopBinding(@NonNull TextView rootView, @NonNull TextView tvBusinessTripStatus) {
        this.rootView = rootView;
        this.tvBusinessTripStatus = tvBusinessTripStatus;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDebugSystemBusinessTripMapTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDebugSystemBusinessTripMapTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the TextView root rather than parent;
        // attaching afterwards calls addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.view_debug_system_business_trip_map_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDebugSystemBusinessTripMapTopBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException whose message is rootView before any cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the given root is not a TextView.
        TextView view = (TextView)rootView;
        TextView tvBusinessTripStatus = view;

        return new ViewDebugSystemBusinessTripMapTopBinding((TextView) rootView, tvBusinessTripStatus);
    }
}
