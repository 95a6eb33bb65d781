/*
 * Wraps the inflated dialog_debug_system_performance_personal_score layout and exposes its views
 * as final fields: a CardView root holding two AppCompatEditText fields, a title TextView, and
 * cancel and confirm AppCompatTextViews. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child by id before the object is built. A returned binding therefore has all five
 * views set, and a layout lacking any of them yields an exception instead of a binding.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogDebugSystemPerformancePersonalScoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etTvDebugSystemPerformancePersonalScoreDxx;

  @NonNull
  public final AppCompatEditText etTvDebugSystemPerformancePersonalScoreXmgq;

  @NonNull
  public final TextView tvDebugSystemPerformancePersonalScoreTitle;

  @NonNull
  public final AppCompatTextView tvTvDebugSystemPerformancePersonalScoreCancel;

  @NonNull
  public final AppCompatTextView tvTvDebugSystemPerformancePersonalScoreConfirm;

  /**
   * Private, so the only route to an instance is bind, which passes in views it has already
   * checked for null.
   */
  private DialogDebugSystemPerformancePersonalScoreBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText etTvDebugSystemPerformancePersonalScoreDxx,
      @NonNull AppCompatEditText etTvDebugSystemPerformancePersonalScoreXmgq,
      @NonNull TextView tvDebugSystemPerformancePersonalScoreTitle,
      @NonNull AppCompatTextView tvTvDebugSystemPerformancePersonalScoreCancel,
      @NonNull AppCompatTextView tvTvDebugSystemPerformancePersonalScoreConfirm) {
    this.rootView = rootView;
    this.etTvDebugSystemPerformancePersonalScoreDxx = etTvDebugSystemPerformancePersonalScoreDxx;
    this.etTvDebugSystemPerformancePersonalScoreXmgq = etTvDebugSystemPerformancePersonalScoreXmgq;
    this.tvDebugSystemPerformancePersonalScoreTitle = tvDebugSystemPerformancePersonalScoreTitle;
    this.tvTvDebugSystemPerformancePersonalScoreCancel = tvTvDebugSystemPerformancePersonalScoreCancel;
    this.tvTvDebugSystemPerformancePersonalScoreConfirm = tvTvDebugSystemPerformancePersonalScoreConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugSystemPerformancePersonalScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout parameters and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugSystemPerformancePersonalScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only supplies layout parameters
    // for the root, and attaching is done separately below, so the view handed to bind is the
    // layout root rather than the parent. With attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_debug_system_performance_personal_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugSystemPerformancePersonalScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_tv_debug_system_performance_personal_score_dxx;
      // findChildViewById searches below rootView and returns the declared type through a generic
      // cast. A view of another class under this id would therefore fail here with
      // ClassCastException rather than be reported as missing.
      AppCompatEditText etTvDebugSystemPerformancePersonalScoreDxx = ViewBindings.findChildViewById(rootView, id);
      if (etTvDebugSystemPerformancePersonalScoreDxx == null) {
        break missingId;
      }

      id = R.id.et_tv_debug_system_performance_personal_score_xmgq;
      AppCompatEditText etTvDebugSystemPerformancePersonalScoreXmgq = ViewBindings.findChildViewById(rootView, id);
      if (etTvDebugSystemPerformancePersonalScoreXmgq == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_performance_personal_score_title;
      TextView tvDebugSystemPerformancePersonalScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPerformancePersonalScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_debug_system_performance_personal_score_cancel;
      AppCompatTextView tvTvDebugSystemPerformancePersonalScoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDebugSystemPerformancePersonalScoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_tv_debug_system_performance_personal_score_confirm;
      AppCompatTextView tvTvDebugSystemPerformancePersonalScoreConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDebugSystemPerformancePersonalScoreConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // CardView and throws ClassCastException otherwise.
      return new DialogDebugSystemPerformancePersonalScoreBinding((CardView) rootView,
          etTvDebugSystemPerformancePersonalScoreDxx, etTvDebugSystemPerformancePersonalScoreXmgq,
          tvDebugSystemPerformancePersonalScoreTitle, tvTvDebugSystemPerformancePersonalScoreCancel,
          tvTvDebugSystemPerformancePersonalScoreConfirm);
    }
    // Example: if both edit texts are found but the title is not, id still holds
    // R.id.tv_debug_system_performance_personal_score_title, and the message names that entry in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
