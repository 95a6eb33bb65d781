package com.galnovik.bttenlibrary.base;

/**
 * 弹窗的窗口动画样式，用的是系统自带样式
 */
public interface AnimAction {

    /** 缩放动画 */
    int ANIM_IOS = android.R.style.Animation_Dialog;

    /** 底部弹出动画 */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    /** 右侧弹出动画 */
    int ANIM_RIGHT = android.R.style.Animation_Translucent;
}
