/*
 * Binds the views of the activity_tools_project_mail layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Callers get an instance from inflate, which
 * inflates that layout and may add it to a parent, or from bind, when the layout is already
 * inflated; both paths end in bind. bind looks up each required child by its id in a fixed order
 * and casts it to the declared widget type. Only when every view is present does it pass them all
 * to the private constructor. If any lookup returns null, it throws a NullPointerException naming
 * the first missing id, so a returned binding never holds a null view.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.widget.SettingBar;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. An instance holds only
 * references to views from one inflated tree and no other state, so those views stay reachable for
 * as long as the binding is.
 */
public final class ActivityToolsProjectMailBinding implements ViewBinding {
    /**
     * The top view of the bound tree, as the LinearLayout cast in bind; kept private and exposed
     * only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three EditText fields come from et_tools_project_mail_costs, _kilometre and _remark;
     * this class never reads or writes their text, so any input handling is up to the caller.
     */
    @NonNull
    public final EditText etToolsProjectMailCosts;

    @NonNull
    public final EditText etToolsProjectMailKilometre;

    @NonNull
    public final EditText etToolsProjectMailRemark;

    /**
     * Typed as HintLayout, and bind casts the found view to that class, so the layout element
     * under hl_tools_project_mail must be that class or a subclass, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public final HintLayout hlToolsProjectMail;

    /**
     * Same rule as above: the view under isv_tools_project_mail_pics must be an ImageSelectView or
     * a subclass for the cast in bind to pass.
     */
    @NonNull
    public final ImageSelectView isvToolsProjectMailPics;

    /**
     * Both LinearLayout fields are views found by id below rootView, separate from the top-level
     * LinearLayout held in rootView itself.
     */
    @NonNull
    public final LinearLayout llDeviceProjectMailContainer;

    @NonNull
    public final LinearLayout llToolsProjectMailContainer;

    /**
     * The ProjectDebugInfoNewsView fields come from the app's own view package; seven use the
     * mv_tools_device_info_ prefix and five the mv_tools_project_mail_ prefix. The binding only
     * stores them; whatever they show is set by the caller.
     */
    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoCompany;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoModel;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoProname;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsProjectMailBydate;

    /**
     * A separate view from mvToolsDeviceInfoDeviceCode, just as mvToolsProjectMailModel is
     * separate from mvToolsDeviceInfoModel; each is found under its own id.
     */
    @NonNull
    public final ProjectDebugInfoNewsView mvToolsProjectMailDeviceCode;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsProjectMailMaintenanceFrequency;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsProjectMailModel;

    @NonNull
    public final ProjectDebugInfoNewsView mvToolsProjectMailScrapDate;

    /**
     * The seven SettingBar fields are cast the same way. sbToolsProjectMailKilometre is a
     * different view from the EditText etToolsProjectMailKilometre, since each has its own id.
     */
    @NonNull
    public final SettingBar sbToolsProjectMailKilometre;

    @NonNull
    public final SettingBar sbToolsProjectMailReceivingProname;

    @NonNull
    public final SettingBar sbToolsProjectMailReceivingUser;

    @NonNull
    public final SettingBar sbToolsProjectMailReceivingUserphone;

    @NonNull
    public final SettingBar sbToolsProjectMailSendoutProname;

    @NonNull
    public final SettingBar sbToolsProjectMailSendoutUser;

    @NonNull
    public final SettingBar sbToolsProjectMailSendoutUserphone;

    /**
     * The six TextView fields end the list. An EditText is a TextView subclass, so the cast to
     * TextView would also accept an EditText placed under one of these ids.
     */
    @NonNull
    public final TextView tvToolsProjectMailName;

    @NonNull
    public final TextView tvToolsProjectMailPics;

    @NonNull
    public final TextView tvToolsProjectMailReceivingLocation;

    @NonNull
    public final TextView tvToolsProjectMailSendoutLocation;

    @NonNull
    public final TextView tvToolsProjectMailState;

