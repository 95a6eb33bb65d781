/*
 * Callback through which the mine screen receives results: attendance, user information, score,
 * approval data or an approval failure message, the scan-login code, project changes and the
 * pending notice count.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine;

import com.mcxtzhang.indexlib.bean.om.AttendanceBean;
import com.mcxtzhang.indexlib.bean.om.OmApprovalBean;

public interface OmMineCallback {

    void onResultAttendanceDataSuccess(AttendanceBean bean);

    void onResultUserInfoDataSuccess();

    void onResultUserScore(String score);

    void onResultApprovalDataSuccess(OmApprovalBean bean);

    void onResultApprovalDataFail(String message);

    void onScanLoginSendUserInfoSuccess(String code);

    void onCurrentProjectChanged();

    void onResultNoticePendingNum(int num);
}
