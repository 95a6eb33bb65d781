/*
 * Wraps the inflated fragment_debug_system_mine layout and holds typed references to its
 * scroll-view root and sixteen named child views, so callers need not look each one up. Both
 * inflate overloads inflate the layout and pass the resulting root to bind. bind resolves every
 * child by resource ID and throws a NullPointerException naming the first ID it cannot find.
 * Instances are created only by bind, so any existing binding holds a non-null reference in every
 * field, and all fields are final.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.MagicScrollView;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

/**
 * Implements ViewBinding so that generic code can reach this layout's root through getRoot without
 * knowing the concrete binding type.
 */
public final class FragmentDebugSystemMineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose narrowed return type lets callers use
     * the MagicScrollView without a cast.
     */
    @NonNull
    private final MagicScrollView rootView;

    /**
     * Each public field holds the view whose ID is its own name in snake case; for example,
     * ivScanMine holds R.id.iv_scan_mine. bind fills the fields in the same order they are
     * declared here.
     */
    @NonNull
    public final ImageView ivDebugSystemMineSetting;

    @NonNull
    public final ImageView ivScanMine;

    @NonNull
    public final ProgressBar pbDebugCheckUpdateLoading;

    @NonNull
    public final RoundImageView rvDebugSystemMineUserImage;

    /**
     * This class only stores the eight SettingBar references; it attaches no listeners and sets no
     * content on them.
     */
    @NonNull
    public final SettingBar sbDebugMineCheckAppVersion;

    @NonNull
    public final SettingBar sbDebugSystemMineAbout;

    @NonNull
    public final SettingBar sbDebugSystemMineBusinessTripRecord;

    @NonNull
    public final SettingBar sbDebugSystemMineChange;

    @NonNull
    public final SettingBar sbDebugSystemMineClean;

    @NonNull
    public final SettingBar sbDebugSystemMineInstructions;

    @NonNull
    public final SettingBar sbDebugSystemMineMyBriefing;

    @NonNull
    public final SettingBar sbDebugSystemMineRegistrationForeigners;

    @NonNull
    public final TextView tvDebugSettingNewVersion;

    @NonNull
    public final TextView tvDebugSystemMineJob;

    @NonNull
    public final TextView tvDebugSystemMineLoginOut;

    @NonNull
    public final TextView tvDebugSystemMineName;

    /**
     * Private, so bind is the only caller, and it runs this constructor only after every lookup
     * has succeeded.
     */
    private FragmentDebugSystemMineBinding(@NonNull MagicScrollView rootView,
            @NonNull ImageView ivDebugSystemMineSetting, @NonNull ImageView ivScanMine,
            @NonNull ProgressBar pbDebugCheckUpdateLoading,
            @NonNull RoundImageView rvDebugSystemMineUserImage,
            @NonNull SettingBar sbDebugMineCheckAppVersion,
            @NonNull SettingBar sbDebugSystemMineAbout,
            @NonNull SettingBar sbDebugSystemMineBusinessTripRecord,
            @NonNull SettingBar sbDebugSystemMineChange, @NonNull SettingBar sbDebugSystemMineClean,
            @NonNull SettingBar sbDebugSystemMineInstructions,
            @NonNull SettingBar sbDebugSystemMineMyBriefing,
            @NonNull SettingBar sbDebugSystemMineRegistrationForeigners,
            @NonNull TextView tvDebugSettingNewVersion, @NonNull TextView tvDebugSystemMineJob,
            @NonNull TextView tvDebugSystemMineLoginOut, @NonNull TextView tvDebugSystemMineName) {
        this.rootView = rootView;
        this.ivDebugSystemMineSetting = ivDebugSystemMineSetting;
        this.ivScanMine = ivScanMine;
        this.pbDebugCheckUpdateLoading = pbDebugCheckUpdateLoading;
        this.rvDebugSystemMineUserImage = rvDebugSystemMineUserImage;
        this.sbDebugMineCheckAppVersion = sbDebugMineCheckAppVersion;
        this.sbDebugSystemMineAbout = sbDebugSystemMineAbout;
        this.sbDebugSystemMineBusinessTripRecord = sbDebugSystemMineBusinessTripRecord;
        this.sbDebugSystemMineChange = sbDebugSystemMineChange;
        this.sbDebugSystemMineClean = sbDebugSystemMineClean;
        this.sbDebugSystemMineInstructions = sbDebugSystemMineInstructions;
        this.sbDebugSystemMineMyBriefing = sbDebugSystemMineMyBriefing;
        this.sbDebugSystemMineRegistrationForeigners = sbDebugSystemMineRegistrationForeigners;
        this.tvDebugSettingNewVersion = tvDebugSettingNewVersion;
        this.tvDebugSystemMineJob = tvDebugSystemMineJob;
        this.tvDebugSystemMineLoginOut = tvDebugSystemMineLoginOut;
        this.tvDebugSystemMineName = tvDebugSystemMineName;
    }

    /**
     * Returns the same view that was passed to bind, now typed as the layout's root class.
     */
    @NonNull
    @Override
    public MagicScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams from a container and is left
     * detached for the caller to add.
     */
    @NonNull
    public static FragmentDebugSystemMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so the root's LayoutParams
     * come from parent, and attaching is done separately by addView. bind therefore always
     * receives the root itself and never the parent. attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentDebugSystemMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug_system_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches the root's
     * descendants. If only iv_scan_mine were absent, the first lookup would succeed and the second
     * would break out, leaving id at R.id.iv_scan_mine. The exception would then name that ID, and
     * no later lookup would run.
     */
    @NonNull
    public static FragmentDebugSystemMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so when break leaves this block, id still holds the ID of
        // the lookup that returned null.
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

            id = R.id.pb_debug_check_update_loading;
            ProgressBar pbDebugCheckUpdateLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbDebugCheckUpdateLoading == null) {
                break missingId;
            }

            id = R.id.rv_debug_system_mine_user_image;
            RoundImageView rvDebugSystemMineUserImage = ViewBindings.findChildViewById(rootView, id);
            if (rvDebugSystemMineUserImage == null) {
                break missingId;
            }

            id = R.id.sb_debug_mine_check_app_version;
            SettingBar sbDebugMineCheckAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugMineCheckAppVersion == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_about;
            SettingBar sbDebugSystemMineAbout = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineAbout == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_business_trip_record;
            SettingBar sbDebugSystemMineBusinessTripRecord = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineBusinessTripRecord == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_change;
            SettingBar sbDebugSystemMineChange = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineChange == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_clean;
            SettingBar sbDebugSystemMineClean = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineClean == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_instructions;
            SettingBar sbDebugSystemMineInstructions = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineInstructions == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_my_briefing;
            SettingBar sbDebugSystemMineMyBriefing = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineMyBriefing == null) {
                break missingId;
            }

            id = R.id.sb_debug_system_mine_registration_foreigners;
            SettingBar sbDebugSystemMineRegistrationForeigners = ViewBindings.findChildViewById(rootView, id);
            if (sbDebugSystemMineRegistrationForeigners == null) {
                break missingId;
            }

            id = R.id.tv_debug_setting_new_version;
            TextView tvDebugSettingNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSettingNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_debug_system_mine_job;
            TextView tvDebugSystemMineJob = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSystemMineJob == null) {
                break missingId;
            }

            id = R.id.tv_debug_system_mine_login_out;
            TextView tvDebugSystemMineLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSystemMineLoginOut == null) {
                break missingId;
            }

            id = R.id.tv_debug_system_mine_name;
            TextView tvDebugSystemMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugSystemMineName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups return non-null. The cast requires the layout
            // root to be a MagicScrollView and throws ClassCastException otherwise.
            return new FragmentDebugSystemMineBinding((MagicScrollView) rootView,
                    ivDebugSystemMineSetting, ivScanMine, pbDebugCheckUpdateLoading,
                    rvDebugSystemMineUserImage, sbDebugMineCheckAppVersion, sbDebugSystemMineAbout,
                    sbDebugSystemMineBusinessTripRecord, sbDebugSystemMineChange, sbDebugSystemMineClean,
                    sbDebugSystemMineInstructions, sbDebugSystemMineMyBriefing,
                    sbDebugSystemMineRegistrationForeigners, tvDebugSettingNewVersion,
                    tvDebugSystemMineJob, tvDebugSystemMineLoginOut, tvDebugSystemMineName);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows the ID's name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
