/*
 * Shows a full-screen menu dialog with four entries. Tapping an entry reports the matching
 * DebugSystemHomeMenuEnum value to an optional DebugSystemHomeMenuClickListener, then closes the
 * dialog. Callers create it with getInstance and attach a listener through the chained
 * setListener, while the base class calls initDialog and initView to size the window and wire the
 * views. Tapping the close icon or the surrounding container closes the dialog without any
 * callback.
 */
package com.galnovik.urban.environmental.debugging.ui.main.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.ts.immersionbar.ImmersionBar;

/**
 * @Function :  主页菜单添加dialog
 */
public class DebugSystemHomeMenuAddDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Stays null unless setListener is called; while it is null, taps on entries only close the
     * dialog.
     */
    private DebugSystemHomeMenuClickListener listener;
    private TextView mTvDebugSystemHomeAddMenuDialogKnowledge;
    private TextView mTvDebugSystemHomeAddMenuDialogBriefing;
    private TextView mTvDebugSystemHomeAddMenuDialogPersonnelRegistration;
    private TextView mTvDebugSystemHomeAddMenuDialogBusinessTrip;


    public static DebugSystemHomeMenuAddDialog getInstance() {
        return new DebugSystemHomeMenuAddDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_debug_system_home_menu_add;
    }

    @Override
    protected void initDialog() {
        // Both dimensions fill the parent and the window animation is cleared, so the dialog
        // covers the screen and appears without a transition.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setWindowAnimations(0);
        ImmersionBar.with(this).init();

    }

    @Override
    protected void initView() {
        LinearLayout mainContainer = findViewById(R.id.ll_debug_system_home_menu_add_main_container);
        mTvDebugSystemHomeAddMenuDialogKnowledge = findViewById(R.id.tv_debug_system_home_add_menu_dialog_knowledge);
        mTvDebugSystemHomeAddMenuDialogBriefing = findViewById(R.id.tv_debug_system_home_add_menu_dialog_briefing);
        mTvDebugSystemHomeAddMenuDialogPersonnelRegistration = findViewById(R.id.tv_debug_system_home_add_menu_dialog_personnel_registration);
        mTvDebugSystemHomeAddMenuDialogBusinessTrip = findViewById(R.id.tv_debug_system_home_add_menu_dialog_business_trip);
        ImageView closeImageView = findViewById(R.id.iv_debug_system_home_add_menu_dialog_close);
        // Taps on the outer container close the dialog directly and never pass through onClick, so
        // the listener is not told.
        mainContainer.setOnClickListener(view -> dismiss());

        mTvDebugSystemHomeAddMenuDialogKnowledge.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuDialogBriefing.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuDialogPersonnelRegistration.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuDialogBusinessTrip.setOnClickListener(this);
        // The close icon shares onClick but matches none of its branches, so it falls through to
        // dismiss with no callback.
        closeImageView.setOnClickListener(this);
    }

    /**
     * Returns this so the call chains after creation, e.g. getInstance().setListener(l).
     */
    public DebugSystemHomeMenuAddDialog setListener(DebugSystemHomeMenuClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == mTvDebugSystemHomeAddMenuDialogKnowledge) {
            if (listener != null) {
                listener.onMenuItemClick(DebugSystemHomeMenuEnum.KNOWLEDGE);
            }
        } else if (view == mTvDebugSystemHomeAddMenuDialogBriefing) {
            if (listener != null) {
                listener.onMenuItemClick(DebugSystemHomeMenuEnum.BRIEFING);
            }
        } else if (view == mTvDebugSystemHomeAddMenuDialogPersonnelRegistration) {
            if (listener != null) {
                listener.onMenuItemClick(DebugSystemHomeMenuEnum.PERSONNEL_REGISTRATION);
            }
        } else if (view == mTvDebugSystemHomeAddMenuDialogBusinessTrip) {
            if (listener != null) {
                listener.onMenuItemClick(DebugSystemHomeMenuEnum.BUSINESS_TRIP);
            }
        }
        // Runs for every click routed here, after any callback, so each entry tap and the close
        // icon both end with the dialog closed.
        dismiss();
    }
}
