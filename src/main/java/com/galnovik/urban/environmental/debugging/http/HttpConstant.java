/*
 * Collects the string keys and paging numbers shared by the HTTP code, each public, static and
 * final as interface fields always are. Several constants hold the same text. "Id" appears in
 * seven of them, "ProjectId", "key" and "OrderBy" in more than one, and "IsType" in two. They are
 * therefore identical on the wire while staying separate names in code, and editing one never
 * changes the others.
 */
package com.galnovik.urban.environmental.debugging.http;

public interface HttpConstant {

    String KEY_LOGIN_PHONE = "Phone";

    String KEY_LOGIN_PARAS = "Paras";

    String KEY_POST_JSON_STR = "jsonstr";

    String KEY_CODE = "code";

    String KEY_DATA = "data";

    String KEY_MSG = "msg";

    String KEY_PAGE_INDEX = "PageIndex";

    String KEY_PAGE_SIZE = "PageSize";

    /**
     * The first page number is 1, so paging from here requests page 1, then 2, then 3.
     */
    int VALUE_PAGE_START = 1;

    /**
     * A page size of Integer.MAX_VALUE leaves no room for arithmetic. VALUE_PAGE_SIZE_MAX + 1
     * wraps to Integer.MIN_VALUE, so an offset such as page times size computed with it overflows
     * int.
     */
    int VALUE_PAGE_SIZE_MAX = Integer.MAX_VALUE;

    /**
     * With 15 per page and pages starting at VALUE_PAGE_START, page 3 covers items (3 - 1) * 15 +
     * 1 = 31 through 45.
     */
    int VALUE_PAGE_SIZE = 15;

    String KEY_IS_TYPE = "IsType";

    String KEY_KS_ID = "Id";

    String KEY_MANY_PAC_PROJECT_ID = "ProjectId";

    String KEY_KS_START_TIME = "StartTime";

    String KEY_KS_END_TIME = "EndTime";

    String KEY_KS_ACCIDENT_NAME = "AccidentName";

    String KEY_KS_MAJOR_NAME = "MajorName";

    String KEY_WEEK_ID = "WeekId";

    String KEY_ADD_KS_PROJECT_NAME = "ProjectName";

    String KEY_ADD_KS_OCCUR_DATE = "OccurDate";

    String KEY_ADD_KS_REG_HUM_ID = "RegHumId";

    String KEY_ADD_KS_PROJECT_ID = "ProjectId";

    String KEY_ADD_KS_MAJOR_NAME = "MajorName";

    String KEY_ADD_KS_EQUIP_MANU = "EquipManu";

    String KEY_ADD_KS_DEAL_WITH_TXT = "DealWithTxt";

    String KEY_ADD_KS_KNOW_PINT = "KnowPint";

    String KEY_ADD_KS_ACCIDENT_NAME = "AccidentName";

    String KEY_LIKE_COMMENT = "IsDZ";

    String KEY_REG_HUM_ID = "RegHumId";

    String KEY_NODE_ID = "NodeId";

    String KEY_EXTERNAL_PERSONNEL_ID = "ExternalPersonnelId";

    String KEY_HUMAN_ID = "HumanId";

    String KEY_ADD_COMMENT_CONTENT = "Title";

    String KEY_ADD_COMMENT_WITH_COMMENT_ID = "Id";

    /**
     * This key and the one above are both "Id", so the key alone does not show which kind of id a
     * request carries.
     */
    String KEY_ADD_COMMENT_WITH_KS_ID = "Id";

    String KEY_NODE_TYPE = "Type";

    String KEY_EP_ORDER_BY = "OrderBy";

    String KEY_EP_NAME = "Name";

    String KEY_EP_STAR_DATE = "StarDate";

    String KEY_EP_END_DATE = "EndDate";

    String KEY_EP_STAR_AFTER_TAX_INCOME = "StarAfterTaxIncome";

    String KEY_EP_END_AFTER_TAX_INCOME = "EndAfterTaxIncome";

    String KEY_EP_PROJECT_ID = "ProjectId";

    String KEY_EP_BI_ID = "Id";

    String KEY_PERSONNEL_PROJECT_ID = "ProjectId";

    String KEY_PERSONNEL_PROJECT_NAME = "ProjectName";

    String KEY_BLACK_LIST_IS_HMD = "IsHMD";

    String KEY_BLACK_LIST_ID = "Id";

    String KEY_BLACK_LIST_HMD_UPD_HUM_NAME = "HMDUpdHumName";

    String KEY_STRIP_END_TIME = "EndTimeOld";
    String KEY_STRIP_STAR_TIME = "StarTimeOld";
    String KEY_STRIP_PROJECT_ID = "ProjectId";

    String KEY_OPERATE_USER_NAME = "LastUpdHumName";

    /**
     * The four rating keys are single letters declared out of alphabetical order (C, D, B, E), so
     * take each letter from its constant rather than assuming the letters follow the declaration
     * order.
     */
    String KEY_TECHNICAL_SKILLS = "C";
    String KEY_COMMUNICATION_SKILLS = "D";
    String KEY_WORK_SERVICE_ATTITUDE = "B";
    String KEY_CONTRACT_PERFORMANCE = "E";

    String MANAGEMENT_RANKING_TYPE_STR = "typestr";

    String DEPARTMENT_WEEKLY_LIST_ORDER_BY = "OrderBy";

    String DEPARTMENT_WEEKLY_LIST_KEYWORD = "key";

    String KEY_PAGE = "page";

    String KEY_SIZE = "size";

    String KEY_LOGIN_USER_NAME = "userName";
    String KEY_LOGIN_USER_PWD = "userPwd";

    String KEY_PROJECT_LIST_REGION = "region";
    String KEY_PROJECT_LIST_YEAR = "year";
    String KEY_PROJECT_LIST_SCOPE_NAME = "ScopeName";
    String KEY_PROJECT_LIST_MONTH = "month";
    String KEY_PROJECT_LIST_KEYWORD = "key";

    String KEY_PROJECT_ACCEPT_ID = "ProjectId";

    String KEY_PJ_TEXT = "PJText";

    String KEY_PJ_ID = "Id";

    String KEY_BRIEFING_TYPE = "IsType";
    String KEY_BRIEFING_ID = "Id";

    String KEY_PROJECT_DETAIL_INFO_DEBUG_TYPE = "debugType";
    String KEY_PROJECT_DETAIL_INFO_DEBUG_MAJOR = "debugMajor";
    String KEY_PROJECT_DETAIL_INFO_ITEM_ID = "itemId";
    String KEY_PROJECT_DETAIL_INFO_ORDER_ID = "orderId";
    String KEY_PROJECT_DETAIL_INFO_KEYWORD = "key";

}
