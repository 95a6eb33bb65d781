/*
 * Base popup window that inflates a layout chosen by the subclass, makes the window focusable and
 * closable by outside touches, and then calls the subclass hooks. Construction runs init() at once
 * unless autoInit is false; in that case the subclass must call init() itself after setting any
 * fields its hooks read. The screen-size helpers report the display's real size where the API
 * level allows it.
 */
package com.galnovik.bttenlibrary.base;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * des:popupWindow基类
 */

public abstract class BasePopupWindow extends PopupWindow {
  private Context mContext;
  private View mContentView;

  public abstract int getLayoutId();

  public abstract void initPopupWindow();

  public abstract void initView();

  public BasePopupWindow(Context context) {
    this(context, true);
  }

  /**
   * Passing false defers init(), so a subclass constructor can first assign the fields that
   * getLayoutId, initPopupWindow or initView depend on.
   */
  public BasePopupWindow(Context context, boolean autoInit) {
    super(context);
    mContext = context;
    if (autoInit) {
      init();
    }
  }

  protected void init() {
    // A layout id of zero or less skips all setup and leaves mContentView null, so findViewById
    // cannot be used.
    if (getLayoutId() > 0) {
      mContentView = LayoutInflater.from(mContext).inflate(getLayoutId(), new FrameLayout(mContext), false);
      setContentView(mContentView);
      setFocusable(true);
      setOutsideTouchable(true);
      setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
      // initPopupWindow runs before update() so the size and animation settings it makes are
      // applied; initView comes last, once the content view exists.
      initPopupWindow();
      update();
      initView();
    }
  }

  public Context getContext() {
    return mContext;
  }

  public <V extends View> V findViewById(int id) {
    return (V) mContentView.findViewById(id);
  }

  /**
   * Returns -1 when no WindowManager is available. On API 17 and later getRealSize includes system
   * decorations such as the navigation bar; older levels fall back to getSize.
   */
  public int getScreenHeight() {
    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return -1;
    }
    Point screenSize = new Point();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
      windowManager.getDefaultDisplay().getRealSize(screenSize);
    } else{
      windowManager.getDefaultDisplay().getSize(screenSize);
    }
    return screenSize.y;
  }

  public int getScreenWidth() {
    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return -1;
    }
    Point screenSize = new Point();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
      windowManager.getDefaultDisplay().getRealSize(screenSize);
    } else{
      windowManager.getDefaultDisplay().getSize(screenSize);
    }
    return screenSize.x;
  }
}
