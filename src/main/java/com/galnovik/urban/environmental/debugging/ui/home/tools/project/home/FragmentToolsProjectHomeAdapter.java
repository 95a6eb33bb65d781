/*
 * Binds each project row. It shows a 1-based index, the project name, a tool and equipment count
 * line with both numbers re-coloured, the progress text, and a start–end date range.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.home;

import android.graphics.Color;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 项目列表数据源
 */
public class FragmentToolsProjectHomeAdapter extends BaseQuickAdapter<ResourceSchedByPageBean.DataBean, BaseViewHolder> {

    public FragmentToolsProjectHomeAdapter() {
        super(R.layout.ad_debug_system_tools_project_items);
    }

    /**
     * Called for each visible row. The index is the binding position plus one, so the first row
     * shows 1.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResourceSchedByPageBean.DataBean item) {
        //序号
        TextUtilsX.setText(helper.getView(R.id.tv_tools_project_items_index), helper.getBindingAdapterPosition() + 1);
        //名称
        TextUtilsX.setText(helper.getView(R.id.tv_tools_project_items_name), item.getProjName());
        //统计
        CharSequence strTools = String.format(BtApplication.getApplication().getResources().getString(R.string.debug_system_tools_project_items_count),
                item.getToolList(),
                item.getEquipmentList());
        // The formatted count string and each count's string form are passed to
        // StringUtils.matcherSearchText with colour #333333. The tool count is done first, and its
        // output is the input for the equipment count on the next line.
        strTools = StringUtils.matcherSearchText(Color.parseColor("#333333"), strTools, String.valueOf(item.getToolList()));
        strTools = StringUtils.matcherSearchText(Color.parseColor("#333333"), strTools, String.valueOf(item.getEquipmentList()));
        TextUtilsX.setText(helper.getView(R.id.tv_tools_project_items_count),  strTools);
        //进度
        TextUtilsX.setText(helper.getView(R.id.tv_tools_project_items_progress), item.getTextM());
        //日期
        TextUtilsX.setText(helper.getView(R.id.tv_tools_project_items_date), item.getStartDate() + "—" + item.getEndDate());
    }
}
