package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

/**
 * Daily sign-in reply of the debug system; nothing reads more than its result code.
 */
public class CheckInBean extends BaseResultBean {
}
