/*
 * Holds typed references to the views of the activity_knowledge_info layout: a RelativeLayout root
 * and nineteen children. These include two RecyclerViews, five SettingBar rows, five TextViews, a
 * SwipeRefreshLayout, a TitleBar, a comment CardView with its EditText, and a VoiceContainerView.
 * The inflate overloads produce the root from that layout and pass it to bind. bind finds each
 * child by ID in a fixed sequence, stops at the first absent one, and throws naming it. Only a
 * complete set reaches the private constructor, so every public field of an instance is non-null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.VoiceContainerView;
import com.ts.titlebar.TitleBar;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

public final class ActivityKnowledgeInfoBinding implements ViewBinding {
  /**
   * Root view, declared as a RelativeLayout. The layout's top element must match this type or the
   * cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CardView resolved from card_knowledge_add_comment. It is bound separately from the EditText
   * below, which is looked up under its own ID.
   */
  @NonNull
  public final CardView cardKnowledgeAddComment;

  /**
   * EditText resolved from et_knowledge_add_comment.
   */
  @NonNull
  public final EditText etKnowledgeAddComment;

  /**
   * HintLayout resolved from hl_debug_system_knowledge_info.
   */
  @NonNull
  public final HintLayout hlDebugSystemKnowledgeInfo;

  /**
   * This field and the next are separate RecyclerViews, bound from rcv_knowledge_comment and
   * rcv_knowledge_info_pics. Neither has an adapter or layout manager set here, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rcvKnowledgeComment;

  @NonNull
  public final RecyclerView rcvKnowledgeInfoPics;

  /**
   * RoundImageView resolved from riv_knowledge_info_userhead.
   */
  @NonNull
  public final RoundImageView rivKnowledgeInfoUserhead;

  /**
   * This field and the next four are SettingBar views, each bound from its own sb_knowledge_info
   * ID.
   */
  @NonNull
  public final SettingBar sbKnowledgeInfoDot;

  @NonNull
  public final SettingBar sbKnowledgeInfoFactory;

  @NonNull
  public final SettingBar sbKnowledgeInfoMajor;

  @NonNull
  public final SettingBar sbKnowledgeInfoProjectName;

  @NonNull
  public final SettingBar sbKnowledgeInfoTime;

  /**
   * SwipeRefreshLayout bound by ID like every other child. Lookups search below the root at any
   * depth, so the flat list of fields does not show how the views nest in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout srlDebugSystemKnowledgeInfo;

  /**
   * TitleBar resolved from the ID tb_debug_system_knowleedge_info, which this field's name
   * mirrors.
   */
  @NonNull
  public final TitleBar tbDebugSystemKnowleedgeInfo;

  /**
   * This field and the next four are plain TextViews, bound from their own tv_knowledge IDs.
   */
  @NonNull
  public final TextView tvKnowledgeAddCommentCommit;

  @NonNull
  public final TextView tvKnowledgeCommentCount;

  @NonNull
  public final TextView tvKnowledgeInfoContent;

  @NonNull
  public final TextView tvKnowledgeInfoName;

  @NonNull
  public final TextView tvKnowledgeInfoUser;

  /**
   * VoiceContainerView resolved from vc_knowledge_voice. It is the last lookup, so it is reported
   * only when all eighteen earlier views were found.
   */
  @NonNull
  public final VoiceContainerView vcKnowledgeVoice;

  /**
   * Takes the root plus nineteen views in the same order the fields are declared. Only bind calls
   * it, after all lookups succeed.
   */
  private ActivityKnowledgeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardKnowledgeAddComment, @NonNull EditText etKnowledgeAddComment,
      @NonNull HintLayout hlDebugSystemKnowledgeInfo, @NonNull RecyclerView rcvKnowledgeComment,
      @NonNull RecyclerView rcvKnowledgeInfoPics, @NonNull RoundImageView rivKnowledgeInfoUserhead,
      @NonNull SettingBar sbKnowledgeInfoDot, @NonNull SettingBar sbKnowledgeInfoFactory,
      @NonNull SettingBar sbKnowledgeInfoMajor, @NonNull SettingBar sbKnowledgeInfoProjectName,
      @NonNull SettingBar sbKnowledgeInfoTime,
      @NonNull SwipeRefreshLayout srlDebugSystemKnowledgeInfo,
      @NonNull TitleBar tbDebugSystemKnowleedgeInfo,
      @NonNull TextView tvKnowledgeAddCommentCommit,
      @NonNull TextView tvKnowledgeCommentCount, @NonNull TextView tvKnowledgeInfoContent,
      @NonNull TextView tvKnowledgeInfoName, @NonNull TextView tvKnowledgeInfoUser,
      @NonNull VoiceContainerView vcKnowledgeVoice) {
    this.rootView = rootView;
    this.cardKnowledgeAddComment = cardKnowledgeAddComment;
    this.etKnowledgeAddComment = etKnowledgeAddComment;
    this.hlDebugSystemKnowledgeInfo = hlDebugSystemKnowledgeInfo;
    this.rcvKnowledgeComment = rcvKnowledgeComment;
    this.rcvKnowledgeInfoPics = rcvKnowledgeInfoPics;
    this.rivKnowledgeInfoUserhead = rivKnowledgeInfoUserhead;
    this.sbKnowledgeInfoDot = sbKnowledgeInfoDot;
    this.sbKnowledgeInfoFactory = sbKnowledgeInfoFactory;
    this.sbKnowledgeInfoMajor = sbKnowledgeInfoMajor;
    this.sbKnowledgeInfoProjectName = sbKnowledgeInfoProjectName;
    this.sbKnowledgeInfoTime = sbKnowledgeInfoTime;
    this.srlDebugSystemKnowledgeInfo = srlDebugSystemKnowledgeInfo;
    this.tbDebugSystemKnowleedgeInfo = tbDebugSystemKnowleedgeInfo;
    this.tvKnowledgeAddCommentCommit = tvKnowledgeAddCommentCommit;
    this.tvKnowledgeCommentCount = tvKnowledgeCommentCount;
    this.tvKnowledgeInfoContent = tvKnowledgeInfoContent;
    this.tvKnowledgeInfoName = tvKnowledgeInfoName;
    this.tvKnowledgeInfoUser = tvKnowledgeInfoUser;
    this.vcKnowledgeVoice = vcKnowledgeVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller attaches getRoot, for example by passing it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the layout parameters. When
    // attachToParent is true, the root is added below and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_knowledge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after attaching, so a missing ID throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The nineteen lookups run in the order below. Each sets id before searching, and the first
    // null breaks out with id naming the absent view. For example, if the five SettingBar lookups
    // succeed but srl_debug_system_knowledge_info is missing, the TitleBar, TextView and voice
    // lookups are skipped, and the error names the refresh layout's ID.
    missingId: {
      id = R.id.card_knowledge_add_comment;
      // findChildViewById returns an inferred type, so a view of the wrong class under this ID
      // throws ClassCastException here instead of producing null.
      CardView cardKnowledgeAddComment = ViewBindings.findChildViewById(rootView, id);
      if (cardKnowledgeAddComment == null) {
        break missingId;
      }

      id = R.id.et_knowledge_add_comment;
      EditText etKnowledgeAddComment = ViewBindings.findChildViewById(rootView, id);
      if (etKnowledgeAddComment == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_knowledge_info;
      HintLayout hlDebugSystemKnowledgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemKnowledgeInfo == null) {
        break missingId;
      }

      id = R.id.rcv_knowledge_comment;
      RecyclerView rcvKnowledgeComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvKnowledgeComment == null) {
        break missingId;
      }

      id = R.id.rcv_knowledge_info_pics;
      RecyclerView rcvKnowledgeInfoPics = ViewBindings.findChildViewById(rootView, id);
      if (rcvKnowledgeInfoPics == null) {
        break missingId;
      }

      id = R.id.riv_knowledge_info_userhead;
      RoundImageView rivKnowledgeInfoUserhead = ViewBindings.findChildViewById(rootView, id);
      if (rivKnowledgeInfoUserhead == null) {
        break missingId;
      }

      id = R.id.sb_knowledge_info_dot;
      SettingBar sbKnowledgeInfoDot = ViewBindings.findChildViewById(rootView, id);
      if (sbKnowledgeInfoDot == null) {
        break missingId;
      }

      id = R.id.sb_knowledge_info_factory;
      SettingBar sbKnowledgeInfoFactory = ViewBindings.findChildViewById(rootView, id);
      if (sbKnowledgeInfoFactory == null) {
        break missingId;
      }

      id = R.id.sb_knowledge_info_major;
      SettingBar sbKnowledgeInfoMajor = ViewBindings.findChildViewById(rootView, id);
      if (sbKnowledgeInfoMajor == null) {
        break missingId;
      }

      id = R.id.sb_knowledge_info_project_name;
      SettingBar sbKnowledgeInfoProjectName = ViewBindings.findChildViewById(rootView, id);
      if (sbKnowledgeInfoProjectName == null) {
        break missingId;
      }

      id = R.id.sb_knowledge_info_time;
      SettingBar sbKnowledgeInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (sbKnowledgeInfoTime == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_knowledge_info;
      SwipeRefreshLayout srlDebugSystemKnowledgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemKnowledgeInfo == null) {
        break missingId;
      }

      id = R.id.tb_debug_system_knowleedge_info;
      TitleBar tbDebugSystemKnowleedgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugSystemKnowleedgeInfo == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_add_comment_commit;
      TextView tvKnowledgeAddCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeAddCommentCommit == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_count;
      TextView tvKnowledgeCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_info_content;
      TextView tvKnowledgeInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_info_name;
      TextView tvKnowledgeInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeInfoName == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_info_user;
      TextView tvKnowledgeInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeInfoUser == null) {
        break missingId;
      }

      id = R.id.vc_knowledge_voice;
      VoiceContainerView vcKnowledgeVoice = ViewBindings.findChildViewById(rootView, id);
      if (vcKnowledgeVoice == null) {
        break missingId;
      }

      // Reached only if none of the nineteen lookups broke out. The cast throws ClassCastException
      // when bind receives a view that is not a RelativeLayout.
      return new ActivityKnowledgeInfoBinding((RelativeLayout) rootView, cardKnowledgeAddComment,
          etKnowledgeAddComment, hlDebugSystemKnowledgeInfo, rcvKnowledgeComment,
          rcvKnowledgeInfoPics, rivKnowledgeInfoUserhead, sbKnowledgeInfoDot,
          sbKnowledgeInfoFactory, sbKnowledgeInfoMajor, sbKnowledgeInfoProjectName,
          sbKnowledgeInfoTime, srlDebugSystemKnowledgeInfo, tbDebugSystemKnowleedgeInfo,
          tvKnowledgeAddCommentCommit, tvKnowledgeCommentCount, tvKnowledgeInfoContent,
          tvKnowledgeInfoName, tvKnowledgeInfoUser, vcKnowledgeVoice);
    }
    // Executed only after a break. getResourceName converts the numeric ID into a package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
