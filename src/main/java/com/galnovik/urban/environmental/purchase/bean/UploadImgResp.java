/*
 * Extends the raw ResponseBean, leaving data untyped, so the image address comes from img instead.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

/**
 * 上传头像的结果
 *
 * @Fields: 头像地址
 */
public class UploadImgResp extends ResponseBean {
    private String img;

    public String getImg() {
        return img;
    }
}
