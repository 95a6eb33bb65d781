/*
 * Dialog fragment that shows the file more-operations layout and does no view or dialog setup of
 * its own.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.fragmentdata;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;

public class FileMoreOperateDialog extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_data_file_more_operate;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDialog() {

    }
}
