/*
 * Binds the item_debug_system_instructions layout, rooted in a LinearLayout, to typed fields for
 * its two ImageViews and two TextViews. Both inflate overloads end in bind. bind resolves each
 * child by id and either builds the holder or throws, so every public field of an existing
 * instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemInstructionsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDebugSystemInstructionsFileDownload;

  @NonNull
  public final ImageView ivItemDebugSystemInstructionsFileType;

  @NonNull
  public final TextView tvItemDebugSystemInstructionsFileName;

  @NonNull
  public final TextView tvItemDebugSystemInstructionsFileSize;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ItemDebugSystemInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDebugSystemInstructionsFileDownload,
      @NonNull ImageView ivItemDebugSystemInstructionsFileType,
      @NonNull TextView tvItemDebugSystemInstructionsFileName,
      @NonNull TextView tvItemDebugSystemInstructionsFileSize) {
    this.rootView = rootView;
    this.ivItemDebugSystemInstructionsFileDownload = ivItemDebugSystemInstructionsFileDownload;
    this.ivItemDebugSystemInstructionsFileType = ivItemDebugSystemInstructionsFileType;
    this.tvItemDebugSystemInstructionsFileName = tvItemDebugSystemInstructionsFileName;
    this.tvItemDebugSystemInstructionsFileSize = tvItemDebugSystemInstructionsFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its XML layout params are not applied, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_debug_system_instructions, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id to report it.
    int id;
    missingId: {
      // Lookups run in a fixed order and id holds whichever was tried last. When several views are
      // absent, only the first one in this order is reported.
      id = R.id.iv_item_debug_system_instructions_file_download;
      ImageView ivItemDebugSystemInstructionsFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugSystemInstructionsFileDownload == null) {
        break missingId;
      }

      id = R.id.iv_item_debug_system_instructions_file_type;
      ImageView ivItemDebugSystemInstructionsFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugSystemInstructionsFileType == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_system_instructions_file_name;
      TextView tvItemDebugSystemInstructionsFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugSystemInstructionsFileName == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_system_instructions_file_size;
      TextView tvItemDebugSystemInstructionsFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugSystemInstructionsFileSize == null) {
        break missingId;
      }

      return new ItemDebugSystemInstructionsBinding((LinearLayout) rootView,
          ivItemDebugSystemInstructionsFileDownload, ivItemDebugSystemInstructionsFileType,
          tvItemDebugSystemInstructionsFileName, tvItemDebugSystemInstructionsFileSize);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
