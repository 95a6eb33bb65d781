/*
 * Binds the performance-leader detail layout. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands its root to bind. bind then finds six
 * children under the LinearLayout root by id. Only bind calls the private constructor, and only
 * after every lookup has succeeded, so each public field is non-null for the life of the binding;
 * a missing child ends in a NullPointerException that names its resource instead.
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
import com.ts.widget.RoundImageView;

public final class ActivityDebugSystemPerformanceLeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlPerformanceLeaderInfoHistory;

  @NonNull
  public final RecyclerView rcvPerformanceLeaderInfoHistory;

  @NonNull
  public final RoundImageView rivPerformanceLeaderInfoUserhead;

  @NonNull
  public final SwipeRefreshLayout srlPerformanceLeaderInfoHistory;

  @NonNull
  public final TextView tvPerformanceLeaderInfoAtitle;

  @NonNull
  public final TextView tvPerformanceLeaderInfoUser;

  /**
   * Stores the root and the six children exactly as bind found them; it is private so no binding
   * can exist with an unchecked reference.
   */
  private ActivityDebugSystemPerformanceLeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlPerformanceLeaderInfoHistory,
      @NonNull RecyclerView rcvPerformanceLeaderInfoHistory,
      @NonNull RoundImageView rivPerformanceLeaderInfoUserhead,
      @NonNull SwipeRefreshLayout srlPerformanceLeaderInfoHistory,
      @NonNull TextView tvPerformanceLeaderInfoAtitle,
      @NonNull TextView tvPerformanceLeaderInfoUser) {
    this.rootView = rootView;
    this.hlPerformanceLeaderInfoHistory = hlPerformanceLeaderInfoHistory;
    this.rcvPerformanceLeaderInfoHistory = rcvPerformanceLeaderInfoHistory;
    this.rivPerformanceLeaderInfoUserhead = rivPerformanceLeaderInfoUserhead;
    this.srlPerformanceLeaderInfoHistory = srlPerformanceLeaderInfoHistory;
    this.tvPerformanceLeaderInfoAtitle = tvPerformanceLeaderInfoAtitle;
    this.tvPerformanceLeaderInfoUser = tvPerformanceLeaderInfoUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without
    // parent-derived layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the inflated
    // LinearLayout. The inflater's own attach mode would return the parent instead, and bind could
    // not cast that.
    View root = inflater.inflate(R.layout.activity_debug_system_performance_leader_info, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Six lookups run in sequence, and each stores its id before the search. The first null breaks
    // to the throw with that id, and later ids are not tried. If
    // riv_performance_leader_info_userhead is absent, the first two lookups succeed and the
    // message names that third id.
    missingId: {
      id = R.id.hl_performance_leader_info_history;
      HintLayout hlPerformanceLeaderInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (hlPerformanceLeaderInfoHistory == null) {
        break missingId;
      }

      id = R.id.rcv_performance_leader_info_history;
      RecyclerView rcvPerformanceLeaderInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvPerformanceLeaderInfoHistory == null) {
        break missingId;
      }

      id = R.id.riv_performance_leader_info_userhead;
      RoundImageView rivPerformanceLeaderInfoUserhead = ViewBindings.findChildViewById(rootView, id);
      if (rivPerformanceLeaderInfoUserhead == null) {
        break missingId;
      }

      id = R.id.srl_performance_leader_info_history;
      SwipeRefreshLayout srlPerformanceLeaderInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlPerformanceLeaderInfoHistory == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_info_atitle;
      TextView tvPerformanceLeaderInfoAtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderInfoAtitle == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_info_user;
      TextView tvPerformanceLeaderInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderInfoUser == null) {
        break missingId;
      }

      // Reached only with all six children non-null; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityDebugSystemPerformanceLeaderInfoBinding((LinearLayout) rootView,
          hlPerformanceLeaderInfoHistory, rcvPerformanceLeaderInfoHistory,
          rivPerformanceLeaderInfoUserhead, srlPerformanceLeaderInfoHistory,
          tvPerformanceLeaderInfoAtitle, tvPerformanceLeaderInfoUser);
    }
    // Resolves the id recorded by the failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
