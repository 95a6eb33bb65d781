/*
 * Binds the view_project_debug_info_news layout, a LinearLayout root with a title TextView and a
 * value TextView. inflate builds the tree and passes the root to bind, which looks up both ids in
 * order and throws naming the first id it could not find. The two fields are typically filled
 * together as a title and value pair.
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

public final class ViewProjectDebugInfoNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProjectDebugInfoNewsTitle;

  @NonNull
  public final TextView tvProjectDebugInfoNewsValue;

  /**
   * Only bind calls this, once both text views are known to exist.
   */
  private ViewProjectDebugInfoNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProjectDebugInfoNewsTitle,
      @NonNull TextView tvProjectDebugInfoNewsValue) {
    this.rootView = rootView;
    this.tvProjectDebugInfoNewsTitle = tvProjectDebugInfoNewsTitle;
    this.tvProjectDebugInfoNewsValue = tvProjectDebugInfoNewsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectDebugInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProjectDebugInfoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the LinearLayout root with parent-derived
    // layout params. A true attachToParent requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.view_project_debug_info_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProjectDebugInfoNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title id is checked before the value id, so if both are missing the message names the
    // title id.
    missingId: {
      id = R.id.tv_project_debug_info_news_title;
      TextView tvProjectDebugInfoNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_news_value;
      TextView tvProjectDebugInfoNewsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoNewsValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ViewProjectDebugInfoNewsBinding((LinearLayout) rootView,
          tvProjectDebugInfoNewsTitle, tvProjectDebugInfoNewsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
