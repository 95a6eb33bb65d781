/*
 * Wraps the inflated empty_debug_system_home_fr_rcv_list layout, a LinearLayout root with one
 * TextView, tvEmpty. The two inflate methods and bind form a single path: inflate detached,
 * optionally add to a parent, then bind looks up tvEmpty and constructs the binding only if it is
 * present.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class EmptyDebugSystemHomeFrRcvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  private EmptyDebugSystemHomeFrRcvListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDebugSystemHomeFrRcvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDebugSystemHomeFrRcvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.empty_debug_system_home_fr_rcv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDebugSystemHomeFrRcvListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_empty;
      // findChildViewById searches only under rootView's children and returns null when rootView
      // is not a ViewGroup, so such a root also ends in the missing-view exception.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyDebugSystemHomeFrRcvListBinding((LinearLayout) rootView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
