/*
 * Turns the blacklist HTTP calls into calls on the callback, keeping no state except that
 * callback. getBlockExternalPersonnel forwards the raw response bean for a page, and unblock
 * reports success or failure together with the row position the caller passed in.
 */
package com.galnovik.urban.environmental.debugging.ui.people.blacklist;

import com.galnovik.urban.environmental.debugging.bean.PeopleBlocklistBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * <p>描述：人员黑名单列表操作类</p>
 */
public class DebugSystemPeopleBlacklistOperate {

    /**
     * Every HTTP result ends up here; in this screen it is the blacklist activity.
     */
    private final DebugSystemPeopleBlacklistCallback callback;

    public DebugSystemPeopleBlacklistOperate(DebugSystemPeopleBlacklistCallback callback) {
        this.callback = callback;
    }

    /**
     * 人员黑名单列表
     */
    public void getBlockExternalPersonnel(int page) {
        HttpManager.getBlockExternalPersonnel(page, new HttpCallBack<PeopleBlocklistBean>(PeopleBlocklistBean.class) {
            @Override
            public void onRequestSucceed(PeopleBlocklistBean peopleBlocklistBean) {
                // The bean is forwarded without checks; the activity handles null or empty data.
                callback.onResultBlocklistSuccess(peopleBlocklistBean);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultBlocklistFail(message);
            }
        });
    }

    /**
     * 解除拉黑
     */
    public void unblock(String peopleId, int position) {
        // The position is not sent to the server; it is only carried through to the callback so
        // the caller can remove the right row.
        HttpManager.blackExternalPersonnelById(peopleId, true, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {
                // On success the server reply is ignored and a fixed message is reported instead.
                callback.onResultUnblock(position, true, "操作成功");
            }

            @Override
            public void onRequestFail(String message) {
                callback.onResultUnblock(position, false, message);
            }
        });
    }
}
