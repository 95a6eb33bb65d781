/*
 * Binds the dialog_briefing_commit layout, a CardView root with two TextViews whose ids name
 * cancel and commit. inflate builds the views and calls bind. bind finds both TextViews by id and
 * throws at the first missing one. Only after both are found does it cast the root to CardView and
 * construct the binding.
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

public final class DialogBriefingCommitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBriefingCommitCancel;

  @NonNull
  public final TextView tvBriefingCommitCommit;

  /**
   * Private, and bind is its only caller, so both TextViews are known to be non-null.
   */
  private DialogBriefingCommitBinding(@NonNull CardView rootView,
      @NonNull TextView tvBriefingCommitCancel, @NonNull TextView tvBriefingCommitCommit) {
    this.rootView = rootView;
    this.tvBriefingCommitCancel = tvBriefingCommitCancel;
    this.tvBriefingCommitCommit = tvBriefingCommitCommit;
  }

  /**
   * Returns the root with its concrete CardView type, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBriefingCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, parent only shapes the root's layout params; when it is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static DialogBriefingCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_briefing_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBriefingCommitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If tv_briefing_commit_cancel is missing, the block breaks at once and the commit view is
    // never searched; the message then names the cancel id.
    missingId: {
      id = R.id.tv_briefing_commit_cancel;
      TextView tvBriefingCommitCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingCommitCancel == null) {
        break missingId;
      }

      id = R.id.tv_briefing_commit_commit;
      TextView tvBriefingCommitCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingCommitCommit == null) {
        break missingId;
      }

      return new DialogBriefingCommitBinding((CardView) rootView, tvBriefingCommitCancel,
          tvBriefingCommitCommit);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
