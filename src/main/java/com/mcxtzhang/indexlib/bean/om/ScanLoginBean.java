package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /iam/login/app/qr/login/confirm.
 */
public class ScanLoginBean extends OmBaseResultBean {
}
