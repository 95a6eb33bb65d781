/*
 * Binds the views of the activity_people_work_history layout to typed final fields. Either inflate
 * method ends in bind, which looks up six children by ID and constructs the binding only when all
 * of them are found, so each field of a returned instance is non-null. The first missing ID aborts
 * with a NullPointerException naming its resource, and the layout root must be a LinearLayout.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.SettingBar;

public final class ActivityPeopleWorkHistoryBinding implements ViewBinding {
  /**
   * Layout root, cast from the view bind receives and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four SettingBar children followed by two TextViews. Like the root, each is set once by the
   * constructor from bind's lookups.
   */
  @NonNull
  public final SettingBar sbPeopleInfoWorkHistoryDetailJob;

  @NonNull
  public final SettingBar sbPeopleInfoWorkHistoryDetailQygm;

  @NonNull
  public final SettingBar sbPeopleInfoWorkHistoryDetailQzsj;

  @NonNull
  public final SettingBar sbPeopleInfoWorkHistoryDetailZy;

  @NonNull
  public final TextView tvPeopleInfoWorkHistoryDetailFactory;

  @NonNull
  public final TextView tvPeopleInfoWorkHistoryDetailGzjl;

  /**
   * Private, so bind is its only caller. The four SettingBar parameters share a type and are
   * matched purely by position.
   */
  private ActivityPeopleWorkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbPeopleInfoWorkHistoryDetailJob,
      @NonNull SettingBar sbPeopleInfoWorkHistoryDetailQygm,
      @NonNull SettingBar sbPeopleInfoWorkHistoryDetailQzsj,
      @NonNull SettingBar sbPeopleInfoWorkHistoryDetailZy,
      @NonNull TextView tvPeopleInfoWorkHistoryDetailFactory,
      @NonNull TextView tvPeopleInfoWorkHistoryDetailGzjl) {
    this.rootView = rootView;
    this.sbPeopleInfoWorkHistoryDetailJob = sbPeopleInfoWorkHistoryDetailJob;
    this.sbPeopleInfoWorkHistoryDetailQygm = sbPeopleInfoWorkHistoryDetailQygm;
    this.sbPeopleInfoWorkHistoryDetailQzsj = sbPeopleInfoWorkHistoryDetailQzsj;
    this.sbPeopleInfoWorkHistoryDetailZy = sbPeopleInfoWorkHistoryDetailZy;
    this.tvPeopleInfoWorkHistoryDetailFactory = tvPeopleInfoWorkHistoryDetailFactory;
    this.tvPeopleInfoWorkHistoryDetailGzjl = tvPeopleInfoWorkHistoryDetailGzjl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no container to resolve
   * against and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPeopleWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // When attachToParent is true, parent must be non-null because addView is called on it, and
    // that call happens before bind can fail.
    View root = inflater.inflate(R.layout.activity_people_work_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleWorkHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block exited by break on the first null lookup, and id, set just before each search,
    // still holds the missing ID. Example: if the job and qygm bars are found but the qzsj lookup
    // returns null, the message carries the resource name of
    // R.id.sb_people_info_work_history_detail_qzsj and the remaining three lookups are skipped.
    missingId: {
      id = R.id.sb_people_info_work_history_detail_job;
      SettingBar sbPeopleInfoWorkHistoryDetailJob = ViewBindings.findChildViewById(rootView, id);
      if (sbPeopleInfoWorkHistoryDetailJob == null) {
        break missingId;
      }

      id = R.id.sb_people_info_work_history_detail_qygm;
      SettingBar sbPeopleInfoWorkHistoryDetailQygm = ViewBindings.findChildViewById(rootView, id);
      if (sbPeopleInfoWorkHistoryDetailQygm == null) {
        break missingId;
      }

      id = R.id.sb_people_info_work_history_detail_qzsj;
      SettingBar sbPeopleInfoWorkHistoryDetailQzsj = ViewBindings.findChildViewById(rootView, id);
      if (sbPeopleInfoWorkHistoryDetailQzsj == null) {
        break missingId;
      }

      id = R.id.sb_people_info_work_history_detail_zy;
      SettingBar sbPeopleInfoWorkHistoryDetailZy = ViewBindings.findChildViewById(rootView, id);
      if (sbPeopleInfoWorkHistoryDetailZy == null) {
        break missingId;
      }

      id = R.id.tv_people_info_work_history_detail_factory;
      TextView tvPeopleInfoWorkHistoryDetailFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoWorkHistoryDetailFactory == null) {
        break missingId;
      }

      id = R.id.tv_people_info_work_history_detail_gzjl;
      TextView tvPeopleInfoWorkHistoryDetailGzjl = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfoWorkHistoryDetailGzjl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityPeopleWorkHistoryBinding((LinearLayout) rootView,
          sbPeopleInfoWorkHistoryDetailJob, sbPeopleInfoWorkHistoryDetailQygm,
          sbPeopleInfoWorkHistoryDetailQzsj, sbPeopleInfoWorkHistoryDetailZy,
          tvPeopleInfoWorkHistoryDetailFactory, tvPeopleInfoWorkHistoryDetailGzjl);
    }
    // Runs only on the failure path. getResourceName turns the numeric ID into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
