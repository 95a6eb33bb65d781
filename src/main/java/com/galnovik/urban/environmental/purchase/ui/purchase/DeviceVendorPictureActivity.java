/*
 * Shows a list of images full screen, one per page, with a counter of the form "current/total".
 * The image paths and a text shown under them come from the launching Intent, and the pager
 * adapter loads each page's image with Glide. A popup can also take new text, copy it into the
 * text view, send it to the server through HttpManager and, on success, close the screen with
 * RESULT_OK. The progress dialog, popup and text view are shared between the popup's send handler
 * and the request callbacks.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * Des: 浏览图片
 */
public class DeviceVendorPictureActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {


    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark;
    private ViewPager viewPager;
    /**
     * Paths from the "default_list" extra; may be null, in which case the adapter reports zero
     * pages and no counter is set.
     */
    private ArrayList<String> imgPaths;
    private int systemCode;
    private TextView tv_pen_edit;
    private LinearLayout lin_edit;
    private AttendanceRecordFileBean travelbean;
    private boolean isedit;
    /**
     * Text from the "info" extra, shown read-only in tv_pen_edit.
     */
    private String inofs;
    /**
     * Built lazily on the first showPop call and reused on later calls.
     */
    private BaseSelectPopupWindow popWiw;
    /**
     * Created in initData; shown for the length of a sendData request and dismissed in either
     * callback.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        img_toolbar_left=findView(R.id.img_toolbar_left);
        toolbar=findView(R.id.toolbar);
        tv_mark=findView(R.id.tv_mark);
        viewPager=findView(R.id.viewPager);

        tv_pen_edit = findView(R.id.tv_pen_edit);
        lin_edit = findView(R.id.lin_edit);

        // The toolbar becomes the action bar before initToolBar resizes it, so its layout params
        // already exist when they are cast.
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

        // Null when the extra is absent; getCount and the counter below both guard against that.
        imgPaths = getIntent().getStringArrayListExtra("default_list");
        inofs = getIntent().getStringExtra("info");
        tv_pen_edit.setText(inofs);
        // Disabled so the text can only be changed through the popup, not typed in place.
        tv_pen_edit.setEnabled(false);
        // The adapter must be attached before setCurrentItem, otherwise there are no pages to
        // select.
        viewPager.setAdapter(mPagerAdapter);
        if (imgPaths != null && imgPaths.size() > 0) {
            viewPager.setCurrentItem(0);
            // The counter starts at page one, e.g. three paths give "1/3".
            tv_mark.setText("1/" + imgPaths.size());
        }
    }

    private void initToolBar() {
        // The cast assumes the toolbar's parent is a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            int height = DisplayUtil.getStatusBarHeight(this);//获取状态栏高度
            // With a 24px status bar, the toolbar grows by 24px and gets 24px of top padding, so
            // its content keeps its old height just below the status bar.
            layoutParams.height += height;
            toolbar.setPadding(0, height, 0, 0);//因为沉浸式，所以toolbar在状态栏下面，所以要设置toolbar距离上面View状态栏的View高度
        }
    }

    private PagerAdapter mPagerAdapter;

    {
        // Assigned in an instance initializer, which runs during construction, so the adapter
        // exists before initData attaches it.
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                if (imgPaths == null)
                    return 0;
                return imgPaths.size();
            }

            @Override
            public View instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(DeviceVendorPictureActivity.this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(params);
                String path = imgPaths.get(position);
                photoView.enable();
                if (path.indexOf("http://") != 0 && path.indexOf("https://") != 0)
                    path = "file://" + path;

                RequestOptions options = GlideUtils.getDefaultOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Images are cached on disk but not in memory, so a page that comes back into view
                // is decoded again from the disk cache.
                options.skipMemoryCache(true);
                options.fitCenter();
                GlideUtils.load(DeviceVendorPictureActivity.this, path, photoView, options);
                ViewPager vp = (ViewPager) container;
                // The view must be added to the pager before it is returned; isViewFromObject then
                // matches it by identity.
                vp.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view when the pager drops it from its window of kept pages.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{ResourceHelper.getInstance(getApplicationContext()).getStringId("permission_write_external_storage_tips")};
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.img_toolbar_left) {
            // Hides any keyboard attached to this window before finishing.
            hideSoftInput(tv_pen_edit.getWindowToken());
            finish();
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Positions are zero-based, so selecting index 2 of 5 shows "3/5".
        if (imgPaths != null && imgPaths.size() > 0)
            tv_mark.setText((i + 1) + "/" + imgPaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    /**
     * The send handler is set again on every call, replacing the previous one, so only one
     * listener is ever active on the reused popup.
     */
    private void showPop() {
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(BaseSelectPopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, showing it when it is hidden.
        methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edit_input);

        TextView tv_send = popWiw.getContentView().findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = edt.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast, and the popup stays
                // open.
                if (TextUtils.isEmpty(s)) {
                    ShowToast.showToast("您还未输入");
                    return;
                }
                // The text must be in tv_pen_edit before sendData runs, because the request reads
                // it from there.
                tv_pen_edit.setText(s);
                popWiw.dismiss();
                hintKbTwo();
                sendData();
            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On success the screen closes with RESULT_OK so the caller can reload; on error only a toast
     * is shown and the screen stays open.
     */
    private void sendData() {
        dialog.show();
        Subscriber subscriber = new Subscriber<ResponseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(DeviceVendorPictureActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean s) {
                ShowToast.showToast("修改成功");
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        HttpManager.travelUpdaFileImg(travelbean.getId(), travelbean.getRecord_id(), getTextView(tv_pen_edit), "2", subscriber);
    }

    private void hintKbTwo() {
        // The keyboard is toggled 50 ms later on the Timer's thread, after the popup dismissal has
        // taken effect; cancelling the timer inside the task ends that thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 50);
    }
}
