/*
 * Gives typed access to the unit-detail screen layout: a LinearLayout root with two HintLayouts,
 * head and level images, a contact row, a RecyclerView and two text views. Both inflate methods
 * pass the root to bind. bind looks up all eight children in a fixed order and builds the binding
 * only if every one is found. Otherwise it throws NullPointerException naming the first missing
 * id.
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
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.RoundImageView;

public final class ActivityDebugSystemDebugUnitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemDebugUnitDetail;

  @NonNull
  public final HintLayout hlDebugSystemDebugUnitDetailMain;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final LinearLayout llDebugSystemDebugUnitDetailContact;

  @NonNull
  public final RecyclerView rcvDebugSystemDebugUnitDetail;

  @NonNull
  public final TextView tvSupplierCurrPoint;

  @NonNull
  public final TextView tvSupplierName;

  private ActivityDebugSystemDebugUnitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemDebugUnitDetail,
      @NonNull HintLayout hlDebugSystemDebugUnitDetailMain, @NonNull RoundImageView imgHead,
      @NonNull ImageView imgLevel,
      @NonNull LinearLayout llDebugSystemDebugUnitDetailContact,
      @NonNull RecyclerView rcvDebugSystemDebugUnitDetail,
      @NonNull TextView tvSupplierCurrPoint, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.hlDebugSystemDebugUnitDetail = hlDebugSystemDebugUnitDetail;
    this.hlDebugSystemDebugUnitDetailMain = hlDebugSystemDebugUnitDetailMain;
    this.imgHead = imgHead;
    this.imgLevel = imgLevel;
    this.llDebugSystemDebugUnitDetailContact = llDebugSystemDebugUnitDetailContact;
    this.rcvDebugSystemDebugUnitDetail = rcvDebugSystemDebugUnitDetail;
    this.tvSupplierCurrPoint = tvSupplierCurrPoint;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemDebugUnitDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemDebugUnitDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root. Attaching is then done
    // by hand, and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_debug_system_debug_unit_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemDebugUnitDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that failed. For
    // example, if both img_level and tv_supplier_name are absent, the lookup stops at img_level,
    // and only that name appears in the message.
    missingId: {
      id = R.id.hl_debug_system_debug_unit_detail;
      // findChildViewById searches beneath rootView, so a matching id on the root itself does not
      // count.
      HintLayout hlDebugSystemDebugUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemDebugUnitDetail == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_debug_unit_detail_main;
      HintLayout hlDebugSystemDebugUnitDetailMain = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemDebugUnitDetailMain == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_debug_unit_detail_contact;
      LinearLayout llDebugSystemDebugUnitDetailContact = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemDebugUnitDetailContact == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_debug_unit_detail;
      RecyclerView rcvDebugSystemDebugUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemDebugUnitDetail == null) {
        break missingId;
      }

      id = R.id.tv_supplier_curr_point;
      TextView tvSupplierCurrPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierCurrPoint == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityDebugSystemDebugUnitDetailBinding((LinearLayout) rootView,
          hlDebugSystemDebugUnitDetail, hlDebugSystemDebugUnitDetailMain, imgHead, imgLevel,
          llDebugSystemDebugUnitDetailContact, rcvDebugSystemDebugUnitDetail, tvSupplierCurrPoint,
          tvSupplierName);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
