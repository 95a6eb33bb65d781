/*
 * Binds courseware items into the horizontal lesson list. The checked item is highlighted, and
 * each row is numbered from its adapter position.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseDetail;

import android.widget.LinearLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.CourseDetailBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class OmCourseDetailCatalogueAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.CoursewareListBean, BaseViewHolder> {

    public OmCourseDetailCatalogueAdapter() {
        super(R.layout.item_om_course_detail_catalogue);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.CoursewareListBean item) {
        helper.setIsRecyclable(false);
        LinearLayout llMain = helper.getView(R.id.ll_dialog_course_detail_catalogue_main);
        // A checked item gets the selected background and a visible play-state marker. An
        // unchecked item loses both.
        llMain.setSelected(item.isChecked());
        helper.setVisible(R.id.ll_dialog_course_detail_catalogue_play_state, item.isChecked());
        // The number shown is position + 1 in Chinese numerals, so position 0 reads "第一节".
        TextUtilsX.setText(helper.getView(R.id.tv_dialog_course_detail_catalogue_num_str), "第" + TextUtilsX.int2chineseNum(helper.getBindingAdapterPosition() + 1) + "节");
        TextUtilsX.setText(helper.getView(R.id.tv_dialog_course_detail_catalogue_name), item.getWareName());
    }
}
