/*
 * Fragment hosted by DebugSystemHomeActivity that only gives BaseFragment its layout,
 * fragment_debug_system_personnel_training; its view and data hooks do no work.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.childCultivate;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.main.DebugSystemHomeActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;

public class DebugSystemPersonnelTrainingFragment extends BaseFragment<DebugSystemHomeActivity>{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_system_personnel_training;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
