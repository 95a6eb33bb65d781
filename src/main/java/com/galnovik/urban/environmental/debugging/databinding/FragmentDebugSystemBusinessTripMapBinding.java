/*
 * Holds typed references to the views of the business trip map fragment layout, so callers avoid
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up all twenty-five
 * child views and only then builds an instance. Every field is final and assigned once by the
 * private constructor. If any expected view is absent, bind throws instead of returning a partly
 * filled binding, so holders may use every field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.galnovik.urban.environmental.debugging.R;

public final class FragmentDebugSystemBusinessTripMapBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot and typed as RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of six ConstraintLayouts numbered 1 to 6; the btnLine and btnText fields below share
   * this numbering by name only, since bind looks up each view independently by its own id and
   * checks no relation between them.
   */
  @NonNull
  public final ConstraintLayout btn1;

  @NonNull
  public final ConstraintLayout btn2;

  @NonNull
  public final ConstraintLayout btn3;

  @NonNull
  public final ConstraintLayout btn4;

  @NonNull
  public final ConstraintLayout btn5;

  @NonNull
  public final ConstraintLayout btn6;

  @NonNull
  public final View btnLine1;

  @NonNull
  public final View btnLine2;

  @NonNull
  public final View btnLine3;

  @NonNull
  public final View btnLine4;

  @NonNull
  public final View btnLine5;

  @NonNull
  public final View btnLine6;

  @NonNull
  public final TextView btnText1;

  @NonNull
  public final TextView btnText2;

  @NonNull
  public final TextView btnText3;

  @NonNull
  public final TextView btnText4;

  @NonNull
  public final TextView btnText5;

  @NonNull
  public final TextView btnText6;

  @NonNull
  public final ConstraintLayout conditionTab;

  @NonNull
  public final ImageView imgLocationMe;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llDebugSystemBusinessTripStatusContainer;

  /**
   * Required like every other field, so a layout variant without a view under the id map cannot be
   * bound.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout tipArea;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only copies references.
   */
  private FragmentDebugSystemBusinessTripMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btn1, @NonNull ConstraintLayout btn2,
      @NonNull ConstraintLayout btn3, @NonNull ConstraintLayout btn4,
      @NonNull ConstraintLayout btn5, @NonNull ConstraintLayout btn6, @NonNull View btnLine1,
      @NonNull View btnLine2, @NonNull View btnLine3, @NonNull View btnLine4,
      @NonNull View btnLine5, @NonNull View btnLine6, @NonNull TextView btnText1,
      @NonNull TextView btnText2, @NonNull TextView btnText3, @NonNull TextView btnText4,
      @NonNull TextView btnText5, @NonNull TextView btnText6,
      @NonNull ConstraintLayout conditionTab, @NonNull ImageView imgLocationMe,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout llDebugSystemBusinessTripStatusContainer,
      @NonNull MapView map, @NonNull ConstraintLayout tipArea, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btnLine1 = btnLine1;
    this.btnLine2 = btnLine2;
    this.btnLine3 = btnLine3;
    this.btnLine4 = btnLine4;
    this.btnLine5 = btnLine5;
    this.btnLine6 = btnLine6;
    this.btnText1 = btnText1;
    this.btnText2 = btnText2;
    this.btnText3 = btnText3;
    this.btnText4 = btnText4;
    this.btnText5 = btnText5;
    this.btnText6 = btnText6;
    this.conditionTab = conditionTab;
    this.imgLocationMe = imgLocationMe;
    this.imgRefresh = imgRefresh;
    this.llDebugSystemBusinessTripStatusContainer = llDebugSystemBusinessTripStatusContainer;
    this.map = map;
    this.tipArea = tipArea;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its own layout parameters from
   * the XML are not applied; the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentDebugSystemBusinessTripMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemBusinessTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, while still passing parent so the inflater can build
    // layout parameters for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_business_trip_map, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null when attachToParent is
    // true, otherwise addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the root stays in the parent even if bind then
    // throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemBusinessTripMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the error path below, while
    // full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_1;
      // findChildViewById returns null when no view with that id exists under rootView; lookups
      // run in field order, so with several views absent only the first, starting with btn_1, is
      // reported.
      ConstraintLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      ConstraintLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      ConstraintLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      ConstraintLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      ConstraintLayout btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      ConstraintLayout btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_line_1;
      View btnLine1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine1 == null) {
        break missingId;
      }

      id = R.id.btn_line_2;
      View btnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine2 == null) {
        break missingId;
      }

      id = R.id.btn_line_3;
      View btnLine3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine3 == null) {
        break missingId;
      }

      id = R.id.btn_line_4;
      View btnLine4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine4 == null) {
        break missingId;
      }

      id = R.id.btn_line_5;
      View btnLine5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine5 == null) {
        break missingId;
      }

      id = R.id.btn_line_6;
      View btnLine6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLine6 == null) {
        break missingId;
      }

      id = R.id.btn_text_1;
      TextView btnText1 = ViewBindings.findChildViewById(rootView, id);
      if (btnText1 == null) {
        break missingId;
      }

      id = R.id.btn_text_2;
      TextView btnText2 = ViewBindings.findChildViewById(rootView, id);
      if (btnText2 == null) {
        break missingId;
      }

      id = R.id.btn_text_3;
      TextView btnText3 = ViewBindings.findChildViewById(rootView, id);
      if (btnText3 == null) {
        break missingId;
      }

      id = R.id.btn_text_4;
      TextView btnText4 = ViewBindings.findChildViewById(rootView, id);
      if (btnText4 == null) {
        break missingId;
      }

      id = R.id.btn_text_5;
      TextView btnText5 = ViewBindings.findChildViewById(rootView, id);
      if (btnText5 == null) {
        break missingId;
      }

      id = R.id.btn_text_6;
      TextView btnText6 = ViewBindings.findChildViewById(rootView, id);
      if (btnText6 == null) {
        break missingId;
      }

      id = R.id.condition_tab;
      ConstraintLayout conditionTab = ViewBindings.findChildViewById(rootView, id);
      if (conditionTab == null) {
        break missingId;
      }

      id = R.id.img_location_me;
      ImageView imgLocationMe = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationMe == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_business_trip_status_container;
      LinearLayout llDebugSystemBusinessTripStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemBusinessTripStatusContainer == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tip_area;
      ConstraintLayout tipArea = ViewBindings.findChildViewById(rootView, id);
      if (tipArea == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here
      // even after every child lookup succeeded.
      return new FragmentDebugSystemBusinessTripMapBinding((RelativeLayout) rootView, btn1, btn2,
          btn3, btn4, btn5, btn6, btnLine1, btnLine2, btnLine3, btnLine4, btnLine5, btnLine6,
          btnText1, btnText2, btnText3, btnText4, btnText5, btnText6, conditionTab, imgLocationMe,
          imgRefresh, llDebugSystemBusinessTripStatusContainer, map, tipArea, tvNumber);
    }
    // Converts the numeric id to its full resource name; for example, a missing btn_3 yields a
    // name ending in id/btn_3, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created in this case; callers catching NullPointerException also catch
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
