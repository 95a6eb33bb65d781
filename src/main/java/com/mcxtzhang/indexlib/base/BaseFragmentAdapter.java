package com.mcxtzhang.indexlib.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : FragmentPagerAdapter 基类
 *
 * Pages are the fragments added through addFragment, in that order. Only the visible page is
 * resumed.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    /** 当前显示在哪个 ViewPager 上，第一次布局时记下 */
    private ViewPager mViewPager;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    /**
     * Inside a fragment the pages are children of that fragment.
     */
    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private BaseFragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            mViewPager = (ViewPager) container;
        }
    }

    /**
     * 切换到第 item 页，适配器还没有挂到 ViewPager 上时不做任何事
     */
    public void setCurrentItem(int item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
    }

    /**
     * 获取 Fragment 集合
     */
    public List<F> getAllFragment() {
        return mFragmentSet;
    }
}
