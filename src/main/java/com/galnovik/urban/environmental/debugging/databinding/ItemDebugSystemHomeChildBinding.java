/*
 * Holds typed references to the views of the item_debug_system_home_child layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by id, stops
 * at the first one that is missing and throws with that view's resource name. A successful bind
 * fills every public field, and the fields are final, so the references never change after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class ItemDebugSystemHomeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDebugChild;

  @NonNull
  public final RoundImageView ivItemDebugChildUser;

  /**
   * This is the root itself, not a child: bind assigns the cast rootView here instead of looking
   * it up, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItemDebugChildRoot;

  @NonNull
  public final TextView tvItemDebugChildDz;

  @NonNull
  public final TextView tvItemDebugChildName;

  @NonNull
  public final TextView tvItemDebugChildTime;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   */
  private ItemDebugSystemHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDebugChild, @NonNull RoundImageView ivItemDebugChildUser,
      @NonNull LinearLayout llItemDebugChildRoot, @NonNull TextView tvItemDebugChildDz,
      @NonNull TextView tvItemDebugChildName, @NonNull TextView tvItemDebugChildTime) {
    this.rootView = rootView;
    this.ivItemDebugChild = ivItemDebugChild;
    this.ivItemDebugChildUser = ivItemDebugChildUser;
    this.llItemDebugChildRoot = llItemDebugChildRoot;
    this.tvItemDebugChildDz = tvItemDebugChildDz;
    this.tvItemDebugChildName = tvItemDebugChildName;
    this.tvItemDebugChildTime = tvItemDebugChildTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach, and then
    // adds the view by hand below. A non-null parent still supplies the root's layout params.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_debug_system_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its search, so after a break id still holds the lookup that failed.
    // Lookups run in field order, and none after the first miss are tried.
    missingId: {
      id = R.id.iv_item_debug_child;
      ImageView ivItemDebugChild = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugChild == null) {
        break missingId;
      }

      id = R.id.iv_item_debug_child_user;
      RoundImageView ivItemDebugChildUser = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugChildUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llItemDebugChildRoot = (LinearLayout) rootView;

      id = R.id.tv_item_debug_child_dz;
      TextView tvItemDebugChildDz = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildDz == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_name;
      TextView tvItemDebugChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildName == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_time;
      TextView tvItemDebugChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildTime == null) {
        break missingId;
      }

      return new ItemDebugSystemHomeChildBinding((LinearLayout) rootView, ivItemDebugChild,
          ivItemDebugChildUser, llItemDebugChildRoot, tvItemDebugChildDz, tvItemDebugChildName,
          tvItemDebugChildTime);
    }
    // For example, if only tv_item_debug_child_name is absent, id is still
    // R.id.tv_item_debug_child_name here, and the message ends with a name of the form
    // package:id/tv_item_debug_child_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
