/*
 * Gives typed access to the views of the ad_tools_debug_maintain_location_item layout: two
 * ImageViews and four TextViews under a RelativeLayout root. inflate builds the tree from that
 * layout and passes its root to bind; bind walks the six ids in the order the fields are declared
 * and hands the found views to the private constructor. A layout lacking any of the ids makes bind
 * throw instead of returning a binding with a gap, so each public field can be used without a null
 * check.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AdToolsDebugMaintainLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other view fields, public and final, set once in the constructor and guaranteed
   * non-null by bind's checks.
   */
  @NonNull
  public final ImageView ivToolsDebugAintainLocationItemDelete;

  @NonNull
  public final ImageView ivToolsDebugAintainLocationItemEdit;

  @NonNull
  public final TextView tvToolsDebugAintainLocationItemDefult;

  @NonNull
  public final TextView tvToolsDebugAintainLocationItemLocation;

  @NonNull
  public final TextView tvToolsDebugAintainLocationItemName;

  @NonNull
  public final TextView tvToolsDebugAintainLocationItemPhone;

  private AdToolsDebugMaintainLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivToolsDebugAintainLocationItemDelete,
      @NonNull ImageView ivToolsDebugAintainLocationItemEdit,
      @NonNull TextView tvToolsDebugAintainLocationItemDefult,
      @NonNull TextView tvToolsDebugAintainLocationItemLocation,
      @NonNull TextView tvToolsDebugAintainLocationItemName,
      @NonNull TextView tvToolsDebugAintainLocationItemPhone) {
    this.rootView = rootView;
    this.ivToolsDebugAintainLocationItemDelete = ivToolsDebugAintainLocationItemDelete;
    this.ivToolsDebugAintainLocationItemEdit = ivToolsDebugAintainLocationItemEdit;
    this.tvToolsDebugAintainLocationItemDefult = tvToolsDebugAintainLocationItemDefult;
    this.tvToolsDebugAintainLocationItemLocation = tvToolsDebugAintainLocationItemLocation;
    this.tvToolsDebugAintainLocationItemName = tvToolsDebugAintainLocationItemName;
    this.tvToolsDebugAintainLocationItemPhone = tvToolsDebugAintainLocationItemPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, never a copy or a new view.
    return rootView;
  }

  @NonNull
  public static AdToolsDebugMaintainLocationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root belongs to no
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdToolsDebugMaintainLocationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so inflate returns the layout's own root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.ad_tools_debug_maintain_location_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdToolsDebugMaintainLocationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being sought; when a lookup returns null the break skips the return, and
    // the code below turns id into a name. With delete and edit found but defult missing, the
    // message names R.id.tv_tools_debug_aintain_location_item_defult.
    missingId: {
      id = R.id.iv_tools_debug_aintain_location_item_delete;
      ImageView ivToolsDebugAintainLocationItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsDebugAintainLocationItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_tools_debug_aintain_location_item_edit;
      ImageView ivToolsDebugAintainLocationItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsDebugAintainLocationItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_aintain_location_item_defult;
      TextView tvToolsDebugAintainLocationItemDefult = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugAintainLocationItemDefult == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_aintain_location_item_location;
      TextView tvToolsDebugAintainLocationItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugAintainLocationItemLocation == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_aintain_location_item_name;
      TextView tvToolsDebugAintainLocationItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugAintainLocationItemName == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_aintain_location_item_phone;
      TextView tvToolsDebugAintainLocationItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugAintainLocationItemPhone == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; it throws ClassCastException if the root is of
      // another type, even when all six children were found.
      return new AdToolsDebugMaintainLocationItemBinding((RelativeLayout) rootView,
          ivToolsDebugAintainLocationItemDelete, ivToolsDebugAintainLocationItemEdit,
          tvToolsDebugAintainLocationItemDefult, tvToolsDebugAintainLocationItemLocation,
          tvToolsDebugAintainLocationItemName, tvToolsDebugAintainLocationItemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
