/*
 * Wraps each subclass's content layout inside a shared toolbar layout and routes taps on the
 * toolbar's left area, right area and extra image area to hooks that subclasses override.
 * setContentView inflates the toolbar layout, inflates the subclass layout into it and installs
 * the result; init then looks up the toolbar views. All view fields stay null until setContentView
 * has run. The protected setters make an area visible before filling it, and onClick sends clicks
 * to actionLeft, actionRight or actionRightUpdata, which do nothing unless overridden.
 */
package com.galnovik.urban.environmental.protection.toolbar;

import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;

/**
 * Toolbar 基类
 * 修改添加公共 按钮操作.
 */

public abstract class ToolbarActivity extends ActivitySupport {

  protected Toolbar mToolbar;

  protected FrameLayout fl_toolbar_left;
  protected ImageView img_toolbar_left;
  protected TextView tv_toolbar_left;

  protected TextView tv_toolbar_title;

  protected FrameLayout fl_toolbar_right;
  protected ImageView img_toolbar_right;
  protected TextView tv_toolbar_right;

  /**
   * Extra clickable image area; frame_updata_sharp is a separate frame inside it whose visibility
   * and background are set independently of the image.
   */
  private FrameLayout fram_updata_img;
  private ImageView img_updata_img;
  private FrameLayout frame_updata_sharp;

  /**
   * Read from shared preferences in init with a default of 0; only the value 2 changes the toolbar
   * colour.
   */
  public int systemCode;

