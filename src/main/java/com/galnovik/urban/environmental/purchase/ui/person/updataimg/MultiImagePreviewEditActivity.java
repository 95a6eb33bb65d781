/*
 * Shows a list of image paths or URLs in a swipeable pager with a page counter, and lets the user
 * change the title of the record those images belong to. The paths come from the "default_list"
 * extra, and the record comes from the "travelbean" parcelable extra. Tapping the edit bar opens a
 * reusable popup with a text field. Sending a non-empty title shows it on screen, hides the
 * keyboard after a short delay, and posts the record's id, admin id and new title. On success the
 * activity returns RESULT_OK and closes.
 */
package com.galnovik.urban.environmental.purchase.ui.person.updataimg;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.widget.PopupWindow;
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
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * 图片查看器编辑功能
 */
public class MultiImagePreviewEditActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {
    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark;
    private ViewPager viewPager;
    private TextView tv_pen_edit;
    private LinearLayout lin_edit;
    private ProgressDialog dialog;
    /**
     * The record read from the intent. Its title prefills the display and the popup, and its id
     * and admin id identify it in the update request.
     */
    private EquipmentImgListBean travelbean;
    private ArrayList<String> imgPaths;
    private BaseSelectPopupWindow popWiw; //选择标题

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
        img_toolbar_left = findView(R.id.img_toolbar_left);
        toolbar = findView(R.id.toolbar);
        tv_mark = findView(R.id.tv_mark);
        viewPager = findView(R.id.viewPager);
        tv_pen_edit = findView(R.id.tv_pen_edit);
        lin_edit = findView(R.id.lin_edit);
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
        imgPaths = getIntent().getStringArrayListExtra("default_list");
        travelbean = getIntent().getParcelableExtra("travelbean");
        // The title is shown only when it passes the validator; otherwise the layout's own text
        // stays.
        if (VerificationUtil.validator(travelbean.getTitle()))
            tv_pen_edit.setText(travelbean.getTitle());
        viewPager.setAdapter(mPagerAdapter);

        // The counter starts at position 1 of the list size. With no paths, the pager is empty and
        // the counter is left unset.
        if (imgPaths != null && imgPaths.size() > 0) {
            viewPager.setCurrentItem(0);
            tv_mark.setText(getString(R.string.image_position_tip, 1, imgPaths.size()));
        }
    }

    private void initToolBar() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The toolbar is grown by the status bar height and padded by the same amount, so its
        // content keeps its size below the bar. For example, a 56px toolbar with a 24px status bar
        // becomes 80px tall with 24px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this); //获取状态栏高度
            lp.height += statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // A missing "default_list" extra gives zero pages instead of a null dereference.
            return imgPaths == null ? 0 : imgPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(MultiImagePreviewEditActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final String path = imgPaths.get(position);
            view.enable();
             // 图片
            String url = path.indexOf("http://") == 0 || path.indexOf("https://") == 0 ? path : ("file://" + path);
            RequestOptions options = GlideUtils.getDefaultOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL); //硬盘缓存
            options.skipMemoryCache(true); //不使用内存缓存
            options.fitCenter();//图片缩放到指定大小
            GlideUtils.load(MultiImagePreviewEditActivity.this, url, view, options);

            // The page view must be added to the container before it is returned, because
            // destroyItem removes it from the same container.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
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
        int id = v.getId();
        if (id == R.id.img_toolbar_left) {
            // The keyboard is hidden before closing so it does not linger over the previous
            // screen.
            hideSoftInput(tv_pen_edit.getWindowToken());
            finish();
        } else if (id == R.id.lin_edit) {
            showPop();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (imgPaths != null && imgPaths.size() > 0) {
            // The pager position is zero-based, so the counter shows position plus one. For
            // example, the third page of five shows 3 of 5.
            tv_mark.setText(getString(R.string.image_position_tip, position + 1, imgPaths.size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 弹出界面
     */
    private void showPop() {
        // The popup is built and configured only once, then reused on later taps.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edit_input);
        // The field is refilled from the record's title on every opening, not from the text last
        // sent.
        edt.setText(travelbean.getTitle());
        TextView tv = popWiw.getContentView().findViewById(R.id.tv_send);
        // Setting a new listener on each opening replaces the previous one, so one tap sends once.
        tv.setOnClickListener(new View.OnClickListener() { //发表按钮
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShowToast.showToast("您还未输入");
                    return;
                }
                // The shown title must be updated before sendData, because the request reads the
                // new title from this view.
                tv_pen_edit.setText(content);
                popWiw.dismiss();
                hintKbTwo();
                sendData();
            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 发送数据
     */
    private void sendData() {
        dialog.show();
        Subscriber subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(MultiImagePreviewEditActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean bean) {
                ShowToast.showToast("修改成功");
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        // Only the title changes here; the images are not re-sent.
        HttpManager.equipmentUpdaFileImg(travelbean.getId(), travelbean.getAdmin_id(), getTextView(tv_pen_edit), subscriber);
    }

    /**
     * 隐藏软键盘
     * 不要在onCreate或者儿onStart等生命周期内调用，因为此时View并没有显示出来。这时隐藏会无效。
     * 可以适当的延迟下再隐藏
     */
    private void hintKbTwo() {
        // A new Timer is made per call. Its task runs on the timer's thread after 50 ms and
        // cancels the timer, so the timer thread ends after that one run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 50);
    }
}
