/*
 * Inflates or wraps the performance-leader layout and keeps direct references to its LinearLayout
 * root and ten child views, so callers need no repeated id lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the constructor. bind finds each child by id below the root
 * and either returns a complete binding or throws, naming the first id it could not find. An
 * instance is therefore never partly filled, and every public field is set once and never
 * reassigned.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityDebugSystemPerformanceLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlPerformanceLeaderList;

  @NonNull
  public final ImageView ivPerformanceLeaderLeft;

  @NonNull
  public final ImageView ivPerformanceLeaderRight;

  @NonNull
  public final RecyclerView rcvPerformanceLeaderList;

  @NonNull
  public final SwipeRefreshLayout srlPerformanceLeaderList;

  @NonNull
  public final TextView tvPerformanceLeaderPersonProject;

  @NonNull
  public final TextView tvPerformanceLeaderSortLeader;

  @NonNull
  public final TextView tvPerformanceLeaderSortProject;

  @NonNull
  public final TextView tvPerformanceLeaderSortTotal;

  @NonNull
  public final TextView tvPerformanceLeaderTitle;

  /**
   * Private so that instances come only from bind, after every child view has been found non-null;
   * it just stores the references it is given.
   */
  private ActivityDebugSystemPerformanceLeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlPerformanceLeaderList, @NonNull ImageView ivPerformanceLeaderLeft,
      @NonNull ImageView ivPerformanceLeaderRight, @NonNull RecyclerView rcvPerformanceLeaderList,
      @NonNull SwipeRefreshLayout srlPerformanceLeaderList,
      @NonNull TextView tvPerformanceLeaderPersonProject,
      @NonNull TextView tvPerformanceLeaderSortLeader,
      @NonNull TextView tvPerformanceLeaderSortProject,
      @NonNull TextView tvPerformanceLeaderSortTotal, @NonNull TextView tvPerformanceLeaderTitle) {
    this.rootView = rootView;
    this.hlPerformanceLeaderList = hlPerformanceLeaderList;
    this.ivPerformanceLeaderLeft = ivPerformanceLeaderLeft;
    this.ivPerformanceLeaderRight = ivPerformanceLeaderRight;
    this.rcvPerformanceLeaderList = rcvPerformanceLeaderList;
    this.srlPerformanceLeaderList = srlPerformanceLeaderList;
    this.tvPerformanceLeaderPersonProject = tvPerformanceLeaderPersonProject;
    this.tvPerformanceLeaderSortLeader = tvPerformanceLeaderSortLeader;
    this.tvPerformanceLeaderSortProject = tvPerformanceLeaderSortProject;
    this.tvPerformanceLeaderSortTotal = tvPerformanceLeaderSortTotal;
    this.tvPerformanceLeaderTitle = tvPerformanceLeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, already cast to LinearLayout; it is the top of the
    // inflated layout, not a child found by id.
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is inflated without layout params taken from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // false so the returned view is always the layout root and not the parent, which is what bind
    // casts; any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_debug_system_performance_leader, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here; with attachToParent false a null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceLeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and full success returns from
    // inside the block, so the throw runs only when a view is missing. id always holds the id just
    // tried. If both iv_performance_leader_left and tv_performance_leader_title were absent, the
    // block would stop at the first, and the message would name only iv_performance_leader_left.
    missingId: {
      id = R.id.hl_performance_leader_list;
      HintLayout hlPerformanceLeaderList = ViewBindings.findChildViewById(rootView, id);
      if (hlPerformanceLeaderList == null) {
        break missingId;
      }

      id = R.id.iv_performance_leader_left;
      ImageView ivPerformanceLeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceLeaderLeft == null) {
        break missingId;
      }

      id = R.id.iv_performance_leader_right;
      ImageView ivPerformanceLeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceLeaderRight == null) {
        break missingId;
      }

      id = R.id.rcv_performance_leader_list;
      RecyclerView rcvPerformanceLeaderList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPerformanceLeaderList == null) {
        break missingId;
      }

      id = R.id.srl_performance_leader_list;
      SwipeRefreshLayout srlPerformanceLeaderList = ViewBindings.findChildViewById(rootView, id);
      if (srlPerformanceLeaderList == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_person_project;
      TextView tvPerformanceLeaderPersonProject = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderPersonProject == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_sort_leader;
      TextView tvPerformanceLeaderSortLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderSortLeader == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_sort_project;
      TextView tvPerformanceLeaderSortProject = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderSortProject == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_sort_total;
      TextView tvPerformanceLeaderSortTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderSortTotal == null) {
        break missingId;
      }

      id = R.id.tv_performance_leader_title;
      TextView tvPerformanceLeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even when all ten children were found.
      return new ActivityDebugSystemPerformanceLeaderBinding((LinearLayout) rootView,
          hlPerformanceLeaderList, ivPerformanceLeaderLeft, ivPerformanceLeaderRight,
          rcvPerformanceLeaderList, srlPerformanceLeaderList, tvPerformanceLeaderPersonProject,
          tvPerformanceLeaderSortLeader, tvPerformanceLeaderSortProject,
          tvPerformanceLeaderSortTotal, tvPerformanceLeaderTitle);
    }
    // Turns the numeric id of the failed lookup into its full resource name so the message is
    // readable; the local String shares the label's name, but Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
