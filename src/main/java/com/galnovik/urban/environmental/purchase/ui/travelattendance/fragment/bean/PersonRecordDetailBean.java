package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean;

/**
 * 调试系统中个人的出差、休假记录（checkOnWorkAttendanceDetail），只用 data 的第一项；字段与嵌套类型见调试系统的同名 bean
 */
public class PersonRecordDetailBean extends com.galnovik.urban.environmental.debugging.bean.PersonRecordDetailBean {
}
