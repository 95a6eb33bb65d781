/*
 * A dialog fragment that gives its base class a layout and leaves both init hooks empty, so it
 * adds no behaviour of its own.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmentdata;

import com.galnovik.bttenlibrary.base.BaseDialogFragment;
import com.galnovik.urban.environmental.protection.R;

public class FileMoreOperateDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_data_file_more_operate;
    }

    @Override
    protected void initDialog() {

    }

    @Override
    protected void initView() {

    }
}
