/*
 * Binds the node record row layout: a LinearLayout root holding state icons, two line views, a
 * left column, a ProjectDebugInfoNewsView, two nested RecyclerViews and two TextViews. bind
 * resolves ten children by id in a fixed order and uses the root itself as the eleventh reference,
 * then passes all of them to the private constructor. If any lookup returns null, the id assigned
 * last names the missing view in a NullPointerException. inflate only expands the layout and
 * delegates to bind.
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
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;

public final class AdDebugSystemNodeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdNodeRecordItemAddrecord;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, and callers get only
   * View methods.
   */
  @NonNull
  public final View ivAdNodeRecordItemLine;

  @NonNull
  public final View ivAdNodeRecordItemLineTop;

  @NonNull
  public final ImageView ivAdNodeRecordItemState;

  @NonNull
  public final LinearLayout llAdNodeRecordItemLeft;

  @NonNull
  public final ProjectDebugInfoNewsView mvAdNodeRecordItemNodeRegulationsdate;

  @NonNull
  public final RecyclerView rcvAdNodeRecordItemChild;

  @NonNull
  public final RecyclerView rcvAdNodeRecordItemList;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAdNodeRecordItem;

  @NonNull
  public final TextView tvAdNodeRecordItemNodename;

  @NonNull
  public final TextView tvAdNodeRecordItemState;

  /**
   * Takes eleven views besides the root, and bind passes the same object for rootView and
   * rlAdNodeRecordItem.
   */
  private AdDebugSystemNodeRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdNodeRecordItemAddrecord, @NonNull View ivAdNodeRecordItemLine,
      @NonNull View ivAdNodeRecordItemLineTop, @NonNull ImageView ivAdNodeRecordItemState,
      @NonNull LinearLayout llAdNodeRecordItemLeft,
      @NonNull ProjectDebugInfoNewsView mvAdNodeRecordItemNodeRegulationsdate,
      @NonNull RecyclerView rcvAdNodeRecordItemChild,
      @NonNull RecyclerView rcvAdNodeRecordItemList, @NonNull LinearLayout rlAdNodeRecordItem,
      @NonNull TextView tvAdNodeRecordItemNodename, @NonNull TextView tvAdNodeRecordItemState) {
    this.rootView = rootView;
    this.ivAdNodeRecordItemAddrecord = ivAdNodeRecordItemAddrecord;
    this.ivAdNodeRecordItemLine = ivAdNodeRecordItemLine;
    this.ivAdNodeRecordItemLineTop = ivAdNodeRecordItemLineTop;
    this.ivAdNodeRecordItemState = ivAdNodeRecordItemState;
    this.llAdNodeRecordItemLeft = llAdNodeRecordItemLeft;
    this.mvAdNodeRecordItemNodeRegulationsdate = mvAdNodeRecordItemNodeRegulationsdate;
    this.rcvAdNodeRecordItemChild = rcvAdNodeRecordItemChild;
    this.rcvAdNodeRecordItemList = rcvAdNodeRecordItemList;
    this.rlAdNodeRecordItem = rlAdNodeRecordItem;
    this.tvAdNodeRecordItemNodename = tvAdNodeRecordItemNodename;
    this.tvAdNodeRecordItemState = tvAdNodeRecordItemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDebugSystemNodeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemNodeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root, not the parent, comes back and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.ad_debug_system_node_record_item, parent, false);
    // Needs a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemNodeRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ten lookups run in field order. The first null leaves the block, so later ids are neither
      // checked nor reported.
      id = R.id.iv_ad_node_record_item_addrecord;
      ImageView ivAdNodeRecordItemAddrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemAddrecord == null) {
        break missingId;
      }

      id = R.id.iv_ad_node_record_item_line;
      View ivAdNodeRecordItemLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemLine == null) {
        break missingId;
      }

      id = R.id.iv_ad_node_record_item_line_top;
      View ivAdNodeRecordItemLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemLineTop == null) {
        break missingId;
      }

      id = R.id.iv_ad_node_record_item_state;
      ImageView ivAdNodeRecordItemState = ViewBindings.findChildViewById(rootView, id);
      if (ivAdNodeRecordItemState == null) {
        break missingId;
      }

      id = R.id.ll_ad_node_record_item_left;
      LinearLayout llAdNodeRecordItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAdNodeRecordItemLeft == null) {
        break missingId;
      }

      // The custom view type comes from the assignment. If the view under this id is of another
      // class, the result is a ClassCastException rather than the missing-id error.
      id = R.id.mv_ad_node_record_item_node_regulationsdate;
      ProjectDebugInfoNewsView mvAdNodeRecordItemNodeRegulationsdate = ViewBindings.findChildViewById(rootView, id);
      if (mvAdNodeRecordItemNodeRegulationsdate == null) {
        break missingId;
      }

      id = R.id.rcv_ad_node_record_item_child;
      RecyclerView rcvAdNodeRecordItemChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdNodeRecordItemChild == null) {
        break missingId;
      }

      id = R.id.rcv_ad_node_record_item_list;
      RecyclerView rcvAdNodeRecordItemList = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdNodeRecordItemList == null) {
        break missingId;
      }

      // No lookup here, so this step cannot trigger the missing-id path. A root that is not a
      // LinearLayout throws ClassCastException before the last two lookups run.
      LinearLayout rlAdNodeRecordItem = (LinearLayout) rootView;

      id = R.id.tv_ad_node_record_item_nodename;
      TextView tvAdNodeRecordItemNodename = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNodeRecordItemNodename == null) {
        break missingId;
      }

      id = R.id.tv_ad_node_record_item_state;
      TextView tvAdNodeRecordItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNodeRecordItemState == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, but it has already passed the same cast
      // above, so this one cannot fail.
      return new AdDebugSystemNodeRecordItemBinding((LinearLayout) rootView,
          ivAdNodeRecordItemAddrecord, ivAdNodeRecordItemLine, ivAdNodeRecordItemLineTop,
          ivAdNodeRecordItemState, llAdNodeRecordItemLeft, mvAdNodeRecordItemNodeRegulationsdate,
          rcvAdNodeRecordItemChild, rcvAdNodeRecordItemList, rlAdNodeRecordItem,
          tvAdNodeRecordItemNodename, tvAdNodeRecordItemState);
    }
    // id holds the value of the lookup that failed. For example, a missing state TextView yields
    // the resource name for tv_ad_node_record_item_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
