/*
 * Holds typed references to the views of the item_debug_hr_system_home_child row: one image, three
 * text views and the LinearLayout root. There are two ways in. inflate creates the row and hands
 * it to bind, or a caller passes an existing row view straight to bind. bind finds each child
 * once, so later code reads the public fields instead of searching the view tree again.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDebugHrSystemHomeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemHrDebugChild;

  /**
   * This is the same object as rootView, because bind assigns the cast root here. It lets callers
   * reach the outer LinearLayout under its own public name.
   */
  @NonNull
  public final LinearLayout llItemDebugChildRoot;

  @NonNull
  public final TextView tvItemDebugChildDz;

  @NonNull
  public final TextView tvItemDebugChildName;

  @NonNull
  public final TextView tvItemDebugHrChildTime;

  /**
   * Private, so instances come only from bind, and bind passes non-null views only.
   */
  private ItemDebugHrSystemHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivItemHrDebugChild, @NonNull LinearLayout llItemDebugChildRoot,
      @NonNull TextView tvItemDebugChildDz, @NonNull TextView tvItemDebugChildName,
      @NonNull TextView tvItemDebugHrChildTime) {
    this.rootView = rootView;
    this.ivItemHrDebugChild = ivItemHrDebugChild;
    this.llItemDebugChildRoot = llItemDebugChildRoot;
    this.tvItemDebugChildDz = tvItemDebugChildDz;
    this.tvItemDebugChildName = tvItemDebugChildName;
    this.tvItemDebugHrChildTime = tvItemDebugHrChildTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater has no container to resolve the root's layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the row is added by hand below only when
    // asked. A caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_hr_system_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildBinding bind(@NonNull View rootView) {
    // id keeps the last resource ID looked up. After a break it therefore names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_item_hr_debug_child;
      ShapeableImageView ivItemHrDebugChild = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHrDebugChild == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException for a root that is
      // not a LinearLayout, but only after the image lookup has passed.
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

      id = R.id.tv_item_debug_hr_child_time;
      TextView tvItemDebugHrChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugHrChildTime == null) {
        break missingId;
      }

      return new ItemDebugHrSystemHomeChildBinding((LinearLayout) rootView, ivItemHrDebugChild,
          llItemDebugChildRoot, tvItemDebugChildDz, tvItemDebugChildName, tvItemDebugHrChildTime);
    }
    // Example: the image and dz views are found, but the name view is absent. The break then
    // leaves id equal to R.id.tv_item_debug_child_name, the time view is never searched, and the
    // message ends with id/tv_item_debug_child_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
