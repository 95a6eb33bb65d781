/*
 * Wraps the views of the ac_add_or_edit_contact layout in final, typed fields, so callers reach
 * the name, two phone and post rows without repeated lookups. Both inflate overloads lead into
 * bind. bind resolves each of the twelve children by id, throws at the first one it cannot find,
 * and otherwise builds the instance through the private constructor. The fields are set once
 * there, so a binding stays tied to the one view tree it was built from.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AcAddOrEditContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four rows is a ConstraintLayout holding an EditText input and a TextView label.
   * bind looks up all three separately, so the container, input and label fields all point into
   * the same tree.
   */
  @NonNull
  public final ConstraintLayout contactName;

  @NonNull
  public final EditText contactNameInput;

  @NonNull
  public final TextView contactNameLabel;

  @NonNull
  public final ConstraintLayout contactPhone1;

  @NonNull
  public final EditText contactPhone1Input;

  @NonNull
  public final TextView contactPhone1Label;

  @NonNull
  public final ConstraintLayout contactPhone2;

  @NonNull
  public final EditText contactPhone2Input;

  @NonNull
  public final TextView contactPhone2Label;

  @NonNull
  public final ConstraintLayout contactPost;

  @NonNull
  public final EditText contactPostInput;

  @NonNull
  public final TextView contactPostLabel;

  /**
   * Private, so instances come only from bind after every view is found non-null; the parameter
   * order must match the call at the end of bind.
   */
  private AcAddOrEditContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactName, @NonNull EditText contactNameInput,
      @NonNull TextView contactNameLabel, @NonNull ConstraintLayout contactPhone1,
      @NonNull EditText contactPhone1Input, @NonNull TextView contactPhone1Label,
      @NonNull ConstraintLayout contactPhone2, @NonNull EditText contactPhone2Input,
      @NonNull TextView contactPhone2Label, @NonNull ConstraintLayout contactPost,
      @NonNull EditText contactPostInput, @NonNull TextView contactPostLabel) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactNameInput = contactNameInput;
    this.contactNameLabel = contactNameLabel;
    this.contactPhone1 = contactPhone1;
    this.contactPhone1Input = contactPhone1Input;
    this.contactPhone1Label = contactPhone1Label;
    this.contactPhone2 = contactPhone2;
    this.contactPhone2Input = contactPhone2Input;
    this.contactPhone2Label = contactPhone2Label;
    this.contactPost = contactPost;
    this.contactPostInput = contactPostInput;
    this.contactPostLabel = contactPostLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddOrEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddOrEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.ac_add_or_edit_contact, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddOrEditContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when the labelled block is left early, id still
    // holds the view that was missing.
    missingId: {
      id = R.id.contact_name;
      ConstraintLayout contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_name_input;
      EditText contactNameInput = ViewBindings.findChildViewById(rootView, id);
      if (contactNameInput == null) {
        break missingId;
      }

      id = R.id.contact_name_label;
      TextView contactNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactNameLabel == null) {
        break missingId;
      }

      id = R.id.contact_phone_1;
      ConstraintLayout contactPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone1 == null) {
        break missingId;
      }

      id = R.id.contact_phone_1_input;
      EditText contactPhone1Input = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone1Input == null) {
        break missingId;
      }

      id = R.id.contact_phone_1_label;
      TextView contactPhone1Label = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone1Label == null) {
        break missingId;
      }

      id = R.id.contact_phone_2;
      ConstraintLayout contactPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone2 == null) {
        break missingId;
      }

      id = R.id.contact_phone_2_input;
      EditText contactPhone2Input = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone2Input == null) {
        break missingId;
      }

      id = R.id.contact_phone_2_label;
      TextView contactPhone2Label = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone2Label == null) {
        break missingId;
      }

      id = R.id.contact_post;
      ConstraintLayout contactPost = ViewBindings.findChildViewById(rootView, id);
      if (contactPost == null) {
        break missingId;
      }

      id = R.id.contact_post_input;
      EditText contactPostInput = ViewBindings.findChildViewById(rootView, id);
      if (contactPostInput == null) {
        break missingId;
      }

      id = R.id.contact_post_label;
      TextView contactPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPostLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new AcAddOrEditContactBinding((ConstraintLayout) rootView, contactName,
          contactNameInput, contactNameLabel, contactPhone1, contactPhone1Input, contactPhone1Label,
          contactPhone2, contactPhone2Input, contactPhone2Label, contactPost, contactPostInput,
          contactPostLabel);
    }
    // Example: if every view up to contact_phone_1_label is found but contact_phone_2 is not, id
    // is R.id.contact_phone_2 and the message ends with its resource name in package:id/entry
    // form. Only that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
