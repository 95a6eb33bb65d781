/*
 * Holds the views of one person row in a contacts list: two image views, two text views and a
 * plain View. inflate builds R.layout.item_debug_system_contacts_person and passes the root to
 * bind, which finds the five children by id in a fixed order. It constructs the binding only when
 * all five are present, or throws a NullPointerException naming the first missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemContactsPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDebugSystemContactsPersonImage;

  @NonNull
  public final AppCompatImageView ivItemDebugContactsPersonSelect;

  @NonNull
  public final TextView tvDebugSystemContactsListPersonJob;

  @NonNull
  public final TextView tvDebugSystemContactsListPersonName;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewDebugSystemContactsPersonLine;

  private ItemDebugSystemContactsPersonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDebugSystemContactsPersonImage,
      @NonNull AppCompatImageView ivItemDebugContactsPersonSelect,
      @NonNull TextView tvDebugSystemContactsListPersonJob,
      @NonNull TextView tvDebugSystemContactsListPersonName,
      @NonNull View viewDebugSystemContactsPersonLine) {
    this.rootView = rootView;
    this.ivDebugSystemContactsPersonImage = ivDebugSystemContactsPersonImage;
    this.ivItemDebugContactsPersonSelect = ivItemDebugContactsPersonSelect;
    this.tvDebugSystemContactsListPersonJob = tvDebugSystemContactsListPersonJob;
    this.tvDebugSystemContactsListPersonName = tvDebugSystemContactsListPersonName;
    this.viewDebugSystemContactsPersonLine = viewDebugSystemContactsPersonLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemContactsPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemContactsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this row's root, while parent is still used to give the root
    // matching layout parameters.
    View root = inflater.inflate(R.layout.item_debug_system_contacts_person, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemContactsPersonBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.iv_debug_system_contacts_person_image;
      AppCompatImageView ivDebugSystemContactsPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemContactsPersonImage == null) {
        break missingId;
      }

      id = R.id.iv_item_debug_contacts_person_select;
      AppCompatImageView ivItemDebugContactsPersonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugContactsPersonSelect == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_contacts_list_person_job;
      TextView tvDebugSystemContactsListPersonJob = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemContactsListPersonJob == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_contacts_list_person_name;
      TextView tvDebugSystemContactsListPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemContactsListPersonName == null) {
        break missingId;
      }

      id = R.id.view_debug_system_contacts_person_line;
      View viewDebugSystemContactsPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemContactsPersonLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemDebugSystemContactsPersonBinding((LinearLayout) rootView,
          ivDebugSystemContactsPersonImage, ivItemDebugContactsPersonSelect,
          tvDebugSystemContactsListPersonJob, tvDebugSystemContactsListPersonName,
          viewDebugSystemContactsPersonLine);
    }
    // Example: if iv_item_debug_contacts_person_select is absent, the first lookup succeeds, the
    // second returns null, and the message names that id, with no later ids checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
