/*
 * Extends OmBaseResultBean with an int data value and an untyped msgX field; data is a primitive,
 * so it reads 0 when never set.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class WorkSafeUnreadBean extends OmBaseResultBean {

    /**
     * data : 0
     * msgX : null
     */

    private int data;
    private Object msgX;

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
