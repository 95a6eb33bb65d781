/*
 * Listener for refresh and login results across modules. A refresh reports either its
 * SystemRefreshBean or a failure message, and onLoginFail signals a failed login. Each
 * module-specific success method hands over that module's own login bean type, so an implementer
 * must handle all four bean types.
 */
package com.galnovik.urban.environmental.protection.callback;

import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.bean.system.SystemRefreshBean;

public interface SystemMoudleCallback {

    void onRefreshSuccess(SystemRefreshBean  mSystemRefeshBean);
    void onRefreshFail(String msg);
    void onLoginFail();
    //debug module callback
    void onDebugMoudleLoginSuccess(LoginResultBean loginResultBean);
    //om module callback
    void onOperationMoudleLoginSuccess(OperationMaintenanceLoginBean operationMaintenanceLoginBean);
    //purchase module callback
    void onPurchaseMoudleLoginSuccess(LoginBean loginBean);
    //hr module callback
    void onHrMoudleLoginSuccess(HrSystemLoginBean hrSystemLoginBean);
}
