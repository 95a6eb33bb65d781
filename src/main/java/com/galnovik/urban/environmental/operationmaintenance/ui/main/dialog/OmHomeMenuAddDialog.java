/*
 * Home shortcut menu shown as a dialog: seven text entries, a close icon and the background area,
 * plus a header with today's month-day and weekday. Each entry maps to one OmHomeMenuEnum value
 * passed to the listener set through setListener, and every click the dialog handles, entry or
 * not, ends in dismiss. The listener lives only in a field, so an instance made without
 * setListener, or rebuilt by the system through the no-argument path, just closes on tap.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.immersionbar.ImmersionBar;

import java.util.Calendar;

public class OmHomeMenuAddDialog extends BaseDialogFragment implements View.OnClickListener {
    private OmHomeMenuClickListener listener;

    private TextView mTvOmHomeMenuAddDk;
    private TextView mTvOmHomeMenuAddQj;
    private TextView mTvOmHomeMenuAddCc;
    private TextView mTvOmHomeMenuAddHy;
    private TextView mTvOmHomeMenuAddBk;
    private TextView mTvOmHomeMenuAddTb;
    private TextView mTvOmHomeMenuAddDb;
    private TextView mTvOmHomeMenuAddTime;
    private TextView mTvOmHomeMenuAddWeek;

    /**
     * Plain factory; chain setListener on the result before showing.
     */
    public static OmHomeMenuAddDialog getInstance(){
        return new OmHomeMenuAddDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_om_home_menu_add;
    }

    @Override
    protected void initDialog() {
        setHeight(-1);
        setWidth(-1);
        setWindowAnimations(AnimAction.ANIM_IOS);

        ImmersionBar.with(this).init();

    }



    @Override
    protected void initView() {
        View mViewBg = findViewById(R.id.ll_om_home_add_dialog_main);

        mTvOmHomeMenuAddDk = findViewById(R.id.tv_om_home_menu_add_dk);
        mTvOmHomeMenuAddQj = findViewById(R.id.tv_om_home_menu_add_qj);
        mTvOmHomeMenuAddCc = findViewById(R.id.tv_om_home_menu_add_cc);
        mTvOmHomeMenuAddHy = findViewById(R.id.tv_om_home_menu_add_hy);
        mTvOmHomeMenuAddDb = findViewById(R.id.tv_om_home_menu_add_db);
        mTvOmHomeMenuAddBk = findViewById(R.id.tv_om_home_menu_add_bk);
        mTvOmHomeMenuAddTb = findViewById(R.id.tv_om_home_menu_add_tb);
        ImageView ivClose = findViewById(R.id.iv_om_home_menu_add_close);

        mTvOmHomeMenuAddDk.setOnClickListener(this);
        mTvOmHomeMenuAddQj.setOnClickListener(this);
        mTvOmHomeMenuAddCc.setOnClickListener(this);
        mTvOmHomeMenuAddHy.setOnClickListener(this);
        mTvOmHomeMenuAddBk.setOnClickListener(this);
        mTvOmHomeMenuAddTb.setOnClickListener(this);
        mTvOmHomeMenuAddDb.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The background shares the click handler, so a tap on it falls through every entry check
        // and only dismisses.
        mViewBg.setOnClickListener(this);

        mTvOmHomeMenuAddTime = findViewById(R.id.tv_om_home_menu_add_time);
        mTvOmHomeMenuAddWeek = findViewById(R.id.tv_om_home_menu_add_week);

        int currentDayOfMonth = TimeUtils.getCurrentDayOfMonth();
        int currentMonth  = TimeUtils.getCurrentMonth();

        // Month and day are joined with a hyphen and no padding, so a month value of 3 and day 5
        // display as "3-5"; the month is shown exactly as TimeUtils returns it.
        TextUtilsX.setText(mTvOmHomeMenuAddTime,currentMonth+"-"+currentDayOfMonth);
        TextUtilsX.setText(mTvOmHomeMenuAddWeek,getWeekString());


    }



    /**
     * Returns this so the call can be chained after getInstance.
     */
    public OmHomeMenuAddDialog setListener(OmHomeMenuClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Maps the Calendar day-of-week value from TimeUtils to a Chinese weekday label, e.g.
     * Calendar.MONDAY (2) gives 星期一; any value outside SUNDAY to SATURDAY keeps the empty default.
     */
    private String getWeekString() {
        int currentDayOfWeek = TimeUtils.getCurrentDayOfWeek();
        String dayOfWeek = "";
        switch (currentDayOfWeek) {
            case Calendar.MONDAY:
                dayOfWeek = "星期一";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "星期三";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "星期四";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "星期五";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "星期六";
                break;
            case Calendar.SUNDAY:
                dayOfWeek = "星期日";
                break;
        }
        return dayOfWeek;
    }

    @Override
    public void onClick(View view) {
        // Entries are told apart by view identity; the listener is notified before dismiss runs,
        // and a missing listener skips only the notification.
        if(view == mTvOmHomeMenuAddDk){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.PUNCH);
            }

        }else if(view == mTvOmHomeMenuAddQj){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.ASK_FOR_LEAVE);
            }

        }else if(view == mTvOmHomeMenuAddCc){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.ON_BUSINESS_TRIP);
            }
        }else if(view == mTvOmHomeMenuAddHy){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.MEETING);
            }

        }else if(view == mTvOmHomeMenuAddBk){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.CARD);
            }

        }else if(view == mTvOmHomeMenuAddTb){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.SHIFT);
            }

        }else if(view == mTvOmHomeMenuAddDb){

            if(listener != null){
                listener.onMenuItemClick(OmHomeMenuEnum.WAIT_WORK);
            }

        }

        // Runs after every branch, including the close icon, the background and any view no branch
        // matches.
        dismiss();

    }
}