  @Override public void setContentView(@LayoutRes int layoutResID) {
    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null);
    // Passing viewGroup as the root attaches the subclass layout as a child of the toolbar
    // layout's root rather than returning it detached.
    LayoutInflater.from(this).inflate(layoutResID, viewGroup);
    Log.i("CurrentActivity", getClass().getSimpleName());
    super.setContentView(viewGroup);
    // init runs only after the combined view is installed, so its lookups can find both the
    // toolbar views and the subclass views.
    init();
  }

  private void init(){
    mToolbar = (Toolbar) findView(R.id.toolbar);
    systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);
    if(systemCode == 2){
      // The high byte 0xff makes the ARGB colour fully opaque; for any other systemCode the colour
      // comes from the layout.
      mToolbar.setBackgroundColor(0xff5281A2);
    }
    img_toolbar_left = (ImageView) findView(R.id.img_toolbar_left);
    img_toolbar_right = (ImageView) findView(R.id.img_toolbar_right);
    tv_toolbar_left = (TextView) findView(R.id.tv_toolbar_left);
    tv_toolbar_title = (TextView) findView(R.id.tv_toolbar_title);
    fl_toolbar_right = (FrameLayout) findView(R.id.fl_toolbar_right);
    tv_toolbar_right = (TextView) findView(R.id.tv_toolbar_right);
    fl_toolbar_left = (FrameLayout) findView(R.id.fl_toolbar_left);

    fram_updata_img = (FrameLayout) findView(R.id.fram_updata_img);
    img_updata_img = (ImageView) findView(R.id.img_updata_img);
    frame_updata_sharp = (FrameLayout) findView(R.id.frame_updata_sharp);

    // The activity itself is the listener, so every toolbar tap lands in onClick below.
    fl_toolbar_left.setOnClickListener(this);
    fl_toolbar_right.setOnClickListener(this);
    fram_updata_img.setOnClickListener(this);
    // Runs last because it reads mToolbar's layout params.
    initToolbar();
  }

  /**
   * 4.4 及以上，Toolbar 增加状态栏的高度并向下留出内边距
   */
  private void initToolbar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // The cast requires the toolbar's parent in layout_toolbar to be a LinearLayout; any other
      // parent type throws ClassCastException here.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
      int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
      // Toolbar grows by the status bar height and the same amount becomes top padding, so the
      // content keeps its original height: for example 168px plus a 72px status bar gives 240px
      // with 72px padding.
      params.height += statusBarHeight;
      mToolbar.setPadding(0, statusBarHeight, 0, 0);
    }
  }

  /**
   * Shows the image area and sets a background on frame_updata_sharp without changing that frame's
   * visibility.
   */
  public void setUpdataImg(@DrawableRes int resId,@DrawableRes int fram){
    fram_updata_img.setVisibility(View.VISIBLE);
    img_updata_img.setImageResource(resId);
    frame_updata_sharp.setBackgroundResource(fram);
  }

  /**
   * Unlike the other overloads this leaves frame_updata_sharp's visibility and background
   * untouched.
   */
  public void setUpdataImgAndBg(@DrawableRes int resId){
    fram_updata_img.setVisibility(View.VISIBLE);
    img_updata_img.setImageResource(resId);
  }

  public void setUpdataImg(@DrawableRes int resId){
    fram_updata_img.setVisibility(View.VISIBLE);
    img_updata_img.setImageResource(resId);
    frame_updata_sharp.setVisibility(View.GONE);
  }

  @Override public void onClick(View v) {
    // Base handling runs first, then the click is dispatched by view id; ids not matched here are
    // ignored.
    super.onClick(v);
    if (R.id.fl_toolbar_left == v.getId()) {
      actionLeft(v);

    } else if (R.id.fl_toolbar_right == v.getId()) {
      actionRight(v);

    } else if (R.id.fram_updata_img == v.getId()) {
      actionRightUpdata(v);
    }

  }

  protected void actionRightUpdata(View v){}
  protected void actionLeft(View v) {
  }

  protected void actionRight(View v) {
  }

  protected void setLeftImgResource(@DrawableRes int resId) {
    fl_toolbar_left.setVisibility(View.VISIBLE);
    img_toolbar_left.setImageResource(resId);
  }

  /**
   * The image is set without hiding tv_toolbar_right, so both can show if setRightText was also
   * called.
   */
  protected void setRightImgResource(@DrawableRes int resId) {
    fl_toolbar_right.setVisibility(View.VISIBLE);
    img_toolbar_right.setImageResource(resId);
  }

  protected void setRightText(String text) {
    fl_toolbar_right.setVisibility(View.VISIBLE);
    VerificationUtil.setViewValue(tv_toolbar_right, text);
  }
  /**
   * Hides the whole right area, image and text together, not just the text.
   */
  protected void visRightText(){
    fl_toolbar_right.setVisibility(View.GONE);
  }
  protected void rightBtnState(boolean flag){
    if (flag){
      // A disabled view does not deliver clicks, so actionRight stops firing until this is called
      // with true.
      fl_toolbar_right.setEnabled(true);
    }else{
      fl_toolbar_right.setEnabled(false);
    }
  }

  protected String getRightTv() {
    return getTextView(tv_toolbar_right);
  }

  protected void setLeftText(String text) {
    fl_toolbar_left.setVisibility(View.VISIBLE);
    VerificationUtil.setViewValue(tv_toolbar_left, text);
  }

  //左边一个picture一个text
  protected void setLeftText(String text,@DrawableRes int resId){
    fl_toolbar_left.setVisibility(View.VISIBLE);
    VerificationUtil.setViewValue(tv_toolbar_left, text);
    // Places the drawable to the left of the text at its intrinsic size; zeros mean no drawable on
    // the other sides.
    tv_toolbar_left.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
  }

  protected void setLeftTextWithBg(String text,@DrawableRes int resId){
    fl_toolbar_left.setVisibility(View.VISIBLE);
    VerificationUtil.setViewValue(tv_toolbar_left, text);
    // Sets the drawable as the label's background instead of as a compound drawable beside the
    // text.
    tv_toolbar_left.setBackgroundResource(resId);
  }

  protected void setToolTitle(String text) {
    VerificationUtil.setViewValue(tv_toolbar_title, text);
  }

  protected void isVisUpdataRead(boolean isfalg){
    // Toggles only frame_updata_sharp; the surrounding image area keeps its visibility.
    if(isfalg){
      frame_updata_sharp.setVisibility(View.VISIBLE);
    }else{
      frame_updata_sharp.setVisibility(View.GONE);
    }
  }

}
