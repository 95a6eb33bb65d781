/*
 * Wraps an inflated layout and exposes its required child views as final fields, so callers never
 * look them up by ID again. Callers get an instance through inflate, which inflates the layout
 * resource and hands the root to bind, or by calling bind on an existing view. bind resolves
 * twenty-three child IDs in a fixed order and passes them, with the root cast to LinearLayout, to
 * the private constructor. If any lookup fails it throws instead of returning a partly filled
 * binding. Each instance holds only references set once at construction and shares no state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDebugSystemHrBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitleDebugChatListLeft;

  @NonNull
  public final HintLayout hlDebugSystemHr;

  @NonNull
  public final MagicIndicator indicatorHomeHr;

  @NonNull
  public final LinearLayout llHomeHrApproval;

  /**
   * Typed as AppCompatTextView, unlike the LinearLayout fields around it, so callers can set text
   * on it directly.
   */
  @NonNull
  public final AppCompatTextView llHomeHrApprovalNum;

  @NonNull
  public final LinearLayout llHomeHrCb;

  @NonNull
  public final LinearLayout llHomeHrFx;

  @NonNull
  public final LinearLayout llHomeHrGn;

  @NonNull
  public final LinearLayout llHomeHrGw;

  @NonNull
  public final LinearLayout llHomeHrHb;

  @NonNull
  public final LinearLayout llHomeHrNy;

  @NonNull
  public final LinearLayout llHomeHrOrganization;

  @NonNull
  public final LinearLayout llHomeHrRc;

  @NonNull
  public final LinearLayout llHomeHrXmzs;

  @NonNull
  public final TitleBar tbDebugSystemHomeHr;

  @NonNull
  public final TextView tvHomeHrGnNum;

  @NonNull
  public final TextView tvHomeHrGwNum;

  @NonNull
  public final TextView tvHomeHrHbNum;

  @NonNull
  public final TextView tvHomeHrNyNum;

  @NonNull
  public final TextView tvHomeHrXmzsNum;

  /**
   * Holds an ImageView, so image calls apply to it, not text calls.
   */
  @NonNull
  public final ImageView tvTitleDebugChatListLeft;

  @NonNull
  public final TextView tvTitleDebugChatListUnreadNum;

  @NonNull
  public final ViewPager viewPagerHomeHr;

  private FragmentDebugSystemHrBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitleDebugChatListLeft, @NonNull HintLayout hlDebugSystemHr,
      @NonNull MagicIndicator indicatorHomeHr, @NonNull LinearLayout llHomeHrApproval,
      @NonNull AppCompatTextView llHomeHrApprovalNum, @NonNull LinearLayout llHomeHrCb,
      @NonNull LinearLayout llHomeHrFx, @NonNull LinearLayout llHomeHrGn,
      @NonNull LinearLayout llHomeHrGw, @NonNull LinearLayout llHomeHrHb,
      @NonNull LinearLayout llHomeHrNy, @NonNull LinearLayout llHomeHrOrganization,
      @NonNull LinearLayout llHomeHrRc, @NonNull LinearLayout llHomeHrXmzs,
      @NonNull TitleBar tbDebugSystemHomeHr, @NonNull TextView tvHomeHrGnNum,
      @NonNull TextView tvHomeHrGwNum, @NonNull TextView tvHomeHrHbNum,
      @NonNull TextView tvHomeHrNyNum, @NonNull TextView tvHomeHrXmzsNum,
      @NonNull ImageView tvTitleDebugChatListLeft, @NonNull TextView tvTitleDebugChatListUnreadNum,
      @NonNull ViewPager viewPagerHomeHr) {
    this.rootView = rootView;
    this.flTitleDebugChatListLeft = flTitleDebugChatListLeft;
    this.hlDebugSystemHr = hlDebugSystemHr;
    this.indicatorHomeHr = indicatorHomeHr;
    this.llHomeHrApproval = llHomeHrApproval;
    this.llHomeHrApprovalNum = llHomeHrApprovalNum;
    this.llHomeHrCb = llHomeHrCb;
    this.llHomeHrFx = llHomeHrFx;
    this.llHomeHrGn = llHomeHrGn;
    this.llHomeHrGw = llHomeHrGw;
    this.llHomeHrHb = llHomeHrHb;
    this.llHomeHrNy = llHomeHrNy;
    this.llHomeHrOrganization = llHomeHrOrganization;
    this.llHomeHrRc = llHomeHrRc;
    this.llHomeHrXmzs = llHomeHrXmzs;
    this.tbDebugSystemHomeHr = tbDebugSystemHomeHr;
    this.tvHomeHrGnNum = tvHomeHrGnNum;
    this.tvHomeHrGwNum = tvHomeHrGwNum;
    this.tvHomeHrHbNum = tvHomeHrHbNum;
    this.tvHomeHrNyNum = tvHomeHrNyNum;
    this.tvHomeHrXmzsNum = tvHomeHrXmzsNum;
    this.tvTitleDebugChatListLeft = tvTitleDebugChatListLeft;
    this.tvTitleDebugChatListUnreadNum = tvTitleDebugChatListUnreadNum;
    this.viewPagerHomeHr = viewPagerHomeHr;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout so callers keep the concrete
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can generate layout params for that container, but always
    // with attach set to false; attaching, if requested, happens by hand on the next line. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_debug_system_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root itself, not the parent, goes to bind, so a layout missing any required ID
    // fails here rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemHrBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and the return inside is
    // reached only when all twenty-three views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that ID is reported;
      // for example, if ll_home_hr_gw is absent, the eight lookups before it succeed, id is left
      // at R.id.ll_home_hr_gw, and the error names that resource.
      id = R.id.fl_title_debug_chat_list_left;
      // The generic lookup result is cast to the declared variable type on assignment, so a view
      // with this ID but a different class fails with ClassCastException instead of yielding null.
      FrameLayout flTitleDebugChatListLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTitleDebugChatListLeft == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_hr;
      HintLayout hlDebugSystemHr = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemHr == null) {
        break missingId;
      }

      id = R.id.indicator_home_hr;
      MagicIndicator indicatorHomeHr = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHomeHr == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_approval;
      LinearLayout llHomeHrApproval = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrApproval == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_approval_num;
      AppCompatTextView llHomeHrApprovalNum = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrApprovalNum == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_cb;
      LinearLayout llHomeHrCb = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrCb == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_fx;
      LinearLayout llHomeHrFx = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrFx == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_gn;
      LinearLayout llHomeHrGn = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrGn == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_gw;
      LinearLayout llHomeHrGw = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrGw == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_hb;
      LinearLayout llHomeHrHb = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrHb == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_ny;
      LinearLayout llHomeHrNy = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrNy == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_organization;
      LinearLayout llHomeHrOrganization = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrOrganization == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_rc;
      LinearLayout llHomeHrRc = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrRc == null) {
        break missingId;
      }

      id = R.id.ll_home_hr_xmzs;
      LinearLayout llHomeHrXmzs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeHrXmzs == null) {
        break missingId;
      }

      id = R.id.tb_debug_system_home_hr;
      TitleBar tbDebugSystemHomeHr = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugSystemHomeHr == null) {
        break missingId;
      }

      id = R.id.tv_home_hr_gn_num;
      TextView tvHomeHrGnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHrGnNum == null) {
        break missingId;
      }

      id = R.id.tv_home_hr_gw_num;
      TextView tvHomeHrGwNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHrGwNum == null) {
        break missingId;
      }

      id = R.id.tv_home_hr_hb_num;
      TextView tvHomeHrHbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHrHbNum == null) {
        break missingId;
      }

      id = R.id.tv_home_hr_ny_num;
      TextView tvHomeHrNyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHrNyNum == null) {
        break missingId;
      }

      id = R.id.tv_home_hr_xmzs_num;
      TextView tvHomeHrXmzsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHrXmzsNum == null) {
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

      id = R.id.view_pager_home_hr;
      ViewPager viewPagerHomeHr = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHomeHr == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other view type throws
      // ClassCastException even when every child was found.
      return new FragmentDebugSystemHrBinding((LinearLayout) rootView, flTitleDebugChatListLeft,
          hlDebugSystemHr, indicatorHomeHr, llHomeHrApproval, llHomeHrApprovalNum, llHomeHrCb,
          llHomeHrFx, llHomeHrGn, llHomeHrGw, llHomeHrHb, llHomeHrNy, llHomeHrOrganization,
          llHomeHrRc, llHomeHrXmzs, tbDebugSystemHomeHr, tvHomeHrGnNum, tvHomeHrGwNum,
          tvHomeHrHbNum, tvHomeHrNyNum, tvHomeHrXmzsNum, tvTitleDebugChatListLeft,
          tvTitleDebugChatListUnreadNum, viewPagerHomeHr);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form so the message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path; the caller receives the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
