/*
 * Adds three int values to the fields of ResponseBean. Each reads 0 until set, and the same three
 * names and types appear in SupplierItemHostDetail and SupplierItemAssitPartDetail, so values copy
 * across without conversion.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

public class TeachStatusBean extends ResponseBean {
    private int tech_exits;
    private int tech_mode;
    private int tech_state;

    public int getTech_exits() {
        return tech_exits;
    }

    public void setTech_exits(int tech_exits) {
        this.tech_exits = tech_exits;
    }

    public int getTech_mode() {
        return tech_mode;
    }

    public void setTech_mode(int tech_mode) {
        this.tech_mode = tech_mode;
    }

    public int getTech_state() {
        return tech_state;
    }

    public void setTech_state(int tech_state) {
        this.tech_state = tech_state;
    }
}
