/*
 * Binds the fragment_debug_system_people layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up seven required child views by id and passes
 * them, with the root, to the private constructor. Lookups run in a fixed order, and the first
 * missing id stops binding with a NullPointerException naming that id, so a returned binding holds
 * only non-null views. Fields are final, so callers read the public fields and getRoot without
 * further checks.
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

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDebugSystemPeopleBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it gets to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorPeopleHome;

  @NonNull
  public final ImageView ivDebugSystemPeopleBack;

  @NonNull
  public final ImageView ivToolbarPeopleHomeAdd;

  @NonNull
  public final ImageView ivToolbarPeopleHomeSearch;

  @NonNull
  public final Toolbar toolbarPeopleHome;

  @NonNull
  public final TextView tvDebugSystemPeopleBlacklist;

  @NonNull
  public final NoScrollViewPager viewPagerPeopleHome;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private FragmentDebugSystemPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorPeopleHome, @NonNull ImageView ivDebugSystemPeopleBack,
      @NonNull ImageView ivToolbarPeopleHomeAdd, @NonNull ImageView ivToolbarPeopleHomeSearch,
      @NonNull Toolbar toolbarPeopleHome, @NonNull TextView tvDebugSystemPeopleBlacklist,
      @NonNull NoScrollViewPager viewPagerPeopleHome) {
    this.rootView = rootView;
    this.indicatorPeopleHome = indicatorPeopleHome;
    this.ivDebugSystemPeopleBack = ivDebugSystemPeopleBack;
    this.ivToolbarPeopleHomeAdd = ivToolbarPeopleHomeAdd;
    this.ivToolbarPeopleHomeSearch = ivToolbarPeopleHomeSearch;
    this.toolbarPeopleHome = toolbarPeopleHome;
    this.tvDebugSystemPeopleBlacklist = tvDebugSystemPeopleBlacklist;
    this.viewPagerPeopleHome = viewPagerPeopleHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflater gets no parent to build the root's layout params from,
    // and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent, and only uses parent for layout params. Attaching is done separately below,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_debug_system_people, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemPeopleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing the exception names only
      // the first; views found before the break are discarded.
      id = R.id.indicator_people_home;
      MagicIndicator indicatorPeopleHome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPeopleHome == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_people_back;
      ImageView ivDebugSystemPeopleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_people_home_add;
      ImageView ivToolbarPeopleHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarPeopleHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_people_home_search;
      ImageView ivToolbarPeopleHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarPeopleHomeSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_people_home;
      Toolbar toolbarPeopleHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeopleHome == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_blacklist;
      TextView tvDebugSystemPeopleBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleBlacklist == null) {
        break missingId;
      }

      id = R.id.view_pager_people_home;
      NoScrollViewPager viewPagerPeopleHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPeopleHome == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentDebugSystemPeopleBinding((LinearLayout) rootView, indicatorPeopleHome,
          ivDebugSystemPeopleBack, ivToolbarPeopleHomeAdd, ivToolbarPeopleHomeSearch,
          toolbarPeopleHome, tvDebugSystemPeopleBlacklist, viewPagerPeopleHome);
    }
    // id still holds the id that failed. For example, if only the toolbar is absent, the four
    // earlier lookups pass, id is R.id.toolbar_people_home at the break, and the message ends with
    // ":id/toolbar_people_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
