/*
 * Wraps an inflated image_selection_layout root and holds direct references to its title EditText,
 * GridView and bottom TextView. The inflate methods build the view tree and hand it to bind, which
 * finds each child by id once, so callers read the public fields instead of searching the tree
 * again.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * A view binding class for the layout <code>image_selection_layout.xml</code>.
 */
public final class ImageSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView tvBottom;

  private ImageSelectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editTitle,
      @NonNull GridView gridView, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.editTitle = editTitle;
    this.gridView = gridView;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the new root, while
    // parent still supplies layout params; attaching happens by hand below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before testing the result, so breaking out leaves id on the first
    // missing view; with only tv_bottom absent, the message ends in id/tv_bottom.
    missingId: {
      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ImageSelectionLayoutBinding((LinearLayout) rootView, editTitle, gridView,
          tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
