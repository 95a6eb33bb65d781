/*
 * Holds typed references to the LinearLayoutCompat root and seven child views of the
 * fragment_debug_system_mine_left layout, one of them a RecyclerView. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each child by ID and builds the
 * binding only when all seven are present; otherwise it throws a NullPointerException carrying the
 * first missing ID's name. Several IDs match those in FragmentDebugSystemMineBinding, but the
 * types can differ: here rv_debug_system_mine_user_image is read as an AppCompatImageView.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * Callers reach the children through the public fields and reach the root through getRoot.
 */
public final class FragmentDebugSystemMineLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivDebugSystemMineSetting;

    @NonNull
    public final ImageView ivScanMine;

    @NonNull
    public final LinearLayoutCompat llDebugSystemMineLoginOut;

    @NonNull
    public final RecyclerView rcvDebugSystemMainLeftMenu;

    @NonNull
    public final AppCompatImageView rvDebugSystemMineUserImage;

    @NonNull
    public final TextView tvDebugSystemMineJob;

    @NonNull
    public final TextView tvDebugSystemMineName;

    /**
     * Private, so the only way to obtain an instance is bind, after all seven views have been
     * found.
     */
    private FragmentDebugSystemMineLeftBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivDebugSystemMineSetting, @NonNull ImageView ivScanMine,
            @NonNull LinearLayoutCompat llDebugSystemMineLoginOut,
            @NonNull RecyclerView rcvDebugSystemMainLeftMenu,
            @NonNull AppCompatImageView rvDebugSystemMineUserImage,
            @NonNull TextView tvDebugSystemMineJob, @NonNull TextView tvDebugSystemMineName) {
        this.rootView = rootView;
        this.ivDebugSystemMineSetting = ivDebugSystemMineSetting;
        this.ivScanMine = ivScanMine;
        this.llDebugSystemMineLoginOut = llDebugSystemMineLoginOut;
        this.rcvDebugSystemMainLeftMenu = rcvDebugSystemMainLeftMenu;
        this.rvDebugSystemMineUserImage = rvDebugSystemMineUserImage;
        this.tvDebugSystemMineJob = tvDebugSystemMineJob;
        this.tvDebugSystemMineName = tvDebugSystemMineName;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root has no container LayoutParams and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentDebugSystemMineLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attachToParent is true. This way parent only
     * supplies LayoutParams, and the inflated root itself, not parent, reaches bind.
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentDebugSystemMineLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug_system_mine_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if
     * rcv_debug_system_main_left_menu is missing, the first three lookups succeed, the fourth
     * breaks out, and the error names that RecyclerView's ID.
     */
    @NonNull
    public static FragmentDebugSystemMineLeftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup assigns id first, so after a break the shared id variable identifies exactly
        // the view that was not found.
        missingId: {
            id = R.id.iv_debug_system_mine_setting;
            ImageView ivDebugSystemMineSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivDebugSystemMineSetting == null) {
                break missingId;
            }

            id = R.id.iv_scan_mine;
            ImageView ivScanMine = ViewBindings.findChildViewById(rootView, id);
            if (ivScanMine == null) {
                break missingId;
            }

            id = R.id.ll_debug_system_mine_login_out;
            LinearLayoutCompat llDebugSystemMineLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (llDebugSystemMineLoginOut == null) {
                break missingId;
            }

            id = R.id.rcv_debug_system_main_left_menu;
            RecyclerView rcvDebugSystemMainLeftMenu = ViewBindings.findChildViewById(rootView, id);
            if (rcvDebugSystemMainLeftMenu == null) {
                break missingId;
            }

            id = R.id.rv_debug_system_mine_user_image;
            AppCompatImageView rvDebugSystemMineUserImage = ViewBindings.findChildViewById(rootView, id);
            if (rvDebugSystemMineUserImage == null) {
                break missingId;
            }

            id = R.id.tv_debug_system_mine_job;
            TextView tvDebugSystemMineJob = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSystemMineJob == null) {
                break missingId;
            }

            id = R.id.tv_debug_system_mine_name;
            TextView tvDebugSystemMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSystemMineName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the layout root to be
            // a LinearLayoutCompat.
            return new FragmentDebugSystemMineLeftBinding((LinearLayoutCompat) rootView,
                    ivDebugSystemMineSetting, ivScanMine, llDebugSystemMineLoginOut,
                    rcvDebugSystemMainLeftMenu, rvDebugSystemMineUserImage, tvDebugSystemMineJob,
                    tvDebugSystemMineName);
        }
        // The resource name gives the package:type/name form of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
