/*
 * Binds one row per abnormal item of an inspection report project, showing its title, the
 * exception and judgment-standard text, and, when the item carries a file path in reserve1, a
 * rounded thumbnail for an image or a video. The parent project must be set through setFatherData,
 * and the executor names and type through setNewData, before an image row is bound, because that
 * branch of convert reads projectListBean, names and type. Child click listeners for the
 * thumbnail, play icon and error layout are registered only on rows that have a file path.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.exceptionReport;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.InspectionReportBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmExceptionReportChildAdapter extends BaseQuickAdapter<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean.AbnormalListBean, BaseViewHolder> {


    /**
     * Returns the parent project last passed to setFatherData, or null if it was never set.
     */
    public InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean getProjectListBean() {
        return projectListBean;
    }

    /**
     * Parent project shared by every row of this adapter; convert reads it only on the image
     * branch.
     */
    private InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean projectListBean;

    /**
     * Executor names passed in setNewData; nothing else resets them, so they stay until the next
     * setNewData call.
     */
    private String names;

    /**
     * Report type from setNewData; "1" picks the first label word in convert, and any other value,
     * including null, picks the second.
     */
    private String type;

    public OmExceptionReportChildAdapter() {
        super(R.layout.item_om_exception_report_child);
    }

    /**
     * Replaces the rows and records the names and type used when binding them; the single-argument
     * setNewData inherited from BaseQuickAdapter leaves both fields unchanged.
     */
    public void setNewData(List<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean.AbnormalListBean> data, String names, String type) {
        super.setNewData(data);
        this.names = names;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean.AbnormalListBean item) {
        // Holders are not recycled because this method only ever hides the divider lines and only
        // ever shows the thumbnail frame and play icon; a reused holder would keep those states
        // for a row that should not have them.
        helper.setIsRecyclable(false);
        View viewReportChildTopLine = helper.getView(R.id.view_om_exception_report_child_top_line);
        View viewReportChildBottomLine = helper.getView(R.id.view_om_exception_report_child_bottom_line);
        TextView tvReportChild = helper.getView(R.id.tv_om_exception_report_child_name);
        TextView tvYcx = helper.getView(R.id.tv_om_exception_report_child_ycx);
        TextView tvCbpd = helper.getView(R.id.tv_om_exception_report_child_cbpd);
        // The first row hides its top connector and the last row hides its bottom one: with three
        // items, position 0 loses the top line and position 2 the bottom line, and a single item
        // loses both.
        if (helper.getBindingAdapterPosition() == 0) {
            viewReportChildTopLine.setVisibility(View.INVISIBLE);
        }
        if (getData().size() - 1 == helper.getBindingAdapterPosition()) {
            viewReportChildBottomLine.setVisibility(View.INVISIBLE);
        }

        TextUtilsX.setText(tvReportChild, item.getAlertTitle());
        // Each field is a dark grey (#333333) label prefix followed by the raw value, rendered as
        // HTML; Html.fromHtml with a mode flag needs API 24, and a null value is concatenated as
        // the text null.
        tvYcx.setText(Html.fromHtml("<font color='#333333'>异常项：</font>" + item.getException(), Html.FROM_HTML_MODE_LEGACY));
        tvCbpd.setText(Html.fromHtml("<font color='#333333'>初步判断：</font>" + item.getJudgmentStandard(), Html.FROM_HTML_MODE_LEGACY));


        // Rows without a file path skip this whole block, so the thumbnail frame keeps its layout
        // state and no child click listeners are registered.
        if (TextUtilsX.isNotEmpty(item.getReserve1())) {
            helper.addOnClickListener(R.id.iv_om_item_exception_report_image_child, R.id.iv_om_item_exception_report_play_child,
                    R.id.ll_error_layout);
            String reserve1 = item.getReserve1();
            FrameLayout sfl = helper.getView(R.id.sfl_om_item_exception_report_image_child);
            ImageView image = helper.getView(R.id.iv_om_item_exception_report_image_child);
            ImageView iv = helper.getView(R.id.iv_om_item_exception_report_play_child);
            sfl.setVisibility(View.VISIBLE);
            // The extension test is case-sensitive, so a path ending in .JPG falls through to the
            // video branch.
            if (reserve1.endsWith(".jpg") || reserve1.endsWith(".png") || reserve1.endsWith(".jpeg")) {
                String typeString = "1".equals(type)?"巡检":"点检";
                Map<String, String> param = new HashMap<>(4);
                param.put("设备名称", projectListBean.getName());
                param.put(typeString + "名称", projectListBean.getCategoryName());
                param.put(typeString + "时间", projectListBean.getFileUploadTime());
                param.put("异常项", item.getAlertTitle());
                param.put("执行人", names);
                StringBuilder sb = new StringBuilder();
                sb.append("设备名称:").append(projectListBean.getName()).append(";");
                sb.append(typeString + "名称:").append(projectListBean.getCategoryName()).append(";");
                if(TextUtilsX.isNotEmpty(projectListBean.getFileUploadTime())){
                    sb.append(typeString + "时间:").append(projectListBean.getFileUploadTime().replaceAll(":","：")).append(";");
                }
                if(TextUtilsX.isNotEmpty(item.getAlertTitle())){
                    sb.append("异常项:").append(item.getAlertTitle()).append(";");
                }
                sb.append("执行人:").append(names).append(";");
                // Image paths are appended to the watermark endpoint prefix and loaded with a
                // corner radius of 10, the same radius used for video thumbnails.
                GlideUtils.loadRound(OmHttpApi.IMAGE_WATERMARK_NEW + reserve1, image, 10);
            } else {
                // Not an image file: show the video thumbnail with a play button
                GlideUtils.loadRound(OmHttpApi.HOST + "admin/sys-file/ccepc-mis-app/" + item.getReserve1(), image, 10);
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setFatherData(InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean item) {
        this.projectListBean = item;
    }
}
