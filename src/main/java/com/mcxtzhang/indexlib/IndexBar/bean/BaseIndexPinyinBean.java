/*
 * Stand-in for the index-bar library's BaseIndexPinyinBean (an outside library copied into this
 * package, not served by any registry): a list item that IndexBar and SuspensionDecoration group
 * by the first letter of the pinyin of getTarget().
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    /** 所属的字母分组，A-Z 或 # */
    private String baseIndexTag;
    /** getTarget() 的拼音，用于排序 */
    private String baseIndexPinyin;

    /**
     * 需要转成拼音、按字母分组的文字
     */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
