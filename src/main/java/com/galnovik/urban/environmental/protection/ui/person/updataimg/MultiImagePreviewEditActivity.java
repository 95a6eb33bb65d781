/*
 * Shows a list of image paths in a swipeable pager with a position counter, and lets the user edit
 * the title of the image record passed in the intent as travelbean. The title is edited in a
 * bottom popup. Confirming updates the title on screen, hides the keyboard and sends the new title
 * to one of two backends, chosen by systemCode from shared preferences. On success the screen
 * returns RESULT_OK and closes. On failure it shows the error and stays open.
 */
package com.galnovik.urban.environmental.protection.ui.person.updataimg;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * 多图预览
 */
public class MultiImagePreviewEditActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {

    private ArrayList<String> imgPaths; // 所有图片的路径
    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark;
    private ViewPager viewPager;
    private TextView tv_pen_edit;
    private LinearLayout lin_edit;
    private BaseSelectPopupWindow popWiw;
    private ProgressDialog dialog;
    /**
     * Read in initView. A value of 2 changes the toolbar colour and sends the title update through
     * HttpUtil instead of HttpManager.
     */
    private int systemCode;   //系统标示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview;
    }

    /**
     * The record taken from the intent, which supplies the initial title, the id and the admin id.
     * initData reads it without a null check, so the launcher must pass it.
     */
    private EquipmentImgListBean travelbean;


    @Override
    protected void initView() {
        systemCode = SharePreferenceUtils.getValueByint("systemCode");
        img_toolbar_left = (ImageView) findView(R.id.img_toolbar_left);
        toolbar = (Toolbar) findView(R.id.toolbar);
        tv_mark = (TextView) findView(R.id.tv_mark);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tv_pen_edit = (TextView) findView(R.id.tv_pen_edit);
        lin_edit = (LinearLayout) findView(R.id.lin_edit);
        if (systemCode == 2) {
            toolbar.setBackgroundColor(0xFF5281A2);
        }
        setSupportActionBar(toolbar);
        initToolBar();
    }

    @Override
    protected void initListener() {
        img_toolbar_left.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        lin_edit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        // May be null. The pager adapter then reports zero pages and the counter is not set.
        imgPaths = getIntent().getStringArrayListExtra("default_list");//图片路径
        travelbean = getIntent().getParcelableExtra("travelbean");
        if (VerificationUtil.validator(travelbean.getTitle())) {
            tv_pen_edit.setText(travelbean.getTitle());
        }
        viewPager.setAdapter(mPagerAdapter);
        if (imgPaths != null && imgPaths.size() > 0) {
            viewPager.setCurrentItem(0);
            // The counter is 1-based. For example, the first of 5 images is shown as position 1 of
            // 5 using the image_position_tip format.
            tv_mark.setText(getString(R.string.image_position_tip, 1, imgPaths.size()));
        }
    }

    private void initToolBar() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // From KitKat on, the toolbar is made taller by the status bar height and padded by the
        // same amount on top, so its content sits below the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusHeight;
            toolbar.setPadding(0, statusHeight, 0, 0);
        }
    }

    /**
     * Creates one PhotoView per page on demand and removes it from the container when the pager
     * destroys that page.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imgPaths == null ? 0 : imgPaths.size();
        }

        @Override
        @NonNull
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoPreview = new PhotoView(MultiImagePreviewEditActivity.this);
            photoPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final String path = imgPaths.get(position);
            photoPreview.enable();
            String uri = path;
            int loc = path.indexOf("http://");
            if (loc != 0 && path.indexOf("https://") != 0) {
                uri = "file://" + path;
            }
            RequestOptions requestOptions = GlideUtils.getDefaultOptions();
            // Images are cached on disk but not in memory, and are scaled to fit the page.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.skipMemoryCache(true);
            requestOptions.fitCenter();
            GlideUtils.load(MultiImagePreviewEditActivity.this, uri, photoPreview, requestOptions);
            container.addView(photoPreview);
            return photoPreview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };


    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{ResourceHelper.getInstance(getApplicationContext()).getStringId("permission_write_external_storage_tips")};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_toolbar_left:
                // The keyboard is hidden before closing, using the title view's window token.
                hideSoftInput(tv_pen_edit.getWindowToken());
                finish();
                break;
            case R.id.lin_edit:
                showPop();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so page 2 of 4 arrives as 1 and is shown as 2.
        if (imgPaths != null && imgPaths.size() > 0) {
            tv_mark.setText(getString(R.string.image_position_tip, position + 1, imgPaths.size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showPop() {
        // The popup is built once and reused. The send listener is set again on every call,
        // replacing the previous one.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(BaseSelectPopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state, which brings it up for the
        // popup's input.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final EditText edt = (EditText) popWiw.getContentView().findViewById(R.id.edit_input);
        // The input always starts from the record's stored title. Edits change only the on-screen
        // text, not travelbean.
        edt.setText(travelbean.getTitle());
        TextView tv_send = (TextView) popWiw.getContentView().findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Input that is empty after trimming is rejected, and the popup stays open.
                if (TextUtils.isEmpty(content)) {
                    ShowToast.showToast("您还未输入");
                } else {
                    tv_pen_edit.setText(content);
                    popWiw.dismiss();
                    hintKbTwo();
                    sendData();
                }

            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void sendData() {
        // The dialog is shown before either branch, and each branch closes it on success or error.
        dialog.show();
        if (systemCode == 2) {
            //调试系统更新数据
            modifyDebugUnitImageDesc();
        } else {
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast(MultiImagePreviewEditActivity.this, HttpManager.checkLoadError(e));
                    dialog.dismiss();
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowToast.showToast("修改成功");
                    dialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            };
            // Sends the record id, the admin id and the title text now shown on screen.
            HttpManager.equipmentUpdaFileImg(travelbean.getId(), travelbean.getAdmin_id(), getTextView(tv_pen_edit), subscriber);
        }
    }


    private void hintKbTwo() {
        // Toggles the keyboard after 50 ms on a Timer thread, after the popup has been dismissed.
        // The timer cancels itself after its single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 50);
    }


    private void modifyDebugUnitImageDesc() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid comes from preferences under debugSystemUId and the imgId from the record. desc
        // is the trimmed text set on tv_pen_edit just before.
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("imgId", travelbean.getId());
        hashMap.put("desc", tv_pen_edit.getText().toString());
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "modifyImg", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                dialog.dismiss();
                // On success the server's message is shown, then the screen closes with RESULT_OK.
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String err) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }
}
