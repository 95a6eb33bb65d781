/*
 * Wraps the views of the activity_debug_system_index_result layout in typed final fields, so
 * callers need no findViewById calls or casts. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up six child views by resource id in a fixed order. If all
 * six are found it calls the private constructor; if any lookup returns null it throws, so a
 * partly filled binding is never returned. Nothing changes after construction.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityDebugSystemIndexResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because the private constructor is only reached
   * from bind after each lookup has succeeded.
   */
  @NonNull
  public final HintLayout hlDebugSystemIndexResult;

  @NonNull
  public final NestedScrollView nsvDebugSystemIndexResultProjectContentList;

  @NonNull
  public final NestedScrollView nsvDebugSystemIndexResultScoringItems;

  @NonNull
  public final RecyclerView rcvDebugSystemIndexResultProjectContentList;

  @NonNull
  public final RecyclerView rcvDebugSystemIndexResultProjectname;

  @NonNull
  public final RecyclerView rcvDebugSystemIndexResultScoringItems;

  private ActivityDebugSystemIndexResultBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemIndexResult,
      @NonNull NestedScrollView nsvDebugSystemIndexResultProjectContentList,
      @NonNull NestedScrollView nsvDebugSystemIndexResultScoringItems,
      @NonNull RecyclerView rcvDebugSystemIndexResultProjectContentList,
      @NonNull RecyclerView rcvDebugSystemIndexResultProjectname,
      @NonNull RecyclerView rcvDebugSystemIndexResultScoringItems) {
    this.rootView = rootView;
    this.hlDebugSystemIndexResult = hlDebugSystemIndexResult;
    this.nsvDebugSystemIndexResultProjectContentList = nsvDebugSystemIndexResultProjectContentList;
    this.nsvDebugSystemIndexResultScoringItems = nsvDebugSystemIndexResultScoringItems;
    this.rcvDebugSystemIndexResultProjectContentList = rcvDebugSystemIndexResultProjectContentList;
    this.rcvDebugSystemIndexResultProjectname = rcvDebugSystemIndexResultProjectname;
    this.rcvDebugSystemIndexResultScoringItems = rcvDebugSystemIndexResultScoringItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemIndexResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemIndexResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is the view bind must receive; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_debug_system_index_result, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. When attachToParent is true, parent must be
      // non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemIndexResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips the constructor. For
    // example, if the HintLayout is found but the first NestedScrollView is not, id still equals
    // that scroll view's id.
    missingId: {
      id = R.id.hl_debug_system_index_result;
      HintLayout hlDebugSystemIndexResult = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemIndexResult == null) {
        break missingId;
      }

      id = R.id.nsv_debug_system_index_result_project_content_list;
      NestedScrollView nsvDebugSystemIndexResultProjectContentList = ViewBindings.findChildViewById(rootView, id);
      if (nsvDebugSystemIndexResultProjectContentList == null) {
        break missingId;
      }

      id = R.id.nsv_debug_system_index_result_scoring_items;
      NestedScrollView nsvDebugSystemIndexResultScoringItems = ViewBindings.findChildViewById(rootView, id);
      if (nsvDebugSystemIndexResultScoringItems == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_index_result_project_content_list;
      RecyclerView rcvDebugSystemIndexResultProjectContentList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemIndexResultProjectContentList == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_index_result_projectname;
      RecyclerView rcvDebugSystemIndexResultProjectname = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemIndexResultProjectname == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_index_result_scoring_items;
      RecyclerView rcvDebugSystemIndexResultScoringItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemIndexResultScoringItems == null) {
        break missingId;
      }

      return new ActivityDebugSystemIndexResultBinding((LinearLayout) rootView,
          hlDebugSystemIndexResult, nsvDebugSystemIndexResultProjectContentList,
          nsvDebugSystemIndexResultScoringItems, rcvDebugSystemIndexResultProjectContentList,
          rcvDebugSystemIndexResultProjectname, rcvDebugSystemIndexResultScoringItems);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
