/*
 * Hosts a schedule fragment and a map fragment in fram_content and swaps between them from either
 * of two tab rows. record_table/record_map go through changeFragment, and fram_left/fram_right go
 * through switchLayout, which also restyles those two frames. Both paths call showHideFragment
 * with mFragments indexed by the TYPE_ constants and keep mTypeSwith pointing at the visible
 * fragment, so the next switch knows which one to hide. initData depends on systemCode being read
 * in initView first, because systemCode decides which map fragment is created or looked up. A
 * RESULT_OK coming back from any started activity reloads the schedule fragment.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.home;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.personnelrecord.PersonnelRecordMapFragment;
import com.galnovik.urban.environmental.protection.ui.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.base.ActivitySupportByFragment;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.TravelMapFragment;
import com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.TravelScheduleFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeTravelAttendanceActivity extends ActivitySupportByFragment {
    protected Toolbar mToolbar;

    private FrameLayout fram_content;
    private TextView recordTable, recordMap;
    /**
     * Slot 0 holds the schedule fragment and slot 1 the map fragment, matching
     * TYPE_TRAVEL_SCHEDULE and TYPE_TRAVEL_MAP; initFragment fills both before any switch can
     * happen.
     */
    private SupportFragment mFragments[] = new SupportFragment[2];
    private FrameLayout fram_left, fram_right;
    private TextView tv_travel_schedule, travel_map;
    private static final int TYPE_TRAVEL_SCHEDULE = 0;  //工作安排
    private static final int TYPE_TRAVEL_MAP = 1;
    /**
     * Index of the fragment currently shown. startBrother hides mFragments[mTypeSwith] before
     * overwriting it, so the value must stay 0 or 1.
     */
    private int mTypeSwith = TYPE_TRAVEL_SCHEDULE;
    private int systemCode;
    
    // 左侧
    protected FrameLayout fl_toolbar_left;
    protected ImageView img_toolbar_left;
    // 右侧
    protected FrameLayout fl_toolbar_right;
    protected ImageView img_toolbar_right;


    @Override
    protected int getLayoutResId() {
        return R.layout.hometravel_attendance_layout;
    }

    @Override
    protected void initView() {
        mToolbar = findView(R.id.toolbar);
        // A missing preference yields 0. Only the value 2 changes behaviour, making
        // PersonnelRecordMapFragment the map page in initFragment.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
        // 蓝色背景 (0xFF5281A2)
        mToolbar.setBackgroundColor(-11370078);
        findViewById(R.id.top_tab).setVisibility(View.VISIBLE);
        recordTable = (TextView) findViewById(R.id.record_table);
        recordMap = (TextView) findViewById(R.id.record_map);
        // Marks the table tab selected to match the schedule fragment that initFragment shows
        // first.
        recordTable.setSelected(true);

        findViewById(R.id.buy_system_top_tab).setVisibility(View.VISIBLE);

        fram_left = findView(R.id.fram_left);
        fram_right = findView(R.id.fram_right);
        tv_travel_schedule = findView(R.id.tv_travel_schedule);
        travel_map = findView(R.id.travel_map);
        fl_toolbar_left = findView(R.id.fl_toolbar_left);
        img_toolbar_left = findView(R.id.img_toolbar_left);

        fram_content = findView(R.id.fram_content);
        fl_toolbar_right = findView(R.id.fl_toolbar_right);
        img_toolbar_right = findView(R.id.img_toolbar_right);

        // Must run after mToolbar is found, since initToolbar reads its layout params.
        initToolbar();

        setLeftImgResource(R.mipmap.ic_back);
        setRightImgResource(R.mipmap.ic_base_home_traval_top);

    }

    @Override
    protected void initListener() {
        recordTable.setOnClickListener(this);
        recordMap.setOnClickListener(this);
        fram_left.setOnClickListener(this);
        fram_right.setOnClickListener(this);
        fl_toolbar_left.setOnClickListener(this);
        fl_toolbar_right.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initFragment();
    }

    private void initFragment() {
        // If a schedule fragment is already in the fragment manager, the existing instances are
        // picked up here rather than added to the container a second time.
        SupportFragment firstFragment = findFragment(TravelScheduleFragment.class);
        if (firstFragment == null) {
            mFragments[TYPE_TRAVEL_SCHEDULE] = TravelScheduleFragment.newInstance();
            mFragments[TYPE_TRAVEL_MAP] = systemCode == 2 ? new PersonnelRecordMapFragment() : TravelMapFragment.newInstance();
            // Adds both fragments to fram_content in one call and shows only the one at index
            // TYPE_TRAVEL_SCHEDULE, leaving the map hidden.
            loadMultipleRootFragment(R.id.fram_content, TYPE_TRAVEL_SCHEDULE, mFragments[TYPE_TRAVEL_SCHEDULE],
                    mFragments[TYPE_TRAVEL_MAP]);
            switchLayout(TYPE_TRAVEL_SCHEDULE);
        } else {
            mFragments[TYPE_TRAVEL_SCHEDULE] = firstFragment;
            // The looked-up class must match the one the first branch creates for the same
            // systemCode, otherwise findFragment finds nothing for slot 1.
            if (systemCode == 2) {
                mFragments[TYPE_TRAVEL_MAP] = findFragment(PersonnelRecordMapFragment.class);
            } else {
                mFragments[TYPE_TRAVEL_MAP] = findFragment(TravelMapFragment.class);
            }
        }
    }

    public void startBrother(int Flag) {
        // Shows the requested slot and hides the current one; a Flag outside 0..1 throws. For
        // example, with mTypeSwith 0 and Flag 1 the map is shown, the schedule is hidden, and
        // mTypeSwith becomes 1.
        showHideFragment(mFragments[Flag], mFragments[mTypeSwith]);
        mTypeSwith = Flag;

    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    // toolbar
    private void initToolbar() {
        // From API 19 the toolbar is stretched under the status bar: its height grows by the bar
        // height, and an equal top padding keeps its icons below the bar. With a 144 px toolbar
        // and a 72 px status bar, the result is 216 px tall with 72 px of top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            // The cast requires the toolbar's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusBarHeight;
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    // 设置左侧图片
    protected void setLeftImgResource(@DrawableRes int resId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        img_toolbar_left.setImageResource(resId);
    }

    // 设置右侧图片
    protected void setRightImgResource(@DrawableRes int resId) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        img_toolbar_right.setImageResource(resId);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_toolbar_left:
                finish();
                break;
            case R.id.fl_toolbar_right:
                jump(BaseAttendanceRecordActivity.class, 2);
                break;
            case R.id.record_table:
                // Indices 0 and 1 here are the same slots as TYPE_TRAVEL_SCHEDULE and
                // TYPE_TRAVEL_MAP.
                changeFragment(0);
                break;
            case R.id.record_map:
                changeFragment(1);
                break;
            case R.id.fram_left:
                switchLayout(TYPE_TRAVEL_SCHEDULE);
                break;
            case R.id.fram_right:
                switchLayout(TYPE_TRAVEL_MAP);
                break;
        }
    }


    public void switchLayout(int pos) {
        // The chosen side gets the no_press background and white text (-1 is opaque white), and
        // the other side gets the press background and primary-coloured text, so the no_press
        // drawable marks the active tab.
        if (pos == TYPE_TRAVEL_SCHEDULE) {
            fram_left.setBackgroundResource(R.drawable.home_base_layout_left_sharp_no_press);
            tv_travel_schedule.setTextColor(-1);
            fram_right.setBackgroundResource(R.drawable.home_base_layout_right_sharp_press);
            travel_map.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            fram_left.setBackgroundResource(R.drawable.home_base_layout_left_sharp_press);
            tv_travel_schedule.setTextColor(getResources().getColor(R.color.colorPrimary));
            fram_right.setBackgroundResource(R.drawable.home_base_layout_right_sharp_no_press);
            travel_map.setTextColor(-1);
        }
        startBrother(pos);
    }

    /**
     * Toggles the record_table/record_map selection and swaps the two fragments. This path also
     * updates mTypeSwith, so the next switchLayout hides the fragment now shown.
     */
    private void changeFragment(int position) {
        switch (position) {
            case 0:
                recordTable.setSelected(true);
                recordMap.setSelected(false);
                showHideFragment(mFragments[0], mFragments[1]);
                break;
            case 1:
                recordTable.setSelected(false);
                recordMap.setSelected(true);
                showHideFragment(mFragments[1], mFragments[0]);
                break;
        }
        mTypeSwith = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so any activity returning RESULT_OK triggers a schedule reload;
        // nothing happens if no schedule fragment is found.
        if (resultCode == RESULT_OK) {
            SupportFragment firstFragment = findFragment(TravelScheduleFragment.class);
            if (firstFragment != null) {
                ((TravelScheduleFragment) firstFragment).onRefresh();
            }
        }
    }
}
