/*
 * Binds the fragment_debug_hr_system_home_child layout, whose root is a HintLayout that also fills
 * the hlDebugSystemHomeNode field, with a RecyclerView and a SwipeRefreshLayout found beneath it.
 * inflate builds the tree and passes its root to bind, which throws a NullPointerException naming
 * the first missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugHrSystemHomeChildBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemHomeNode;

  @NonNull
  public final RecyclerView rcvHomeDebugChild;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemHomeNode;

  private FragmentDebugHrSystemHomeChildBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlDebugSystemHomeNode, @NonNull RecyclerView rcvHomeDebugChild,
      @NonNull SwipeRefreshLayout srlDebugSystemHomeNode) {
    this.rootView = rootView;
    this.hlDebugSystemHomeNode = hlDebugSystemHomeNode;
    this.rcvHomeDebugChild = rcvHomeDebugChild;
    this.srlDebugSystemHomeNode = srlDebugSystemHomeNode;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_hr_system_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned and needs no null check, but a root of another type throws
      // ClassCastException here rather than the missing-view error; every break below follows an
      // assignment to id, so the throw never reads an unset value.
      HintLayout hlDebugSystemHomeNode = (HintLayout) rootView;

      // The RecyclerView is checked before the SwipeRefreshLayout, so if both are absent the
      // message names rcv_home_debug_child.
      id = R.id.rcv_home_debug_child;
      RecyclerView rcvHomeDebugChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeDebugChild == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_home_node;
      SwipeRefreshLayout srlDebugSystemHomeNode = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemHomeNode == null) {
        break missingId;
      }

      // rootView is cast a second time, yielding the same object as hlDebugSystemHomeNode, so
      // getRoot and that field refer to one view.
      return new FragmentDebugHrSystemHomeChildBinding((HintLayout) rootView, hlDebugSystemHomeNode,
          rcvHomeDebugChild, srlDebugSystemHomeNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
