/*
 * Gives typed access to the seven children of one inflated item layout whose root is a
 * LinearLayout. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind resolves every child by id in a fixed order before it calls the private constructor.
 * The first child that cannot be found stops the process with an exception carrying that child's
 * resource name, so no binding is returned with a null field.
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
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;

public final class AdDebugSystemProjectDebugInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two children are held as ProjectDebugInfoNewsView and five as TextView; each type is fixed by
   * the matching lookup in bind.
   */
  @NonNull
  public final ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoPlanTime;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoRealTime;

  @NonNull
  public final TextView tvProjectDebugInfoItemCount;

  @NonNull
  public final TextView tvProjectDebugInfoItemCountUnit;

  @NonNull
  public final TextView tvProjectDebugInfoItemIndex;

  @NonNull
  public final TextView tvProjectDebugInfoItemName;

  @NonNull
  public final TextView tvProjectDebugInfoItemSource;

  /**
   * Private; bind is the only caller, and it calls only after all seven views are found.
   */
  private AdDebugSystemProjectDebugInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoPlanTime,
      @NonNull ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoRealTime,
      @NonNull TextView tvProjectDebugInfoItemCount,
      @NonNull TextView tvProjectDebugInfoItemCountUnit,
      @NonNull TextView tvProjectDebugInfoItemIndex, @NonNull TextView tvProjectDebugInfoItemName,
      @NonNull TextView tvProjectDebugInfoItemSource) {
    this.rootView = rootView;
    this.pdinvDebugSystemProjectInfoPlanTime = pdinvDebugSystemProjectInfoPlanTime;
    this.pdinvDebugSystemProjectInfoRealTime = pdinvDebugSystemProjectInfoRealTime;
    this.tvProjectDebugInfoItemCount = tvProjectDebugInfoItemCount;
    this.tvProjectDebugInfoItemCountUnit = tvProjectDebugInfoItemCountUnit;
    this.tvProjectDebugInfoItemIndex = tvProjectDebugInfoItemIndex;
    this.tvProjectDebugInfoItemName = tvProjectDebugInfoItemName;
    this.tvProjectDebugInfoItemSource = tvProjectDebugInfoItemSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static AdDebugSystemProjectDebugInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemProjectDebugInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item's own root; asking it to
    // attach would make it return parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.ad_debug_system_project_debug_info_item, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the root returned by the inflater as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemProjectDebugInfoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The two ProjectDebugInfoNewsView children are checked first, then the five TextViews. If,
      // for example, tv_project_debug_info_item_index and tv_project_debug_info_item_source are
      // both absent, the break happens at the index lookup and only that id is reported.
      id = R.id.pdinv_debug_system_project_info_plan_time;
      ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (pdinvDebugSystemProjectInfoPlanTime == null) {
        break missingId;
      }

      id = R.id.pdinv_debug_system_project_info_real_time;
      ProjectDebugInfoNewsView pdinvDebugSystemProjectInfoRealTime = ViewBindings.findChildViewById(rootView, id);
      if (pdinvDebugSystemProjectInfoRealTime == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_item_count;
      TextView tvProjectDebugInfoItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoItemCount == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_item_count_unit;
      TextView tvProjectDebugInfoItemCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoItemCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_item_index;
      TextView tvProjectDebugInfoItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_item_name;
      TextView tvProjectDebugInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoItemName == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_item_source;
      TextView tvProjectDebugInfoItemSource = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoItemSource == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even when all children exist.
      return new AdDebugSystemProjectDebugInfoItemBinding((LinearLayout) rootView,
          pdinvDebugSystemProjectInfoPlanTime, pdinvDebugSystemProjectInfoRealTime,
          tvProjectDebugInfoItemCount, tvProjectDebugInfoItemCountUnit, tvProjectDebugInfoItemIndex,
          tvProjectDebugInfoItemName, tvProjectDebugInfoItemSource);
    }
    // getResourceName maps the int left in id to its full resource name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
