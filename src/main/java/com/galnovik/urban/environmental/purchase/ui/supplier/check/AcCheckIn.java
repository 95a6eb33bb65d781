/*
 * Runs a daily check-in screen. On start it labels seven day steps and sizes two spacer views from
 * the screen width, then sends a check-in request through a subscriber that reports loading and
 * reload states via loadManager. On a result it records the user as signed in, adds the earned
 * points to the cached score when the response says this visit made the sign-in, and fills the
 * current points, the streak tip and the seven per-day reward labels, highlighting the current
 * streak day. textViews must be filled in initData before checkIn runs, because the result
 * callback indexes into it.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.check;

import android.Manifest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.CheckInBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;

/**
 * 签到
 */

public class AcCheckIn extends ToolbarActivity {

    private TextView tv_curr_point, tv_point_tips;
    private View v_left, v_right;

    private TextView tv_first, tv_second, tv_third, tv_fourth, tv_fifth, tv_sixth, tv_seventh;
    private TextView tv_first_date, tv_second_date, tv_third_date, tv_fourth_date,
            tv_fifth_date, tv_sixth_date, tv_seventh_date;

    private TextView tv_des;

    /**
     * Holds the seven daily reward labels in day order, with index 0 for day 1, so a rule list
     * position maps straight onto a label.
     */
    private TextView[] textViews;
    /**
     * Built in initView and handed to every request subscriber; onResult calls loadSuccess on it
     * once data arrives.
     */
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_check_in;
    }

    @Override
    protected void initView() {
        tv_curr_point = findView(R.id.tv_curr_point);
        tv_point_tips = findView(R.id.tv_point_tips);

        tv_first = findView(R.id.tv_first);
        tv_second = findView(R.id.tv_second);
        tv_third = findView(R.id.tv_third);
        tv_fourth = findView(R.id.tv_fourth);
        tv_fifth = findView(R.id.tv_fifth);
        tv_sixth = findView(R.id.tv_sixth);
        tv_seventh = findView(R.id.tv_seventh);

        tv_first_date = findView(R.id.tv_first_date);
        tv_second_date = findView(R.id.tv_second_date);
        tv_third_date = findView(R.id.tv_third_date);
        tv_fourth_date = findView(R.id.tv_fourth_date);
        tv_fifth_date = findView(R.id.tv_fifth_date);
        tv_sixth_date = findView(R.id.tv_sixth_date);
        tv_seventh_date = findView(R.id.tv_seventh_date);

        tv_des = findView(R.id.tv_des);

        v_left = findView(R.id.v_left);
        v_right = findView(R.id.v_right);

        // Built over the layout's root view, so it needs findView to have run first.
        loadManager = new LoadManager(v_right.getRootView());
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_checkin_title));

        textViews = new TextView[7];

        // Each date label formats the same resource with its day number, 1 through 7.
        tv_first_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "1"));
        tv_second_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "2"));
        tv_third_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "3"));
        tv_fourth_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "4"));
        tv_fifth_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "5"));
        tv_sixth_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "6"));
        tv_seventh_date.setText(String.format(getString(R.string.ac_checkin_point_step_date), "7"));

        textViews[0] = tv_first;
        textViews[1] = tv_second;
        textViews[2] = tv_third;
        textViews[3] = tv_fourth;
        textViews[4] = tv_fifth;
        textViews[5] = tv_sixth;
        textViews[6] = tv_seventh;

        // Needs only the spacer views from initView, so it can run before the request returns.
        countAboutWidth();

        // Starts the request as soon as the screen opens; onReload calls it again with the same
        // subscriber setup.
        checkIn();
    }

    @Override
    protected void initListener() {

    }

    private void checkIn() {
        HttpManager.checkIn(new LoadSubscriber<CheckInBean>(loadManager, new LoadSubscriber.OnLoadResultListener<CheckInBean>() {
            @Override
            public void onResult(final CheckInBean result) {
                // The sign flag is stored in preferences and the login bean before is_sign is
                // checked, so any successful response marks the user signed, even on a repeat
                // visit.
                SharePreferenceUtils.savePreferences("sign", 1);
                loadManager.loadSuccess();
                PurchaseUserUtils.getInstance().getLoginBean().setIs_sign("1");
                // "0" from the server means this request did the sign-in, so only then is the
                // score raised and the toast shown. Example: cached score "120" and points "5"
                // give a bean score of "125", while key_score keeps the old "120".
                if ("0".equals(result.getIs_sign())) {
                    try {
                        //后续再加上积分
                        String scoreInfo = PurchaseUserUtils.getInstance().getLoginBean().getScore();
                        int score = Integer.parseInt(scoreInfo);
                        int signScore = Integer.parseInt(result.getPoints());
                        SharePreferenceUtils.savePreferences("key_score", scoreInfo);
                        PurchaseUserUtils.getInstance().getLoginBean().setScore(String.valueOf(score + signScore));
                    } catch (NumberFormatException e) {
                        // If either value is not an integer, the score is left unchanged, but the
                        // success toast still shows.
                        e.printStackTrace();
                    }
                    ShowToast.showToast(AcCheckIn.this, "签到成功");
                }

                // verifyDefault turns missing points into an empty string, so the formatted text
                // never shows a null.
                setCurrPoint(tv_curr_point, VerificationUtil.verifyDefault(result.getPoints(), ""));

                tv_point_tips.setText(String.format(getString(R.string.ac_checkin_point_tips),
                        VerificationUtil.verifyDefault(result.getContinue_date(), ""),
                        VerificationUtil.verifyDefault(result.getTpoints(), "")));

                // Labels are filled only when the rule list has exactly seven entries; any other
                // size leaves the text from the layout.
                if (VerificationUtil.getSize(result.getRule_list()) == textViews.length) {
                    for (int i = 0; i < result.getRule_list().size(); i++) {
                        textViews[i].setText(String.format(getString(R.string.ac_checkin_point_num_tips),
                                VerificationUtil.verifyDefault(result.getRule_list().get(i), "")));
                        // The streak day arrives as a string and is compared with the 1-based day
                        // number, so "3" selects textViews[2]. Labels are only ever selected here,
                        // never cleared.
                        if (String.valueOf(i + 1).equals(result.getContinue_date()))
                            textViews[i].setSelected(true);
                    }
                }
            }

            @Override
            public void onReload() {
                checkIn();
            }
        }));
    }

    private void setCurrPoint(TextView textView, String point) {
        String info = String.format(getString(R.string.ac_checkin_curr_point), point);
        Spannable sp = new SpannableString(info);
        // Everything before the last "积" in the formatted text is drawn at 27 dp (the true flag
        // means dip units). The formatted resource must contain that character.
        sp.setSpan(new AbsoluteSizeSpan(27, true), 0, info.lastIndexOf("积"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    private void countAboutWidth() {
        DisplayMetrics metrics = DisplayUtil.getScreenSize(this);
        int width = metrics.widthPixels;

        float stepSize = getResources().getDimension(R.dimen.ac_checkin_point_step_size);
        //view的大小为7
        float itemWidth = (width - stepSize * 7 ) / 8f / 2f;

        // The cast requires each spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) v_left.getLayoutParams();
        leftParams.width = (int) itemWidth;
        v_left.setLayoutParams(leftParams);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) v_right.getLayoutParams();
        rightParams.width = (int) itemWidth;
        v_right.setLayoutParams(rightParams);
    }

    @Override
    protected String[] getPermissionArrays() {
        // These six permissions pair by index with the tips in getPermissionInfoTips.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // The last three entries reuse the network-state tip for the network and both Wi-Fi
        // permissions.
        return new int[]{R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        // The screen is closed after the toolbar's own handling of the back button has run.
        finish();
    }

}
