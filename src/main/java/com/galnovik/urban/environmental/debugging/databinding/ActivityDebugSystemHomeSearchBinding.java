/*
 * Binds the activity_debug_system_home_search layout to typed fields for its input box, history
 * area, result list and controls. inflate creates the tree from the layout resource, optionally
 * adds it to a parent, and hands it to bind. bind resolves ten child views by id in a fixed order
 * and builds the binding only when all are present; otherwise it throws, naming the first missing
 * id. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayout;

/**
 * Each instance refers to the views of one inflated search layout, with final fields fixed at
 * construction.
 */
public final class ActivityDebugSystemHomeSearchBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDebugSystemHomeSearchInput;

  /**
   * A FlowLayout and a HintLayout from an imported library; bind only checks that views with these
   * ids exist and have these types.
   */
  @NonNull
  public final FlowLayout flDebugSystemHomeSearchHistory;

  @NonNull
  public final HintLayout hlDebugSystemSearch;

  @NonNull
  public final ImageView ivDebugSystemHomeSearchBack;

  @NonNull
  public final ImageView ivDebugSystemHomeSearchHistoryDel;

  @NonNull
  public final LinearLayout llDebugSystemHomeSearchHistoryContainer;

  @NonNull
  public final LinearLayout llDebugSystemHomeSearchResultContainer;

  @NonNull
  public final LinearLayout llDebugSystemHomeSearchTop;

  /**
   * Found like the other views; bind attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvDebugSystemHomeSearchResult;

  @NonNull
  public final TextView tvDebugSystemHomeSearchCancel;

  /**
   * Private, so bind is the only way in and every field is non-null; the argument order in bind
   * must match these parameters, as many of them share a type.
   */
  private ActivityDebugSystemHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDebugSystemHomeSearchInput, @NonNull FlowLayout flDebugSystemHomeSearchHistory,
      @NonNull HintLayout hlDebugSystemSearch, @NonNull ImageView ivDebugSystemHomeSearchBack,
      @NonNull ImageView ivDebugSystemHomeSearchHistoryDel,
      @NonNull LinearLayout llDebugSystemHomeSearchHistoryContainer,
      @NonNull LinearLayout llDebugSystemHomeSearchResultContainer,
      @NonNull LinearLayout llDebugSystemHomeSearchTop,
      @NonNull RecyclerView rcvDebugSystemHomeSearchResult,
      @NonNull TextView tvDebugSystemHomeSearchCancel) {
    this.rootView = rootView;
    this.etDebugSystemHomeSearchInput = etDebugSystemHomeSearchInput;
    this.flDebugSystemHomeSearchHistory = flDebugSystemHomeSearchHistory;
    this.hlDebugSystemSearch = hlDebugSystemSearch;
    this.ivDebugSystemHomeSearchBack = ivDebugSystemHomeSearchBack;
    this.ivDebugSystemHomeSearchHistoryDel = ivDebugSystemHomeSearchHistoryDel;
    this.llDebugSystemHomeSearchHistoryContainer = llDebugSystemHomeSearchHistoryContainer;
    this.llDebugSystemHomeSearchResultContainer = llDebugSystemHomeSearchResultContainer;
    this.llDebugSystemHomeSearchTop = llDebugSystemHomeSearchTop;
    this.rcvDebugSystemHomeSearchResult = rcvDebugSystemHomeSearchResult;
    this.tvDebugSystemHomeSearchCancel = tvDebugSystemHomeSearchCancel;
  }

  /**
   * Covariant return lets callers add the root to a container or use LinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params until the root is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params for the root while false keeps the inflater from
    // attaching; attaching here would return the parent, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_debug_system_home_search, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the input field to the cancel text; the first one that returns null decides
   * which id the error reports.
   */
  @NonNull
  public static ActivityDebugSystemHomeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // e.g. if the input and history views exist but hl_debug_system_search does not, the break
    // leaves id as R.id.hl_debug_system_search and no later lookup runs.
    missingId: {
      id = R.id.et_debug_system_home_search_input;
      EditText etDebugSystemHomeSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemHomeSearchInput == null) {
        break missingId;
      }

      id = R.id.fl_debug_system_home_search_history;
      FlowLayout flDebugSystemHomeSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemHomeSearchHistory == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_search;
      HintLayout hlDebugSystemSearch = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemSearch == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_home_search_back;
      ImageView ivDebugSystemHomeSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHomeSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_home_search_history_del;
      ImageView ivDebugSystemHomeSearchHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHomeSearchHistoryDel == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_home_search_history_container;
      LinearLayout llDebugSystemHomeSearchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHomeSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_home_search_result_container;
      LinearLayout llDebugSystemHomeSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHomeSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_home_search_top;
      LinearLayout llDebugSystemHomeSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHomeSearchTop == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_home_search_result;
      RecyclerView rcvDebugSystemHomeSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemHomeSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_home_search_cancel;
      TextView tvDebugSystemHomeSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHomeSearchCancel == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDebugSystemHomeSearchBinding((LinearLayout) rootView,
          etDebugSystemHomeSearchInput, flDebugSystemHomeSearchHistory, hlDebugSystemSearch,
          ivDebugSystemHomeSearchBack, ivDebugSystemHomeSearchHistoryDel,
          llDebugSystemHomeSearchHistoryContainer, llDebugSystemHomeSearchResultContainer,
          llDebugSystemHomeSearchTop, rcvDebugSystemHomeSearchResult, tvDebugSystemHomeSearchCancel);
    }
    // Reached only by a break; the resource name in package:type/entry form makes the missing view
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
