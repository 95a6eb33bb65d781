/*
 * Wraps the item_debug_system_home_search_type_project_debug_training layout, exposing its
 * LinearLayout root and five required children: one TextView, three AppCompatTextViews and a
 * ShapeableImageView. Both inflate overloads end in bind, which looks the children up in a fixed
 * order. bind constructs the binding only when all five are present, and otherwise throws a
 * NullPointerException naming the first id that was not found.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debugTrainingDay;

  @NonNull
  public final AppCompatTextView debugTrainingDepartment;

  @NonNull
  public final AppCompatTextView debugTrainingName;

  @NonNull
  public final AppCompatTextView debugTrainingTime;

  @NonNull
  public final ShapeableImageView ivItemHrDebugTrainingChild;

  /**
   * Reached only from bind, with every argument already checked for null, so each final field
   * refers to a view in the same tree as rootView.
   */
  private ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView debugTrainingDay, @NonNull AppCompatTextView debugTrainingDepartment,
      @NonNull AppCompatTextView debugTrainingName, @NonNull AppCompatTextView debugTrainingTime,
      @NonNull ShapeableImageView ivItemHrDebugTrainingChild) {
    this.rootView = rootView;
    this.debugTrainingDay = debugTrainingDay;
    this.debugTrainingDepartment = debugTrainingDepartment;
    this.debugTrainingName = debugTrainingName;
    this.debugTrainingTime = debugTrainingTime;
    this.ivItemHrDebugTrainingChild = ivItemHrDebugTrainingChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_project_debug_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the id whose lookup returned null. For example, if
    // debug_training_name is absent, id holds R.id.debug_training_name and the lookups for the
    // time view and the image view are skipped.
    missingId: {
      id = R.id.debug_training_day;
      TextView debugTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (debugTrainingDay == null) {
        break missingId;
      }

      id = R.id.debug_training_department;
      AppCompatTextView debugTrainingDepartment = ViewBindings.findChildViewById(rootView, id);
      if (debugTrainingDepartment == null) {
        break missingId;
      }

      id = R.id.debug_training_name;
      AppCompatTextView debugTrainingName = ViewBindings.findChildViewById(rootView, id);
      if (debugTrainingName == null) {
        break missingId;
      }

      id = R.id.debug_training_time;
      AppCompatTextView debugTrainingTime = ViewBindings.findChildViewById(rootView, id);
      if (debugTrainingTime == null) {
        break missingId;
      }

      id = R.id.iv_item_hr_debug_training_child;
      ShapeableImageView ivItemHrDebugTrainingChild = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHrDebugTrainingChild == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five children were found; a root of
      // another type throws ClassCastException here instead.
      return new ItemDebugSystemHomeSearchTypeProjectDebugTrainingBinding((LinearLayout) rootView,
          debugTrainingDay, debugTrainingDepartment, debugTrainingName, debugTrainingTime,
          ivItemHrDebugTrainingChild);
    }
    // Converts the failing id into its resource name for the exception message; in this case no
    // binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
