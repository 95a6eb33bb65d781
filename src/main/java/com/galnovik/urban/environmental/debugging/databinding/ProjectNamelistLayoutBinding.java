/*
 * Gives typed access to the views of project_namelist_layout, a LinearLayout root holding a
 * RecyclerView, an IndexBar from an external index library, a hint TextView and several container
 * layouts. Either inflate overload leads into bind, which resolves seven ids one after another and
 * assembles the holder. If an id cannot be found, bind stops there and throws. Every field is
 * final and set once in the private constructor, so a holder reflects the views present when bind
 * ran.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class ProjectNamelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relaTop;

  @NonNull
  public final TextView tvSideBarHint;

  @NonNull
  public final View viewItem;

  private ProjectNamelistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull IndexBar indexBar, @NonNull LinearLayout linTop,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relaTop,
      @NonNull TextView tvSideBarHint, @NonNull View viewItem) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.indexBar = indexBar;
    this.linTop = linTop;
    this.recyclerview = recyclerview;
    this.relaTop = relaTop;
    this.tvSideBarHint = tvSideBarHint;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectNamelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* XML attributes are ignored; use the
    // three-argument form when the view goes inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectNamelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. Whether to attach is decided by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.project_namelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectNamelistLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // Lookups go in the order frame_bottom, indexBar, lin_top, recyclerview, rela_top,
      // tvSideBarHint, view_item. Reordering them changes which id is reported when several are
      // missing.
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, R.id.frame_bottom);
      if (frameBottom == null) {
        id = R.id.frame_bottom;
        break missingId;
      }

      // The found view is assigned straight to an IndexBar variable, so an id that matches a view
      // of another type raises ClassCastException instead of the missing-id error.
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, R.id.indexBar);
      if (indexBar == null) {
        id = R.id.indexBar;
        break missingId;
      }

      LinearLayout linTop = ViewBindings.findChildViewById(rootView, R.id.lin_top);
      if (linTop == null) {
        id = R.id.lin_top;
        break missingId;
      }

      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      RelativeLayout relaTop = ViewBindings.findChildViewById(rootView, R.id.rela_top);
      if (relaTop == null) {
        id = R.id.rela_top;
        break missingId;
      }

      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, R.id.tvSideBarHint);
      if (tvSideBarHint == null) {
        id = R.id.tvSideBarHint;
        break missingId;
      }

      View viewItem = ViewBindings.findChildViewById(rootView, R.id.view_item);
      if (viewItem == null) {
        id = R.id.view_item;
        break missingId;
      }

      // The LinearLayout cast requires the layout root to be of that type.
      return new ProjectNamelistLayoutBinding((LinearLayout) rootView, frameBottom, indexBar,
          linTop, recyclerview, relaTop, tvSideBarHint, viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
