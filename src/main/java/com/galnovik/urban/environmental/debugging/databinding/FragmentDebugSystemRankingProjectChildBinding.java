/*
 * Binds the fragment_debug_system_ranking_project_child layout, whose root is itself a HintLayout.
 * inflate builds the tree and passes the root to bind. bind takes the HintLayout field from the
 * root by a cast and looks up three child views in order. The first missing child stops binding
 * with a NullPointerException naming that id. A returned binding therefore holds the root twice,
 * once as rootView and once as hlDebugSystemRankingProject, plus three non-null children.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugSystemRankingProjectChildBinding implements ViewBinding {
  /**
   * Same object as hlDebugSystemRankingProject; bind passes the root for both.
   */
  @NonNull
  private final HintLayout rootView;

  /**
   * Set from the root rather than from a child lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final HintLayout hlDebugSystemRankingProject;

  @NonNull
  public final RecyclerView rcvDebugSystemRankingProjectChild;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemRankingProject;

  @NonNull
  public final TextView tvRcvDebugSystemRankingProjectChildCount;

  private FragmentDebugSystemRankingProjectChildBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlDebugSystemRankingProject,
      @NonNull RecyclerView rcvDebugSystemRankingProjectChild,
      @NonNull SwipeRefreshLayout srlDebugSystemRankingProject,
      @NonNull TextView tvRcvDebugSystemRankingProjectChildCount) {
    this.rootView = rootView;
    this.hlDebugSystemRankingProject = hlDebugSystemRankingProject;
    this.rcvDebugSystemRankingProjectChild = rcvDebugSystemRankingProjectChild;
    this.srlDebugSystemRankingProject = srlDebugSystemRankingProject;
    this.tvRcvDebugSystemRankingProjectChildCount = tvRcvDebugSystemRankingProjectChildCount;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the HintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_ranking_project_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is this view, and the lookups below search only the root's children, so it is
      // taken by a cast instead. A root of another class throws ClassCastException here, before
      // any lookup.
      HintLayout hlDebugSystemRankingProject = (HintLayout) rootView;

      // Remaining checks run in this order, and the first null ends binding.
      id = R.id.rcv_debug_system_ranking_project_child;
      RecyclerView rcvDebugSystemRankingProjectChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemRankingProjectChild == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_ranking_project;
      SwipeRefreshLayout srlDebugSystemRankingProject = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemRankingProject == null) {
        break missingId;
      }

      id = R.id.tv_rcv_debug_system_ranking_project_child_count;
      TextView tvRcvDebugSystemRankingProjectChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvDebugSystemRankingProjectChildCount == null) {
        break missingId;
      }

      // Casting rootView again gives the same object as hlDebugSystemRankingProject, so getRoot()
      // and that field return one view.
      return new FragmentDebugSystemRankingProjectChildBinding((HintLayout) rootView,
          hlDebugSystemRankingProject, rcvDebugSystemRankingProjectChild, srlDebugSystemRankingProject,
          tvRcvDebugSystemRankingProjectChildCount);
    }
    // id holds the failing lookup. For example, if only the count text is absent, the two earlier
    // checks pass and the message ends with ":id/tv_rcv_debug_system_ranking_project_child_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
