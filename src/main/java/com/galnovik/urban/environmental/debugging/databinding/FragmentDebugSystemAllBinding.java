/*
 * Binds the fragment_debug_system_all layout, which exposes no child views, so an instance holds
 * only its LinearLayout root and bind does nothing beyond checking and casting that root.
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

public final class FragmentDebugSystemAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDebugSystemAllBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemAllBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would touch rootView, and casting null succeeds, so this
    // check is what stops a null root from producing an instance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new FragmentDebugSystemAllBinding((LinearLayout) rootView);
  }
}
