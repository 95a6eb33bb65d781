/*
 * Response whose data is a list of entries, each holding only the image url string that its getter
 * returns.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import java.util.List;

/**
 * 上传图片的结果，data 为上传后的图片
 */
public class TravelSendImgBean extends ResponseBean<List<TravelSendImgBean.DataBean>> {
    /**
     * @Fields: 图片地址
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
