package com.mcxtzhang.indexlib.base;

import android.content.Context;

/**
 * des:popupWindow基类
 *
 * The same base as the one in bttenlibrary (content from getLayoutId(), then initPopupWindow and
 * initView); this package's popups extend it under this name.
 */
public abstract class BasePopupWindow extends com.galnovik.bttenlibrary.base.BasePopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * With autoInit false the subclass sets its fields first and then calls init() itself.
     */
    public BasePopupWindow(Context context, boolean autoInit) {
        super(context, autoInit);
    }
}
