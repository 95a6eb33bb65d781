/*
 * Maps the SMS code response to a boolean data flag, which reads false when not set.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /admin/mobile/.
 */
public class SmsCodeBean extends OmBaseResultBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
