package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Tools or devices free in the chosen period, offered in the project's multiple-choice dialog.
 */
public class ChoiceToolListOrEquipmentListBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String EquipName;

        public String getId() {
            return Id;
        }

        public String getEquipName() {
            return EquipName;
        }
    }
}
