/*
 * Receives the outcome of the department count request made by FragmentDebugSystemOperate: either
 * the parsed bean or a failure reason.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

import com.galnovik.urban.environmental.debugging.bean.OperateDepartCountBean;

public interface FragmentDebugSystemCallback {

    void onResultOperateDepartCountSuccess(OperateDepartCountBean bean);

    void onResultOperateDepartCountFail(String reason);

}
