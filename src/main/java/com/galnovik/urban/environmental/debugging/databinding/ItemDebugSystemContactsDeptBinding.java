/*
 * Holds the views of one department row in a contacts list. inflate turns
 * R.layout.item_debug_system_contacts_dept into a view tree, and bind finds seven required
 * children by id before calling the private constructor. The labeled block in bind records each id
 * before its lookup, so the first missing child ends the search and is reported by resource name
 * in a NullPointerException. An instance therefore exists only when all seven fields are non-null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemContactsDeptBinding implements ViewBinding {
  /**
   * The root cast from bind's argument; getRoot returns it, and all seven public fields are found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDebugSystemContactsFolderImg;

  /**
   * Holds an AppCompatImageView; a layout element of another type under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView flDebugSystemContactsMenuImg;

  @NonNull
  public final AppCompatImageView ivItemDebugContactsDeptSelect;

  @NonNull
  public final RelativeLayout rlDebugSystemContactsFolderContainer;

  @NonNull
  public final TextView tvDebugSystemContactsFolderMenuUnread;

  @NonNull
  public final TextView tvDebugSystemContactsListDeptName;

  /**
   * Typed only as View, so a layout element of any view class satisfies the lookup for this id.
   */
  @NonNull
  public final View viewDebugSystemContactsFolderLine;

  private ItemDebugSystemContactsDeptBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDebugSystemContactsFolderImg,
      @NonNull AppCompatImageView flDebugSystemContactsMenuImg,
      @NonNull AppCompatImageView ivItemDebugContactsDeptSelect,
      @NonNull RelativeLayout rlDebugSystemContactsFolderContainer,
      @NonNull TextView tvDebugSystemContactsFolderMenuUnread,
      @NonNull TextView tvDebugSystemContactsListDeptName,
      @NonNull View viewDebugSystemContactsFolderLine) {
    this.rootView = rootView;
    this.flDebugSystemContactsFolderImg = flDebugSystemContactsFolderImg;
    this.flDebugSystemContactsMenuImg = flDebugSystemContactsMenuImg;
    this.ivItemDebugContactsDeptSelect = ivItemDebugContactsDeptSelect;
    this.rlDebugSystemContactsFolderContainer = rlDebugSystemContactsFolderContainer;
    this.tvDebugSystemContactsFolderMenuUnread = tvDebugSystemContactsFolderMenuUnread;
    this.tvDebugSystemContactsListDeptName = tvDebugSystemContactsListDeptName;
    this.viewDebugSystemContactsFolderLine = viewDebugSystemContactsFolderLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemContactsDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and left unattached, so the caller must place it and its
    // layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemContactsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this row's root rather than parent, while parent still
    // supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_debug_system_contacts_dept, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemContactsDeptBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so later views are not searched once
      // one is missing.
      id = R.id.fl_debug_system_contacts_folder_img;
      FrameLayout flDebugSystemContactsFolderImg = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemContactsFolderImg == null) {
        break missingId;
      }

      id = R.id.fl_debug_system_contacts_menu_img;
      AppCompatImageView flDebugSystemContactsMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemContactsMenuImg == null) {
        break missingId;
      }

      id = R.id.iv_item_debug_contacts_dept_select;
      AppCompatImageView ivItemDebugContactsDeptSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugContactsDeptSelect == null) {
        break missingId;
      }

      id = R.id.rl_debug_system_contacts_folder_container;
      RelativeLayout rlDebugSystemContactsFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDebugSystemContactsFolderContainer == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_contacts_folder_menu_unread;
      TextView tvDebugSystemContactsFolderMenuUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemContactsFolderMenuUnread == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_contacts_list_dept_name;
      TextView tvDebugSystemContactsListDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemContactsListDeptName == null) {
        break missingId;
      }

      id = R.id.view_debug_system_contacts_folder_line;
      View viewDebugSystemContactsFolderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemContactsFolderLine == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the layout root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ItemDebugSystemContactsDeptBinding((RelativeLayout) rootView,
          flDebugSystemContactsFolderImg, flDebugSystemContactsMenuImg,
          ivItemDebugContactsDeptSelect, rlDebugSystemContactsFolderContainer,
          tvDebugSystemContactsFolderMenuUnread, tvDebugSystemContactsListDeptName,
          viewDebugSystemContactsFolderLine);
    }
    // Example: if only view_debug_system_contacts_folder_line is absent, the first six lookups
    // succeed, id holds R.id.view_debug_system_contacts_folder_line, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
