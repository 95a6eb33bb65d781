package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

/**
 * 主页按钮被点击
 */
public enum OmHomeMenuEnum {

    /**
     * One constant for each item in OmHomeMenuAddDialog.
     */
    PUNCH,//考勤打卡
    ASK_FOR_LEAVE, //请假申请
    ON_BUSINESS_TRIP,//出差申请
    MEETING,//会议申请
    CARD,//补卡记录
    SHIFT, //调班申请
    WAIT_WORK,//待处理工作台

}
