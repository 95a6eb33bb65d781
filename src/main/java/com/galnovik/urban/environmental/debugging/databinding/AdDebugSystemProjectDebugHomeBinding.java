/*
 * Binds a layout whose RelativeLayout root must contain one AppCompatSeekBar, reachable afterwards
 * as abDebugSystemProjectDebugHomeProgress. inflate builds the tree and passes it to bind, which
 * either returns a fully set binding or throws, naming the missing seek bar.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AdDebugSystemProjectDebugHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar abDebugSystemProjectDebugHomeProgress;

  private AdDebugSystemProjectDebugHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar abDebugSystemProjectDebugHomeProgress) {
    this.rootView = rootView;
    this.abDebugSystemProjectDebugHomeProgress = abDebugSystemProjectDebugHomeProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDebugSystemProjectDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemProjectDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not parent; parent only supplies layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.ad_debug_system_project_debug_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemProjectDebugHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The only required child, so the break path can report only this one id.
      id = R.id.ab_debug_system_project_debug_home_progress;
      AppCompatSeekBar abDebugSystemProjectDebugHomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (abDebugSystemProjectDebugHomeProgress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException.
      return new AdDebugSystemProjectDebugHomeBinding((RelativeLayout) rootView,
          abDebugSystemProjectDebugHomeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
