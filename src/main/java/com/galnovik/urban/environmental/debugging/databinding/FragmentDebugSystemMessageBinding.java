/*
 * Binds a layout holding a MagicIndicator, a TitleBar and a ViewPager under a LinearLayout root,
 * exposing them as final fields. inflate inflates the layout resource and hands the root to bind.
 * bind looks the three views up in order and builds the binding only when all are present.
 * Otherwise it throws with the missing view's resource name.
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

public final class FragmentDebugSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicDebugMessage;

  @NonNull
  public final TitleBar titleBarDebugMessage;

  @NonNull
  public final ViewPager vpDebugMessage;

  private FragmentDebugSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicDebugMessage, @NonNull TitleBar titleBarDebugMessage,
      @NonNull ViewPager vpDebugMessage) {
    this.rootView = rootView;
    this.magicDebugMessage = magicDebugMessage;
    this.titleBarDebugMessage = titleBarDebugMessage;
    this.vpDebugMessage = vpDebugMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and the root is
    // added by hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID; for example, if
    // vp_debug_message is missing, the first two lookups succeed, id is left at
    // R.id.vp_debug_message, and the exception names it.
    missingId: {
      id = R.id.magic_debug_message;
      MagicIndicator magicDebugMessage = ViewBindings.findChildViewById(rootView, id);
      if (magicDebugMessage == null) {
        break missingId;
      }

      id = R.id.title_bar_debug_message;
      TitleBar titleBarDebugMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDebugMessage == null) {
        break missingId;
      }

      id = R.id.vp_debug_message;
      ViewPager vpDebugMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpDebugMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentDebugSystemMessageBinding((LinearLayout) rootView, magicDebugMessage,
          titleBarDebugMessage, vpDebugMessage);
    }
    // Reached only through a break; converts the numeric ID to its resource name so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
