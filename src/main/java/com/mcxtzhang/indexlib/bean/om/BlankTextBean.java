/*
 * Mutable pair of a flag and a string with no other logic; a new instance has blank false and text
 * null.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 填空题的一段文字：blank 为 true 时是待填的空。
 */
public class BlankTextBean {
    private boolean blank;
    private String text;

    public boolean isBlank() {
        return blank;
    }

    public void setBlank(boolean blank) {
        this.blank = blank;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
