/*
 * Menu screen with two entries, business trip and leave, each opening its own screen with 0x95
 * passed to jump. When a screen returns with request code 149 and result code 150, this screen
 * reports RESULT_OK to its own caller and closes. imgSelectState switches which entry looks
 * selected by rebuilding the entries' margins and swapping their icons.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

/**
 * 基础考勤信息
 */

public class BaseAttendanceRecordActivity extends ToolbarActivity {


    private LinearLayout lin_business_trip;
    private LinearLayout lin_leave;
    private ImageView img_business_trip;
    private ImageView img_leave;
    private TextView tv_bottom;
    private TextView tv_business_trip;
    private TextView tv_leave;
    /**
     * Only 0 or 1 is ever stored; imgSelectState compares against it to skip redundant relayouts.
     */
    private int mBtnState = 0;//0 出差选中状态.1 请假选中状态.

    @Override
    protected int getLayoutResId() {
        return R.layout.base_attendance_record_layout;
    }

    @Override
    protected void initView() {
        lin_business_trip = (LinearLayout) findView(R.id.lin_business_trip);
        lin_leave = (LinearLayout) findView(R.id.lin_leave);
        img_business_trip = (ImageView) findView(R.id.img_business_trip);
        img_leave = (ImageView) findView(R.id.img_leave);
        tv_bottom = (TextView) findView(R.id.tv_bottom);
        tv_business_trip = (TextView) findView(R.id.tv_business_trip);
        tv_leave = (TextView) findView(R.id.tv_leave);

    }

    @Override
    protected void initListener() {
        // tv_bottom gets a listener too, but onClick has no case for its id, so only the base
        // handling runs for it.
        lin_business_trip.setOnClickListener(this);
        lin_leave.setOnClickListener(this);
        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.base_att_record_info_title));
        setLeftImgResource(R.mipmap.ic_back);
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_business_trip:
                // 0x95 is 149 in decimal, the same request code onActivityResult checks.
                jump(BasicInformationBtActivity.class, 0x95);
                break;
            case R.id.lin_leave:
                jump(BasicInfomationTuneoffActivity.class, 0x95);
                break;
            default:
                break;
        }
    }

    //0 出差选中状态.1 请假选中状态.
    private void imgSelectState(int state) {
        // Does nothing when the requested state is already current; any state other than 0 takes
        // the leave branch.
        if (mBtnState != state) {
            if (state == 0) {
                // Building new params from the old ones copies only width and height, so the
                // centring and BELOW rules have to be added again each time.
                RelativeLayout.LayoutParams textParams = new RelativeLayout
                        .LayoutParams(lin_business_trip.getLayoutParams());
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The leave entry below is anchored to lin_business_trip, so the trip entry's top
                // margin also moves the leave entry.
                textParams.addRule(RelativeLayout.BELOW, R.id.view_item);
                int top = DensityUtil.dip2px(this, 50);
                textParams.setMargins(0, top, 0, 0);
                lin_business_trip.setLayoutParams(textParams);

                RelativeLayout.LayoutParams textParamstwo = new RelativeLayout
                        .LayoutParams(lin_leave.getLayoutParams());
                textParamstwo.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParamstwo.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
                int lintop = DensityUtil.dip2px(this, 55);
                textParamstwo.setMargins(0, lintop, 0, 0);
                lin_leave.setLayoutParams(textParamstwo);

                LinearLayout.LayoutParams textone = new LinearLayout
                        .LayoutParams(tv_business_trip.getLayoutParams());
                int tvtop = DensityUtil.dip2px(this, 20);
                textone.setMargins(0, tvtop, 0, 0);
                tv_business_trip.setLayoutParams(textone);

                LinearLayout.LayoutParams texttwo = new LinearLayout
                        .LayoutParams(tv_leave.getLayoutParams());
                int tvtwo = DensityUtil.dip2px(this, 20);
                texttwo.setMargins(0, tvtwo, 0, 0);
                tv_leave.setLayoutParams(texttwo);

                // Trip selected: trip sits 50dp below view_item, leave 55dp below trip, and both
                // labels get 20dp top margins.
                img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_press);
                img_leave.setImageResource(R.mipmap.ic_kqjl_leave_nopress_new);
                mBtnState = state;

            } else {
                RelativeLayout.LayoutParams textParams = new RelativeLayout
                        .LayoutParams(lin_business_trip.getLayoutParams());
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParams.addRule(RelativeLayout.BELOW, R.id.view_item);
                // Leave selected: the gaps swap to 55dp and 50dp, and the labels get 25dp and
                // 15dp.
                int top = DensityUtil.dip2px(this, 55);
                textParams.setMargins(0, top, 0, 0);
                lin_business_trip.setLayoutParams(textParams);

                RelativeLayout.LayoutParams textParamstwo = new RelativeLayout
                        .LayoutParams(lin_leave.getLayoutParams());
                textParamstwo.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParamstwo.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
                int lintop = DensityUtil.dip2px(this, 50);
                textParamstwo.setMargins(0, lintop, 0, 0);
                lin_leave.setLayoutParams(textParamstwo);

                LinearLayout.LayoutParams textone = new LinearLayout
                        .LayoutParams(tv_business_trip.getLayoutParams());
                int tvtop = DensityUtil.dip2px(this, 25);
                textone.setMargins(0, tvtop, 0, 0);
                tv_business_trip.setLayoutParams(textone);

                LinearLayout.LayoutParams texttwo = new LinearLayout
                        .LayoutParams(tv_leave.getLayoutParams());
                int tvtwo = DensityUtil.dip2px(this, 15);
                texttwo.setMargins(0, tvtwo, 0, 0);
                tv_leave.setLayoutParams(texttwo);


                img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_nopress_new);
                img_leave.setImageResource(R.mipmap.ic_kqjl_leave_press_new);
                // Stores 1 rather than state, so for example a call with 5 leaves mBtnState at 1.
                mBtnState = 1;
            }
        }

    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result from the launched screens is ignored here.
        if (requestCode == 149
                && resultCode == 150) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
