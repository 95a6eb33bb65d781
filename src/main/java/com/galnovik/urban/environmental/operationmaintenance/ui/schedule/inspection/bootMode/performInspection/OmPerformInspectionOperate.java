/*
 * Wraps the network requests behind carrying out an inspection task and passes every outcome to
 * the callback given at construction. Device lists and measurement units each take a single
 * request, and each maps to its own success and failure callback pair. Project lists take two
 * chained requests. First, a route's middle tree yields region ids, which are joined with commas.
 * Then a second request fetches all projects for those areas. One chain uses the patrol endpoints
 * and the other the inspection endpoints, and both report through the same project-list callbacks.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection;

import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.InspectionProjectListBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.PatrolRouteMiddleBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;

public class OmPerformInspectionOperate {
    /**
     * Receives every result and error from all requests in this class; one instance serves all
     * chains.
     */
    private final OmPerformInspectionCallback callback;
    private final String type;

    public OmPerformInspectionOperate(String type,OmPerformInspectionCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Requests the devices of the task whose id is string, sending the type argument (not the
     * value given to the constructor) as the filter.
     */
    public void getPerformInspectionList(String string,String type) {
        HttpParams params = new HttpParams();
        params.put("current", 1);
        // Asking for page 1 with the largest int as page size requests every device at once, so no
        // follow-up paging is done.
        params.put("size", Integer.MAX_VALUE);
        params.put("taskId", string);
        params.put("type", type);
        OmHttpUtils.post(params, OmHttpApi.INSPECTION_DEVICE_LIST, new OmHttpCallBack<OmDeviceListBean>(OmDeviceListBean.class) {
            @Override
            public void onRequestSucceed(OmDeviceListBean result) {
                callback.onResultDeviceListSuccess(result);
            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultDeviceListFail(failStr);
            }
        });
    }

    /**
     * Takes no parameters; the parsed units or the failure text go straight to the
     * unit-measurement callbacks.
     */
    public void getUnitMeasurement() {
        OmHttpUtils.get(OmHttpApi.UNIT_MEASUREMENT, new OmHttpCallBack<UnitMeasurementBean>(UnitMeasurementBean.class) {
            @Override
            public void onRequestSucceed(UnitMeasurementBean unitMeasurementBeans) {
                callback.onResultUnitMeasurementSuccess(unitMeasurementBeans);
            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultUnitMeasurementFail(failStr);
            }
        });
    }

    /**
     * First step of the point-check chain: loads the route's middle tree with isregion set to
     * true, and its entries supply the region ids for the project request.
     */
    private void getPointCheckData(String string) {
        HttpParams params = new HttpParams();
        params.put("routeId", string);
        params.put("isregion", true);
        OmHttpUtils.get(params, OmHttpApi.PATROL_ROUTE_TREE_MIDDLE, new OmHttpCallBack<PatrolRouteMiddleBean>(PatrolRouteMiddleBean.class) {
            @Override
            public void onRequestSucceed(PatrolRouteMiddleBean patrolRouteMiddleBean) {
                // A null response, missing data or an empty list is reported as success with a
                // null list, not as a failure, so the callback must accept null.
                if (patrolRouteMiddleBean != null && patrolRouteMiddleBean.getData()!=null && patrolRouteMiddleBean.getData().size() > 0) {
                    // Builds a comma-separated id list; for regions 4 and 9 the loop yields "4,9,"
                    // and the trailing comma is then removed, giving "4,9".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (PatrolRouteMiddleBean.DataBean dataBean : patrolRouteMiddleBean.getData()) {
                        stringBuilder.append(dataBean.getRegionId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    // The project request starts only after this one succeeds; a failure at either
                    // step reaches the same fail callback.
                    getPointCheckProject(stringBuilder.toString());
                } else {
                    callback.onResultPerformInspectionListSuccess(null);
                }

            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultPerformInspectionListFail(failStr);
            }
        });
    }

    /**
     * Mirrors getPointCheckData against the inspection route tree. Because both chains share
     * callbacks, the receiver cannot tell which one produced a result.
     */
    private void getInspectionData(String string) {
        HttpParams params = new HttpParams();
        params.put("routeId", string);
        params.put("isregion", true);
        OmHttpUtils.get(params, OmHttpApi.INSPECTION_ROUTE_TREE_MIDDLE, new OmHttpCallBack<PatrolRouteMiddleBean>(PatrolRouteMiddleBean.class) {
            @Override
            public void onRequestSucceed(PatrolRouteMiddleBean patrolRouteMiddleBean) {
                if (patrolRouteMiddleBean != null && patrolRouteMiddleBean.getData()!=null && patrolRouteMiddleBean.getData().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (PatrolRouteMiddleBean.DataBean dataBean : patrolRouteMiddleBean.getData()) {
                        stringBuilder.append(dataBean.getRegionId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    // Hands the joined region ids to the inspection project lookup, chaining the
                    // second request.
                    getInspectionProject(stringBuilder.toString());
                } else {
                    callback.onResultPerformInspectionListSuccess(null);
                }

            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultPerformInspectionListFail(failStr);
            }
        });
    }

    /**
     * Second step of the point-check chain: sends the joined region ids as areaIds and passes the
     * response's data list to the callback unchanged.
     */
    private void getPointCheckProject(String string) {
        HttpParams params = new HttpParams();
        params.put("areaIds", string);
        OmHttpUtils.get(params, OmHttpApi.PATROL_GET_ALL_PROJECT_BY_AREA_IDS, new OmHttpCallBack<InspectionProjectListBean>(InspectionProjectListBean.class) {
            @Override
            public void onRequestSucceed(InspectionProjectListBean inspectionProjectListBean) {
                callback.onResultPerformInspectionListSuccess(inspectionProjectListBean.getData());
            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultPerformInspectionListFail(failStr);
            }
        });
    }

    /**
     * Inspection counterpart of getPointCheckProject; only the endpoint differs.
     */
    private void getInspectionProject(String string) {
        HttpParams params = new HttpParams();
        params.put("areaIds", string);
        OmHttpUtils.get(params, OmHttpApi.INSPECTION_GET_ALL_PROJECT_BY_AREA_IDS, new OmHttpCallBack<InspectionProjectListBean>(InspectionProjectListBean.class) {
            @Override
            public void onRequestSucceed(InspectionProjectListBean inspectionProjectListBean) {
                callback.onResultPerformInspectionListSuccess(inspectionProjectListBean.getData());
            }

            @Override
            public void onRequestFail(String failStr) {
                callback.onResultPerformInspectionListFail(failStr);
            }
        });
    }

}
