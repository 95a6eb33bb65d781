/*
 * Holds the options of a filter popup as DataBean items. Only the checked flag can change after an
 * option is built, so selection is kept by toggling it in place.
 */
package com.mcxtzhang.indexlib.ui.popupwindow;

/**
 * 筛选弹窗的数据
 */
public class FilterPopupBean {

    /**
     * 一个选项：tag 是调用方的值(类型 id、排序方式等，可为 null)，content 是显示的文字，checked 表示选中
     */
    public static class DataBean {

        private Object tag;
        private String content;
        private boolean checked;

        /**
         * Options built with this constructor start unchecked.
         */
        public DataBean(Object tag, String content) {
            this(tag, content, false);
        }

        public DataBean(Object tag, String content, boolean checked) {
            this.tag = tag;
            this.content = content;
            this.checked = checked;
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
