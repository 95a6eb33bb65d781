/*
 * Wraps the inflated dialog_share layout, a LinearLayout root containing one RecyclerView,
 * recyclerViewShare, and exposes it to the caller. The inflate methods inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind, which requires that
 * RecyclerView to be present.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewShare;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewShare) {
    this.rootView = rootView;
    this.recyclerViewShare = recyclerViewShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.recycler_view_share;
      // The search covers only rootView's descendants, so the root itself cannot satisfy this id.
      // If rootView is not a ViewGroup, nothing is found and the missing-view exception follows.
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new DialogShareBinding((LinearLayout) rootView, recyclerViewShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
