/*
 * Turns the popup_debug_system_operation_home_more layout into a typed holder, so its FrameLayout
 * root and its one TextView can be read without findViewById. Both inflate overloads end in bind.
 * bind looks the TextView up by id and either builds the immutable holder or throws when the id is
 * absent.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class PopupDebugSystemOperationHomeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDebugSystemOperationMyProject;

  private PopupDebugSystemOperationHomeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDebugSystemOperationMyProject) {
    this.rootView = rootView;
    this.tvDebugSystemOperationMyProject = tvDebugSystemOperationMyProject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDebugSystemOperationHomeMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container, so its XML layout_*
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDebugSystemOperationHomeMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout params while still
    // handing the root itself to bind. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_debug_system_operation_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDebugSystemOperationHomeMoreBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      TextView tvDebugSystemOperationMyProject = ViewBindings.findChildViewById(rootView, R.id.tv_debug_system_operation_my_project);
      if (tvDebugSystemOperationMyProject == null) {
        id = R.id.tv_debug_system_operation_my_project;
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException here.
      return new PopupDebugSystemOperationHomeMoreBinding((FrameLayout) rootView,
          tvDebugSystemOperationMyProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
