package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Reply to a head-photo upload; the first entry carries the new photo URL.
 */
public class ModifyHeadPhotoBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String headPhoto;

        public String getHeadPhoto() {
            return headPhoto;
        }
    }
}
