/*
 * Empty marker event; ContactListActivity reloads its first page on receiving one.
 */
package com.galnovik.urban.environmental.debugging.eventbus;

public class UpdateContactListEvent implements Event{
//更新联系人列表事件
    //当添加或编辑完联系人后更新列表
}
