/*
 * Binds a layout whose root is itself the only bound view, an AppCompatImageView, so bind needs no
 * child lookup and just casts the root from inflate or from the caller.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemContactSelectorBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final AppCompatImageView itemDebugSystemContactSelectorImage;

  private ItemDebugSystemContactSelectorBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemDebugSystemContactSelectorImage) {
    this.rootView = rootView;
    this.itemDebugSystemContactSelectorImage = itemDebugSystemContactSelectorImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemContactSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemContactSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug_system_contact_selector, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemContactSelectorBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView; a null reference would otherwise pass both
    // casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    AppCompatImageView itemDebugSystemContactSelectorImage = (AppCompatImageView) rootView;

    return new ItemDebugSystemContactSelectorBinding((AppCompatImageView) rootView,
        itemDebugSystemContactSelectorImage);
  }
}
