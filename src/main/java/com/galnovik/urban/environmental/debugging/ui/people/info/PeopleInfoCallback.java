/*
 * Results of the profile, paged evaluation and blacklist-toggle requests, each reported as success
 * with the parsed bean or as failure with a message, implemented by the profile screen.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import com.galnovik.urban.environmental.debugging.bean.PeopleEvaluationBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;

public interface PeopleInfoCallback {

    void onResultPeopleListSuccess(PeopleInfo result);

    void onResultPeopleListFail(String errMsg);

    void onResultPeopleEvaluationSuccess(PeopleEvaluationBean result);

    void onResultPeopleEvaluationFail(String errMsg);

    void onResultJoinOrUnblock(boolean isJoined,boolean success,String msg);
}
