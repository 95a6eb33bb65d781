/*
 * Binds the dialog_add_score layout, a RelativeLayout root with one EditText and four TextViews,
 * to typed fields. inflate creates the view tree and forwards its root to bind. bind checks the
 * five child ids in field order and throws NullPointerException naming the first absent one, so a
 * returned binding has every field set. The class keeps no state besides these view references.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogAddScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view in the layout; reading or checking its text is left to the caller.
   */
  @NonNull
  public final EditText etDialogAddScore;

  /**
   * Field names follow their layout ids, tv_dialog_add_score_cancle and
   * tv_dialog_add_score_confim, because bind looks the views up by those ids.
   */
  @NonNull
  public final TextView tvDialogAddScoreCancle;

  @NonNull
  public final TextView tvDialogAddScoreConfim;

  @NonNull
  public final TextView tvDialogScoreHistory;

  @NonNull
  public final TextView tvDialogScoreHistory2;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private DialogAddScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDialogAddScore, @NonNull TextView tvDialogAddScoreCancle,
      @NonNull TextView tvDialogAddScoreConfim, @NonNull TextView tvDialogScoreHistory,
      @NonNull TextView tvDialogScoreHistory2) {
    this.rootView = rootView;
    this.etDialogAddScore = etDialogAddScore;
    this.tvDialogAddScoreCancle = tvDialogAddScoreCancle;
    this.tvDialogAddScoreConfim = tvDialogAddScoreConfim;
    this.tvDialogScoreHistory = tvDialogScoreHistory;
    this.tvDialogScoreHistory2 = tvDialogScoreHistory2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogAddScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DialogAddScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddScoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If the EditText is present but tv_dialog_add_score_cancle is not, the second lookup breaks
    // out with id equal to R.id.tv_dialog_add_score_cancle, and the three later lookups never run.
    missingId: {
      id = R.id.et_dialog_add_score;
      EditText etDialogAddScore = ViewBindings.findChildViewById(rootView, id);
      if (etDialogAddScore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_score_cancle;
      TextView tvDialogAddScoreCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddScoreCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_add_score_confim;
      TextView tvDialogAddScoreConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddScoreConfim == null) {
        break missingId;
      }

      id = R.id.tv_dialog_score_history;
      TextView tvDialogScoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScoreHistory == null) {
        break missingId;
      }

      id = R.id.tv_dialog_score_history2;
      TextView tvDialogScoreHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogScoreHistory2 == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout root has that class; otherwise
      // ClassCastException is thrown here.
      return new DialogAddScoreBinding((RelativeLayout) rootView, etDialogAddScore,
          tvDialogAddScoreCancle, tvDialogAddScoreConfim, tvDialogScoreHistory,
          tvDialogScoreHistory2);
    }
    // Converts the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
