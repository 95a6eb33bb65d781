/*
 * Wraps the inflated dialog_edit_hint layout, a CardView root with a single required TextView,
 * tvBriefingEditCommit. Both inflate methods inflate the layout and hand the root to bind, which
 * looks up that one child and builds the binding only if it is found.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogEditHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBriefingEditCommit;

  private DialogEditHintBinding(@NonNull CardView rootView,
      @NonNull TextView tvBriefingEditCommit) {
    this.rootView = rootView;
    this.tvBriefingEditCommit = tvBriefingEditCommit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when asked, so bind always receives the
    // layout's root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_briefing_edit_commit;
      TextView tvBriefingEditCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingEditCommit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView, the type getRoot returns.
      return new DialogEditHintBinding((CardView) rootView, tvBriefingEditCommit);
    }
    // With only one lookup in the block, id here is always R.id.tv_briefing_edit_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
