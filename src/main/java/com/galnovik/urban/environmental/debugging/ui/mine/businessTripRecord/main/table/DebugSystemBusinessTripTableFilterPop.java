/*
 * Shows a full-width filter popup below an anchor view, where the user picks an optional start
 * date and end date. The anchor's screen position is measured once, at construction, and `showPop`
 * uses it to place and size the window. Both date fields share one lazily built date picker; the
 * field marked selected when a date is chosen receives it. Reset clears both dates and notifies
 * the listener. Confirm passes the current dates to the listener and closes the popup.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.Date;

import me.jessyan.autosize.AutoSizeCompat;

public class DebugSystemBusinessTripTableFilterPop extends PopupWindow implements View.OnClickListener {

    private View mPopupView;
    private View ipop_window_insider_sort;
    private TextView mTvPopDebugSystemPeopleHomeSortStarttime;
    private TextView mTvPopDebugSystemPeopleHomeSortEndtime;
    private TextView mTvPopDebugSystemPeopleHomeSortRest;
    private TextView mTvPopDebugSystemPeopleHomeSortConfim;
    private FrameLayout mViewSortPopBg;

    private final Activity activity;
    private final View showLocationView;
    /**
     * The anchor's screen x and y, taken once in `initPopupwindow` and reused by every `showPop`
     * call.
     */
    private int[] location;

    private Animation showAnim;

    /**
     * A single picker is shared by both date fields and built on the first tap.
     */
    private TimePickerView pvTime;
    /**
     * Both dates stay null until picked or after a reset, and are passed to `onConfirmListener` as
     * they are.
     */
    private Date startDate;
    private Date endDate;


    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirmListener(Date starttime, Date endtime );

        void onResetListener();
    }

    public DebugSystemBusinessTripTableFilterPop(Activity activity, View showLocationView) {
        super(activity);
        this.activity = activity;
        this.showLocationView = showLocationView;
        initPopupwindow();
    }



    private void initPopupwindow() {
        ipop_window_insider_sort = LayoutInflater.from(activity).inflate(R.layout.layout_pop_debug_system_business_trip_table, null);
        location = new int[2];
        showLocationView.getLocationOnScreen(location);
        setContentView(ipop_window_insider_sort);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent, null)));

        // Window animation is turned off; `showPop` animates the content view with `showAnim`
        // instead.
        setAnimationStyle(0);
        initView(ipop_window_insider_sort);
    }

    private void initView(View ipop_contentview) {
        mTvPopDebugSystemPeopleHomeSortStarttime = ipop_contentview.findViewById(R.id.tv_pop_debug_system_business_trip_table_starttime);
        mTvPopDebugSystemPeopleHomeSortEndtime = ipop_contentview.findViewById(R.id.tv_pop_debug_system_business_trip_table_endtime);
        mTvPopDebugSystemPeopleHomeSortRest = ipop_contentview.findViewById(R.id.tv_pop_debug_system_business_trip_table_rest);
        mTvPopDebugSystemPeopleHomeSortConfim = ipop_contentview.findViewById(R.id.tv_pop_debug_system_business_trip_table_confim);

        mViewSortPopBg = ipop_contentview.findViewById(R.id.view_sort_pop_bg);
        // Taps on the dimmed area around the content close the popup without calling the listener.
        mViewSortPopBg.setOnClickListener(v -> dismiss());
        mPopupView = ipop_contentview.findViewById(R.id.ll_debug_system_people_home_list_popup);

        mTvPopDebugSystemPeopleHomeSortStarttime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortEndtime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortRest.setOnClickListener(this);
        mTvPopDebugSystemPeopleHomeSortConfim.setOnClickListener(this);


        showAnim = AnimationUtils.loadAnimation(activity, com.mcxtzhang.indexlib.R.anim.window_drawer_top_in);
    }

    public void showPop() {
        // Reapplies the library's density adaptation to the global resources before the window is
        // laid out.
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        mPopupView.startAnimation(showAnim);
        // `showPop` toggles: a second call while the popup is showing dismisses it.
        if (isShowing()) {
            dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int sourceheight = getHeight();//控件原高
                // When the height is still MATCH_PARENT or at least the screen height, the popup
                // is sized to fill from the anchor's bottom edge to the screen bottom. For
                // example, on a 1920 px screen with the anchor's top at 200 and its height 100,
                // the popup is 1620 px tall and shown at y 300.
                if (sourceheight == ViewGroup.LayoutParams.MATCH_PARENT
                        || ScreenUtils.getScreenHeight() <= sourceheight) {
                    setHeight(ScreenUtils.getScreenHeight() - location[1] - showLocationView.getHeight());
                }

                showAtLocation(showLocationView, Gravity.NO_GRAVITY, location[0], location[1] + showLocationView.getHeight());
                update();

            } else {
                // Below Android N, the popup is placed with `showAsDropDown` directly under the
                // anchor, without the height adjustment.
                showAsDropDown(showLocationView, 0, 0);
                update();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset clears both dates and their labels and notifies the listener, but leaves the popup
        // open.
        if (id == R.id.tv_pop_debug_system_business_trip_table_rest) {
            startDate = null;
            endDate = null;
            mTvPopDebugSystemPeopleHomeSortStarttime.setText("");
            mTvPopDebugSystemPeopleHomeSortEndtime.setText("");
            if (onClickListener != null) {
                onClickListener.onResetListener();
            }

        } else if (id == R.id.tv_pop_debug_system_business_trip_table_confim) {
            TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortStarttime);
            TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortEndtime);

            // No check is made that the start date precedes the end date, and either may be null.
            if (onClickListener != null) {
                onClickListener.onConfirmListener(startDate,endDate);
            }
            dismiss();
        }
    }

    View.OnClickListener onTimeSlectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tapped field is marked selected so the picker callback knows which date to set.
            mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
            mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);
            v.setSelected(true);

            if (pvTime == null) {
                pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // If the start field is not selected, the date goes to `endDate`.
                        if (mTvPopDebugSystemPeopleHomeSortStarttime.isSelected()) {
                            startDate = date;
                        } else {
                            endDate = date;
                        }
                        TextUtilsX.setText(mTvPopDebugSystemPeopleHomeSortStarttime.isSelected() ? mTvPopDebugSystemPeopleHomeSortStarttime : mTvPopDebugSystemPeopleHomeSortEndtime, DateUtils.DateToStr(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView(mViewSortPopBg)
                        .build();
                pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Closing the picker clears both selection marks, so neither label stays
                        // highlighted.
                        mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
                        mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);

                    }
                });

            }
            // The check stops a second tap from showing the picker again while it is already open.
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
        }
    };
}
