package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.AddTodoActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Description: 待办事宜界面
 */
public class ToDoActivity extends BaseActivity {

    private MagicIndicator mIndicatorOperatesTodoHome;
    private ViewPager mViewPagerOperatesTodoHome;

    private BaseFragmentAdapter<Fragment> fragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_do;
    }

    @Override
    protected void initView() {
        mIndicatorOperatesTodoHome = findViewById(R.id.indicator_operates_todo_home);
        mViewPagerOperatesTodoHome = findViewById(R.id.view_pager_operates_todo_home);
    }

    @Override
    protected void initData() {
        TodoHomeNavigatorAdapter navigatorAdapter = new TodoHomeNavigatorAdapter(mViewPagerOperatesTodoHome);
        // The title order must match the order in which the fragments are added below, because tab
        // i selects page i.
        navigatorAdapter.setTitleName(new String[]{"全部", "我发起的", "我参与的"});

        fragmentAdapter = new BaseFragmentAdapter<>(this);

        fragmentAdapter.addFragment(new ToDoFragment(TodoHomeListType.TODO_ALL));
        fragmentAdapter.addFragment(new ToDoFragment(TodoHomeListType.TODO_MY));
        fragmentAdapter.addFragment(new ToDoFragment(TodoHomeListType.TODO_OTHER));

        mViewPagerOperatesTodoHome.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // In adjust mode the three tabs share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicatorOperatesTodoHome.setNavigator(commonNavigator);
        // Binding keeps the selected tab and the visible page in step, whether the user swipes or
        // taps a tab.
        ViewPagerHelper.bind(mIndicatorOperatesTodoHome, mViewPagerOperatesTodoHome);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivityForResult(AddTodoActivity.class, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    for (Fragment fragment : fragmentAdapter.getAllFragment()) {
                        ((ToDoFragment) fragment).onRefresh();
                    }
                }
            }
        });
    }

}
