/*
 * Result bean on top of OmBaseResultBean whose data maps each string key to a list of
 * AddressChildBean; the accessors store and return that map reference.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

import java.util.List;
import java.util.Map;

public class AddressBookBean extends OmBaseResultBean{
    private Map<String, List<AddressChildBean>> data;

    public Map<String, List<AddressChildBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<AddressChildBean>> data) {
        this.data = data;
    }
}
