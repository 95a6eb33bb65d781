package com.mcxtzhang.indexlib.http.system;

/**
 * 统一用户中心接入的子系统
 */
public enum SystemLoginEnum {
    //数字化运维管控平台
    OPERATION,
    //调试系统
    DEBUG,
    //采购管理系统
    PUCHASE,
    //人力资源系统
    HR
}
