/*
 * Binds wrong-title-book rows to the item_om_add_wrong_questions layout, one list item per row.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.learningCenter;

import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmWrongTitleBookBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * @Name: 新增错题列表适配器
 */
public class AddWrongQuestionsAdapter
        extends BaseQuickAdapter<OmWrongTitleBookBean.DataBean.RowsBean, BaseViewHolder> {

    public AddWrongQuestionsAdapter() {
        super(R.layout.item_om_add_wrong_questions);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmWrongTitleBookBean.DataBean.RowsBean item) {
        // Each item shows the row's subtitle, course name and creation time, written through
        // TextUtilsX into the item's three text views.
        TextUtilsX.setText(helper.getView(R.id.tv_om_add_wrong_questions_name), item.getSubTitle());
        TextUtilsX.setText(helper.getView(R.id.tv_om_add_wrong_questions_type), item.getCourseName());
        TextUtilsX.setText(helper.getView(R.id.tv_om_add_wrong_questions_time), item.getCreateTime());
    }
}
