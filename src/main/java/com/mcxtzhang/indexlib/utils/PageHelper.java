package com.mcxtzhang.indexlib.utils;

/**
 * 分页：pages count from 1. next() before loading more, last() to step back when that load
 * failed, reset() before a refresh.
 */
public class PageHelper {

    private static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;

    public int getPage() {
        return page;
    }

    public void next() {
        page++;
    }

    /**
     * 回到上一页，不会小于第一页
     */
    public void last() {
        if (page > FIRST_PAGE) {
            page--;
        }
    }

    public void reset() {
        page = FIRST_PAGE;
    }
}
