/*
 * Shows the attendance rules for the user's current project. The header shows the user's avatar
 * and name, and three collapsible sections show the attendance times, the rule details and the
 * punch range. initData fills the header and starts the request through OmAttendanceRulesOperate.
 * The result comes back to this activity through OmAttendanceRulesCallBack, and pull-to-refresh
 * sends the same request again. Each SettingBar's selected state marks its section as collapsed. A
 * click flips that state and runs a height animation on the section below the bar.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.attendanceRules;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.OmAttendanceRulesBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

/**
 * 考勤规定
 */

public class OmAttendanceRulesActivity extends BaseActivity implements View.OnClickListener, OmAttendanceRulesCallBack, SwipeRefreshLayout.OnRefreshListener {

    private RoundImageView mRivOmRulesUserHead;
    private TextView mTvOmRulesUserName;
    private SettingBar mSbOmRulesAttendance;
    private LinearLayout mLlOmRulesAttendanceTime;
    private SettingBar mSbOmRules;
    private LinearLayout mLlOmRulesDetails;
    private SwipeRefreshLayout mSrlOmRules;
    private AppCompatTextView mTvOmCommutingTime;
    private AppCompatTextView mTvOmOverTime;
    private AppCompatTextView mTvOmEarlyTime;
    private AppCompatTextView mTvOmOverWorkTime;
    private AppCompatTextView mTvOmAbsenteeismTime;
    private AppCompatTextView mTvOmLackTime;
    private AppCompatTextView mTvOmReplacementTime;
    private SettingBar mSbOmAttendanceRange;
    private LinearLayout mLlOmAttendanceRangeDetails;
    private AppCompatTextView mTvRulesRange;
    private AppCompatTextView mTvRulesLocation;

