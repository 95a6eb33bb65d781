/*
 * Base activity that puts each subclass screen under a shared toolbar with a left slot, a right
 * slot and an upload-image slot. setContentView inflates the toolbar layout, inflates the subclass
 * layout into it, installs the combined view and then binds the toolbar views, so the setters
 * below only work after setContentView has run. Clicks on the three slots come back through
 * onClick and go to actionLeft, actionRight and actionRightUpdata, which subclasses override. The
 * protected setters show, hide, label or disable the slots.
 */
package com.galnovik.bttenlibrary.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.galnovik.bttenlibrary.R;
import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.Constant;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.ts.immersionbar.ImmersionBar;

/**
 * toolbar基类，可单独定制左、右两边的icon、text、隐藏show
 */
public abstract class ToolbarActivity extends ActivitySupport {

    protected Toolbar   mToolbar;
    protected ImageView img_toolbar_left;
    protected ImageView img_toolbar_right;

    private FrameLayout fram_updata_img;
    private ImageView   img_updata_img;
    private FrameLayout frame_updata_sharp;

    protected TextView      tv_toolbar_left;
    protected TextView      tv_toolbar_title;
    protected FrameLayout   fl_toolbar_right;
    protected TextView      tv_toolbar_right;
    protected FrameLayout   fl_toolbar_left;
    public int systemCode;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        ViewGroup baseView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_toolbar,
                                                                           null);
        // Passing baseView as root attaches the subclass layout as a child of the toolbar layout,
        // so the toolbar and the content share one hierarchy.
        LayoutInflater.from(this).inflate(layoutResID, baseView);
        super.setContentView(baseView);
        // Must follow super.setContentView, because the findView calls in init can only find views
        // once the combined layout is installed.
        init();
    }

    private void init() {
        mToolbar = findView(R.id.toolbar);
        // When the stored last login system is DEBUG_SYSTEM, the toolbar gets color_debug_system_toolbar.
        // A missing value reads as 0 and leaves the default colour.
        systemCode = SharePreferenceUtils.getValueByint(Constant.LAST_LOGIN_SYSTEM,0);
        if (systemCode == Constant.DEBUG_SYSTEM){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.color_debug_system_toolbar));
        }
        img_toolbar_left = findView(R.id.img_toolbar_left);
        img_toolbar_right = findView(R.id.img_toolbar_right);
        tv_toolbar_left = findView(R.id.tv_toolbar_left);
        tv_toolbar_title = findView(R.id.tv_toolbar_title);
        fl_toolbar_right = findView(R.id.fl_toolbar_right);
        tv_toolbar_right = findView(R.id.tv_toolbar_right);
        fl_toolbar_left = findView(R.id.fl_toolbar_left);

        fram_updata_img = findView(R.id.fram_updata_img);
        img_updata_img = findView(R.id.img_update_img);
        frame_updata_sharp = findView(R.id.frame_updata_sharp);

        // The activity is the listener for all three slots, and onClick tells them apart by view
        // id.
        fl_toolbar_left.setOnClickListener(this);
        fl_toolbar_right.setOnClickListener(this);
        fram_updata_img.setOnClickListener(this);
        initToolbar();
    }

    private void initToolbar() {
        ImmersionBar.with(this).titleBar(mToolbar).init();
    }


    //背景颜色
    public void setToolbarBackground(int res){
        // Takes a colour value, not a colour resource id, because it goes straight to
        // setBackgroundColor.
        mToolbar.setBackgroundColor(res);
    }

    /**
     * 修改上传控件
     *
     * @param resId    图片id
     * @param updateId 背景id
     */
    public void setUpdataImg(int resId, int updateId) {
        // This two-argument form shows the upload slot, sets its image and gives
        // frame_updata_sharp a background. The one-argument setUpdataImg hides that frame instead,
        // and setUpdataImgAndBg leaves the frame as it was.
        fram_updata_img.setVisibility(View.VISIBLE);
        img_updata_img.setImageResource(resId);
        frame_updata_sharp.setBackgroundResource(updateId);
    }

    /**
     * 修改上传控件
     *
     * @param resId 图片资源id
     */
    public void setUpdataImgAndBg(int resId) {
        fram_updata_img.setVisibility(View.VISIBLE);
        img_updata_img.setImageResource(resId);
    }


    /**
     * 修改上传控件
     *
     * @param resId 图片资源id
     */
    public void setUpdataImg(int resId) {
        fram_updata_img.setVisibility(View.VISIBLE);
        img_updata_img.setImageResource(resId);
        frame_updata_sharp.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first, then the toolbar ids are checked; a click on any
        // other view reaches only the parent.
        super.onClick(v);
        if (R.id.fl_toolbar_left == v.getId()) {
            actionLeft(v);
        } else if (R.id.fl_toolbar_right == v.getId()) {
            actionRight(v);
        } else if (R.id.fram_updata_img == v.getId()) {
            actionRightUpdata(v);
        }
    }

    /**
     * These hooks are empty, so a slot click does nothing until a subclass overrides the matching
     * method.
     */
    protected void actionLeft(View view) {

    }

    protected void actionRight(View view) {

    }

    protected void actionRightUpdata(View view) {

    }

    protected void setLeftImgResource(int resId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        img_toolbar_left.setImageResource(resId);
    }

    protected void setRightImgResource(int resId) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        img_toolbar_right.setImageResource(resId);
    }

    protected void setRightText(String str) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_right, str);
    }

    /**
     * Hides the whole right slot, icon included, not just the text.
     */
    protected void visRightText() {
        fl_toolbar_right.setVisibility(View.GONE);
    }

    protected void rightBtnState (boolean enable){
        if (enable) {
            // Disabling the frame keeps it visible but stops it from delivering clicks to
            // actionRight.
            fl_toolbar_right.setEnabled(true);
        }else {
            fl_toolbar_right.setEnabled(false);
        }
    }

    protected void setLeftText(String str) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, str);
    }

    protected TextView getLeftText(){
        return tv_toolbar_left;
    }

    protected void setLeftText(String str, int ImgRes) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, str);
        // Puts the image at the left of the text at its intrinsic size, with no top, right or
        // bottom drawable.
        tv_toolbar_left.setCompoundDrawablesWithIntrinsicBounds(ImgRes, 0, 0, 0);
    }

    protected void setLeftTextWithBg(String str, int ImgRes) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, str);
        // Unlike the two-argument setLeftText, the image becomes the text view's background
        // instead of sitting beside the text.
        tv_toolbar_left.setBackgroundResource(ImgRes);
    }

    protected void setToolTitle(String str) {
        VerificationUtil.setViewValue(tv_toolbar_title, str);
    }

    protected String getRightTv() {
        return getTextView(tv_toolbar_right);
    }


    /**
     * Shows frame_updata_sharp when isRef is true and removes it from the layout otherwise.
     */
    protected void isVisUpdataRead(boolean isRef){
        if (isRef){
            frame_updata_sharp.setVisibility(View.VISIBLE);
        }else{
            frame_updata_sharp.setVisibility(View.GONE);
        }


    }
}
