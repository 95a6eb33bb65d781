/*
 * Binds the activity_debug_system_index layout, a LinearLayout root holding a HintLayout from the
 * indexlib library and a RecyclerView, to typed fields. Either inflate overload inflates the
 * layout and hands its root to bind. bind finds the two views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityDebugSystemIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemIndex;

  @NonNull
  public final RecyclerView rcvDebugSystemIndexSelectpro;

  /**
   * Private, so only bind builds an instance, and only after both views were found.
   */
  private ActivityDebugSystemIndexBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemIndex,
      @NonNull RecyclerView rcvDebugSystemIndexSelectpro) {
    this.rootView = rootView;
    this.hlDebugSystemIndex = hlDebugSystemIndex;
    this.rcvDebugSystemIndexSelectpro = rcvDebugSystemIndexSelectpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding to it happens just below.
    View root = inflater.inflate(R.layout.activity_debug_system_index, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The HintLayout is looked up first, so if both views are absent, the message names
      // hl_debug_system_index and the RecyclerView is never searched for.
      id = R.id.hl_debug_system_index;
      HintLayout hlDebugSystemIndex = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemIndex == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_index_selectpro;
      RecyclerView rcvDebugSystemIndexSelectpro = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemIndexSelectpro == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is any other view type.
      return new ActivityDebugSystemIndexBinding((LinearLayout) rootView, hlDebugSystemIndex,
          rcvDebugSystemIndexSelectpro);
    }
    // getResourceName returns the package-qualified name of whichever id was last set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
