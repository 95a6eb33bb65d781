/*
 * Feeds a ViewPager2 from a list filled by addFragment: createFragment hands back the stored
 * instance at the position, and getItemCount is the list size.
 */
package com.mcxtzhang.indexlib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : ViewPager2 的 Fragment 适配器
 *
 * Pages are the fragments added through addFragment, in that order.
 */
public class BaseFragmentXAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragmentSet = new ArrayList<>();

    public BaseFragmentXAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        mFragmentSet.add(fragment);
        // Called after each add so the pager picks up the new count.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one; position must be below getItemCount.
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }
}
