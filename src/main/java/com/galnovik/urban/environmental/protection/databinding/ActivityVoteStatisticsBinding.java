/*
 * Binds activity_vote_statistics: a LinearLayout root with a MagicIndicator and a ViewPager. It
 * only looks the two views up; linking the indicator to the pager and supplying pages is left to
 * the code that holds this binding. inflate builds the tree detached, optionally adds it to
 * parent, and calls bind. bind fails with the missing ID's name if either child is absent.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.protection.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 投票统计
 * <p>
 */
public final class ActivityVoteStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicVoteStatistics;

  @NonNull
  public final ViewPager vpVoteStatistics;

  private ActivityVoteStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicVoteStatistics, @NonNull ViewPager vpVoteStatistics) {
    this.rootView = rootView;
    this.magicVoteStatistics = magicVoteStatistics;
    this.vpVoteStatistics = vpVoteStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vote_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // magic_vote_statistics is checked first, so if both views are absent the message names it.
    missingId: {
      id = R.id.magic_vote_statistics;
      MagicIndicator magicVoteStatistics = ViewBindings.findChildViewById(rootView, id);
      if (magicVoteStatistics == null) {
        break missingId;
      }

      id = R.id.vp_vote_statistics;
      ViewPager vpVoteStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vpVoteStatistics == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityVoteStatisticsBinding((LinearLayout) rootView, magicVoteStatistics,
          vpVoteStatistics);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
