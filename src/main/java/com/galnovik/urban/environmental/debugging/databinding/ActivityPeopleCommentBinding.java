/*
 * Maps the activity_people_comment layout onto seven typed fields under a LinearLayout root: a
 * text input, a nested LinearLayout, four RatingStarView widgets and a TextView. inflate builds
 * the tree and passes its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a fully resolved set of views
 * reaches the private constructor, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;

public final class ActivityPeopleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPeopleInfoCommentContent;

  /**
   * A LinearLayout separate from the root; bind looks it up by id among the root's descendants.
   */
  @NonNull
  public final LinearLayout llPeopleInfoCommentScore;

  @NonNull
  public final RatingStarView rsvPeopleInfoCommentHtlvScore;

  @NonNull
  public final RatingStarView rsvPeopleInfoCommentWorkchatScore;

  @NonNull
  public final RatingStarView rsvPeopleInfoCommentWorkfwScore;

  @NonNull
  public final RatingStarView rsvPeopleInfoCommentWorkjsScore;

  @NonNull
  public final TextView tvPeopleInfoCommentProject;

  /**
   * Only stores references; the four rating views arrive in the same order bind looks them up.
   */
  private ActivityPeopleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPeopleInfoCommentContent,
      @NonNull LinearLayout llPeopleInfoCommentScore,
      @NonNull RatingStarView rsvPeopleInfoCommentHtlvScore,
      @NonNull RatingStarView rsvPeopleInfoCommentWorkchatScore,
      @NonNull RatingStarView rsvPeopleInfoCommentWorkfwScore,
      @NonNull RatingStarView rsvPeopleInfoCommentWorkjsScore,
      @NonNull TextView tvPeopleInfoCommentProject) {
    this.rootView = rootView;
    this.etPeopleInfoCommentContent = etPeopleInfoCommentContent;
    this.llPeopleInfoCommentScore = llPeopleInfoCommentScore;
    this.rsvPeopleInfoCommentHtlvScore = rsvPeopleInfoCommentHtlvScore;
    this.rsvPeopleInfoCommentWorkchatScore = rsvPeopleInfoCommentWorkchatScore;
    this.rsvPeopleInfoCommentWorkfwScore = rsvPeopleInfoCommentWorkfwScore;
    this.rsvPeopleInfoCommentWorkjsScore = rsvPeopleInfoCommentWorkjsScore;
    this.tvPeopleInfoCommentProject = tvPeopleInfoCommentProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the layout is added as the last child of parent, and the
   * binding's root is that new child, not parent.
   */
  @NonNull
  public static ActivityPeopleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_people_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can wrap a tree that already exists, as long as its root is a
   * LinearLayout holding all seven ids.
   */
  @NonNull
  public static ActivityPeopleCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_people_info_comment_content;
      EditText etPeopleInfoCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etPeopleInfoCommentContent == null) {
        break missingId;
      }

      // This id is checked before the rating views, so if it and any rating view are both absent,
      // the message names ll_people_info_comment_score.
      id = R.id.ll_people_info_comment_score;
      LinearLayout llPeopleInfoCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleInfoCommentScore == null) {
        break missingId;
      }

      id = R.id.rsv_people_info_comment_htlv_score;
      RatingStarView rsvPeopleInfoCommentHtlvScore = ViewBindings.findChildViewById(rootView, id);
      if (rsvPeopleInfoCommentHtlvScore == null) {
        break missingId;
      }

      id = R.id.rsv_people_info_comment_workchat_score;
      RatingStarView rsvPeopleInfoCommentWorkchatScore = ViewBindings.findChildViewById(rootView, id);
      if (rsvPeopleInfoCommentWorkchatScore == null) {
        break missingId;
      }

      id = R.id.rsv_people_info_comment_workfw_score;
      RatingStarView rsvPeopleInfoCommentWorkfwScore = ViewBindings.findChildViewById(rootView, id);
      if (rsvPeopleInfoCommentWorkfwScore == null) {
        break missingId;
      }

      id = R.id.rsv_people_info_comment_workjs_score;
      RatingStarView rsvPeopleInfoCommentWorkjsScore = ViewBindings.findChildViewById(rootView, id);
      if (rsvPeopleInfoCommentWorkjsScore == null) {
        break missingId;
      }

      id = R.id.tv_people_info_comment_project;
      TextView tvPeopleInfoCommentProject = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoCommentProject == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; any other root type throws
      // ClassCastException after all seven lookups have passed.
      return new ActivityPeopleCommentBinding((LinearLayout) rootView, etPeopleInfoCommentContent,
          llPeopleInfoCommentScore, rsvPeopleInfoCommentHtlvScore, rsvPeopleInfoCommentWorkchatScore,
          rsvPeopleInfoCommentWorkfwScore, rsvPeopleInfoCommentWorkjsScore,
          tvPeopleInfoCommentProject);
    }
    // Runs only after break missingId. For example, a layout missing only
    // rsv_people_info_comment_workjs_score leaves id at that value, and the message ends in
    // id/rsv_people_info_comment_workjs_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
