/*
 * Wraps the inflated equipment_calibration_layout and exposes each of its views as a public field:
 * a LinearLayout root holding an EditText, a bottom FrameLayout, a top LinearLayout, a check
 * TextView and a plain View. Inflating goes through bind, which verifies all five children in a
 * fixed order before constructing the binding. An absent child stops the lookups and raises an
 * exception naming its id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class EquipmentCalibrationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * Distinct from the root LinearLayout; this is a nested container found by id beneath it.
   */
  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final View viewItem;

  private EquipmentCalibrationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContent, @NonNull FrameLayout frameBottom, @NonNull LinearLayout linTop,
      @NonNull TextView tvCheck, @NonNull View viewItem) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.frameBottom = frameBottom;
    this.linTop = linTop;
    this.tvCheck = tvCheck;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentCalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentCalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so inflate returns the layout root itself. The optional addView that
    // follows attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.equipment_calibration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentCalibrationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.view_item;
      // Typed as View, so the lookup accepts whatever view class carries this id.
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      return new EquipmentCalibrationLayoutBinding((LinearLayout) rootView, edContent, frameBottom,
          linTop, tvCheck, viewItem);
    }
    // Example: if ed_content and frame_bottom are found but lin_top is not, id holds R.id.lin_top
    // here. getResourceName then turns it into a full package:id/lin_top style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
