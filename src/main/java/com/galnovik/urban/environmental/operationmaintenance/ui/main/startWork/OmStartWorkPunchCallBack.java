/*
 * Callbacks for punch confirmation, start-of-work and end-of-work punches, and a forced confirm
 * that carries a location.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork;

public interface OmStartWorkPunchCallBack {

    void onPunchConfirm(boolean isStartWork);

    void onPunchStartWork();

    void onPunchDownWork();

    void onCompulisonConfirm(String location);
}
