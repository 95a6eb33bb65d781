/*
 * Binds the item_debug_system_hr_search_history_content layout, whose root is itself the only
 * bound view: a single TextView. No child lookup happens, so bind only checks the root for null
 * and casts it.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemHrSearchHistoryContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textDebugSystemItemHrSearchContent;

  private ItemDebugSystemHrSearchHistoryContentBinding(@NonNull TextView rootView,
      @NonNull TextView textDebugSystemItemHrSearchContent) {
    this.rootView = rootView;
    this.textDebugSystemItemHrSearchContent = textDebugSystemItemHrSearchContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHrSearchHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHrSearchHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug_system_hr_search_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHrSearchHistoryContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both @NonNull fields, so the root is checked
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView textDebugSystemItemHrSearchContent = (TextView) rootView;

    return new ItemDebugSystemHrSearchHistoryContentBinding((TextView) rootView,
        textDebugSystemItemHrSearchContent);
  }
}
