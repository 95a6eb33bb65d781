/*
 * Pages through images passed in the intent and shows the current position as "n/total" together
 * with that image's title. When editing is allowed, tapping the edit bar opens a bottom popup to
 * enter a new description. That text is posted to "modifyImg", and on success the screen closes
 * with RESULT_OK. The pager's page index is the shared state: it picks the title, the popup's
 * prefill and the image id from list. For that reason list must hold at least as many entries as
 * imgPaths, in the same order.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord;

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
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.ResourceHelper;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.photoview.PhotoView;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.AttendanceRecordFileBean;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;
import com.galnovik.urban.environmental.debugging.utils.BaseSelectPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.galnovik.bttenlibrary.base.Constant;

public class MultiImagePreviewEditByTravlelActivity extends ActivitySupport implements ViewPager.OnPageChangeListener {


    private Toolbar toolbar;
    private ImageView img_toolbar_left;

    private ViewPager viewPager;
    private TextView tv_mark, tv_pen_edit;

    /**
     * Drives the page count; null gives an empty pager.
     */
    private ArrayList<String> imgPaths;
    /**
     * index starts from the "index" extra and is then kept in step by onPageSelected.
     */
    private int index, systemCode;
    private LinearLayout lin_edit;
    private BaseSelectPopupWindow popWiw;
    private AttendanceRecordFileBean travelbean;
    private ProgressDialog dialog;
    private List<AttendanceRecordFileBean> list;
    /**
     * Read from the "isEdit" extra, defaulting to false, which disables the edit bar.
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
        // systemCode 2 selects the toolbar colour and is the only case in which an edited
        // description is sent. It is not read from the last login: a purchase login left with
        // back returns to the debug screens, which open this one, with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;

        img_toolbar_left = findView(R.id.img_toolbar_left);

        toolbar = findView(R.id.toolbar);


        tv_mark = findView(R.id.tv_mark);

        viewPager = findView(R.id.viewPager);

        tv_pen_edit = findView(R.id.tv_pen_edit);

        lin_edit = findView(R.id.lin_edit);

        // systemCode is set to DEBUG_SYSTEM just above, so this colour is always applied.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            toolbar.setBackgroundColor(0xFF5281A2);
        }
        setSupportActionBar(toolbar);

        // initToolBar casts the toolbar's layout params to RelativeLayout.LayoutParams, so the
        // toolbar must sit directly in a RelativeLayout.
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

        isedit= getIntent().getBooleanExtra("isEdit",false);

        index = getIntent().getIntExtra("index", 0);

        travelbean = getIntent().getParcelableExtra("travelbean");

        // travelbean is dereferenced without a check, so the "travelbean" extra must be present.
        // Its title is overwritten below by the current list item's title whenever there are
        // images.
        if (VerificationUtil.validator(travelbean.getTitle())) {
            tv_pen_edit.setText(travelbean.getTitle());
        }

        // A disabled bar never reaches onClick, so showPop cannot run in read-only mode.
        if (!isedit){
            lin_edit.setEnabled(false);
        }

        // The adapter is set before the null check, so a missing path list still yields a valid
        // pager with zero pages.
        viewPager.setAdapter(mPagerAdapter);
        if (null == imgPaths) {
            return;
        }
        if (imgPaths.size() > 0) {
            // For example, index 2 with 5 paths opens the third page and shows "3/5".
            viewPager.setCurrentItem(index);
            int transitionPosition = index + 1;
            tv_mark.setText(transitionPosition + "/" + imgPaths.size());
            tv_pen_edit.setText(list.get(index).getTitle());
        }


    }

    private void initToolBar() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);

            // The toolbar grows by the status bar height, and the same amount of top padding keeps
            // its contents below the status bar. For example, a 24 px bar makes a 150 px toolbar
            // 174 px tall.
            layoutParams.height += statusBarHeight;

            toolbar.setPadding(0, statusBarHeight, 0, 0);

        }

    }

    /**
     * Builds a new PhotoView for each page and removes it in destroyItem, so no views are cached
     * between pages.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imgPaths == null ? 0 : imgPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(MultiImagePreviewEditByTravlelActivity.this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            String imgUrl = imgPaths.get(position);
            photoView.enable();
            // 本地图片加 file:// 前缀
            if (imgUrl.indexOf("http://") != 0 && imgUrl.indexOf("https://") != 0) {
                imgUrl = "file://" + imgUrl;
            }
            // Disk caching keeps remote images, memory caching is skipped, and fitCenter scales
            // each image to fit the page.
            RequestOptions options = GlideUtils.getDefaultOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.skipMemoryCache(true);
            options.fitCenter();

            GlideUtils.load(MultiImagePreviewEditByTravlelActivity.this, imgUrl, photoView, options);

            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // Returns one tip id to match the single permission requested above.
        return new int[]{ResourceHelper.getInstance(getApplicationContext()).getStringId("permission_write_external_storage_tips")};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.img_toolbar_left) {
            // The keyboard is hidden using the title view's window token before the screen closes.
            hideSoftInput(tv_pen_edit.getWindowToken());
            finish();
        } else if (id == R.id.lin_edit) {
            showPop();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {

        // The index is stored before the null check, so later edits target the page now shown.
        this.index = index;

        if (null == imgPaths) {
            return;
        }
        if (imgPaths.size() > 0) {
            int transitionPosition = index + 1;
            tv_mark.setText(transitionPosition + "/" + imgPaths.size());
            // Assumes list has an entry at every pager position.
            tv_pen_edit.setText(list.get(index).getTitle());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void showPop() {


        // The popup is created once and reused. The send listener is set again on every call,
        // which replaces the previous one, and the input is refilled with the current title.
        if (null == popWiw) {
            popWiw = new BaseSelectPopupWindow(this, R.layout.multi_edit_data);
            popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWiw.setShowTitle(false);
        }


        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than explicitly showing it, so the outcome depends on
        // whether it is already open.
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        final EditText edt = popWiw.getContentView().findViewById(R.id.edit_input);

        edt.setText(list.get(index).getTitle());

        TextView tv_send = popWiw.getContentView().findViewById(R.id.tv_send);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input made only of spaces counts as empty and is
                // rejected.
                String content = edt.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ShowToast.showToast("您还未输入");
                    return;
                }
                // This must come before sendData, because modifyImageDesc reads the description
                // back from tv_pen_edit.
                tv_pen_edit.setText(content);

                popWiw.dismiss();
                // The keyboard is toggled after a short delay, once the popup has been dismissed.
                hintKbTwo();

                sendData();

            }
        });
        popWiw.showAtLocation(tv_pen_edit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    private void sendData(){

        // Only this system code uploads; for any other code the new title stays on screen only.
        if (systemCode == Constant.DEBUG_SYSTEM) {

            // The dialog is dismissed in both the success and the error callback.
            dialog.show();
            modifyImageDesc();


        }

    }

    //隐藏软键盘
    private void hintKbTwo() {
        // Runs once after 50 ms on the timer's own thread, then cancels the timer so its thread
        // can end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 50);
    }


    /**
     * 更新照片描述
     */
    private void modifyImageDesc() {

        HashMap params = new HashMap<>();

        // The user id is the value stored under "debugSystemUId".
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));

        // The image id comes from the list entry at the page currently shown.
        params.put("imgId", list.get(index).getId());

        params.put("desc", tv_pen_edit.getText().toString());


        HttpUtil.doPost(ResponseBean.class, "modifyImg", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                dialog.dismiss();

                com.galnovik.mvparm.util.ShowToast.showToast(bean.getMsg());

                // RESULT_OK lets the opening screen know a description was saved before this one
                // closes.
                setResult(RESULT_OK);

                finish();


            }

            @Override
            public void onError(String message) {
                // On failure the screen stays open, and the edited title remains displayed
                // although it was not saved.
                dialog.dismiss();

                com.galnovik.mvparm.util.ShowToast.showToast(message);

            }
        });

    }
}
