/*
 * Fetches a route's details and turns each preparation entry into a step holding its content text
 * and an audio URL. The type picks one of two endpoints, and the parsing after that is the same
 * for both. A null response, null data or an empty prepare list are all reported as success with
 * null. Only a failed request reaches onResultAudioFileFail. Results go to the callback given at
 * construction, which the activity implements.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.preparation;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.InspectionRouteDetailsBean;
import com.mcxtzhang.indexlib.bean.om.LocationPictureBean;
import com.mcxtzhang.indexlib.bean.om.OmPreparationWorkBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

/**
 * 运维排班--巡检任务--引导作业--作业准备的操作类
 */
public class OmPreparationWorkOperate {

    /**
     * Receives every result; held for the operate object's whole life.
     */
    private final OmPreparationWorkCallback callback;
    private final String type;

    public OmPreparationWorkOperate(OmPreparationWorkCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    /**
     * The constant is compared against type, so a null type goes to getPointCheckData rather than
     * throwing.
     */
    public void getAudioFile(String routeId) {
        if ("1".equals(type)) {
            getInspectionData(routeId);
        } else {
            getPointCheckData(routeId);
        }
    }

    private void getInspectionData(String routeId) {
        HttpParams params = new HttpParams();
        params.put("id", routeId);
        OmHttpUtils.get(params, OmHttpApi.INSPECTION_ROUTE_DETAILS, new OmHttpCallBack<InspectionRouteDetailsBean>(InspectionRouteDetailsBean.class) {
            @Override
            public void onRequestSucceed(InspectionRouteDetailsBean response) {
                // Each missing level ends in onResultAudioFileSuccess(null), which the activity
                // shows as the empty state.
                if (response != null && response.getData() != null) {
                    List<InspectionRouteDetailsBean.DataBean.PrepareListBean> prepareList = response.getData().getPrepareList();
                    if (prepareList != null && prepareList.size() > 0) {
                        List<OmPreparationWorkBean.DataBean> list = new ArrayList<>();
                        // One step is added per entry, in the server's order, so list indexes
                        // match the play order.
                        for (InspectionRouteDetailsBean.DataBean.PrepareListBean prepareListBean : prepareList) {
                            if (TextUtilsX.isEmpty(prepareListBean.getFileLink())) {
                                list.add(new OmPreparationWorkBean.DataBean(prepareListBean.getContent(), null));
                            } else {
                                // The URL is HOST, then the fixed path, then the link; for link
                                // "a.mp3" it is HOST + "admin/sys-file/iipi/a.mp3".
                                list.add(new OmPreparationWorkBean.DataBean(prepareListBean.getContent(), OmHttpApi.HOST + "admin/sys-file/iipi/" + prepareListBean.getFileLink()));
                            }
                        }
                        callback.onResultAudioFileSuccess(list);
                    } else {
                        callback.onResultAudioFileSuccess(null);
                    }
                } else {
                    callback.onResultAudioFileSuccess(null);
                }
            }

            @Override
            public void onRequestFail(String message) {
                // The failure message is passed through unchanged.
                callback.onResultAudioFileFail(message);
            }
        });
    }

    /**
     * Same parsing as getInspectionData, but sent to the patrol route endpoint with the same id
     * parameter.
     */
    private void getPointCheckData(String routeId) {
        HttpParams params = new HttpParams();
        params.put("id", routeId);
        OmHttpUtils.get(params, OmHttpApi.PATROL_ROUTE_DETAILS, new OmHttpCallBack<InspectionRouteDetailsBean>(InspectionRouteDetailsBean.class) {
            @Override
            public void onRequestSucceed(InspectionRouteDetailsBean response) {
                if (response != null && response.getData() != null) {
                    List<InspectionRouteDetailsBean.DataBean.PrepareListBean> prepareList = response.getData().getPrepareList();
                    if (prepareList != null && prepareList.size() > 0) {
                        List<OmPreparationWorkBean.DataBean> list = new ArrayList<>();
                        for (InspectionRouteDetailsBean.DataBean.PrepareListBean prepareListBean : prepareList) {
                            // A blank link becomes a null URL so startPlay's empty-URL branch
                            // reports the step as invalid and skips playback.
                            if (TextUtilsX.isEmpty(prepareListBean.getFileLink())) {
                                list.add(new OmPreparationWorkBean.DataBean(prepareListBean.getContent(), null));
                            } else {
                                list.add(new OmPreparationWorkBean.DataBean(prepareListBean.getContent(), OmHttpApi.HOST + "admin/sys-file/iipi/" + prepareListBean.getFileLink()));
                            }
                        }
                        callback.onResultAudioFileSuccess(list);
                    } else {
                        callback.onResultAudioFileSuccess(null);
                    }
                } else {
                    callback.onResultAudioFileSuccess(null);
                }
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultAudioFileFail(message);
            }
        });
    }

    /**
     * Sends the link as the obsName parameter to the file URL endpoint.
     */
    private void getFileUrl(String fileLink) {
        HttpParams params = new HttpParams();
        params.put("obsName", fileLink);
        OmHttpUtils.get(params, OmHttpApi.FILE_URL, new OmHttpCallBack<LocationPictureBean>(LocationPictureBean.class) {
            @Override
            public void onRequestSucceed(LocationPictureBean response) {
                if (response != null) {
                    new ArrayList<>().add(response.getData());
                }
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

}
