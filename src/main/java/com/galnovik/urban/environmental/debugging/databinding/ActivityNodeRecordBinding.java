/*
 * Binds the activity_node_record layout to typed references. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up twelve required child views by id and keeps them
 * in final public fields next to the root LinearLayout. The lookups run in a fixed order. The
 * first one that returns null ends the search and becomes a NullPointerException naming that id,
 * so a binding object exists only when every view was found. Callers reach the tree through
 * getRoot and the fields; no other state is kept.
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

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

/**
 * Instances never change once built, and the private constructor leaves bind as the only way to
 * create one, with each argument already checked for null.
 */
public final class ActivityNodeRecordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlProjectDebugNodeRecord;

  @NonNull
  public final ProjectDebugInfoNewsView mvProjectDebugNodeRecordEndtime;

  @NonNull
  public final ProjectDebugInfoNewsView mvProjectDebugNodeRecordRealtime;

  @NonNull
  public final ProjectDebugInfoNewsView mvProjectDebugNodeRecordStarttime;

  @NonNull
  public final ProjectDebugInfoNewsView mvProjectDebugNodeRecordTheorytime;

  @NonNull
  public final RecyclerView rcvProjectDebugNodeRecord;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemNodeRecord;

  @NonNull
  public final TitleBar tbProjectDebugNodeRecordTitle;

  @NonNull
  public final TextView tvProjectDebugNodeRecordCompany;

  @NonNull
  public final TextView tvProjectDebugNodeRecordNodecount;

  @NonNull
  public final TextView tvProjectDebugNodeRecordNodepro;

  @NonNull
  public final TextView tvProjectDebugNodeRecordNownode;

  /**
   * Does no checking of its own, so every argument must already be a non-null view taken from the
   * same tree by bind.
   */
  private ActivityNodeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlProjectDebugNodeRecord,
      @NonNull ProjectDebugInfoNewsView mvProjectDebugNodeRecordEndtime,
      @NonNull ProjectDebugInfoNewsView mvProjectDebugNodeRecordRealtime,
      @NonNull ProjectDebugInfoNewsView mvProjectDebugNodeRecordStarttime,
      @NonNull ProjectDebugInfoNewsView mvProjectDebugNodeRecordTheorytime,
      @NonNull RecyclerView rcvProjectDebugNodeRecord,
      @NonNull SwipeRefreshLayout srlDebugSystemNodeRecord,
      @NonNull TitleBar tbProjectDebugNodeRecordTitle,
      @NonNull TextView tvProjectDebugNodeRecordCompany,
      @NonNull TextView tvProjectDebugNodeRecordNodecount,
      @NonNull TextView tvProjectDebugNodeRecordNodepro,
      @NonNull TextView tvProjectDebugNodeRecordNownode) {
    this.rootView = rootView;
    this.hlProjectDebugNodeRecord = hlProjectDebugNodeRecord;
    this.mvProjectDebugNodeRecordEndtime = mvProjectDebugNodeRecordEndtime;
    this.mvProjectDebugNodeRecordRealtime = mvProjectDebugNodeRecordRealtime;
    this.mvProjectDebugNodeRecordStarttime = mvProjectDebugNodeRecordStarttime;
    this.mvProjectDebugNodeRecordTheorytime = mvProjectDebugNodeRecordTheorytime;
    this.rcvProjectDebugNodeRecord = rcvProjectDebugNodeRecord;
    this.srlDebugSystemNodeRecord = srlDebugSystemNodeRecord;
    this.tbProjectDebugNodeRecordTitle = tbProjectDebugNodeRecordTitle;
    this.tvProjectDebugNodeRecordCompany = tvProjectDebugNodeRecordCompany;
    this.tvProjectDebugNodeRecordNodecount = tvProjectDebugNodeRecordNodecount;
    this.tvProjectDebugNodeRecordNodepro = tvProjectDebugNodeRecordNodepro;
    this.tvProjectDebugNodeRecordNownode = tvProjectDebugNodeRecordNownode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityNodeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does the attaching instead, so the
   * binding's root is the inflated layout and not parent. When attachToParent is true, parent must
   * not be null.
   */
  @NonNull
  public static ActivityNodeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_node_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout with all twelve ids below it, whether inflate
   * built it or not; each lookup searches the views under rootView.
   */
  @NonNull
  public static ActivityNodeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the report: if both the title bar and the recycler view are absent, the
      // message names rcv_project_debug_node_record because it is checked first.
      id = R.id.hl_project_debug_node_record;
      HintLayout hlProjectDebugNodeRecord = ViewBindings.findChildViewById(rootView, id);
      if (hlProjectDebugNodeRecord == null) {
        break missingId;
      }

      id = R.id.mv_project_debug_node_record_endtime;
      ProjectDebugInfoNewsView mvProjectDebugNodeRecordEndtime = ViewBindings.findChildViewById(rootView, id);
      if (mvProjectDebugNodeRecordEndtime == null) {
        break missingId;
      }

      id = R.id.mv_project_debug_node_record_realtime;
      ProjectDebugInfoNewsView mvProjectDebugNodeRecordRealtime = ViewBindings.findChildViewById(rootView, id);
      if (mvProjectDebugNodeRecordRealtime == null) {
        break missingId;
      }

      id = R.id.mv_project_debug_node_record_starttime;
      ProjectDebugInfoNewsView mvProjectDebugNodeRecordStarttime = ViewBindings.findChildViewById(rootView, id);
      if (mvProjectDebugNodeRecordStarttime == null) {
        break missingId;
      }

      id = R.id.mv_project_debug_node_record_theorytime;
      ProjectDebugInfoNewsView mvProjectDebugNodeRecordTheorytime = ViewBindings.findChildViewById(rootView, id);
      if (mvProjectDebugNodeRecordTheorytime == null) {
        break missingId;
      }

      id = R.id.rcv_project_debug_node_record;
      RecyclerView rcvProjectDebugNodeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcvProjectDebugNodeRecord == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_node_record;
      SwipeRefreshLayout srlDebugSystemNodeRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemNodeRecord == null) {
        break missingId;
      }

      id = R.id.tb_project_debug_node_record_title;
      TitleBar tbProjectDebugNodeRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbProjectDebugNodeRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_node_record_company;
      TextView tvProjectDebugNodeRecordCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugNodeRecordCompany == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_node_record_nodecount;
      TextView tvProjectDebugNodeRecordNodecount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugNodeRecordNodecount == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_node_record_nodepro;
      TextView tvProjectDebugNodeRecordNodepro = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugNodeRecordNodepro == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_node_record_nownode;
      TextView tvProjectDebugNodeRecordNownode = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugNodeRecordNownode == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root that is not a LinearLayout fails
      // with a ClassCastException, not the missing-view message.
      return new ActivityNodeRecordBinding((LinearLayout) rootView, hlProjectDebugNodeRecord,
          mvProjectDebugNodeRecordEndtime, mvProjectDebugNodeRecordRealtime,
          mvProjectDebugNodeRecordStarttime, mvProjectDebugNodeRecordTheorytime,
          rcvProjectDebugNodeRecord, srlDebugSystemNodeRecord, tbProjectDebugNodeRecordTitle,
          tvProjectDebugNodeRecordCompany, tvProjectDebugNodeRecordNodecount,
          tvProjectDebugNodeRecordNodepro, tvProjectDebugNodeRecordNownode);
    }
    // Reached only through a break. getResourceName expands the numeric id to its package:id/name
    // form, so a layout missing srl_debug_system_node_record gives a message ending in
    // id/srl_debug_system_node_record. This String shares the label's name without clashing,
    // because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout mismatch surfaces at inflate or bind time rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
