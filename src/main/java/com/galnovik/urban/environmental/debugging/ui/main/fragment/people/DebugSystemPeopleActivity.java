/*
 * Hosts the people management page as the only page of a view pager. The layout supplies the
 * pager, and initData fills it with one FragmentDebugSystemPeople through the shared fragment
 * adapter.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;
import com.ts.widget.NoScrollViewPager;

/**
 * 人员管理主页
 */
public class DebugSystemPeopleActivity extends BaseActivity {
    private NoScrollViewPager mVpNewHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_people;
    }

    @Override
    protected void initView() {
        mVpNewHome=findViewById(R.id.vp_new_people);
    }


    @Override
    protected void initData() {
        //Fragment的Adapter
        BaseFragmentAdapter<FragmentDebugSystemPeople> adapter = new BaseFragmentAdapter<>(this);
        // This is the only fragment added, so the pager holds a single page.
        adapter.addFragment(new FragmentDebugSystemPeople());
        mVpNewHome.setAdapter(adapter);
    }

}
