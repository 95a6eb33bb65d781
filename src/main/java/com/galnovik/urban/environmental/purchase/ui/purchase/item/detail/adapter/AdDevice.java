/*
 * ViewPager adapter that serves a given list of fragments with matching tab titles; null lists
 * give zero pages.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment.FragmentViewPagerBase;

import java.util.List;

public class AdDevice extends FragmentPagerAdapter {

    private List<FragmentViewPagerBase> fragments;
    private List<String> tabs;

    public AdDevice(FragmentManager fm, List<FragmentViewPagerBase> fragments, List<String> tabs) {
        super(fm);
        this.fragments=fragments;
        this.tabs=tabs;
    }

    @Override
    public FragmentViewPagerBase getItem(int position) {
        return fragments!=null?fragments.get(position):null;
    }

    @Override
    public int getCount() {
        return fragments!=null?fragments.size():0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * 设置ViewPager名称
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same position as fragments, so tabs needs at least as many entries as
        // fragments.
        return tabs!=null?tabs.get(position):null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed whenever
        // notifyDataSetChanged is called, so current pages are rebuilt instead of kept.
        return POSITION_NONE;
    }
}
