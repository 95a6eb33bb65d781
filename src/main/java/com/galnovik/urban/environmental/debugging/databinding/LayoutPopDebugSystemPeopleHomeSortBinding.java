/*
 * Binds a layout rooted in a FrameLayout to its eight children: two EditTexts, a LinearLayout,
 * four TextViews and a second FrameLayout, each exposed as a final field. Both inflate overloads
 * pass the inflated root to bind. bind looks up the children by id in a fixed order and builds the
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent id, so a layout edit that drops a view fails at bind time rather than on first use.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class LayoutPopDebugSystemPeopleHomeSortBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given view to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etPopDebugSystemPeopleHomeSortYsend;

  @NonNull
  public final EditText etPopDebugSystemPeopleHomeSortYsstart;

  @NonNull
  public final LinearLayout llDebugSystemPeopleHomeListPopup;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortConfim;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortEndtime;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortRest;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortStarttime;

  @NonNull
  public final FrameLayout viewSortPopBg;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor just stores them.
   */
  private LayoutPopDebugSystemPeopleHomeSortBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etPopDebugSystemPeopleHomeSortYsend,
      @NonNull EditText etPopDebugSystemPeopleHomeSortYsstart,
      @NonNull LinearLayout llDebugSystemPeopleHomeListPopup,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortConfim,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortEndtime,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortRest,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortStarttime,
      @NonNull FrameLayout viewSortPopBg) {
    this.rootView = rootView;
    this.etPopDebugSystemPeopleHomeSortYsend = etPopDebugSystemPeopleHomeSortYsend;
    this.etPopDebugSystemPeopleHomeSortYsstart = etPopDebugSystemPeopleHomeSortYsstart;
    this.llDebugSystemPeopleHomeListPopup = llDebugSystemPeopleHomeListPopup;
    this.tvPopDebugSystemPeopleHomeSortConfim = tvPopDebugSystemPeopleHomeSortConfim;
    this.tvPopDebugSystemPeopleHomeSortEndtime = tvPopDebugSystemPeopleHomeSortEndtime;
    this.tvPopDebugSystemPeopleHomeSortRest = tvPopDebugSystemPeopleHomeSortRest;
    this.tvPopDebugSystemPeopleHomeSortStarttime = tvPopDebugSystemPeopleHomeSortStarttime;
    this.viewSortPopBg = viewSortPopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopDebugSystemPeopleHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopDebugSystemPeopleHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root; with true it would return parent itself, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.layout_pop_debug_system_people_home_sort, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopDebugSystemPeopleHomeSortBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below with id still set, and only
    // a full pass reaches the return.
    missingId: {
      id = R.id.et_pop_debug_system_people_home_sort_ysend;
      // findChildViewById searches the root's descendants; null means no view has this id, while a
      // view of another type fails this assignment with a ClassCastException.
      EditText etPopDebugSystemPeopleHomeSortYsend = ViewBindings.findChildViewById(rootView, id);
      if (etPopDebugSystemPeopleHomeSortYsend == null) {
        break missingId;
      }

      id = R.id.et_pop_debug_system_people_home_sort_ysstart;
      EditText etPopDebugSystemPeopleHomeSortYsstart = ViewBindings.findChildViewById(rootView, id);
      if (etPopDebugSystemPeopleHomeSortYsstart == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_people_home_list_popup;
      LinearLayout llDebugSystemPeopleHomeListPopup = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleHomeListPopup == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_confim;
      TextView tvPopDebugSystemPeopleHomeSortConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortConfim == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_endtime;
      TextView tvPopDebugSystemPeopleHomeSortEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortEndtime == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_rest;
      TextView tvPopDebugSystemPeopleHomeSortRest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortRest == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_starttime;
      TextView tvPopDebugSystemPeopleHomeSortStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortStarttime == null) {
        break missingId;
      }

      id = R.id.view_sort_pop_bg;
      FrameLayout viewSortPopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSortPopBg == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws a ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutPopDebugSystemPeopleHomeSortBinding((FrameLayout) rootView,
          etPopDebugSystemPeopleHomeSortYsend, etPopDebugSystemPeopleHomeSortYsstart,
          llDebugSystemPeopleHomeListPopup, tvPopDebugSystemPeopleHomeSortConfim,
          tvPopDebugSystemPeopleHomeSortEndtime, tvPopDebugSystemPeopleHomeSortRest,
          tvPopDebugSystemPeopleHomeSortStarttime, viewSortPopBg);
    }
    // Example: if both EditTexts are found but the LinearLayout is not, id still holds
    // R.id.ll_debug_system_people_home_list_popup, and its resource name in package:type/entry
    // form goes into the message; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
