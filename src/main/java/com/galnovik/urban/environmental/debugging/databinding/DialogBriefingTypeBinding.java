/*
 * Binds the dialog_briefing_type layout, a LinearLayout root with three AppCompatTextViews at
 * tv_briefing_type_debug_month, tv_briefing_type_debug_week and
 * tv_briefing_type_operation_and_maintenance. inflate produces the views and passes the root to
 * bind. bind resolves the three ids in that order and throws NullPointerException for the first
 * one missing, before any cast or construction. The resulting fields are final and non-null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogBriefingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are typed AppCompatTextView, so the views at these ids must be of that class or a
   * subclass; findChildViewById has a generic return type, so a mismatch shows up as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvBriefingTypeDebugMonth;

  @NonNull
  public final AppCompatTextView tvBriefingTypeDebugWeek;

  @NonNull
  public final AppCompatTextView tvBriefingTypeOperationAndMaintenance;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private DialogBriefingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBriefingTypeDebugMonth,
      @NonNull AppCompatTextView tvBriefingTypeDebugWeek,
      @NonNull AppCompatTextView tvBriefingTypeOperationAndMaintenance) {
    this.rootView = rootView;
    this.tvBriefingTypeDebugMonth = tvBriefingTypeDebugMonth;
    this.tvBriefingTypeDebugWeek = tvBriefingTypeDebugWeek;
    this.tvBriefingTypeOperationAndMaintenance = tvBriefingTypeOperationAndMaintenance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBriefingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent only supplies layout
   * params for the root.
   */
  @NonNull
  public static DialogBriefingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_briefing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBriefingTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If only tv_briefing_type_operation_and_maintenance is missing, the first two lookups pass
    // and the break leaves id at that third id, which the message then names.
    missingId: {
      id = R.id.tv_briefing_type_debug_month;
      AppCompatTextView tvBriefingTypeDebugMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingTypeDebugMonth == null) {
        break missingId;
      }

      id = R.id.tv_briefing_type_debug_week;
      AppCompatTextView tvBriefingTypeDebugWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingTypeDebugWeek == null) {
        break missingId;
      }

      id = R.id.tv_briefing_type_operation_and_maintenance;
      AppCompatTextView tvBriefingTypeOperationAndMaintenance =
          ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingTypeOperationAndMaintenance == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is of a different class.
      return new DialogBriefingTypeBinding((LinearLayout) rootView, tvBriefingTypeDebugMonth,
          tvBriefingTypeDebugWeek, tvBriefingTypeOperationAndMaintenance);
    }
    // The resource name lookup makes the message name the missing view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
