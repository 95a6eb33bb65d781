package com.galnovik.urban.environmental.purchase.bean;

/**
 * 消息详情
 *
 * @Fields: 消息id：
 * @Fields: 采购通知内容
 * @Fields: 工程项目:
 * @Fields: 图纸型号（使用）/合同编号（合同详情）/培训类型（培训详情）
 * @Fields: 设备名称/合同名称/名称（紧急通知或巡检任务，名称有可能返回时空）
 * @Fields: 通知时间
 * @Fields: 消息类型 1采购的消息 2巡检详情。
 * @Fields: 制造厂家（使用）  发货数量（合同详情）
 * @Fields: 原价格 （只有合同详情才有此字段）
 * @Fields: 现价格  （只有合同详情才有此字段）
 * @Fields: 开户银行信息
 * @Fields: 开户行账号
 * @Fields: 一级提醒时间
 */
public class MessageDetailsBean {

    /**
     * One bean serves several message kinds, so some fields change meaning with type: number is a
     * drawing model, contract number or training type, and code a manufacturer or shipped
     * quantity.
     */
    private String id;

    private String content;

    private String project;

    private String number;

    /**
     * name may come back empty for urgent notices and inspection tasks, so check it before showing
     * it.
     */
    private String name;

    private String mess_time;

    private String type;

    private String code;

    private String num;

    /**
     * name_price is the original price and price_time the current price; both apply only to
     * contract details and stay null unless set.
     */
    private String name_price;

    private String bank;

    private String accounts;

    private String price_time;

    /**
     * time holds the first-level reminder time. Every setter returns this, so several can be
     * chained on one new instance.
     */
    private String time;

    /**
     * 获取 消息id：
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 消息id：
     */
    public MessageDetailsBean setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 获取 采购通知内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置 采购通知内容
     */
    public MessageDetailsBean setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 获取 工程项目:
     */
    public String getProject() {
        return project;
    }

    /**
     * 设置 工程项目:
     */
    public MessageDetailsBean setProject(String project) {
        this.project = project;
        return this;
    }

    /**
     * 获取 图纸型号（使用）/合同编号（合同详情）/培训类型（培训详情）
     */
    public String getNumber() {
        return number;
    }

    /**
     * 设置 图纸型号（使用）/合同编号（合同详情）/培训类型（培训详情）
     */
    public MessageDetailsBean setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * 获取 通知时间
     */
    public String getMess_time() {
        return mess_time;
    }

    /**
     * 设置 通知时间
     */
    public MessageDetailsBean setMess_time(String mess_time) {
        this.mess_time = mess_time;
        return this;
    }

    /**
     * 获取 制造厂家（使用）  发货数量（合同详情）
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置 制造厂家（使用）  发货数量（合同详情）
     */
    public MessageDetailsBean setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * 获取 原价格 （只有合同详情才有此字段）
     */
    public String getName_price() {
        return name_price;
    }

    /**
     * 设置 原价格 （只有合同详情才有此字段）
     */
    public MessageDetailsBean setName_price(String name_price) {
        this.name_price = name_price;
        return this;
    }

    /**
     * 获取 开户银行信息
     */
    public String getBank() {
        return bank;
    }

    /**
     * 设置 开户银行信息
     */
    public MessageDetailsBean setBank(String bank) {
        this.bank = bank;
        return this;
    }

    /**
     * 获取 一级提醒时间
     */
    public String getTime() {
        return time;
    }

    /**
     * 设置 一级提醒时间
     */
    public MessageDetailsBean setTime(String time) {
        this.time = time;
        return this;
    }

    /**
     * 获取 开户行账号
     */
    public String getAccounts() {
        return accounts;
    }

    /**
     * 设置 开户行账号
     */
    public MessageDetailsBean setAccounts(String accounts) {
        this.accounts = accounts;
        return this;
    }

    /**
     * 获取 消息类型 1采购的消息 2巡检详情。
     */
    public String getType() {
        return type;
    }

    /**
     * 设置 消息类型 1采购的消息 2巡检详情。
     */
    public MessageDetailsBean setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 获取 发货数量
     */
    public String getNum() {
        return num;
    }

    /**
     * 设置 发货数量
     */
    public MessageDetailsBean setNum(String num) {
        this.num = num;
        return this;
    }

    /**
     * 获取 设备名称/合同名称/名称（紧急通知或巡检任务，名称有可能返回时空）
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 设备名称/合同名称/名称（紧急通知或巡检任务，名称有可能返回时空）
     */
    public MessageDetailsBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 获取 修改后的价格
     */
    public String getPrice_time() {
        return price_time;
    }

    /**
     * 设置 修改后的价格
     */
    public MessageDetailsBean setPrice_time(String price_time) {
        this.price_time = price_time;
        return this;
    }
}
