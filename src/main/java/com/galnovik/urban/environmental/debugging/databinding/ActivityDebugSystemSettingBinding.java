/*
 * Wraps the activity_debug_system_setting layout, whose root is a ConstraintLayout and which
 * exposes no child views. For that reason bind does no lookups: it only checks the root for null
 * and casts it.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDebugSystemSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemSettingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check reports a null argument as a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    return new ActivityDebugSystemSettingBinding((ConstraintLayout) rootView);
  }
}
