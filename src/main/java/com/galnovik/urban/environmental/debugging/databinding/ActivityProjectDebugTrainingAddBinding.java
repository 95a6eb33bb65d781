/*
 * Binds the training add layout: a LinearLayout root holding twelve required views, namely an
 * ImageSelectView, three AppCompatEditText inputs, five SettingBar rows, an AppCompatTextView and
 * two TextViews, each exposed as a final field. inflate builds the view tree and passes its root
 * to bind. bind resolves all twelve views by id one at a time and either returns a fully populated
 * instance or throws for the first missing id. Every field then refers to a view inside the tree
 * returned by getRoot().
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.widget.SettingBar;

public final class ActivityProjectDebugTrainingAddBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot() returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSelectView isvAddKnowledge;

  @NonNull
  public final AppCompatEditText trainingAddContent;

  @NonNull
  public final AppCompatEditText trainingAddCtitle;

  @NonNull
  public final SettingBar trainingAddDepartment;

  @NonNull
  public final AppCompatEditText trainingAddDuration;

  @NonNull
  public final SettingBar trainingAddEndTime;

  @NonNull
  public final SettingBar trainingAddStartTime;

  @NonNull
  public final TextView trainingAddSubmit;

  @NonNull
  public final SettingBar trainingJoinBar;

  @NonNull
  public final AppCompatTextView trainingJoinPeople;

  @NonNull
  public final SettingBar trainingPublishPeople;

  @NonNull
  public final TextView tvTrainingCancer;

  /**
   * Parameters follow the same order as the lookups in bind and the fields above; bind calls this
   * only after every lookup returned non-null.
   */
  private ActivityProjectDebugTrainingAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageSelectView isvAddKnowledge, @NonNull AppCompatEditText trainingAddContent,
      @NonNull AppCompatEditText trainingAddCtitle, @NonNull SettingBar trainingAddDepartment,
      @NonNull AppCompatEditText trainingAddDuration, @NonNull SettingBar trainingAddEndTime,
      @NonNull SettingBar trainingAddStartTime, @NonNull TextView trainingAddSubmit,
      @NonNull SettingBar trainingJoinBar, @NonNull AppCompatTextView trainingJoinPeople,
      @NonNull SettingBar trainingPublishPeople, @NonNull TextView tvTrainingCancer) {
    this.rootView = rootView;
    this.isvAddKnowledge = isvAddKnowledge;
    this.trainingAddContent = trainingAddContent;
    this.trainingAddCtitle = trainingAddCtitle;
    this.trainingAddDepartment = trainingAddDepartment;
    this.trainingAddDuration = trainingAddDuration;
    this.trainingAddEndTime = trainingAddEndTime;
    this.trainingAddStartTime = trainingAddStartTime;
    this.trainingAddSubmit = trainingAddSubmit;
    this.trainingJoinBar = trainingJoinBar;
    this.trainingJoinPeople = trainingJoinPeople;
    this.trainingPublishPeople = trainingPublishPeople;
    this.tvTrainingCancer = tvTrainingCancer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugTrainingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the resulting root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugTrainingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root; passing false keeps the return
    // value the root itself, so bind receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_project_debug_training_add, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugTrainingAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Every failed lookup breaks out here with id left at that lookup's id, so the code after the
    // block needs no per-view branching.
    missingId: {
      // Lookups run in this fixed order; if, for example, both training_add_end_time and
      // training_join_bar are absent, the search stops at training_add_end_time and only that id
      // is reported.
      id = R.id.isv_add_knowledge;
      ImageSelectView isvAddKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (isvAddKnowledge == null) {
        break missingId;
      }

      id = R.id.training_add_content;
      AppCompatEditText trainingAddContent = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddContent == null) {
        break missingId;
      }

      id = R.id.training_add_ctitle;
      AppCompatEditText trainingAddCtitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddCtitle == null) {
        break missingId;
      }

      id = R.id.training_add_department;
      SettingBar trainingAddDepartment = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddDepartment == null) {
        break missingId;
      }

      id = R.id.training_add_duration;
      AppCompatEditText trainingAddDuration = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddDuration == null) {
        break missingId;
      }

      id = R.id.training_add_end_time;
      SettingBar trainingAddEndTime = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddEndTime == null) {
        break missingId;
      }

      id = R.id.training_add_start_time;
      SettingBar trainingAddStartTime = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddStartTime == null) {
        break missingId;
      }

      id = R.id.training_add_submit;
      TextView trainingAddSubmit = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddSubmit == null) {
        break missingId;
      }

      id = R.id.training_join_bar;
      SettingBar trainingJoinBar = ViewBindings.findChildViewById(rootView, id);
      if (trainingJoinBar == null) {
        break missingId;
      }

      id = R.id.training_join_people;
      AppCompatTextView trainingJoinPeople = ViewBindings.findChildViewById(rootView, id);
      if (trainingJoinPeople == null) {
        break missingId;
      }

      id = R.id.training_publish_people;
      SettingBar trainingPublishPeople = ViewBindings.findChildViewById(rootView, id);
      if (trainingPublishPeople == null) {
        break missingId;
      }

      id = R.id.tv_training_cancer;
      TextView tvTrainingCancer = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCancer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityProjectDebugTrainingAddBinding((LinearLayout) rootView, isvAddKnowledge,
          trainingAddContent, trainingAddCtitle, trainingAddDepartment, trainingAddDuration,
          trainingAddEndTime, trainingAddStartTime, trainingAddSubmit, trainingJoinBar,
          trainingJoinPeople, trainingPublishPeople, tvTrainingCancer);
    }
    // getResourceName turns the failing id into a package:id/entry name, so the message identifies
    // which view the layout lacks, such as package:id/tv_training_cancer when only that TextView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
