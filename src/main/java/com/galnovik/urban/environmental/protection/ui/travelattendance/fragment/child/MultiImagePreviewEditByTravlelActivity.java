/*
 * Shows a swipeable preview of images passed in through the Intent, with a page counter and an
 * editable title for the image on screen, and saves an edited title to the server. initData reads
 * the image paths, a parallel list of record items, the start index and the edit flag, and hands
 * the paths to the pager adapter; onPageSelected keeps the shared index in step, so the counter,
 * the title and later edits all refer to the same item. Sending a non-empty title from the popup
 * writes it to tv_pen_edit and calls sendData, which picks one of two requests by systemCode and
 * closes the screen with RESULT_OK on success.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.PopupWindow;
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
import com.galnovik.urban.environmental.protection.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class MultiImagePreviewEditByTravlelActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {
    private ImageView img_toolbar_left;
    private Toolbar toolbar;
    private TextView tv_mark, tv_pen_edit;
    private ViewPager viewPager;
    /**
     * Matched to imgPaths by position: the title for page i is read from list.get(i), so both
     * lists have to line up.
     */
    private List<AttendanceRecordFileBean> list;
    private ArrayList<String> imgPaths;
    private BaseSelectPopupWindow popWiw;
    /**
     * Position of the page on screen; set from the Intent, then by onPageSelected, and read by
     * showPop, sendData and modifyImageDesc to pick the item being edited.
     */
    private int index;
    private boolean isedit;
    private LinearLayout lin_edit;
    private ProgressDialog dialog;
    /**
     * Read from preferences in initView; a value of 2 selects a different toolbar colour and
     * routes saves through modifyImageDesc instead of HttpManager.
     */
    private int systemCode;
    private AttendanceRecordFileBean travelbean;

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
        systemCode = SharePreferenceUtils.getValueByint("systemCode");
        img_toolbar_left = (ImageView) findView(R.id.img_toolbar_left);
        toolbar = (Toolbar) findView(R.id.toolbar);
        tv_mark = (TextView) findView(R.id.tv_mark);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tv_pen_edit = (TextView) findView(R.id.tv_pen_edit);
        lin_edit = (LinearLayout) findView(R.id.lin_edit);
        if (systemCode == 2) {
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

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        list = getIntent().getParcelableArrayListExtra("list");
        imgPaths = getIntent().getStringArrayListExtra("default_list");
        isedit = getIntent().getBooleanExtra("isEdit", false);
        index = getIntent().getIntExtra("index", 0);
        travelbean = getIntent().getParcelableExtra("travelbean");
        // This title is shown first but is replaced below by the current item's title whenever
        // there is at least one image path.
        if (VerificationUtil.validator(travelbean.getTitle()))
            tv_pen_edit.setText(travelbean.getTitle());
        // A disabled view does not deliver clicks to its listener, so the popup editor cannot be
        // opened when editing is off.
        if (!isedit) {
            lin_edit.setEnabled(false);
        }
        viewPager.setAdapter(mPagerAdapter);
        if (imgPaths != null && imgPaths.size() >0) {
            // The counter is one-based: an index of 2 with five paths shows "3/5".
            viewPager.setCurrentItem(index);
            tv_mark.setText("" + (index + 1) + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(index).getTitle());
        }
    }

    private void initToolBar() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // From API 19 the toolbar grows by the status bar height and is padded down by the same
        // amount, so its content keeps its old height below the status bar; a height of 100 with a
        // status bar of 60 becomes 160 with 60 top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.height += statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imgPaths == null ? 0 : imgPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built for each page and loaded through Glide; destroyItem removes
            // it again, so views are not reused.
            PhotoView photoPreview = new PhotoView(MultiImagePreviewEditByTravlelActivity.this);
            photoPreview.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            String path = imgPaths.get(position);
            photoPreview.enable();

            // paths that are not remote are treated as local files
            if (path.indexOf("http://") != 0 && path.indexOf("https://") != 0) {
                path = "file://" + path;
            }
            RequestOptions options = GlideUtils.getDefaultOptions();
            // Images are kept in Glide's disk cache but skip the memory cache, and fitCenter
            // scales each one to fit the page without cropping.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(true);
            options.fitCenter();
            GlideUtils.load(MultiImagePreviewEditByTravlelActivity.this, path, photoPreview, options);
            ((ViewPager) container).addView(photoPreview);
            return photoPreview;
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
        switch (v.getId()) {
            case R.id.img_toolbar_left:
                // Hides the keyboard through the window token of tv_pen_edit before leaving, in
                // case it is still open from the editor.
                hideSoftInput(tv_pen_edit.getWindowToken());
                finish();
                break;
            case R.id.lin_edit://弹出输入法
                showPop();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Updating index here is what makes the editor and both save requests act on the item now
        // shown.
        index = position;
        if (imgPaths != null && imgPaths.size() > 0) {
            tv_mark.setText("" + (position + 1) + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(position).getTitle());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showPop() {
        // The popup is created once and reused; each opening refills the input with the current
        // item's title and sets a new click listener, which replaces the earlier one.
        if (popWiw == null) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it open, so this relies on
        // the keyboard being hidden at this point.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        final EditText edt = (EditText) popWiw.getContentView().findViewById(R.id.edit_input);
        edt.setText(list.get(index).getTitle());
        TextView tv_send = (TextView) popWiw.getContentView().findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = edt.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text is refused with a toast and the
                // popup stays open.
                if (TextUtils.isEmpty(content)) {
                    ShowToast.showToast("您还未输入");
                    return;
                }

                // The new title has to be in tv_pen_edit before sendData runs, because both save
                // paths take the title from that view, not from the input field.
                tv_pen_edit.setText(content);
                popWiw.dismiss();
                hintKbTwo();
                sendData();
            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void sendData() {
        // Every success and error callback in both branches dismisses this dialog; on error the
        // screen stays open so the user can try again.
        dialog.show();
        if (systemCode == 2) {
            modifyImageDesc();
        } else {
            Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast(MultiImagePreviewEditByTravlelActivity.this, HttpManager.checkLoadError(e));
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
            // Sends the current item's id and record id with the edited title; the literal "2" is
            // passed through as given.
            HttpManager.travelUpdaFileImg(list.get(index).getId(), list.get(index).getRecord_id(), getTextView(tv_pen_edit), "2", subscriber);
        }
    }


    private void hintKbTwo() {
        // Toggles the keyboard again after 50 ms on a Timer thread, once the popup has been
        // dismissed; the timer cancels itself after its single run.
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


    private void modifyImageDesc() {
        // Builds the form fields: the stored user id from preferences, the current item's id as
        // imgId and the title shown in tv_pen_edit as desc.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("imgId", list.get(index).getId());
        hashMap.put("desc", tv_pen_edit.getText().toString());
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "modifyImg", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                dialog.dismiss();
                // Shows the message returned in the response body, then reports RESULT_OK to the
                // caller and closes.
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
