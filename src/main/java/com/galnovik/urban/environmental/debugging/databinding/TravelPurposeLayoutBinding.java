/*
 * Builds a typed holder over travel_purpose_layout. Its LinearLayout root contains five
 * CheckBoxes, six LinearLayout containers, a TextView and a plain View. The inflate overloads
 * create the view tree and hand its root to bind, which resolves all thirteen child ids in a fixed
 * sequence and passes them, with the cast root, to the private constructor. The first lookup that
 * returns null ends the sequence and becomes a NullPointerException carrying the resource name, so
 * a holder exists only when every listed view was found.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * Instances are immutable: every field is final and assigned once, so picking up views from a
 * changed layout takes a fresh call to bind.
 */
public final class TravelPurposeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkDebugUnit;

  @NonNull
  public final CheckBox checkOrder;

  @NonNull
  public final CheckBox checkProjectName;

  @NonNull
  public final CheckBox checkQualifiedSuppliers;

  @NonNull
  public final CheckBox checkToBeShortlistedSuppliers;

  @NonNull
  public final LinearLayout linOrder;

  @NonNull
  public final LinearLayout linProjectName;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout qualifiedSuppliers;

  @NonNull
  public final LinearLayout toBeShortlistedSuppliers;

  @NonNull
  public final LinearLayout toDebugUnit;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final View viewItem;

  private TravelPurposeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkDebugUnit, @NonNull CheckBox checkOrder,
      @NonNull CheckBox checkProjectName, @NonNull CheckBox checkQualifiedSuppliers,
      @NonNull CheckBox checkToBeShortlistedSuppliers, @NonNull LinearLayout linOrder,
      @NonNull LinearLayout linProjectName, @NonNull LinearLayout linTop,
      @NonNull LinearLayout qualifiedSuppliers,
      @NonNull LinearLayout toBeShortlistedSuppliers, @NonNull LinearLayout toDebugUnit,
      @NonNull TextView tvBottom, @NonNull View viewItem) {
    this.rootView = rootView;
    this.checkDebugUnit = checkDebugUnit;
    this.checkOrder = checkOrder;
    this.checkProjectName = checkProjectName;
    this.checkQualifiedSuppliers = checkQualifiedSuppliers;
    this.checkToBeShortlistedSuppliers = checkToBeShortlistedSuppliers;
    this.linOrder = linOrder;
    this.linProjectName = linProjectName;
    this.linTop = linTop;
    this.qualifiedSuppliers = qualifiedSuppliers;
    this.toBeShortlistedSuppliers = toBeShortlistedSuppliers;
    this.toDebugUnit = toDebugUnit;
    this.tvBottom = tvBottom;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind needs.
    // Had it been true, the parent would come back and the casts in bind would target the wrong
    // view.
    View root = inflater.inflate(R.layout.travel_purpose_layout, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelPurposeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // The checks run through the five check_* ids, then the six containers, then tv_bottom and
      // view_item. For example, with check_order and tv_bottom both missing, the message names
      // check_order.
      CheckBox checkDebugUnit = ViewBindings.findChildViewById(rootView, R.id.check_debug_unit);
      if (checkDebugUnit == null) {
        id = R.id.check_debug_unit;
        break missingId;
      }

      CheckBox checkOrder = ViewBindings.findChildViewById(rootView, R.id.check_order);
      if (checkOrder == null) {
        id = R.id.check_order;
        break missingId;
      }

      CheckBox checkProjectName = ViewBindings.findChildViewById(rootView, R.id.check_project_name);
      if (checkProjectName == null) {
        id = R.id.check_project_name;
        break missingId;
      }

      CheckBox checkQualifiedSuppliers = ViewBindings.findChildViewById(rootView, R.id.check_qualified_suppliers);
      if (checkQualifiedSuppliers == null) {
        id = R.id.check_qualified_suppliers;
        break missingId;
      }

      CheckBox checkToBeShortlistedSuppliers = ViewBindings.findChildViewById(rootView, R.id.check_to_be_shortlisted_suppliers);
      if (checkToBeShortlistedSuppliers == null) {
        id = R.id.check_to_be_shortlisted_suppliers;
        break missingId;
      }

      LinearLayout linOrder = ViewBindings.findChildViewById(rootView, R.id.lin_order);
      if (linOrder == null) {
        id = R.id.lin_order;
        break missingId;
      }

      LinearLayout linProjectName = ViewBindings.findChildViewById(rootView, R.id.lin_project_name);
      if (linProjectName == null) {
        id = R.id.lin_project_name;
        break missingId;
      }

      // R.id.lin_top is the same id constant that ProjectNamelistLayoutBinding uses. The lookup
      // searches within rootView, so each binding finds its own layout's view.
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, R.id.lin_top);
      if (linTop == null) {
        id = R.id.lin_top;
        break missingId;
      }

      LinearLayout qualifiedSuppliers = ViewBindings.findChildViewById(rootView, R.id.qualified_suppliers);
      if (qualifiedSuppliers == null) {
        id = R.id.qualified_suppliers;
        break missingId;
      }

      LinearLayout toBeShortlistedSuppliers = ViewBindings.findChildViewById(rootView, R.id.to_be_shortlisted_suppliers);
      if (toBeShortlistedSuppliers == null) {
        id = R.id.to_be_shortlisted_suppliers;
        break missingId;
      }

      LinearLayout toDebugUnit = ViewBindings.findChildViewById(rootView, R.id.to_debug_unit);
      if (toDebugUnit == null) {
        id = R.id.to_debug_unit;
        break missingId;
      }

      TextView tvBottom = ViewBindings.findChildViewById(rootView, R.id.tv_bottom);
      if (tvBottom == null) {
        id = R.id.tv_bottom;
        break missingId;
      }

      View viewItem = ViewBindings.findChildViewById(rootView, R.id.view_item);
      if (viewItem == null) {
        id = R.id.view_item;
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so a swap would still compile and silently bind the wrong view.
      return new TravelPurposeLayoutBinding((LinearLayout) rootView, checkDebugUnit, checkOrder,
          checkProjectName, checkQualifiedSuppliers, checkToBeShortlistedSuppliers, linOrder,
          linProjectName, linTop, qualifiedSuppliers, toBeShortlistedSuppliers, toDebugUnit,
          tvBottom, viewItem);
    }
    // This line is reached only through a break, so id is always assigned before it is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
