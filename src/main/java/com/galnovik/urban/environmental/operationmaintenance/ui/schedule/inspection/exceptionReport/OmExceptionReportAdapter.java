/*
 * Binds each inspection project record to a report card. A card holds a title, a work-order status
 * taken from the first abnormal entry, the checked value with its unit label and standard, an
 * optional image or video thumbnail, and a nested list of abnormal entries. setNewData supplies
 * the records together with the unit list, executor names and type that convert reads at bind
 * time. Each bind builds a child adapter for the nested list and gives it the child-click
 * listener, so clicks at both levels reach the listener owner, which the activity sets to itself.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.exceptionReport;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.indexlib.bean.om.InspectionReportBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmExceptionReportAdapter extends BaseQuickAdapter<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean, BaseViewHolder> {

    /**
     * Units used to turn a row's measureUnit code into a display label; they are set together with
     * the rows in setNewData.
     */
    private List<UnitMeasurementBean.DataBean> unitMeasurement;
    /**
     * Read at bind time and handed to every child adapter created in convert; both setter methods
     * write this same field.
     */
    private OnItemChildClickListener childClickListener;
    private String names;
    private String type;
    private int i = 0;

    public OmExceptionReportAdapter() {
        super(R.layout.item_om_exception_report);
    }

    /**
     * 当子布局有点击事件，传递给子适配器
     *
     * @param listener 点击事件回调
     */
    public void setChildClickListener(OnItemChildClickListener listener) {
        // Has the same effect as setChildItemChildListener; either call replaces the listener used
        // for rows bound afterwards.
        this.childClickListener = listener;
    }

    /**
     * Replaces the rows through the base adapter and stores the units, names and type that convert
     * reads for every row.
     */
    public void setNewData(List<UnitMeasurementBean.DataBean> unitMeasurement,
                           List<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean> data, String names, String type) {
        super.setNewData(data);
        this.unitMeasurement = unitMeasurement;
        this.names = names;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean item) {
        // Keeps this holder out of the recycle pool, so a row is never rebound over views whose
        // margins and visibility were set for another item. The steps below only ever set these
        // values and never reset them.
        helper.setIsRecyclable(false);
        // Only the first row gets 12dp margins on every side; the other rows keep the layout's
        // margins.
        if (helper.getBindingAdapterPosition() == 0) {
            LinearLayout mainLayout = helper.getView(R.id.ll_om_exception_report_main);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
            int margin = ConvertUtils.dp2px(12);
            lp.setMargins(margin, margin, margin, margin);
            mainLayout.setLayoutParams(lp);
        }
        TextView tvTitle = helper.getView(R.id.tv_om_exception_report_title);
        TextView tvTypeDispose = helper.getView(R.id.tv_type_dispose);
        if (item.getAbnormalList() != null && item.getAbnormalList().size() > 0) {
            // Only the first abnormal entry's workStatus picks the label and colour: "0", "1" and
            // "2" map to the three states. Any other value, an empty list or an empty status
            // leaves the view as inflated.
            if (TextUtilsX.isNotEmpty(item.getAbnormalList().get(0).getWorkStatus())) {
                switch (item.getAbnormalList().get(0).getWorkStatus()) {
                    case "0":
                        TextUtilsX.setText(tvTypeDispose, "待处理");
                        tvTypeDispose.setTextColor(Color.parseColor("#40C99F"));
                        break;
                    case "1":
                        TextUtilsX.setText(tvTypeDispose, "处理中");
                        tvTypeDispose.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "2":
                        TextUtilsX.setText(tvTypeDispose, "已完结");
                        tvTypeDispose.setTextColor(Color.parseColor("#3DB3FF"));
                        break;
                }
            }
        }

        if (TextUtilsX.isNotEmpty(item.getValue())) {
            // The value "正常" is shown as it is; any other value gets the unit label appended.
            if ("正常".equals(item.getValue())) {
                TextUtilsX.setText(helper.getView(R.id.tv_om_exception_report_result), "检查结果：" + item.getValue());
            } else {
                String label = "";
                if (unitMeasurement != null && unitMeasurement.size() > 0 && TextUtilsX.isNotEmpty(item.getMeasureUnit())) {
                    // The first unit whose value equals measureUnit wins, and with no match the
                    // label stays empty. Example: value 5, standard 10 and unit label kg give
                    // 检查结果：5kg, two tabs, then 标准值：10kg.
                    for (UnitMeasurementBean.DataBean measurement : unitMeasurement) {
                        if (item.getMeasureUnit().equals(measurement.getValue())) {
                            label = measurement.getLabel();
                            break;
                        }
                    }
                }
                if (TextUtilsX.isNotEmpty(item.getStandardValue())) {
                    TextUtilsX.setText(helper.getView(R.id.tv_om_exception_report_result),
                            "检查结果：" + item.getValue() + label + "\t\t标准值：" + item.getStandardValue() + label);
                } else {
                    TextUtilsX.setText(helper.getView(R.id.tv_om_exception_report_result), "检查结果：" + item.getValue() + label);
                }
            }
        }

        if (TextUtilsX.isNotEmpty(item.getFile())) {
            // Clicks on the thumbnail and the play icon reach the activity only for rows that have
            // a file.
            helper.addOnClickListener(R.id.iv_om_item_exception_report_image,
                    R.id.iv_om_item_exception_report_play);
            String file = item.getFile();
            FrameLayout sflImage = helper.getView(R.id.sfl_om_item_exception_report_image);
            ImageView ivImage = helper.getView(R.id.iv_om_item_exception_report_image);
            ImageView ivPlay = helper.getView(R.id.iv_om_item_exception_report_play);
            sflImage.setVisibility(View.VISIBLE);
            // This suffix check matches the one in the activity, so a thumbnail loaded from the
            // watermark URL opens in the image preview there.
            if (file.endsWith(".jpg") || file.endsWith(".png") || file.endsWith(".jpeg")) {
                String typeName = "1".equals(type) ? "巡检" : "点检";
                Map<String, String> map = new HashMap<>(4);
                map.put("设备名称", item.getAreaName());
                map.put(typeName + "名称", item.getCategoryName());
                map.put(typeName + "时间", item.getFileUploadTime());
                map.put("执行人", names);
                StringBuilder builder = new StringBuilder();
                builder.append("设备名称").append(":").append(item.getAreaName()).append(";");
                builder.append(typeName).append("名称").append(":").append(item.getCategoryName()).append(";");
                if (TextUtilsX.isNotEmpty(item.getFileUploadTime())) {
                    builder.append(typeName).append("时间").append(":").append(item.getFileUploadTime().replaceAll(":", "：")).append(";");
                }
                builder.append("执行人").append(":").append(names).append(";");
                GlideUtils.loadRound(OmHttpApi.IMAGE_WATERMARK_NEW + item.getFile(), ivImage, 10);
            } else {
                // Any other file loads its thumbnail from the host's sys-file path and shows the
                // play icon.
                GlideUtils.loadRound(OmHttpApi.HOST + "admin/sys-file/ccepc-mis-app/" + item.getFile(), ivImage, 10);
                ivPlay.setVisibility(View.VISIBLE);
            }
        }

        RecyclerView rcvList = helper.getView(R.id.rcv_om_exception_report_list);
        // A new child adapter is created on every bind. It gets this row's abnormal list, the
        // names and type, the row itself as parent, and the click listener current at bind time.
        OmExceptionReportChildAdapter adapter = new OmExceptionReportChildAdapter();
        adapter.bindToRecyclerView(rcvList);
        adapter.setNewData(item.getAbnormalList(), names, type);
        adapter.setFatherData(item);
        adapter.setOnItemChildClickListener(childClickListener);
        TextUtilsX.setText(tvTitle, item.getName());
    }

    /**
     * 当子布局有点击事件，传递给子适配器
     *
     * @param listener 点击事件回调
     */
    public void setChildItemChildListener(OnItemChildClickListener listener) {
        // The activity calls this method; it has the same effect as setChildClickListener.
        this.childClickListener = listener;
    }
}
