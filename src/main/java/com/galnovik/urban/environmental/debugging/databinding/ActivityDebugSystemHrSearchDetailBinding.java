/*
 * Binds the activity_debug_system_hr_search_detail layout, a LinearLayout root with one required
 * RecyclerView, to typed fields. inflate builds the tree and hands its root to bind, which returns
 * a binding or throws a NullPointerException naming the id if the RecyclerView is absent.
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

public final class ActivityDebugSystemHrSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDebugSystemHrSearchDetailList;

  /**
   * Private, so bind is the only caller, after the RecyclerView has been found.
   */
  private ActivityDebugSystemHrSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDebugSystemHrSearchDetailList) {
    this.rootView = rootView;
    this.rcvDebugSystemHrSearchDetailList = rcvDebugSystemHrSearchDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemHrSearchDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHrSearchDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_debug_system_hr_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemHrSearchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here can only mean that the RecyclerView id was not found
    // under the root.
    missingId: {
      id = R.id.rcv_debug_system_hr_search_detail_list;
      RecyclerView rcvDebugSystemHrSearchDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemHrSearchDetailList == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is some other view
      // type.
      return new ActivityDebugSystemHrSearchDetailBinding((LinearLayout) rootView,
          rcvDebugSystemHrSearchDetailList);
    }
    // The package-qualified resource name ends in id/rcv_debug_system_hr_search_detail_list, since
    // that is the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
