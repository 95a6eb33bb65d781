/*
 * Bottom-sheet picker for one of three briefing types: weekly debug, monthly debug, or operation
 * and maintenance. A caller builds it with getInstance, then chains setItemClickListener and
 * setTypeEnum. initView reads the stored type to highlight the matching row. onClick maps the
 * tapped row back to a TypeEnum, hands it to the listener and closes the dialog.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;

public class DebugSystemBriefingTypeDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mDebugWeekView;
    private TextView mDebugMonthView;
    private TextView mOperationAndMaintenanceView;

    private ItemClickListener itemClickListener;

    /**
     * Receives the type the user tapped, and is called before the dialog dismisses itself.
     */
    public interface ItemClickListener {
        void onItemClick(TypeEnum typeEnum);
    }

    public enum TypeEnum {
        DEBUG_WEEK, DEBUG_MONTH, OperationAndMaintenance;
    }

    //当前类型
    private TypeEnum typeEnum;


    public static DebugSystemBriefingTypeDialog getInstance() {
        return new DebugSystemBriefingTypeDialog();
    }

    /**
     * Returns this so the setters can be chained after getInstance.
     */
    public DebugSystemBriefingTypeDialog setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The stored type is only read in initView, so set it before that runs. Left null, no row's
     * selected state is changed and the layout defaults stay.
     */
    public DebugSystemBriefingTypeDialog setTypeEnum(TypeEnum typeEnum) {
        this.typeEnum = typeEnum;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_type;
    }

    @Override
    protected void initDialog() {
        //全屏底部动画
        setFullScreen(true, false);
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
    }

    @Override
    protected void initView() {
        mDebugWeekView = findViewById(R.id.tv_briefing_type_debug_week);
        mDebugMonthView = findViewById(R.id.tv_briefing_type_debug_month);
        mOperationAndMaintenanceView = findViewById(R.id.tv_briefing_type_operation_and_maintenance);

        // All three rows share this object as their click listener, and onClick tells them apart
        // by identity.
        mDebugWeekView.setOnClickListener(this);
        mDebugMonthView.setOnClickListener(this);
        mOperationAndMaintenanceView.setOnClickListener(this);

        // When a type was passed in, exactly one of the three views ends up selected, matching it.
        if (typeEnum != null) switch (typeEnum) {
            case DEBUG_WEEK:
                mDebugWeekView.setSelected(true);
                mDebugMonthView.setSelected(false);
                mOperationAndMaintenanceView.setSelected(false);
                break;
            case DEBUG_MONTH:
                mDebugWeekView.setSelected(false);
                mDebugMonthView.setSelected(true);
                mOperationAndMaintenanceView.setSelected(false);
                break;
            case OperationAndMaintenance:
                mDebugWeekView.setSelected(false);
                mDebugMonthView.setSelected(false);
                mOperationAndMaintenanceView.setSelected(true);
                break;
        }

    }

    /**
     * A click on any row closes the dialog, whether or not a listener is set. The listener fires
     * first, so a tap on the month row, for example, delivers DEBUG_MONTH and then dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v == mDebugWeekView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(TypeEnum.DEBUG_WEEK);
            }
        } else if (v == mDebugMonthView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(TypeEnum.DEBUG_MONTH);
            }
        } else if (v == mOperationAndMaintenanceView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(TypeEnum.OperationAndMaintenance);
            }
        }
        dismiss();
    }
}
