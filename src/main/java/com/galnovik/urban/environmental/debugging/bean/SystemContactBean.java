/*
 * Response object that adds to BaseResultBean a list of contacts, each an id and a name. No
 * setters exist, so data stays null until something fills it.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * Contacts of the system, offered when editing a project's people.
 */
public class SystemContactBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
