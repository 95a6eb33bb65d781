/*
 * Binds the views of the activity_people_info layout to typed final fields, so callers reach each
 * child without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already-inflated root straight
 * to bind. bind looks up 33 child views by ID in a fixed order and calls the private constructor
 * only when all of them are found, so each field of a returned binding is non-null. The first ID
 * that cannot be found aborts binding with a NullPointerException naming that resource, and the
 * root itself must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

public final class ActivityPeopleInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it is given to LinearLayout before
   * storing it here, and getRoot hands back the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child bound to one layout ID and is set once by the
   * constructor. bind builds a binding only after every lookup succeeds, so none of these fields
   * is null on a returned instance.
   */
  @NonNull
  public final HintLayout hlDebugSystemPeopleInfo;

  @NonNull
  public final ImageView ivDebugSystemPeopleInfoBlackListFlag;

  /**
   * Five LinearLayout children, distinct from rootView even though they share its type. bind finds
   * them by their own IDs, not by position in the tree.
   */
  @NonNull
  public final LinearLayout llDebugSystemPeopleInfoCall;

  @NonNull
  public final LinearLayout llDebugSystemPeopleInfoJoinBlacklist;

  @NonNull
  public final LinearLayout llPeopleInfoBrief;

  @NonNull
  public final LinearLayout llPeopleInfoComprehensive;

  @NonNull
  public final LinearLayout llPeopleInfoWorkScore;

  /**
   * Thirteen ProjectDebugInfoNewsView children of one type. Swapping two of them in the
   * constructor's parameter list without changing the call in bind would still compile and would
   * silently bind the wrong views to these fields.
   */
  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoCondition;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoCsyxjxnx;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoDob;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoEducation;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoElevel;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoIncome;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoNativePlace;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoPhone;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoSex;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoTsjzsl;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoType;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoWorkYear;

  @NonNull
  public final ProjectDebugInfoNewsView mvPeopleInfoZc;

  /**
   * Two RecyclerView children. Nothing in this class sets an adapter or layout manager on them;
   * the binding only holds the references.
   */
  @NonNull
  public final RecyclerView rcvPeopleInfoCommentList;

  @NonNull
  public final RecyclerView rcvPeopleInfoWorkHistory;

  /**
   * Five RatingStarView children, again all of one type, so the same rule on positional order
   * applies as for the ProjectDebugInfoNewsView fields.
   */
  @NonNull
  public final RatingStarView rsPeopleInfoChatScore;

  @NonNull
  public final RatingStarView rsPeopleInfoComprehensive;

  @NonNull
  public final RatingStarView rsPeopleInfoHtlvScore;

  @NonNull
  public final RatingStarView rsPeopleInfoWorkFwScore;

  @NonNull
  public final RatingStarView rsPeopleInfoWorkJsScore;

  /**
   * bind requires this TitleBar like any other child and fails if the layout has no view with this
   * ID.
   */
  @NonNull
  public final TitleBar tbPeopleInfoTitle;

  /**
   * Five TextView children, the last constructor parameters, matched to these fields by position.
   */
  @NonNull
  public final TextView tvDebugSystemPeopleInfoJoinBlacklist;

  @NonNull
  public final TextView tvPeopleInfoAtitle;

  @NonNull
  public final TextView tvPeopleInfoCommentCount;

  @NonNull
  public final TextView tvPeopleInfoGotoComment;

  @NonNull
  public final TextView tvPeopleInfoName;

  /**
   * Private, so bind is the only way to build an instance. It copies the 34 references without
   * checks and relies on bind having already verified that each one is non-null.
   */
  private ActivityPeopleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemPeopleInfo,
      @NonNull ImageView ivDebugSystemPeopleInfoBlackListFlag,
      @NonNull LinearLayout llDebugSystemPeopleInfoCall,
      @NonNull LinearLayout llDebugSystemPeopleInfoJoinBlacklist,
      @NonNull LinearLayout llPeopleInfoBrief, @NonNull LinearLayout llPeopleInfoComprehensive,
      @NonNull LinearLayout llPeopleInfoWorkScore,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoCondition,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoCsyxjxnx,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoDob,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoEducation,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoElevel,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoIncome,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoNativePlace,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoPhone, @NonNull ProjectDebugInfoNewsView mvPeopleInfoSex,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoTsjzsl,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoType,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoWorkYear,
      @NonNull ProjectDebugInfoNewsView mvPeopleInfoZc,
      @NonNull RecyclerView rcvPeopleInfoCommentList,
      @NonNull RecyclerView rcvPeopleInfoWorkHistory,
      @NonNull RatingStarView rsPeopleInfoChatScore,
      @NonNull RatingStarView rsPeopleInfoComprehensive,
      @NonNull RatingStarView rsPeopleInfoHtlvScore,
      @NonNull RatingStarView rsPeopleInfoWorkFwScore,
      @NonNull RatingStarView rsPeopleInfoWorkJsScore, @NonNull TitleBar tbPeopleInfoTitle,
      @NonNull TextView tvDebugSystemPeopleInfoJoinBlacklist,
      @NonNull TextView tvPeopleInfoAtitle, @NonNull TextView tvPeopleInfoCommentCount,
      @NonNull TextView tvPeopleInfoGotoComment, @NonNull TextView tvPeopleInfoName) {
    this.rootView = rootView;
    this.hlDebugSystemPeopleInfo = hlDebugSystemPeopleInfo;
    this.ivDebugSystemPeopleInfoBlackListFlag = ivDebugSystemPeopleInfoBlackListFlag;
    this.llDebugSystemPeopleInfoCall = llDebugSystemPeopleInfoCall;
    this.llDebugSystemPeopleInfoJoinBlacklist = llDebugSystemPeopleInfoJoinBlacklist;
    this.llPeopleInfoBrief = llPeopleInfoBrief;
    this.llPeopleInfoComprehensive = llPeopleInfoComprehensive;
    this.llPeopleInfoWorkScore = llPeopleInfoWorkScore;
    this.mvPeopleInfoCondition = mvPeopleInfoCondition;
    this.mvPeopleInfoCsyxjxnx = mvPeopleInfoCsyxjxnx;
    this.mvPeopleInfoDob = mvPeopleInfoDob;
    this.mvPeopleInfoEducation = mvPeopleInfoEducation;
    this.mvPeopleInfoElevel = mvPeopleInfoElevel;
    this.mvPeopleInfoIncome = mvPeopleInfoIncome;
    this.mvPeopleInfoNativePlace = mvPeopleInfoNativePlace;
    this.mvPeopleInfoPhone = mvPeopleInfoPhone;
    this.mvPeopleInfoSex = mvPeopleInfoSex;
    this.mvPeopleInfoTsjzsl = mvPeopleInfoTsjzsl;
    this.mvPeopleInfoType = mvPeopleInfoType;
    this.mvPeopleInfoWorkYear = mvPeopleInfoWorkYear;
    this.mvPeopleInfoZc = mvPeopleInfoZc;
    this.rcvPeopleInfoCommentList = rcvPeopleInfoCommentList;
    this.rcvPeopleInfoWorkHistory = rcvPeopleInfoWorkHistory;
    this.rsPeopleInfoChatScore = rsPeopleInfoChatScore;
    this.rsPeopleInfoComprehensive = rsPeopleInfoComprehensive;
    this.rsPeopleInfoHtlvScore = rsPeopleInfoHtlvScore;
    this.rsPeopleInfoWorkFwScore = rsPeopleInfoWorkFwScore;
    this.rsPeopleInfoWorkJsScore = rsPeopleInfoWorkJsScore;
    this.tbPeopleInfoTitle = tbPeopleInfoTitle;
    this.tvDebugSystemPeopleInfoJoinBlacklist = tvDebugSystemPeopleInfoJoinBlacklist;
    this.tvPeopleInfoAtitle = tvPeopleInfoAtitle;
    this.tvPeopleInfoCommentCount = tvPeopleInfoCommentCount;
    this.tvPeopleInfoGotoComment = tvPeopleInfoGotoComment;
    this.tvPeopleInfoName = tvPeopleInfoName;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes get no container
   * to resolve against. The caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActivityPeopleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_people_info and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView on it.
   */
  @NonNull
  public static ActivityPeopleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes resolve against it, but attachToRoot is
    // always false here. The inflater therefore returns the layout root itself rather than the
    // parent, which is the view bind expects. Any attachment is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_people_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, addView has already run, so the root stays attached to parent without a
    // binding.
    return bind(root);
  }

  /**
   * Resolves each required child of an already-inflated root and returns a binding only if all 33
   * are present. rootView must be a LinearLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPeopleInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is read after the labeled block only on the
    // failure path, to name the missing view.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out of it to the shared error
    // code, while full success returns from inside, so control reaches the code after the block
    // only on failure.
    missingId: {
      // Each step assigns id before searching, so when a search returns null, id still names that
      // view. The local's declared type fixes the generic result type, so a view of another class
      // under an ID fails at the assignment with ClassCastException instead of returning null.
      id = R.id.hl_debug_system_people_info;
      HintLayout hlDebugSystemPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemPeopleInfo == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_people_info_black_list_flag;
      ImageView ivDebugSystemPeopleInfoBlackListFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleInfoBlackListFlag == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_people_info_call;
      LinearLayout llDebugSystemPeopleInfoCall = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleInfoCall == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_people_info_join_blacklist;
      LinearLayout llDebugSystemPeopleInfoJoinBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleInfoJoinBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_people_info_brief;
      LinearLayout llPeopleInfoBrief = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleInfoBrief == null) {
        break missingId;
      }

      id = R.id.ll_people_info_comprehensive;
      LinearLayout llPeopleInfoComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleInfoComprehensive == null) {
        break missingId;
      }

      id = R.id.ll_people_info_work_score;
      LinearLayout llPeopleInfoWorkScore = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleInfoWorkScore == null) {
        break missingId;
      }

      // Example: if the seven lookups above succeed and this one returns null, the block exits
      // with id equal to R.id.mv_people_info_condition. The exception message then ends with that
      // ID's resource name, and the later lookups are not attempted.
      id = R.id.mv_people_info_condition;
      ProjectDebugInfoNewsView mvPeopleInfoCondition = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoCondition == null) {
        break missingId;
      }

      id = R.id.mv_people_info_csyxjxnx;
      ProjectDebugInfoNewsView mvPeopleInfoCsyxjxnx = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoCsyxjxnx == null) {
        break missingId;
      }

      id = R.id.mv_people_info_dob;
      ProjectDebugInfoNewsView mvPeopleInfoDob = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoDob == null) {
        break missingId;
      }

      id = R.id.mv_people_info_education;
      ProjectDebugInfoNewsView mvPeopleInfoEducation = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoEducation == null) {
        break missingId;
      }

      id = R.id.mv_people_info_elevel;
      ProjectDebugInfoNewsView mvPeopleInfoElevel = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoElevel == null) {
        break missingId;
      }

      id = R.id.mv_people_info_income;
      ProjectDebugInfoNewsView mvPeopleInfoIncome = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoIncome == null) {
        break missingId;
      }

      id = R.id.mv_people_info_native_place;
      ProjectDebugInfoNewsView mvPeopleInfoNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoNativePlace == null) {
        break missingId;
      }

      id = R.id.mv_people_info_phone;
      ProjectDebugInfoNewsView mvPeopleInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoPhone == null) {
        break missingId;
      }

      id = R.id.mv_people_info_sex;
      ProjectDebugInfoNewsView mvPeopleInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoSex == null) {
        break missingId;
      }

      id = R.id.mv_people_info_tsjzsl;
      ProjectDebugInfoNewsView mvPeopleInfoTsjzsl = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoTsjzsl == null) {
        break missingId;
      }

      id = R.id.mv_people_info_type;
      ProjectDebugInfoNewsView mvPeopleInfoType = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoType == null) {
        break missingId;
      }

      id = R.id.mv_people_info_work_year;
      ProjectDebugInfoNewsView mvPeopleInfoWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoWorkYear == null) {
        break missingId;
      }

      id = R.id.mv_people_info_zc;
      ProjectDebugInfoNewsView mvPeopleInfoZc = ViewBindings.findChildViewById(rootView, id);
      if (mvPeopleInfoZc == null) {
        break missingId;
      }

      id = R.id.rcv_people_info_comment_list;
      RecyclerView rcvPeopleInfoCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPeopleInfoCommentList == null) {
        break missingId;
      }

      id = R.id.rcv_people_info_work_history;
      RecyclerView rcvPeopleInfoWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvPeopleInfoWorkHistory == null) {
        break missingId;
      }

      id = R.id.rs_people_info_chat_score;
      RatingStarView rsPeopleInfoChatScore = ViewBindings.findChildViewById(rootView, id);
      if (rsPeopleInfoChatScore == null) {
        break missingId;
      }

      id = R.id.rs_people_info_comprehensive;
      RatingStarView rsPeopleInfoComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (rsPeopleInfoComprehensive == null) {
        break missingId;
      }

      id = R.id.rs_people_info_htlv_score;
      RatingStarView rsPeopleInfoHtlvScore = ViewBindings.findChildViewById(rootView, id);
      if (rsPeopleInfoHtlvScore == null) {
        break missingId;
      }

      id = R.id.rs_people_info_work_fw_score;
      RatingStarView rsPeopleInfoWorkFwScore = ViewBindings.findChildViewById(rootView, id);
      if (rsPeopleInfoWorkFwScore == null) {
        break missingId;
      }

      id = R.id.rs_people_info_work_js_score;
      RatingStarView rsPeopleInfoWorkJsScore = ViewBindings.findChildViewById(rootView, id);
      if (rsPeopleInfoWorkJsScore == null) {
        break missingId;
      }

      id = R.id.tb_people_info_title;
      TitleBar tbPeopleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPeopleInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_info_join_blacklist;
      TextView tvDebugSystemPeopleInfoJoinBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleInfoJoinBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_people_info_atitle;
      TextView tvPeopleInfoAtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoAtitle == null) {
        break missingId;
      }

      id = R.id.tv_people_info_comment_count;
      TextView tvPeopleInfoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_people_info_goto_comment;
      TextView tvPeopleInfoGotoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoGotoComment == null) {
        break missingId;
      }

      id = R.id.tv_people_info_name;
      TextView tvPeopleInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoName == null) {
        break missingId;
      }

      // Reached only after all 33 checks pass. The arguments are positional and many neighbours
      // share a type, so their order must match the constructor's parameter list exactly.
      return new ActivityPeopleInfoBinding((LinearLayout) rootView, hlDebugSystemPeopleInfo,
          ivDebugSystemPeopleInfoBlackListFlag, llDebugSystemPeopleInfoCall,
          llDebugSystemPeopleInfoJoinBlacklist, llPeopleInfoBrief, llPeopleInfoComprehensive,
          llPeopleInfoWorkScore, mvPeopleInfoCondition, mvPeopleInfoCsyxjxnx, mvPeopleInfoDob,
          mvPeopleInfoEducation, mvPeopleInfoElevel, mvPeopleInfoIncome, mvPeopleInfoNativePlace,
          mvPeopleInfoPhone, mvPeopleInfoSex, mvPeopleInfoTsjzsl, mvPeopleInfoType,
          mvPeopleInfoWorkYear, mvPeopleInfoZc, rcvPeopleInfoCommentList, rcvPeopleInfoWorkHistory,
          rsPeopleInfoChatScore, rsPeopleInfoComprehensive, rsPeopleInfoHtlvScore,
          rsPeopleInfoWorkFwScore, rsPeopleInfoWorkJsScore, tbPeopleInfoTitle,
          tvDebugSystemPeopleInfoJoinBlacklist, tvPeopleInfoAtitle, tvPeopleInfoCommentCount,
          tvPeopleInfoGotoComment, tvPeopleInfoName);
    }
    // Converts the numeric ID left in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers need no throws clause, and an
    // incomplete layout fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
