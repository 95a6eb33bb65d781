/*
 * Two points-detail categories, earned and spent. Each holds a tab title and an int code of 1 or
 * 2, set once by the constructor and exposed through getters.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.pointsDetails;

/**
 * 积分明细分类：type 为标签标题，value 区分积分获取、积分支出接口
 */
public enum OmPointsDetailsTypeEnum {
    SCORE_ACQUISITION("积分获取", 1),
    POINT_EXPENDITURE("积分支出", 2);

    private final String type;
    private final int value;

    OmPointsDetailsTypeEnum(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
