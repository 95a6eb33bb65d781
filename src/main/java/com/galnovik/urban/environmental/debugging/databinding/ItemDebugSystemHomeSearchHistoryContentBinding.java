/*
 * Binds the item_debug_system_home_search_history_content layout, whose root is a single TextView
 * with no children to look up. bind only checks for null and casts, so it never reports a missing
 * id.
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

public final class ItemDebugSystemHomeSearchHistoryContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView: bind passes the one cast view as both constructor arguments.
   */
  @NonNull
  public final TextView textDebugSystemItemHomeSearchContent;

  private ItemDebugSystemHomeSearchHistoryContentBinding(@NonNull TextView rootView,
      @NonNull TextView textDebugSystemItemHomeSearchContent) {
    this.rootView = rootView;
    this.textDebugSystemItemHomeSearchContent = textDebugSystemItemHomeSearchContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeSearchHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug_system_home_search_history_content, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchHistoryContentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null root into a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any view other than a TextView.
    TextView textDebugSystemItemHomeSearchContent = (TextView) rootView;

    return new ItemDebugSystemHomeSearchHistoryContentBinding((TextView) rootView,
        textDebugSystemItemHomeSearchContent);
  }
}
