/*
 * Binds the activity_debug_system_briefing layout, holding a MagicIndicator, a TitleBar and a
 * ViewPager beneath a LinearLayout root. Either inflate overload ends in bind. bind requires the
 * three ids to resolve, in the order indicator, title bar, pager, before it builds the instance,
 * and reports the first missing one by its resource name.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDebugSystemBriefingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorBriefing;

  @NonNull
  public final TitleBar titleBarDebugSystemBriefing;

  @NonNull
  public final ViewPager viewPagerBriefing;

  private ActivityDebugSystemBriefingBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicatorBriefing,
      @NonNull TitleBar titleBarDebugSystemBriefing, @NonNull ViewPager viewPagerBriefing) {
    this.rootView = rootView;
    this.magicIndicatorBriefing = magicIndicatorBriefing;
    this.titleBarDebugSystemBriefing = titleBarDebugSystemBriefing;
    this.viewPagerBriefing = viewPagerBriefing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemBriefingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemBriefingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; addView attaches it afterwards only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug_system_briefing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemBriefingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If magic_indicator_briefing and title_bar_debug_system_briefing both resolve but
    // view_pager_briefing does not, the break leaves id at R.id.view_pager_briefing and the
    // message names that id.
    missingId: {
      id = R.id.magic_indicator_briefing;
      MagicIndicator magicIndicatorBriefing = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorBriefing == null) {
        break missingId;
      }

      id = R.id.title_bar_debug_system_briefing;
      TitleBar titleBarDebugSystemBriefing = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDebugSystemBriefing == null) {
        break missingId;
      }

      id = R.id.view_pager_briefing;
      ViewPager viewPagerBriefing = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBriefing == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityDebugSystemBriefingBinding((LinearLayout) rootView,
          magicIndicatorBriefing, titleBarDebugSystemBriefing, viewPagerBriefing);
    }
    // Runs only after a break, turning the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
