/*
 * Plain mutable holder of nine string fields with a no-argument constructor, getters and setters;
 * it does not extend OmBaseResultBean and does no parsing, so date-time text and joined image
 * lists are kept exactly as stored.
 */
package com.mcxtzhang.indexlib.bean.om;

public class TodoAddViewBean {

    /**
     * jhkssj : 2017-09-05 00:00:00
     * rwmc : dasdasd
     * jhwcsj : 2017-09-06 00:00:00
     * rwms : asdasdasd
     */

    private String jhkssj;
    /**
     * xzrName and xzruserid are fields beyond the four keys in the sample above and stay null
     * until set.
     */
    private String xzrName;
    private String xzruserid;
    private String rwmc;
    private String jhwcsj;
    private String rwms;

    private String finishTime;//实际完成时间
    private String finishDesc;
    /**
     * Callers that need separate entries must split this text on commas themselves; no helper here
     * does it.
     */
    private String finishImg;//逗号分隔

    /**
     * Leaves every field null.
     */
    public TodoAddViewBean() {

    }

    public String getJhkssj() {
        return jhkssj;
    }

    public void setJhkssj(String jhkssj) {
        this.jhkssj = jhkssj;
    }

    public String getXzrName() {
        return xzrName;
    }

    public void setXzrName(String xzrName) {
        this.xzrName = xzrName;
    }

    public String getXzruserid() {
        return xzruserid;
    }

    public void setXzruserid(String xzruserid) {
        this.xzruserid = xzruserid;
    }

    public String getRwmc() {
        return rwmc;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public String getJhwcsj() {
        return jhwcsj;
    }

    public void setJhwcsj(String jhwcsj) {
        this.jhwcsj = jhwcsj;
    }

    public String getRwms() {
        return rwms;
    }

    public void setRwms(String rwms) {
        this.rwms = rwms;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFinishDesc() {
        return finishDesc;
    }

    public void setFinishDesc(String finishDesc) {
        this.finishDesc = finishDesc;
    }

    public String getFinishImg() {
        return finishImg;
    }

    public void setFinishImg(String finishImg) {
        this.finishImg = finishImg;
    }
}
