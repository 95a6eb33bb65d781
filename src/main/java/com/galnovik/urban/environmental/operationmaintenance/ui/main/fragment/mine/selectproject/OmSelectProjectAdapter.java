package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine.selectproject;

import android.graphics.Color;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmSelectProjectAdapter extends BaseQuickAdapter<ProjectListBean.DataBean, BaseViewHolder> {
    public OmSelectProjectAdapter() {
        super(R.layout.item_om_project_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean.DataBean item) {
        // convert only sets the background for the current project and never resets it, so views
        // are not recycled, which keeps a highlight from carrying over to another row.
        helper.setIsRecyclable(false);
        if (item.isCurrentProject()) {
            helper.setBackgroundColor(R.id.ll_background, Color.parseColor("#E2F0FF"));
        }
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_project_title), item.getName());
    }
}
