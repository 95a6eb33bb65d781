/*
 * Binds the fragment_debug_system_ranking_project layout, a LinearLayout root holding a
 * MagicIndicator and a ViewPager. inflate builds the tree and passes its root to bind. bind looks
 * up the two views in order and throws a NullPointerException naming the first missing id. When
 * both are found, bind builds the immutable binding through the private constructor.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDebugSystemRankingProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required view; bind looks it up first, so it is reported ahead of the pager when both are
   * absent.
   */
  @NonNull
  public final MagicIndicator indicatorDebugSystemRankingProjectHome;

  /**
   * Typed as the androidx ViewPager, so a view with this id of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ViewPager vpDebugSystemRankingProjectHome;

  private FragmentDebugSystemRankingProjectBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorDebugSystemRankingProjectHome,
      @NonNull ViewPager vpDebugSystemRankingProjectHome) {
    this.rootView = rootView;
    this.indicatorDebugSystemRankingProjectHome = indicatorDebugSystemRankingProjectHome;
    this.vpDebugSystemRankingProjectHome = vpDebugSystemRankingProjectHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_debug_system_ranking_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemRankingProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the pager, so a layout missing both reports this id.
      id = R.id.indicator_debug_system_ranking_project_home;
      MagicIndicator indicatorDebugSystemRankingProjectHome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDebugSystemRankingProjectHome == null) {
        break missingId;
      }

      id = R.id.vp_debug_system_ranking_project_home;
      ViewPager vpDebugSystemRankingProjectHome = ViewBindings.findChildViewById(rootView, id);
      if (vpDebugSystemRankingProjectHome == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new FragmentDebugSystemRankingProjectBinding((LinearLayout) rootView,
          indicatorDebugSystemRankingProjectHome, vpDebugSystemRankingProjectHome);
    }
    // id holds whichever of the two lookups failed, for example
    // R.id.vp_debug_system_ranking_project_home when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
