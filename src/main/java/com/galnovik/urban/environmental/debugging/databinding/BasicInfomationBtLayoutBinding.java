/*
 * Gives typed access to the nineteen child views of basic_infomation_bt_layout, a
 * LinearLayout-rooted tree holding an EditText, a FrameLayout, an ImageView and groups of
 * LinearLayout, RelativeLayout and TextView children. Both inflate overloads produce the tree and
 * send it to bind. bind resolves the children one id at a time and stops at the first absent one
 * with a NullPointerException that names it. bind calls the private constructor only when all
 * nineteen are found, so every public field of a returned binding is non-null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class BasicInfomationBtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout leContent;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linTravelPurpose;

  @NonNull
  public final RelativeLayout relaAddress;

  @NonNull
  public final RelativeLayout relaEndTime;

  @NonNull
  public final RelativeLayout relaStartTime;

  @NonNull
  public final RelativeLayout relaTheActualEndTime;

  @NonNull
  public final RelativeLayout relaTravelPurpose;

  @NonNull
  public final RelativeLayout relaTravelType;

  @NonNull
  public final TextView tvAddressTrip;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRelaTravelType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTheActualEndTime;

  @NonNull
  public final TextView tvTravelPurpose;

  @NonNull
  public final View viewItem;

  /**
   * Only bind calls this, after all nineteen lookups have succeeded. The arguments must arrive in
   * exactly this order, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private BasicInfomationBtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull FrameLayout frameBottom, @NonNull ImageView ivArrow,
      @NonNull LinearLayout leContent, @NonNull LinearLayout linTop,
      @NonNull LinearLayout linTravelPurpose, @NonNull RelativeLayout relaAddress,
      @NonNull RelativeLayout relaEndTime, @NonNull RelativeLayout relaStartTime,
      @NonNull RelativeLayout relaTheActualEndTime, @NonNull RelativeLayout relaTravelPurpose,
      @NonNull RelativeLayout relaTravelType, @NonNull TextView tvAddressTrip,
      @NonNull TextView tvEndTime, @NonNull TextView tvRelaTravelType,
      @NonNull TextView tvStartTime, @NonNull TextView tvTheActualEndTime,
      @NonNull TextView tvTravelPurpose, @NonNull View viewItem) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.frameBottom = frameBottom;
    this.ivArrow = ivArrow;
    this.leContent = leContent;
    this.linTop = linTop;
    this.linTravelPurpose = linTravelPurpose;
    this.relaAddress = relaAddress;
    this.relaEndTime = relaEndTime;
    this.relaStartTime = relaStartTime;
    this.relaTheActualEndTime = relaTheActualEndTime;
    this.relaTravelPurpose = relaTravelPurpose;
    this.relaTravelType = relaTravelType;
    this.tvAddressTrip = tvAddressTrip;
    this.tvEndTime = tvEndTime;
    this.tvRelaTravelType = tvRelaTravelType;
    this.tvStartTime = tvStartTime;
    this.tvTheActualEndTime = tvTheActualEndTime;
    this.tvTravelPurpose = tvTravelPurpose;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicInfomationBtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicInfomationBtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create matching layout params; attachment is left
    // to the next step so this call returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.basic_infomation_bt_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicInfomationBtLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      // Lookups follow this fixed order, and id is reassigned before each one, so at a break id
      // names the first child that was not found; with edit_content present but iv_arrow absent,
      // the message names iv_arrow.
      id = R.id.edit_content;
      // findChildViewById returns its generic type unchecked, so a view with this id that is not
      // an EditText throws ClassCastException here rather than taking the missing-id path.
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.le_content;
      LinearLayout leContent = ViewBindings.findChildViewById(rootView, id);
      if (leContent == null) {
        break missingId;
      }

      // R.id.lin_top is one app-wide constant, but the search is confined to views below this
      // rootView, so the same id used in another layout does not interfere.
      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_travel_purpose;
      LinearLayout linTravelPurpose = ViewBindings.findChildViewById(rootView, id);
      if (linTravelPurpose == null) {
        break missingId;
      }

      id = R.id.rela_address;
      RelativeLayout relaAddress = ViewBindings.findChildViewById(rootView, id);
      if (relaAddress == null) {
        break missingId;
      }

      id = R.id.rela_end_time;
      RelativeLayout relaEndTime = ViewBindings.findChildViewById(rootView, id);
      if (relaEndTime == null) {
        break missingId;
      }

      id = R.id.rela_start_time;
      RelativeLayout relaStartTime = ViewBindings.findChildViewById(rootView, id);
      if (relaStartTime == null) {
        break missingId;
      }

      id = R.id.rela_the_actual_end_time;
      RelativeLayout relaTheActualEndTime = ViewBindings.findChildViewById(rootView, id);
      if (relaTheActualEndTime == null) {
        break missingId;
      }

      id = R.id.rela_travel_purpose;
      RelativeLayout relaTravelPurpose = ViewBindings.findChildViewById(rootView, id);
      if (relaTravelPurpose == null) {
        break missingId;
      }

      id = R.id.rela_travel_type;
      RelativeLayout relaTravelType = ViewBindings.findChildViewById(rootView, id);
      if (relaTravelType == null) {
        break missingId;
      }

      id = R.id.tv_address_trip;
      TextView tvAddressTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTrip == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_rela_travel_type;
      TextView tvRelaTravelType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaTravelType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_the_actual_end_time;
      TextView tvTheActualEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTheActualEndTime == null) {
        break missingId;
      }

      id = R.id.tv_travel_purpose;
      TextView tvTravelPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPurpose == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is some
      // other view type, even though every child lookup succeeded.
      return new BasicInfomationBtLayoutBinding((LinearLayout) rootView, editContent, frameBottom,
          ivArrow, leContent, linTop, linTravelPurpose, relaAddress, relaEndTime, relaStartTime,
          relaTheActualEndTime, relaTravelPurpose, relaTravelType, tvAddressTrip, tvEndTime,
          tvRelaTravelType, tvStartTime, tvTheActualEndTime, tvTravelPurpose, viewItem);
    }
    // Converts the numeric id that caused the break into its package:type/entry resource name so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
