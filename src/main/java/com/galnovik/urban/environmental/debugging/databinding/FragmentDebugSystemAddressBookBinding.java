/*
 * Binds the fragment_debug_system_address_book layout, a LinearLayout root holding a FrameLayout
 * and a TitleBar found by id. inflate creates the tree and passes its root to bind, which returns
 * an instance only when both views exist and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.titlebar.TitleBar;

public final class FragmentDebugSystemAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frDebugAddressBookList;

  @NonNull
  public final TitleBar tbDebugSystemAddressBook;

  private FragmentDebugSystemAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frDebugAddressBookList, @NonNull TitleBar tbDebugSystemAddressBook) {
    this.rootView = rootView;
    this.frDebugAddressBookList = frDebugAddressBookList;
    this.tbDebugSystemAddressBook = tbDebugSystemAddressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is bound; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_debug_system_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout is checked first, so when both views are missing the message names
    // fr_debug_address_book_list; the title bar's id is reported only when the frame was found.
    missingId: {
      id = R.id.fr_debug_address_book_list;
      FrameLayout frDebugAddressBookList = ViewBindings.findChildViewById(rootView, id);
      if (frDebugAddressBookList == null) {
        break missingId;
      }

      id = R.id.tb_debug_system_address_book;
      TitleBar tbDebugSystemAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugSystemAddressBook == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new FragmentDebugSystemAddressBookBinding((LinearLayout) rootView,
          frDebugAddressBookList, tbDebugSystemAddressBook);
    }
    // getResourceName turns the stored id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
