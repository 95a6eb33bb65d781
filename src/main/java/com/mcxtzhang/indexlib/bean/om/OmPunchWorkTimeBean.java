/*
 * Extends OmBaseResultBean with a single text data value and an untyped msgX field; nothing is
 * parsed, so a time range in data is returned exactly as stored.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class OmPunchWorkTimeBean extends OmBaseResultBean {

    /**
     * data : 08:00-18:00
     * msgX : null
     */

    private String data;
    private Object msgX;

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
