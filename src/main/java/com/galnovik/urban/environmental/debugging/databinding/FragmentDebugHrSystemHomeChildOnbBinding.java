/*
 * Binds the fragment_debug_hr_system_home_child_onb layout: a LinearLayout root with a HintLayout,
 * a RecyclerView, a SwipeRefreshLayout and a TextView found by id beneath it. Unlike the home
 * child binding, the HintLayout here is a child looked up by id rather than the root itself, so
 * getRoot and hlDebugSystemHomeNode are different views. inflate creates the tree and bind checks
 * all four lookups before the private constructor runs.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugHrSystemHomeChildOnbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemHomeNode;

  @NonNull
  public final RecyclerView rcvHomeDebugChild;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemHomeNode;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeTotalCount;

  private FragmentDebugHrSystemHomeChildOnbBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemHomeNode, @NonNull RecyclerView rcvHomeDebugChild,
      @NonNull SwipeRefreshLayout srlDebugSystemHomeNode,
      @NonNull TextView tvDebugSystemPeopleHomeTotalCount) {
    this.rootView = rootView;
    this.hlDebugSystemHomeNode = hlDebugSystemHomeNode;
    this.rcvHomeDebugChild = rcvHomeDebugChild;
    this.srlDebugSystemHomeNode = srlDebugSystemHomeNode;
    this.tvDebugSystemPeopleHomeTotalCount = tvDebugSystemPeopleHomeTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildOnbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildOnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_debug_hr_system_home_child_onb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugHrSystemHomeChildOnbBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run HintLayout, RecyclerView, SwipeRefreshLayout, TextView; if only the TextView is
    // absent, the first three pass and the message names tv_debug_system_people_home_total_count.
    missingId: {
      id = R.id.hl_debug_system_home_node;
      HintLayout hlDebugSystemHomeNode = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemHomeNode == null) {
        break missingId;
      }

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

      id = R.id.tv_debug_system_people_home_total_count;
      TextView tvDebugSystemPeopleHomeTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeTotalCount == null) {
        break missingId;
      }

      // Reached only after all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDebugHrSystemHomeChildOnbBinding((LinearLayout) rootView,
          hlDebugSystemHomeNode, rcvHomeDebugChild, srlDebugSystemHomeNode,
          tvDebugSystemPeopleHomeTotalCount);
    }
    // Reports the id held when the block was left, as its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
