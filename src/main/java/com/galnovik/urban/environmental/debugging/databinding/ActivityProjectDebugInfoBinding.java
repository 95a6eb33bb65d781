/*
 * Binds the activity_project_debug_info layout, whose root is a LinearLayout, to eighteen typed
 * child fields. These include seven ProjectDebugInfoNewsView instances, a TitleBar, a
 * MagicIndicator, an ImageView, five text views, and a SwipeRefreshLayout with a RecyclerView and
 * a HintLayout. Control goes from either inflate overload to bind, and from bind to the private
 * constructor only when all eighteen lookups succeed. The lookup order matches the constructor's
 * argument order. The first id that resolves to nothing is turned into its resource name and
 * thrown, so a binding with only some of its views never exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Final and without public constructors, so the only instances are those built by bind.
 */
public final class ActivityProjectDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemProjectDetailInfo;

  @NonNull
  public final MagicIndicator indicatorProjectDebugInfo;

  @NonNull
  public final ImageView ivProjectDebugInfoCompany;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoBwsj;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoDsd;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoGldh;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoMfh;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoRemark;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoXmlx;

  @NonNull
  public final ProjectDebugInfoNewsView pdinvProjectDebugInfoYxh;

  @NonNull
  public final RecyclerView rcvDebugSystemProjectDetailInfo;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemProjectDetailInfo;

  @NonNull
  public final TitleBar tbProjectDebugInfo;

  @NonNull
  public final TextView tvProjectDebugInfoCheck;

  @NonNull
  public final TextView tvProjectDebugInfoCompany;

  @NonNull
  public final TextView tvProjectDebugInfoModeLc;

  @NonNull
  public final TextView tvProjectDebugInfoModeZy;

  @NonNull
  public final TextView tvProjectDebugInfoTitle;

  /**
   * Only stores references and does no lookup or validation, which is why it stays private behind
   * bind.
   */
  private ActivityProjectDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemProjectDetailInfo,
      @NonNull MagicIndicator indicatorProjectDebugInfo,
      @NonNull ImageView ivProjectDebugInfoCompany,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoBwsj,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoDsd,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoGldh,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoMfh,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoRemark,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoXmlx,
      @NonNull ProjectDebugInfoNewsView pdinvProjectDebugInfoYxh,
      @NonNull RecyclerView rcvDebugSystemProjectDetailInfo,
      @NonNull SwipeRefreshLayout srlDebugSystemProjectDetailInfo,
      @NonNull TitleBar tbProjectDebugInfo, @NonNull TextView tvProjectDebugInfoCheck,
      @NonNull TextView tvProjectDebugInfoCompany, @NonNull TextView tvProjectDebugInfoModeLc,
      @NonNull TextView tvProjectDebugInfoModeZy, @NonNull TextView tvProjectDebugInfoTitle) {
    this.rootView = rootView;
    this.hlDebugSystemProjectDetailInfo = hlDebugSystemProjectDetailInfo;
    this.indicatorProjectDebugInfo = indicatorProjectDebugInfo;
    this.ivProjectDebugInfoCompany = ivProjectDebugInfoCompany;
    this.pdinvProjectDebugInfoBwsj = pdinvProjectDebugInfoBwsj;
    this.pdinvProjectDebugInfoDsd = pdinvProjectDebugInfoDsd;
    this.pdinvProjectDebugInfoGldh = pdinvProjectDebugInfoGldh;
    this.pdinvProjectDebugInfoMfh = pdinvProjectDebugInfoMfh;
    this.pdinvProjectDebugInfoRemark = pdinvProjectDebugInfoRemark;
    this.pdinvProjectDebugInfoXmlx = pdinvProjectDebugInfoXmlx;
    this.pdinvProjectDebugInfoYxh = pdinvProjectDebugInfoYxh;
    this.rcvDebugSystemProjectDetailInfo = rcvDebugSystemProjectDetailInfo;
    this.srlDebugSystemProjectDetailInfo = srlDebugSystemProjectDetailInfo;
    this.tbProjectDebugInfo = tbProjectDebugInfo;
    this.tvProjectDebugInfoCheck = tvProjectDebugInfoCheck;
    this.tvProjectDebugInfoCompany = tvProjectDebugInfoCompany;
    this.tvProjectDebugInfoModeLc = tvProjectDebugInfoModeLc;
    this.tvProjectDebugInfoModeZy = tvProjectDebugInfoModeZy;
    this.tvProjectDebugInfoTitle = tvProjectDebugInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so root is the layout's own root view, not the parent,
    // and bind receives the tree it expects.
    View root = inflater.inflate(R.layout.activity_project_debug_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // If bind throws after addView, the inflated view stays attached to parent although no binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes id before searching, so when a check breaks out, id is exactly the failed
    // one. For example, a missing tb_project_debug_info ends the block after twelve successful
    // lookups.
    missingId: {
      id = R.id.hl_debug_system_project_detail_info;
      HintLayout hlDebugSystemProjectDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemProjectDetailInfo == null) {
        break missingId;
      }

      id = R.id.indicator_project_debug_info;
      MagicIndicator indicatorProjectDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProjectDebugInfo == null) {
        break missingId;
      }

      id = R.id.iv_project_debug_info_company;
      ImageView ivProjectDebugInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectDebugInfoCompany == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_bwsj;
      // Custom views are matched by id only; the generic lookup takes the ProjectDebugInfoNewsView
      // type from this declaration.
      ProjectDebugInfoNewsView pdinvProjectDebugInfoBwsj = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoBwsj == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_dsd;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoDsd = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoDsd == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_gldh;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoGldh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoGldh == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_mfh;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoMfh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoMfh == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_remark;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoRemark = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoRemark == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_xmlx;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoXmlx = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoXmlx == null) {
        break missingId;
      }

      id = R.id.pdinv_project_debug_info_yxh;
      ProjectDebugInfoNewsView pdinvProjectDebugInfoYxh = ViewBindings.findChildViewById(rootView, id);
      if (pdinvProjectDebugInfoYxh == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_project_detail_info;
      // Both this RecyclerView and the SwipeRefreshLayout below are required; a layout lacking
      // either one cannot be bound at all.
      RecyclerView rcvDebugSystemProjectDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemProjectDetailInfo == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_project_detail_info;
      SwipeRefreshLayout srlDebugSystemProjectDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemProjectDetailInfo == null) {
        break missingId;
      }

      id = R.id.tb_project_debug_info;
      TitleBar tbProjectDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbProjectDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_check;
      TextView tvProjectDebugInfoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoCheck == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_company;
      TextView tvProjectDebugInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoCompany == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_mode_lc;
      TextView tvProjectDebugInfoModeLc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoModeLc == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_mode_zy;
      TextView tvProjectDebugInfoModeZy = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoModeZy == null) {
        break missingId;
      }

      // Title is the last lookup, so a missing title is reported only when every other view was
      // found.
      id = R.id.tv_project_debug_info_title;
      TextView tvProjectDebugInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoTitle == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded when control gets here. The cast of the root to
      // LinearLayout is the last check and throws ClassCastException for any other root type.
      return new ActivityProjectDebugInfoBinding((LinearLayout) rootView,
          hlDebugSystemProjectDetailInfo, indicatorProjectDebugInfo, ivProjectDebugInfoCompany,
          pdinvProjectDebugInfoBwsj, pdinvProjectDebugInfoDsd, pdinvProjectDebugInfoGldh,
          pdinvProjectDebugInfoMfh, pdinvProjectDebugInfoRemark, pdinvProjectDebugInfoXmlx,
          pdinvProjectDebugInfoYxh, rcvDebugSystemProjectDetailInfo, srlDebugSystemProjectDetailInfo,
          tbProjectDebugInfo, tvProjectDebugInfoCheck, tvProjectDebugInfoCompany,
          tvProjectDebugInfoModeLc, tvProjectDebugInfoModeZy, tvProjectDebugInfoTitle);
    }
    // Only the failure path reaches this line. getResourceName turns the numeric id into its
    // package-qualified name for the message, and itself throws Resources.NotFoundException if
    // those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so the thrown text shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
