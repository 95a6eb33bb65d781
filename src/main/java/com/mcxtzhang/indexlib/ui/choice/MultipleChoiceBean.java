/*
 * Holds one option of a multiple-choice popup. Only checked can change after construction, so name
 * and tag stay as given while the popup toggles the state.
 */
package com.mcxtzhang.indexlib.ui.choice;

/**
 * 多选弹窗的一项：name 是显示的文字，tag 是调用方的值(如 id)，checked 表示选中
 */
public class MultipleChoiceBean {

    private String name;
    private boolean checked;
    private Object tag;

    /**
     * The shorter constructors start unchecked, and this one also leaves tag null.
     */
    public MultipleChoiceBean(String name) {
        this(name, false, null);
    }

    public MultipleChoiceBean(String name, Object tag) {
        this(name, false, tag);
    }

    public MultipleChoiceBean(String name, boolean checked, Object tag) {
        this.name = name;
        this.checked = checked;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getTag() {
        return tag;
    }
}
