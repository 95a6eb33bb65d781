/*
 * Wraps the dialog_briefing_select_project_name layout, whose root is itself a RecyclerView, so
 * bind performs no child lookups. getRoot and the rcvBriefingSelectProjectName field both return
 * that same RecyclerView instance.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogBriefingSelectProjectNameBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under the name taken from the layout id.
   */
  @NonNull
  public final RecyclerView rcvBriefingSelectProjectName;

  private DialogBriefingSelectProjectNameBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvBriefingSelectProjectName) {
    this.rootView = rootView;
    this.rcvBriefingSelectProjectName = rcvBriefingSelectProjectName;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBriefingSelectProjectNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBriefingSelectProjectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_briefing_select_project_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBriefingSelectProjectNameBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check here is for a null rootView, which throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; the cast throws ClassCastException if the layout's root is some
    // other class.
    RecyclerView rcvBriefingSelectProjectName = (RecyclerView) rootView;

    return new DialogBriefingSelectProjectNameBinding((RecyclerView) rootView,
        rcvBriefingSelectProjectName);
  }
}
