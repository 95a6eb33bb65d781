/*
 * Shows a full-screen swipeable pager of images and lets the user rename the title of the current
 * one. Image paths come from the "default_list" extra and titles from the parallel "list" extra,
 * both read at index, which onPageSelected keeps in step with the pager. Tapping the edit row
 * opens a reused popup; a non-empty entry is written into tv_pen_edit and sent with
 * travelUpdaFileImg. A successful reply sets RESULT_OK and closes the activity.
 */
package com.galnovik.urban.environmental.purchase.ui.travelrecords;

import android.Manifest;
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
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * 图片预览
 */

public class PicturePreviewActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ArrayList<String> imgPaths;
    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark;
    private int index;
    private LinearLayout lin_edit;
    private TextView tv_pen_edit;
    private boolean isedit;
    private int systemCode;
    private BaseSelectPopupWindow popWiw;
    private List<AttendanceRecordFileBean> list;
    private AttendanceRecordFileBean travelbean;
    private ProgressDialog dialog;

    /**
     * Pages are built on demand from imgPaths; when imgPaths is null the count is 0 and the pager
     * stays empty.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            if (imgPaths == null)
                return 0;
            else
                return imgPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh PhotoView that fills the pager, and that same view is
            // returned as the page key, which is why isViewFromObject compares by identity.
            PhotoView view = new PhotoView(PicturePreviewActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            String url = imgPaths.get(position);
            view.enable();
            if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0)
                url = "file://" + url;
            RequestOptions requestOptions = GlideUtils.getDefaultOptions();
            // Images are cached on disk in all forms but kept out of the memory cache, and they
            // are scaled to fit inside the view.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.skipMemoryCache(true);
            requestOptions.fitCenter();
            GlideUtils.load(PicturePreviewActivity.this, url, view, requestOptions);
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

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
        // "list" must hold at least as many entries as "default_list", because the title for pager
        // position i is read from list.get(i).
        list = getIntent().getParcelableArrayListExtra("list");
        index = getIntent().getIntExtra("index", 0);
        // travelbean must be present, since its title is read right away; that title shows only
        // until the title for the current page replaces it below.
        travelbean = getIntent().getParcelableExtra("travelbean");
        if (VerificationUtil.validator(travelbean.getTitle())) {
            tv_pen_edit.setText(travelbean.getTitle());
        }
        // While isedit is false the edit row ignores clicks, so showPop cannot be reached from it.
        if (!isedit)
            lin_edit.setEnabled(false);

        viewPager.setAdapter(mPagerAdapter);
        if (imgPaths != null && imgPaths.size() > 0) {
            viewPager.setCurrentItem(index);
            // The counter is 1-based: starting at index 2 of 5 images shows "3/5".
            tv_mark.setText(index + 1 + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(index).getTitle());
        }

    }

    private void initToolBar() {
        // On KitKat and later the toolbar grows by the status bar height and gets the same amount
        // as top padding, so its content keeps its own height. The cast needs the toolbar's parent
        // to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.height += statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        ResourceHelper resourceHelper = ResourceHelper.getInstance(getApplicationContext());
        // The tip id is looked up by resource name at runtime, giving one tip for the one
        // requested permission.
        return new int[]{resourceHelper.getStringId("permission_write_external_storage_tips")};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_toolbar_left:
                // Hides the keyboard through tv_pen_edit's window token before closing.
                hideSoftInput(tv_pen_edit.getWindowToken());
                finish();
                break;
            case R.id.lin_edit:
                showPop();
                break;
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (imgPaths != null && imgPaths.size() > 0) {
            // index follows the visible page, so a later edit targets the entry for that page.
            index = position;
            tv_mark.setText(position + 1 + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(position).getTitle());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 编辑弹出框
     */

    private void showPop() {
        // The popup is built once and reused; each call refills the text field with the current
        // page's title and replaces the send click listener.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current visibility rather than forcing it shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//切换软键盘
        final EditText edt = popWiw.getContentView().findViewById(R.id.edit_input);
        edt.setText(list.get(index).getTitle());
        popWiw.getContentView().findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Input is trimmed first, so text made only of spaces counts as empty and nothing
                // is sent.
                if (TextUtils.isEmpty(content))
                    ShowToast.showToast("您还未输入");
                else {
                    // The text must reach tv_pen_edit before sendData runs, because sendData reads
                    // the new title back from that view.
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
        // The progress dialog stays up until the request reports success or error; an error leaves
        // the activity open so the edit can be retried.
        dialog.show();
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(PicturePreviewActivity.this, HttpManager.checkLoadError(e));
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

        // Uses the id and record id of the entry at the current index; the type argument "2"
        // equals the value FileListActivity names TYPE_IMG.
        HttpManager.travelUpdaFileImg(list.get(index).getId(), list.get(index).getRecord_id(), getTextView(tv_pen_edit), "2",
                subscriber);
    }


    //延迟切换软键盘
    private void hintKbTwo() {
        // The keyboard toggle runs once, 50 ms later, on the Timer's own thread; cancelling the
        // timer afterwards lets that thread end.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 50);
    }


}
