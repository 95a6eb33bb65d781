/*
 * Extends OmBaseResultBean with data typed as VoteListBean.DataBean.RecordsBean, so a detail has
 * the same shape as one list record.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

public class VoteDetailBean extends OmBaseResultBean {


    private VoteListBean.DataBean.RecordsBean data;


    public VoteListBean.DataBean.RecordsBean getData() {
        return data;
    }

    public void setData(VoteListBean.DataBean.RecordsBean data) {
        this.data = data;
    }
}
