/*
 * Shows a bottom-anchored picker of three briefing types, each a text view mapped to one TypeEnum
 * constant. A caller builds it with getInstance, optionally chains setTypeEnum to highlight the
 * current choice and setItemClickListener to receive the pick, then shows it. initView wires all
 * three views to onClick, which reports the matching constant to the listener and then closes the
 * dialog.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingadd;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.AnimAction;
import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.urban.environmental.protection.R;

/**
 * 简报类型筛选 弹窗
 */
public class BriefingTypeDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Preselected type, read only in initView; null leaves every option unselected, and a value
     * set after initView has run is not shown.
     */
    private TypeEnum typeEnum;
    private ItemClickListener itemClickListener;
    private TextView mDebugWeekView;
    private TextView mDebugMonthView;
    private TextView mOperationAndMaintenanceView;


    public static BriefingTypeDialog getInstance() {
        return new BriefingTypeDialog();
    }

    // --- 点击事件
    public BriefingTypeDialog setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    // --- 已选类型
    public BriefingTypeDialog setTypeEnum(TypeEnum typeEnum) {
        this.typeEnum = typeEnum;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_briefing_type;
    }

    @Override
    protected void initDialog() {
        setFullScreen(true, false);
        // Places the window at the bottom edge and applies the bottom-entry animation from
        // AnimAction.
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
    }

    @Override
    protected void initView() {

        mDebugWeekView = (TextView) findViewById(R.id.tv_briefing_type_debug_week);
        mDebugMonthView = (TextView) findViewById(R.id.tv_briefing_type_debug_month);
        mOperationAndMaintenanceView = (TextView) findViewById(R.id.tv_briefing_type_operation_and_maintenance);
        // All three options share this one listener; onClick tells them apart by reference against
        // the fields above.
        mDebugWeekView.setOnClickListener(this);
        mDebugMonthView.setOnClickListener(this);
        mOperationAndMaintenanceView.setOnClickListener(this);

        // When a type was passed in, exactly one of the three options is marked selected, matching it.
        if (typeEnum != null) switch (typeEnum) {
            case DEBUG_MONTH:
                mDebugWeekView.setSelected(false);
                mDebugMonthView.setSelected(true);
                mOperationAndMaintenanceView.setSelected(false);
                break;
            case DEBUG_WEEK:
                mDebugWeekView.setSelected(true);
                mDebugMonthView.setSelected(false);
                mOperationAndMaintenanceView.setSelected(false);
                break;
            case OperationAndMaintenance:
                mDebugWeekView.setSelected(false);
                mDebugMonthView.setSelected(false);
                mOperationAndMaintenanceView.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Identity comparison works because the fields hold the very views found in initView; for
        // example a tap on the month view sends DEBUG_MONTH.
        if (view == mDebugWeekView) {
            if (itemClickListener != null) itemClickListener.onItemClick(TypeEnum.DEBUG_WEEK);
        } else if (view == mDebugMonthView) {
            if (itemClickListener != null) itemClickListener.onItemClick(TypeEnum.DEBUG_MONTH);
        } else if (view == mOperationAndMaintenanceView) {
            if (itemClickListener != null) itemClickListener.onItemClick(TypeEnum.OperationAndMaintenance);
        }
        // Runs for any click, after the listener, so the dialog closes whether or not a listener
        // was set.
        dismiss();
    }

    public  enum TypeEnum {

        // 调试周报
        DEBUG_WEEK,
        // 调试月报
        DEBUG_MONTH,
        // 运维
        OperationAndMaintenance
    }

    /**
     * Receives the chosen constant once per tap, before the dialog dismisses.
     */
    public interface ItemClickListener {

        void onItemClick(TypeEnum typeEnum);

    }


}
