/*
 * Holds typed references to the views of the activity_item_detail_edit layout: a LinearLayout
 * root, one AppCompatButton, six TextViews and a HintLayout. The inflate overloads create the root
 * from that layout, optionally add it to a parent, and then call bind. bind resolves the eight
 * children by ID in declaration order. It constructs the binding only if all eight are present,
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityItemDetailEditBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. The field type means the layout's top element must be a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button view resolved from btn_item_detail_edit_commit. Like the other public fields it is
   * final and set once, in the constructor.
   */
  @NonNull
  public final AppCompatButton btnItemDetailEditCommit;

  /**
   * This field and the next five are declared as TextView, so code using them sees only TextView
   * methods unless it casts.
   */
  @NonNull
  public final TextView etItemDetailEditCarManager;

  @NonNull
  public final TextView etItemDetailEditDebugEngineer;

  @NonNull
  public final TextView etItemDetailEditDebugUnit;

  @NonNull
  public final TextView etItemDetailEditDebugUnitDjry;

  @NonNull
  public final TextView etItemDetailEditTechnicalStaff;

  @NonNull
  public final TextView etItemDetailEditZhuguan;

  @NonNull
  public final HintLayout hlItemDetailEdit;

  /**
   * Private, so instances come only from bind, which reaches this call only when every argument is
   * non-null.
   */
  private ActivityItemDetailEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnItemDetailEditCommit,
      @NonNull TextView etItemDetailEditCarManager,
      @NonNull TextView etItemDetailEditDebugEngineer,
      @NonNull TextView etItemDetailEditDebugUnit,
      @NonNull TextView etItemDetailEditDebugUnitDjry,
      @NonNull TextView etItemDetailEditTechnicalStaff,
      @NonNull TextView etItemDetailEditZhuguan, @NonNull HintLayout hlItemDetailEdit) {
    this.rootView = rootView;
    this.btnItemDetailEditCommit = btnItemDetailEditCommit;
    this.etItemDetailEditCarManager = etItemDetailEditCarManager;
    this.etItemDetailEditDebugEngineer = etItemDetailEditDebugEngineer;
    this.etItemDetailEditDebugUnit = etItemDetailEditDebugUnit;
    this.etItemDetailEditDebugUnitDjry = etItemDetailEditDebugUnitDjry;
    this.etItemDetailEditTechnicalStaff = etItemDetailEditTechnicalStaff;
    this.etItemDetailEditZhuguan = etItemDetailEditZhuguan;
    this.hlItemDetailEdit = hlItemDetailEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated detached, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, and attachment is decided by
    // attachToParent below. If that flag is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_item_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so a failed lookup still leaves the view added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching. The first null breaks out with id still holding
    // that view's ID. Example: with btn_item_detail_edit_commit and
    // et_item_detail_edit_car_manager found but et_item_detail_edit_debug_engineer absent, the
    // last five lookups never run and that ID is reported.
    missingId: {
      id = R.id.btn_item_detail_edit_commit;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // with ClassCastException on assignment rather than yielding null.
      AppCompatButton btnItemDetailEditCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDetailEditCommit == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_car_manager;
      TextView etItemDetailEditCarManager = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditCarManager == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_debug_engineer;
      TextView etItemDetailEditDebugEngineer = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditDebugEngineer == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_debug_unit;
      TextView etItemDetailEditDebugUnit = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditDebugUnit == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_debug_unit_djry;
      TextView etItemDetailEditDebugUnitDjry = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditDebugUnitDjry == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_technical_staff;
      TextView etItemDetailEditTechnicalStaff = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditTechnicalStaff == null) {
        break missingId;
      }

      id = R.id.et_item_detail_edit_zhuguan;
      TextView etItemDetailEditZhuguan = ViewBindings.findChildViewById(rootView, id);
      if (etItemDetailEditZhuguan == null) {
        break missingId;
      }

      id = R.id.hl_item_detail_edit;
      HintLayout hlItemDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (hlItemDetailEdit == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view. The root cast throws ClassCastException
      // if bind was handed a view other than a LinearLayout.
      return new ActivityItemDetailEditBinding((LinearLayout) rootView, btnItemDetailEditCommit,
          etItemDetailEditCarManager, etItemDetailEditDebugEngineer, etItemDetailEditDebugUnit,
          etItemDetailEditDebugUnitDjry, etItemDetailEditTechnicalStaff, etItemDetailEditZhuguan,
          hlItemDetailEdit);
    }
    // Only reached via a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
