package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.OperationAndMaintenanceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * One row per O&M project of the briefing. The project name is picked through the child click on
 * it; the typed fields are written back into the row's bean as the user types.
 */
public class DebugSystemBriefingAddAdapter extends BaseQuickAdapter<OperationAndMaintenanceBean.DataBean, BaseViewHolder> {

    public DebugSystemBriefingAddAdapter() {
        super(R.layout.item_briefing_add_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationAndMaintenanceBean.DataBean item) {
        // Rows are never recycled, so each row's watchers stay tied to the bean they were added
        // for.
        helper.setIsRecyclable(false);
        TextUtilsX.setText(helper.getView(R.id.tv_briefing_operation_and_maintenance_project_name), item.getProjectName());
        TextUtilsX.setText(helper.getView(R.id.tv_briefing_operation_and_maintenance_driver_manager), item.getDriverManager());
        TextUtilsX.setText(helper.getView(R.id.tv_briefing_operation_and_maintenance_package), item.getDebugPackage());
        helper.addOnClickListener(R.id.tv_briefing_operation_and_maintenance_project_name);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_difficult_point), item.getDifficultPoint(), item::setDifficultPoint);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_cshg), item.getCsQualified(), item::setCsQualified);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_dsd), item.getDsd(), item::setDsd);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_gldh), item.getBoilerIgnition(), item::setBoilerIgnition);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_sccz), item.getFirstRun(), item::setFirstRun);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_scbw), item.getFirstBw(), item::setFirstBw);
        bindEdit(helper.getView(R.id.et_briefing_operation_and_maintenance_sywc), item.getTrialRunCompleted(), item::setTrialRunCompleted);
    }

    /**
     * The text is set before the watcher is added, so filling in the saved value does not write it
     * back again.
     */
    private void bindEdit(EditText editText, String value, TextSetter setter) {
        TextUtilsX.setText(editText, value);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        });
    }

    private interface TextSetter {
        void set(String text);
    }
}
