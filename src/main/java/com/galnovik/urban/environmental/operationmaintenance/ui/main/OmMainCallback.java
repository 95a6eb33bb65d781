/*
 * Lets OmMainOperate report request start, end, error messages and passed checks back to the home
 * screen.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main;

import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeMenuEnum;

public interface OmMainCallback {

    void onRequestStart(); //开始

    void onRequestFinish(); //结束

    void onRequestError(String msg); //错误

    void onCheckResultStartActivity(OmHomeMenuEnum type);
}
