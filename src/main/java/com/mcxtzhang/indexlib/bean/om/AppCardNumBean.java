/*
 * Response model whose whole payload is one int in data, which reads 0 until filled.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/app/cardReplacement/cardReplacementNum.
 */
public class AppCardNumBean extends OmBaseResultBean {
    private int data;

    public int getData() {
        return data;
    }
}