    @NonNull
    public final TextView tvToolsProjectMailSubmit;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameter order matches the argument order in bind's return statement. Adding a view
     * means adding a field, a parameter, an assignment, a lookup and an argument, each at the same
     * position.
     */
    private ActivityToolsProjectMailBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText etToolsProjectMailCosts, @NonNull EditText etToolsProjectMailKilometre,
                                            @NonNull EditText etToolsProjectMailRemark, @NonNull HintLayout hlToolsProjectMail,
                                            @NonNull ImageSelectView isvToolsProjectMailPics,
                                            @NonNull LinearLayout llDeviceProjectMailContainer,
                                            @NonNull LinearLayout llToolsProjectMailContainer,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoCompany,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoModel,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoProname,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate,
                                            @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber,
                                            @NonNull ProjectDebugInfoNewsView mvToolsProjectMailBydate,
                                            @NonNull ProjectDebugInfoNewsView mvToolsProjectMailDeviceCode,
                                            @NonNull ProjectDebugInfoNewsView mvToolsProjectMailMaintenanceFrequency,
                                            @NonNull ProjectDebugInfoNewsView mvToolsProjectMailModel,
                                            @NonNull ProjectDebugInfoNewsView mvToolsProjectMailScrapDate,
                                            @NonNull SettingBar sbToolsProjectMailKilometre,
                                            @NonNull SettingBar sbToolsProjectMailReceivingProname,
                                            @NonNull SettingBar sbToolsProjectMailReceivingUser,
                                            @NonNull SettingBar sbToolsProjectMailReceivingUserphone,
                                            @NonNull SettingBar sbToolsProjectMailSendoutProname,
                                            @NonNull SettingBar sbToolsProjectMailSendoutUser,
                                            @NonNull SettingBar sbToolsProjectMailSendoutUserphone,
                                            @NonNull TextView tvToolsProjectMailName, @NonNull TextView tvToolsProjectMailPics,
                                            @NonNull TextView tvToolsProjectMailReceivingLocation,
                                            @NonNull TextView tvToolsProjectMailSendoutLocation,
                                            @NonNull TextView tvToolsProjectMailState,
                                            @NonNull TextView tvToolsProjectMailSubmit) {
        // Only stores references; no view is configured, so creating a binding changes nothing on
        // screen.
        this.rootView = rootView;
        this.etToolsProjectMailCosts = etToolsProjectMailCosts;
        this.etToolsProjectMailKilometre = etToolsProjectMailKilometre;
        this.etToolsProjectMailRemark = etToolsProjectMailRemark;
        this.hlToolsProjectMail = hlToolsProjectMail;
        this.isvToolsProjectMailPics = isvToolsProjectMailPics;
        this.llDeviceProjectMailContainer = llDeviceProjectMailContainer;
        this.llToolsProjectMailContainer = llToolsProjectMailContainer;
        this.mvToolsDeviceInfoCompany = mvToolsDeviceInfoCompany;
        this.mvToolsDeviceInfoDeviceCode = mvToolsDeviceInfoDeviceCode;
        this.mvToolsDeviceInfoLawfulDay = mvToolsDeviceInfoLawfulDay;
        this.mvToolsDeviceInfoModel = mvToolsDeviceInfoModel;
        this.mvToolsDeviceInfoProname = mvToolsDeviceInfoProname;
        this.mvToolsDeviceInfoTestDate = mvToolsDeviceInfoTestDate;
        this.mvToolsDeviceInfoTestNumber = mvToolsDeviceInfoTestNumber;
        this.mvToolsProjectMailBydate = mvToolsProjectMailBydate;
        this.mvToolsProjectMailDeviceCode = mvToolsProjectMailDeviceCode;
        this.mvToolsProjectMailMaintenanceFrequency = mvToolsProjectMailMaintenanceFrequency;
        this.mvToolsProjectMailModel = mvToolsProjectMailModel;
        this.mvToolsProjectMailScrapDate = mvToolsProjectMailScrapDate;
        this.sbToolsProjectMailKilometre = sbToolsProjectMailKilometre;
        this.sbToolsProjectMailReceivingProname = sbToolsProjectMailReceivingProname;
        this.sbToolsProjectMailReceivingUser = sbToolsProjectMailReceivingUser;
        this.sbToolsProjectMailReceivingUserphone = sbToolsProjectMailReceivingUserphone;
        this.sbToolsProjectMailSendoutProname = sbToolsProjectMailSendoutProname;
        this.sbToolsProjectMailSendoutUser = sbToolsProjectMailSendoutUser;
        this.sbToolsProjectMailSendoutUserphone = sbToolsProjectMailSendoutUserphone;
        this.tvToolsProjectMailName = tvToolsProjectMailName;
        this.tvToolsProjectMailPics = tvToolsProjectMailPics;
        this.tvToolsProjectMailReceivingLocation = tvToolsProjectMailReceivingLocation;
        this.tvToolsProjectMailSendoutLocation = tvToolsProjectMailSendoutLocation;
        this.tvToolsProjectMailState = tvToolsProjectMailState;
        this.tvToolsProjectMailSubmit = tvToolsProjectMailSubmit;
    }

    /**
     * Returns the object bind received, for example for setContentView. It cannot be null, because
     * a null root makes the first lookup fail, and bind then calls getResources on it before any
     * binding is built.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, for callers that add the root themselves. With no
     * parent, the inflater does not apply layout parameters declared on the layout's root element.
     */
    @NonNull
    public static ActivityToolsProjectMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly.
     */
    @NonNull
    public static ActivityToolsProjectMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the layout's own root, and bind needs that root.
        // Passing parent still lets the inflater build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_tools_project_mail, parent, false);
        // Adding after inflation has the same effect as inflating attached; addView without an
        // index appends the root as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the checks in bind also cover freshly inflated layouts.
        return bind(root);
    }

    /**
     * Expects a tree whose top view is a LinearLayout, because the return statement casts rootView
     * to it; any other root type throws ClassCastException, but only after every lookup has
     * passed.
     */
    @NonNull
    public static ActivityToolsProjectMailBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; reported if that view is missing.
        int id;
        // The labeled block lets every failed lookup jump to the same error path with one break.
        // Control leaves the block only through a break, since on success the method returns
        // inside it.
        missingId: {
            // Lookups run in field order, and the first null stops the search, so only one missing
            // id is reported even if several are absent. Example: with
            // et_tools_project_mail_remark and tv_tools_project_mail_state both missing, the first
            // two lookups pass, the third sets id to the remark id and breaks, and the error names
            // the remark view only.
            id = R.id.et_tools_project_mail_costs;
            // findChildViewById returns null when rootView is not a ViewGroup or no descendant has
            // the id. The cast runs on the result, so a view of another type under this id throws
            // ClassCastException instead of the missing-view error.
            EditText etToolsProjectMailCosts = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etToolsProjectMailCosts == null) {
                break missingId;
            }

            id = R.id.et_tools_project_mail_kilometre;
            EditText etToolsProjectMailKilometre = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etToolsProjectMailKilometre == null) {
                break missingId;
            }

            id = R.id.et_tools_project_mail_remark;
            EditText etToolsProjectMailRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etToolsProjectMailRemark == null) {
                break missingId;
            }

            id = R.id.hl_tools_project_mail;
            HintLayout hlToolsProjectMail = (HintLayout) ViewBindings.findChildViewById(rootView, id);
            if (hlToolsProjectMail == null) {
                break missingId;
            }

            id = R.id.isv_tools_project_mail_pics;
            ImageSelectView isvToolsProjectMailPics = (ImageSelectView) ViewBindings.findChildViewById(rootView, id);
            if (isvToolsProjectMailPics == null) {
                break missingId;
            }

            // The search starts at rootView's children, so an id placed on rootView itself is
            // never matched here and would be reported as missing.
            id = R.id.ll_device_project_mail_container;
            LinearLayout llDeviceProjectMailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeviceProjectMailContainer == null) {
                break missingId;
            }

            id = R.id.ll_tools_project_mail_container;
            LinearLayout llToolsProjectMailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llToolsProjectMailContainer == null) {
                break missingId;
            }

            // The ProjectDebugInfoNewsView lookups differ only in id. id is updated before each
            // lookup, so the error path always names the id of the lookup that failed.
            id = R.id.mv_tools_device_info_company;
            ProjectDebugInfoNewsView mvToolsDeviceInfoCompany = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoCompany == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_device_code;
            ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoDeviceCode == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_lawful_day;
            ProjectDebugInfoNewsView mvToolsDeviceInfoLawfulDay = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoLawfulDay == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_model;
            ProjectDebugInfoNewsView mvToolsDeviceInfoModel = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoModel == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_proname;
            ProjectDebugInfoNewsView mvToolsDeviceInfoProname = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoProname == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_test_date;
            ProjectDebugInfoNewsView mvToolsDeviceInfoTestDate = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoTestDate == null) {
                break missingId;
            }

            id = R.id.mv_tools_device_info_test_number;
            ProjectDebugInfoNewsView mvToolsDeviceInfoTestNumber = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsDeviceInfoTestNumber == null) {
                break missingId;
            }

            id = R.id.mv_tools_project_mail_bydate;
            ProjectDebugInfoNewsView mvToolsProjectMailBydate = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsProjectMailBydate == null) {
                break missingId;
            }

            id = R.id.mv_tools_project_mail_device_code;
            ProjectDebugInfoNewsView mvToolsProjectMailDeviceCode = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsProjectMailDeviceCode == null) {
                break missingId;
            }

            id = R.id.mv_tools_project_mail_maintenance_frequency;
            ProjectDebugInfoNewsView mvToolsProjectMailMaintenanceFrequency = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsProjectMailMaintenanceFrequency == null) {
                break missingId;
            }

            id = R.id.mv_tools_project_mail_model;
            ProjectDebugInfoNewsView mvToolsProjectMailModel = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsProjectMailModel == null) {
                break missingId;
            }

            id = R.id.mv_tools_project_mail_scrap_date;
            ProjectDebugInfoNewsView mvToolsProjectMailScrapDate = (ProjectDebugInfoNewsView) ViewBindings.findChildViewById(rootView, id);
            if (mvToolsProjectMailScrapDate == null) {
                break missingId;
            }

            // R ids are shared across the project, so if the layout drops one of these views while
            // its id constant still exists, compilation passes and the failure appears only here
            // at runtime.
            id = R.id.sb_tools_project_mail_kilometre;
            SettingBar sbToolsProjectMailKilometre = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailKilometre == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_receiving_proname;
            SettingBar sbToolsProjectMailReceivingProname = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailReceivingProname == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_receiving_user;
            SettingBar sbToolsProjectMailReceivingUser = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailReceivingUser == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_receiving_userphone;
            SettingBar sbToolsProjectMailReceivingUserphone = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailReceivingUserphone == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_sendout_proname;
            SettingBar sbToolsProjectMailSendoutProname = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailSendoutProname == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_sendout_user;
            SettingBar sbToolsProjectMailSendoutUser = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailSendoutUser == null) {
                break missingId;
            }

            id = R.id.sb_tools_project_mail_sendout_userphone;
            SettingBar sbToolsProjectMailSendoutUserphone = (SettingBar) ViewBindings.findChildViewById(rootView, id);
            if (sbToolsProjectMailSendoutUserphone == null) {
                break missingId;
            }

            // The TextView lookups close the sequence; tv_tools_project_mail_submit is last, so a
            // binding is built only after it is found.
            id = R.id.tv_tools_project_mail_name;
            TextView tvToolsProjectMailName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailName == null) {
                break missingId;
            }

            id = R.id.tv_tools_project_mail_pics;
            TextView tvToolsProjectMailPics = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailPics == null) {
                break missingId;
            }

            id = R.id.tv_tools_project_mail_receiving_location;
            TextView tvToolsProjectMailReceivingLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailReceivingLocation == null) {
                break missingId;
            }

            id = R.id.tv_tools_project_mail_sendout_location;
            TextView tvToolsProjectMailSendoutLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailSendoutLocation == null) {
                break missingId;
            }

            id = R.id.tv_tools_project_mail_state;
            TextView tvToolsProjectMailState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailState == null) {
                break missingId;
            }

            id = R.id.tv_tools_project_mail_submit;
            TextView tvToolsProjectMailSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsProjectMailSubmit == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and every local is non-null
            // here, which is what the @NonNull fields rely on. Swapping two arguments of the same
            // type would still compile and silently exchange the fields.
            return new ActivityToolsProjectMailBinding((LinearLayout) rootView, etToolsProjectMailCosts,
                    etToolsProjectMailKilometre, etToolsProjectMailRemark, hlToolsProjectMail,
                    isvToolsProjectMailPics, llDeviceProjectMailContainer, llToolsProjectMailContainer,
                    mvToolsDeviceInfoCompany, mvToolsDeviceInfoDeviceCode, mvToolsDeviceInfoLawfulDay,
                    mvToolsDeviceInfoModel, mvToolsDeviceInfoProname, mvToolsDeviceInfoTestDate,
                    mvToolsDeviceInfoTestNumber, mvToolsProjectMailBydate, mvToolsProjectMailDeviceCode,
                    mvToolsProjectMailMaintenanceFrequency, mvToolsProjectMailModel, mvToolsProjectMailScrapDate,
                    sbToolsProjectMailKilometre, sbToolsProjectMailReceivingProname, sbToolsProjectMailReceivingUser,
                    sbToolsProjectMailReceivingUserphone, sbToolsProjectMailSendoutProname, sbToolsProjectMailSendoutUser,
                    sbToolsProjectMailSendoutUserphone, tvToolsProjectMailName, tvToolsProjectMailPics,
                    tvToolsProjectMailReceivingLocation, tvToolsProjectMailSendoutLocation, tvToolsProjectMailState,
                    tvToolsProjectMailSubmit);
        }
        // Reached only through a break, with id holding the failed lookup's id; getResourceName
        // turns it into a full resource name of the form package:type/entry, so the message shows
        // a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never need a null check on the result; the
        // exception is unchecked, and inflate passes it on to its caller unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
