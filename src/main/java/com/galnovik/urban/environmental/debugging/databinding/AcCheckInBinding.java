/*
 * Holds typed references to the views of the ac_check_in layout: two LinearLayout sections, text
 * views for the current point, description and point tips, seven day labels each paired with a
 * date label, and two plain Views. Callers build it through inflate or bind. bind looks up all
 * twenty-one children, throws on the first one absent, and otherwise hands them to the private
 * constructor, whose rootView backs getRoot.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AcCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, like signHead. If the layout turns either container into another
   * ViewGroup type, this field type must change too, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout pointTipArea;

  @NonNull
  public final LinearLayout signHead;

  @NonNull
  public final TextView tvCurrPoint;

  @NonNull
  public final TextView tvDes;

  /**
   * The day labels run from tvFirst to tvSeventh, each with a matching Date TextView. They are
   * separate fields, so code that fills them by index has to map each index to its field itself.
   */
  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFifthDate;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstDate;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFourthDate;

  @NonNull
  public final TextView tvPointTips;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondDate;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvSeventhDate;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSixthDate;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvThirdDate;

  /**
   * vLeft and vRight are typed only as View, so any view class in the layout satisfies them and
   * callers get no widget-specific methods.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Private; bind is the one path in, and it calls this only after all twenty-one child lookups
   * have returned non-null views.
   */
  private AcCheckInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pointTipArea,
      @NonNull LinearLayout signHead, @NonNull TextView tvCurrPoint, @NonNull TextView tvDes,
      @NonNull TextView tvFifth, @NonNull TextView tvFifthDate, @NonNull TextView tvFirst,
      @NonNull TextView tvFirstDate, @NonNull TextView tvFourth, @NonNull TextView tvFourthDate,
      @NonNull TextView tvPointTips, @NonNull TextView tvSecond, @NonNull TextView tvSecondDate,
      @NonNull TextView tvSeventh, @NonNull TextView tvSeventhDate, @NonNull TextView tvSixth,
      @NonNull TextView tvSixthDate, @NonNull TextView tvThird, @NonNull TextView tvThirdDate,
      @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.pointTipArea = pointTipArea;
    this.signHead = signHead;
    this.tvCurrPoint = tvCurrPoint;
    this.tvDes = tvDes;
    this.tvFifth = tvFifth;
    this.tvFifthDate = tvFifthDate;
    this.tvFirst = tvFirst;
    this.tvFirstDate = tvFirstDate;
    this.tvFourth = tvFourth;
    this.tvFourthDate = tvFourthDate;
    this.tvPointTips = tvPointTips;
    this.tvSecond = tvSecond;
    this.tvSecondDate = tvSecondDate;
    this.tvSeventh = tvSeventh;
    this.tvSeventhDate = tvSeventhDate;
    this.tvSixth = tvSixth;
    this.tvSixthDate = tvSixthDate;
    this.tvThird = tvThird;
    this.tvThirdDate = tvThirdDate;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is this layout's root; attaching is done
    // separately below by addView.
    View root = inflater.inflate(R.layout.ac_check_in, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCheckInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the ids, and the block exits at the first null. When
    // several views are absent, only the alphabetically first is reported.
    missingId: {
      id = R.id.point_tip_area;
      LinearLayout pointTipArea = ViewBindings.findChildViewById(rootView, id);
      if (pointTipArea == null) {
        break missingId;
      }

      id = R.id.sign_head;
      LinearLayout signHead = ViewBindings.findChildViewById(rootView, id);
      if (signHead == null) {
        break missingId;
      }

      id = R.id.tv_curr_point;
      TextView tvCurrPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPoint == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_fifth_date;
      TextView tvFifthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthDate == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_date;
      TextView tvFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDate == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_fourth_date;
      TextView tvFourthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthDate == null) {
        break missingId;
      }

      id = R.id.tv_point_tips;
      TextView tvPointTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTips == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_date;
      TextView tvSecondDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDate == null) {
        break missingId;
      }

      id = R.id.tv_seventh;
      TextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventh == null) {
        break missingId;
      }

      id = R.id.tv_seventh_date;
      TextView tvSeventhDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventhDate == null) {
        break missingId;
      }

      id = R.id.tv_sixth;
      TextView tvSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tv_sixth_date;
      TextView tvSixthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthDate == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_third_date;
      TextView tvThirdDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDate == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new AcCheckInBinding((LinearLayout) rootView, pointTipArea, signHead, tvCurrPoint,
          tvDes, tvFifth, tvFifthDate, tvFirst, tvFirstDate, tvFourth, tvFourthDate, tvPointTips,
          tvSecond, tvSecondDate, tvSeventh, tvSeventhDate, tvSixth, tvSixthDate, tvThird,
          tvThirdDate, vLeft, vRight);
    }
    // id was set by the last lookup tried, so its resource name identifies the missing view. For
    // example, a layout lacking tv_des but holding everything before it yields a message ending in
    // id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
