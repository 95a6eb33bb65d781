/*
 * Caches contact lists per organisation id as one JSON map under a single preference key. Saving
 * reads the whole map, replaces one organisation's list and writes the whole map back.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.bean.om.ContactListBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmAddressBookCacheUtils {

    public static final String SP_NAME = "om_address_book_cache";
    public static final String KEY_ADDRESS_BOOK = "address_book";


    public static List<ContactListBean> getAddressBookList(String orgId) {
        // Returns null for an organisation id that was never saved.
        return getAddressBookMap().get(orgId);
    }

    public static void saveAddressBook(String orgId, List<ContactListBean> data) {
        Map<String, List<ContactListBean>> map = getAddressBookMap();
        map.put(orgId, data);
        // Saving the same orgId again replaces its previous list.
        getSPInstance().put(KEY_ADDRESS_BOOK, new Gson().toJson(map));
    }

    private static SPUtils getSPInstance() {
        return SPUtils.getInstance(SP_NAME);
    }

    private static Map<String, List<ContactListBean>> getAddressBookMap() {
        String json = getSPInstance().getString(KEY_ADDRESS_BOOK);
        Gson gson = new Gson();
        Map<String, List<ContactListBean>> map = null;
        // A missing or empty preference starts with an empty map, so saveAddressBook can always
        // put into it.
        if (TextUtilsX.isEmpty(json)) {
            map = new HashMap<>();
        } else {
            map = gson.fromJson(json, new TypeToken<Map<String, List<ContactListBean>>>() {
            }.getType());
        }
        return map;
    }
}
