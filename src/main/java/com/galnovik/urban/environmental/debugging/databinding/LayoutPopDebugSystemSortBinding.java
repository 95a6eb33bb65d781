/*
 * Binds a layout rooted in a LinearLayout to its RecyclerView and a background view. inflate
 * builds the tree, and bind resolves both ids, throwing a NullPointerException that names the
 * first one missing.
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

public final class LayoutPopDebugSystemSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSortList;

  /**
   * Typed as plain View here, unlike the FrameLayout bound to the same id in the other sort
   * bindings, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View viewSortPopBg;

  private LayoutPopDebugSystemSortBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvSortList, @NonNull View viewSortPopBg) {
    this.rootView = rootView;
    this.rcvSortList = rcvSortList;
    this.viewSortPopBg = viewSortPopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopDebugSystemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopDebugSystemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_debug_system_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopDebugSystemSortBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first: if both ids are missing, only rcv_sort_list is named in the exception.
      id = R.id.rcv_sort_list;
      RecyclerView rcvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSortList == null) {
        break missingId;
      }

      id = R.id.view_sort_pop_bg;
      View viewSortPopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSortPopBg == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the cast requires a LinearLayout root.
      return new LayoutPopDebugSystemSortBinding((LinearLayout) rootView, rcvSortList,
          viewSortPopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
