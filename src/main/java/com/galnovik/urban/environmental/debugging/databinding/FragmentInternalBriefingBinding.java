/*
 * Binds the fragment_internal_briefing layout to final public fields: a LinearLayout root plus
 * seven descendants, namely a DrawableEditText, a HintLayout, a RecyclerView, a
 * SwipeRefreshLayout, two TextViews and a plain View. inflate builds the tree and delegates to
 * bind. bind resolves each descendant by id in field order, then either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentInternalBriefingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText etFragmentBriefingSearch;

  @NonNull
  public final HintLayout hlDebugSystemBriefing;

  @NonNull
  public final RecyclerView recyclerViewBriefing;

  @NonNull
  public final SwipeRefreshLayout srlFragmentBriefing;

  @NonNull
  public final TextView tvDebugSystemBriefingCount;

  @NonNull
  public final TextView tvFragmentBriefingSort;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies bind, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewDebugSystemBriefingLine;

  private FragmentInternalBriefingBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText etFragmentBriefingSearch,
      @NonNull HintLayout hlDebugSystemBriefing, @NonNull RecyclerView recyclerViewBriefing,
      @NonNull SwipeRefreshLayout srlFragmentBriefing,
      @NonNull TextView tvDebugSystemBriefingCount, @NonNull TextView tvFragmentBriefingSort,
      @NonNull View viewDebugSystemBriefingLine) {
    this.rootView = rootView;
    this.etFragmentBriefingSearch = etFragmentBriefingSearch;
    this.hlDebugSystemBriefing = hlDebugSystemBriefing;
    this.recyclerViewBriefing = recyclerViewBriefing;
    this.srlFragmentBriefing = srlFragmentBriefing;
    this.tvDebugSystemBriefingCount = tvDebugSystemBriefingCount;
    this.tvFragmentBriefingSort = tvFragmentBriefingSort;
    this.viewDebugSystemBriefingLine = viewDebugSystemBriefingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, so the resulting root has no parent layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that the
    // value returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_internal_briefing, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalBriefingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, skipping the
    // constructor and falling through to the exception.
    missingId: {
      id = R.id.et_fragment_briefing_search;
      DrawableEditText etFragmentBriefingSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentBriefingSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_briefing;
      HintLayout hlDebugSystemBriefing = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemBriefing == null) {
        break missingId;
      }

      id = R.id.recycler_view_briefing;
      RecyclerView recyclerViewBriefing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBriefing == null) {
        break missingId;
      }

      // Here the SwipeRefreshLayout is a descendant, looked up by id like the others rather than
      // taken from the root.
      id = R.id.srl_fragment_briefing;
      SwipeRefreshLayout srlFragmentBriefing = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentBriefing == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_briefing_count;
      TextView tvDebugSystemBriefingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemBriefingCount == null) {
        break missingId;
      }

      id = R.id.tv_fragment_briefing_sort;
      TextView tvFragmentBriefingSort = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBriefingSort == null) {
        break missingId;
      }

      id = R.id.view_debug_system_briefing_line;
      View viewDebugSystemBriefingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemBriefingLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It is
      // reached only after all seven lookups have returned non-null views.
      return new FragmentInternalBriefingBinding((LinearLayout) rootView, etFragmentBriefingSearch,
          hlDebugSystemBriefing, recyclerViewBriefing, srlFragmentBriefing,
          tvDebugSystemBriefingCount, tvFragmentBriefingSort, viewDebugSystemBriefingLine);
    }
    // For example, if recycler_view_briefing is absent, id still holds R.id.recycler_view_briefing
    // and the message ends with id/recycler_view_briefing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
