/*
 * Holds typed references to the views of the fragment_debug_system_tools_project_info layout,
 * whose root is a SwipeRefreshLayout with a HintLayout and a RecyclerView beneath it. Callers
 * either use inflate, which builds the view tree and hands its root to bind, or call bind directly
 * on a view that is already inflated. bind looks up each child by id once and stops at the first
 * one it cannot find, so every public field is non-null in any binding it returns.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugSystemToolsProjectInfoBinding implements ViewBinding {
  /**
   * This is the same object as srlToolsProjectInfoChild, because bind passes the root view for
   * both, so getRoot and that field return one SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final HintLayout hlToolsProjectInfoChild;

  @NonNull
  public final RecyclerView rcvToolsProjectInfoChild;

  @NonNull
  public final SwipeRefreshLayout srlToolsProjectInfoChild;

  private FragmentDebugSystemToolsProjectInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HintLayout hlToolsProjectInfoChild,
      @NonNull RecyclerView rcvToolsProjectInfoChild,
      @NonNull SwipeRefreshLayout srlToolsProjectInfoChild) {
    this.rootView = rootView;
    this.hlToolsProjectInfoChild = hlToolsProjectInfoChild;
    this.rcvToolsProjectInfoChild = rcvToolsProjectInfoChild;
    this.srlToolsProjectInfoChild = srlToolsProjectInfoChild;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached anywhere.
   */
  @NonNull
  public static FragmentDebugSystemToolsProjectInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemToolsProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // forced to false so that inflate returns the new root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_debug_system_tools_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemToolsProjectInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // holding the first view that came back null, and the lines after the block report it.
    missingId: {
      id = R.id.hl_tools_project_info_child;
      HintLayout hlToolsProjectInfoChild = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsProjectInfoChild == null) {
        break missingId;
      }

      id = R.id.rcv_tools_project_info_child;
      RecyclerView rcvToolsProjectInfoChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsProjectInfoChild == null) {
        break missingId;
      }

      // The root is not looked up; it is cast directly, which throws ClassCastException if the
      // layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout srlToolsProjectInfoChild = (SwipeRefreshLayout) rootView;

      return new FragmentDebugSystemToolsProjectInfoBinding((SwipeRefreshLayout) rootView,
          hlToolsProjectInfoChild, rcvToolsProjectInfoChild, srlToolsProjectInfoChild);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing RecyclerView gives a message ending in id/rcv_tools_project_info_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
