/*
 * Binds activity_system_entrance: a ConstraintLayout root with three LinearLayoutCompat entries, a
 * logo ImageView and an app-name TextView. inflate builds the tree detached, optionally adds it to
 * parent, and passes it to bind. bind finds the five children by ID and builds the binding only if
 * every one exists. Fields are final and set once, so a binding always refers to the views of the
 * one tree it was made from, and a new tree needs a new inflate.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;

/**
 * 系统入口
 * <p>
 */
public final class ActivitySystemEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat debugSystemEntrance;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayoutCompat operationMaintenanceEntrance;

  @NonNull
  public final LinearLayoutCompat purchaseSystemEntrance;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySystemEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat debugSystemEntrance, @NonNull ImageView imgLogo,
      @NonNull LinearLayoutCompat operationMaintenanceEntrance,
      @NonNull LinearLayoutCompat purchaseSystemEntrance, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.debugSystemEntrance = debugSystemEntrance;
    this.imgLogo = imgLogo;
    this.operationMaintenanceEntrance = operationMaintenanceEntrance;
    this.purchaseSystemEntrance = purchaseSystemEntrance;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own ConstraintLayout even when
    // attaching.
    View root = inflater.inflate(R.layout.activity_system_entrance, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but with attachToParent true it must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the constructor's field order, and the first missing ID decides the message.
    // For example, if both img_logo and tv_app_name are absent, only img_logo is reported.
    missingId: {
      id = R.id.debug_system_entrance;
      LinearLayoutCompat debugSystemEntrance = ViewBindings.findChildViewById(rootView, id);
      if (debugSystemEntrance == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.operation_maintenance_entrance;
      LinearLayoutCompat operationMaintenanceEntrance = ViewBindings.findChildViewById(rootView, id);
      if (operationMaintenanceEntrance == null) {
        break missingId;
      }

      id = R.id.purchase_system_entrance;
      LinearLayoutCompat purchaseSystemEntrance = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSystemEntrance == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivitySystemEntranceBinding((ConstraintLayout) rootView, debugSystemEntrance,
          imgLogo, operationMaintenanceEntrance, purchaseSystemEntrance, tvAppName);
    }
    // The message is the fixed prefix followed by getResourceName's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
