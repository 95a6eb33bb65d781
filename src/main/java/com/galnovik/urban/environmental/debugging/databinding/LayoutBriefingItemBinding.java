/*
 * Turns an inflated item layout into an object whose sixteen TextView fields point straight at
 * that layout's children, so callers can set text without repeated findViewById calls. Either
 * inflate method builds the tree from R.layout.layout_briefing_item and hands its root to bind,
 * which looks each child up by resource ID. bind can also be called directly on a view inflated
 * elsewhere from the same layout. If any of the sixteen IDs is absent, no binding is returned and
 * a NullPointerException names the first ID that failed.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * Instances come only from bind, because the constructor is private, and each one stays tied to
 * the one view tree it was built from; binding another item view means calling bind again and
 * getting a new object.
 */
public final class LayoutBriefingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the fifteen TextView fields after it are public, final and set once; none can be null
   * after construction, because bind throws before calling the constructor if any lookup returns
   * null.
   */
  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsCarManager;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsCshg;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsDsd;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsFbr;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsFbsj;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsGldh;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsName;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsNy;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsScbw;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsSccz;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsSywc;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsTsfb;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsWeek;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsWeekEnd;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsWeekStart;

  @NonNull
  public final TextView tvOperationMaintenanceBriefingDetailsZrs;

  /**
   * All sixteen child parameters share the type TextView, so the compiler cannot catch two
   * arguments passed in swapped order; the call in bind must list them in exactly this order, or a
   * field will point at the wrong view.
   */
  private LayoutBriefingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsCarManager,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsCshg,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsDsd,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsFbr,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsFbsj,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsGldh,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsName,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsNy,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsScbw,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsSccz,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsSywc,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsTsfb,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsWeek,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsWeekEnd,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsWeekStart,
      @NonNull TextView tvOperationMaintenanceBriefingDetailsZrs) {
    this.rootView = rootView;
    this.tvOperationMaintenanceBriefingDetailsCarManager = tvOperationMaintenanceBriefingDetailsCarManager;
    this.tvOperationMaintenanceBriefingDetailsCshg = tvOperationMaintenanceBriefingDetailsCshg;
    this.tvOperationMaintenanceBriefingDetailsDsd = tvOperationMaintenanceBriefingDetailsDsd;
    this.tvOperationMaintenanceBriefingDetailsFbr = tvOperationMaintenanceBriefingDetailsFbr;
    this.tvOperationMaintenanceBriefingDetailsFbsj = tvOperationMaintenanceBriefingDetailsFbsj;
    this.tvOperationMaintenanceBriefingDetailsGldh = tvOperationMaintenanceBriefingDetailsGldh;
    this.tvOperationMaintenanceBriefingDetailsName = tvOperationMaintenanceBriefingDetailsName;
    this.tvOperationMaintenanceBriefingDetailsNy = tvOperationMaintenanceBriefingDetailsNy;
    this.tvOperationMaintenanceBriefingDetailsScbw = tvOperationMaintenanceBriefingDetailsScbw;
    this.tvOperationMaintenanceBriefingDetailsSccz = tvOperationMaintenanceBriefingDetailsSccz;
    this.tvOperationMaintenanceBriefingDetailsSywc = tvOperationMaintenanceBriefingDetailsSywc;
    this.tvOperationMaintenanceBriefingDetailsTsfb = tvOperationMaintenanceBriefingDetailsTsfb;
    this.tvOperationMaintenanceBriefingDetailsWeek = tvOperationMaintenanceBriefingDetailsWeek;
    this.tvOperationMaintenanceBriefingDetailsWeekEnd = tvOperationMaintenanceBriefingDetailsWeekEnd;
    this.tvOperationMaintenanceBriefingDetailsWeekStart = tvOperationMaintenanceBriefingDetailsWeekStart;
    this.tvOperationMaintenanceBriefingDetailsZrs = tvOperationMaintenanceBriefingDetailsZrs;
  }

  /**
   * Returns LinearLayout rather than the View that ViewBinding declares, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater does not turn the root's layout_ attributes into layout params;
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static LayoutBriefingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static LayoutBriefingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it, while false
    // makes inflate return the layout's own root instead of parent, which is the view bind has to
    // receive.
    View root = inflater.inflate(R.layout.layout_briefing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in parent by now, so if bind throws, the
    // inflated view stays attached.
    return bind(root);
  }

  /**
   * The sixteen lookups all run before the cast to LinearLayout. A missing ID is therefore
   * reported as a NullPointerException even when the root has the wrong type, and a wrong root
   * type surfaces as a ClassCastException only when every ID is present.
   */
  @NonNull
  public static LayoutBriefingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: break leaves it at once and skips the return, landing on the throw below with
    // id still holding the ID that failed.
    missingId: {
      // id is reassigned before every lookup so that after a break it names the failed one.
      // Example: if only the dsd view is missing, the car_manager and cshg lookups succeed, id is
      // set to R.id.tv_operation_maintenance_briefing_details_dsd, that lookup returns null and
      // the block is left with that value.
      id = R.id.tv_operation_maintenance_briefing_details_car_manager;
      TextView tvOperationMaintenanceBriefingDetailsCarManager = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsCarManager == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_cshg;
      TextView tvOperationMaintenanceBriefingDetailsCshg = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsCshg == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_dsd;
      TextView tvOperationMaintenanceBriefingDetailsDsd = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsDsd == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_fbr;
      TextView tvOperationMaintenanceBriefingDetailsFbr = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsFbr == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_fbsj;
      TextView tvOperationMaintenanceBriefingDetailsFbsj = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsFbsj == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_gldh;
      TextView tvOperationMaintenanceBriefingDetailsGldh = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsGldh == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_name;
      TextView tvOperationMaintenanceBriefingDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_ny;
      TextView tvOperationMaintenanceBriefingDetailsNy = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsNy == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_scbw;
      TextView tvOperationMaintenanceBriefingDetailsScbw = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsScbw == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_sccz;
      TextView tvOperationMaintenanceBriefingDetailsSccz = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsSccz == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_sywc;
      TextView tvOperationMaintenanceBriefingDetailsSywc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsSywc == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_tsfb;
      TextView tvOperationMaintenanceBriefingDetailsTsfb = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsTsfb == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, not the order of views in the
      // layout. With several IDs missing, the one reported is the first in this sequence; here
      // week is checked before week_end and week_start.
      id = R.id.tv_operation_maintenance_briefing_details_week;
      TextView tvOperationMaintenanceBriefingDetailsWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsWeek == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_week_end;
      TextView tvOperationMaintenanceBriefingDetailsWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsWeekEnd == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_week_start;
      TextView tvOperationMaintenanceBriefingDetailsWeekStart = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsWeekStart == null) {
        break missingId;
      }

      id = R.id.tv_operation_maintenance_briefing_details_zrs;
      TextView tvOperationMaintenanceBriefingDetailsZrs = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationMaintenanceBriefingDetailsZrs == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new LayoutBriefingItemBinding((LinearLayout) rootView,
          tvOperationMaintenanceBriefingDetailsCarManager, tvOperationMaintenanceBriefingDetailsCshg,
          tvOperationMaintenanceBriefingDetailsDsd, tvOperationMaintenanceBriefingDetailsFbr,
          tvOperationMaintenanceBriefingDetailsFbsj, tvOperationMaintenanceBriefingDetailsGldh,
          tvOperationMaintenanceBriefingDetailsName, tvOperationMaintenanceBriefingDetailsNy,
          tvOperationMaintenanceBriefingDetailsScbw, tvOperationMaintenanceBriefingDetailsSccz,
          tvOperationMaintenanceBriefingDetailsSywc, tvOperationMaintenanceBriefingDetailsTsfb,
          tvOperationMaintenanceBriefingDetailsWeek, tvOperationMaintenanceBriefingDetailsWeekEnd,
          tvOperationMaintenanceBriefingDetailsWeekStart, tvOperationMaintenanceBriefingDetailsZrs);
    }
    // Resolves the integer ID into its full resource name in package:type/entry form, so the
    // message reads for example "Missing required view with ID:
    // <package>:id/tv_operation_maintenance_briefing_details_dsd" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a binding with a null field; the
    // exception is unchecked and propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
