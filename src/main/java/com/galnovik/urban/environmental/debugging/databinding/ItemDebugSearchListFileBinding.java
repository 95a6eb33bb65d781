/*
 * Holds typed references to the views of the item_debug_search_list_file row: four TextViews, an
 * AppCompatImageView and an ImageView under a LinearLayout root. inflate creates the row and
 * passes it to bind, or a caller gives bind an existing row view. bind looks up the six children
 * in a fixed order and throws at the first one that is absent. A constructed binding therefore
 * always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * The root is kept privately and reached through getRoot only.
 */
public final class ItemDebugSearchListFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemFileSize;

  @NonNull
  public final TextView itemFilename;

  @NonNull
  public final TextView itemNick;

  @NonNull
  public final AppCompatImageView itemRound;

  @NonNull
  public final ImageView ivFileType;

  /**
   * Private, so instances come only from bind, once all six views are found.
   */
  private ItemDebugSearchListFileBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
      @NonNull TextView itemFileSize, @NonNull TextView itemFilename, @NonNull TextView itemNick,
      @NonNull AppCompatImageView itemRound, @NonNull ImageView ivFileType) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemFileSize = itemFileSize;
    this.itemFilename = itemFilename;
    this.itemNick = itemNick;
    this.itemRound = itemRound;
    this.ivFileType = ivFileType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSearchListFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSearchListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here. A true attachToParent leads to parent.addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_search_list_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSearchListFileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Order of lookups: date, fileSize, filename, nick, round, file type. Only the first absent
      // one is reported.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_fileSize;
      TextView itemFileSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFileSize == null) {
        break missingId;
      }

      id = R.id.item_filename;
      TextView itemFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemFilename == null) {
        break missingId;
      }

      id = R.id.item_nick;
      TextView itemNick = ViewBindings.findChildViewById(rootView, id);
      if (itemNick == null) {
        break missingId;
      }

      id = R.id.item_round;
      AppCompatImageView itemRound = ViewBindings.findChildViewById(rootView, id);
      if (itemRound == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups pass. A root of another type
      // therefore throws ClassCastException, not the missing-view error.
      return new ItemDebugSearchListFileBinding((LinearLayout) rootView, itemDate, itemFileSize,
          itemFilename, itemNick, itemRound, ivFileType);
    }
    // Example: only iv_file_type is absent. The first five lookups pass, the break leaves id equal
    // to R.id.iv_file_type, and the message ends with id/iv_file_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
