/*
 * Binds course-study rows to the item_om_learning layout, with a cover image, the course name and
 * a progress label.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.learningCenter;

import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * @Name: 在学课程适配器
 */
public class LearningAdapter
        extends BaseQuickAdapter<OmCourseStudyListBean.DataBean.RowsBean, BaseViewHolder> {

    public LearningAdapter() {
        super(R.layout.item_om_learning);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmCourseStudyListBean.DataBean.RowsBean item) {
        ImageView imageView = helper.getView(R.id.iv_om_item_learning_cover);
        // The cover URL is HOST with its last character removed, followed by the row's cover path.
        // So a HOST ending in a slash, joined with a cover path that starts with one, gives a
        // single slash between them.
        StringBuilder domain = new StringBuilder(OmHttpApi.HOST);
        String url = domain.deleteCharAt(OmHttpApi.HOST.length() - 1) + item.getCover();
        GlideUtils.load(url, imageView);
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_learning_name), item.getCourseName());
        // The progress label is the fixed prefix 已学习 followed by the viewed value exactly as the
        // row holds it, with no unit added.
        TextUtilsX.setText(helper.getView(R.id.tv_om_item_learning_progress), "已学习" + item.getViewed());
    }
}
