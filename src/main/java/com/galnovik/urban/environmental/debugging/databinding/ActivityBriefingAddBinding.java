/*
 * Wraps the views of the activity_briefing_add layout as typed, null-checked fields so callers can
 * reach them without repeated lookups. Callers start with inflate, which inflates the layout and
 * hands the root to bind; bind may also be called directly on a root that is already inflated.
 * bind looks up 36 descendant views by resource ID, in a fixed order, and stops at the first one
 * that is absent. It then either builds the binding through the private constructor or throws an
 * exception naming the missing ID. After construction every field is final, so a binding always
 * describes the same view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.RequiredTextView;
import com.ts.widget.SettingBar;

/**
 * Holds one reference to the root and one to each required child view; instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityBriefingAddBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other class cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and marked NonNull because bind constructs the binding only
   * after every lookup has returned a non-null view.
   */
  @NonNull
  public final EditText etBriefingDebugCoordinationProjectItem;

  @NonNull
  public final EditText etBriefingDebugCoordinationReamrk;

  /**
   * Declared as TextView rather than EditText, like several other fields with the et prefix here.
   * Callers get only TextView methods through this field, whatever its prefix.
   */
  @NonNull
  public final TextView etBriefingDebugCshg;

  @NonNull
  public final TextView etBriefingDebugDsd;

  @NonNull
  public final TextView etBriefingDebugGldh;

  @NonNull
  public final EditText etBriefingDebugLastWeekWorkZj;

  @NonNull
  public final EditText etBriefingDebugNextWeekPlan;

  @NonNull
  public final TextView etBriefingDebugNy;

  @NonNull
  public final EditText etBriefingDebugPeopleCount;

  @NonNull
  public final TextView etBriefingDebugScbw;

  @NonNull
  public final TextView etBriefingDebugSccz;

  @NonNull
  public final EditText etBriefingDebugSuggest;

  @NonNull
  public final TextView etBriefingDebugSywc;

  @NonNull
  public final TextView etBriefingDebugWeek;

  @NonNull
  public final TextView etBriefingDebugWeekEnd;

  @NonNull
  public final TextView etBriefingDebugWeekStart;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceCoordinationItem;

  /**
   * Two LinearLayout containers found by ID inside the root; they are separate from rootView even
   * though the root is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llBriefingDebugContainer;

  @NonNull
  public final LinearLayout llBriefingOperationAndMaintenanceContainer;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager must be set by the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rcvBriefingOperationAndMaintenanceBriefingList;

  @NonNull
  public final TextView tvBriefingDebugCoordinationProjectItemVoice;

  @NonNull
  public final TextView tvBriefingDebugDriverManager;

  /**
   * Typed as RequiredTextView from an external widget library, so the view at this ID must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final RequiredTextView tvBriefingDebugLastWeekWorkZj;

  @NonNull
  public final TextView tvBriefingDebugLastWeekWorkZjVoice;

  @NonNull
  public final RequiredTextView tvBriefingDebugNextWeekPlan;

  @NonNull
  public final TextView tvBriefingDebugNextWeekPlanVoice;

  @NonNull
  public final TextView tvBriefingDebugPackage;

  @NonNull
  public final TextView tvBriefingDebugProjectName;

  @NonNull
  public final TextView tvBriefingDebugSuggestVoice;

  @NonNull
  public final TextView tvBriefingOperationAndMaintenanceProjectAdd;

  /**
   * The three fields typed SettingBar come from an external widget package; their API is whatever
   * that class exposes.
   */
  @NonNull
  public final SettingBar tvBriefingOperationAndMaintenanceTszjyzl;

  @NonNull
  public final SettingBar tvBriefingOperationAndMaintenanceWriteTime;

  @NonNull
  public final SettingBar tvBriefingOperationAndMaintenanceWriteUser;

  @NonNull
  public final TextView tvBriefingSave;

  /**
   * Although its prefix is tv, this field is a LinearLayout, matching the type bind looks up for
   * tv_briefing_send.
   */
  @NonNull
  public final LinearLayout tvBriefingSend;

  @NonNull
  public final TextView tvBriefingType;

  /**
   * Takes the root plus 36 views in the same order as the field declarations. bind passes them in
   * that order, so reordering parameters here requires the same change in bind's call.
   */
  private ActivityBriefingAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBriefingDebugCoordinationProjectItem,
      @NonNull EditText etBriefingDebugCoordinationReamrk, @NonNull TextView etBriefingDebugCshg,
      @NonNull TextView etBriefingDebugDsd, @NonNull TextView etBriefingDebugGldh,
      @NonNull EditText etBriefingDebugLastWeekWorkZj,
      @NonNull EditText etBriefingDebugNextWeekPlan, @NonNull TextView etBriefingDebugNy,
      @NonNull EditText etBriefingDebugPeopleCount, @NonNull TextView etBriefingDebugScbw,
      @NonNull TextView etBriefingDebugSccz, @NonNull EditText etBriefingDebugSuggest,
      @NonNull TextView etBriefingDebugSywc, @NonNull TextView etBriefingDebugWeek,
      @NonNull TextView etBriefingDebugWeekEnd, @NonNull TextView etBriefingDebugWeekStart,
      @NonNull EditText etBriefingOperationAndMaintenanceCoordinationItem,
      @NonNull LinearLayout llBriefingDebugContainer,
      @NonNull LinearLayout llBriefingOperationAndMaintenanceContainer,
      @NonNull RecyclerView rcvBriefingOperationAndMaintenanceBriefingList,
      @NonNull TextView tvBriefingDebugCoordinationProjectItemVoice,
      @NonNull TextView tvBriefingDebugDriverManager,
      @NonNull RequiredTextView tvBriefingDebugLastWeekWorkZj,
      @NonNull TextView tvBriefingDebugLastWeekWorkZjVoice,
      @NonNull RequiredTextView tvBriefingDebugNextWeekPlan,
      @NonNull TextView tvBriefingDebugNextWeekPlanVoice,
      @NonNull TextView tvBriefingDebugPackage, @NonNull TextView tvBriefingDebugProjectName,
      @NonNull TextView tvBriefingDebugSuggestVoice,
      @NonNull TextView tvBriefingOperationAndMaintenanceProjectAdd,
      @NonNull SettingBar tvBriefingOperationAndMaintenanceTszjyzl,
      @NonNull SettingBar tvBriefingOperationAndMaintenanceWriteTime,
      @NonNull SettingBar tvBriefingOperationAndMaintenanceWriteUser,
      @NonNull TextView tvBriefingSave, @NonNull LinearLayout tvBriefingSend,
      @NonNull TextView tvBriefingType) {
    // Plain assignments with no checks, because bind has already rejected null for every argument.
    this.rootView = rootView;
    this.etBriefingDebugCoordinationProjectItem = etBriefingDebugCoordinationProjectItem;
    this.etBriefingDebugCoordinationReamrk = etBriefingDebugCoordinationReamrk;
    this.etBriefingDebugCshg = etBriefingDebugCshg;
    this.etBriefingDebugDsd = etBriefingDebugDsd;
    this.etBriefingDebugGldh = etBriefingDebugGldh;
    this.etBriefingDebugLastWeekWorkZj = etBriefingDebugLastWeekWorkZj;
    this.etBriefingDebugNextWeekPlan = etBriefingDebugNextWeekPlan;
    this.etBriefingDebugNy = etBriefingDebugNy;
    this.etBriefingDebugPeopleCount = etBriefingDebugPeopleCount;
    this.etBriefingDebugScbw = etBriefingDebugScbw;
    this.etBriefingDebugSccz = etBriefingDebugSccz;
    this.etBriefingDebugSuggest = etBriefingDebugSuggest;
    this.etBriefingDebugSywc = etBriefingDebugSywc;
    this.etBriefingDebugWeek = etBriefingDebugWeek;
    this.etBriefingDebugWeekEnd = etBriefingDebugWeekEnd;
    this.etBriefingDebugWeekStart = etBriefingDebugWeekStart;
    this.etBriefingOperationAndMaintenanceCoordinationItem = etBriefingOperationAndMaintenanceCoordinationItem;
    this.llBriefingDebugContainer = llBriefingDebugContainer;
    this.llBriefingOperationAndMaintenanceContainer = llBriefingOperationAndMaintenanceContainer;
    this.rcvBriefingOperationAndMaintenanceBriefingList = rcvBriefingOperationAndMaintenanceBriefingList;
    this.tvBriefingDebugCoordinationProjectItemVoice = tvBriefingDebugCoordinationProjectItemVoice;
    this.tvBriefingDebugDriverManager = tvBriefingDebugDriverManager;
    this.tvBriefingDebugLastWeekWorkZj = tvBriefingDebugLastWeekWorkZj;
    this.tvBriefingDebugLastWeekWorkZjVoice = tvBriefingDebugLastWeekWorkZjVoice;
    this.tvBriefingDebugNextWeekPlan = tvBriefingDebugNextWeekPlan;
    this.tvBriefingDebugNextWeekPlanVoice = tvBriefingDebugNextWeekPlanVoice;
    this.tvBriefingDebugPackage = tvBriefingDebugPackage;
    this.tvBriefingDebugProjectName = tvBriefingDebugProjectName;
    this.tvBriefingDebugSuggestVoice = tvBriefingDebugSuggestVoice;
    this.tvBriefingOperationAndMaintenanceProjectAdd = tvBriefingOperationAndMaintenanceProjectAdd;
    this.tvBriefingOperationAndMaintenanceTszjyzl = tvBriefingOperationAndMaintenanceTszjyzl;
    this.tvBriefingOperationAndMaintenanceWriteTime = tvBriefingOperationAndMaintenanceWriteTime;
    this.tvBriefingOperationAndMaintenanceWriteUser = tvBriefingOperationAndMaintenanceWriteUser;
    this.tvBriefingSave = tvBriefingSave;
    this.tvBriefingSend = tvBriefingSend;
    this.tvBriefingType = tvBriefingType;
  }

  /**
   * Returns the root view, narrowed from ViewBinding's View return type to LinearLayout, so
   * callers can pass it straight to setContentView or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. With a null parent, the inflater has no
   * ViewGroup from which to build layout parameters for the root.
   */
  @NonNull
  public static ActivityBriefingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityBriefingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's own root instead
    // of parent. Parent is still used to create layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_briefing_add, parent, false);
    // Attaching happens here rather than inside the inflater, so root stays the layout root that
    // bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks each required ID against rootView's descendants in declaration order and returns a
   * binding only if all 36 are found. It throws on the first absent one, so at most one missing ID
   * is ever reported.
   */
  @NonNull
  public static ActivityBriefingAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be named in the error message.
    int id;
    // Each failed lookup exits this block with break; reaching the return at the block's end means
    // every lookup succeeded.
    missingId: {
      // Each step assigns id before looking it up. Dropping that assignment for any step would
      // make the error message report the previous ID instead.
      id = R.id.et_briefing_debug_coordination_project_item;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // of an unrelated class at this ID throws ClassCastException rather than reaching the null
      // check.
      EditText etBriefingDebugCoordinationProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugCoordinationProjectItem == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_coordination_reamrk;
      EditText etBriefingDebugCoordinationReamrk = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugCoordinationReamrk == null) {
        break missingId;
      }

      // Looked up as TextView, so an EditText placed at this ID also satisfies the check, since
      // EditText extends TextView.
      id = R.id.et_briefing_debug_cshg;
      TextView etBriefingDebugCshg = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugCshg == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_dsd;
      TextView etBriefingDebugDsd = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugDsd == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_gldh;
      TextView etBriefingDebugGldh = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugGldh == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_last_week_work_zj;
      EditText etBriefingDebugLastWeekWorkZj = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugLastWeekWorkZj == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_next_week_plan;
      EditText etBriefingDebugNextWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugNextWeekPlan == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_ny;
      TextView etBriefingDebugNy = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugNy == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_people_count;
      EditText etBriefingDebugPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugPeopleCount == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_scbw;
      TextView etBriefingDebugScbw = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugScbw == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_sccz;
      TextView etBriefingDebugSccz = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugSccz == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_suggest;
      EditText etBriefingDebugSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugSuggest == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_sywc;
      TextView etBriefingDebugSywc = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugSywc == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_week;
      TextView etBriefingDebugWeek = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugWeek == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_week_end;
      TextView etBriefingDebugWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugWeekEnd == null) {
        break missingId;
      }

      id = R.id.et_briefing_debug_week_start;
      TextView etBriefingDebugWeekStart = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingDebugWeekStart == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_coordination_item;
      EditText etBriefingOperationAndMaintenanceCoordinationItem = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceCoordinationItem == null) {
        break missingId;
      }

      id = R.id.ll_briefing_debug_container;
      LinearLayout llBriefingDebugContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBriefingDebugContainer == null) {
        break missingId;
      }

      id = R.id.ll_briefing_operation_and_maintenance_container;
      LinearLayout llBriefingOperationAndMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBriefingOperationAndMaintenanceContainer == null) {
        break missingId;
      }

      id = R.id.rcv_briefing_operation_and_maintenance_briefing_list;
      // A RecyclerView is required here. A plain ViewGroup at this ID would fail the typed
      // assignment before the null check runs.
      RecyclerView rcvBriefingOperationAndMaintenanceBriefingList = ViewBindings.findChildViewById(rootView, id);
      if (rcvBriefingOperationAndMaintenanceBriefingList == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_coordination_project_item_voice;
      TextView tvBriefingDebugCoordinationProjectItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugCoordinationProjectItemVoice == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_driver_manager;
      TextView tvBriefingDebugDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugDriverManager == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_last_week_work_zj;
      // Must resolve to a RequiredTextView; a plain TextView at this ID fails the cast even though
      // the field name suggests a TextView.
      RequiredTextView tvBriefingDebugLastWeekWorkZj = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugLastWeekWorkZj == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_last_week_work_zj_voice;
      TextView tvBriefingDebugLastWeekWorkZjVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugLastWeekWorkZjVoice == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_next_week_plan;
      RequiredTextView tvBriefingDebugNextWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugNextWeekPlan == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_next_week_plan_voice;
      TextView tvBriefingDebugNextWeekPlanVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugNextWeekPlanVoice == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_package;
      TextView tvBriefingDebugPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugPackage == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_project_name;
      TextView tvBriefingDebugProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugProjectName == null) {
        break missingId;
      }

      id = R.id.tv_briefing_debug_suggest_voice;
      TextView tvBriefingDebugSuggestVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingDebugSuggestVoice == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_project_add;
      TextView tvBriefingOperationAndMaintenanceProjectAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceProjectAdd == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_tszjyzl;
      // First of three SettingBar lookups. All of them are required, so removing any of these
      // views from the layout makes bind throw.
      SettingBar tvBriefingOperationAndMaintenanceTszjyzl = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceTszjyzl == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_write_time;
      SettingBar tvBriefingOperationAndMaintenanceWriteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceWriteTime == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_write_user;
      SettingBar tvBriefingOperationAndMaintenanceWriteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceWriteUser == null) {
        break missingId;
      }

      id = R.id.tv_briefing_save;
      TextView tvBriefingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingSave == null) {
        break missingId;
      }

      id = R.id.tv_briefing_send;
      // Looked up as LinearLayout to match the field type, despite the tv prefix in the resource
      // name.
      LinearLayout tvBriefingSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingSend == null) {
        break missingId;
      }

      id = R.id.tv_briefing_type;
      // Last required lookup. If it succeeds, control falls through to the return, and the block
      // is never left by break.
      TextView tvBriefingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout throws
      // ClassCastException if the root is any other class.
      return new ActivityBriefingAddBinding((LinearLayout) rootView,
          etBriefingDebugCoordinationProjectItem, etBriefingDebugCoordinationReamrk,
          etBriefingDebugCshg, etBriefingDebugDsd, etBriefingDebugGldh,
          etBriefingDebugLastWeekWorkZj, etBriefingDebugNextWeekPlan, etBriefingDebugNy,
          etBriefingDebugPeopleCount, etBriefingDebugScbw, etBriefingDebugSccz,
          etBriefingDebugSuggest, etBriefingDebugSywc, etBriefingDebugWeek, etBriefingDebugWeekEnd,
          etBriefingDebugWeekStart, etBriefingOperationAndMaintenanceCoordinationItem,
          llBriefingDebugContainer, llBriefingOperationAndMaintenanceContainer,
          rcvBriefingOperationAndMaintenanceBriefingList, tvBriefingDebugCoordinationProjectItemVoice,
          tvBriefingDebugDriverManager, tvBriefingDebugLastWeekWorkZj,
          tvBriefingDebugLastWeekWorkZjVoice, tvBriefingDebugNextWeekPlan,
          tvBriefingDebugNextWeekPlanVoice, tvBriefingDebugPackage, tvBriefingDebugProjectName,
          tvBriefingDebugSuggestVoice, tvBriefingOperationAndMaintenanceProjectAdd,
          tvBriefingOperationAndMaintenanceTszjyzl, tvBriefingOperationAndMaintenanceWriteTime,
          tvBriefingOperationAndMaintenanceWriteUser, tvBriefingSave, tvBriefingSend,
          tvBriefingType);
    }
    // Turns the failed integer ID into its full resource name. For example, if
    // et_briefing_debug_cshg is absent, the first two lookups succeed, the third breaks, and id
    // still holds R.id.et_briefing_debug_cshg, which resolves to something like
    // <package>:id/et_briefing_debug_cshg.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended, so the message points to the
    // exact layout entry that is missing instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
