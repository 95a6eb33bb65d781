/*
 * Builds the absolute endpoint URLs for the HR backend by prefixing each path with one host
 * string. HOST is picked from the VERSION integer read through SPUtils: 0, which is also the
 * default when the key is absent, selects the first host, and any other value selects the second.
 * HOST and every URL built from it are static final interface fields. They are computed once, when
 * the interface is first initialized, so a later change to VERSION takes effect only in a new
 * process.
 */
package com.mcxtzhang.indexlib.http.hr;

import com.blankj.utilcode.util.SPUtils;

public interface HrHttpApi {

    //VERSION为0时使用正式地址，否则使用测试地址
    public static final String HOST = SPUtils.getInstance().getInt("VERSION", 0) == 0 ? "https://hr.example:9090/" : "http://hrtest.example/";

    //登陆
    public static final String HR_SYSTEM_LOGIN = HOST + "dshbdev-be/yht/sso/login";
    /**
     * Except for the login URL above, every endpoint here lives under dshbdev-be/internal/biteng/.
     * Moving that service means editing each string.
     */
    public static final String HR_VERSION = HOST + "dshbdev-be/internal/biteng/version";

    //*********************************************DHBdev-be 系统请求*********************************************************

    //获取节点人力资源信息
    public static final String GET_NODE_HR_CHART = HOST + "dshbdev-be/internal/biteng/hrHome";
    public static final String GET_NODE_HR_SEARCH = HOST + "dshbdev-be/internal/biteng/getHrSearch";//检索条件

    //获得入职人员信息
    public static final String GET_ONB_HR_CHART = HOST + "dshbdev-be/internal/biteng/getPsndocList";
    public static final String GET_ONB_HR_CHART_LIST = HOST + "dshbdev-be/internal/biteng/getConstrucList";//入离职tab下面得列表
    public static final String GET_ONB_HR_OD_LIST = HOST + "dshbdev-be/internal/biteng/getDeptPage";//机构层级列表
    public static final String GET_ONB_HR_DEPARTMENT_DETAIL = HOST + "dshbdev-be/internal/biteng/getConstrucInfo";//获取机构部门详情
    public static final String GET_ONB_HR_DEPARTMENT_ADD_PEOPLE = HOST + "dshbdev-be/internal/biteng/getPsndocByDept";//入离职添加人员获得当前机构点的人员接口
    public static final String SUBMIT_DEPARTMENT_ADD_PEOPLE = HOST + "dshbdev-be/internal/biteng/submitConstruc";//添加人员提交


    public static final String HR_APPROVAL_TOTAL_NUM = HOST + "dshbdev-be/internal/biteng/todolistpage";//人力资源待办事项数接口
    public static final String HR_DICT_LIST = HOST + "dshbdev-be/internal/biteng/getDictList";//获取字典
    public static final String ADDRESS_ROUTE = HOST + "dshbdev-be/internal/biteng/getLowerDeptAndPerson";//获取通讯录

    public static final String GET_OPERATE_DEPART_COUNT = HOST + "dshbdev-be/internal/biteng/getOperateDepartCount";
    public static final String SEND_COMPLAINT = HOST + "dshbdev-be/internal/biteng/sendimreport";//投诉建议
    //*********************************************DHBdev-be 系统请求*********************************************************


}
