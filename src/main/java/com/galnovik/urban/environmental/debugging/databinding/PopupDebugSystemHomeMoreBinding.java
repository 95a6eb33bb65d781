/*
 * Binds a layout rooted in a FrameLayout to four TextViews through final fields. The one-argument
 * inflate delegates with no parent, while the three-argument one inflates and optionally attaches,
 * and both hand the root to bind. bind resolves the briefing, business_trip, knowledge and
 * personnel_registration ids in that order. It builds the instance only when all four are found
 * and otherwise throws a NullPointerException naming the first absent id.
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

public final class PopupDebugSystemHomeMoreBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuPopupBriefing;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuPopupBusinessTrip;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuPopupKnowledge;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuPopupPersonnelRegistration;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null; the
   * constructor only stores them.
   */
  private PopupDebugSystemHomeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDebugSystemHomeAddMenuPopupBriefing,
      @NonNull TextView tvDebugSystemHomeAddMenuPopupBusinessTrip,
      @NonNull TextView tvDebugSystemHomeAddMenuPopupKnowledge,
      @NonNull TextView tvDebugSystemHomeAddMenuPopupPersonnelRegistration) {
    this.rootView = rootView;
    this.tvDebugSystemHomeAddMenuPopupBriefing = tvDebugSystemHomeAddMenuPopupBriefing;
    this.tvDebugSystemHomeAddMenuPopupBusinessTrip = tvDebugSystemHomeAddMenuPopupBusinessTrip;
    this.tvDebugSystemHomeAddMenuPopupKnowledge = tvDebugSystemHomeAddMenuPopupKnowledge;
    this.tvDebugSystemHomeAddMenuPopupPersonnelRegistration = tvDebugSystemHomeAddMenuPopupPersonnelRegistration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDebugSystemHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDebugSystemHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_debug_system_home_more, parent, false);
    // With attachToParent true a non-null parent is required, as addView is called on it; the
    // binding still wraps the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDebugSystemHomeMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Leaving the block by break skips the return, so control falls to the throw with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.tv_debug_system_home_add_menu_popup_briefing;
      TextView tvDebugSystemHomeAddMenuPopupBriefing = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuPopupBriefing == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_popup_business_trip;
      TextView tvDebugSystemHomeAddMenuPopupBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuPopupBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_popup_knowledge;
      TextView tvDebugSystemHomeAddMenuPopupKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuPopupKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_popup_personnel_registration;
      TextView tvDebugSystemHomeAddMenuPopupPersonnelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuPopupPersonnelRegistration == null) {
        break missingId;
      }

      return new PopupDebugSystemHomeMoreBinding((FrameLayout) rootView,
          tvDebugSystemHomeAddMenuPopupBriefing, tvDebugSystemHomeAddMenuPopupBusinessTrip,
          tvDebugSystemHomeAddMenuPopupKnowledge, tvDebugSystemHomeAddMenuPopupPersonnelRegistration);
    }
    // Example: if briefing is found but business_trip is not, id is
    // R.id.tv_debug_system_home_add_menu_popup_business_trip and the message names that resource;
    // knowledge and personnel_registration are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
