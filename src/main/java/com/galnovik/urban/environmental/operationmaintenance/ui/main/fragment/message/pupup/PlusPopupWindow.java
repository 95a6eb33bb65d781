/*
 * Inflates the plus-menu popup and wires its two rows. Tapping the group row reports position 0
 * and tapping the search row reports position 1 to the listener, if one is set. Either tap then
 * closes the popup.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.message.pupup;

import android.content.Context;
import android.view.View;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BasePopupWindow;

public class PlusPopupWindow extends BasePopupWindow {


    /**
     * This is optional; while it is null, taps still close the popup but report nothing.
     */
    private PlusPopupItemClickListener listener;
    public void setListener(PlusPopupItemClickListener listener) {

        this.listener = listener;
    }

    public PlusPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_om_message_plus;
    }

    /**
     * No extra window setup is needed beyond what the base popup does.
     */
    @Override
    public void initPopupWindow() {
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_om_popup_message_plus_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.onPlusPopupItemClick(0);
                // The popup is dismissed after the callback whether or not a listener exists.
                dismiss();
            }
        });
        findViewById(R.id.ll_om_popup_message_plus_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.onPlusPopupItemClick(1);
                dismiss();
            }
        });
    }

}
