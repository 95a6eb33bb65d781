/*
 * Binds the dialog_debug_system_instruction_download layout, exposing its single progress bar
 * alongside the LinearLayout root. inflate builds the tree and bind looks up the bar by id,
 * returning the binding when it exists and throwing a NullPointerException with the bar's resource
 * name when it does not.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogDebugSystemInstructionDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child this binding exposes. Callers reach the bar through this field rather than by
   * searching the root.
   */
  @NonNull
  public final ProgressBar pbDebugSystemInstructionDownload;

  private DialogDebugSystemInstructionDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDebugSystemInstructionDownload) {
    this.rootView = rootView;
    this.pbDebugSystemInstructionDownload = pbDebugSystemInstructionDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugSystemInstructionDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugSystemInstructionDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when requested, happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_debug_system_instruction_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugSystemInstructionDownloadBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The search covers the root's descendants, so the bar must sit below the root rather than
      // be the root itself.
      id = R.id.pb_debug_system_instruction_download;
      ProgressBar pbDebugSystemInstructionDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDebugSystemInstructionDownload == null) {
        break missingId;
      }

      // Once the bar is found, a ClassCastException for a root that is not a LinearLayout is the
      // only way construction can fail.
      return new DialogDebugSystemInstructionDownloadBinding((LinearLayout) rootView,
          pbDebugSystemInstructionDownload);
    }
    // With a single lookup, the message here can only name the progress bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
