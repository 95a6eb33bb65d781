/*
 * Outer holder for the nested DataBean. Each DataBean is one filter option with a caller-defined
 * tag, display text and checked flag.
 */
package com.galnovik.bttenlibrary.filter;

/**
 * 查询条件弹窗的数据
 */
public class FilterPopupBean {

    /**
     * 一个条件：tag 为调用方的值(如类型 id)，content 为显示文字
     */
    public static class DataBean {

        private Object tag;

        private String content;

        /**
         * Starts false. Only setChecked changes it; the constructor does not.
         */
        private boolean checked;

        public DataBean(Object tag, String content) {
            this.tag = tag;
            this.content = content;
        }

        public Object getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
