/*
 * Binds the activity_debug_system_operate_briefing_details layout to ten typed view fields under a
 * LinearLayout root. Either inflate overload creates the view tree and passes its root to bind.
 * bind looks up each view by resource id in declaration order, and the first null lookup ends the
 * search. On success the private constructor stores all ten views and the root; otherwise a
 * NullPointerException names the missing id. The object holds no state beyond these final
 * references.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityDebugSystemOperateBriefingDetailsBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to LinearLayout, so the layout root must be that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to DrawableEditText, so the view with this id must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableEditText etDebugSystemOperateBriefingDetailsSearch;

  @NonNull
  public final HintLayout hlDebugSystemOperateBriefingDetails;

  @NonNull
  public final RecyclerView rcvDebugSystemOperationBriefingDetails;

  /**
   * Found independently of the RecyclerView by its own id; bind does not check how the two nest.
   */
  @NonNull
  public final SwipeRefreshLayout srlDebugSystemOperationBriefingDetails;

  @NonNull
  public final TextView tvDebugSystemOperateBriefingDetailsCount;

  @NonNull
  public final TextView tvDebugSystemOperateBriefingDetailsName;

  @NonNull
  public final TextView tvDebugSystemOperateBriefingDetailsSort;

  @NonNull
  public final TextView tvDebugSystemOperateBriefingDetailsUploadTime;

  @NonNull
  public final TextView tvDebugSystemOperateBriefingDetailsUploadUser;

  /**
   * Typed only as View: bind checks that it exists, not what kind of view it is.
   */
  @NonNull
  public final View viewDebugSystemOperateBriefingDetailsLine;

  /**
   * Private: values arrive only from bind, in the same order as the fields are declared.
   */
  private ActivityDebugSystemOperateBriefingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText etDebugSystemOperateBriefingDetailsSearch,
      @NonNull HintLayout hlDebugSystemOperateBriefingDetails,
      @NonNull RecyclerView rcvDebugSystemOperationBriefingDetails,
      @NonNull SwipeRefreshLayout srlDebugSystemOperationBriefingDetails,
      @NonNull TextView tvDebugSystemOperateBriefingDetailsCount,
      @NonNull TextView tvDebugSystemOperateBriefingDetailsName,
      @NonNull TextView tvDebugSystemOperateBriefingDetailsSort,
      @NonNull TextView tvDebugSystemOperateBriefingDetailsUploadTime,
      @NonNull TextView tvDebugSystemOperateBriefingDetailsUploadUser,
      @NonNull View viewDebugSystemOperateBriefingDetailsLine) {
    this.rootView = rootView;
    this.etDebugSystemOperateBriefingDetailsSearch = etDebugSystemOperateBriefingDetailsSearch;
    this.hlDebugSystemOperateBriefingDetails = hlDebugSystemOperateBriefingDetails;
    this.rcvDebugSystemOperationBriefingDetails = rcvDebugSystemOperationBriefingDetails;
    this.srlDebugSystemOperationBriefingDetails = srlDebugSystemOperationBriefingDetails;
    this.tvDebugSystemOperateBriefingDetailsCount = tvDebugSystemOperateBriefingDetailsCount;
    this.tvDebugSystemOperateBriefingDetailsName = tvDebugSystemOperateBriefingDetailsName;
    this.tvDebugSystemOperateBriefingDetailsSort = tvDebugSystemOperateBriefingDetailsSort;
    this.tvDebugSystemOperateBriefingDetailsUploadTime = tvDebugSystemOperateBriefingDetailsUploadTime;
    this.tvDebugSystemOperateBriefingDetailsUploadUser = tvDebugSystemOperateBriefingDetailsUploadUser;
    this.viewDebugSystemOperateBriefingDetailsLine = viewDebugSystemOperateBriefingDetailsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemOperateBriefingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemOperateBriefingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is what bind must
    // receive; a given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_debug_system_operate_briefing_details, parent, false);
    if (attachToParent) {
      // Manual attach. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemOperateBriefingDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after an early exit, it identifies the view that was not
    // found.
    int id;
    // Ten lookups in fixed order, and the first null ends the block, so when several views are
    // absent only the earliest is reported. For example, if both the count and the sort TextViews
    // are missing, the message names the count view.
    missingId: {
      id = R.id.et_debug_system_operate_briefing_details_search;
      DrawableEditText etDebugSystemOperateBriefingDetailsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemOperateBriefingDetailsSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_operate_briefing_details;
      HintLayout hlDebugSystemOperateBriefingDetails = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemOperateBriefingDetails == null) {
        break missingId;
      }

      // This id and the SwipeRefreshLayout id spell operation where the other ids spell operate;
      // any rename must keep each constant matching the layout exactly.
      id = R.id.rcv_debug_system_operation_briefing_details;
      RecyclerView rcvDebugSystemOperationBriefingDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemOperationBriefingDetails == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_operation_briefing_details;
      SwipeRefreshLayout srlDebugSystemOperationBriefingDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemOperationBriefingDetails == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_operate_briefing_details_count;
      TextView tvDebugSystemOperateBriefingDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOperateBriefingDetailsCount == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_operate_briefing_details_name;
      TextView tvDebugSystemOperateBriefingDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOperateBriefingDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_operate_briefing_details_sort;
      TextView tvDebugSystemOperateBriefingDetailsSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOperateBriefingDetailsSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_operate_briefing_details_upload_time;
      TextView tvDebugSystemOperateBriefingDetailsUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOperateBriefingDetailsUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_operate_briefing_details_upload_user;
      TextView tvDebugSystemOperateBriefingDetailsUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOperateBriefingDetailsUploadUser == null) {
        break missingId;
      }

      // Last lookup; getting past it means all ten views exist.
      id = R.id.view_debug_system_operate_briefing_details_line;
      View viewDebugSystemOperateBriefingDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemOperateBriefingDetailsLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order.
      return new ActivityDebugSystemOperateBriefingDetailsBinding((LinearLayout) rootView,
          etDebugSystemOperateBriefingDetailsSearch, hlDebugSystemOperateBriefingDetails,
          rcvDebugSystemOperationBriefingDetails, srlDebugSystemOperationBriefingDetails,
          tvDebugSystemOperateBriefingDetailsCount, tvDebugSystemOperateBriefingDetailsName,
          tvDebugSystemOperateBriefingDetailsSort, tvDebugSystemOperateBriefingDetailsUploadTime,
          tvDebugSystemOperateBriefingDetailsUploadUser, viewDebugSystemOperateBriefingDetailsLine);
    }
    // Resolves the first missing id to its resource name. For example, if only the last lookup
    // failed, it would end in id/view_debug_system_operate_briefing_details_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required view as NullPointerException with this message, not as a
    // resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
