/*
 * Wraps the inflated dialog_update layout, a CardView root with a button container, a ProgressBar,
 * four AppCompatTextViews and a plain divider View, and exposes each as a public field. The
 * inflate methods inflate the layout detached, add it to a parent when asked, and hand the root to
 * bind. bind resolves the seven children in a fixed order and constructs the binding only when
 * none is missing, throwing with the first absent id otherwise.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUpdateBtnContainer;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final AppCompatTextView tvUpdateClose;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateDialogMsg;

  @NonNull
  public final AppCompatTextView tvUpdateUpdate;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewUpdateLine;

  private DialogUpdateBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llUpdateBtnContainer, @NonNull ProgressBar pbUpdateProgress,
      @NonNull AppCompatTextView tvUpdateClose, @NonNull AppCompatTextView tvUpdateContent,
      @NonNull AppCompatTextView tvUpdateDialogMsg, @NonNull AppCompatTextView tvUpdateUpdate,
      @NonNull View viewUpdateLine) {
    this.rootView = rootView;
    this.llUpdateBtnContainer = llUpdateBtnContainer;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateDialogMsg = tvUpdateDialogMsg;
    this.tvUpdateUpdate = tvUpdateUpdate;
    this.viewUpdateLine = viewUpdateLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent,
    // which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_update_btn_container;
      // Each lookup casts to the declared type through findChildViewById's generic return. A view
      // of another class under this id therefore fails with ClassCastException rather than being
      // reported as missing.
      LinearLayout llUpdateBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBtnContainer == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      AppCompatTextView tvUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_dialog_msg;
      AppCompatTextView tvUpdateDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      AppCompatTextView tvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      id = R.id.view_update_line;
      // Last check before construction. Example: if the first six views exist but view_update_line
      // does not, id holds R.id.view_update_line when the block is left, and the message names it.
      View viewUpdateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateLine == null) {
        break missingId;
      }

      return new DialogUpdateBinding((CardView) rootView, llUpdateBtnContainer, pbUpdateProgress,
          tvUpdateClose, tvUpdateContent, tvUpdateDialogMsg, tvUpdateUpdate, viewUpdateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
