/*
 * Integer constants that tell apart three HR search categories: organization, talent pool and
 * resume.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

public interface DebugSystemHrSearchType {
    /**
     * 组织机构
     */
    int ORGANIZATION = 1;
    /**
     * 人才库
     */
    int TALENT_POOL = 2;

    /**
     * 简历
     */
    int RESUME = 3;


}
