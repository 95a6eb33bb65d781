/*
 * Holds typed references to the views of the item_debug_search_list_person row: three TextViews
 * and an AppCompatImageView under a LinearLayout root. inflate creates the row and passes it to
 * bind, and bind can also wrap a row view built elsewhere. bind requires all four children and
 * throws, naming the first ID it cannot find, before any binding is built.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * Uses the same item_date, item_nick and item_round IDs as the file search row binding. Each bind
 * searches only its own rootView, so the two do not clash.
 */
public final class ItemDebugSearchListPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemNick;

  @NonNull
  public final AppCompatImageView itemRound;

  /**
   * Private, so only bind creates instances, after each view has been found.
   */
  private ItemDebugSearchListPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemDate, @NonNull TextView itemNick,
      @NonNull AppCompatImageView itemRound) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemNick = itemNick;
    this.itemRound = itemRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSearchListPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSearchListPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The step below adds the row only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_debug_search_list_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSearchListPersonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the ID that failed.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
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

      // The cast runs only after all four lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDebugSearchListPersonBinding((LinearLayout) rootView, itemContent, itemDate,
          itemNick, itemRound);
    }
    // Example: item_content is present but item_date is absent. The break then leaves id equal to
    // R.id.item_date, and the message ends with id/item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