    /**
     * This field is created in initData, so a refresh relies on initData having run first.
     */
    private OmAttendanceRulesOperate mOmAttendanceRulesOperate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_attendance_rules;
    }

    @Override
    protected void initView() {
        mSrlOmRules = findViewById(R.id.srl_om_rules);
        mRivOmRulesUserHead = findViewById(R.id.riv_om_rules_user_head);
        mTvOmRulesUserName = findViewById(R.id.tv_om_rules_user_name);
        mSbOmRulesAttendance = findViewById(R.id.sb_om_rules_attendance);
        mLlOmRulesAttendanceTime = findViewById(R.id.ll_om_rules_attendance_time);
        mTvOmCommutingTime = findViewById(R.id.tv_om_commuting_time);
        mTvOmOverTime = findViewById(R.id.tv_om_over_time);
        mTvOmEarlyTime = findViewById(R.id.tv_om_early_time);
        mTvOmOverWorkTime = findViewById(R.id.tv_om_over_work_time);
        mTvOmAbsenteeismTime = findViewById(R.id.tv_om_absenteeism_time);
        mSbOmRules = findViewById(R.id.sb_om_rules);
        mLlOmRulesDetails = findViewById(R.id.ll_om_rules_details);
        mTvOmLackTime = findViewById(R.id.tv_om_lack_time);
        mTvOmReplacementTime = findViewById(R.id.tv_om_replacement_time);
        mSbOmAttendanceRange = findViewById(R.id.sb_om_attendance_range);
        mLlOmAttendanceRangeDetails = findViewById(R.id.ll_om_attendance_range_details);
        mTvRulesRange = findViewById(R.id.tv_rules_range);
        mTvRulesLocation = findViewById(R.id.tv_rules_location);

    }

    @Override
    protected void initData() {
        // This requires a stored user, because the returned info is dereferenced without a null
        // check.
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        GlideUtils.loadHeadImg(userInfo.getAvatarUrl(), mRivOmRulesUserHead);
        TextUtilsX.setText(mTvOmRulesUserName, userInfo.getFullName());
        // The callback is this activity, so the rule texts are filled in once onGetRulesSuccess is
        // called.
        mOmAttendanceRulesOperate = new OmAttendanceRulesOperate(this);
        mOmAttendanceRulesOperate.getRules();
    }

    @Override
    protected void initListener() {
        mSbOmRulesAttendance.setOnClickListener(this);
        mSbOmRules.setOnClickListener(this);
        mSbOmAttendanceRange.setOnClickListener(this);
        mSrlOmRules.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference against the three bars registered in initListener. A
        // click from any other view does nothing.
        if(view == mSbOmRulesAttendance){
            setLayoutVisibility(mSbOmRulesAttendance, mLlOmRulesAttendanceTime);
        } else if (view == mSbOmRules){
            setLayoutVisibility(mSbOmRules, mLlOmRulesDetails);
        }else if (view == mSbOmAttendanceRange){
            setLayoutVisibility(mSbOmAttendanceRange, mLlOmAttendanceRangeDetails);
        }
    }

    /**
     * Selected means collapsed, and a newly created bar is unselected, so the sections start
     * expanded and the first click collapses one. Expanding switches to the top-rounded background
     * at once, so the bar joins the panel under it. Collapsing switches to the fully rounded
     * background after 290 ms, just before the 300 ms animation ends.
     */
    private void setLayoutVisibility(SettingBar settingBar, LinearLayout layout) {
        settingBar.setSelected(!settingBar.isSelected());
        if (settingBar.isSelected()){// 收起
            collapse(layout);
            postDelayed(()->{
                // The state is checked again, because the bar may have been expanded within the
                // delay. Without this check the top-rounded background would be replaced by the
                // fully rounded one.
                if (settingBar.isSelected()) {
                    settingBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_om_mine_kq_all_radius));
                }
            }, 290);
        } else {// 展开
            expand(layout);
            settingBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_om_mine_kq_top_radius));
        }

    }

    @Override
    public void onGetRulesSuccess(OmAttendanceRulesBean omAttendanceRulesBean) {
        // The spinner is stopped before the null check, so refreshing also ends on an empty
        // response.
        mSrlOmRules.setRefreshing(false);

        // A null response or null data returns early, so the texts set by any earlier load stay on
        // screen.
        if (omAttendanceRulesBean == null || omAttendanceRulesBean.getData() == null){
            return;
        }
        OmAttendanceRulesBean.DataBean dataBean = omAttendanceRulesBean.getData();

        // Both times are needed. For example, 09:00 and 18:00 are shown as "上下班时间：09:00-18:00".
        if (dataBean.getGoWorkTime() != null && dataBean.getOfWorkTime() != null){
            TextUtilsX.setText(mTvOmCommutingTime, "上下班时间：" + dataBean.getGoWorkTime() + "-" + dataBean.getOfWorkTime());
        }
        if (dataBean.getLateTime() != null){
            TextUtilsX.setText(mTvOmOverTime, "1、超过 " + dataBean.getLateTime() + " 分钟打上班卡算迟到");
        }
        if (dataBean.getEarlyTime() != null){
            TextUtilsX.setText(mTvOmEarlyTime, "2、提前 " + dataBean.getEarlyTime() + " 分钟打下班卡算早退");
        }
        if (dataBean.getOverTime() != null){
            TextUtilsX.setText(mTvOmOverWorkTime, "3、下班后 " + dataBean.getOverTime() + " 个小时打下班卡算加班时长");
        }
        if (dataBean.getMiner() != null){
            TextUtilsX.setText(mTvOmAbsenteeismTime, "4、超过 " + dataBean.getMiner() + " 小时打上班卡算旷工");
        }
        // This text is written without a null check, unlike the rule texts around it.
        TextUtilsX.setText(mTvOmReplacementTime, "2、每月最多补卡 " + dataBean.getCardReplacementNum() + " 次");
        if (dataBean.getScope() != null){
            // A scope of 300 is shown as "300米内".
            TextUtilsX.setText(mTvRulesRange, dataBean.getScope() + "米内");
        }
        if (dataBean.getAddress() != null){
            TextUtilsX.setText(mTvRulesLocation,dataBean.getAddress() + "");
        }

    }

    @Override
    public void onGetRulesFail() {
        // The failure message is shown by OmAttendanceRulesOperate, so here only the refresh
        // spinner is stopped.
        mSrlOmRules.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mOmAttendanceRulesOperate.getRules();
    }

    /**
     * Measures the view at the parent's inner width with an unspecified height to find its full
     * content height. It then grows the view from 0 to that height over 300 ms. With a measured
     * height of 200, an interpolated time of 0.5 gives a height of 100. The interpolator starts
     * slowly and speeds up toward the end.
     */
    public void expand(final View view) {
        View parent = (View) view.getParent();
        // This needs the parent to have been laid out already; otherwise the width is 0 and the
        // measured height can be wrong.
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int viewHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view becomes visible, so it does not appear at full
        // height for one frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation exprand = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame the height goes back to WRAP_CONTENT, so the section can
                    // still resize later when its texts change.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else {
                    view.getLayoutParams().height = (int)(viewHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        exprand.setDuration(300);
        exprand.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(exprand);
    }

    /**
     * Shrinks the view from its current height and hides it on the last frame. With a height of
     * 200, the height at time 0.25 is 150.
     */
    public void collapse(final View view) {
        // The start height is the current on-screen height, so a section that is only partly
        // expanded shrinks from where it is.
        final int viewHeight = view.getHeight();
        Animation collapse = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame the view is hidden and its height keeps the value of the
                    // previous frame. expand later overwrites that height when it starts again
                    // from 0.
                    view.setVisibility(View.GONE);
                }else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = viewHeight - (int)(viewHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
        };
        collapse.setDuration(300);
        collapse.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(collapse);
    }
}
