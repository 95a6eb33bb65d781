/*
 * Binds the ad_tools_project_info_item layout, a LinearLayout root with one ImageView and three
 * TextViews, to final fields. inflate and bind follow the same path: build or accept the tree,
 * look up the four children by id, and either construct the binding or throw a
 * NullPointerException naming the first id not found.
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

public final class AdToolsProjectInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolsProjectInfoItemsType;

  @NonNull
  public final TextView tvToolsProjectInfoItemsControl;

  @NonNull
  public final TextView tvToolsProjectInfoItemsName;

  @NonNull
  public final TextView tvToolsProjectInfoItemsState;

  /**
   * Private; bind is the only caller, so the four views passed here are always non-null.
   */
  private AdToolsProjectInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolsProjectInfoItemsType,
      @NonNull TextView tvToolsProjectInfoItemsControl,
      @NonNull TextView tvToolsProjectInfoItemsName, @NonNull TextView tvToolsProjectInfoItemsState) {
    this.rootView = rootView;
    this.ivToolsProjectInfoItemsType = ivToolsProjectInfoItemsType;
    this.tvToolsProjectInfoItemsControl = tvToolsProjectInfoItemsControl;
    this.tvToolsProjectInfoItemsName = tvToolsProjectInfoItemsName;
    this.tvToolsProjectInfoItemsState = tvToolsProjectInfoItemsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout so callers can use the root's layout type directly.
    return rootView;
  }

  @NonNull
  public static AdToolsProjectInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdToolsProjectInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, never the parent, which
    // is what bind casts and searches.
    View root = inflater.inflate(R.layout.ad_tools_project_info_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdToolsProjectInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the four lookups, so a break carries the first missing id; with the
    // type ImageView present and the control TextView absent, the message names
    // R.id.tv_tools_project_info_items_control.
    missingId: {
      id = R.id.iv_tools_project_info_items_type;
      ImageView ivToolsProjectInfoItemsType = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsProjectInfoItemsType == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_items_control;
      TextView tvToolsProjectInfoItemsControl = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoItemsControl == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_items_name;
      TextView tvToolsProjectInfoItemsName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoItemsName == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_items_state;
      TextView tvToolsProjectInfoItemsState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoItemsState == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds and throws ClassCastException
      // if the root is another type.
      return new AdToolsProjectInfoItemBinding((LinearLayout) rootView, ivToolsProjectInfoItemsType,
          tvToolsProjectInfoItemsControl, tvToolsProjectInfoItemsName, tvToolsProjectInfoItemsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
