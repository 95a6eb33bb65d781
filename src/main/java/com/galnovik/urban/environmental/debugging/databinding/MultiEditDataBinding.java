/*
 * Binds a layout rooted in a RelativeLayout to an EditText, a ScrollView and a TextView through
 * final fields. Both inflate overloads end in bind. bind resolves the ids in the order edit_input,
 * scrollView, tv_send and throws a NullPointerException naming the first absent one.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class MultiEditDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout must keep
   * that top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSend;

  private MultiEditDataBinding(@NonNull RelativeLayout rootView, @NonNull EditText editInput,
      @NonNull ScrollView scrollView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.scrollView = scrollView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_edit_data, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiEditDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // This id is written in camel case, so the constant is R.id.scrollView; renaming it in the
      // layout removes this constant and the lookup no longer compiles.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new MultiEditDataBinding((RelativeLayout) rootView, editInput, scrollView, tvSend);
    }
    // Example: if edit_input is found but scrollView is absent, id is left at R.id.scrollView, and
    // tv_send is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
