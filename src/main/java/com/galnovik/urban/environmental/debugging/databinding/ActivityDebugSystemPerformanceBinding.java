/*
 * Binds R.layout.activity_debug_system_performance to eleven typed child views under a
 * LinearLayout root: a HintLayout, an ImageView, a RecyclerView, a nested LinearLayout, a
 * SwipeRefreshLayout and six TextViews. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. On success the private constructor stores every reference once in a final field. On
 * failure bind throws a NullPointerException carrying the missing id's resource name, so a partly
 * bound instance is never returned.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Exposes every child as a public final field, so callers read views directly and cannot swap them
 * after bind.
 */
public final class ActivityDebugSystemPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemPerformance;

  @NonNull
  public final ImageView ivPerformanncePersonalBack;

  @NonNull
  public final RecyclerView rcvPerformanncePersonalHistory;

  /**
   * Typed as LinearLayout, the type bind casts the found view to; code using this field should
   * keep that type.
   */
  @NonNull
  public final LinearLayout rlPerformanncePersonalTitle;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemPerformance;

  @NonNull
  public final TextView tvPerformanncePersonalLeaderscore;

  @NonNull
  public final TextView tvPerformanncePersonalMyscore;

  @NonNull
  public final TextView tvPerformanncePersonalProjectscore;

  @NonNull
  public final TextView tvPerformanncePersonalProjectscoreEdit;

  @NonNull
  public final TextView tvPerformanncePersonalScore;

  @NonNull
  public final TextView tvPerformanncePersonalTitle;

  /**
   * Takes arguments in the same order that bind finds them; any reordering here must be matched in
   * the call at the end of bind.
   */
  private ActivityDebugSystemPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemPerformance, @NonNull ImageView ivPerformanncePersonalBack,
      @NonNull RecyclerView rcvPerformanncePersonalHistory,
      @NonNull LinearLayout rlPerformanncePersonalTitle,
      @NonNull SwipeRefreshLayout srlDebugSystemPerformance,
      @NonNull TextView tvPerformanncePersonalLeaderscore,
      @NonNull TextView tvPerformanncePersonalMyscore,
      @NonNull TextView tvPerformanncePersonalProjectscore,
      @NonNull TextView tvPerformanncePersonalProjectscoreEdit,
      @NonNull TextView tvPerformanncePersonalScore, @NonNull TextView tvPerformanncePersonalTitle) {
    this.rootView = rootView;
    this.hlDebugSystemPerformance = hlDebugSystemPerformance;
    this.ivPerformanncePersonalBack = ivPerformanncePersonalBack;
    this.rcvPerformanncePersonalHistory = rcvPerformanncePersonalHistory;
    this.rlPerformanncePersonalTitle = rlPerformanncePersonalTitle;
    this.srlDebugSystemPerformance = srlDebugSystemPerformance;
    this.tvPerformanncePersonalLeaderscore = tvPerformanncePersonalLeaderscore;
    this.tvPerformanncePersonalMyscore = tvPerformanncePersonalMyscore;
    this.tvPerformanncePersonalProjectscore = tvPerformanncePersonalProjectscore;
    this.tvPerformanncePersonalProjectscoreEdit = tvPerformanncePersonalProjectscoreEdit;
    this.tvPerformanncePersonalScore = tvPerformanncePersonalScore;
    this.tvPerformanncePersonalTitle = tvPerformanncePersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root, not parent; attaching is done
    // below with addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_debug_system_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPerformanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path always reports the id being looked up when the
    // block was left.
    int id;
    missingId: {
      // Eleven lookups follow in the order of the constructor's parameters; if only
      // tv_performannce_personal_score is missing, nine lookups succeed, the tenth breaks, the
      // message names that id, and tv_performannce_personal_title is never checked.
      id = R.id.hl_debug_system_performance;
      HintLayout hlDebugSystemPerformance = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemPerformance == null) {
        break missingId;
      }

      id = R.id.iv_performannce_personal_back;
      ImageView ivPerformanncePersonalBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanncePersonalBack == null) {
        break missingId;
      }

      id = R.id.rcv_performannce_personal_history;
      RecyclerView rcvPerformanncePersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvPerformanncePersonalHistory == null) {
        break missingId;
      }

      id = R.id.rl_performannce_personal_title;
      LinearLayout rlPerformanncePersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPerformanncePersonalTitle == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_performance;
      SwipeRefreshLayout srlDebugSystemPerformance = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemPerformance == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_leaderscore;
      TextView tvPerformanncePersonalLeaderscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalLeaderscore == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_myscore;
      TextView tvPerformanncePersonalMyscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalMyscore == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_projectscore;
      TextView tvPerformanncePersonalProjectscore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalProjectscore == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_projectscore_edit;
      TextView tvPerformanncePersonalProjectscoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalProjectscoreEdit == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_score;
      TextView tvPerformanncePersonalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalScore == null) {
        break missingId;
      }

      id = R.id.tv_performannce_personal_title;
      TextView tvPerformanncePersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanncePersonalTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new ActivityDebugSystemPerformanceBinding((LinearLayout) rootView,
          hlDebugSystemPerformance, ivPerformanncePersonalBack, rcvPerformanncePersonalHistory,
          rlPerformanncePersonalTitle, srlDebugSystemPerformance, tvPerformanncePersonalLeaderscore,
          tvPerformanncePersonalMyscore, tvPerformanncePersonalProjectscore,
          tvPerformanncePersonalProjectscoreEdit, tvPerformanncePersonalScore,
          tvPerformanncePersonalTitle);
    }
    // getResourceName maps the int id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
