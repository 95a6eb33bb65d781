/*
 * Login reply model. Its status fields come from OmBaseResultBean rather than
 * SystemBaseResultBean, and it adds the login payload in data.
 */
package com.mcxtzhang.indexlib.bean.system;

import com.mcxtzhang.indexlib.bean.om.OperationMaintenanceLoginBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * 运维系统登录bean
 */

public class SystemOperationMaintenanceLoginBean extends OmBaseResultBean {

    /**
     * Typed as Object so Gson accepts any JSON shape here, giving maps, lists, strings, numbers or
     * booleans.
     */
    private Object msgX;
    private OperationMaintenanceLoginBean data;

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public OperationMaintenanceLoginBean getData() {
        return data;
    }

    public void setData(OperationMaintenanceLoginBean data) {
        this.data = data;
    }

}
