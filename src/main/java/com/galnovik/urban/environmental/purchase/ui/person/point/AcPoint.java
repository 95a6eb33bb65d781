/*
 * Screen that shows a supplier's current level, points, and progress toward the next level, with a
 * row of three progress bars between four level icons. Views are bound in initView. initData then
 * pads the header for the status bar, sizes the two side bars from the screen width, and loads
 * data. In debug-system mode, level and score come from shared preferences. Otherwise a
 * supplier-contact request is sent through HttpManager, and its result plus the logged-in user's
 * level and score fill the page. Both paths end in setProgressBar, which sets the bars and icons
 * from a level string "1" to "4".
 */
package com.galnovik.urban.environmental.purchase.ui.person.point;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.LoadSubscriber;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * name: -供货商积分详情
 * com.galnovik.urban.environmental.purchase.ui.person.point
 */

public class AcPoint extends ToolbarActivity {
    private ImageView img_back, img_level, img_level_normal, img_level_star, img_level_diamon, img_level_crown;
    private LinearLayout ll_curr_top, ll_des;
    private TextView tv_next_level_tips, tv_curr_point;
    private ProgressBar pb_one_two, pb_two_three, pb_three_four;
    private View v_left, v_right;
    /**
     * Created only outside debug-system mode; getInfo, the only user, also runs only in that mode.
     */
    private LoadManager loadManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_point;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
        img_back = findView(R.id.img_back);
        img_level = findView(R.id.img_level);
        ll_curr_top = findView(R.id.ll_curr_top);
        tv_next_level_tips = findView(R.id.tv_next_level_tips);
        v_left = findView(R.id.v_left);
        v_right = findView(R.id.v_right);
        tv_curr_point = findView(R.id.tv_curr_point);
        ll_des = findView(R.id.ll_des);

        pb_one_two = findView(R.id.pb_one_two);
        pb_two_three = findView(R.id.pb_two_three);
        pb_three_four = findView(R.id.pb_three_four);

        img_level_normal = findView(R.id.img_level_normal);
        img_level_star = findView(R.id.img_level_star);
        img_level_diamon = findView(R.id.img_level_diamon);
        img_level_crown = findView(R.id.img_level_crown);

