/*
 * Binds the views of the activity_debug_system_hr_search layout, a LinearLayout root with ten
 * required children, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the children up by id in declaration order and builds an instance only
 * once every one of them is found. A missing id ends bind with a NullPointerException naming that
 * id. Besides the root, the binding holds an EditText, two ImageViews, three LinearLayouts, a
 * RecyclerView, a TextView, and a FlowLayout and a HintLayout from the indexlib library.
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

public final class ActivityDebugSystemHrSearchBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root to LinearLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDebugSystemHrSearchInput;

  /**
   * This and the HintLayout below are classes from com.mcxtzhang.indexlib, so that library must be
   * present and both views must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FlowLayout flDebugSystemHrSearchHistory;

  @NonNull
  public final HintLayout hlDebugSystemHrSearch;

  @NonNull
  public final ImageView ivDebugSystemHrSearchBack;

  @NonNull
  public final ImageView ivDebugSystemHrSearchHistoryDel;

  /**
   * Three plain LinearLayouts, each found under its own id; the binding does not tie them to each
   * other or to any other view.
   */
  @NonNull
  public final LinearLayout llDebugSystemHrSearchHistoryContainer;

  @NonNull
  public final LinearLayout llDebugSystemHrSearchResultContainer;

  @NonNull
  public final LinearLayout llDebugSystemHrSearchTop;

  @NonNull
  public final RecyclerView rcvDebugSystemHrSearchResult;

  @NonNull
  public final TextView tvDebugSystemHrSearchCancel;

  /**
   * Private, so only bind creates instances, and it does so only after all ten lookups returned
   * non-null views.
   */
  private ActivityDebugSystemHrSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDebugSystemHrSearchInput,
      @NonNull FlowLayout flDebugSystemHrSearchHistory, @NonNull HintLayout hlDebugSystemHrSearch,
      @NonNull ImageView ivDebugSystemHrSearchBack, @NonNull ImageView ivDebugSystemHrSearchHistoryDel,
      @NonNull LinearLayout llDebugSystemHrSearchHistoryContainer,
      @NonNull LinearLayout llDebugSystemHrSearchResultContainer,
      @NonNull LinearLayout llDebugSystemHrSearchTop,
      @NonNull RecyclerView rcvDebugSystemHrSearchResult,
      @NonNull TextView tvDebugSystemHrSearchCancel) {
    this.rootView = rootView;
    this.etDebugSystemHrSearchInput = etDebugSystemHrSearchInput;
    this.flDebugSystemHrSearchHistory = flDebugSystemHrSearchHistory;
    this.hlDebugSystemHrSearch = hlDebugSystemHrSearch;
    this.ivDebugSystemHrSearchBack = ivDebugSystemHrSearchBack;
    this.ivDebugSystemHrSearchHistoryDel = ivDebugSystemHrSearchHistoryDel;
    this.llDebugSystemHrSearchHistoryContainer = llDebugSystemHrSearchHistoryContainer;
    this.llDebugSystemHrSearchResultContainer = llDebugSystemHrSearchResultContainer;
    this.llDebugSystemHrSearchTop = llDebugSystemHrSearchTop;
    this.rcvDebugSystemHrSearchResult = rcvDebugSystemHrSearchResult;
    this.tvDebugSystemHrSearchCancel = tvDebugSystemHrSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemHrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build matching layout params; the adding happens
    // below.
    View root = inflater.inflate(R.layout.activity_debug_system_hr_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemHrSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw with id
    // holding the view that was not found.
    missingId: {
      // id is set before each lookup so the failure path can report the right view.
      id = R.id.et_debug_system_hr_search_input;
      EditText etDebugSystemHrSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemHrSearchInput == null) {
        break missingId;
      }

      id = R.id.fl_debug_system_hr_search_history;
      FlowLayout flDebugSystemHrSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemHrSearchHistory == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_hr_search;
      HintLayout hlDebugSystemHrSearch = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemHrSearch == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_hr_search_back;
      ImageView ivDebugSystemHrSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHrSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_hr_search_history_del;
      ImageView ivDebugSystemHrSearchHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemHrSearchHistoryDel == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_hr_search_history_container;
      LinearLayout llDebugSystemHrSearchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHrSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_hr_search_result_container;
      LinearLayout llDebugSystemHrSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHrSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_hr_search_top;
      LinearLayout llDebugSystemHrSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemHrSearchTop == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_hr_search_result;
      RecyclerView rcvDebugSystemHrSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemHrSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_hr_search_cancel;
      TextView tvDebugSystemHrSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHrSearchCancel == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast to LinearLayout is the last point
      // where bind can still fail.
      return new ActivityDebugSystemHrSearchBinding((LinearLayout) rootView, etDebugSystemHrSearchInput,
          flDebugSystemHrSearchHistory, hlDebugSystemHrSearch, ivDebugSystemHrSearchBack,
          ivDebugSystemHrSearchHistoryDel, llDebugSystemHrSearchHistoryContainer,
          llDebugSystemHrSearchResultContainer, llDebugSystemHrSearchTop,
          rcvDebugSystemHrSearchResult, tvDebugSystemHrSearchCancel);
    }
    // Example: if only the RecyclerView is absent, the first eight lookups succeed, id stays at
    // rcv_debug_system_hr_search_result, the message names that id, and the cancel TextView is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of inflate or bind without any
    // declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
