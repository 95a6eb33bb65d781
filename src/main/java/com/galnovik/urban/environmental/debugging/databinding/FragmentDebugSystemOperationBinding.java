/*
 * Binds the fragment_debug_system_operation layout, giving typed access to its LinearLayout root
 * and eighteen child views. These include a TitleBar, five LinearLayouts with matching count
 * TextViews, four tvDso TextViews and two views tied to the chat-list title area. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by resource ID in
 * declaration order and either constructs the binding or throws a NullPointerException naming the
 * first missing ID. Fields are final and filled once, so a binding's references never change after
 * bind returns.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.titlebar.TitleBar;

/**
 * Implements ViewBinding; getRoot returns the LinearLayout that bind received.
 */
public final class FragmentDebugSystemOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * flTitleDebugChatListLeft, tvTitleDebugChatListLeft and tvTitleDebugChatListUnreadNum share a
     * name prefix, but this class only stores them and sets up no relation between them.
     */
    @NonNull
    public final FrameLayout flTitleDebugChatListLeft;

    /**
     * Each llHome field shares its suffix with a tvHome…Num field, such as llHomeGn with
     * tvHomeGnNum. This class only pairs them by name, not by any code.
     */
    @NonNull
    public final LinearLayout llHomeGn;

    @NonNull
    public final LinearLayout llHomeGw;

    @NonNull
    public final LinearLayout llHomeHb;

    @NonNull
    public final LinearLayout llHomeNy;

    @NonNull
    public final LinearLayout llHomeXmzs;

    @NonNull
    public final TitleBar toolbarOperateHome;

    @NonNull
    public final TextView tvDsoBudgetManagement;

    @NonNull
    public final TextView tvDsoReportAnalysis;

    @NonNull
    public final TextView tvDsoSpecialInspection;

    @NonNull
    public final TextView tvDsoWeeklyAndMonthlyReportManagement;

    @NonNull
    public final TextView tvHomeGnNum;

    @NonNull
    public final TextView tvHomeGwNum;

    @NonNull
    public final TextView tvHomeHbNum;

    @NonNull
    public final TextView tvHomeNyNum;

    @NonNull
    public final TextView tvHomeXmzsNum;

    /**
     * Typed as ImageView despite its tv prefix. The lookup in bind uses the same type, so a change
     * to this view's type in the layout needs both places updated.
     */
    @NonNull
    public final ImageView tvTitleDebugChatListLeft;

    @NonNull
    public final TextView tvTitleDebugChatListUnreadNum;

    /**
     * Private, so bind is the only path that constructs a binding, and it does so only once all
     * eighteen views have been found.
     */
    private FragmentDebugSystemOperationBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTitleDebugChatListLeft, @NonNull LinearLayout llHomeGn,
            @NonNull LinearLayout llHomeGw, @NonNull LinearLayout llHomeHb,
            @NonNull LinearLayout llHomeNy, @NonNull LinearLayout llHomeXmzs,
            @NonNull TitleBar toolbarOperateHome, @NonNull TextView tvDsoBudgetManagement,
            @NonNull TextView tvDsoReportAnalysis, @NonNull TextView tvDsoSpecialInspection,
            @NonNull TextView tvDsoWeeklyAndMonthlyReportManagement, @NonNull TextView tvHomeGnNum,
            @NonNull TextView tvHomeGwNum, @NonNull TextView tvHomeHbNum,
            @NonNull TextView tvHomeNyNum, @NonNull TextView tvHomeXmzsNum,
            @NonNull ImageView tvTitleDebugChatListLeft,
            @NonNull TextView tvTitleDebugChatListUnreadNum) {
        this.rootView = rootView;
        this.flTitleDebugChatListLeft = flTitleDebugChatListLeft;
        this.llHomeGn = llHomeGn;
        this.llHomeGw = llHomeGw;
        this.llHomeHb = llHomeHb;
        this.llHomeNy = llHomeNy;
        this.llHomeXmzs = llHomeXmzs;
        this.toolbarOperateHome = toolbarOperateHome;
        this.tvDsoBudgetManagement = tvDsoBudgetManagement;
        this.tvDsoReportAnalysis = tvDsoReportAnalysis;
        this.tvDsoSpecialInspection = tvDsoSpecialInspection;
        this.tvDsoWeeklyAndMonthlyReportManagement = tvDsoWeeklyAndMonthlyReportManagement;
        this.tvHomeGnNum = tvHomeGnNum;
        this.tvHomeGwNum = tvHomeGwNum;
        this.tvHomeHbNum = tvHomeHbNum;
        this.tvHomeNyNum = tvHomeNyNum;
        this.tvHomeXmzsNum = tvHomeXmzsNum;
        this.tvTitleDebugChatListLeft = tvTitleDebugChatListLeft;
        this.tvTitleDebugChatListUnreadNum = tvTitleDebugChatListUnreadNum;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the root is not attached and gets no container LayoutParams.
     */
    @NonNull
    public static FragmentDebugSystemOperationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for LayoutParams, because attachToRoot is false. Attaching,
     * when requested, happens through addView, so bind sees the inflated root itself.
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentDebugSystemOperationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_debug_system_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views with ViewBindings.findChildViewById in the order the fields are declared.
     * If, say, only tv_home_hb_num were missing, the first twelve lookups would succeed, and the
     * thirteenth would break out with id set to R.id.tv_home_hb_num. The exception would name it,
     * and the last five lookups would not run.
     */
    @NonNull
    public static FragmentDebugSystemOperationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so the variable left behind by break always belongs to
        // the view that returned null.
        missingId: {
            id = R.id.fl_title_debug_chat_list_left;
            FrameLayout flTitleDebugChatListLeft = ViewBindings.findChildViewById(rootView, id);
            if (flTitleDebugChatListLeft == null) {
                break missingId;
            }

            id = R.id.ll_home_gn;
            LinearLayout llHomeGn = ViewBindings.findChildViewById(rootView, id);
            if (llHomeGn == null) {
                break missingId;
            }

            id = R.id.ll_home_gw;
            LinearLayout llHomeGw = ViewBindings.findChildViewById(rootView, id);
            if (llHomeGw == null) {
                break missingId;
            }

            id = R.id.ll_home_hb;
            LinearLayout llHomeHb = ViewBindings.findChildViewById(rootView, id);
            if (llHomeHb == null) {
                break missingId;
            }

            id = R.id.ll_home_ny;
            LinearLayout llHomeNy = ViewBindings.findChildViewById(rootView, id);
            if (llHomeNy == null) {
                break missingId;
            }

            id = R.id.ll_home_xmzs;
            LinearLayout llHomeXmzs = ViewBindings.findChildViewById(rootView, id);
            if (llHomeXmzs == null) {
                break missingId;
            }

            id = R.id.toolbar_operate_home;
            TitleBar toolbarOperateHome = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOperateHome == null) {
                break missingId;
            }

            id = R.id.tv_dso_budget_management;
            TextView tvDsoBudgetManagement = ViewBindings.findChildViewById(rootView, id);
            if (tvDsoBudgetManagement == null) {
                break missingId;
            }

            id = R.id.tv_dso_report_analysis;
            TextView tvDsoReportAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvDsoReportAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_dso_special_inspection;
            TextView tvDsoSpecialInspection = ViewBindings.findChildViewById(rootView, id);
            if (tvDsoSpecialInspection == null) {
                break missingId;
            }

            id = R.id.tv_dso_weekly_and_monthly_report_management;
            TextView tvDsoWeeklyAndMonthlyReportManagement = ViewBindings.findChildViewById(rootView, id);
            if (tvDsoWeeklyAndMonthlyReportManagement == null) {
                break missingId;
            }

            id = R.id.tv_home_gn_num;
            TextView tvHomeGnNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeGnNum == null) {
                break missingId;
            }

            id = R.id.tv_home_gw_num;
            TextView tvHomeGwNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeGwNum == null) {
                break missingId;
            }

            id = R.id.tv_home_hb_num;
            TextView tvHomeHbNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeHbNum == null) {
                break missingId;
            }

            id = R.id.tv_home_ny_num;
            TextView tvHomeNyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNyNum == null) {
                break missingId;
            }

            id = R.id.tv_home_xmzs_num;
            TextView tvHomeXmzsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeXmzsNum == null) {
                break missingId;
            }

            id = R.id.tv_title_debug_chat_list_left;
            ImageView tvTitleDebugChatListLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDebugChatListLeft == null) {
                break missingId;
            }

            id = R.id.tv_title_debug_chat_list_unread_num;
            TextView tvTitleDebugChatListUnreadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDebugChatListUnreadNum == null) {
                break missingId;
            }

            // Reached only when every lookup is non-null. The cast requires the layout's root
            // element to be a LinearLayout and throws ClassCastException otherwise.
            return new FragmentDebugSystemOperationBinding((LinearLayout) rootView,
                    flTitleDebugChatListLeft, llHomeGn, llHomeGw, llHomeHb, llHomeNy, llHomeXmzs,
                    toolbarOperateHome, tvDsoBudgetManagement, tvDsoReportAnalysis, tvDsoSpecialInspection,
                    tvDsoWeeklyAndMonthlyReportManagement, tvHomeGnNum, tvHomeGwNum, tvHomeHbNum,
                    tvHomeNyNum, tvHomeXmzsNum, tvTitleDebugChatListLeft, tvTitleDebugChatListUnreadNum);
        }
        // Converts the failing numeric ID into its package:type/name form so the exception message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
