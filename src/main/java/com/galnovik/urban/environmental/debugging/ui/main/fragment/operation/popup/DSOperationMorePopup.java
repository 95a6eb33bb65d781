/*
 * Shows a popup with a single "my project" entry that slides in with the right-side animation. A
 * tap on that entry reports it to the listener, and any handled click then closes the popup.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation.popup;

import android.content.Context;
import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BasePopupWindow;
import com.mcxtzhang.indexlib.base.action.AnimAction;

public class DSOperationMorePopup extends BasePopupWindow implements View.OnClickListener {

    private View mProjectView;

    /**
     * Optional receiver of the menu entry; when it is null, a tap only closes the popup.
     */
    private DSOperationMoreListener listener;

    public DSOperationMorePopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_debug_system_operation_home_more;
    }

    @Override
    public void initPopupWindow() {
        setAnimationStyle(AnimAction.ANIM_RIGHT);
    }

    @Override
    public void initView() {
        mProjectView = findViewById(R.id.tv_debug_system_operation_my_project);
        // Only this view gets a listener, so onClick below sees no other view from the layout.
        mProjectView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        if (mProjectView == v) {
            if (listener != null) {
                listener.onDSOperationMoreMenuClick(DSOperationMoreMenu.MY_PROJECT);
            }
        }
        // Runs whichever view was clicked and whether or not a listener is set, so the popup never
        // stays open after a tap.
        dismiss();
    }



    /**
     * Returns this so the popup can be built and given its listener in one chained expression.
     */
    public DSOperationMorePopup setListener(DSOperationMoreListener listener) {
        this.listener = listener;
        return this;
    }
}
