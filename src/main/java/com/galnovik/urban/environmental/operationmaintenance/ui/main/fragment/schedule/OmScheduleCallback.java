package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.schedule;

/**
 * Delivers unread notice counts, one method per notice category.
 */
public interface OmScheduleCallback {
    public void onResultNoticeUnReadNum(int unReadNum);
    public void onWorkSystemResultNoticeUnReadNum(int unReadNum);
    public void onWorkResultNoticeUnReadNum(int unReadNum);
}
