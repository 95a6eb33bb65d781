package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /iam/login/app/qr/login/cancel.
 */
public class ScanCancelBean extends OmBaseResultBean {
}
