/*
 * Shows a swipeable full-screen gallery of images passed in the launching intent. It keeps a
 * "current/total" counter and a caption taken from the matching entry of a parallel list of file
 * beans. The shared index, set first from the intent and then by page changes, picks which bean
 * the caption shows and which one an edit updates. Tapping the edit area opens a reused bottom
 * popup. Confirmed text is written into the caption view, then sent to one of two endpoints
 * depending on the stored system code, and a successful upload returns RESULT_OK and closes the
 * screen.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child;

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
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.HttpUtil;
import com.galnovik.urban.environmental.purchase.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * Of the page-change callbacks, only onPageSelected does any work. The other two are empty.
 */
public class MultiImagePreviewEditByTravlelActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {


    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark;
    private ViewPager viewPager;
    /**
     * Paths come from the intent extra "default_list" and beans from "list". Both are read with
     * the same index, so list must hold at least as many entries as imgPaths.
     */
    private ArrayList<String> imgPaths;
    /**
     * This is the position of the visible page. showPop, sendData and modifyImageDesc all use it
     * to choose the bean they edit.
     */
    private int index;
    private TextView tv_pen_edit;
    private List<AttendanceRecordFileBean> list;
    /**
     * When false, initData disables lin_edit, so the edit popup cannot be opened.
     */
    private boolean isedit;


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
        // systemCode is read before the views are looked up, because the toolbar colour chosen
        // just below depends on it.
        systemCode = SharePreferenceUtils.getValueByint("systemCode");

        img_toolbar_left = findView(R.id.img_toolbar_left);
        toolbar = findView(R.id.toolbar);
        tv_mark = findView(R.id.tv_mark);
        viewPager = findView(R.id.viewPager);
        tv_pen_edit = findView(R.id.tv_pen_edit);
        // lin_edit is assigned here, and initListener attaches the click listener to it.
        lin_edit = findView(R.id.lin_edit);

        if (systemCode == Constant.DEBUG_SYSTEM) {
            toolbar.setBackgroundColor(0xff5281a2);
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

    /**
     * Its title is dereferenced without a null check, so the intent must supply this bean. When
     * imgPaths is non-empty, the title from list at index then replaces it.
     */
    private AttendanceRecordFileBean travelbean;
    private LinearLayout lin_edit;

    @Override
    protected void initData() {
        // Created once here. sendData shows it, and every upload callback dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        list = getIntent().getParcelableArrayListExtra("list");
        imgPaths = getIntent().getStringArrayListExtra("default_list");
        isedit = getIntent().getBooleanExtra("isEdit", false);

        index = getIntent().getIntExtra("index", 0);
        travelbean = getIntent().getParcelableExtra("travelbean");

        if (VerificationUtil.validator(travelbean.getTitle()))
            tv_pen_edit.setText(travelbean.getTitle());

        if (!isedit) {
            lin_edit.setEnabled(false);
        }

        // With a null imgPaths the adapter count is 0, and the block below is skipped. For
        // example, index 2 with five paths shows "3/5" and the title of list.get(2).
        viewPager.setAdapter(mPagerAdapter);
        if (imgPaths != null && imgPaths.size() > 0) {
            viewPager.setCurrentItem(index);
            tv_mark.setText((index + 1) + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(index).getTitle());
        }
    }

    private void initToolBar() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar
                .getLayoutParams();
        // Grows the toolbar height by the status bar height and pads its top by the same amount.
        // For example, a 24 px status bar makes a 56 px toolbar 80 px, with 24 px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.height += statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }

    }

