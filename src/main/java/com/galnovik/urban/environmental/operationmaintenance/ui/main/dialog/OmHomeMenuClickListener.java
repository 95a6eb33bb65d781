/*
 * Receives which home shortcut entry was tapped, as an OmHomeMenuEnum.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

/**
 * 主页添加按钮被点击
 *
 */
public interface OmHomeMenuClickListener {

    void onMenuItemClick(OmHomeMenuEnum omHomeMenuEnum );

}
