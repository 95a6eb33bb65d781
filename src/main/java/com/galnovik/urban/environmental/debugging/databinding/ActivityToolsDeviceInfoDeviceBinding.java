/*
 * Collects fourteen views of the activity_tools_device_info_device layout into final public
 * fields: one HintLayout, seven ProjectDebugInfoNewsView instances, two RecyclerViews and four
 * TextViews. The inflate overloads create the tree and call bind. bind resolves each id in a fixed
 * order, then either constructs the binding with all fourteen views or throws a
 * NullPointerException naming the first id not found. The root must be a LinearLayout and is
 * returned unchanged by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityToolsDeviceInfoDeviceBinding implements ViewBinding {
  /**
   * The root view as given to bind; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlToolsDeviceInfoDetails;

  /**
   * The seven ProjectDebugInfoNewsView fields share one type, so only their names and the ids
   * matched in bind tell them apart.
   */
  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoCompany;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoModle;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoProname;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber;

  /**
   * The two RecyclerView fields share a type as well; which one is classify and which is history
   * is settled only by the ids matched in bind.
   */
  @NonNull
  public final RecyclerView rcvToolsDeviceInfoDeviceClassify;

  @NonNull
  public final RecyclerView rcvToolsDeviceInfoDeviceHistory;

  @NonNull
  public final TextView tvToolsDeviceInfoDeviceCurrentUs;

  @NonNull
  public final TextView tvToolsDeviceInfoDeviceTime;

  @NonNull
  public final TextView tvToolsDeviceInfoName;

  @NonNull
  public final TextView tvToolsDeviceInfoState;

  /**
   * Fourteen parameters, several of the same type: the order must line up with the call at the end
   * of bind, because a swapped pair of same-typed views would still compile and bind the wrong
   * widgets.
   */
  private ActivityToolsDeviceInfoDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlToolsDeviceInfoDetails,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoCompany,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoModle,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoProname,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber,
      @NonNull RecyclerView rcvToolsDeviceInfoDeviceClassify,
      @NonNull RecyclerView rcvToolsDeviceInfoDeviceHistory,
      @NonNull TextView tvToolsDeviceInfoDeviceCurrentUs,
      @NonNull TextView tvToolsDeviceInfoDeviceTime, @NonNull TextView tvToolsDeviceInfoName,
      @NonNull TextView tvToolsDeviceInfoState) {
    this.rootView = rootView;
    this.hlToolsDeviceInfoDetails = hlToolsDeviceInfoDetails;
    this.mvToolsDeviceInfoCompany = mvToolsDeviceInfoCompany;
    this.mvToolsDeviceInfoDeviceCode = mvToolsDeviceInfoDeviceCode;
    this.mvToolsDeviceInfoLawfulDay = mvToolsDeviceInfoLawfulDay;
    this.mvToolsDeviceInfoModle = mvToolsDeviceInfoModle;
    this.mvToolsDeviceInfoProname = mvToolsDeviceInfoProname;
    this.mvToolsDeviceInfoTestDate = mvToolsDeviceInfoTestDate;
    this.mvToolsDeviceInfoTestNumber = mvToolsDeviceInfoTestNumber;
    this.rcvToolsDeviceInfoDeviceClassify = rcvToolsDeviceInfoDeviceClassify;
    this.rcvToolsDeviceInfoDeviceHistory = rcvToolsDeviceInfoDeviceHistory;
    this.tvToolsDeviceInfoDeviceCurrentUs = tvToolsDeviceInfoDeviceCurrentUs;
    this.tvToolsDeviceInfoDeviceTime = tvToolsDeviceInfoDeviceTime;
    this.tvToolsDeviceInfoName = tvToolsDeviceInfoName;
    this.tvToolsDeviceInfoState = tvToolsDeviceInfoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDeviceInfoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root gets no parent-built layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDeviceInfoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater because that would return the parent; the
    // view returned here is the root that bind must examine.
    View root = inflater.inflate(R.layout.activity_tools_device_info_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDeviceInfoDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.hl_tools_device_info_details;
      HintLayout hlToolsDeviceInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDeviceInfoDetails == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_company;
      // The found view comes back already typed as ProjectDebugInfoNewsView; a view with this id
      // but of another class throws ClassCastException at this assignment.
      ProjectDebugInfoNewsView mvToolsDeviceInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoCompany == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_device_code;
      ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoDeviceCode == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_lawful_day;
      ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoLawfulDay == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_modle;
      ProjectDebugInfoNewsView mvToolsDeviceInfoModle = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoModle == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_proname;
      ProjectDebugInfoNewsView mvToolsDeviceInfoProname = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoProname == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_test_date;
      ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoTestDate == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_test_number;
      ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoTestNumber == null) {
        break missingId;
      }

      id = R.id.rcv_tools_device_info_device_classify;
      RecyclerView rcvToolsDeviceInfoDeviceClassify = ViewBindings.findChildViewById(rootView, id);
      // Example: if all seven ProjectDebugInfoNewsView ids resolve but
      // rcv_tools_device_info_device_classify does not, this check breaks with id set to it, and
      // none of the five later ids are looked up.
      if (rcvToolsDeviceInfoDeviceClassify == null) {
        break missingId;
      }

      id = R.id.rcv_tools_device_info_device_history;
      RecyclerView rcvToolsDeviceInfoDeviceHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDeviceInfoDeviceHistory == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_device_current_us;
      TextView tvToolsDeviceInfoDeviceCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoDeviceCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_device_time;
      TextView tvToolsDeviceInfoDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_name;
      TextView tvToolsDeviceInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoName == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_state;
      TextView tvToolsDeviceInfoState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return views; the root is cast only now, so a root
      // that is not a LinearLayout throws ClassCastException after the children were found.
      return new ActivityToolsDeviceInfoDeviceBinding((LinearLayout) rootView,
          hlToolsDeviceInfoDetails, mvToolsDeviceInfoCompany, mvToolsDeviceInfoDeviceCode,
          mvToolsDeviceInfoLawfulDay, mvToolsDeviceInfoModle, mvToolsDeviceInfoProname,
          mvToolsDeviceInfoTestDate, mvToolsDeviceInfoTestNumber, rcvToolsDeviceInfoDeviceClassify,
          rcvToolsDeviceInfoDeviceHistory, tvToolsDeviceInfoDeviceCurrentUs,
          tvToolsDeviceInfoDeviceTime, tvToolsDeviceInfoName, tvToolsDeviceInfoState);
    }
    // The failing id's resource name, in package:id/entry form, goes into the message so the
    // missing view can be found by name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
