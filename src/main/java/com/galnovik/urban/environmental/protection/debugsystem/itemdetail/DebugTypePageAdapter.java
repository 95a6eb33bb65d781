/*
 * Feeds a ViewPager from a list of fragments. getItem returns the fragment at that index, and
 * getCount returns the list size.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 调试类型页面适配器：每页是 fragments 中同位置的 DebugTypeFragment
 */
public class DebugTypePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DebugTypePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Stores the caller's list reference, so pager positions map directly to its indexes.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
