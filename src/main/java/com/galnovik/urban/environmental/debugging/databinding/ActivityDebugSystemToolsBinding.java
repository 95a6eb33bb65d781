/*
 * Gives typed access to a MagicIndicator and a ViewPager under the LinearLayout root of
 * activity_debug_system_tools. inflate creates the tree and passes the root to bind. bind requires
 * both children and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityDebugSystemToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorToolsHome;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so any adapter set on it must be one
   * that class accepts.
   */
  @NonNull
  public final ViewPager viewPagerToolsHome;

  private ActivityDebugSystemToolsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorToolsHome, @NonNull ViewPager viewPagerToolsHome) {
    this.rootView = rootView;
    this.indicatorToolsHome = indicatorToolsHome;
    this.viewPagerToolsHome = viewPagerToolsHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens just below, and only when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_system_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemToolsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The indicator is checked before the pager, so if both are missing the error names
    // R.id.indicator_tools_home.
    missingId: {
      id = R.id.indicator_tools_home;
      MagicIndicator indicatorToolsHome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToolsHome == null) {
        break missingId;
      }

      id = R.id.view_pager_tools_home;
      ViewPager viewPagerToolsHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerToolsHome == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ActivityDebugSystemToolsBinding((LinearLayout) rootView, indicatorToolsHome,
          viewPagerToolsHome);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
