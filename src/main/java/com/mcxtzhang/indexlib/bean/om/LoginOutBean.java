package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of DELETE /auth/token/logout.
 */
public class LoginOutBean extends OmBaseResultBean {
}
