/*
 * Binds the dialog_bulletin_share_download layout, a LinearLayout root with a ProgressBar and two
 * TextViews at tv_current_size and tv_total_size. inflate creates the tree, and bind finds the
 * three children by id in that order, throwing before construction if any is absent. Only view
 * references are held; progress values and texts are left for callers to set.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogBulletinShareDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Neither progress nor max is set here, so the bar starts with whatever values the layout
   * declares.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvTotalSize;

  private DialogBulletinShareDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvCurrentSize,
      @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.tvCurrentSize = tvCurrentSize;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulletinShareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater call never attaches on its own.
   */
  @NonNull
  public static DialogBulletinShareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bulletin_share_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulletinShareDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If pb_download is missing, the first lookup breaks at once and neither TextView is searched;
    // id then names pb_download.
    missingId: {
      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_current_size;
      TextView tvCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three views are found; a root of another
      // class throws ClassCastException.
      return new DialogBulletinShareDownloadBinding((LinearLayout) rootView, pbDownload,
          tvCurrentSize, tvTotalSize);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
