package com.galnovik.urban.environmental.operationmaintenance.ui.cloudSpace.share;

/**
 * Called by the dialog only when its url is non-empty, and just before it closes.
 */
public interface CloudSpaceShareItemClickListener {


    /**
     * 分享项目点击
     * 0  qq
     * 1  微信
     * 2  邮箱
     *
     * @param position
     */
    void onCloudSpaceShareItemClick(int position);


}
