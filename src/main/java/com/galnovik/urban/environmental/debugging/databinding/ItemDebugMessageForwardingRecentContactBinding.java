/*
 * Holds typed references to the views of the item_debug_message_forwarding_recent_contact row: two
 * AppCompatImageViews, a TextView and a plain View, all under a LinearLayout root. inflate creates
 * the row and passes it to bind, or a caller hands bind an existing row view. bind looks up the
 * four children in order and builds the binding only when all four are present. Otherwise it
 * throws, naming the first ID it could not find.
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

/**
 * Unlike some sibling bindings, this one keeps the root only privately, and getRoot is the way to
 * reach it.
 */
public final class ItemDebugMessageForwardingRecentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDebugSystemRecentContactsImage;

  @NonNull
  public final AppCompatImageView ivItemDebugRecentContactsSelect;

  @NonNull
  public final TextView tvDebugSystemRecentContactsName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDebugSystemRecentContactsLine;

  /**
   * Private, so only bind creates instances, after it has checked each view for null.
   */
  private ItemDebugMessageForwardingRecentContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDebugSystemRecentContactsImage,
      @NonNull AppCompatImageView ivItemDebugRecentContactsSelect,
      @NonNull TextView tvDebugSystemRecentContactsName,
      @NonNull View viewDebugSystemRecentContactsLine) {
    this.rootView = rootView;
    this.ivDebugSystemRecentContactsImage = ivDebugSystemRecentContactsImage;
    this.ivItemDebugRecentContactsSelect = ivItemDebugRecentContactsSelect;
    this.tvDebugSystemRecentContactsName = tvDebugSystemRecentContactsName;
    this.viewDebugSystemRecentContactsLine = viewDebugSystemRecentContactsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugMessageForwardingRecentContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugMessageForwardingRecentContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, whatever the argument says. Attaching happens only in the step
    // below, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_debug_message_forwarding_recent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugMessageForwardingRecentContactBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here. A break therefore leaves the ID of the view that was
    // not found, which the error message then uses.
    int id;
    missingId: {
      id = R.id.iv_debug_system_recent_contacts_image;
      AppCompatImageView ivDebugSystemRecentContactsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemRecentContactsImage == null) {
        break missingId;
      }

      id = R.id.iv_item_debug_recent_contacts_select;
      AppCompatImageView ivItemDebugRecentContactsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDebugRecentContactsSelect == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_recent_contacts_name;
      TextView tvDebugSystemRecentContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRecentContactsName == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all four children exist under rootView.
      id = R.id.view_debug_system_recent_contacts_line;
      View viewDebugSystemRecentContactsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemRecentContactsLine == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups succeed. A root of another
      // type therefore throws ClassCastException rather than the missing-view error.
      return new ItemDebugMessageForwardingRecentContactBinding((LinearLayout) rootView, ivDebugSystemRecentContactsImage, ivItemDebugRecentContactsSelect, tvDebugSystemRecentContactsName, viewDebugSystemRecentContactsLine);
    }
    // Example: the select image is absent. The break then leaves id equal to
    // R.id.iv_item_debug_recent_contacts_select, and the message ends with
    // id/iv_item_debug_recent_contacts_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
