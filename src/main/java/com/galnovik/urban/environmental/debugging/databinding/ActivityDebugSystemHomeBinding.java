/*
 * Binds the activity_debug_system_home layout to typed fields. The inflate methods build the view
 * tree from the layout resource, optionally add it to a parent, and pass it to bind. bind looks up
 * all seventeen child views by id and only then calls the private constructor, so every instance
 * has all fields non-null. A layout that lacks any expected id makes bind throw rather than return
 * a partial binding. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.NoScrollViewPager;

/**
 * Holds references into one inflated home layout; every field is final and set once, so a binding
 * stays tied to the tree it was built from and must be rebuilt for a new inflation.
 */
public final class ActivityDebugSystemHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The drawer is looked up beneath the root, so it is a descendant of the RelativeLayout rather
   * than the top of the tree.
   */
  @NonNull
  public final DrawerLayout dlLeftMine;

  @NonNull
  public final FrameLayout flHomeMenuAddressBook;

  @NonNull
  public final FrameLayout flHomeMenuXx;

  @NonNull
  public final FrameLayout flTvHomeMenuPeople;

  @NonNull
  public final ImageView ivHomeMenuAdd;

  @NonNull
  public final LinearLayoutCompat llDebugMineLeftMenu;

  @NonNull
  public final LinearLayout llHomeMenuContainer;

  @NonNull
  public final TextView tvDebugSystemHomeMenuFlHomeMenuAddressBookNum;

  @NonNull
  public final TextView tvDebugSystemHomeMenuMessageNum;

  @NonNull
  public final TextView tvHomeMenuDebug;

  @NonNull
  public final TextView tvHomeMenuFlHomeMenuAddressBook;

  @NonNull
  public final TextView tvHomeMenuMine;

  @NonNull
  public final TextView tvHomeMenuPeople;

  @NonNull
  public final TextView tvHomeMenuPeopleNum;

  @NonNull
  public final TextView tvHomeMenuXx;

  @NonNull
  public final TextView tvHomeMenuYw;

  /**
   * Looked up last in bind, so it is reported missing only when all sixteen earlier views were
   * found.
   */
  @NonNull
  public final NoScrollViewPager vpNewHome;

  /**
   * Only bind calls this, after it has checked every argument for null; the parameter order must
   * match the argument list in bind, since several parameters share a type and a swap would still
   * compile.
   */
  private ActivityDebugSystemHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout dlLeftMine, @NonNull FrameLayout flHomeMenuAddressBook,
      @NonNull FrameLayout flHomeMenuXx, @NonNull FrameLayout flTvHomeMenuPeople,
      @NonNull ImageView ivHomeMenuAdd, @NonNull LinearLayoutCompat llDebugMineLeftMenu,
      @NonNull LinearLayout llHomeMenuContainer,
      @NonNull TextView tvDebugSystemHomeMenuFlHomeMenuAddressBookNum,
      @NonNull TextView tvDebugSystemHomeMenuMessageNum, @NonNull TextView tvHomeMenuDebug,
      @NonNull TextView tvHomeMenuFlHomeMenuAddressBook, @NonNull TextView tvHomeMenuMine,
      @NonNull TextView tvHomeMenuPeople, @NonNull TextView tvHomeMenuPeopleNum,
      @NonNull TextView tvHomeMenuXx, @NonNull TextView tvHomeMenuYw,
      @NonNull NoScrollViewPager vpNewHome) {
    this.rootView = rootView;
    this.dlLeftMine = dlLeftMine;
    this.flHomeMenuAddressBook = flHomeMenuAddressBook;
    this.flHomeMenuXx = flHomeMenuXx;
    this.flTvHomeMenuPeople = flTvHomeMenuPeople;
    this.ivHomeMenuAdd = ivHomeMenuAdd;
    this.llDebugMineLeftMenu = llDebugMineLeftMenu;
    this.llHomeMenuContainer = llHomeMenuContainer;
    this.tvDebugSystemHomeMenuFlHomeMenuAddressBookNum = tvDebugSystemHomeMenuFlHomeMenuAddressBookNum;
    this.tvDebugSystemHomeMenuMessageNum = tvDebugSystemHomeMenuMessageNum;
    this.tvHomeMenuDebug = tvHomeMenuDebug;
    this.tvHomeMenuFlHomeMenuAddressBook = tvHomeMenuFlHomeMenuAddressBook;
    this.tvHomeMenuMine = tvHomeMenuMine;
    this.tvHomeMenuPeople = tvHomeMenuPeople;
    this.tvHomeMenuPeopleNum = tvHomeMenuPeopleNum;
    this.tvHomeMenuXx = tvHomeMenuXx;
    this.tvHomeMenuYw = tvHomeMenuYw;
    this.vpNewHome = vpNewHome;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use it without a cast; it
   * is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to generate layout params for the root, so
   * the root's own layout_ attributes take effect only once something adds it to a container.
   */
  @NonNull
  public static ActivityDebugSystemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build the root's layout params from it, while false
    // stops the inflater from attaching; with true it would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_debug_system_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; lookups run in a fixed order and the first missing
   * view stops the method.
   */
  @NonNull
  public static ActivityDebugSystemHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming that view; e.g. if
    // dl_left_mine is found but fl_home_menu_address_book is not, id ends as
    // R.id.fl_home_menu_address_book.
    missingId: {
      id = R.id.dl_left_mine;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; its generic return lets each result be assigned to the declared type without a
      // cast.
      DrawerLayout dlLeftMine = ViewBindings.findChildViewById(rootView, id);
      if (dlLeftMine == null) {
        break missingId;
      }

      id = R.id.fl_home_menu_address_book;
      FrameLayout flHomeMenuAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (flHomeMenuAddressBook == null) {
        break missingId;
      }

      id = R.id.fl_home_menu_xx;
      FrameLayout flHomeMenuXx = ViewBindings.findChildViewById(rootView, id);
      if (flHomeMenuXx == null) {
        break missingId;
      }

      id = R.id.fl_tv_home_menu_people;
      FrameLayout flTvHomeMenuPeople = ViewBindings.findChildViewById(rootView, id);
      if (flTvHomeMenuPeople == null) {
        break missingId;
      }

      id = R.id.iv_home_menu_add;
      ImageView ivHomeMenuAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenuAdd == null) {
        break missingId;
      }

      id = R.id.ll_debug_mine_left_menu;
      LinearLayoutCompat llDebugMineLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (llDebugMineLeftMenu == null) {
        break missingId;
      }

      id = R.id.ll_home_menu_container;
      LinearLayout llHomeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHomeMenuContainer == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_menu_fl_home_menu_address_book_num;
      TextView tvDebugSystemHomeMenuFlHomeMenuAddressBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeMenuFlHomeMenuAddressBookNum == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_menu_message_num;
      TextView tvDebugSystemHomeMenuMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeMenuMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_debug;
      TextView tvHomeMenuDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuDebug == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_fl_home_menu_address_book;
      TextView tvHomeMenuFlHomeMenuAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuFlHomeMenuAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_mine;
      TextView tvHomeMenuMine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuMine == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_people;
      TextView tvHomeMenuPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuPeople == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_people_num;
      TextView tvHomeMenuPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_xx;
      TextView tvHomeMenuXx = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuXx == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_yw;
      TextView tvHomeMenuYw = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuYw == null) {
        break missingId;
      }

      id = R.id.vp_new_home;
      NoScrollViewPager vpNewHome = ViewBindings.findChildViewById(rootView, id);
      if (vpNewHome == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ActivityDebugSystemHomeBinding((RelativeLayout) rootView, dlLeftMine,
          flHomeMenuAddressBook, flHomeMenuXx, flTvHomeMenuPeople, ivHomeMenuAdd,
          llDebugMineLeftMenu, llHomeMenuContainer, tvDebugSystemHomeMenuFlHomeMenuAddressBookNum,
          tvDebugSystemHomeMenuMessageNum, tvHomeMenuDebug, tvHomeMenuFlHomeMenuAddressBook,
          tvHomeMenuMine, tvHomeMenuPeople, tvHomeMenuPeopleNum, tvHomeMenuXx, tvHomeMenuYw,
          vpNewHome);
    }
    // Reached only through a break, so id holds the first missing view in lookup order;
    // getResourceName turns it into the full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so the layout must declare every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
