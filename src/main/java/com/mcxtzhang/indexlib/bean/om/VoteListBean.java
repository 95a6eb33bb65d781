/*
 * Holds only empty nested types, so a RecordsBean has no fields of its own.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 投票列表；VoteDetailBean 复用其中的记录类型
 */
public class VoteListBean {

    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
