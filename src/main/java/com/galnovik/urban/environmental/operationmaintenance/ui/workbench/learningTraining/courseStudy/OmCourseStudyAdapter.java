/*
 * Binds one course row: cover image, name, a type label looked up in the curriculum-type
 * dictionary, a section, hour and points line, required posts, a state label with its color, and a
 * progress bar. The state strings "0" and "1" map to learning and awaiting exam, and any other
 * value maps to completed. These labels use the same colors the activity uses in its count
 * summary.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseStudy;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.DictionaryManagement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.OmCourseStudyListBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.Iterator;
import java.util.Map;

/**
 * 业务模块 > 教育培训 > 我的课程列表适配器
 */
public class OmCourseStudyAdapter extends BaseQuickAdapter<OmCourseStudyListBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Every row uses this one layout; the activity supplies rows through setNewData and addData.
     */
    public OmCourseStudyAdapter() {
        super(R.layout.item_om_course_study);

    }

    @Override
    protected void convert(BaseViewHolder holder, OmCourseStudyListBean.DataBean.RowsBean item) {
        ImageView pictureImageView = holder.getView(R.id.iv_om_course_study_item_pic);
        // Drops the last character of HOST before appending the cover path, so a HOST ending in a
        // slash and a cover starting with one join with a single slash.
        String mUrl = new StringBuilder(OmHttpApi.HOST).deleteCharAt(OmHttpApi.HOST.length() - 1) + item.getCover();
        GlideUtils.load(mUrl, pictureImageView);
        TextUtilsX.setText(holder.getView(R.id.tv_om_course_study_item_name), item.getCourseName());
        //显示课程类型
        holder.setText(R.id.tv_om_course_study_item_type, "");
        // The type text is cleared first because holders are reused. It stays blank when the type
        // is empty, the dictionary is null or no key matches.
        if (TextUtilsX.isNotEmpty(item.getCourseType())) {
            String type = item.getCourseType();
            Map<String, String> typeMap = DictionaryManagement.getInstance().getCurriculumType();
            if (typeMap != null) {
                Iterator<Map.Entry<String, String>> iterator = typeMap.entrySet().iterator();
                // Map keys are unique, so at most one entry matches, though the loop still visits
                // every entry.
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (entry.getKey().equals(type)) {
                        TextUtilsX.setText(holder.getView(R.id.tv_om_course_study_item_type), entry.getValue());
                    }

                }
            }
        }
        // For example, section 3, classHour 2 and integral 10 give 3节 | 2学时 | 10积分.
        TextUtilsX.setText(holder.getView(R.id.tv_om_course_study_item_info), item.getSection() + "节 | " + item.getClassHour() + "学时 | " + item.getIntegral() + "积分");
        TextUtilsX.setText(holder.getView(R.id.tv_om_course_study_item_bxgw), "必学岗位：" + item.getRequirePost());
        //状态：0-学习中；1-待考试；2-已完成
        TextUtilsX.setText(holder.getView(R.id.tv_om_course_study_item_status), "0".equals(item.getState()) ? "学习中(" + item.getViewed() + ")" : "1".equals(item.getState()) ? "待考试" : "已完成");
        // Any state other than "0" or "1", null included, falls through to completed and green,
        // matching the label above.
        String colorStr = "0".equals(item.getState()) ? "#3DB3FF" : "1".equals(item.getState()) ? "#FF9948" : "#40C99F";
        holder.setTextColor(R.id.tv_om_course_study_item_status, Color.parseColor(colorStr));

        TextUtilsX.setText(holder.getView(R.id.tv_om_item_learning_progress), "已学习" + item.getViewed());
        AppCompatSeekBar seekBar = holder.getView(R.id.ab_om_course_study_item_progress);
        // Visibility is set on both branches because holders are reused; INVISIBLE keeps the bar's
        // space in the layout.
        if (TextUtilsX.isNotEmpty(item.getViewed())) {
            seekBar.setVisibility(View.VISIBLE);
            // Viewed is a percentage string, so removing % leaves the number; for example, "60%"
            // becomes 60.
            String viewed = item.getViewed().replaceAll("%", "");
            if (TextUtilsX.isNumeric(viewed)) {
                seekBar.setProgress(Integer.parseInt(viewed));
            } else {
                // If isNumeric rejects a value such as 45.5, it is split at the dots and its whole
                // part, 45, becomes the progress.
                String[] viewedIntegers = viewed.split("\\.");
                if (viewedIntegers.length > 0) {
                    seekBar.setProgress(Integer.parseInt(viewedIntegers[0]));
                }
            }
        } else {
            seekBar.setVisibility(View.INVISIBLE);
        }
    }
}
