/*
 * Binds the dialog_debug_system_home_menu_add layout: a close icon, a main container and four menu
 * entries for briefing, business trip, knowledge and personnel registration. The inflate overloads
 * produce the tree and hand its root to bind, which finds the close icon and the four entries by
 * id. The main container is taken from the root itself rather than looked up, so getRoot and that
 * field are the same view. Any missing child stops bind with a NullPointerException naming the
 * resource. Otherwise the views are stored in final public fields.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogDebugSystemHomeMenuAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemHomeAddMenuDialogClose;

  /**
   * Same LinearLayout object as rootView, assigned from the root by bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llDebugSystemHomeMenuAddMainContainer;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuDialogBriefing;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuDialogBusinessTrip;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuDialogKnowledge;

  @NonNull
  public final TextView tvDebugSystemHomeAddMenuDialogPersonnelRegistration;

  private DialogDebugSystemHomeMenuAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugSystemHomeAddMenuDialogClose,
      @NonNull LinearLayout llDebugSystemHomeMenuAddMainContainer,
      @NonNull TextView tvDebugSystemHomeAddMenuDialogBriefing,
      @NonNull TextView tvDebugSystemHomeAddMenuDialogBusinessTrip,
      @NonNull TextView tvDebugSystemHomeAddMenuDialogKnowledge,
      @NonNull TextView tvDebugSystemHomeAddMenuDialogPersonnelRegistration) {
    this.rootView = rootView;
    this.ivDebugSystemHomeAddMenuDialogClose = ivDebugSystemHomeAddMenuDialogClose;
    this.llDebugSystemHomeMenuAddMainContainer = llDebugSystemHomeMenuAddMainContainer;
    this.tvDebugSystemHomeAddMenuDialogBriefing = tvDebugSystemHomeAddMenuDialogBriefing;
    this.tvDebugSystemHomeAddMenuDialogBusinessTrip = tvDebugSystemHomeAddMenuDialogBusinessTrip;
    this.tvDebugSystemHomeAddMenuDialogKnowledge = tvDebugSystemHomeAddMenuDialogKnowledge;
    this.tvDebugSystemHomeAddMenuDialogPersonnelRegistration = tvDebugSystemHomeAddMenuDialogPersonnelRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugSystemHomeMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugSystemHomeMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added to parent afterward, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_debug_system_home_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugSystemHomeMenuAddBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The close icon is checked first, so a tree missing it reports the close icon even if the
      // menu entries are also absent.
      id = R.id.iv_debug_system_home_add_menu_dialog_close;
      ImageView ivDebugSystemHomeAddMenuDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHomeAddMenuDialogClose == null) {
        break missingId;
      }

      // The container is the root, so it needs no lookup and cannot be reported missing. Casting
      // here, after the close icon is found, means a root that is not a LinearLayout throws
      // ClassCastException before the entry lookups run.
      LinearLayout llDebugSystemHomeMenuAddMainContainer = (LinearLayout) rootView;

      // The four entries are looked up in the order they appear as constructor parameters. The
      // first absent one ends bind.
      id = R.id.tv_debug_system_home_add_menu_dialog_briefing;
      TextView tvDebugSystemHomeAddMenuDialogBriefing = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuDialogBriefing == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_dialog_business_trip;
      TextView tvDebugSystemHomeAddMenuDialogBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuDialogBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_dialog_knowledge;
      TextView tvDebugSystemHomeAddMenuDialogKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuDialogKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_add_menu_dialog_personnel_registration;
      TextView tvDebugSystemHomeAddMenuDialogPersonnelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeAddMenuDialogPersonnelRegistration == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as the
      // container.
      return new DialogDebugSystemHomeMenuAddBinding((LinearLayout) rootView,
          ivDebugSystemHomeAddMenuDialogClose, llDebugSystemHomeMenuAddMainContainer,
          tvDebugSystemHomeAddMenuDialogBriefing, tvDebugSystemHomeAddMenuDialogBusinessTrip,
          tvDebugSystemHomeAddMenuDialogKnowledge, tvDebugSystemHomeAddMenuDialogPersonnelRegistration);
    }
    // Execution arrives here only by breaking out of the block. At that point id holds the failing
    // lookup, for example the knowledge entry when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
