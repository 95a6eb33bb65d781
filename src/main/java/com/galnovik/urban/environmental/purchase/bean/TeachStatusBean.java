/*
 * Response bean carrying three int flags, read and written through plain accessors.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

/**
 * 获取是否显示部件裙
 *
 * @Fields: 设备是否存在部件
 * @Fields: 线上线下
 * @Fields: 部件裙是否显示
 */
public class TeachStatusBean extends ResponseBean {

    /**
     * An int defaults to 0, so an unset field reads as 0 and cannot be told apart from a sent 0.
     */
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
