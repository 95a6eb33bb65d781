package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of POST /production/appInspectionController/inspectionResults.
 */
public class CheckResultBean extends OmBaseResultBean {
}
