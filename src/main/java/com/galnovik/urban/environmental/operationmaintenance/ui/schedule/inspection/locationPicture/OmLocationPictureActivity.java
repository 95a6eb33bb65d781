/*
 * Shows the location picture of an inspection or point-check route in a pager with a page
 * indicator. initData reads the route type and id, then sends the first request through the same
 * retry handler the hint layout calls, so the initial load and every retry follow one path. Type
 * "1" queries the inspection route details endpoint, and any other value queries the patrol route
 * details endpoint. Both build a single image URL from the returned file name and install a fresh
 * pager adapter, or switch the hint layout to empty or error.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.locationPicture;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.InspectionRouteDetailsBean;
import com.mcxtzhang.indexlib.bean.om.LocationPictureBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewViewPager;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class OmLocationPictureActivity extends BaseActivity implements StatusAction, HintLayout.OnRetryListener  {

    private HintLayout mHlOmLocationPicture;
    private ImagePreviewViewPager mVpOmImagePagerLocationPicture;

    /**
     * Route type; "1" selects the inspection endpoint, and anything else, including a missing
     * value, selects the patrol endpoint.
     */
    private String type;
    /**
     * Route id, sent as the id query parameter of either details request.
     */
    private String routeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_location_picture;
    }

    @Override
    protected void initView() {
        mHlOmLocationPicture = findViewById(R.id.hl_om_location_picture);
        mVpOmImagePagerLocationPicture = findViewById(R.id.vp_om_image_pager_location_picture);
        // The indicator is attached to the pager once here, while each successful response
        // installs a new adapter on that same pager.
        PageIndicatorView pv = findViewById(R.id.pv_om_image_indicator_location_picture);
        pv.setViewPager(mVpOmImagePagerLocationPicture);
    }

    @Override
    protected void initData() {

        // Both values must be read before the first request, because onHintLayoutRetryClick uses
        // them to choose the endpoint and build the parameters.
        type = getString("TYPE");
        routeId = getString("ROUTE_ID");

        showLoading();
        onHintLayoutRetryClick(mHlOmLocationPicture);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHlOmLocationPicture;
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        if("1".equals(type)){
            getInspectionData();
        }else{
            getPointCheckData();
        }
    }

    private void getInspectionData(){
        HttpParams params = new HttpParams();
        params.put("id", routeId);

        OmHttpUtils.get(params, OmHttpApi.INSPECTION_ROUTE_DETAILS, new OmHttpCallBack<InspectionRouteDetailsBean>(InspectionRouteDetailsBean.class) {
            @Override
            public void onRequestSucceed(InspectionRouteDetailsBean bean) {
                // A null bean or null data shows the empty state rather than an error; only
                // onRequestFail shows the error state with its retry.
                if (bean != null && bean.getData() != null) {
                    showComplete();
                    List<String> data = new ArrayList<>();
                    // The picture URL is the host, a fixed file path and the returned file name,
                    // so the pager always gets exactly one page. A new adapter replaces the old
                    // one, so repeated retries do not add pages.
                    data.add(OmHttpApi.HOST + "admin/sys-file/iipi/" +  bean.getData().getOssRouteDevImg());
                    mVpOmImagePagerLocationPicture.setAdapter(new LocationPicturePagerAdapter(OmLocationPictureActivity.this, data));
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String error) {
                showError(OmLocationPictureActivity.this);
            }
        });
    }

    private void getPointCheckData(){
        HttpParams params = new HttpParams();
        params.put("id", routeId);

        // Follows the same flow as getInspectionData against the patrol details endpoint, with the
        // same response type and URL format.
        OmHttpUtils.get(params, OmHttpApi.PATROL_ROUTE_DETAILS, new OmHttpCallBack<InspectionRouteDetailsBean>(InspectionRouteDetailsBean.class) {
            @Override
            public void onRequestSucceed(InspectionRouteDetailsBean bean) {
                if (bean != null && bean.getData() != null) {
                    showComplete();

                    List<String> data = new ArrayList<>();
                    data.add(OmHttpApi.HOST + "admin/sys-file/iipi/" +  bean.getData().getOssRouteDevImg());
                    mVpOmImagePagerLocationPicture.setAdapter(new LocationPicturePagerAdapter(OmLocationPictureActivity.this, data));
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String error) {
                showError(OmLocationPictureActivity.this);
            }
        });
    }


    /**
     * Asks the file URL endpoint for obsName in a fixed bucket. On a non-null response the pager
     * gets two pages: the returned URL and a second image whose host comes from the
     * om.test.image.host system property, or from a fixed default when the property is not set.
     */
    private void getFileUrl(String obsName) {
        HttpParams params = new HttpParams();
        params.put("obsName", obsName);
        params.put("bucket", "ccepc-maintance");

        OmHttpUtils.get(params, OmHttpApi.FILE_URL, new OmHttpCallBack<LocationPictureBean>(LocationPictureBean.class) {
            @Override
            public void onRequestSucceed(LocationPictureBean bean) {
                if (bean != null) {
                    showComplete();

                    List<String> data = new ArrayList<>();
                    data.add(bean.getData());
                    data.add(System.getProperty("om.test.image.host", "http://203.0.113.10:81/") + "admin/sys-file/iipi/89530d4b5738427eb55cd8ddff7b0239.jpg");
                    mVpOmImagePagerLocationPicture.setAdapter(new LocationPicturePagerAdapter(OmLocationPictureActivity.this, data));
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onRequestFail(String error) {
                showError(OmLocationPictureActivity.this);
            }
        });
    }
}
