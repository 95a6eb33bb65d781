/*
 * Shows a full-width popup below an anchor where the user picks a start and an end date with a
 * date-only picker, then confirms or resets. Tapping a date field marks it selected, and the
 * picker's callback writes the chosen date into whichever field is marked; closing the picker
 * clears both marks. Confirm hands both field texts to OnTimeSelectCallback and closes the popup,
 * while reset empties both fields and notifies the callback but leaves the popup open. The
 * anchor's screen position is read once, when the popup is built, and reused by every showPop.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.list;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * <p>类描述： popup选择
 */
public class DebugSystemShareMajorSortPop extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final View showLocationView;
    /**
     * Anchor's screen x and y, captured in initPopupwindow; showPop places the popup at the
     * anchor's bottom edge from these values.
     */
    private int[] location;
    private View ipop_window_insider_sort;
    private TextView mTvPopDebugSystemPeopleHomeSortStarttime;
    private TextView mTvPopDebugSystemPeopleHomeSortEndtime;
    private TextView mTvPopDebugSystemPeopleHomeSortRest;
    private TextView mTvPopDebugSystemPeopleHomeSortConfim;
    /**
     * May be null; onClick checks it, so reset still clears the fields and confirm still closes
     * the popup without one.
     */
    private OnTimeSelectCallback callback;
    private FrameLayout mViewSortPopBg;
    /**
     * Created on the first date tap and reused, so its select and dismiss listeners are attached
     * once.
     */
    private TimePickerView pvTime;

    /**
     * 告诉自己的父亲，我的结果怎么样
     */
    public interface OnTimeSelectCallback {
        void onResultPopupSelectTime(String start, String end);

        void onResetClickListener();
    }

    public DebugSystemShareMajorSortPop(Activity activity, View showLocationView) {
        super(activity);
        this.activity = activity;
        this.showLocationView = showLocationView;
        // The anchor's screen location is read during construction, so the anchor should already
        // be laid out when this popup is created.
        initPopupwindow();
    }

    public void setCallback(OnTimeSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * 初始化popupwindow
     */
    private void initPopupwindow() {
        //设置布局文件
        ipop_window_insider_sort = LayoutInflater.from(activity)
                .inflate(R.layout.layout_pop_debug_system_share_major_sort, null);
        location = new int[2];
        showLocationView.getLocationOnScreen(location);
        setContentView(ipop_window_insider_sort);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height starts as MATCH_PARENT; showPop replaces it with the space below the anchor on
        // API 24 and later.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.transparent, null));
        // Transparent background, so only the inflated layout's own colours show.
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.view_select_pop_anim);
        //初始化view
        initView(ipop_window_insider_sort);
    }

    private void initView(View view) {
        //开始时间
        mTvPopDebugSystemPeopleHomeSortStarttime = view.findViewById(R.id.tv_pop_debug_system_people_home_sort_starttime);
        mTvPopDebugSystemPeopleHomeSortEndtime = view.findViewById(R.id.tv_pop_debug_system_people_home_sort_endtime);
        mTvPopDebugSystemPeopleHomeSortRest = view.findViewById(R.id.tv_pop_debug_system_people_home_sort_rest);
        mTvPopDebugSystemPeopleHomeSortConfim = view.findViewById(R.id.tv_pop_debug_system_people_home_sort_confim);
        mViewSortPopBg = view.findViewById(R.id.view_sort_pop_bg);
        // Tapping the backdrop frame closes the popup.
        mViewSortPopBg.setOnClickListener(v -> dismiss());
        //设置点击事件
        mTvPopDebugSystemPeopleHomeSortStarttime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortEndtime.setOnClickListener(onTimeSlectedClick);
        mTvPopDebugSystemPeopleHomeSortRest.setOnClickListener(this);
        mTvPopDebugSystemPeopleHomeSortConfim.setOnClickListener(this);
    }

    View.OnClickListener onTimeSlectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //选中样式
            mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
            mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);
            v.setSelected(true);
            if (pvTime == null) {
                //时间选择器
                pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Writes into the start field when it is marked, otherwise into the end
                        // field.
                        TextUtilsX.setText(mTvPopDebugSystemPeopleHomeSortStarttime.isSelected() ?
                                        mTvPopDebugSystemPeopleHomeSortStarttime : mTvPopDebugSystemPeopleHomeSortEndtime
                                , DateUtils.DateToStr(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDecorView(mViewSortPopBg)
                        .build();

                pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {//取消事件回调
                        mTvPopDebugSystemPeopleHomeSortStarttime.setSelected(false);
                        mTvPopDebugSystemPeopleHomeSortEndtime.setSelected(false);
                    }
                });
            }
            // Avoids showing the picker again when the other field is tapped while it is already
            // open.
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
        }
    };

    /**
     * activity调用展示
     */
    public void showPop() {
        // Re-applies the AutoSize density to the global resources before the popup measures and
        // shows.
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        // Works as a toggle: a call while the popup is open closes it.
        if (isShowing()) {
            this.dismiss();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果pop不能显示完全
                int pHeight = this.getHeight();
                // MATCH_PARENT is negative, so this branch runs on the first show; e.g. with a
                // screen 2000 px high and an anchor at y 300 that is 100 px tall, the height
                // becomes 1600 and the popup is placed at y 400, filling the area below the
                // anchor.
                if (pHeight == ViewGroup.LayoutParams.MATCH_PARENT
                        || ScreenUtils.getScreenHeight() <= pHeight) {
                    this.setHeight(ScreenUtils.getScreenHeight() - location[1] - showLocationView.getHeight());
                }
                showAtLocation(showLocationView, 0, location[0],
                        location[1] + showLocationView.getHeight());
                update();
            } else {
                // Before API 24 the popup drops down from the anchor and keeps its height
                // unchanged.
                showAsDropDown(showLocationView, 0, 0);
                update();
            }
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reset empties both fields and reports it, but leaves the popup open.
        if (i == R.id.tv_pop_debug_system_people_home_sort_rest) {
            mTvPopDebugSystemPeopleHomeSortStarttime.setText("");
            mTvPopDebugSystemPeopleHomeSortEndtime.setText("");
            if (callback != null) {
                callback.onResetClickListener();
            }
        } else if (i == R.id.tv_pop_debug_system_people_home_sort_confim) {
            // Confirm passes the current field texts, which are empty for any date never picked,
            // and then closes the popup.
            if (callback != null) {
                callback.onResultPopupSelectTime(TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortStarttime),
                        TextUtilsX.getText(mTvPopDebugSystemPeopleHomeSortEndtime));
            }
            dismiss();
        }
    }
}
