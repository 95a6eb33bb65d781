/*
 * Wraps the person-detail network calls and the call-a-number flow for a detail screen. Each
 * request method passes HttpManager a typed HttpCallBack whose success and failure branches
 * forward straight to the one PeopleInfoCallback given at construction. No other state is kept, so
 * the methods can be called in any order. dialPhoneNumber asks for the call permission first, then
 * shows a confirmation dialog before starting the call.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import android.Manifest;

import com.galnovik.urban.environmental.debugging.bean.PeopleEvaluationBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;

//人员详情
public class PeopleInfoOperate {
    /**
     * The only receiver of every result; it must be non-null, since each response branch calls it
     * directly.
     */
    private PeopleInfoCallback peopleInfoCallback;

    public PeopleInfoOperate(PeopleInfoCallback peopleInfoCallback) {
        this.peopleInfoCallback = peopleInfoCallback;
    }

    //人员详情
    public void getPeopleInfo(String id) {
        HttpManager.getExternalPersonnelById(id, new HttpCallBack<PeopleInfo>(PeopleInfo.class) {
            @Override
            public void onRequestSucceed(PeopleInfo bean) {
                // The single-person detail result is reported through the list-named callback
                // methods.
                peopleInfoCallback.onResultPeopleListSuccess(bean);
            }

            @Override
            public void onRequestFail(String msg) {
                peopleInfoCallback.onResultPeopleListFail(msg);
            }
        });
    }

    //人员详情--项目评价
    public void getExternalPersonnelPjById(int page, String id) {
        // page is passed through unchanged, so the caller keeps track of which page of evaluations
        // to ask for next.
        HttpManager.getExternalPersonnelPjById(page, id, new HttpCallBack<PeopleEvaluationBean>(PeopleEvaluationBean.class) {
            @Override
            public void onRequestSucceed(PeopleEvaluationBean bean) {
                peopleInfoCallback.onResultPeopleEvaluationSuccess(bean);
            }

            @Override
            public void onRequestFail(String msg) {
                peopleInfoCallback.onResultPeopleEvaluationFail(msg);
            }
        });
    }

    //加入黑名单或移除黑名单
    public void joinOrUnblock(String id, boolean isJoin) {
        HttpManager.blackExternalPersonnelById(id, isJoin, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                // Success ignores the response body and reports a fixed message; isJoin is echoed
                // back so the caller knows which of the two actions finished.
                peopleInfoCallback.onResultJoinOrUnblock(isJoin, true, "操作成功");
            }

            @Override
            public void onRequestFail(String msg) {
                // Failure passes the server message through with the same isJoin flag, so one
                // callback handles both outcomes of both actions.
                peopleInfoCallback.onResultJoinOrUnblock(isJoin,false, msg);
            }
        });
    }

    public void dialPhoneNumber(BaseActivity activity, String phoneNum) {
        // Only onRequestSuccess is overridden, so a refused permission produces no reaction here;
        // the call itself starts only from the dialog's confirm listener.
        RequestPermissionsUtils.with(activity).permission(Manifest.permission.CALL_PHONE).request(new RequestPermissionsUtils.RequestListener() {
            @Override
            public void onRequestSuccess() {
                new MessageDialog.Builder(activity)
                        .setMessage("确定拨号给：" + phoneNum + "?")
                        .setListener(dialog ->
                                ActivityUtils.startCallActivity(activity, phoneNum))
                        .show();

            }
        });
    }
}
