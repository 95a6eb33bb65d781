/*
 * Says which system's login expired. The codes 1, 2 and 3 match BUY_SYSTEM, DEBUG_SYSTEM and
 * OM_SYSTEM in AppSystemConfig.
 */
package com.mcxtzhang.indexlib.http;

/**
 * 需要重新登录的bean
 * 哪个系统的登录过期了，就是哪个系统的loginSystem = ?
 */

public class NeedLoginAgainBean {
    public static final int BUY_SYSTEM = 1;
    public static final int DEBUG_SYSTEM = 2;
    public static final int OM_SYSTEM = 3;


    private int loginSystem;

    /**
     * Leaves loginSystem at 0, which matches none of the codes until setLoginSystem is called.
     */
    public NeedLoginAgainBean() {
    }

    public NeedLoginAgainBean(int loginSystem) {
        this.loginSystem = loginSystem;
    }

    public int getLoginSystem() {
        return loginSystem;
    }

    public void setLoginSystem(int loginSystem) {
        this.loginSystem = loginSystem;
    }
}
