/*
 * Lets the user pick images, give them a title and upload them to a business trip record, then
 * returns RESULT_OK to the caller. The grid adapter holds the selected image items plus an add
 * button item. The picker result replaces that list. On submit, `upload` writes a thumbnail of
 * each image on an IO thread and collects it in `thumbFiles`. `onCompleted` then passes them to
 * the multipart POST in `uploadImagesInDebugSystem`. After a successful upload, `deleteThumbFile`
 * removes those thumbnails, closes the progress dialog and finishes the screen.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.img.MultiImagePreviewActivity;
import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import com.galnovik.bttenlibrary.base.Constant;

public class TravelImageSelectionActivity extends ToolbarActivity {

    private TextView tv_bottom;
    private EditText edit_titile;
    private GridView gridView;
    private AdImage adapter;
    private ProgressDialog dialog;
    private String admin_id;


    /**
     * Thumbnails produced by the current `upload` call. The list is rebuilt on each call, filled
     * on the main thread, sent by `submitImg` and deleted by `deleteThumbFile`.
     */
    private ArrayList<File> thumbFiles;


    @Override
    protected int getLayoutResId() {
        return R.layout.image_selection_layout;
    }

    @Override
    protected void initView() {
        // 2: the images go to the debug system, whose screens open this one. ToolbarActivity read
        // the last login instead, and a purchase login left with back returns to the debug
        // screens with 1 stored.
        systemCode = Constant.DEBUG_SYSTEM;

        gridView = findView(R.id.gridView);
        tv_bottom = findView(R.id.tv_bottom);
        edit_titile = findView(R.id.edit_title);

    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        admin_id = getIntent().getStringExtra("admin_id");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.icon_debug_system_back);

        initAdapter();
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
    }

    private void initAdapter() {
        adapter = new AdImage(this);
        adapter.setEnableDel(true);
        // The list starts with only the add button item, so an empty selection shows a single
        // cell.
        adapter.add(new AdImage.Item(AdImage.TYPE_BTN, ""));
        gridView.setAdapter(adapter);
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // Paths of the images already chosen are passed as `default_list`, so the selector or
        // preview opens with them.
        ArrayList<String> ar = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == AdImage.TYPE_IMG) {
                ar.add(adapter.getItem(i).img);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", AdImage.MAXCOUNT);
        bundle.putStringArrayList("default_list", ar);

        // Tapping the button item opens the selector for a result under request code `0x81`;
        // tapping an image only opens the preview, which returns nothing.
        if (AdImage.TYPE_BTN == adapter.getItem(position).type) {
            jump(MultiImageSelectorActivity.class, bundle, 0x81);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (0x81 == requestCode && RESULT_OK == resultCode) {
            if (null == data) {
                return;
            }
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(images)) {
                // The returned selection replaces the whole list, including the old button item. A
                // null or empty result leaves the grid as it was.
                adapter.clearList();
                for (int i = 0; i < images.size(); i++) {
                    adapter.add(new AdImage.Item(AdImage.TYPE_IMG, images.get(i)));
                }
                // The button is re-added only while the count is below `MAXCOUNT`. For example, 3
                // returned paths with a larger `MAXCOUNT` give 3 image items plus 1 button, 4
                // cells in all.
                if (!(images.size() == AdImage.MAXCOUNT)) {
                    adapter.add(new AdImage.Item(AdImage.TYPE_BTN, ""));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_bottom) {
            // A list of one item is read as "only the add button", meaning no image has been
            // chosen.
            if (adapter.getList().size() == 1) {
                ShowToast.showToast("您还未选择图片");
                return;
            }
            // The title is checked after trimming, so a title of only spaces is rejected.
            if (TextUtils.isEmpty(edit_titile.getText().toString().trim())) {
                ShowToast.showToast("标题不能为空");
                return;
            } else {
                sendImgLogic();
            }

        }
    }

    /**
     * Only `TYPE_IMG` items become files; the button item, with its empty path, is skipped.
     */
    private void sendImgLogic() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == AdImage.TYPE_IMG) {
                File file = new File(adapter.getItem(i).img);
                files.add(file);
            }
        }
        upload(files);
    }

    private void upload(ArrayList<File> files) {
        dialog.show();

        thumbFiles = new ArrayList<>();

        // Each source file is turned into a thumbnail on `Schedulers.io()`. Results are delivered
        // on the main thread, so `thumbFiles` and the dialog are only touched there.
        Observable.from(files)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        try {
                            byte[] bytes = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                            // The thumbnail is written beside the source image as `thumb_<name>`.
                            File f = new File(file.getParent(), "thumb_" + file.getName());
                            if (!f.exists()) {
                                f.createNewFile();
                            }
                            // `FileOutputStream` truncates an existing file, so a thumbnail left
                            // from an earlier run is overwritten.
                            FileOutputStream fos = new FileOutputStream(f);
                            try {
                                fos.write(bytes);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            return f;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed thumbnail yields null, which RxJava 1 passes through.
                            // `onNext` drops it, so the upload goes ahead with fewer files.
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Runs once after every file has been mapped, so the request holds all
                        // thumbnails that were written.
                        submitImg(thumbFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for exceptions other than the caught `IOException`; the dialog
                        // is closed and the screen stays open for another try.
                        ShowToast.showToast("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            thumbFiles.add(file);
                        }
                    }
                });

    }

    public void submitImg(ArrayList<File> files) {
        // The upload runs only when `systemCode` is `DEBUG_SYSTEM`, which `initView` sets.
        if (systemCode == Constant.DEBUG_SYSTEM) {
            uploadImagesInDebugSystem(files);
        }

    }


    public void submitAddAllimg(String img) {

    }

    /**
     * Runs after a successful upload. It deletes the thumbnails on an IO thread and then closes
     * the screen with RESULT_OK, whether the deletion completes or fails.
     */
    private void deleteThumbFile() {
        if (VerificationUtil.noEmpty(thumbFiles)) {

            Observable
                    .from(thumbFiles)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (file.delete()) {
                                Log.e("mx", "临时图片文件删除成功");
                            }
                            return file;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {

                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();


                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.toString());
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();

                        }

                        @Override
                        public void onNext(File file) {

                        }
                    });
        } else {
            // With no thumbnails to delete, the screen closes straight away with the same result.
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with RESULT_OK, whatever was selected or uploaded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    /**
     * Set from the intent extra `recordId` each time an upload starts.
     */
    private String recordId;

    private void uploadImagesInDebugSystem(ArrayList<File> files) {
        recordId = getIntent().getStringExtra("recordId");
        // Multipart POST: the record id, the untrimmed title as `desc`, and the user id stored
        // under `debugSystemUId`.
        PostRequest<String> request = OkGo.<String>post("http://upload.example:8083/uploadImgs")
                .isMultipart(true)
                .params("recordId", recordId)
                .params("desc", edit_titile.getText().toString())
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));

        for (int i = 0; i < files.size(); i++) {
            // Files are sent as separate parts named `imgs0`, `imgs1` and so on, in grid order.
            request.params("imgs" + i, files.get(i));
        }

        request.execute(new Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // The body is not read, so `onSuccess` gets a null body and acts only on the
                // request having succeeded.
                return null;
            }

            @Override
            public void onSuccess(Response<String> response) {
                com.galnovik.mvparm.util.ShowToast.showToast("上传成功");
                // Thumbnail cleanup runs only after a successful upload.
                deleteThumbFile();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                // On failure the thumbnails stay on disk and the screen stays open.
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast("上传失败");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }
        });
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }


}
