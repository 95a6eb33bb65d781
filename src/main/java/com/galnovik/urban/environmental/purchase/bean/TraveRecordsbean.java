package com.galnovik.urban.environmental.purchase.bean;

/**
 * 工作轨迹
 *
 * @Fields: 人员id
 * @Fields: 姓名
 * @Fields: 头像
 * @Fields: 类型
 * @Fields: 是否有图片："0" 无
 */
public class TraveRecordsbean {
    private String id;
    private String username;
    private String img;
    private String type;
    private String is_picture;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getIs_picture() {
        return is_picture;
    }
}