    /**
     * Builds a new PhotoView for each page and removes it in destroyItem. isViewFromObject matches
     * by identity, because instantiateItem returns the view itself.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return imgPaths == null ? 0 : imgPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // generate the PhotoView here and add to the container
            PhotoView iv = new PhotoView(MultiImagePreviewEditByTravlelActivity.this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            String path = imgPaths.get(position);
            iv.enable();
            if (path.indexOf("http://") != 0 && path.indexOf("https://") != 0) {
                path = "file://" + path;
            }
            // Loads with the disk cache on for all data, the memory cache skipped, and the image
            // scaled with fitCenter.
            RequestOptions options = GlideUtils.getDefaultOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(true);
            options.fitCenter();
            GlideUtils.load(MultiImagePreviewEditByTravlelActivity.this, path, iv, options);
            container.addView(iv);
            return iv;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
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
        // Hides the keyboard before finishing, using the caption view's window token.
        if (id == R.id.img_toolbar_left) {
            hideSoftInput(tv_pen_edit.getWindowToken());
            finish();
        } else if (id == R.id.lin_edit) {
            showPop();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping index in step with the visible page makes later edits target the image on
        // screen.
        index = position;
        if (imgPaths != null && imgPaths.size() > 0) {
            tv_mark.setText((index + 1) + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(index).getTitle());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private BaseSelectPopupWindow popWiw;

    private void showPop() {
        // The popup is built once and then reused. The send listener below is set again on every
        // show, replacing the previous one.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard between shown and hidden, rather than forcing either
        // state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final EditText edt = popWiw.getContentView().findViewById(R.id.edit_input);
        // The input starts with the current bean's title, not the caption view's text.
        edt.setText(list.get(index).getTitle());
        TextView tv_send = popWiw.getContentView().findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edt.getText().toString().trim();
                // Input that is empty after trimming only shows a toast, and the popup stays open.
                if (TextUtils.isEmpty(content)) {
                    ShowToast.showToast("您还未输入");
                    return;
                }
                // The text goes into tv_pen_edit first, because both upload paths read the new
                // caption back from that view.
                tv_pen_edit.setText(content);
                popWiw.dismiss();
                hintKbTwo();
                sendData();

            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private ProgressDialog dialog;


    /**
     * 上传数据
     */
    private void sendData() {
        // The dialog is shown before the branch, so each success and error callback on either path
        // dismisses it.
        dialog.show();
        // The debug system posts through modifyImageDesc. Otherwise travelUpdaFileImg receives the
        // bean's id, its record id, the caption text and "2".
        if (systemCode == Constant.DEBUG_SYSTEM) {
            modifyImageDesc();
        } else {
            Subscriber s = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the activity stays open with the new caption still displayed, so
                    // the user can try again.
                    ShowToast.showToast(MultiImagePreviewEditByTravlelActivity.this, HttpManager.checkLoadError(e));
                    dialog.dismiss();
                }

                @Override
                public void onNext(ResponseBean res) {
                    ShowToast.showToast("修改成功");
                    dialog.dismiss();
                    // A successful upload reports RESULT_OK to the caller and then closes the
                    // screen.
                    setResult(RESULT_OK);
                    finish();
                }
            };
            HttpManager.travelUpdaFileImg(list.get(index).getId(), list.get(index).getRecord_id(), getTextView(tv_pen_edit), "2", s);
        }
    }

    private void hintKbTwo() {
        // After 50 ms this toggles the soft input on the Timer's own thread. The task then cancels
        // the timer, which ends that thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 50);
    }


    /**
     * Assigned in initView from shared preferences, then compared with Constant.DEBUG_SYSTEM to
     * pick the toolbar colour and the upload path.
     */
    private int systemCode;

    /**
     * 修改图片备注
     */

    private void modifyImageDesc() {
        // The request sends the stored debug uid, the current bean's id as imgId, and the caption
        // view's text as desc.
        HashMap map = new HashMap<>();
        map.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        map.put("imgId", list.get(index).getId());
        map.put("desc", tv_pen_edit.getText().toString());
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "modifyImg", map, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean responseBean) {
                dialog.dismiss();
                // The toast shows whatever message the server returned, not a fixed text.
                com.galnovik.mvparm.util.ShowToast.showToast(responseBean.getMsg());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                // On error the dialog closes and the message is shown. The screen stays open, and
                // no result is set.
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(msg);
            }
        });
    }
}
