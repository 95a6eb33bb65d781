package com.galnovik.urban.environmental.debugging.ui.main.dialog;

/**
 * @ClassName: DebugSystemHomeMenuClickListener
 * @Function: 主页添加菜单值监听
 */
public interface DebugSystemHomeMenuClickListener {

    /**
     * @param debugSystemHomeMenuEnum 菜单类型
     */
    void onMenuItemClick(DebugSystemHomeMenuEnum debugSystemHomeMenuEnum);
}
