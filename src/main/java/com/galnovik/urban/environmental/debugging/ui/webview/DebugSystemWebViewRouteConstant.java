/*
 * Holds the keys and route fragments for the web app screen: ROUTE_NAME_KEY names the extra that
 * carries the route, and the other values are appended after # to the app's entry url.
 */
package com.galnovik.urban.environmental.debugging.ui.webview;

/**
 * webview路由
 */
public interface DebugSystemWebViewRouteConstant {
    String ROUTE_NAME_KEY = "ROUTE_NAME_KEY";
    String ROUTE = "";
    String ROUTE_HOME_SEARCH = "/homeSearch";
    String ROUTE_HOME_ORGANZATION = "/organizationStaff";
    String ROUTE_HOME_TALENT = "/organPropleInfo";
    String ROUTE_HOME_RESUME = "/userResume";
    String ROUTE_PROJECT = "/homePerject";
    String ROUTE_APPROVAL = "/approval";
    String ROUTE_COST = "analysis";
    String ROUTE_PERSONNEL = "/personnel";
    String ROUTE_ORGANIZATION = "/organization";
    String ROUTE_RECRUITMENT_HOME = "/recruitmentHome";
}
