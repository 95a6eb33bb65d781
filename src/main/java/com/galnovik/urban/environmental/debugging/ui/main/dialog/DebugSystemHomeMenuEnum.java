/*
 * Lists the four entries that the home menu dialog can report to its listener.
 */
package com.galnovik.urban.environmental.debugging.ui.main.dialog;

/**
 * @ClassName: DebugSystemHomeMenuEnum
 * @Function: 首页菜单项
 */
public enum DebugSystemHomeMenuEnum {

    KNOWLEDGE,
    BRIEFING,
    PERSONNEL_REGISTRATION,
    BUSINESS_TRIP;
}
