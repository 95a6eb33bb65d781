/*
 * Maps the user edit response to a boolean data flag, which reads false when not set.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of PUT /admin/user/edit.
 */
public class UpdateUserInfoBean extends OmBaseResultBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
