package com.galnovik.urban.environmental.purchase.bean;

/**
 * 供应商项目明细列表项
 *
 * @Fields: 类型："1" 主机，其他为辅机
 * @Fields: 项目id
 * @Fields: 主机或辅机id
 * @Fields: 标题
 * @Fields: 设备
 * @Fields: 到货日期
 * @Fields: 状态："1"、"2"、"3"
 * @Fields: 部件状态："3" 完结
 */
public class SupplierItemBean {
    private String type;
    private String project_id;
    private String sid;
    private String title;
    private String equipment;
    private String arrival_time;
    private String state;
    private String bu_status;

    public String getType() {
        return type;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public String getState() {
        return state;
    }

    public String getBu_status() {
        return bu_status;
    }
}
