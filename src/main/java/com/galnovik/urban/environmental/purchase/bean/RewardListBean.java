/*
 * Holds one to-do entry with its title, content and time, all as strings; the time is not parsed
 * here.
 */
package com.galnovik.urban.environmental.purchase.bean;

/**
 * 待办工作
 *
 * @Fields: 标题
 * @Fields: 内容
 * @Fields: 时间
 */
public class RewardListBean {
    private String title;
    private String content;
    private String reward_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReward_time() {
        return reward_time;
    }
}
