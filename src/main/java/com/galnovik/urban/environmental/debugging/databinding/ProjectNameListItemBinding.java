/*
 * Wraps the project_name_list_item layout, rooted in a RelativeLayout, in a holder with direct
 * fields for its ImageView, plain View and TextView. The inflate overloads create the root and
 * pass it to bind. bind resolves the three ids in a fixed order and constructs the holder only
 * when all are found. A holder's references never change once it is built.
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

public final class ProjectNameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRightGou;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  private ProjectNameListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRightGou, @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRightGou = imgRightGou;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_name_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectNameListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      ImageView imgRightGou = ViewBindings.findChildViewById(rootView, R.id.img_right_gou);
      if (imgRightGou == null) {
        id = R.id.img_right_gou;
        break missingId;
      }

      // Checks run img_right_gou, then line, then tv_title, so if both line and tv_title are
      // absent the exception names line.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-id exception.
      return new ProjectNameListItemBinding((RelativeLayout) rootView, imgRightGou, line, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
