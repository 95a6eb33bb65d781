/*
 * Gives typed access to a BottomNavigationView and a NoScrollViewPager under the LinearLayout root
 * of activity_external_home_phase_iiactivity. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up the navigation bar first and the pager second. It returns
 * a binding only when both are present; otherwise it throws a NullPointerException that names the
 * missing ID.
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

import com.galnovik.urban.environmental.debugging.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ts.widget.NoScrollViewPager;

public final class ActivityExternalHomePhaseIiactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bnvExternalHome;

  @NonNull
  public final NoScrollViewPager viewPagerExternalHome;

  private ActivityExternalHomePhaseIiactivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bnvExternalHome,
      @NonNull NoScrollViewPager viewPagerExternalHome) {
    this.rootView = rootView;
    this.bnvExternalHome = bnvExternalHome;
    this.viewPagerExternalHome = viewPagerExternalHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalHomePhaseIiactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalHomePhaseIiactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, which uses parent only for layout params.
    // Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_external_home_phase_iiactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalHomePhaseIiactivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The navigation bar is checked first, so if both views are missing the message names
    // R.id.bnv_external_home.
    missingId: {
      id = R.id.bnv_external_home;
      BottomNavigationView bnvExternalHome = ViewBindings.findChildViewById(rootView, id);
      if (bnvExternalHome == null) {
        break missingId;
      }

      id = R.id.view_pager_external_home;
      // A view with this ID of a class other than NoScrollViewPager throws a ClassCastException at
      // this assignment instead of being reported as missing.
      NoScrollViewPager viewPagerExternalHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExternalHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityExternalHomePhaseIiactivityBinding((LinearLayout) rootView, bnvExternalHome,
          viewPagerExternalHome);
    }
    // Reached only through a break, with id holding the ID that failed; the resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