        // In debug-system mode the header gets a fixed color and the point label another
        // background, and no LoadManager is made. This is because data comes from local
        // preferences rather than the network.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            ll_curr_top.setBackgroundColor(Color.parseColor("#5281A2"));
            tv_curr_point.setBackgroundResource(R.drawable.debug_unit_point_detail_current_point_bg);
        } else {
            loadManager = new LoadManager(img_back.getRootView());
        }
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        // The header fix and the bar widths are set up before data loads; the data path only
        // changes text, images and progress, not sizes.
        initToolbar();
        countAboutWidth();
        if (systemCode == Constant.DEBUG_SYSTEM) {
            getInfoInDebugSystem();
        } else {
            getInfo();
        }
    }

    private void initToolbar() {
        // Runs after the first layout pass so ll_curr_top.getHeight() returns the real height. The
        // listener removes itself so the status-bar height is added only once, not on every later
        // layout.
        ll_curr_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On API 19 and above, the header height and top padding grow by the status-bar
                // height so content sits below it. The back image is pushed down by the same
                // amount; on older versions nothing changes.
                if (Build.VERSION.SDK_INT >= 19) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_curr_top.getLayoutParams();
                    int statusBarHeight = DisplayUtil.getStatusBarHeight(AcPoint.this);
                    params.height = ll_curr_top.getHeight() + statusBarHeight;
                    ll_curr_top.setPadding(0, ll_curr_top.getPaddingTop() + statusBarHeight, 0, 0);
                    RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) img_back.getLayoutParams();
                    backParams.topMargin = statusBarHeight;
                }
                ll_curr_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void countAboutWidth() {
        int width = DisplayUtil.getScreenSize(this).widthPixels;
        //间隔框字段，逆向算法可得 单侧 Bar 宽
        float vSize = getResources().getDimension(R.dimen.ac_point_step_mark_size);
        // The screen width minus four step marks is split into five equal shares, and each side
        // bar takes half a share. For example, a width of 1080 with a 60-pixel mark gives (1080 -
        // 240) / 5 / 2 = 84 pixels.
        float wl = (width - (4 * vSize)) / 5 / 2;
        //左侧 bar
        LinearLayout.LayoutParams vLeftParams = (LinearLayout.LayoutParams) v_left.getLayoutParams();
        // The cast truncates any fraction, so 84.6 becomes 84.
        vLeftParams.width = (int) wl;
        v_left.setLayoutParams(vLeftParams);
        //右侧 bar
        LinearLayout.LayoutParams vRightParams = (LinearLayout.LayoutParams) v_right.getLayoutParams();
        vRightParams.width = (int) wl;
        v_right.setLayoutParams(vRightParams);
    }


    //测试代码块2级别
    private void getInfoInDebugSystem() {
        // Levels outside 1 to 4 match no case and leave the tip and level icon unchanged.
        int level = SharePreferenceUtils.getValueByint("debugSystemUnitLevel");
        switch (level) {
            case 1:
                // The tip shows the fixed target minus the stored score; for example, a score of
                // 1200 at level 1 gives 1500 - 1200 = 300.
                tv_next_level_tips.setText(String.format(getString(R.string.ac_point_next_level_tips), String.valueOf(1500 - SharePreferenceUtils.getValueByint("debugSystemUnitScore")), "星级厂家"));
                img_level.setImageResource(R.mipmap.ic_mem_level_normal);
                break;
            case 2:
                tv_next_level_tips.setText(String.format(getString(R.string.ac_point_next_level_tips), String.valueOf(2500 - SharePreferenceUtils.getValueByint("debugSystemUnitScore")), "钻石厂家"));
                img_level.setImageResource(R.mipmap.ic_mem_level_star);
                break;
            case 3:
                tv_next_level_tips.setText(String.format(getString(R.string.ac_point_next_level_tips), String.valueOf(5000 - SharePreferenceUtils.getValueByint("debugSystemUnitScore")), "皇冠厂家"));
                img_level.setImageResource(R.mipmap.ic_mem_level_diamon);
                break;
            case 4:
                // At level 4 the tip shows the best-level text with no remaining points.
                tv_next_level_tips.setText(getString(R.string.ac_contact_supplier_best));
                img_level.setImageResource(R.mipmap.ic_mem_level_crown);
                break;
        }
        // The int level is turned into a string because setProgressBar switches on strings "1" to
        // "4".
        setProgressBar(String.valueOf(SharePreferenceUtils.getValueByint("debugSystemUnitLevel")));
        tv_curr_point.setText(String.format(getString(R.string.ac_point_curr_point_count), String.valueOf(SharePreferenceUtils.getValueByint("debugSystemUnitScore"))));
    }

    private void getInfo() {
        // Requests the contacts for the logged-in user's uid with the argument "1". The
        // LoadSubscriber reports through loadManager, and onReload simply repeats this request.
        HttpManager.getSupplierContact(PurchaseUserUtils.getInstance().getLoginBean().getUid(), String.valueOf(1), new LoadSubscriber<>(loadManager, new LoadSubscriber.OnLoadResultListener<ContactBean>() {
            @Override
            public void onReload() {
                getInfo();
            }

            @Override
            public void onResult(ContactBean bean) {
                // A short_score of "-1" shows the best-level text and crown icon. Any other value
                // is shown as the points still needed, next to the description of next_level.
                if ("-1".equals(bean.getShort_score())) {
                    tv_next_level_tips.setText(getString(R.string.ac_contact_supplier_best));
                    img_level.setImageResource(R.mipmap.ic_mem_level_crown);
                } else {
                    tv_next_level_tips.setText(String.format(getString(R.string.ac_point_next_level_tips), bean.getShort_score(), SupplierLevel.getDesByLevel(bean.getNext_level())));
                    // The level icon comes from the logged-in user's stored level, not from the
                    // response.
                    img_level.setImageResource(SupplierLevel.getLevelMemMipmap(PurchaseUserUtils.getInstance().getLoginBean().getLevel()));
                }
                // Progress and the shown score both come from the login bean, not from the
                // response.
                setProgressBar(PurchaseUserUtils.getInstance().getLoginBean().getLevel());
                tv_curr_point.setText(String.format(getString(R.string.ac_point_curr_point_count), PurchaseUserUtils.getInstance().getLoginBean().getScore()));

                mToolbar.setVisibility(View.GONE);
                // Marks the load as finished once the views are filled.
                loadManager.loadSuccess();
            }
        }));
    }

    /**
     * Bars before the current level are set full, the bar leading out of it gets the percent from
     * getCurrToNextLevelPercent, and later bars are set to zero. Icons up to the current level use
     * their achieved image. For example, "2" gives 100, the percent, and 0, with the first two
     * icons achieved. A level outside "1" to "4" changes nothing.
     */
    private void setProgressBar(String currLevel) {
        int progress;
        // The score comes from preferences in debug-system mode and from the login bean otherwise,
        // matching the source used by the caller.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            progress = SupplierLevel.getCurrToNextLevelPercent(String.valueOf(SharePreferenceUtils.getValueByint("debugSystemUnitScore")), currLevel);
        } else {
            progress = SupplierLevel.getCurrToNextLevelPercent(PurchaseUserUtils.getInstance().getLoginBean().getScore(), currLevel);
        }
        switch (currLevel) {
            case "1":
                pb_one_two.setProgress(progress);
                pb_two_three.setProgress(0);
                pb_three_four.setProgress(0);

                img_level_normal.setImageResource(R.mipmap.ic_point_level_normal_achieve);
                img_level_star.setImageResource(R.mipmap.ic_point_level_star);
                img_level_diamon.setImageResource(R.mipmap.ic_point_level_diamon);
                img_level_crown.setImageResource(R.mipmap.ic_point_level_crown);
                break;
            case "2":
                pb_one_two.setProgress(100);
                pb_two_three.setProgress(progress);
                pb_three_four.setProgress(0);

                img_level_normal.setImageResource(R.mipmap.ic_point_level_normal_achieve);
                img_level_star.setImageResource(R.mipmap.ic_point_level_star_achieve);
                img_level_diamon.setImageResource(R.mipmap.ic_point_level_diamon);
                img_level_crown.setImageResource(R.mipmap.ic_point_level_crown);
                break;
            case "3":
                pb_one_two.setProgress(100);
                pb_two_three.setProgress(100);
                pb_three_four.setProgress(progress);

                img_level_normal.setImageResource(R.mipmap.ic_point_level_normal_achieve);
                img_level_star.setImageResource(R.mipmap.ic_point_level_star_achieve);
                img_level_diamon.setImageResource(R.mipmap.ic_point_level_diamon_achieve);
                img_level_crown.setImageResource(R.mipmap.ic_point_level_crown);
                break;
            case "4":
                pb_one_two.setProgress(100);
                pb_two_three.setProgress(100);
                // At the top level every bar is full and all four icons are achieved, so the
                // computed percent is not used.
                pb_three_four.setProgress(100);

                img_level_normal.setImageResource(R.mipmap.ic_point_level_normal_achieve);
                img_level_star.setImageResource(R.mipmap.ic_point_level_star_achieve);
                img_level_diamon.setImageResource(R.mipmap.ic_point_level_diamon_achieve);
                img_level_crown.setImageResource(R.mipmap.ic_point_level_crown_achieve);
                break;
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Both the toolbar's left action and the custom back image close the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // img_back is the visible back control while the toolbar is hidden.
            case R.id.img_back:
                finish();
                break;
        }
    }
}
