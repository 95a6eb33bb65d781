/*
 * Builds a typed holder for one content row: a LinearLayout root with a delete ImageView, a
 * RecyclerView for images, and three TextViews for content, date and location. inflate expands the
 * layout and hands the root to bind. bind resolves the five children by id in declaration order.
 * It either returns a fully populated binding or throws an exception naming the first id it could
 * not find. The fields are final and set once in the private constructor, so a binding never holds
 * a null child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AdDebugSystemNodeRecordChildContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemNodeRecordChildContentItemDelete;

  @NonNull
  public final RecyclerView rcvDebugSystemNodeRecordChildContentItemImg;

  @NonNull
  public final TextView tvDebugSystemNodeRecordChildContentItemContent;

  @NonNull
  public final TextView tvDebugSystemNodeRecordChildContentItemDate;

  @NonNull
  public final TextView tvDebugSystemNodeRecordChildContentItemLocation;

  /**
   * Called from bind after all five lookups succeed. Three parameters share the TextView type, so
   * the argument order in bind must match this one; a swap would compile but wire the wrong views.
   */
  private AdDebugSystemNodeRecordChildContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugSystemNodeRecordChildContentItemDelete,
      @NonNull RecyclerView rcvDebugSystemNodeRecordChildContentItemImg,
      @NonNull TextView tvDebugSystemNodeRecordChildContentItemContent,
      @NonNull TextView tvDebugSystemNodeRecordChildContentItemDate,
      @NonNull TextView tvDebugSystemNodeRecordChildContentItemLocation) {
    this.rootView = rootView;
    this.ivDebugSystemNodeRecordChildContentItemDelete = ivDebugSystemNodeRecordChildContentItemDelete;
    this.rcvDebugSystemNodeRecordChildContentItemImg = rcvDebugSystemNodeRecordChildContentItemImg;
    this.tvDebugSystemNodeRecordChildContentItemContent = tvDebugSystemNodeRecordChildContentItemContent;
    this.tvDebugSystemNodeRecordChildContentItemDate = tvDebugSystemNodeRecordChildContentItemDate;
    this.tvDebugSystemNodeRecordChildContentItemLocation = tvDebugSystemNodeRecordChildContentItemLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.ad_debug_system_node_record_child_content_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The delete image is checked first. If it is missing, the later four lookups are never
      // tried.
      id = R.id.iv_debug_system_node_record_child_content_item_delete;
      ImageView ivDebugSystemNodeRecordChildContentItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemNodeRecordChildContentItemDelete == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_node_record_child_content_item_img;
      RecyclerView rcvDebugSystemNodeRecordChildContentItemImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemNodeRecordChildContentItemImg == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_node_record_child_content_item_content;
      TextView tvDebugSystemNodeRecordChildContentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemNodeRecordChildContentItemContent == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_node_record_child_content_item_date;
      TextView tvDebugSystemNodeRecordChildContentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemNodeRecordChildContentItemDate == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_node_record_child_content_item_location;
      TextView tvDebugSystemNodeRecordChildContentItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemNodeRecordChildContentItemLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and any other root type fails with
      // ClassCastException even though every child was found.
      return new AdDebugSystemNodeRecordChildContentItemBinding((LinearLayout) rootView,
          ivDebugSystemNodeRecordChildContentItemDelete, rcvDebugSystemNodeRecordChildContentItemImg,
          tvDebugSystemNodeRecordChildContentItemContent, tvDebugSystemNodeRecordChildContentItemDate,
          tvDebugSystemNodeRecordChildContentItemLocation);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
