/*
 * Shows a screen with two choices, business trip and leave, each opening its own form activity for
 * a result. When either form comes back under this screen's request code with the expected result
 * code, this activity reports RESULT_OK to its own caller and closes. imgSelectState holds a
 * separate visual selection state in mBtnState and restyles both choices by swapping their icons
 * and margins.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.mcxtzhang.indexlib.base.BaseActivity;

/**
 * @类描述 考勤记录
 */
public class BaseAttendanceRecordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Each choice is a clickable LinearLayout that holds an icon and a label, and imgSelectState
     * restyles all three views together.
     */
    private LinearLayout lin_business_trip;
    private ImageView img_business_trip;
    private TextView tv_business_trip;


    private LinearLayout lin_leave;
    private ImageView img_leave;
    private TextView tv_leave;


    private TextView tv_bottom;


    // 当前选中状态，默认为出差
    private int mBtnState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.base_attendance_record_layout;
    }

    @Override
    protected void initView() {
        // initListener dereferences these views, so they must be bound before listeners are
        // attached.
        lin_business_trip = findViewById(R.id.lin_business_trip);
        lin_leave = findViewById(R.id.lin_leave);

        img_business_trip = findViewById(R.id.img_business_trip);
        img_leave = findViewById(R.id.img_leave);

        tv_bottom = findViewById(R.id.tv_bottom);

        tv_business_trip = findViewById(R.id.tv_business_trip);
        tv_leave = findViewById(R.id.tv_leave);

    }

    @Override
    protected void initListener() {
        lin_business_trip.setOnClickListener(this);

        lin_leave.setOnClickListener(this);

        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Only these three view ids are matched; a click on any other view falls through and does
        // nothing.
        if (id == R.id.lin_business_trip) {
            Intent intent = new Intent(this, BasicInformationBtActivity.class);
            // Both forms are started with the same request code, so onActivityResult cannot tell
            // which form returned, and either one can close this screen.
            startActivityForResult(intent, RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD);
        }  else if (id == R.id.lin_leave) {
            Intent intent = new Intent(this, BasicInfomationTuneoffActivity.class);
            startActivityForResult(intent, RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD);
        }  else if (id == R.id.tv_bottom) {

        }



    }

    /**
     * Treats 0 as business trip selected and any other value as leave selected; in the leave
     * branch the stored state is normalised to 1.
     */
    private void imgSelectState(int state) {
        // Skips the rebuild when the requested state is already shown, which avoids needlessly
        // resetting the layout params.
        if (mBtnState == state) {
            return;
        }
        if (state == 0) {
            // 出差被选中
            RelativeLayout.LayoutParams layoutParams_bt = new RelativeLayout.LayoutParams(lin_business_trip.getLayoutParams());
            // The copy constructor takes only width and height from the old params, so the
            // centring and BELOW rules must be added again or the views would lose their position.
            layoutParams_bt.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams_bt.addRule(RelativeLayout.BELOW, R.id.view_item);
            // The selected choice sits 50dp below its anchor and the other 55dp, converted to
            // pixels for the current screen by DensityUtil.dip2px.
            layoutParams_bt.setMargins(0,  DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 50), 0, 0);
            lin_business_trip.setLayoutParams(layoutParams_bt);
            // 调休
            RelativeLayout.LayoutParams layoutParams_tune = new RelativeLayout.LayoutParams(lin_leave.getLayoutParams());
            layoutParams_tune.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams_tune.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
            layoutParams_tune.setMargins(0,  DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 55), 0, 0);
            lin_leave.setLayoutParams(layoutParams_tune);


            // 出差文字
            LinearLayout.LayoutParams layoutParams_bt_text = new LinearLayout.LayoutParams(tv_business_trip.getLayoutParams());
            // With business trip selected, both labels get the same 20dp top margin.
            layoutParams_bt_text.setMargins(0, DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 20), 0, 0);
            tv_business_trip.setLayoutParams(layoutParams_bt_text);


            // 调休文字
            LinearLayout.LayoutParams layoutParams_tune_text = new LinearLayout.LayoutParams(tv_leave.getLayoutParams());
            layoutParams_tune_text.setMargins(0, DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 20), 0, 0);
            tv_leave.setLayoutParams(layoutParams_tune_text);


            img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_press);
            img_leave.setImageResource(R.mipmap.ic_kqjl_leave_nopress_new);
            // Records the new state so the next call with 0 returns early.
            mBtnState = 0;
        } else {


            // 出差
            RelativeLayout.LayoutParams layoutParams_bt = new RelativeLayout.LayoutParams(lin_business_trip.getLayoutParams());
            // The leave item stays anchored below lin_business_trip, so the vertical order is the
            // same in both states; only the spacing changes.
            layoutParams_bt.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams_bt.addRule(RelativeLayout.BELOW, R.id.view_item);
            layoutParams_bt.setMargins(0,  DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 55), 0, 0);
            lin_business_trip.setLayoutParams(layoutParams_bt);
            // 调休被选中
            RelativeLayout.LayoutParams layoutParams_tune = new RelativeLayout.LayoutParams(lin_leave.getLayoutParams());
            layoutParams_tune.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams_tune.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
            layoutParams_tune.setMargins(0,  DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 50), 0, 0);
            lin_leave.setLayoutParams(layoutParams_tune);

            // 出差文字
            LinearLayout.LayoutParams layoutParams_bt_text = new LinearLayout.LayoutParams(tv_business_trip.getLayoutParams());
            // With leave selected, the labels get uneven margins of 25dp for business trip and
            // 15dp for leave.
            layoutParams_bt_text.setMargins(0, DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 25), 0, 0);
            tv_business_trip.setLayoutParams(layoutParams_bt_text);


            // 调休文字
            LinearLayout.LayoutParams layoutParams_tune_text = new LinearLayout.LayoutParams(tv_leave.getLayoutParams());
            layoutParams_tune_text.setMargins(0, DensityUtil.dip2px(BaseAttendanceRecordActivity.this, 15), 0, 0);
            tv_leave.setLayoutParams(layoutParams_tune_text);


            img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_nopress_new);
            img_leave.setImageResource(R.mipmap.ic_kqjl_leave_press_new);
            mBtnState = 1;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and this particular result code must match; any other result, such
        // as a cancelled form, leaves this screen open.
        if ((requestCode == RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD) && (resultCode == RequestAndResultCode.REQUEST_CODE_BASICINFORMATION)) {
            // Passes success up to whoever started this screen before closing it.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
