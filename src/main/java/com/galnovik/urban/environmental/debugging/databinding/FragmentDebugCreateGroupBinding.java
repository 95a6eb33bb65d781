/*
 * Binds the fragment_debug_create_group layout, a LinearLayout root with seven id-bearing views: a
 * FrameLayout, a HintLayout, two RecyclerViews, a SearchEditText, a SwipeRefreshLayout and a
 * TitleBar. Six of these ids are the same ones the address book binding looks up, but every lookup
 * runs against the root passed in, so the views found belong only to that tree. inflate creates
 * the tree and defers to bind, which checks every view before the private constructor runs.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;
import com.ts.widget.SearchEditText;

public final class FragmentDebugCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDebugAddressBook;

  @NonNull
  public final HintLayout hlDebugAddressBook;

  @NonNull
  public final RecyclerView rcvDebugItemAddressBook;

  @NonNull
  public final RecyclerView rcvDebugItemSearchAddressBook;

  @NonNull
  public final SearchEditText setDebugAddressBookSearch;

  @NonNull
  public final SwipeRefreshLayout srlDebugAddressBook;

  @NonNull
  public final TitleBar tbDebugSystemHomeHr;

  private FragmentDebugCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDebugAddressBook, @NonNull HintLayout hlDebugAddressBook,
      @NonNull RecyclerView rcvDebugItemAddressBook,
      @NonNull RecyclerView rcvDebugItemSearchAddressBook,
      @NonNull SearchEditText setDebugAddressBookSearch,
      @NonNull SwipeRefreshLayout srlDebugAddressBook, @NonNull TitleBar tbDebugSystemHomeHr) {
    this.rootView = rootView;
    this.flDebugAddressBook = flDebugAddressBook;
    this.hlDebugAddressBook = hlDebugAddressBook;
    this.rcvDebugItemAddressBook = rcvDebugItemAddressBook;
    this.rcvDebugItemSearchAddressBook = rcvDebugItemSearchAddressBook;
    this.setDebugAddressBookSearch = setDebugAddressBookSearch;
    this.srlDebugAddressBook = srlDebugAddressBook;
    this.tbDebugSystemHomeHr = tbDebugSystemHomeHr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching happens only afterwards, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being sought; the checks follow
    // field order, so with several views absent the earliest one in this sequence is reported.
    missingId: {
      id = R.id.fl_debug_address_book;
      FrameLayout flDebugAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (flDebugAddressBook == null) {
        break missingId;
      }

      id = R.id.hl_debug_address_book;
      HintLayout hlDebugAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugAddressBook == null) {
        break missingId;
      }

      id = R.id.rcv_debug_item_address_book;
      RecyclerView rcvDebugItemAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugItemAddressBook == null) {
        break missingId;
      }

      id = R.id.rcv_debug_item_search_address_book;
      RecyclerView rcvDebugItemSearchAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugItemSearchAddressBook == null) {
        break missingId;
      }

      id = R.id.set_debug_address_book_search;
      SearchEditText setDebugAddressBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (setDebugAddressBookSearch == null) {
        break missingId;
      }

      id = R.id.srl_debug_address_book;
      SwipeRefreshLayout srlDebugAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugAddressBook == null) {
        break missingId;
      }

      // Checked last, so a missing title bar is reported only when the six views before it were
      // all found, giving a message that ends in ":id/tb_debug_system_home_hr".
      id = R.id.tb_debug_system_home_hr;
      TitleBar tbDebugSystemHomeHr = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugSystemHomeHr == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here even though
      // every child was found.
      return new FragmentDebugCreateGroupBinding((LinearLayout) rootView, flDebugAddressBook,
          hlDebugAddressBook, rcvDebugItemAddressBook, rcvDebugItemSearchAddressBook,
          setDebugAddressBookSearch, srlDebugAddressBook, tbDebugSystemHomeHr);
    }
    // Builds the message from the id left by the failed lookup, as the package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
