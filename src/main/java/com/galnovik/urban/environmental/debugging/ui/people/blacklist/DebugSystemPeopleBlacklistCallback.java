package com.galnovik.urban.environmental.debugging.ui.people.blacklist;

import com.galnovik.urban.environmental.debugging.bean.PeopleBlocklistBean;

/**
 * <p>描述：人员黑名单列表操作回调接口</p>
 */
public interface DebugSystemPeopleBlacklistCallback {

    /**
     * 列表获取成功
     */
    void onResultBlocklistSuccess(PeopleBlocklistBean blocklistBean);

    /**
     * 列表获取失败
     */
    void onResultBlocklistFail(String message);

    /**
     * 解除拉黑结果
     */
    void onResultUnblock(int position, boolean success, String message);
}
