/*
 * Full-screen dialog in which the user picks a start date and an end date. Tapping either field
 * opens one shared date picker drawn inside the dialog's background. The selected state of the two
 * fields tells the picker callback which field to fill, so selection is set before the picker
 * shows and cleared when it closes. Reset blanks both fields; confirm requires both to be filled,
 * passes the two texts to the listener and closes the dialog.
 */
package com.galnovik.urban.environmental.debugging.view;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.Date;

/**
 * 功能描述：选择周期开始和结束时间
 */
public class CycleTimeDialog extends BaseDialogFragment implements View.OnClickListener {


    private RelativeLayout mViewSortPopBg;
    private TextView mTvPopDebugSystemSortStarttime;
    private TextView mTvPopDebugSystemSortEndtime;
    private TextView mTvPopDebugSystemSortRest;
    private TextView mTvPopDebugSystemSortConfim;
    private TimePickerView pvTime;
    /**
     * Optional; when null, confirm still closes the dialog but reports nothing.
     */
    private CycleTimeDialogSlectedListener cycleTimeDialogSlectedListener;

    public void setCycleTimeDialogSlectedListener(CycleTimeDialogSlectedListener cycleTimeDialogSlectedListener) {
        this.cycleTimeDialogSlectedListener = cycleTimeDialogSlectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cycle_time;
    }

    @Override
    protected void initDialog() {
        setFullScreen(true, true);
        //设置弹出位置
        setGravity(Gravity.CENTER);
        setWindowAnimations(AnimAction.ANIM_IOS);
    }

    @Override
    protected void initView() {
        mTvPopDebugSystemSortStarttime = findViewById(R.id.tv_pop_debug_system_sort_starttime);
        mTvPopDebugSystemSortEndtime = findViewById(R.id.tv_pop_debug_system_sort_endtime);
        mTvPopDebugSystemSortRest = findViewById(R.id.tv_pop_debug_system_sort_rest);
        mTvPopDebugSystemSortConfim = findViewById(R.id.tv_pop_debug_system_sort_confim);
        mViewSortPopBg = findViewById(R.id.rl_dialog_cycle_time_bg);
        // Tapping the background closes the dialog; the date picker is drawn inside this same
        // view.
        mViewSortPopBg.setOnClickListener(view -> { dismiss();});
        mTvPopDebugSystemSortStarttime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemSortEndtime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemSortRest.setOnClickListener(CycleTimeDialog.this);
        mTvPopDebugSystemSortConfim.setOnClickListener(CycleTimeDialog.this);
    }

    /**
     * A field initializer, so the listener already exists when initView attaches it to both date
     * fields.
     */
    View.OnClickListener onTimeSlectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears both fields, then selects the tapped one, leaving exactly one selected for
            // onTimeSelect to read.
            mTvPopDebugSystemSortStarttime.setSelected(false);
            mTvPopDebugSystemSortEndtime.setSelected(false);
            view.setSelected(true);
            //选择时间
            if (pvTime == null) {
                // Built on the first tap and reused after that, showing only year, month and day;
                // getActivity must be non-null at that point.
                pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end field is filled whenever the start field is not selected.
                        TextUtilsX.setText(mTvPopDebugSystemSortStarttime.isSelected() ? mTvPopDebugSystemSortStarttime : mTvPopDebugSystemSortEndtime, DateUtils.DateToStr(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView(mViewSortPopBg)
                        .build();

                // Clears the selection on dismiss so neither field stays marked as active after
                // the picker closes.
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        mTvPopDebugSystemSortStarttime.setSelected(false);
                        mTvPopDebugSystemSortEndtime.setSelected(false);
                    }
                });
            }
            // Avoids a second show call while the picker is already open.
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pop_debug_system_sort_rest) {
            // Reset only blanks the two texts; the dialog stays open.
            mTvPopDebugSystemSortStarttime.setText("");
            mTvPopDebugSystemSortEndtime.setText("");
        } else if (id == R.id.tv_pop_debug_system_sort_confim) {
            // Start is checked before end, so when both are empty only the start message appears.
            if(TextUtilsX.isContentEmpty(mTvPopDebugSystemSortStarttime)){
                toast("请选择周期开始时间");
                return;
            }
            if(TextUtilsX.isContentEmpty(mTvPopDebugSystemSortEndtime)){
                toast("请选择周期结束时间");
                return;
            }
            if(cycleTimeDialogSlectedListener!=null){
                cycleTimeDialogSlectedListener.onSelected(TextUtilsX.getText(mTvPopDebugSystemSortStarttime),TextUtilsX.getText(mTvPopDebugSystemSortEndtime));
            }
            // Reached only after both checks pass.
            dismiss();
        }

    }

    public interface CycleTimeDialogSlectedListener {
        void onSelected(String start, String end);
    }
}
