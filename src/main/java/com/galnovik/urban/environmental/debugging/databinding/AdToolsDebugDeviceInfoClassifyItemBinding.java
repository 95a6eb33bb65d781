/*
 * Binds the ad_tools_debug_device_info_classify_item layout to typed fields so callers reach its
 * views without their own id lookups. Both inflate overloads build the view tree and hand its root
 * to bind, which can also take a tree inflated elsewhere. bind finds each required child by id in
 * a fixed order and throws a NullPointerException naming the first missing one, so a built binding
 * never holds a null field.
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
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;

public final class AdToolsDebugDeviceInfoClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivAdNodeRecordItemLine;

  @NonNull
  public final ImageView ivAdNodeRecordItemState;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemAvailable;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemName;

  @NonNull
  public final LinearLayout rlAdNodeRecordItem;

  @NonNull
  public final TextView tvToolsDebugDeviceInfoClassifyItemDate;

  private AdToolsDebugDeviceInfoClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivAdNodeRecordItemLine, @NonNull ImageView ivAdNodeRecordItemState,
      @NonNull ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemAvailable,
      @NonNull ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemName,
      @NonNull LinearLayout rlAdNodeRecordItem, @NonNull TextView tvToolsDebugDeviceInfoClassifyItemDate) {
    this.rootView = rootView;
    this.ivAdNodeRecordItemLine = ivAdNodeRecordItemLine;
    this.ivAdNodeRecordItemState = ivAdNodeRecordItemState;
    this.mvToolsDebugDeviceInfoClassifyItemAvailable = mvToolsDebugDeviceInfoClassifyItemAvailable;
    this.mvToolsDebugDeviceInfoClassifyItemName = mvToolsDebugDeviceInfoClassifyItemName;
    this.rlAdNodeRecordItem = rlAdNodeRecordItem;
    this.tvToolsDebugDeviceInfoClassifyItemDate = tvToolsDebugDeviceInfoClassifyItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdToolsDebugDeviceInfoClassifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdToolsDebugDeviceInfoClassifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ad_tools_debug_device_info_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdToolsDebugDeviceInfoClassifyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first missing view's id; if the line view is found but the state view is not, id is
    // R.id.iv_ad_node_record_item_state when control reaches the throw.
    missingId: {
      id = R.id.iv_ad_node_record_item_line;
      View ivAdNodeRecordItemLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemLine == null) {
        break missingId;
      }

      id = R.id.iv_ad_node_record_item_state;
      ImageView ivAdNodeRecordItemState = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemState == null) {
        break missingId;
      }

      id = R.id.mv_tools_debug_device_info_classify_item_available;
      ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemAvailable = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDebugDeviceInfoClassifyItemAvailable == null) {
        break missingId;
      }

      id = R.id.mv_tools_debug_device_info_classify_item_name;
      ProjectDebugInfoNewsView mvToolsDebugDeviceInfoClassifyItemName = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDebugDeviceInfoClassifyItemName == null) {
        break missingId;
      }

      // This field is the root itself, so there is no lookup or null check and id is left
      // unchanged; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlAdNodeRecordItem = (LinearLayout) rootView;

      id = R.id.tv_tools_debug_device_info_classify_item_date;
      TextView tvToolsDebugDeviceInfoClassifyItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceInfoClassifyItemDate == null) {
        break missingId;
      }

      return new AdToolsDebugDeviceInfoClassifyItemBinding((LinearLayout) rootView,
          ivAdNodeRecordItemLine, ivAdNodeRecordItemState, mvToolsDebugDeviceInfoClassifyItemAvailable,
          mvToolsDebugDeviceInfoClassifyItemName, rlAdNodeRecordItem, tvToolsDebugDeviceInfoClassifyItemDate);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
