/*
 * Reports the results of a people list request (success with data, failure with a message) and a
 * chosen project filter id.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

import com.galnovik.urban.environmental.debugging.bean.PeopleListBean;

public interface FragmentDebugSystemPeopleCallback {

    void onResultPeopleListSuccess(PeopleListBean data);

    void onResultPeopleListFail(String msg);

    void onResultProjectFilter(String id);
}
