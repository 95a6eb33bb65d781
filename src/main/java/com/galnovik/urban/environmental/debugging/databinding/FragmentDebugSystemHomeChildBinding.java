/*
 * Holds typed references for the fragment_debug_system_home_child layout, whose root is a
 * HintLayout. Both inflate overloads pass the inflated tree to bind, which casts the root and
 * looks up a RecyclerView and a SwipeRefreshLayout by ID. If either is absent, bind throws with
 * that ID's resource name. The root is stored in both rootView and hlDebugSystemHomeNode.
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

public final class FragmentDebugSystemHomeChildBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemHomeNode;

  @NonNull
  public final RecyclerView rcvHomeDebugChild;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemHomeNode;

  /**
   * Private, so instances come only from bind, after both child lookups have succeeded.
   */
  private FragmentDebugSystemHomeChildBinding(@NonNull HintLayout rootView,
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
  public static FragmentDebugSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout root, which it casts to
    // HintLayout; with attach true, inflate would return the parent, and the cast would fail.
    View root = inflater.inflate(R.layout.fragment_debug_system_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemHomeChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This field is the root itself, so no lookup is needed. The cast fails with
      // ClassCastException before any child lookup if the layout root is not a HintLayout.
      HintLayout hlDebugSystemHomeNode = (HintLayout) rootView;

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

      // The first two arguments are the same HintLayout instance, so getRoot and
      // hlDebugSystemHomeNode return the same view.
      return new FragmentDebugSystemHomeChildBinding((HintLayout) rootView, hlDebugSystemHomeNode,
          rcvHomeDebugChild, srlDebugSystemHomeNode);
    }
    // Reached only through a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
