/*
 * Binds the item_briefing_details_list layout by finding fourteen TextViews beneath a LinearLayout
 * root and exposing them as final public fields. Control runs from either inflate overload into
 * bind, or straight into bind for a tree inflated elsewhere. bind tries the ids in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name; otherwise it
 * builds the binding in one constructor call. Nothing is cached between calls, so each inflate or
 * bind returns a new object for its own tree.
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

/**
 * A view binding class for the layout <code>item_briefing_details_list.xml</code>.
 */
public final class ItemBriefingDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four tvDebug fields are looked up first, before the ten tvProjectDebugBriefingDetails
   * fields, and this order decides which id a failure names.
   */
  @NonNull
  public final TextView tvDebugDriverManager;

  @NonNull
  public final TextView tvDebugGroupUserCount;

  @NonNull
  public final TextView tvDebugPackage;

  @NonNull
  public final TextView tvDebugProjectName;

  /**
   * Fields with matching suffixes in the two groups, such as DriverManager or GroupUserCount, are
   * separate views with separate ids.
   */
  @NonNull
  public final TextView tvProjectDebugBriefingDetailsCshg;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsDebugPackage;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsDriverManager;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsDsd;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsGldh;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsGroupUserCount;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsProjectName;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsScbw;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsSccz;

  @NonNull
  public final TextView tvProjectDebugBriefingDetailsSywc;

  /**
   * Private so that a binding can only come from bind, where every argument has already been
   * checked for null.
   */
  private ItemBriefingDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDebugDriverManager, @NonNull TextView tvDebugGroupUserCount,
      @NonNull TextView tvDebugPackage, @NonNull TextView tvDebugProjectName,
      @NonNull TextView tvProjectDebugBriefingDetailsCshg,
      @NonNull TextView tvProjectDebugBriefingDetailsDebugPackage,
      @NonNull TextView tvProjectDebugBriefingDetailsDriverManager,
      @NonNull TextView tvProjectDebugBriefingDetailsDsd,
      @NonNull TextView tvProjectDebugBriefingDetailsGldh,
      @NonNull TextView tvProjectDebugBriefingDetailsGroupUserCount,
      @NonNull TextView tvProjectDebugBriefingDetailsProjectName,
      @NonNull TextView tvProjectDebugBriefingDetailsScbw,
      @NonNull TextView tvProjectDebugBriefingDetailsSccz,
      @NonNull TextView tvProjectDebugBriefingDetailsSywc) {
    this.rootView = rootView;
    this.tvDebugDriverManager = tvDebugDriverManager;
    this.tvDebugGroupUserCount = tvDebugGroupUserCount;
    this.tvDebugPackage = tvDebugPackage;
    this.tvDebugProjectName = tvDebugProjectName;
    this.tvProjectDebugBriefingDetailsCshg = tvProjectDebugBriefingDetailsCshg;
    this.tvProjectDebugBriefingDetailsDebugPackage = tvProjectDebugBriefingDetailsDebugPackage;
    this.tvProjectDebugBriefingDetailsDriverManager = tvProjectDebugBriefingDetailsDriverManager;
    this.tvProjectDebugBriefingDetailsDsd = tvProjectDebugBriefingDetailsDsd;
    this.tvProjectDebugBriefingDetailsGldh = tvProjectDebugBriefingDetailsGldh;
    this.tvProjectDebugBriefingDetailsGroupUserCount = tvProjectDebugBriefingDetailsGroupUserCount;
    this.tvProjectDebugBriefingDetailsProjectName = tvProjectDebugBriefingDetailsProjectName;
    this.tvProjectDebugBriefingDetailsScbw = tvProjectDebugBriefingDetailsScbw;
    this.tvProjectDebugBriefingDetailsSccz = tvProjectDebugBriefingDetailsSccz;
    this.tvProjectDebugBriefingDetailsSywc = tvProjectDebugBriefingDetailsSywc;
  }

  /**
   * Returns the same LinearLayout that bind was given, narrowed from the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ItemBriefingDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBriefingDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with true it would return parent and bind
    // would cast and search the wrong view; parent is still passed so the root's layout attributes
    // become layout params.
    View root = inflater.inflate(R.layout.item_briefing_details_list, parent, false);
    // Attaching by hand leaves root as the inflated LinearLayout; a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fourteen ids; the view itself must be a LinearLayout.
   */
  @NonNull
  public static ItemBriefingDetailsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a lookup fails, break jumps past the return to the lines after the block, where id still
    // holds the failing id.
    missingId: {
      id = R.id.tv_debug_driver_manager;
      // Lookups only search below rootView; a matching id on rootView itself would not be found.
      TextView tvDebugDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugDriverManager == null) {
        break missingId;
      }

      id = R.id.tv_debug_group_user_count;
      TextView tvDebugGroupUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugGroupUserCount == null) {
        break missingId;
      }

      id = R.id.tv_debug_package;
      TextView tvDebugPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugPackage == null) {
        break missingId;
      }

      id = R.id.tv_debug_project_name;
      TextView tvDebugProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugProjectName == null) {
        break missingId;
      }

      // From here the ten tvProjectDebugBriefingDetails views are found in the same pattern; if
      // the four tvDebug views exist but tv_project_debug_briefing_details_cshg does not, the
      // exception names the cshg id.
      id = R.id.tv_project_debug_briefing_details_cshg;
      TextView tvProjectDebugBriefingDetailsCshg = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsCshg == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_debug_package;
      TextView tvProjectDebugBriefingDetailsDebugPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsDebugPackage == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_driver_manager;
      TextView tvProjectDebugBriefingDetailsDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsDriverManager == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_dsd;
      TextView tvProjectDebugBriefingDetailsDsd = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsDsd == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_gldh;
      TextView tvProjectDebugBriefingDetailsGldh = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsGldh == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_group_user_count;
      TextView tvProjectDebugBriefingDetailsGroupUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsGroupUserCount == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_project_name;
      TextView tvProjectDebugBriefingDetailsProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_scbw;
      TextView tvProjectDebugBriefingDetailsScbw = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsScbw == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_sccz;
      TextView tvProjectDebugBriefingDetailsSccz = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsSccz == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_briefing_details_sywc;
      TextView tvProjectDebugBriefingDetailsSywc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugBriefingDetailsSywc == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the argument order matters because every parameter has the
      // same TextView type, so a swap would compile but wire fields to the wrong views.
      return new ItemBriefingDetailsListBinding((LinearLayout) rootView, tvDebugDriverManager,
          tvDebugGroupUserCount, tvDebugPackage, tvDebugProjectName,
          tvProjectDebugBriefingDetailsCshg, tvProjectDebugBriefingDetailsDebugPackage,
          tvProjectDebugBriefingDetailsDriverManager, tvProjectDebugBriefingDetailsDsd,
          tvProjectDebugBriefingDetailsGldh, tvProjectDebugBriefingDetailsGroupUserCount,
          tvProjectDebugBriefingDetailsProjectName, tvProjectDebugBriefingDetailsScbw,
          tvProjectDebugBriefingDetailsSccz, tvProjectDebugBriefingDetailsSywc);
    }
    // Converts the failing int id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so a successful bind guarantees every
    // field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
