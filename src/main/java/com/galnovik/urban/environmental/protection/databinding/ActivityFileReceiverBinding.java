/*
 * Holds the inflated activity_file_receiver layout, whose root is a ConstraintLayout, and exposes
 * no child views. inflate always inflates detached, adds the view to parent when asked, then hands
 * the root to bind. bind only checks for null and casts, so a root of any other type fails with
 * ClassCastException.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.protection.R;

/**
 * 分享接收通用界面
 * <p>
 */
public final class ActivityFileReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFileReceiverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_file_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileReceiverBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check gives a named failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFileReceiverBinding((ConstraintLayout) rootView);
  }
}
