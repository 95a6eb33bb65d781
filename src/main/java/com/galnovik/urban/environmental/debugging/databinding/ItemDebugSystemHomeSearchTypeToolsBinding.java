/*
 * Binds the item_debug_system_home_search_type_tools layout: a LinearLayout root with four
 * required children, namely one LinearLayout, two TextViews and a plain View. inflate builds the
 * tree and hands it to bind, which checks the four ids in order. bind either builds the binding,
 * whose fields are final, or throws a NullPointerException for the first missing id.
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

public final class ItemDebugSystemHomeSearchTypeToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.ll_debug_syste_serach_type is also looked up by
   * ItemDebugSystemHomeSearchTypeProjectDebugBinding. Ids are shared across layouts, and each
   * binding finds the view only within its own root.
   */
  @NonNull
  public final LinearLayout llDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachTypeMore;

  @NonNull
  public final View viewDebugSysteSerachLine;

  private ItemDebugSystemHomeSearchTypeToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDebugSysteSerachType, @NonNull TextView tvDebugSysteSerachType,
      @NonNull TextView tvDebugSysteSerachTypeMore, @NonNull View viewDebugSysteSerachLine) {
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
  public static ItemDebugSystemHomeSearchTypeToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id left at that lookup's id. For example, a missing
    // tv_debug_syste_serach_type_more skips the line lookup and reports
    // R.id.tv_debug_syste_serach_type_more.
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

      // The LinearLayout cast of the root runs only once all four children exist.
      return new ItemDebugSystemHomeSearchTypeToolsBinding((LinearLayout) rootView,
          llDebugSysteSerachType, tvDebugSysteSerachType, tvDebugSysteSerachTypeMore,
          viewDebugSysteSerachLine);
    }
    // The integer id is turned into its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
