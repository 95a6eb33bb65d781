/*
 * Fetches the course-type and exam-type dictionaries from the server and keeps each one as a JSON
 * map of value to label in one named preference store. The two getters follow the same pattern:
 * send a GET to the dictionary endpoint with a type parameter, and in the success callback replace
 * that dictionary's cached JSON. They then read the cache back and parse it, so the result depends
 * on what has been stored under the key by the time that read happens. clearDictionary empties the
 * store for both dictionaries at once.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.bean.om.OmCurriculumTypeBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 字典管理
*
* */
public class DictionaryManagement {
    /**
     * Preference file name shared by both dictionaries, so clearDictionary wipes them together.
     */
    private static final String SP_NAME = "DictionaryManagement";

    /**
     * Holder idiom: INSTANCE is built once, when getInstance first touches this nested class and
     * the JVM initialises it, so no locking is written here.
     */
    private static class ManagementClassHolder {
        public static final DictionaryManagement INSTANCE = new DictionaryManagement();
    }

    public static DictionaryManagement getInstance() {
        return ManagementClassHolder.INSTANCE;
    }

    /**
     * Same as the overload below, with no callback to run after storing.
     */
    public Map<String, String> getCurriculumType() {
        return getCurriculumType(null);
    }

    /**
     * Returns the values stored so far; onStored (may be null) runs once this request's answer
     * is stored.
     */
    public Map<String, String> getCurriculumType(Runnable onStored) {
        HttpParams params = new HttpParams();
        // The type parameter picks which dictionary the shared DICT_ITEM endpoint returns.
        params.put("type", "curriculum_type");
        OmHttpUtils.get(params, OmHttpApi.DICT_ITEM, new OmHttpCallBack<OmCurriculumTypeBean>(OmCurriculumTypeBean.class) {
            @Override
            public void onRequestSucceed(OmCurriculumTypeBean data) {
                // A missing body, data or records list leaves the cached value as it was, and
                // onStored is not run.
                if (data != null && data.getData() != null && data.getData().getRecords() != null) {
                    List<OmCurriculumTypeBean.DataBean.RecordsBean> records = data.getData().getRecords();
                    // Builds value to label; if two records share a value, the later label wins,
                    // e.g. ("1", X) then ("1", Y) gives {"1": Y}.
                    Map<String, String> courseTypeMap = new HashMap<>() ;
                    for (OmCurriculumTypeBean.DataBean.RecordsBean record : records) {
                        courseTypeMap.put(record.getValue(), record.getLabel());
                    }

                    // Replaces the whole cached map under this key rather than merging it with the
                    // old one.
                    SPUtils.getInstance(SP_NAME).put("CurriculumType", new Gson().toJson(courseTypeMap));
                    if (onStored != null) {
                        onStored.run();
                    }
                }
            }

            @Override
            public void onRequestFail(String e) {

            }
        });
        // Read right after the request is started, so unless the callback has already run, this
        // sees what an earlier answer stored.
        String curriculumType = SPUtils.getInstance(SP_NAME).getString("CurriculumType");
        // Parsed with the raw Map type; Gson fills it from the JSON object written above, whose
        // keys and values were all strings.
        return new Gson().fromJson(curriculumType, Map.class);
    }

    public Map<String, String> getExamType() {
        return getExamType(null);
    }

    /**
     * Returns the values stored so far; onStored (may be null) runs once this request's answer
     * is stored.
     */
    public Map<String, String> getExamType(Runnable onStored) {
        HttpParams params = new HttpParams();
        // Uses its own type parameter, and its own preference key "examType" below, so the two
        // dictionaries never overwrite each other.
        params.put("type", "exam_Type");
        OmHttpUtils.get(params, OmHttpApi.DICT_ITEM, new OmHttpCallBack<OmCurriculumTypeBean>(OmCurriculumTypeBean.class) {
            @Override
            public void onRequestSucceed(OmCurriculumTypeBean data) {
                if (data != null && data.getData() != null && data.getData().getRecords() != null) {
                    List<OmCurriculumTypeBean.DataBean.RecordsBean> records = data.getData().getRecords();
                    Map<String, String> courseTypeMap = new HashMap<>() ;
                    for (OmCurriculumTypeBean.DataBean.RecordsBean record : records) {
                        courseTypeMap.put(record.getValue(), record.getLabel());
                    }

                    // Stored under "examType", separate from "CurriculumType" in the same
                    // preference file.
                    SPUtils.getInstance(SP_NAME).put("examType", new Gson().toJson(courseTypeMap));
                    if (onStored != null) {
                        onStored.run();
                    }
                }
            }

            @Override
            public void onRequestFail(String e) {

            }
        });
        String curriculumType = SPUtils.getInstance(SP_NAME).getString("examType");
        return new Gson().fromJson(curriculumType, Map.class);
    }

    /**
     * Removes every key in this preference file, so both getters fall back to whatever an empty
     * store gives until a new answer arrives.
     */
    public void clearDictionary() {
        SPUtils.getInstance(SP_NAME).clear();
    }
}
