/*
 * Attendance record screen with a business trip entry and a leave entry under a titled toolbar.
 * Tapping either entry calls jump for its detail screen with one shared request code. When that
 * screen returns the matching result code, this screen sets RESULT_OK and closes as well.
 * imgSelectState swaps the highlight between the two entries by rebuilding their layout params and
 * icons, and keeps the choice in mBtnState.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class BaseAttendanceRecordActivity extends ToolbarActivity {

    private LinearLayout lin_business_trip, lin_leave;
    private ImageView img_business_trip, img_leave;
    private TextView tv_bottom, tv_business_trip, tv_leave;

    /**
     * Selected entry: 0 for business trip, 1 for leave. It starts at 0, so imgSelectState(0) does
     * nothing until leave has been selected.
     */
    private int mBtnState = 0;

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pbase_attendance_record_layout;
    }

    @Override
    protected void initView() {
        lin_business_trip = findView(R.id.lin_business_trip);
        lin_leave = findView(R.id.lin_leave);
        img_business_trip = findView(R.id.img_business_trip);
        img_leave = findView(R.id.img_leave);
        tv_bottom = findView(R.id.tv_bottom);
        tv_business_trip = findView(R.id.tv_business_trip);
        tv_leave = findView(R.id.tv_leave);
    }

    @Override
    protected void initListener() {
        // The activity listens to all three views, so every tap arrives in onClick.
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
    public void onClick(View v) {
        // Lets ToolbarActivity's onClick run before the entry cases.
        super.onClick(v);
        switch (v.getId()) {
            // Both entries pass REQUEST_CODE_BASEATTENDANCERECORD, the code onActivityResult
            // matches.
            case R.id.lin_business_trip:
                //出差
                jump(BasicInformationBtActivity.class, RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD);

                break;

            case R.id.lin_leave:
                //请假
                jump(BasicInfomationTuneoffActivity.class, RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD);
                break;

            case R.id.tv_bottom:
                //提交

                break;

            default:
                break;
        }
    }

    private void imgSelectState(int select) {
        // Reselecting the current entry returns early and skips the relayout.
        if (mBtnState == select) {
            return;
        }

        // The else branch treats any value other than 0 as leave.
        if (select == 0) {
            // getLayoutParams() is typed as ViewGroup.LayoutParams, so this copy keeps only width
            // and height. The centring and BELOW rules and the margin must be set again, or the
            // entry would lose its place.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(lin_business_trip.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.view_item);
            // The selected entry gets 50 and the other 55 as its top margin: here business trip
            // gets 50 and leave, below it, gets 55. The else branch swaps these values.
            layoutParams1.setMargins(0, DensityUtil.dip2px(this, 50), 0, 0);
            lin_business_trip.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lin_leave.getLayoutParams());
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
            layoutParams2.setMargins(0, DensityUtil.dip2px(this, 55), 0, 0);
            lin_leave.setLayoutParams(layoutParams2);

            // In this state both captions get an equal margin of 20.
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(tv_business_trip.getLayoutParams());
            layoutParams3.setMargins(0, DensityUtil.dip2px(this, 20), 0, 0);
            tv_business_trip.setLayoutParams(layoutParams3);


            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(tv_leave.getLayoutParams());
            layoutParams4.setMargins(0, DensityUtil.dip2px(this, 20), 0, 0);
            tv_leave.setLayoutParams(layoutParams4);

            img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_press);
            img_leave.setImageResource(R.mipmap.ic_kqjl_leave_nopress_new);

            mBtnState = 0;

        } else {

            // Mirrors the branch above: business trip moves to 55 and leave to 50.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(lin_business_trip.getLayoutParams());
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.view_item);
            layoutParams1.setMargins(0, DensityUtil.dip2px(this, 55), 0, 0);
            lin_business_trip.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lin_leave.getLayoutParams());
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.addRule(RelativeLayout.BELOW, R.id.lin_business_trip);
            layoutParams2.setMargins(0, DensityUtil.dip2px(this, 50), 0, 0);
            lin_leave.setLayoutParams(layoutParams2);

            // The captions become uneven here, 25 for business trip and 15 for leave.
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(tv_business_trip.getLayoutParams());
            layoutParams3.setMargins(0, DensityUtil.dip2px(this, 25), 0, 0);
            tv_business_trip.setLayoutParams(layoutParams3);


            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(tv_leave.getLayoutParams());
            layoutParams4.setMargins(0, DensityUtil.dip2px(this, 15), 0, 0);
            tv_leave.setLayoutParams(layoutParams4);

            img_business_trip.setImageResource(R.mipmap.ic_kqjl_business_trip_nopress_new);
            img_leave.setImageResource(R.mipmap.ic_kqjl_leave_press_new);
            // Recording 1 makes a later imgSelectState(1) return early.
            mBtnState = 1;
        }
    }

    @Override
    protected void actionLeft(View v) {
        // Closes without calling setResult, so the caller gets the default RESULT_CANCELED.
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of codes closes the screen; any other return leaves it open.
        if (requestCode == RequestAndResultCode.REQUEST_CODE_BASEATTENDANCERECORD && resultCode == RequestAndResultCode.REQUEST_CODE_BASICINFORMATION) {//出差，请假回来
            // Passes success back to this screen's own caller before closing.
            setResult(RESULT_OK);
            finish();
        }
    }
}
