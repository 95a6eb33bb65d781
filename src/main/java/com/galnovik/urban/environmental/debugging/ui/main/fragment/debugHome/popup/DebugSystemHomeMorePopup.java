/*
 * Shows a popup menu that slides in from the right with four entries, each opening a different
 * screen. initView binds the four text views and registers this popup as their shared click
 * listener. onClick matches the tapped view by identity, starts the matching activity and then
 * dismisses the popup.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.debugHome.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.add.AddKnowledgeActivity;
import com.galnovik.urban.environmental.debugging.ui.main.fragment.people.DebugSystemPeopleActivity;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance.BaseAttendanceRecordActivity;
import com.mcxtzhang.indexlib.base.BasePopupWindow;
import com.mcxtzhang.indexlib.base.action.AnimAction;

/**
 * Supplies its layout and behaviour through the overrides that BasePopupWindow calls, so the views
 * exist only after initView has run.
 */
public class DebugSystemHomeMorePopup extends BasePopupWindow implements View.OnClickListener {

    public DebugSystemHomeMorePopup(Context context) {
        super(context);
    }

    private TextView mTvDebugSystemHomeAddMenuPopupKnowledge;
    private TextView mTvDebugSystemHomeAddMenuPopupBriefing;
    private TextView mTvDebugSystemHomeAddMenuPopupPersonnelRegistration;
    private TextView mTvDebugSystemHomeAddMenuPopupBusinessTrip;
    @Override
    public int getLayoutId() {
        return R.layout.popup_debug_system_home_more;
    }

    @Override
    public void initPopupWindow() {
        // The right-side animation style governs how the popup enters and leaves.
        setAnimationStyle(AnimAction.ANIM_RIGHT);
    }

    @Override
    public void initView() {
        mTvDebugSystemHomeAddMenuPopupKnowledge = findViewById(R.id.tv_debug_system_home_add_menu_popup_knowledge);
        mTvDebugSystemHomeAddMenuPopupBriefing = findViewById(R.id.tv_debug_system_home_add_menu_popup_briefing);
        mTvDebugSystemHomeAddMenuPopupPersonnelRegistration = findViewById(R.id.tv_debug_system_home_add_menu_popup_personnel_registration);
        mTvDebugSystemHomeAddMenuPopupBusinessTrip = findViewById(R.id.tv_debug_system_home_add_menu_popup_business_trip);
        // All four entries share one listener, and onClick tells them apart by comparing view
        // references, so a new entry must be both bound here and matched there.
        mTvDebugSystemHomeAddMenuPopupKnowledge.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuPopupBriefing.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuPopupPersonnelRegistration.setOnClickListener(this);
        mTvDebugSystemHomeAddMenuPopupBusinessTrip.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mTvDebugSystemHomeAddMenuPopupKnowledge == view) {
            // Activities are started from the popup's context rather than from a host passed in.
            ActivityUtils.startActivity(new Intent(getContext(), AddKnowledgeActivity.class));
        } else if (mTvDebugSystemHomeAddMenuPopupBriefing == view) {
            // Briefing creation goes through the activity's own starter with the flags it expects
            // instead of a plain Intent.
            DebugSystemBriefingAddActivity.startIntent(getContext(), true, null,false);
        } else if (mTvDebugSystemHomeAddMenuPopupPersonnelRegistration == view) {
            ActivityUtils.startActivity(new Intent(getContext(), DebugSystemPeopleActivity.class));
        } else if (mTvDebugSystemHomeAddMenuPopupBusinessTrip == view) {
            ActivityUtils.startActivity(new Intent(getContext(), BaseAttendanceRecordActivity.class));
        }

        // Runs after any click, matched or not, so the menu always closes once an entry is tapped.
        dismiss();

    }
}
