/*
 * Binds the dialog_check layout: a close frame, content and success containers, a title and three
 * numbered text views, all exposed as final public fields. The inflate overloads produce the tree
 * and pass its root to bind. bind finds each child by id in one fixed order and builds the binding
 * only when every one of the seven lookups succeeds. A missing child aborts construction with a
 * NullPointerException naming its resource.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framClose;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linSuccess;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  private DialogCheckBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framClose,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linSuccess, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.framClose = framClose;
    this.linContent = linContent;
    this.linSuccess = linSuccess;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; the root is added to parent separately, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the constructor's parameters, and the first null
      // ends the search. A tree missing both lin_content and tv_two therefore reports only
      // lin_content.
      id = R.id.fram_close;
      // findChildViewById searches the root's descendants, not the root itself, so a root carrying
      // one of these ids does not satisfy the lookup.
      FrameLayout framClose = ViewBindings.findChildViewById(rootView, id);
      if (framClose == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.lin_success;
      LinearLayout linSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linSuccess == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogCheckBinding((LinearLayout) rootView, framClose, linContent, linSuccess,
          tvOne, tvThree, tvTitle, tvTwo);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
