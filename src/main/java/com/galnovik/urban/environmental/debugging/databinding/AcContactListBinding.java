/*
 * Binds the ac_contact_list layout: its ConstraintLayout root, a RecyclerView and a
 * SwipeRefreshLayout. Both children are found by id in bind, which throws naming the first id it
 * cannot find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class AcContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contactList and contactListRefresh are separate lookups, so the binding does not check how the
   * two are nested in the layout.
   */
  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final SwipeRefreshLayout contactListRefresh;

  private AcContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactList, @NonNull SwipeRefreshLayout contactListRefresh) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactListRefresh = contactListRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A given parent only supplies layout params, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if contact_list is found but contact_list_refresh is not, id is left at
    // R.id.contact_list_refresh and the exception message ends in id/contact_list_refresh.
    missingId: {
      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_list_refresh;
      SwipeRefreshLayout contactListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contactListRefresh == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AcContactListBinding((ConstraintLayout) rootView, contactList,
          contactListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
