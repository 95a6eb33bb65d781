/*
 * Runs a daily check-in as soon as the screen opens and shows the result: points earned, a streak
 * tip and a row of seven daily reward steps with the current streak day highlighted. The stored
 * systemCode picks the backend. A value of 2 sends a GET through HttpUtil and keeps sign state and
 * score in SharePreferenceUtils. Any other value calls HttpManager.checkIn and updates the login
 * bean held by MyApplication. initData reads systemCode and the views that initView assigns, so
 * initView has to run first, and both request paths report loading and failure through
 * loadManager.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.check;

import android.Manifest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.CheckInBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.HashMap;

/**
 * 类说明：签到页面
 */

public class AcCheckIn extends ToolbarActivity {

    private TextView tv_curr_point;
    private TextView tv_point_tips;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_fourth;
    private TextView tv_fifth;
    private TextView tv_sixth;
    private TextView tv_seventh;
    private TextView tv_first_date;
    private TextView tv_second_date;
    private TextView tv_third_date;
    private TextView tv_fourth_date;
    private TextView tv_fifth_date;
    private TextView tv_sixth_date;
    private TextView tv_seventh_date;
    private TextView tv_des;
    /**
     * The seven reward step labels; index i is day i + 1, and a rule list is shown only when it
     * has exactly this many entries.
     */
    private TextView[] textViews;
    private View v_left;
    private View v_right;
    private LoadManager loadManager;

