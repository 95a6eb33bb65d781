/*
 * Binds the project debug training detail layout, exposing its LinearLayout root and twelve
 * required views: eight SettingBar rows, a RecyclerView, an AppCompatTextView, a TitleBar and a
 * HintLayout. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * the twelve views by id in a fixed order, throws for the first that is missing, and otherwise
 * passes them all to the private constructor. Every field of a returned instance is therefore
 * non-null and lies inside the tree returned by getRoot().
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;
import com.ts.widget.SettingBar;

public final class ActivityProjectDebugTrainingDetailBinding implements ViewBinding {
  /**
   * Root view received by bind, exposed through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar campaignEndTime;

  @NonNull
  public final SettingBar campaignPersistentTime;

  @NonNull
  public final SettingBar campaignStartTime;

  @NonNull
  public final SettingBar detailCampaignName;

  @NonNull
  public final SettingBar detailDepartmentName;

  @NonNull
  public final SettingBar detailJoinType;

  @NonNull
  public final SettingBar detailPublisherName;

  @NonNull
  public final RecyclerView rcvKnowledgeTrainingPics;

  @NonNull
  public final AppCompatTextView trainingCampignContent;

  @NonNull
  public final SettingBar trainingContentTitle;

  @NonNull
  public final TitleBar trainingDetailBar;

  /**
   * HintLayout from the same tree; like every field here it is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final HintLayout trainingDetailHint;

  /**
   * Parameter order matches the lookup order in bind; swapping two arguments in the call would
   * exchange two SettingBar fields without any compile error, since eight parameters share that
   * type.
   */
  private ActivityProjectDebugTrainingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar campaignEndTime, @NonNull SettingBar campaignPersistentTime,
      @NonNull SettingBar campaignStartTime, @NonNull SettingBar detailCampaignName,
      @NonNull SettingBar detailDepartmentName, @NonNull SettingBar detailJoinType,
      @NonNull SettingBar detailPublisherName, @NonNull RecyclerView rcvKnowledgeTrainingPics,
      @NonNull AppCompatTextView trainingCampignContent, @NonNull SettingBar trainingContentTitle,
      @NonNull TitleBar trainingDetailBar, @NonNull HintLayout trainingDetailHint) {
    this.rootView = rootView;
    this.campaignEndTime = campaignEndTime;
    this.campaignPersistentTime = campaignPersistentTime;
    this.campaignStartTime = campaignStartTime;
    this.detailCampaignName = detailCampaignName;
    this.detailDepartmentName = detailDepartmentName;
    this.detailJoinType = detailJoinType;
    this.detailPublisherName = detailPublisherName;
    this.rcvKnowledgeTrainingPics = rcvKnowledgeTrainingPics;
    this.trainingCampignContent = trainingCampignContent;
    this.trainingContentTitle = trainingContentTitle;
    this.trainingDetailBar = trainingDetailBar;
    this.trainingDetailHint = trainingDetailHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a root without container layout params that is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; passing false keeps the returned view the root
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_project_debug_training_detail, parent, false);
    // A non-null parent is required here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugTrainingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // The first null lookup breaks out of this block, so the remaining lookups are skipped and
    // control reaches the throw with id naming the missing view.
    missingId: {
      // Example: if campaign_start_time and training_detail_hint are both absent, the
      // campaign_end_time and campaign_persistent_time lookups succeed, the third lookup breaks,
      // and only campaign_start_time is reported.
      id = R.id.campaign_end_time;
      SettingBar campaignEndTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndTime == null) {
        break missingId;
      }

      id = R.id.campaign_persistent_time;
      SettingBar campaignPersistentTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignPersistentTime == null) {
        break missingId;
      }

      id = R.id.campaign_start_time;
      SettingBar campaignStartTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignStartTime == null) {
        break missingId;
      }

      id = R.id.detail_campaign_name;
      SettingBar detailCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (detailCampaignName == null) {
        break missingId;
      }

      id = R.id.detail_department_name;
      SettingBar detailDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (detailDepartmentName == null) {
        break missingId;
      }

      id = R.id.detail_join_type;
      SettingBar detailJoinType = ViewBindings.findChildViewById(rootView, id);
      if (detailJoinType == null) {
        break missingId;
      }

      id = R.id.detail_publisher_name;
      SettingBar detailPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (detailPublisherName == null) {
        break missingId;
      }

      id = R.id.rcv_knowledge_training_pics;
      RecyclerView rcvKnowledgeTrainingPics = ViewBindings.findChildViewById(rootView, id);
      if (rcvKnowledgeTrainingPics == null) {
        break missingId;
      }

      id = R.id.training_campign_content;
      AppCompatTextView trainingCampignContent = ViewBindings.findChildViewById(rootView, id);
      if (trainingCampignContent == null) {
        break missingId;
      }

      id = R.id.training_content_title;
      SettingBar trainingContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingContentTitle == null) {
        break missingId;
      }

      id = R.id.training_detail_bar;
      TitleBar trainingDetailBar = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailBar == null) {
        break missingId;
      }

      id = R.id.training_detail_hint;
      HintLayout trainingDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailHint == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityProjectDebugTrainingDetailBinding((LinearLayout) rootView, campaignEndTime,
          campaignPersistentTime, campaignStartTime, detailCampaignName, detailDepartmentName,
          detailJoinType, detailPublisherName, rcvKnowledgeTrainingPics, trainingCampignContent,
          trainingContentTitle, trainingDetailBar, trainingDetailHint);
    }
    // getResourceName converts the saved id into a package:id/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
