/*
 * Holds typed references to the views of the activity_mine_briefing layout: a LinearLayout root
 * with an EditText, a HintLayout, a RecyclerView, a SwipeRefreshLayout, two TextViews and a plain
 * View. The inflate overloads create the root from that layout and always route through bind. bind
 * looks up the seven children in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityMineBriefingBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. bind casts to this type, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText resolved from ed_mint_briefing_search; the field name mirrors that ID exactly.
   */
  @NonNull
  public final EditText edMintBriefingSearch;

  @NonNull
  public final HintLayout hlDebugSystemMineBriefing;

  @NonNull
  public final RecyclerView rcvMineBriefing;

  @NonNull
  public final SwipeRefreshLayout srlMineBriefing;

  /**
   * This TextView and the next are bound from tv_mine_briefing_sort1 and tv_mine_briefing_sort2.
   * They are independent fields with no link between them here.
   */
  @NonNull
  public final TextView tvMineBriefingSort1;

  @NonNull
  public final TextView tvMineBriefingSort2;

  /**
   * Typed only as View, so any view class under v_split_mine_briefing binds without a cast
   * failure.
   */
  @NonNull
  public final View vSplitMineBriefing;

  /**
   * Private, so only bind creates instances, and bind calls this only once all seven children are
   * non-null.
   */
  private ActivityMineBriefingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edMintBriefingSearch, @NonNull HintLayout hlDebugSystemMineBriefing,
      @NonNull RecyclerView rcvMineBriefing, @NonNull SwipeRefreshLayout srlMineBriefing,
      @NonNull TextView tvMineBriefingSort1, @NonNull TextView tvMineBriefingSort2,
      @NonNull View vSplitMineBriefing) {
    this.rootView = rootView;
    this.edMintBriefingSearch = edMintBriefingSearch;
    this.hlDebugSystemMineBriefing = hlDebugSystemMineBriefing;
    this.rcvMineBriefing = rcvMineBriefing;
    this.srlMineBriefing = srlMineBriefing;
    this.tvMineBriefingSort1 = tvMineBriefingSort1;
    this.tvMineBriefingSort2 = tvMineBriefingSort2;
    this.vSplitMineBriefing = vSplitMineBriefing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; parent only supplies layout
    // parameters. attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_mine_briefing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBriefingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups proceed in the order below, and a null result leaves the block immediately with id
    // set to that view's ID. Example: if ed_mint_briefing_search and hl_debug_system_mine_briefing
    // resolve but rcv_mine_briefing does not, the remaining four are never searched and
    // rcv_mine_briefing is reported.
    missingId: {
      id = R.id.ed_mint_briefing_search;
      EditText edMintBriefingSearch = ViewBindings.findChildViewById(rootView, id);
      if (edMintBriefingSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_mine_briefing;
      HintLayout hlDebugSystemMineBriefing = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemMineBriefing == null) {
        break missingId;
      }

      id = R.id.rcv_mine_briefing;
      RecyclerView rcvMineBriefing = ViewBindings.findChildViewById(rootView, id);
      if (rcvMineBriefing == null) {
        break missingId;
      }

      id = R.id.srl_mine_briefing;
      SwipeRefreshLayout srlMineBriefing = ViewBindings.findChildViewById(rootView, id);
      if (srlMineBriefing == null) {
        break missingId;
      }

      id = R.id.tv_mine_briefing_sort1;
      TextView tvMineBriefingSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBriefingSort1 == null) {
        break missingId;
      }

      id = R.id.tv_mine_briefing_sort2;
      TextView tvMineBriefingSort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBriefingSort2 == null) {
        break missingId;
      }

      id = R.id.v_split_mine_briefing;
      View vSplitMineBriefing = ViewBindings.findChildViewById(rootView, id);
      if (vSplitMineBriefing == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMineBriefingBinding((LinearLayout) rootView, edMintBriefingSearch,
          hlDebugSystemMineBriefing, rcvMineBriefing, srlMineBriefing, tvMineBriefingSort1,
          tvMineBriefingSort2, vSplitMineBriefing);
    }
    // Runs only after a break, so id is the unresolved ID. Its resource name, in package:id/entry
    // form, becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
