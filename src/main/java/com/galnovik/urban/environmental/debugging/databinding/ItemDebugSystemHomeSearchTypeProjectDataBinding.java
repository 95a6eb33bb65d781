/*
 * Binds the item_debug_system_home_search_type_project_data layout: a LinearLayout root holding a
 * nested LinearLayout, two TextViews and a plain View. Its four ids are a subset of those the
 * knowledge and project-brief bindings look up. bind finds them in order and throws
 * NullPointerException naming the first missing one.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemHomeSearchTypeProjectDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout llDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachTypeMore;

  /**
   * Declared only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewDebugSysteSerachLine;

  private ItemDebugSystemHomeSearchTypeProjectDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDebugSysteSerachType,
      @NonNull TextView tvDebugSysteSerachType, @NonNull TextView tvDebugSysteSerachTypeMore,
      @NonNull View viewDebugSysteSerachLine) {
    this.rootView = rootView;
    this.llDebugSysteSerachType = llDebugSysteSerachType;
    this.tvDebugSysteSerachType = tvDebugSysteSerachType;
    this.tvDebugSysteSerachTypeMore = tvDebugSysteSerachTypeMore;
    this.viewDebugSysteSerachLine = viewDebugSysteSerachLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view by hand. A non-null
    // parent only supplies layout params. true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_project_data, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups in field order. For example, if tv_debug_syste_serach_type_more is missing, the
    // first two succeed, id stays at that id, and the line view is never searched for.
    missingId: {
      id = R.id.ll_debug_syste_serach_type;
      LinearLayout llDebugSysteSerachType = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSysteSerachType == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_type;
      TextView tvDebugSysteSerachType = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachType == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_type_more;
      TextView tvDebugSysteSerachTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachTypeMore == null) {
        break missingId;
      }

      id = R.id.view_debug_syste_serach_line;
      View viewDebugSysteSerachLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSysteSerachLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all four children were
      // found.
      return new ItemDebugSystemHomeSearchTypeProjectDataBinding((LinearLayout) rootView,
          llDebugSysteSerachType, tvDebugSysteSerachType, tvDebugSysteSerachTypeMore,
          viewDebugSysteSerachLine);
    }
    // Uses the root's Resources to turn the failing id into its package:id/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
