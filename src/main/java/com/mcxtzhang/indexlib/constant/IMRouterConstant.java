/*
 * Route path names and extra keys used between screens of the chat and system modules. Every PATH_
 * value equals its own field name, and field names are unique, so no two paths collide.
 */
package com.mcxtzhang.indexlib.constant;

public interface IMRouterConstant {

    String PATH_OM_MAIN_ACTIVITY = "PATH_OM_MAIN_ACTIVITY";

    /**
     * 接龙
     */
    String PATH_CREATE_JIE_LONG_ACTIVITY = "PATH_CREATE_JIE_LONG_ACTIVITY";

    /**
     * 投票
     */
    String PATH_CREATE_VOTE_ACTIVITY = "PATH_CREATE_VOTE_ACTIVITY";
    /**
     * KEY_ fields are keys, not routes. Most repeat their field name as their value, but the two
     * team keys further down do not.
     */
    String KEY_IS_GROUP_TO_OM = "KEY_IS_GROUP_TO_OM";
    String PATH_VOTE_LIST_ACTIVITY = "PATH_VOTE_LIST_ACTIVITY";
    String PATH_VOTE_DETAIL_ACTIVITY = "PATH_VOTE_DETAIL_ACTIVITY";
    /**
     * 接龙
     */
    String PATH_JIE_LONG_DETAIL_ACTIVITY = "PATH_JIE_LONG_DETAIL_ACTIVITY";
    String PATH_JIE_LONG_LIST_ACTIVITY = "PATH_JIE_LONG_LIST_ACTIVITY";

    /**
     * 运维系统 自定义 SELECTOR
     */
    String PATH_OM_CUSTOM_SELECTOR_USER_ACTIVITY = "PATH_OM_CUSTOM_SELECTOR_USER_ACTIVITY";

    /**
     * 公告
     */
    String PATH_TEAM_UPDATE_ANNOUNCEMENT = "PATH_TEAM_UPDATE_ANNOUNCEMENT";
    String PATH_FUN_TEAM_UPDATE_ANNOUNCEMENT = "PATH_FUN_TEAM_UPDATE_ANNOUNCEMENT";
    /**
     * This value differs from the field name and contains a slash, so any lookup must use this
     * exact string rather than the field name.
     */
    String KEY_TEAM_ANNOUNCEMENT = "team/teamAnnouncement";
    String KEY_TEAM_UPDATE_INFO_PRIVILEGE = "update_info_privilege";

    String PATH_FUN_CHAT_COMPLAINT_PAGE = "PATH_FUN_CHAT_COMPLAINT_PAGE";

    /**
     * 工单
     */
    String PATH_ADD_WORK_LIST_ACTIVITY = "PATH_ADD_WORK_LIST_ACTIVITY";
    String PATH_WORK_LIST_ACTIVITY = "PATH_WORK_LIST_ACTIVITY";
    String PATH_WORK_LIST_DETAIL_ACTIVITY = "PATH_WORK_LIST_DETAIL_ACTIVITY";

    /**
     * 系统消息
     */
    String PATH_IM_MSG_NOTICE_ACTIVITY = "PATH_IM_MSG_NOTICE_ACTIVITY";

    /**
     * Fixed opaque account identifier. Unlike the other values it is not derived from its field
     * name, so it must be matched exactly.
     */
    String VALUE_IM_MSG_NOTICE_ACCOUNT = "1ecf8287ae8b7e0d116c79dd71cc9ed4";

    String KEY_IM_ACCOUNT = "KEY_IM_ACCOUNT";

    /**
     * 调试系统 自定义 SELECTOR
     */
    String PATH_DEBUG_CUSTOM_SELECTOR_USER_ACTIVITY = "PATH_DEBUG_CUSTOM_SELECTOR_USER_ACTIVITY";
    String KEY_CONTACT_SELECTOR_SINGLE_CHOICE = "KEY_CONTACT_SELECTOR_SINGLE_CHOICE";

    String PATH_DEBUG_MESSAGE_FORWARDING_ACTIVITY = "PATH_DEBUG_MESSAGE_FORWARDING_ACTIVITY";


    /**
     * Like the neighbouring entries, this key and the entrance route below each use their own
     * field name as their value.
     */
    String KEY_NEED_CHANGE_SYSTEM = "KEY_NEED_CHANGE_SYSTEM";
    String PATH_SYSTEM_ENTRANCE_ACTIVITY = "PATH_SYSTEM_ENTRANCE_ACTIVITY";
}
