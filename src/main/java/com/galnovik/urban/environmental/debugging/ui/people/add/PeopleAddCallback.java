/*
 * Declares how PeopleAddOperate reports back: the loaded province, city and area lists, and the
 * outcome of submitting a new person.
 */
package com.galnovik.urban.environmental.debugging.ui.people.add;

import com.galnovik.urban.environmental.debugging.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public interface PeopleAddCallback {
    void resultProvinceSelectItem(List<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items);

    void onAddExternalPersonnelResult(boolean succ, String msg);
}
