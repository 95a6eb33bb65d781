/*
 * Binds the activity_debug_system_home_search_detail layout, whose only required child is one
 * RecyclerView, using the same inflate-then-bind path as the other bindings. bind throws with the
 * view's resource name when that RecyclerView is missing, and casts the root to LinearLayout.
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

public final class ActivityDebugSystemHomeSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDebugSystemHomeSearchDetailList;

  /**
   * Only bind calls this, after checking that the list is non-null.
   */
  private ActivityDebugSystemHomeSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDebugSystemHomeSearchDetailList) {
    this.rootView = rootView;
    this.rcvDebugSystemHomeSearchDetailList = rcvDebugSystemHomeSearchDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemHomeSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHomeSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while false defers attaching, so bind receives the layout
    // root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_debug_system_home_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemHomeSearchDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, a break here always reports rcv_debug_system_home_search_detail_list.
    missingId: {
      id = R.id.rcv_debug_system_home_search_detail_list;
      RecyclerView rcvDebugSystemHomeSearchDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemHomeSearchDetailList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityDebugSystemHomeSearchDetailBinding((LinearLayout) rootView,
          rcvDebugSystemHomeSearchDetailList);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
