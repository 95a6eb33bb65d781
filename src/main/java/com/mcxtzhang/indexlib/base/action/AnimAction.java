package com.mcxtzhang.indexlib.base.action;

/**
 *    desc   : 动画样式
 *
 * Window animation styles for dialogs and popups. They name the framework's own styles, so no
 * style resource of this library is needed.
 */
public interface AnimAction {

    /** 默认动画效果 */
    int ANIM_DEFAULT = -1;

    /** 没有动画效果 */
    int ANIM_EMPTY = 0;

    /** 缩放动画 */
    int ANIM_IOS = android.R.style.Animation_Dialog;

    /** 吐司动画 */
    int ANIM_TOAST = android.R.style.Animation_Toast;

    /** 底部弹出动画 */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    /** 右侧弹出动画 */
    int ANIM_RIGHT = android.R.style.Animation_Translucent;
}
