/*
 * Shows the abnormal results of an inspection report as a list of project cards. initData reads
 * the records, executor names and type from the launching bundle. With no records it shows the
 * empty state; otherwise it fetches the measurement-unit list and only then fills the adapter,
 * offering a retry from the error view on failure. Clicks on the media of a card or of a child
 * entry open an image preview or a web video player, and other child clicks open the related work
 * order page.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.exceptionReport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.InspectionReportBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.ui.video.VideoPlayWebActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmExceptionReportActivity extends BaseActivity implements
        StatusAction,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private SwipeRefreshLayout mSrlOmExceptionReport;
    private RecyclerView mRcvOmExceptionReport;

    private OmExceptionReportAdapter exceptionReportAdapter;

    /**
     * Parent rows of the list, read from the "REPORT_DATA" parcelable list and passed to the
     * adapter once the units request succeeds.
     */
    private ArrayList<InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean> projectListBeans;
    private String type;// 1-巡检，其他-点检
    /**
     * Executor names read from "INSPECTION_NAME" and forwarded to the adapter with the records.
     */
    private String names;

    /**
     * Unit list from the server; it stays null if the response bean is null, and the adapter then
     * shows values without unit labels.
     */
    private List<UnitMeasurementBean.DataBean> unitMeasurement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_exception_report;
    }

    @Override
    protected void initView() {
        mSrlOmExceptionReport = findViewById(R.id.srl_om_exception_report);
        mRcvOmExceptionReport = findViewById(R.id.rcv_om_exception_report);

        exceptionReportAdapter = new OmExceptionReportAdapter();
        exceptionReportAdapter.bindToRecyclerView(mRcvOmExceptionReport);
    }

    @Override
    protected void initListener() {
        mSrlOmExceptionReport.setOnRefreshListener(this);
        exceptionReportAdapter.setOnItemChildClickListener(this);
        // This activity also handles child-list clicks. The adapter hands this listener to each
        // row's child adapter when it binds that row, so rows bound before this call would not
        // receive it.
        exceptionReportAdapter.setChildItemChildListener(this);
    }

    @Override
    protected void initData() {
        projectListBeans = getBundle().getParcelableArrayList("REPORT_DATA");
        names = getString("INSPECTION_NAME");
        type = getString("TYPE");

        if (projectListBeans == null) {
            showEmpty();
        } else {
            showLoading();
            getMeasurementData();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_exception_report);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks from the parent adapter are matched by equality. Every other adapter is cast to
        // the child adapter, so only these two kinds of adapter may report here.
        if (adapter.equals(exceptionReportAdapter)) {
            // 项目适配器点击事件监听
            InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean item =
                    (InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean) adapter.getItem(position);

            if (view.getId() == R.id.iv_om_item_exception_report_image ||
                    view.getId() == R.id.iv_om_item_exception_report_play) {
                // A parent row opens its own file with no abnormal-item title.
                openFileDetail(item.getFile(), item.getName(), item.getCategoryName(), item.getFileUploadTime(),"");
            }
        } else {
            // 子适配器点击事件监听
            OmExceptionReportChildAdapter childAdapter = (OmExceptionReportChildAdapter) adapter;
            InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean fatherBean = childAdapter.getProjectListBean();
            InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean.AbnormalListBean item =
                    (InspectionReportBean.DataBean.PageBean.RecordsBean.ProjectListBean.AbnormalListBean) adapter.getItem(position);

            if (view.getId() == R.id.iv_om_item_exception_report_image_child ||
                    view.getId() == R.id.iv_om_item_exception_report_play_child) {
                // A child's file is shown with the parent row's name, equipment category and
                // upload time, plus the child's alert title.
                openFileDetail(item.getReserve1(), fatherBean.getName(), fatherBean.getCategoryName(), fatherBean.getFileUploadTime(),item.getAlertTitle());
            } else {
                // Any other child view opens the work order's web detail page with jumpType=1.
                OmWebViewActivity.start(this, "/workorder/workorder/detail?workOrderId=" + item.getWorkOrderId() + "&jumpType=1");
            }
        }
    }

    /**
     * 打开文件详情
     */
    private void openFileDetail(String file, String name, String categoryName, String fileUploadTime,String alertTitle) {
        // Does nothing when file is null or empty. A name ending in .jpg, .png or .jpeg (the check
        // is case-sensitive) opens the watermark image preview. Any other name, such as clip.mp4,
        // opens the web video player.
        if (TextUtilsX.isNotEmpty(file)) {
            if (file.endsWith(".jpg") || file.endsWith(".png") || file.endsWith(".jpeg")) {
                String type = "1".equals(this.type) ? "巡检" : "点检";
                Map<String, String> map = new HashMap<>(4);
                map.put(type + "名称", name);
                map.put("设备名称", categoryName);
                map.put(type + "时间", fileUploadTime);
                if(TextUtilsX.isNotEmpty(alertTitle)) {
                    map.put("异常项",alertTitle);
                }
                map.put("执行人", names);
                StringBuilder builder = new StringBuilder();
                builder.append("设备名称").append(":").append(categoryName).append(";");
                builder.append(type).append("名称").append(":").append(name).append(";");
                if (TextUtilsX.isNotEmpty(fileUploadTime)) {
                    builder.append(type).append("时间").append(":").append(fileUploadTime.replaceAll(":", "：")).append(";");
                }
                if(TextUtilsX.isNotEmpty(alertTitle)) {
                    builder.append("异常项").append(":").append(alertTitle).append(";");
                }
                builder.append("执行人").append(":").append(names).append(";");
                ImagePreviewActivity.start(this, OmHttpApi.IMAGE_WATERMARK_NEW + file);
            } else {
                VideoPlayWebActivity.start(this, OmHttpApi.FILE_ONLINE_IIPI_APP + file);
            }
        }
    }

    /**
     * 获取计量单位
     */
    private void getMeasurementData() {
        showLoading();
        // Each call issues a fresh GET. The adapter receives units, records, names and type only
        // on success, after which the content state replaces the loading view.
        OmHttpUtils.get(OmHttpApi.UNIT_MEASUREMENT, new OmHttpCallBack<UnitMeasurementBean>(UnitMeasurementBean.class) {
            @Override
            public void onRequestSucceed(UnitMeasurementBean unitMeasurementBean) {
                if (unitMeasurementBean != null) {
                    unitMeasurement = unitMeasurementBean.getData();
                }
                exceptionReportAdapter.setNewData(unitMeasurement, projectListBeans, names, type);
                showComplete();
            }

            @Override
            public void onRequestFail(String errorMsg) {
                // The error view's retry action calls this method again, so a failed request can
                // be retried as often as the user likes.
                showError(layout -> {
                    showLoading();
                    getMeasurementData();
                });
            }
        });
    }
}
