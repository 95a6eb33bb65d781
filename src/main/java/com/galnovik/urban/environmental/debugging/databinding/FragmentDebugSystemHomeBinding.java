/*
 * Holds typed references to the views of the fragment_debug_system_home layout, whose root is a
 * LinearLayout. Callers get an instance through either inflate overload, which inflates the layout
 * and passes the new tree to bind, or by calling bind directly on a tree that is already inflated.
 * bind looks up twenty-eight descendants by ID and builds the object only when every one is found.
 * If one is absent, it throws with the resource name of the first ID that failed. All references
 * are final, so an instance stays tied to the one view tree it was bound to.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so code can handle it generically through getRoot, while the public
 * fields give direct, typed access to each view.
 */
public final class FragmentDebugSystemHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object as the view given to bind,
   * cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is a descendant found by ID under the root, and it is
   * non-null once construction succeeds, because bind returns only after all null checks pass.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutBriefingDetails;

  @NonNull
  public final FrameLayout flTitleDebugChatListLeft;

  @NonNull
  public final MagicIndicator indicatorHome;

  @NonNull
  public final ImageView ivHomeCalculator;

  @NonNull
  public final ImageView ivHomeJb;

  @NonNull
  public final ImageView ivHomeToolbarMore;

  @NonNull
  public final ImageView ivHomeToolbarRight;

  @NonNull
  public final ImageView ivHomeZb;

  @NonNull
  public final ImageView ivHomeZl;

  @NonNull
  public final LinearLayout llHomeGn;

  @NonNull
  public final LinearLayout llHomeGw;

  @NonNull
  public final LinearLayout llHomeHb;

  @NonNull
  public final LinearLayout llHomeNy;

  @NonNull
  public final LinearLayout llHomeXmzs;

  @NonNull
  public final Toolbar toolbarDebugHome;

  @NonNull
  public final TextView tvHomeGnNum;

  @NonNull
  public final TextView tvHomeGwNum;

  @NonNull
  public final TextView tvHomeHbNum;

  @NonNull
  public final TextView tvHomeNyNum;

  @NonNull
  public final TextView tvHomePerformance;

  @NonNull
  public final TextView tvHomePh;

  @NonNull
  public final TextView tvHomeShare;

  @NonNull
  public final TextView tvHomeToolbarTitle;

  @NonNull
  public final TextView tvHomeTools;

  @NonNull
  public final TextView tvHomeXmzsNum;

  /**
   * Typed as ImageView even though its name starts with tv, so the layout must declare an
   * ImageView under tv_title_debug_chat_list_left for bind to succeed.
   */
  @NonNull
  public final ImageView tvTitleDebugChatListLeft;

  @NonNull
  public final TextView tvTitleDebugChatListUnreadNum;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees none of these
   * arguments is null.
   */
  private FragmentDebugSystemHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutBriefingDetails,
      @NonNull FrameLayout flTitleDebugChatListLeft, @NonNull MagicIndicator indicatorHome,
      @NonNull ImageView ivHomeCalculator, @NonNull ImageView ivHomeJb,
      @NonNull ImageView ivHomeToolbarMore, @NonNull ImageView ivHomeToolbarRight,
      @NonNull ImageView ivHomeZb, @NonNull ImageView ivHomeZl, @NonNull LinearLayout llHomeGn,
      @NonNull LinearLayout llHomeGw, @NonNull LinearLayout llHomeHb, @NonNull LinearLayout llHomeNy,
      @NonNull LinearLayout llHomeXmzs, @NonNull Toolbar toolbarDebugHome,
      @NonNull TextView tvHomeGnNum, @NonNull TextView tvHomeGwNum, @NonNull TextView tvHomeHbNum,
      @NonNull TextView tvHomeNyNum, @NonNull TextView tvHomePerformance,
      @NonNull TextView tvHomePh, @NonNull TextView tvHomeShare,
      @NonNull TextView tvHomeToolbarTitle, @NonNull TextView tvHomeTools,
      @NonNull TextView tvHomeXmzsNum, @NonNull ImageView tvTitleDebugChatListLeft,
      @NonNull TextView tvTitleDebugChatListUnreadNum, @NonNull ViewPager viewPagerHome) {
    this.rootView = rootView;
    this.coordinatorLayoutBriefingDetails = coordinatorLayoutBriefingDetails;
    this.flTitleDebugChatListLeft = flTitleDebugChatListLeft;
    this.indicatorHome = indicatorHome;
    this.ivHomeCalculator = ivHomeCalculator;
    this.ivHomeJb = ivHomeJb;
    this.ivHomeToolbarMore = ivHomeToolbarMore;
    this.ivHomeToolbarRight = ivHomeToolbarRight;
    this.ivHomeZb = ivHomeZb;
    this.ivHomeZl = ivHomeZl;
    this.llHomeGn = llHomeGn;
    this.llHomeGw = llHomeGw;
    this.llHomeHb = llHomeHb;
    this.llHomeNy = llHomeNy;
    this.llHomeXmzs = llHomeXmzs;
    this.toolbarDebugHome = toolbarDebugHome;
    this.tvHomeGnNum = tvHomeGnNum;
    this.tvHomeGwNum = tvHomeGwNum;
    this.tvHomeHbNum = tvHomeHbNum;
    this.tvHomeNyNum = tvHomeNyNum;
    this.tvHomePerformance = tvHomePerformance;
    this.tvHomePh = tvHomePh;
    this.tvHomeShare = tvHomeShare;
    this.tvHomeToolbarTitle = tvHomeToolbarTitle;
    this.tvHomeTools = tvHomeTools;
    this.tvHomeXmzsNum = tvHomeXmzsNum;
    this.tvTitleDebugChatListLeft = tvTitleDebugChatListLeft;
    this.tvTitleDebugChatListUnreadNum = tvTitleDebugChatListUnreadNum;
    this.viewPagerHome = viewPagerHome;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters against, so the
   * root's own layout attributes are dropped; use the three-argument form when a container is
   * known.
   */
  @NonNull
  public static FragmentDebugSystemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentDebugSystemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Had attach been true, inflate would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view;
    // passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_debug_system_home, parent, false);
    if (attachToParent) {
      // The root is added by hand, with the layout parameters already resolved against parent,
      // which gives the same result as attaching during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID that just
    // failed. For example, if iv_home_jb is absent, the first four lookups succeed, id becomes
    // R.id.iv_home_jb, the check breaks, and the message names that resource. The only way out of
    // this block without throwing is the return at its end.
    missingId: {
      id = R.id.coordinator_layout_briefing_details;
      // findChildViewById searches the root's descendants and is generic, so the assignment casts
      // the result. A view of another type under this ID fails with ClassCastException rather than
      // the missing-view exception.
      CoordinatorLayout coordinatorLayoutBriefingDetails = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutBriefingDetails == null) {
        break missingId;
      }

      id = R.id.fl_title_debug_chat_list_left;
      FrameLayout flTitleDebugChatListLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTitleDebugChatListLeft == null) {
        break missingId;
      }

      id = R.id.indicator_home;
      MagicIndicator indicatorHome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHome == null) {
        break missingId;
      }

      id = R.id.iv_home_calculator;
      ImageView ivHomeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCalculator == null) {
        break missingId;
      }

      id = R.id.iv_home_jb;
      ImageView ivHomeJb = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeJb == null) {
        break missingId;
      }

      id = R.id.iv_home_toolbar_more;
      ImageView ivHomeToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeToolbarMore == null) {
        break missingId;
      }

      id = R.id.iv_home_toolbar_right;
      ImageView ivHomeToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeToolbarRight == null) {
        break missingId;
      }

      id = R.id.iv_home_zb;
      ImageView ivHomeZb = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeZb == null) {
        break missingId;
      }

      id = R.id.iv_home_zl;
      ImageView ivHomeZl = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeZl == null) {
        break missingId;
      }

      id = R.id.ll_home_gn;
      LinearLayout llHomeGn = ViewBindings.findChildViewById(rootView, id);
      if (llHomeGn == null) {
        break missingId;
      }

      id = R.id.ll_home_gw;
      LinearLayout llHomeGw = ViewBindings.findChildViewById(rootView, id);
      if (llHomeGw == null) {
        break missingId;
      }

      id = R.id.ll_home_hb;
      LinearLayout llHomeHb = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHb == null) {
        break missingId;
      }

      id = R.id.ll_home_ny;
      LinearLayout llHomeNy = ViewBindings.findChildViewById(rootView, id);
      if (llHomeNy == null) {
        break missingId;
      }

      id = R.id.ll_home_xmzs;
      LinearLayout llHomeXmzs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeXmzs == null) {
        break missingId;
      }

      id = R.id.toolbar_debug_home;
      Toolbar toolbarDebugHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDebugHome == null) {
        break missingId;
      }

      id = R.id.tv_home_gn_num;
      TextView tvHomeGnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGnNum == null) {
        break missingId;
      }

      id = R.id.tv_home_gw_num;
      TextView tvHomeGwNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGwNum == null) {
        break missingId;
      }

      id = R.id.tv_home_hb_num;
      TextView tvHomeHbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHbNum == null) {
        break missingId;
      }

      id = R.id.tv_home_ny_num;
      TextView tvHomeNyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNyNum == null) {
        break missingId;
      }

      id = R.id.tv_home_performance;
      TextView tvHomePerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePerformance == null) {
        break missingId;
      }

      id = R.id.tv_home_ph;
      TextView tvHomePh = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePh == null) {
        break missingId;
      }

      id = R.id.tv_home_share;
      TextView tvHomeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShare == null) {
        break missingId;
      }

      id = R.id.tv_home_toolbar_title;
      TextView tvHomeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_tools;
      TextView tvHomeTools = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTools == null) {
        break missingId;
      }

      id = R.id.tv_home_xmzs_num;
      TextView tvHomeXmzsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeXmzsNum == null) {
        break missingId;
      }

      id = R.id.tv_title_debug_chat_list_left;
      ImageView tvTitleDebugChatListLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebugChatListLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_debug_chat_list_unread_num;
      TextView tvTitleDebugChatListUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebugChatListUnreadNum == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      ViewPager viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The root's own type is checked only here, by the cast, after all twenty-eight lookups have
      // succeeded; a root that is not a LinearLayout throws ClassCastException.
      return new FragmentDebugSystemHomeBinding((LinearLayout) rootView,
          coordinatorLayoutBriefingDetails, flTitleDebugChatListLeft, indicatorHome,
          ivHomeCalculator, ivHomeJb, ivHomeToolbarMore, ivHomeToolbarRight, ivHomeZb, ivHomeZl,
          llHomeGn, llHomeGw, llHomeHb, llHomeNy, llHomeXmzs, toolbarDebugHome, tvHomeGnNum,
          tvHomeGwNum, tvHomeHbNum, tvHomeNyNum, tvHomePerformance, tvHomePh, tvHomeShare,
          tvHomeToolbarTitle, tvHomeTools, tvHomeXmzsNum, tvTitleDebugChatListLeft,
          tvTitleDebugChatListUnreadNum, viewPagerHome);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; code that catches
    // this failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
