/*
 * Holds the views of one contact row on a detail screen: a call image, a layout group and three
 * text views. inflate builds R.layout.item_debug_system_debug_unit_detail_contact and passes the
 * root to bind. bind finds the five children by id in order and returns a binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id not found.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemDebugUnitDetailContactBinding implements ViewBinding {
  /**
   * The root cast from bind's argument; getRoot returns it, and the five public fields are found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  private ItemDebugSystemDebugUnitDetailContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCall, @NonNull LinearLayout linearLayout, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemDebugUnitDetailContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemDebugUnitDetailContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this row's root rather than parent, while parent still supplies matching
    // layout parameters.
    View root = inflater.inflate(R.layout.item_debug_system_debug_unit_detail_contact, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemDebugUnitDetailContactBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup's id; success returns from inside,
    // so code after the block runs only on a missing view.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ItemDebugSystemDebugUnitDetailContactBinding((RelativeLayout) rootView, imgCall,
          linearLayout, tvName, tvPhone, tvPosition);
    }
    // Example: if tv_phone is absent, img_call, linearLayout and tv_name are found first, then id
    // stays at R.id.tv_phone and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
