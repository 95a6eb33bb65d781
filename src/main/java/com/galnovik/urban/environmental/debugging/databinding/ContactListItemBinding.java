/*
 * Holds typed references to the views of the contact_list_item layout, whose root is an
 * EasySwipeMenuLayout, so callers use fields instead of repeated id lookups. Callers get an
 * instance through inflate, which builds the view tree and passes its root to bind, or through
 * bind directly with a tree they already built. The private constructor is reached only from bind.
 * bind resolves the thirteen child views in a fixed order and throws at the first one absent, so
 * every public field is non-null once an instance exists.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ContactListItemBinding implements ViewBinding {
  /**
   * The swipe-menu container handed out by getRoot; it is private, so callers reach the root only
   * through the ViewBinding method.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * Each ConstraintLayout and TextView field below is found by bind under the R.id of the matching
   * snake_case name, and none is ever null because bind throws instead of passing a null here.
   */
  @NonNull
  public final ConstraintLayout contactListItemContent;

  @NonNull
  public final ConstraintLayout contactListItemName;

  @NonNull
  public final ConstraintLayout contactListItemOption;

  @NonNull
  public final TextView contactListItemOptionDelete;

  @NonNull
  public final TextView contactListItemOptionEdit;

  @NonNull
  public final ConstraintLayout contactListItemPhone;

  @NonNull
  public final ConstraintLayout contactListItemPost;

  @NonNull
  public final TextView nameContent;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneContent;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postLabel;

  /**
   * Only bind calls this, after it has found all thirteen views, so the constructor stores them
   * without further checks.
   */
  private ContactListItemBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout contactListItemContent,
      @NonNull ConstraintLayout contactListItemName,
      @NonNull ConstraintLayout contactListItemOption,
      @NonNull TextView contactListItemOptionDelete, @NonNull TextView contactListItemOptionEdit,
      @NonNull ConstraintLayout contactListItemPhone,
      @NonNull ConstraintLayout contactListItemPost, @NonNull TextView nameContent,
      @NonNull TextView nameLabel, @NonNull TextView phoneContent, @NonNull TextView phoneLabel,
      @NonNull TextView postContent, @NonNull TextView postLabel) {
    this.rootView = rootView;
    this.contactListItemContent = contactListItemContent;
    this.contactListItemName = contactListItemName;
    this.contactListItemOption = contactListItemOption;
    this.contactListItemOptionDelete = contactListItemOptionDelete;
    this.contactListItemOptionEdit = contactListItemOptionEdit;
    this.contactListItemPhone = contactListItemPhone;
    this.contactListItemPost = contactListItemPost;
    this.nameContent = nameContent;
    this.nameLabel = nameLabel;
    this.phoneContent = phoneContent;
    this.phoneLabel = phoneLabel;
    this.postContent = postContent;
    this.postLabel = postLabel;
  }

  /**
   * Narrows the ViewBinding return type to EasySwipeMenuLayout, so callers get the swipe-menu
   * methods without a cast.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and stays detached,
   * so the caller must add it to a view group itself.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent is passed to the inflater only so the root's layout params suit that
   * container; attaching is a separate step. With attachToParent true the parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with true it would return the parent
    // instead of the item root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id, then casts rootView to EasySwipeMenuLayout, so
   * a root of another class throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view; for example, if the first seven lookups succeed and name_content is absent, id
    // is R.id.name_content when the block is left and the six later lookups never run.
    missingId: {
      id = R.id.contact_list_item_content;
      ConstraintLayout contactListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemContent == null) {
        break missingId;
      }

      id = R.id.contact_list_item_name;
      ConstraintLayout contactListItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemName == null) {
        break missingId;
      }

      id = R.id.contact_list_item_option;
      ConstraintLayout contactListItemOption = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemOption == null) {
        break missingId;
      }

      id = R.id.contact_list_item_option_delete;
      TextView contactListItemOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemOptionDelete == null) {
        break missingId;
      }

      id = R.id.contact_list_item_option_edit;
      TextView contactListItemOptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemOptionEdit == null) {
        break missingId;
      }

      id = R.id.contact_list_item_phone;
      ConstraintLayout contactListItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemPhone == null) {
        break missingId;
      }

      id = R.id.contact_list_item_post;
      ConstraintLayout contactListItemPost = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemPost == null) {
        break missingId;
      }

      id = R.id.name_content;
      TextView nameContent = ViewBindings.findChildViewById(rootView, id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phone_content;
      TextView phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.post_content;
      TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_label;
      TextView postLabel = ViewBindings.findChildViewById(rootView, id);
      if (postLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ContactListItemBinding((EasySwipeMenuLayout) rootView, contactListItemContent,
          contactListItemName, contactListItemOption, contactListItemOptionDelete,
          contactListItemOptionEdit, contactListItemPhone, contactListItemPost, nameContent,
          nameLabel, phoneContent, phoneLabel, postContent, postLabel);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; an
    // id with no resource name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
