/*
 * Hosts a travel schedule fragment and a map fragment in one container and switches between them
 * from two tab pairs, the left/right frames and the record table/map labels. The map fragment
 * class depends on systemCode read from preferences: PersonnelRecordMapFragment for
 * Constant.DEBUG_SYSTEM and TravelMapFragment for any other value. Switching goes through
 * switchLayout, which restyles both tab pairs and then calls startBrother to show one fragment and
 * hide the other. Returning with RESULT_OK refreshes the schedule fragment.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.attendance.BaseAttendanceRecordActivity;
import com.galnovik.urban.environmental.purchase.ui.personnelrecord.PersonnelRecordMapFragment;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.base.ActivitySupportByFragment;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.TravelMapFragment;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.TravelScheduleFragment;
import com.ts.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;
import com.galnovik.bttenlibrary.base.Constant;

public class HomeTravelAttendanceActivity extends ActivitySupportByFragment {
    private TextView tv_travel_schedule, travel_map;
    private FrameLayout fram_left, fram_right, fram_content;
    protected FrameLayout fl_toolbar_left,fl_toolbar_right;
    protected Toolbar mToolbar;
    protected ImageView img_toolbar_left,img_toolbar_right; // 左右按钮图标

     private static final int TYPE_TRAVEL_SCHEDULE = 0;
    private static final int TYPE_TRAVEL_MAP = 1;

    /**
     * Indexed by TYPE_TRAVEL_SCHEDULE and TYPE_TRAVEL_MAP, so those constants must stay 0 and 1.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Index of the fragment now shown; startBrother hides it when another is shown.
     */
    private int mTypeSwith = TYPE_TRAVEL_SCHEDULE;
    private TextView recordTable, recordMap;

    /**
     * Read in initView and used by initFragment, so it must be stored before initData runs.
     */
    private int systemCode;
 

    @Override
    protected int getLayoutResId() {
        return R.layout.hometravel_attendance_layout;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

 

    @Override
    protected void initView() {

         mToolbar = (Toolbar) findView(R.id.toolbar);
        //系统类型
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);


        // initToolbar, called at the end of initView, replaces this colour with main_blue.
        mToolbar.setBackgroundColor(0xff5281a2);
        findViewById(R.id.top_tab).setVisibility(View.VISIBLE);
         //参与者浏览
         recordTable = findViewById(R.id.record_table);
        recordMap = findViewById(R.id.record_map);
        // Starts with the table tab selected, to match the schedule fragment that initFragment
        // shows first.
        recordTable.setSelected(true);

        findViewById(R.id.buy_system_top_tab).setVisibility(View.VISIBLE);

         fram_left = (FrameLayout) findView(R.id.fram_left);
        fram_right = (FrameLayout) findView(R.id.fram_right);
        tv_travel_schedule = (TextView) findView(R.id.tv_travel_schedule);
        travel_map = (TextView) findView(R.id.travel_map);
        fl_toolbar_left = (FrameLayout) findView(R.id.fl_toolbar_left);
        img_toolbar_left = (ImageView) findView(R.id.img_toolbar_left);
        fram_content = (FrameLayout) findView(R.id.fram_content);
        //toplayout
        fl_toolbar_right = (FrameLayout) findView(R.id.fl_toolbar_right);
        img_toolbar_right = (ImageView) findView(R.id.img_toolbar_right);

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

    /**
     * 初始化fragment
     */
    private void initFragment() {
         // A found fragment means the fragments were restored with the activity, so they are
         // reused rather than added a second time.
         SupportFragment firstFragment = findFragment(TravelScheduleFragment.class);
        if (firstFragment == null) {
            mFragments[TYPE_TRAVEL_SCHEDULE] = TravelScheduleFragment.newInstance();
           if (systemCode == Constant.DEBUG_SYSTEM) {
                mFragments[TYPE_TRAVEL_MAP] = new PersonnelRecordMapFragment();
            } else {
                mFragments[TYPE_TRAVEL_MAP] = TravelMapFragment.newInstance();
            }

            // Adds both fragments to fram_content and shows the one at index TYPE_TRAVEL_SCHEDULE.
            loadMultipleRootFragment(R.id.fram_content, TYPE_TRAVEL_SCHEDULE, mFragments[TYPE_TRAVEL_SCHEDULE],
                    mFragments[TYPE_TRAVEL_MAP]);
            // mTypeSwith is still 0 here, so startBrother is given the schedule fragment as both
            // the one to show and the one to hide.
            switchLayout(TYPE_TRAVEL_SCHEDULE);
        } else {
            mFragments[TYPE_TRAVEL_SCHEDULE] = firstFragment;
            if (systemCode == Constant.DEBUG_SYSTEM) {
                // The class looked up must follow the same systemCode rule used when the fragments
                // were first created.
                mFragments[TYPE_TRAVEL_MAP] = findFragment(PersonnelRecordMapFragment.class);
            } else {
                mFragments[TYPE_TRAVEL_MAP] = findFragment(TravelMapFragment.class);
            }
        }

    }

    /*
     * 切换fragment
     */
    public void startBrother(int nowShowType) {
        // Example: with the schedule shown (0), startBrother(1) shows the map fragment, hides the
        // schedule and stores 1.
        showHideFragment(mFragments[nowShowType], mFragments[mTypeSwith]);
        mTypeSwith = nowShowType;
    }

    private void initToolbar() {
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();

        mToolbar.setBackgroundColor(getColor(R.color.main_blue));
    }

    protected void setLeftImgResource(int leftImgResID) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        img_toolbar_left.setImageResource(leftImgResID);

    }
    protected void setRightImgResource(int leftImgResID) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        img_toolbar_right.setImageResource(leftImgResID);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The two tab pairs lead to the same two fragment types, so both pairs stay in step.
        int id = view.getId();
        if (id == R.id.fram_left) {
            switchLayout(TYPE_TRAVEL_SCHEDULE);

        } else if (id == R.id.fram_right) {
            switchLayout(TYPE_TRAVEL_MAP);
         } else if (id == R.id.fl_toolbar_left) {
            finish();
        } else if (id == R.id.fl_toolbar_right) {
            jump(BaseAttendanceRecordActivity.class,2);
        } else if (id == R.id.record_table) {
            changeFragment(0);
        } else if (id == R.id.record_map) {
            changeFragment(1);
        }
    }


    /**
     * Any type other than TYPE_TRAVEL_SCHEDULE is handled as the map tab, both for styling and for
     * the fragment index.
     */
    public void switchLayout(int type) {
        if (type == TYPE_TRAVEL_SCHEDULE) {
            fram_left.setBackgroundResource(R.drawable.home_base_layout_left_sharp_no_press);
            tv_travel_schedule.setTextColor(Color.WHITE);
            fram_right.setBackgroundResource(R.drawable.home_base_layout_right_sharp_press);
            travel_map.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            fram_left.setBackgroundResource(R.drawable.home_base_layout_left_sharp_press);
            tv_travel_schedule.setTextColor(getResources().getColor(R.color.colorPrimary));
            fram_right.setBackgroundResource(R.drawable.home_base_layout_right_sharp_no_press);
            travel_map.setTextColor(Color.WHITE);
         }
        // Keeps the top tab selection in step when the switch came from the frame tabs.
        recordTable.setSelected(type == TYPE_TRAVEL_SCHEDULE);
        recordMap.setSelected(type != TYPE_TRAVEL_SCHEDULE);

        startBrother(type);
    }
    //参与者
    private void changeFragment(int type) {
        // Maps the top tab positions 0 and 1 to the two fragment types; any other value changes
        // nothing.
        switch (type) {
            case 0:
                recordTable.setSelected(true);
                recordMap.setSelected(false);
                switchLayout(TYPE_TRAVEL_SCHEDULE);

                break;
            case 1:
                recordTable.setSelected(false);
                recordMap.setSelected(true);

                switchLayout(TYPE_TRAVEL_MAP);

                break;
        }

    }

    //刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result with RESULT_OK refreshes the schedule
        // fragment, even while the map is shown.
        if (resultCode == RESULT_OK) {
            if (findFragment(TravelScheduleFragment.class) != null) {
                findFragment(TravelScheduleFragment.class).onRefresh();
            }
        }


    }
}
