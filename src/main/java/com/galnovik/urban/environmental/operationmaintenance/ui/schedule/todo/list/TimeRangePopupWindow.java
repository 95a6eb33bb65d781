/*
 * A full-screen popup for filtering by a date range, shown below an anchor view. Tapping the start
 * or end field marks it selected and shows a date-only picker built once and embedded in the
 * popup's background frame. The picked date is written as yyyy-MM-dd into whichever field is
 * selected. Reset clears both fields and notifies the listener. Confirm reports the range when at
 * least one field has text, then closes. The anchor's screen position is read once at construction
 * and reused by showPop, which toggles the popup.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.Date;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Description: 时间范围选择框
 */
public class TimeRangePopupWindow extends PopupWindow implements View.OnClickListener {

    private View ipop_window_insider_sort;
    private final Activity activity;
    private OnTimeSelectedListener onTimeSelectedListener;
    /**
     * Holds the anchor's x and y on screen, filled when the popup is built and not refreshed
     * later.
     */
    private int[] location;
    /**
     * Created on the first field tap and reused after that, so its listeners are attached only
     * once.
     */
    private TimePickerView pvTime;

    private TextView mTvPopOmTodoStartTime;
    private TextView mTvPopOmTodoEndTime;
    private TextView mTvPopOmTodoStartTimeReset;
    private TextView mTvPopOmTodoConfirm;

    private FrameLayout mViewOmTodoTimePopBg;

    private LinearLayout mLlTimeRangePopup;
    private Animation showAnim;

    private final View showLocationView;

    public void setOnTimeSelectedListener(OnTimeSelectedListener onSortListener) {
        this.onTimeSelectedListener = onSortListener;
    }

    public TimeRangePopupWindow(Activity activity, View showLocationView) {
        super(activity);
        this.activity = activity;
        this.showLocationView = showLocationView;

        initPopupwindow();
    }

    private void initPopupwindow() {
        ipop_window_insider_sort = LayoutInflater.from(activity).inflate(R.layout.layout_popup_window_todo_time_range, null);
        location = new int[2];
        //锚点控件在屏幕上的位置
        showLocationView.getLocationOnScreen(location);

        setContentView(ipop_window_insider_sort);           //设置主体布局
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);      //设置宽度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);     //设置高度
        setFocusable(true);                                 //获取焦点
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(com.mcxtzhang.indexlib.R.color.transparent, null)));  //设置背景

        // The window animation is turned off; the drawer animation on the inner layout in showPop
        // takes its place.
        setAnimationStyle(0);
        initView(ipop_window_insider_sort);
    }

    private void initView(View ipop_window_insider_sort) {
        mTvPopOmTodoStartTime = ipop_window_insider_sort.findViewById(R.id.tv_pop_om_todo_start_time);
        mTvPopOmTodoEndTime = ipop_window_insider_sort.findViewById(R.id.tv_pop_om_todo_end_time);
        mTvPopOmTodoStartTimeReset = ipop_window_insider_sort.findViewById(R.id.tv_pop_om_todo_start_time_reset);
        mTvPopOmTodoConfirm = ipop_window_insider_sort.findViewById(R.id.tv_pop_om_todo_confirm);

        mViewOmTodoTimePopBg = ipop_window_insider_sort.findViewById(R.id.view_om_todo_time_pop_bg);

        // Tapping the background frame outside the content closes the popup.
        mViewOmTodoTimePopBg.setOnClickListener(v -> dismiss());

        mTvPopOmTodoStartTime.setOnClickListener(onTimeSelectedClick);
        mTvPopOmTodoEndTime.setOnClickListener(onTimeSelectedClick);

        mTvPopOmTodoStartTimeReset.setOnClickListener(this);
        mTvPopOmTodoConfirm.setOnClickListener(this);

        mLlTimeRangePopup = ipop_window_insider_sort.findViewById(R.id.ll_time_range_popup);
        showAnim = AnimationUtils.loadAnimation(activity, com.mcxtzhang.indexlib.R.anim.window_drawer_top_in);
    }

    /**
     * 时间选择
     */
    private final View.OnClickListener onTimeSelectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the tapped field stays selected. onTimeSelect uses this flag to choose which
            // field gets the picked date.
            mTvPopOmTodoStartTime.setSelected(false);
            mTvPopOmTodoEndTime.setSelected(false);
            v.setSelected(true);

            if (pvTime == null) {
                pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // If start is not selected, the date goes to end, so this relies on one
                        // field being selected while the picker is open.
                        if (mTvPopOmTodoStartTime.isSelected()) {
                            TextUtilsX.setText(mTvPopOmTodoStartTime, TimeUtils.date2String(date, "yyyy-MM-dd"));
                        } else {
                            TextUtilsX.setText(mTvPopOmTodoEndTime, TimeUtils.date2String(date, "yyyy-MM-dd"));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView(mViewOmTodoTimePopBg)//非dialog模式下,设置ViewGroup, pickerview会被嵌在该ViewGroup中
                        .build();
                // Clearing both flags on dismiss means neither field still looks active once the
                // picker closes.
                pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        mTvPopOmTodoStartTime.setSelected(false);
                        mTvPopOmTodoEndTime.setSelected(false);
                    }
                });
            }

            // When the picker is already open, tapping the other field only switches the target
            // field and does not show the picker again.
            if (!pvTime.isShowing()) {
                pvTime.show();
            }

        }
    };

    public void showPop() {
        // Reapplies AutoSize's density conversion to the activity's resources before the popup is
        // shown.
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        mLlTimeRangePopup.startAnimation(showAnim);
        // Calling this while the popup is open closes it, so one button can both open and close
        // it.
        if (isShowing()) {
            dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                int height = this.getHeight();
                //高度铺满时改为从锚点下方到屏幕底部
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= height) {
                    this.setHeight(ScreenUtils.getScreenHeight() - location[1] - showLocationView.getHeight());
                }
                // The popup is placed at the anchor's x, just under its bottom edge: 300 + 120 =
                // 420 in the example above.
                showAtLocation(showLocationView, 0, location[0], location[1] + showLocationView.getHeight());
            } else {
                // Below API 24 the popup drops down under the anchor and keeps the height already
                // set.
                showAsDropDown(showLocationView, 0, 0);
            }
            // Applies the height and position changes to the window that is now showing.
            update();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset clears both fields and notifies the listener but leaves the popup open.
        if (id == R.id.tv_pop_om_todo_start_time_reset) {
            mTvPopOmTodoStartTime.setText("");
            mTvPopOmTodoEndTime.setText("");
            if (onTimeSelectedListener != null) {
                onTimeSelectedListener.onRangeTimeReset();
            }
        } else if (id == R.id.tv_pop_om_todo_confirm) {
            // The callback fires when either field has text, so one of the two strings may be
            // empty. When both are empty, confirm only closes the popup.
            if (TextUtilsX.isContentNotEmpty(mTvPopOmTodoStartTime) || TextUtilsX.isContentNotEmpty(mTvPopOmTodoEndTime)) {
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.onRangeTimeSelected(TextUtilsX.getText(mTvPopOmTodoStartTime),
                            TextUtilsX.getText(mTvPopOmTodoEndTime));
                }
            }
            dismiss();
        }
    }

    public interface OnTimeSelectedListener {

        /**
         * 重置时间选择
         */
        void onRangeTimeReset();

        /**
         * 选中时间
         */
        void onRangeTimeSelected(String startTime, String endTime);
    }
}
