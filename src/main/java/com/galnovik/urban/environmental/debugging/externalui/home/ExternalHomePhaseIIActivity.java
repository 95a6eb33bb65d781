/*
 * Hosts three fragment pages in a ViewPager that a bottom navigation bar switches between. The
 * layout views are looked up in initView, the bar's listener is set in initListener, and initData
 * fills the pager with the home, training and mine fragments in that order.
 * onNavigationItemSelected maps each menu id to a fixed pager index, so those indices must follow
 * the adapter order. A back press within two seconds of the previous prompt exits the process;
 * otherwise it shows a toast prompt.
 */
package com.galnovik.urban.environmental.debugging.externalui.home;

import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome.FragmentExternalHome;
import com.galnovik.urban.environmental.debugging.externalui.home.fragmentmine.FragmentMine;
import com.galnovik.urban.environmental.debugging.externalui.home.fragmenttraining.FragmentExternalTraining;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.ts.toast.ToastUtils;

public class ExternalHomePhaseIIActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private ViewPager mViewPager;
    private BottomNavigationView mNavigationView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_external_home_phase_iiactivity;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager_external_home);
        mNavigationView = findViewById(R.id.bnv_external_home);

        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void initListener() {
        // Null tint makes the bar draw each icon in its own colours instead of tinting it.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(new FragmentExternalHome());
        adapter.addFragment(new FragmentExternalTraining());
        adapter.addFragment(new FragmentMine());
        mViewPager.setAdapter(adapter);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Indices 0, 1 and 2 follow the order of addFragment calls in initData. An unknown id
        // returns false, so the bar does not mark that item as selected.
        if (itemId == R.id.navigation_debug) {
            mViewPager.setCurrentItem(0);
            return true;
        }
        if (itemId == R.id.navigation_training) {
            mViewPager.setCurrentItem(1);
            return true;
        }
        if (itemId == R.id.navigation_mine) {
            mViewPager.setCurrentItem(2);
            return true;
        }
        return false;
    }

    /**
     * Time of the last back press that showed the prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long clickMillis;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a prompt at t=10000 stores that time. A press at t=11500 gives 1500 < 2000
            // and exits, while a press at t=12500 prompts again and restarts the window.
            if (System.currentTimeMillis() - clickMillis < 2000) {
                System.exit(0);
            } else {
                clickMillis = System.currentTimeMillis();
                ToastUtils.show("再按一次退出程序");
            }

            // The back key is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
