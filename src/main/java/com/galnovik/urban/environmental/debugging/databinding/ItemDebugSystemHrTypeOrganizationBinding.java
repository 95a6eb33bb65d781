/*
 * Binds the item_debug_system_hr_type_organization layout, whose root is a LinearLayoutCompat, to
 * nine required children. Either inflate overload builds the tree and delegates to bind. bind
 * resolves the nine ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final, so
 * a binding always refers to the views of the tree it was created from.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugSystemHrTypeOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Despite the tv prefix, tv_debug_hr_serach_type is typed and looked up as a LinearLayout, so
   * code that reads it as a TextView will not compile against this field.
   */
  @NonNull
  public final LinearLayout tvDebugHrSerachType;

  @NonNull
  public final TextView tvDebugHrSerachTypeMore;

  @NonNull
  public final TextView tvDebugHrSerachTypeName;

  @NonNull
  public final AppCompatTextView tvHrCampignName;

  @NonNull
  public final AppCompatTextView tvHrOrganizationNum;

  @NonNull
  public final AppCompatTextView tvHrSearchCtitle;

  @NonNull
  public final AppCompatTextView tvHrSearchOrganizationNum;

  @NonNull
  public final AppCompatTextView tvHrUpdateTime;

  @NonNull
  public final View viewDebugHrSerachLine;

  private ItemDebugSystemHrTypeOrganizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout tvDebugHrSerachType, @NonNull TextView tvDebugHrSerachTypeMore,
      @NonNull TextView tvDebugHrSerachTypeName, @NonNull AppCompatTextView tvHrCampignName,
      @NonNull AppCompatTextView tvHrOrganizationNum, @NonNull AppCompatTextView tvHrSearchCtitle,
      @NonNull AppCompatTextView tvHrSearchOrganizationNum,
      @NonNull AppCompatTextView tvHrUpdateTime, @NonNull View viewDebugHrSerachLine) {
    this.rootView = rootView;
    this.tvDebugHrSerachType = tvDebugHrSerachType;
    this.tvDebugHrSerachTypeMore = tvDebugHrSerachTypeMore;
    this.tvDebugHrSerachTypeName = tvDebugHrSerachTypeName;
    this.tvHrCampignName = tvHrCampignName;
    this.tvHrOrganizationNum = tvHrOrganizationNum;
    this.tvHrSearchCtitle = tvHrSearchCtitle;
    this.tvHrSearchOrganizationNum = tvHrSearchOrganizationNum;
    this.tvHrUpdateTime = tvHrUpdateTime;
    this.viewDebugHrSerachLine = viewDebugHrSerachLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHrTypeOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHrTypeOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_debug_system_hr_type_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup still leaves the root attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHrTypeOrganizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits with id at the lookup that returned null, so the error path below can
    // report that specific view.
    missingId: {
      // Order matters for reporting only: if both tv_hr_campign_name and tv_hr_update_time are
      // absent, the loop stops at tv_hr_campign_name and only that id appears in the message.
      id = R.id.tv_debug_hr_serach_type;
      LinearLayout tvDebugHrSerachType = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugHrSerachType == null) {
        break missingId;
      }

      id = R.id.tv_debug_hr_serach_type_more;
      TextView tvDebugHrSerachTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugHrSerachTypeMore == null) {
        break missingId;
      }

      id = R.id.tv_debug_hr_serach_type_name;
      TextView tvDebugHrSerachTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugHrSerachTypeName == null) {
        break missingId;
      }

      id = R.id.tv_hr_campign_name;
      AppCompatTextView tvHrCampignName = ViewBindings.findChildViewById(rootView, id);
      if (tvHrCampignName == null) {
        break missingId;
      }

      id = R.id.tv_hr_organization_num;
      AppCompatTextView tvHrOrganizationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHrOrganizationNum == null) {
        break missingId;
      }

      id = R.id.tv_hr_search_ctitle;
      AppCompatTextView tvHrSearchCtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSearchCtitle == null) {
        break missingId;
      }

      id = R.id.tv_hr_search_organization_num;
      AppCompatTextView tvHrSearchOrganizationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSearchOrganizationNum == null) {
        break missingId;
      }

      id = R.id.tv_hr_update_time;
      AppCompatTextView tvHrUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHrUpdateTime == null) {
        break missingId;
      }

      id = R.id.view_debug_hr_serach_line;
      View viewDebugHrSerachLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugHrSerachLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all nine children were found; a root of
      // another type throws ClassCastException here.
      return new ItemDebugSystemHrTypeOrganizationBinding((LinearLayoutCompat) rootView,
          tvDebugHrSerachType, tvDebugHrSerachTypeMore, tvDebugHrSerachTypeName, tvHrCampignName,
          tvHrOrganizationNum, tvHrSearchCtitle, tvHrSearchOrganizationNum, tvHrUpdateTime,
          viewDebugHrSerachLine);
    }
    // Converts the numeric id left by the break into its resource name for the message; no binding
    // is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
