/*
 * Gives typed access to the eight text children of one inflated row layout whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind resolves every child
 * by id before it constructs anything, and fails with the name of the first id it cannot find. A
 * binding therefore exists only when all eight fields refer to real views.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AdDebugSystemPerrformanceLeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three children whose ids start with iv are looked up and stored as TextView, the same as
   * the five tv children, so code that treats them as images will not compile against these
   * fields.
   */
  @NonNull
  public final TextView ivPerrformanceLeaderItemLeaderscore;

  @NonNull
  public final TextView ivPerrformanceLeaderItemMyscore;

  @NonNull
  public final TextView ivPerrformanceLeaderItemProjectscore;

  @NonNull
  public final TextView tvPerrformanceLeaderItemLeaderscore;

  @NonNull
  public final TextView tvPerrformanceLeaderItemMyscore;

  @NonNull
  public final TextView tvPerrformanceLeaderItemName;

  @NonNull
  public final TextView tvPerrformanceLeaderItemProjectscore;

  @NonNull
  public final TextView tvPerrformanceLeaderItemScore;

  /**
   * Only bind calls this, and only once all eight lookups have returned non-null views.
   */
  private AdDebugSystemPerrformanceLeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivPerrformanceLeaderItemLeaderscore,
      @NonNull TextView ivPerrformanceLeaderItemMyscore,
      @NonNull TextView ivPerrformanceLeaderItemProjectscore,
      @NonNull TextView tvPerrformanceLeaderItemLeaderscore,
      @NonNull TextView tvPerrformanceLeaderItemMyscore,
      @NonNull TextView tvPerrformanceLeaderItemName,
      @NonNull TextView tvPerrformanceLeaderItemProjectscore,
      @NonNull TextView tvPerrformanceLeaderItemScore) {
    this.rootView = rootView;
    this.ivPerrformanceLeaderItemLeaderscore = ivPerrformanceLeaderItemLeaderscore;
    this.ivPerrformanceLeaderItemMyscore = ivPerrformanceLeaderItemMyscore;
    this.ivPerrformanceLeaderItemProjectscore = ivPerrformanceLeaderItemProjectscore;
    this.tvPerrformanceLeaderItemLeaderscore = tvPerrformanceLeaderItemLeaderscore;
    this.tvPerrformanceLeaderItemMyscore = tvPerrformanceLeaderItemMyscore;
    this.tvPerrformanceLeaderItemName = tvPerrformanceLeaderItemName;
    this.tvPerrformanceLeaderItemProjectscore = tvPerrformanceLeaderItemProjectscore;
    this.tvPerrformanceLeaderItemScore = tvPerrformanceLeaderItemScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout through the cast made there.
    return rootView;
  }

  @NonNull
  public static AdDebugSystemPerrformanceLeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemPerrformanceLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, which makes it return the layout's own root rather
    // than parent. That root is what bind must search.
    View root = inflater.inflate(R.layout.ad_debug_system_perrformance_leader_item, parent, false);
    if (attachToParent) {
      // The explicit addView replaces the inflater's own attaching; both inflate overloads rely on
      // this order, inflating and then optionally attaching before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemPerrformanceLeaderItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every lookup overwrites id before it runs, so at a break id holds the child that failed.
      // For example, if only tv_perrformance_leader_item_score is absent, the first seven lookups
      // succeed, id is left at that last id, and the thrown message names it.
      id = R.id.iv_perrformance_leader_item_leaderscore;
      TextView ivPerrformanceLeaderItemLeaderscore = ViewBindings.findChildViewById(rootView, id);
      if (ivPerrformanceLeaderItemLeaderscore == null) {
        break missingId;
      }

      id = R.id.iv_perrformance_leader_item_myscore;
      TextView ivPerrformanceLeaderItemMyscore = ViewBindings.findChildViewById(rootView, id);
      if (ivPerrformanceLeaderItemMyscore == null) {
        break missingId;
      }

      id = R.id.iv_perrformance_leader_item_projectscore;
      TextView ivPerrformanceLeaderItemProjectscore = ViewBindings.findChildViewById(rootView, id);
      if (ivPerrformanceLeaderItemProjectscore == null) {
        break missingId;
      }

      id = R.id.tv_perrformance_leader_item_leaderscore;
      TextView tvPerrformanceLeaderItemLeaderscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerrformanceLeaderItemLeaderscore == null) {
        break missingId;
      }

      id = R.id.tv_perrformance_leader_item_myscore;
      TextView tvPerrformanceLeaderItemMyscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerrformanceLeaderItemMyscore == null) {
        break missingId;
      }

      id = R.id.tv_perrformance_leader_item_name;
      TextView tvPerrformanceLeaderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerrformanceLeaderItemName == null) {
        break missingId;
      }

      id = R.id.tv_perrformance_leader_item_projectscore;
      TextView tvPerrformanceLeaderItemProjectscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerrformanceLeaderItemProjectscore == null) {
        break missingId;
      }

      id = R.id.tv_perrformance_leader_item_score;
      TextView tvPerrformanceLeaderItemScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerrformanceLeaderItemScore == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; otherwise a ClassCastException is thrown here
      // instead of the missing-view exception.
      return new AdDebugSystemPerrformanceLeaderItemBinding((RelativeLayout) rootView,
          ivPerrformanceLeaderItemLeaderscore, ivPerrformanceLeaderItemMyscore,
          ivPerrformanceLeaderItemProjectscore, tvPerrformanceLeaderItemLeaderscore,
          tvPerrformanceLeaderItemMyscore, tvPerrformanceLeaderItemName,
          tvPerrformanceLeaderItemProjectscore, tvPerrformanceLeaderItemScore);
    }
    // The numeric id is converted to its resource name so that the exception text identifies the
    // absent child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
