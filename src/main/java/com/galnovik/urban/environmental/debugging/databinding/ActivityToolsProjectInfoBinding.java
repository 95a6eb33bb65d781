/*
 * Binds the project info screen's layout to sixteen typed view fields under a LinearLayout root: a
 * MagicIndicator, a ViewPager, a content LinearLayout, seven ProjectDebugInfoNewsView entries and
 * six TextViews. Both inflate methods funnel into bind, which resolves each ID in alphabetical
 * order and builds the binding only after every view is found. A single missing view aborts with
 * an exception naming its ID.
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
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityToolsProjectInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The indicator and the ViewPager are separate fields; the binding does not connect them to each
   * other.
   */
  @NonNull
  public final MagicIndicator indicatorToolsProjectInfo;

  @NonNull
  public final LinearLayout llToolsProjectInfoContent;

  /**
   * Seven ProjectDebugInfoNewsView fields, told apart only by the suffix of their ID; the class
   * comes from the app's own view package.
   */
  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoBwsj;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoDsd;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoGldh;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoMfh;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoRemark;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoXmlx;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvToolsProjectInfoYxh;

  /**
   * Six TextViews whose IDs name a device count, issue count, receive count, tools count, name and
   * state. The binding exposes them without setting any text.
   */
  @NonNull
  public final TextView tvToolsProjectInfoDeviceCount;

  @NonNull
  public final TextView tvToolsProjectInfoIssueCount;

  @NonNull
  public final TextView tvToolsProjectInfoName;

  @NonNull
  public final TextView tvToolsProjectInfoReceiveCount;

  @NonNull
  public final TextView tvToolsProjectInfoState;

  @NonNull
  public final TextView tvToolsProjectInfoToolsCount;

  @NonNull
  public final ViewPager viewPagerToolsProjectInfo;

  /**
   * Seventeen parameters, root first, then the views in the same order as the fields. Bind's
   * constructor call must keep that order, and because several parameters share a type, a swap
   * would still compile.
   */
  private ActivityToolsProjectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorToolsProjectInfo,
      @NonNull LinearLayout llToolsProjectInfoContent,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoBwsj,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoDsd,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoGldh,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoMfh,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoRemark,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoXmlx,
      @NonNull ProjectDebugInfoNewsView pdinvToolsProjectInfoYxh,
      @NonNull TextView tvToolsProjectInfoDeviceCount, @NonNull TextView tvToolsProjectInfoIssueCount,
      @NonNull TextView tvToolsProjectInfoName, @NonNull TextView tvToolsProjectInfoReceiveCount,
      @NonNull TextView tvToolsProjectInfoState, @NonNull TextView tvToolsProjectInfoToolsCount,
      @NonNull ViewPager viewPagerToolsProjectInfo) {
    this.rootView = rootView;
    this.indicatorToolsProjectInfo = indicatorToolsProjectInfo;
    this.llToolsProjectInfoContent = llToolsProjectInfoContent;
    this.pdinvToolsProjectInfoBwsj = pdinvToolsProjectInfoBwsj;
    this.pdinvToolsProjectInfoDsd = pdinvToolsProjectInfoDsd;
    this.pdinvToolsProjectInfoGldh = pdinvToolsProjectInfoGldh;
    this.pdinvToolsProjectInfoMfh = pdinvToolsProjectInfoMfh;
    this.pdinvToolsProjectInfoRemark = pdinvToolsProjectInfoRemark;
    this.pdinvToolsProjectInfoXmlx = pdinvToolsProjectInfoXmlx;
    this.pdinvToolsProjectInfoYxh = pdinvToolsProjectInfoYxh;
    this.tvToolsProjectInfoDeviceCount = tvToolsProjectInfoDeviceCount;
    this.tvToolsProjectInfoIssueCount = tvToolsProjectInfoIssueCount;
    this.tvToolsProjectInfoName = tvToolsProjectInfoName;
    this.tvToolsProjectInfoReceiveCount = tvToolsProjectInfoReceiveCount;
    this.tvToolsProjectInfoState = tvToolsProjectInfoState;
    this.tvToolsProjectInfoToolsCount = tvToolsProjectInfoToolsCount;
    this.viewPagerToolsProjectInfo = viewPagerToolsProjectInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the view is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_tools_project_info, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all sixteen IDs and whose own class is LinearLayout. The
   * IDs are looked up among rootView's descendants rather than matched against rootView itself.
   */
  @NonNull
  public static ActivityToolsProjectInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.indicator_tools_project_info;
      MagicIndicator indicatorToolsProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToolsProjectInfo == null) {
        break missingId;
      }

      id = R.id.ll_tools_project_info_content;
      LinearLayout llToolsProjectInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llToolsProjectInfoContent == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_bwsj;
      // Seven lookups of the same type in a row. If two of these views had swapped IDs in the
      // layout, bind would still succeed and each field would point at the other view.
      ProjectDebugInfoNewsView pdinvToolsProjectInfoBwsj = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoBwsj == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_dsd;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoDsd = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoDsd == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_gldh;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoGldh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoGldh == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_mfh;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoMfh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoMfh == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_remark;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoRemark = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoRemark == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_xmlx;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoXmlx = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoXmlx == null) {
        break missingId;
      }

      id = R.id.pdinv_tools_project_info_yxh;
      ProjectDebugInfoNewsView pdinvToolsProjectInfoYxh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvToolsProjectInfoYxh == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_device_count;
      TextView tvToolsProjectInfoDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_issue_count;
      TextView tvToolsProjectInfoIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoIssueCount == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_name;
      TextView tvToolsProjectInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoName == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_receive_count;
      TextView tvToolsProjectInfoReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_state;
      TextView tvToolsProjectInfoState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoState == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_info_tools_count;
      TextView tvToolsProjectInfoToolsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectInfoToolsCount == null) {
        break missingId;
      }

      // The ViewPager is checked last, so a layout missing it is reported that way only when every
      // other view is present.
      id = R.id.view_pager_tools_project_info;
      ViewPager viewPagerToolsProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerToolsProjectInfo == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a layout with a wrong root type and a missing
      // child reports the missing child rather than a ClassCastException.
      return new ActivityToolsProjectInfoBinding((LinearLayout) rootView, indicatorToolsProjectInfo,
          llToolsProjectInfoContent, pdinvToolsProjectInfoBwsj, pdinvToolsProjectInfoDsd,
          pdinvToolsProjectInfoGldh, pdinvToolsProjectInfoMfh, pdinvToolsProjectInfoRemark,
          pdinvToolsProjectInfoXmlx, pdinvToolsProjectInfoYxh, tvToolsProjectInfoDeviceCount,
          tvToolsProjectInfoIssueCount, tvToolsProjectInfoName, tvToolsProjectInfoReceiveCount,
          tvToolsProjectInfoState, tvToolsProjectInfoToolsCount, viewPagerToolsProjectInfo);
    }
    // For example, a layout lacking pdinv_tools_project_info_dsd but having everything before it
    // stops with id at that entry, and getResourceName turns it into
    // package:id/pdinv_tools_project_info_dsd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
