/*
 * Gives typed access to the nine child views of the base_attendance_record_layout tree through
 * final fields, so callers do not repeat id lookups. Both inflate overloads build the tree and
 * hand it to bind. bind looks up every child by id, throws a NullPointerException naming the first
 * id it cannot find, and only then calls the private constructor. The root must be a LinearLayout
 * because bind casts it, and getRoot returns that same object on every call.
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

public final class BaseAttendanceRecordLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, final and non-null once bind returns, so callers need no null
   * check.
   */
  @NonNull
  public final ImageView imgBusinessTrip;

  @NonNull
  public final ImageView imgLeave;

  @NonNull
  public final LinearLayout linBusinessTrip;

  @NonNull
  public final LinearLayout linLeave;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBusinessTrip;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final View viewItem;

  /**
   * Private, so every instance passes through bind, which has already rejected any absent child
   * before calling this.
   */
  private BaseAttendanceRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBusinessTrip, @NonNull ImageView imgLeave,
      @NonNull LinearLayout linBusinessTrip, @NonNull LinearLayout linLeave,
      @NonNull LinearLayout linTop, @NonNull TextView tvBottom, @NonNull TextView tvBusinessTrip,
      @NonNull TextView tvLeave, @NonNull View viewItem) {
    this.rootView = rootView;
    this.imgBusinessTrip = imgBusinessTrip;
    this.imgLeave = imgLeave;
    this.linBusinessTrip = linBusinessTrip;
    this.linLeave = linLeave;
    this.linTop = linTop;
    this.tvBottom = tvBottom;
    this.tvBusinessTrip = tvBusinessTrip;
    this.tvLeave = tvLeave;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAttendanceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAttendanceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // stays false so the call returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.base_attendance_record_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since this call would otherwise
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAttendanceRecordLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      // Children are checked in this fixed order: if img_leave and tv_leave were both absent, id
      // would hold R.id.img_leave at the break, so only that name is reported.
      id = R.id.img_business_trip;
      ImageView imgBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessTrip == null) {
        break missingId;
      }

      id = R.id.img_leave;
      ImageView imgLeave = ViewBindings.findChildViewById(rootView, id);
      if (imgLeave == null) {
        break missingId;
      }

      id = R.id.lin_business_trip;
      LinearLayout linBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (linBusinessTrip == null) {
        break missingId;
      }

      id = R.id.lin_leave;
      LinearLayout linLeave = ViewBindings.findChildViewById(rootView, id);
      if (linLeave == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_business_trip;
      TextView tvBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after every
      // child was found.
      return new BaseAttendanceRecordLayoutBinding((LinearLayout) rootView, imgBusinessTrip,
          imgLeave, linBusinessTrip, linLeave, linTop, tvBottom, tvBusinessTrip, tvLeave, viewItem);
    }
    // Reached only through a break, so id is the failing lookup; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
