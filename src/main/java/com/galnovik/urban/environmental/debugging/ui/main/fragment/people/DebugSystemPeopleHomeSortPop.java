/*
 * Full-screen popup that drops down below an anchor view and collects sort criteria. These are a
 * start date and an end date chosen with a year-month-day picker, plus two free-text range values.
 * The constructor inflates the layout and records the anchor's screen position once, and showPop
 * later uses that position to size and place the window. Reset clears every field and notifies the
 * listener without closing; confirm passes the stored dates and the two texts to the listener and
 * closes. Tapping either date field marks it as selected, and that selected flag tells the shared
 * picker which date to write.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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

/**
 * 人员模块排序弹窗
 */
public class DebugSystemPeopleHomeSortPop extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    private View ipop_window_insider_sort;

    private final View showLocationView;

    /**
     * Anchor's x and y on screen, captured once in initPopupwindow; showPop reuses these values
     * and does not measure them again.
     */
    private int[] location;
    private TextView mTvPopDebugSystemPeopleHomeSortStarttime;
    private TextView mTvPopDebugSystemPeopleHomeSortEndtime;
    private EditText mEtPopDebugSystemPeopleHomeSortYsstart;
    private EditText mEtPopDebugSystemPeopleHomeSortYsend;
    private TextView mTvPopDebugSystemPeopleHomeSortRest;
    private TextView mTvPopDebugSystemPeopleHomeSortConfim;
    private FrameLayout mViewSortPopBg;
    private View mPopupView;

    //时间选择器
    private TimePickerView pvTime;

    //动画
    private Animation showAnim;
    //开始日期
    private Date startDate;

    //结束日期
    private Date endDate;

    //回调
    private DebugSystemPeopleHomeSortPop.OnClickListener onClickListener;

    public void setOnClickListener(DebugSystemPeopleHomeSortPop.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DebugSystemPeopleHomeSortPop(Activity activity, View showLocationView) {
        super(activity);
        this.activity = activity;
        this.showLocationView = showLocationView;
        // By this point the field initializer for onTimeSlectedClick has already run, because
        // field initializers execute before the constructor body; initView can therefore attach it
        // without getting null.
        initPopupwindow();
    }


    /**
     * 设置PopupWindow的显示
     */
    private void initPopupwindow() {
        ipop_window_insider_sort = LayoutInflater.from(activity).inflate(R.layout.layout_pop_debug_system_people_home_sort, null);
        //获取点击的view的位置
        location = new int[2];
        showLocationView.getLocationOnScreen(location);
        //设置PopupWindow的布局
        setContentView(ipop_window_insider_sort);
        // Both dimensions start as MATCH_PARENT; showPop depends on that sentinel height to work
        // out the real height on its first call.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background drawable is set together with focusable and outside-touchable so that
        // touches outside the content and the back key dismiss the window.
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.transparent, null));
        setBackgroundDrawable(dw);
        setAnimationStyle(0);
        initView(ipop_window_insider_sort);
    }

    /**
     * 初始化view
     *
     * @param ipop_window_insider_sort ：要显示内容的布局
     */
    private void initView(View ipop_window_insider_sort) {
        mTvPopDebugSystemPeopleHomeSortStarttime = ipop_window_insider_sort.findViewById(R.id.tv_pop_debug_system_people_home_sort_starttime);
        mTvPopDebugSystemPeopleHomeSortEndtime = ipop_window_insider_sort.findViewById(R.id.tv_pop_debug_system_people_home_sort_endtime);
        mEtPopDebugSystemPeopleHomeSortYsstart = ipop_window_insider_sort.findViewById(R.id.et_pop_debug_system_people_home_sort_ysstart);
        mEtPopDebugSystemPeopleHomeSortYsend = ipop_window_insider_sort.findViewById(R.id.et_pop_debug_system_people_home_sort_ysend);
        mTvPopDebugSystemPeopleHomeSortRest = ipop_window_insider_sort.findViewById(R.id.tv_pop_debug_system_people_home_sort_rest);
        mTvPopDebugSystemPeopleHomeSortConfim = ipop_window_insider_sort.findViewById(R.id.tv_pop_debug_system_people_home_sort_confim);
        mViewSortPopBg = ipop_window_insider_sort.findViewById(R.id.view_sort_pop_bg);
        // Tapping the background area, which is not the content panel, closes the popup.
        mViewSortPopBg.setOnClickListener(v -> dismiss());
        mPopupView = ipop_window_insider_sort.findViewById(R.id.ll_debug_system_people_home_list_popup);
        //点击事件
        View.OnClickListener onTimeSlectedClick = this.onTimeSlectedClick;
        mTvPopDebugSystemPeopleHomeSortStarttime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortEndtime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortRest.setOnClickListener(this);
        mTvPopDebugSystemPeopleHomeSortConfim.setOnClickListener(this);
        //动画实例化
        showAnim = AnimationUtils.loadAnimation(activity, com.mcxtzhang.indexlib.R.anim.window_drawer_top_in);
    }

    /**
     * 显示PopupWindow
     */
    public void showPop() {
        // Density is adjusted before showing so that sizes in the inflated layout match the screen
        // adaptation used elsewhere.
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        mPopupView.startAnimation(showAnim);
        // Calling showPop while the popup is open closes it, so the same call toggles the popup.
        if (isShowing()) {
            dismiss();
        } else {
            // On newer platforms the window is placed by hand just below the anchor instead of
            // with showAsDropDown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int height = this.getHeight();
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= height) {
                    // For example, with a screen height of 2000, an anchor top of 200 and an
                    // anchor height of 100, the popup becomes 1700 tall and sits at y = 300,
                    // filling the space below the anchor.
                    this.setHeight(ScreenUtils.getScreenHeight() - location[1] - showLocationView.getHeight());
                }
                showAtLocation(showLocationView, Gravity.NO_GRAVITY, location[0], location[1] + showLocationView.getHeight());
                update();
            } else {
                showAsDropDown(showLocationView, 0, 0);
                update();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the reset and confirm views are given this listener; the date fields use
        // onTimeSlectedClick and the background uses its own lambda.
        int id = v.getId();
        if (id == R.id.tv_pop_debug_system_people_home_sort_rest) {
            // The popup stays open after reset, so the user can enter new values at once.
            startDate = null;
            endDate = null;
            mTvPopDebugSystemPeopleHomeSortStarttime.setText("");
            mTvPopDebugSystemPeopleHomeSortEndtime.setText("");
            mEtPopDebugSystemPeopleHomeSortYsstart.setText("");
            mEtPopDebugSystemPeopleHomeSortYsend.setText("");
            if (onClickListener != null) {
                onClickListener.onResetListener();
            }
        } else if (id == R.id.tv_pop_debug_system_people_home_sort_confim) {
            TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortStarttime);
            TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortEndtime);
            // These range values are passed through as raw text; they are neither checked nor
            // converted here.
            String ysstart = TextUtilsX.getText(mEtPopDebugSystemPeopleHomeSortYsstart);
            String ysend = TextUtilsX.getText(mEtPopDebugSystemPeopleHomeSortYsend);
            if (onClickListener != null) {
                onClickListener.onConfirmListener(startDate, endDate, ysstart, ysend);
            }
            dismiss();
        }
    }

    /**
     * Handles taps on both date fields. Only the tapped field is marked selected, and that mark
     * tells the picker callback which date to set and which field to fill.
     */
    View.OnClickListener onTimeSlectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
            mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);
            v.setSelected(true);
            if (pvTime == null) {
                pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picks the target from the selected flag, which is set on the field just
                        // tapped; the end date is written whenever the start field is not
                        // selected.
                        if (mTvPopDebugSystemPeopleHomeSortStarttime.isSelected()) {
                            startDate = date;
                        } else {
                            endDate = date;
                        }
                        TextUtilsX.setText(mTvPopDebugSystemPeopleHomeSortStarttime.isSelected() ? mTvPopDebugSystemPeopleHomeSortStarttime : mTvPopDebugSystemPeopleHomeSortEndtime, DateUtils.DateToStr(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView(mViewSortPopBg)
                        .build();
                pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Clearing both flags on close means a later selection always depends on
                        // the field tapped next.
                        mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
                        mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);
                    }
                });
            }
            // Guards against stacking a second show when the picker is already open.
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
        }
    };


    /**
     * Lets the popup owner react to reset and confirm; both callbacks are skipped when no listener
     * is set.
     */
    public interface OnClickListener {
        /**
         * 重置监听
         */
        void onResetListener();

        /**
         * 确定监听
         *
         * @param startTime 开始日期
         * @param endTime   结束日期
         * @param ysstart   起始输入值
         * @param ysend     结束输入值
         */
        void onConfirmListener(Date startTime, Date endTime, String ysstart, String ysend);
    }
}
