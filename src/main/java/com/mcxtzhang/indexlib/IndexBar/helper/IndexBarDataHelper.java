/*
 * Stand-in for the index-bar library's data helper (an outside library copied into this package,
 * not served by any registry). The pinyin comes from the platform's ICU transliterator.
 */
package com.mcxtzhang.indexlib.IndexBar.helper;

import android.icu.text.Transliterator;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelper {

    /** 不是字母开头的条目都归到 # 组，排在最后 */
    public static final String OTHER_TAG = "#";

    private Transliterator mTransliterator;

    /**
     * Fills every item's pinyin and letter tag from getTarget(), then sorts the list in place: by
     * tag (A-Z, then #), then by pinyin.
     */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : OTHER_TAG);
        }
        Collections.sort(datas, (a, b) -> {
            boolean aOther = OTHER_TAG.equals(a.getBaseIndexTag());
            boolean bOther = OTHER_TAG.equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
    }

    /**
     * 汉字转拼音(大写，无声调)，其他字符原样保留
     */
    private String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (mTransliterator == null) {
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return mTransliterator.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
