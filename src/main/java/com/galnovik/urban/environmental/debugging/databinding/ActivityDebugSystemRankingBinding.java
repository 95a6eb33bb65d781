/*
 * Gives typed access to the views of the activity_debug_system_ranking layout: a back ImageView, a
 * Toolbar, two TextViews and a ViewPager2, all under a LinearLayout root. The constructor is
 * private, so callers go through inflate or bind. inflate builds the view tree and hands it to
 * bind, which finds each child by ID and wraps them all in one object whose fields never change.
 * If a child is missing, binding stops with a NullPointerException that names its resource ID, so
 * this class and the layout must keep the same IDs and view types.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemRankingBack;

  @NonNull
  public final Toolbar toolbarRankingHome;

  @NonNull
  public final TextView tvDebugSystemRankingPeople;

  @NonNull
  public final TextView tvDebugSystemRankingProject;

  @NonNull
  public final ViewPager2 vpDebugSystemRankingContent;

  private ActivityDebugSystemRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugSystemRankingBack, @NonNull Toolbar toolbarRankingHome,
      @NonNull TextView tvDebugSystemRankingPeople, @NonNull TextView tvDebugSystemRankingProject,
      @NonNull ViewPager2 vpDebugSystemRankingContent) {
    this.rootView = rootView;
    this.ivDebugSystemRankingBack = ivDebugSystemRankingBack;
    this.toolbarRankingHome = toolbarRankingHome;
    this.tvDebugSystemRankingPeople = tvDebugSystemRankingPeople;
    this.tvDebugSystemRankingProject = tvDebugSystemRankingProject;
    this.vpDebugSystemRankingContent = vpDebugSystemRankingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_debug_system_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemRankingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the ID just tried.
    // The return inside the block runs only when all five views are found. For example, if the
    // back icon exists but the toolbar does not, id equals R.id.toolbar_ranking_home when the
    // block exits.
    missingId: {
      id = R.id.iv_debug_system_ranking_back;
      // findChildViewById searches below rootView and returns a generic type, so the cast happens
      // on assignment. A view with this ID but a different class fails here with a
      // ClassCastException, not a null.
      ImageView ivDebugSystemRankingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemRankingBack == null) {
        break missingId;
      }

      id = R.id.toolbar_ranking_home;
      Toolbar toolbarRankingHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRankingHome == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_ranking_people;
      TextView tvDebugSystemRankingPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRankingPeople == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_ranking_project;
      TextView tvDebugSystemRankingProject = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRankingProject == null) {
        break missingId;
      }

      id = R.id.vp_debug_system_ranking_content;
      ViewPager2 vpDebugSystemRankingContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDebugSystemRankingContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityDebugSystemRankingBinding((LinearLayout) rootView,
          ivDebugSystemRankingBack, toolbarRankingHome, tvDebugSystemRankingPeople,
          tvDebugSystemRankingProject, vpDebugSystemRankingContent);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
