/*
 * Hosts the internal home screen's four pages in a ViewPager driven by a bottom navigation bar.
 * initView finds the pager and the bar, and initListener needs them to register this activity as
 * the bar's listener. initData builds the fragments, hands them to InternalHomeFragmentAdapter and
 * runs an upgrade check. The back key is intercepted so that only a second press within two
 * seconds exits the application.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.blankj.utilcode.util.BarUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.mvparm.base.BaseActivity;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmenthome.FragmentHome;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentmine.FragmentMine;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentpeople.FragmentPeople;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmenttraining.FragmentTraining;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

public class InternalHomePhaseIIActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private ViewPager mViewPager;

    private BottomNavigationView mNavigationView;

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager_internal_home);
        mNavigationView = findViewById(R.id.bnv_internal_home);
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void initListener() {
        // Passing null turns tinting off, so the bar shows each icon in its own drawn colors
        // instead of one tint for selected and unselected states.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        // The order of adds fixes the page indexes used in onNavigationItemSelected: home 0,
        // people 1, training 2, mine 3.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentPeople());
        fragments.add(new FragmentTraining());
        fragments.add(new FragmentMine());
        InternalHomeFragmentAdapter fragmentAdapter =
                new InternalHomeFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        Beta.checkUpgrade();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_internal_home_phase_ii;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning true marks the tapped item as selected; any id not listed returns false, so
        // the bar keeps its previous selection.
        boolean res = true;
        switch (menuItem.getItemId()) {
            case R.id.navigation_debug:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.navigation_people:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.navigation_training:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.navigation_mine:
                mViewPager.setCurrentItem(3);
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long clickMillis;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t stores t and shows the hint; a second press at t+1500 ms
            // exits, while one at t+2500 ms only restarts the window and shows the hint again.
            if ((System.currentTimeMillis() - clickMillis) < 2000) {
                MyApplication.getInstance().exit();
            } else {
                clickMillis = System.currentTimeMillis();
                ShowToast.showToast(this, "再按一次退出程序");
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
