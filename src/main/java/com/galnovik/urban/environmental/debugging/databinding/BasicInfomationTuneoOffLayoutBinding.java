/*
 * Gives typed access to the fourteen child views of basic_infomation_tuneo_off_layout, whose root
 * must be a LinearLayout. Both inflate overloads create the tree and pass it to bind, which looks
 * the children up by id in a fixed order. bind throws a NullPointerException naming the first id
 * it cannot find, and otherwise hands all fourteen references to the private constructor. A
 * returned binding therefore never holds a null field, and getRoot gives back the same root view
 * it was built from.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class BasicInfomationTuneoOffLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never reassigned; the same holds for every public field below.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RelativeLayout relaEndTime;

  @NonNull
  public final RelativeLayout relaStartDd;

  @NonNull
  public final RelativeLayout relaStartTime;

  @NonNull
  public final RelativeLayout relaTheActualEndTime;

  @NonNull
  public final RelativeLayout relaTravelType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRelaTravelType;

  @NonNull
  public final TextView tvStartDd;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTheActualEndTime;

  @NonNull
  public final View viewItem;

  /**
   * Many adjacent parameters share a type, such as the five RelativeLayouts and five TextViews, so
   * bind must pass them in exactly this order; a swap would compile and bind the wrong view.
   */
  private BasicInfomationTuneoOffLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull FrameLayout frameBottom,
      @NonNull LinearLayout linTop, @NonNull RelativeLayout relaEndTime,
      @NonNull RelativeLayout relaStartDd, @NonNull RelativeLayout relaStartTime,
      @NonNull RelativeLayout relaTheActualEndTime, @NonNull RelativeLayout relaTravelType,
      @NonNull TextView tvEndTime, @NonNull TextView tvRelaTravelType,
      @NonNull TextView tvStartDd, @NonNull TextView tvStartTime,
      @NonNull TextView tvTheActualEndTime, @NonNull View viewItem) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.frameBottom = frameBottom;
    this.linTop = linTop;
    this.relaEndTime = relaEndTime;
    this.relaStartDd = relaStartDd;
    this.relaStartTime = relaStartTime;
    this.relaTheActualEndTime = relaTheActualEndTime;
    this.relaTravelType = relaTravelType;
    this.tvEndTime = tvEndTime;
    this.tvRelaTravelType = tvRelaTravelType;
    this.tvStartDd = tvStartDd;
    this.tvStartTime = tvStartTime;
    this.tvTheActualEndTime = tvTheActualEndTime;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicInfomationTuneoOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicInfomationTuneoOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root layout params
    // suited to parent, yet still return the layout root rather than parent itself.
    View root = inflater.inflate(R.layout.basic_infomation_tuneo_off_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, so callers
      // asking for attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicInfomationTuneoOffLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      // Each step reassigns id before the lookup, so id at any break is the one that just failed;
      // with rela_start_dd absent, the checks for edit_content through rela_end_time pass and the
      // exception names rela_start_dd.
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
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

      id = R.id.rela_end_time;
      RelativeLayout relaEndTime = ViewBindings.findChildViewById(rootView, id);
      if (relaEndTime == null) {
        break missingId;
      }

      id = R.id.rela_start_dd;
      RelativeLayout relaStartDd = ViewBindings.findChildViewById(rootView, id);
      if (relaStartDd == null) {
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

      id = R.id.rela_travel_type;
      RelativeLayout relaTravelType = ViewBindings.findChildViewById(rootView, id);
      if (relaTravelType == null) {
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

      id = R.id.tv_start_dd;
      // A view with this id of a type other than TextView makes this assignment throw
      // ClassCastException, since the generic result is cast only here.
      TextView tvStartDd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDd == null) {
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

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root element is not a LinearLayout
      // fails here with ClassCastException.
      return new BasicInfomationTuneoOffLayoutBinding((LinearLayout) rootView, editContent,
          frameBottom, linTop, relaEndTime, relaStartDd, relaStartTime, relaTheActualEndTime,
          relaTravelType, tvEndTime, tvRelaTravelType, tvStartDd, tvStartTime, tvTheActualEndTime,
          viewItem);
    }
    // Turns the failing numeric id into its full resource name, package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
