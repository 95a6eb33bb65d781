/*
 * Binds a layout whose root has no child views with IDs to look up, so the binding carries only
 * its root. inflate inflates the layout resource and passes the root to bind, which checks it for
 * null and casts it to LinearLayout before calling the private constructor.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class FragmentDebugSystemInductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDebugSystemInductionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemInductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent only supplies layout params, and attaching
    // happens by hand, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_induction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemInductionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only validation; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentDebugSystemInductionBinding((LinearLayout) rootView);
  }
}
