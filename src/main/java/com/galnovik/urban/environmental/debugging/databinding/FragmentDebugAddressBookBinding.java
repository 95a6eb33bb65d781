/*
 * Holds references to the eight id-bearing views of the fragment_debug_address_book layout under a
 * LinearLayout root, among them a SwipeRefreshLayout, two RecyclerViews, a SearchEditText and a
 * HintLayout. Both inflate overloads produce the view tree and hand its root to bind, which looks
 * each view up by id in a fixed order and only then calls the private constructor. A missing view
 * aborts the whole bind with a NullPointerException, so no partly filled instance is ever created.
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
import com.ts.widget.SearchEditText;

public final class FragmentDebugAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDebugAddressBook;

  @NonNull
  public final HintLayout hlDebugAddressBook;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final LinearLayout llDebugAddressBookMineGroup;

  @NonNull
  public final RecyclerView rcvDebugItemAddressBook;

  @NonNull
  public final RecyclerView rcvDebugItemSearchAddressBook;

  @NonNull
  public final SearchEditText setDebugAddressBookSearch;

  @NonNull
  public final SwipeRefreshLayout srlDebugAddressBook;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDebugAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDebugAddressBook, @NonNull HintLayout hlDebugAddressBook,
      @NonNull LinearLayout llCreateGroup, @NonNull LinearLayout llDebugAddressBookMineGroup,
      @NonNull RecyclerView rcvDebugItemAddressBook,
      @NonNull RecyclerView rcvDebugItemSearchAddressBook,
      @NonNull SearchEditText setDebugAddressBookSearch,
      @NonNull SwipeRefreshLayout srlDebugAddressBook) {
    this.rootView = rootView;
    this.flDebugAddressBook = flDebugAddressBook;
    this.hlDebugAddressBook = hlDebugAddressBook;
    this.llCreateGroup = llCreateGroup;
    this.llDebugAddressBookMineGroup = llDebugAddressBookMineGroup;
    this.rcvDebugItemAddressBook = rcvDebugItemAddressBook;
    this.rcvDebugItemSearchAddressBook = rcvDebugItemSearchAddressBook;
    this.setDebugAddressBookSearch = setDebugAddressBookSearch;
    this.srlDebugAddressBook = srlDebugAddressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is what gets bound; when attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_debug_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAddressBookBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a check breaks out of the
    // missingId block the code after it reports exactly the view that was not found.
    int id;
    // Each failed check breaks to the throw below and the lookups run in field order, so when
    // several views are missing only the first is named: with both hl_debug_address_book and
    // ll_create_group absent, the message names hl_debug_address_book.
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

      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.ll_debug_address_book_mine_group;
      LinearLayout llDebugAddressBookMineGroup = ViewBindings.findChildViewById(rootView, id);
      if (llDebugAddressBookMineGroup == null) {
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

      // Reached only when all eight lookups returned views; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new FragmentDebugAddressBookBinding((LinearLayout) rootView, flDebugAddressBook,
          hlDebugAddressBook, llCreateGroup, llDebugAddressBookMineGroup, rcvDebugItemAddressBook,
          rcvDebugItemSearchAddressBook, setDebugAddressBookSearch, srlDebugAddressBook);
    }
    // getResourceName gives the package-qualified name, such as
    // "<package>:id/srl_debug_address_book", which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
