/*
 * Wraps the views of the activity_briefing_history layout in final fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which resolves six
 * child ids in a fixed order and builds the instance only when every one is present. The object
 * holds nothing beyond these references.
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

public final class ActivityBriefingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText edHistorySearch;

  @NonNull
  public final HintLayout hlDebugSystemHistory;

  @NonNull
  public final RecyclerView rcvHistoryBriefing;

  @NonNull
  public final SwipeRefreshLayout srlHistoryBriefing;

  @NonNull
  public final TextView tvHistoryBriefingSort1;

  @NonNull
  public final View vSplitHistoryBriefing;

  private ActivityBriefingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText edHistorySearch, @NonNull HintLayout hlDebugSystemHistory,
      @NonNull RecyclerView rcvHistoryBriefing, @NonNull SwipeRefreshLayout srlHistoryBriefing,
      @NonNull TextView tvHistoryBriefingSort1, @NonNull View vSplitHistoryBriefing) {
    this.rootView = rootView;
    this.edHistorySearch = edHistorySearch;
    this.hlDebugSystemHistory = hlDebugSystemHistory;
    this.rcvHistoryBriefing = rcvHistoryBriefing;
    this.srlHistoryBriefing = srlHistoryBriefing;
    this.tvHistoryBriefingSort1 = tvHistoryBriefingSort1;
    this.vSplitHistoryBriefing = vSplitHistoryBriefing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriefingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriefingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater use parent only to build
    // layout params, with attaching left to attachToParent; when attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_briefing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriefingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding that view's id, and the
    // remaining lookups are skipped; for example, if ed_history_search is found but
    // hl_debug_system_history is not, the exception below names hl_debug_system_history and
    // rcv_history_briefing is never looked up.
    missingId: {
      id = R.id.ed_history_search;
      DrawableEditText edHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (edHistorySearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_history;
      HintLayout hlDebugSystemHistory = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemHistory == null) {
        break missingId;
      }

      id = R.id.rcv_history_briefing;
      RecyclerView rcvHistoryBriefing = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryBriefing == null) {
        break missingId;
      }

      id = R.id.srl_history_briefing;
      SwipeRefreshLayout srlHistoryBriefing = ViewBindings.findChildViewById(rootView, id);
      if (srlHistoryBriefing == null) {
        break missingId;
      }

      id = R.id.tv_history_briefing_sort1;
      TextView tvHistoryBriefingSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBriefingSort1 == null) {
        break missingId;
      }

      id = R.id.v_split_history_briefing;
      View vSplitHistoryBriefing = ViewBindings.findChildViewById(rootView, id);
      if (vSplitHistoryBriefing == null) {
        break missingId;
      }

      return new ActivityBriefingHistoryBinding((LinearLayout) rootView, edHistorySearch,
          hlDebugSystemHistory, rcvHistoryBriefing, srlHistoryBriefing, tvHistoryBriefingSort1,
          vSplitHistoryBriefing);
    }
    // Runs only after a break, so id is always set; getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
