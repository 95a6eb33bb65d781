/*
 * Binds the item_debug_system_home_left_menu layout: a RelativeLayout root holding one ImageView
 * and two TextViews. inflate detaches during inflation and then hands off to bind. bind resolves
 * the three children in order and throws NullPointerException naming the first missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemHomeLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemHomeLeftMenu;

  /**
   * This is not a child view. bind assigns the root itself here, so this field and getRoot() refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDebugMineCheckAppVersion;

  @NonNull
  public final TextView tvDebugSystemHomeLeftMenuName;

  @NonNull
  public final TextView tvDebugSystemHomeLeftMenuNum;

  /**
   * Private; each argument reaching it has already been found by bind.
   */
  private ItemDebugSystemHomeLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDebugSystemHomeLeftMenu,
      @NonNull RelativeLayout rlDebugMineCheckAppVersion,
      @NonNull TextView tvDebugSystemHomeLeftMenuName,
      @NonNull TextView tvDebugSystemHomeLeftMenuNum) {
    this.rootView = rootView;
    this.ivDebugSystemHomeLeftMenu = ivDebugSystemHomeLeftMenu;
    this.rlDebugMineCheckAppVersion = rlDebugMineCheckAppVersion;
    this.tvDebugSystemHomeLeftMenuName = tvDebugSystemHomeLeftMenuName;
    this.tvDebugSystemHomeLeftMenuNum = tvDebugSystemHomeLeftMenuNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view by hand. A non-null
    // parent only supplies layout params. true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_debug_system_home_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeLeftMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The root is never looked up, so only three ids can fail. If
    // tv_debug_system_home_left_menu_num alone is missing, the first two lookups succeed and id is
    // left at that id for the message.
    missingId: {
      id = R.id.iv_debug_system_home_left_menu;
      ImageView ivDebugSystemHomeLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHomeLeftMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlDebugMineCheckAppVersion = (RelativeLayout) rootView;

      id = R.id.tv_debug_system_home_left_menu_name;
      TextView tvDebugSystemHomeLeftMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeLeftMenuName == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_left_menu_num;
      TextView tvDebugSystemHomeLeftMenuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeLeftMenuNum == null) {
        break missingId;
      }

      return new ItemDebugSystemHomeLeftMenuBinding((RelativeLayout) rootView,
          ivDebugSystemHomeLeftMenu, rlDebugMineCheckAppVersion, tvDebugSystemHomeLeftMenuName,
          tvDebugSystemHomeLeftMenuNum);
    }
    // getResourceName turns the int id into package:type/entry text, so the exception shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
