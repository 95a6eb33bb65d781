/*
 * Holds typed references to the six required children of the ad_tools_debug_info_item layout and
 * to its RelativeLayout root. Callers get an instance from inflate, which builds the tree from
 * that layout, or from bind on a tree they already have; both end in one bind pass that looks up
 * each child by id, stops at the first absent one and reports it through a NullPointerException.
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
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;

public final class AdToolsDebugInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToolsDebugInfoItemType;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDebugInfoItemCode;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDebugInfoItemNextpro;

  @NonNull
  public final TextView tvToolsDebugInfoItemControl;

  @NonNull
  public final TextView tvToolsDebugInfoItemName;

  @NonNull
  public final TextView tvToolsDebugInfoItemState;

  /**
   * Private, so every instance comes from bind, after each view argument has been found and
   * checked non-null.
   */
  private AdToolsDebugInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivToolsDebugInfoItemType,
      @NonNull ProjectDebugInfoNewsView mvToolsDebugInfoItemCode,
      @NonNull ProjectDebugInfoNewsView mvToolsDebugInfoItemNextpro,
      @NonNull TextView tvToolsDebugInfoItemControl, @NonNull TextView tvToolsDebugInfoItemName,
      @NonNull TextView tvToolsDebugInfoItemState) {
    this.rootView = rootView;
    this.ivToolsDebugInfoItemType = ivToolsDebugInfoItemType;
    this.mvToolsDebugInfoItemCode = mvToolsDebugInfoItemCode;
    this.mvToolsDebugInfoItemNextpro = mvToolsDebugInfoItemNextpro;
    this.tvToolsDebugInfoItemControl = tvToolsDebugInfoItemControl;
    this.tvToolsDebugInfoItemName = tvToolsDebugInfoItemName;
    this.tvToolsDebugInfoItemState = tvToolsDebugInfoItemState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdToolsDebugInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdToolsDebugInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here; attaching is left to the addView
    // below so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ad_tools_debug_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdToolsDebugInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: type, code, nextpro, control, name, state. Because id is
    // reassigned before each one, a break reports the first absent view; if code and nextpro are
    // both missing, the message names only R.id.mv_tools_debug_info_item_code.
    missingId: {
      id = R.id.iv_tools_debug_info_item_type;
      ImageView ivToolsDebugInfoItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsDebugInfoItemType == null) {
        break missingId;
      }

      id = R.id.mv_tools_debug_info_item_code;
      ProjectDebugInfoNewsView mvToolsDebugInfoItemCode = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDebugInfoItemCode == null) {
        break missingId;
      }

      id = R.id.mv_tools_debug_info_item_nextpro;
      ProjectDebugInfoNewsView mvToolsDebugInfoItemNextpro = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDebugInfoItemNextpro == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_info_item_control;
      TextView tvToolsDebugInfoItemControl = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugInfoItemControl == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_info_item_name;
      TextView tvToolsDebugInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugInfoItemName == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_info_item_state;
      TextView tvToolsDebugInfoItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugInfoItemState == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed, and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new AdToolsDebugInfoItemBinding((RelativeLayout) rootView, ivToolsDebugInfoItemType,
          mvToolsDebugInfoItemCode, mvToolsDebugInfoItemNextpro, tvToolsDebugInfoItemControl,
          tvToolsDebugInfoItemName, tvToolsDebugInfoItemState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, with the id's resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