    /**
     * Read from preferences with a default of 0; only the value 2 switches both the styling and
     * the request to the debug system.
     */
    private int systemCode;
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_check_in;
    }

    @Override
    protected void initView() {
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
//        调试系统中修改标题栏
        if (systemCode==2){
            // These views need recoloring only in the debug system, so they are looked up here and
            // not kept in fields.
            LinearLayout signHead = (LinearLayout) findViewById(R.id.sign_head);
            LinearLayout pointTipArea =  (LinearLayout) findViewById(R.id.point_tip_area);
            signHead.setBackgroundColor(0xFF5281A2);
            pointTipArea.setBackgroundResource(R.drawable.debug_unit_sign_point_tip_bg);
        }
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
        // getRootView gives the window's top view, so LoadManager gets the whole window rather
        // than v_right alone.
        loadManager=new LoadManager(v_right.getRootView());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setToolTitle(getString(R.string.ac_checkin_title));
        textViews = new TextView[7];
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
        // Sizes the end views before the request starts, since the sizing depends only on screen
        // width.
        countAboutWidth();
        if (systemCode==2){
            debugSystemCheckIn();
        }else {
            checkIn();
        }
    }

    private void checkIn() {
        // LoadSubscriber ties the request to loadManager; onReload calls checkIn again, so a retry
        // sends a fresh request.
        HttpManager.checkIn(new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<CheckInBean>() {
            @Override
            public void onReload() {
                checkIn();
            }

            @Override
            public void onResult(CheckInBean bean) {
                loadManager.loadSuccess();
                // Marks the login bean as signed on every successful response, whatever its
                // is_sign says.
                MyApplication.getInstance().getLoginBean().setIs_sign("1");
                // Points are added and the toast is shown only when the response's is_sign is "0";
                // any other value just renders the numbers.
                if ("0".equals(bean.getIs_sign())) {
                    try {
                        String score = MyApplication.getInstance().getLoginBean().getScore();
                        int currScore = Integer.parseInt(score);
                        int getPoint = Integer.parseInt(bean.getPoints());
                        // The score from before this check-in is saved under key_score, then the
                        // bean gets the sum; for example, score "120" and points "5" save "120"
                        // and set "125".
                        SharePreferenceUtils.savePreferences("key_score", score);
                        MyApplication.getInstance().getLoginBean().setScore(String.valueOf(currScore + getPoint));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    ShowToast.showToast(AcCheckIn.this, "签到成功");
                }
                // Each value from the response passes through VerificationUtil.verifyDefault with
                // an empty default before it is formatted.
                setCurrPoint(tv_curr_point, VerificationUtil.verifyDefault(bean.getPoints(), ""));
                tv_point_tips.setText(String.format(getString(R.string.ac_checkin_point_tips)
                        , VerificationUtil.verifyDefault(bean.getContinue_date(), "")
                        , VerificationUtil.verifyDefault(bean.getTpoints(), "")));
                // A rule list of any size other than seven leaves the step labels as the layout
                // set them.
                if (VerificationUtil.getSize(bean.getRule_list()) == textViews.length) {
                    for (int i = 0; i < bean.getRule_list().size(); i++) {
                        textViews[i].setText(String.format(getString(R.string.ac_checkin_point_num_tips), VerificationUtil.verifyDefault(bean.getRule_list().get(i), "")));
                        // Highlights the step whose day equals continue_date; for example, "3"
                        // selects textViews[2], and a value outside 1 to 7 selects none.
                        if (String.valueOf(i + 1).equals(bean.getContinue_date()))
                            textViews[i].setSelected(true);
                    }
                }
            }
        }));
    }

    /**
     * 设置当前积分
     *
     * @param point
     */
    private void setCurrPoint(TextView textview, String point) {
        // Formats point into the template, then sets everything before the last "积" character to
        // 27 dip; if that character is at index 4, characters 0 to 3 get the larger size.
        String str = String.format(getString(R.string.ac_checkin_curr_point), point);
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new AbsoluteSizeSpan(27, true), 0, str.lastIndexOf("积"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannable);
    }

    /**
     * 按比例算出线段距离
     */
    private void countAboutWidth() {
        // Subtracts seven step widths from the screen width, splits the rest into eight gaps and
        // gives half a gap to each end view; for example, width 1080 px and step size 90 px give
        // (1080 - 630) / 8 / 2 = 28.125, cast to 28 px.
        int width = DisplayUtil.getScreenSize(this).widthPixels;
        float vSize = getResources().getDimension(R.dimen.ac_checkin_point_step_size);
        float split = ((width - vSize * 7f) / 8.0f) / 2.0f;
        LinearLayout.LayoutParams vLeftParams = (LinearLayout.LayoutParams) v_left.getLayoutParams();
        vLeftParams.width = (int) split;
        v_left.setLayoutParams(vLeftParams);
        LinearLayout.LayoutParams vRightParams = (LinearLayout.LayoutParams) v_right.getLayoutParams();
        vRightParams.width = (int) split;
        v_right.setLayoutParams(vRightParams);
    }

    @Override
    protected String[] getPermissionArrays() {
        // Six permissions, in the same order as the six tip ids in getPermissionInfoTips; the last
        // three share the network state tip.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {

        return new int[]{R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips
        };
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Closes the screen after the base class handles the tap.
        finish();
    }

   private void debugSystemCheckIn() {
       // The only parameter is the debug system user id kept in preferences under debugSystemUId.
       HashMap<String, String> hashMap = new HashMap<>();
       hashMap.put("uid",SharePreferenceUtils.getValueByString("debugSystemUId"));
       HttpUtil.doGet(DebugSystemCheckInBean.class, "debugUnitSign", hashMap, new ICallBackData<DebugSystemCheckInBean>() {
           @Override
           public void onSuccess(DebugSystemCheckInBean body) {
               // Returns early when the screen is closing, so no view is touched after the screen
               // goes away.
               if (isFinishing())
                   return;
               loadManager.loadSuccess();
               // Only the first entry of the response data is read.
               DebugSystemCheckInBean.DataBean dataBean = body.getData().get(0);
               // Unlike checkIn, this path passes the points string as is, without a default.
               setCurrPoint(tv_curr_point, dataBean.getPonts());
               tv_point_tips.setText(String.format(getString(R.string.ac_checkin_point_tips)
                       , VerificationUtil.verifyDefault(dataBean.getContinue_date(), "")
                       , VerificationUtil.verifyDefault(dataBean.getTpoints(), "")));
               if (VerificationUtil.getSize(dataBean.getRule_list()) == textViews.length) {
                   for (int i = 0; i < dataBean.getRule_list().size(); i++) {
                       textViews[i].setText(String.format(getString(R.string.ac_checkin_point_num_tips), VerificationUtil.verifyDefault(dataBean.getRule_list().get(i), "")));
                       if (String.valueOf(i + 1).equals(dataBean.getContinue_date()))
                           textViews[i].setSelected(true);
                   }
               }
               // The sign preference decides the outcome: 1 shows the already-signed toast and
               // adds nothing; otherwise the flag becomes 1 and the points are added to
               // debugSystemUnitScore, so a stored 40 plus "5" becomes 45.
               if(SharePreferenceUtils.getValueByint("sign")==1){
                   com.galnovik.mvparm.util.ShowToast.showToast("您今天已签到");
               }else {
                   com.galnovik.mvparm.util.ShowToast.showToast("签到成功");
                   SharePreferenceUtils.savePreferences("sign",1);
                   SharePreferenceUtils.savePreferences("debugSystemUnitScore",SharePreferenceUtils.getValueByint("debugSystemUnitScore")+Integer.parseInt(dataBean.getPonts()));
               }

           }

           @Override
           public void onError(String err) {
               if (isFinishing())
                   return;
               // On error, the message is shown through loadManager, and its reload calls
               // debugSystemCheckIn again.
               loadManager.loadFail(err, new OnReloadListener() {
                   @Override
                   public void onReload() {
                       debugSystemCheckIn();
                   }
               });
           }
       });
    }
}
