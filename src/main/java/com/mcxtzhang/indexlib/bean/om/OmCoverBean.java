/*
 * Holds a url and an original file name, both null when not supplied, with no setters.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 课件 content 字段中的 JSON：封面或视频地址。
 */
public class OmCoverBean {
    private String url;
    private String originalFileName;

    public String getUrl() {
        return url;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }
}
