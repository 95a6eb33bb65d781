package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /iam/login/app/qr/send/user-info.
 */
public class ScanSendUserInfoResultBean extends OmBaseResultBean {
}
