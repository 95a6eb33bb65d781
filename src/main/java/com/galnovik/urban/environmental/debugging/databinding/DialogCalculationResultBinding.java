/*
 * Wraps the dialog_calculation_result layout so callers reach its title, content and confirm text
 * views through typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and hand its root to bind, which looks up each required child in a fixed order: confirm,
 * then content, then title. If all three are present, bind returns a binding with final fields,
 * and getRoot gives the LinearLayout to show. If one is absent, bind throws a NullPointerException
 * naming that view's resource.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogCalculationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCalculationResultConfirm;

  @NonNull
  public final TextView tvDialogCalculationResultContent;

  @NonNull
  public final TextView tvDialogCalculationResultTitle;

  private DialogCalculationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogCalculationResultConfirm,
      @NonNull TextView tvDialogCalculationResultContent,
      @NonNull TextView tvDialogCalculationResultTitle) {
    this.rootView = rootView;
    this.tvDialogCalculationResultConfirm = tvDialogCalculationResultConfirm;
    this.tvDialogCalculationResultContent = tvDialogCalculationResultContent;
    this.tvDialogCalculationResultTitle = tvDialogCalculationResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_calculation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculationResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_calculation_result_confirm;
      TextView tvDialogCalculationResultConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalculationResultConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calculation_result_content;
      TextView tvDialogCalculationResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalculationResultContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_calculation_result_title;
      TextView tvDialogCalculationResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalculationResultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even after
      // all three children were found.
      return new DialogCalculationResultBinding((LinearLayout) rootView,
          tvDialogCalculationResultConfirm, tvDialogCalculationResultContent,
          tvDialogCalculationResultTitle);
    }
    // id still holds the id of the lookup that failed. For example, a tree lacking only the title
    // view reports tv_dialog_calculation_result_title in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
