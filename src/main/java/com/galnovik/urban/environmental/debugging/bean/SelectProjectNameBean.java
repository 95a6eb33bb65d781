/*
 * Holder for project-name choices. Each DataBean fixes its name at construction and keeps a
 * selected flag that starts false and changes only through setSelected.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * Project names offered by the briefing's project dialog.
 */
public class SelectProjectNameBean {

    public static class DataBean {
        private String name;
        private boolean selected;

        public DataBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
