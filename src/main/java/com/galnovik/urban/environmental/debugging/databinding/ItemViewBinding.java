/*
 * Binds the item_view layout: a LinearLayout root with one RecyclerView, two ImageViews, a
 * TextView and an AppCompatImageView. The path is inflate, then bind, then the private
 * constructor. bind returns a binding only when all five children are present; otherwise it throws
 * a NullPointerException whose message carries the missing view's resource name.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childrenRecyclerView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final ImageView itemFile;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final AppCompatImageView itemRound;

  private ItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrenRecyclerView, @NonNull ImageView itemArrow,
      @NonNull ImageView itemFile, @NonNull TextView itemName,
      @NonNull AppCompatImageView itemRound) {
    this.rootView = rootView;
    this.childrenRecyclerView = childrenRecyclerView;
    this.itemArrow = itemArrow;
    this.itemFile = itemFile;
    this.itemName = itemName;
    this.itemRound = itemRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned, with parent supplying
    // only LayoutParams.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    // Attaching is done by hand, which needs parent to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The single child list is checked first. A layout lacking it fails here before any image or
      // text view is looked up.
      id = R.id.children_recycler_view;
      RecyclerView childrenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_file;
      ImageView itemFile = ViewBindings.findChildViewById(rootView, id);
      if (itemFile == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_round;
      AppCompatImageView itemRound = ViewBindings.findChildViewById(rootView, id);
      if (itemRound == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The found children are passed in
      // the same order the constructor declares them.
      return new ItemViewBinding((LinearLayout) rootView, childrenRecyclerView, itemArrow, itemFile,
          itemName, itemRound);
    }
    // Resolves the failed id to its package:type/entry name, so the exception names the id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
