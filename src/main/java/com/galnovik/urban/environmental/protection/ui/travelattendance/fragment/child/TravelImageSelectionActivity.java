/*
 * Lets the user pick up to nine images into a grid, enter a title, and upload thumbnails of them.
 * Grid entries of type 0 hold picked image paths, and one type-1 entry with an empty path acts as
 * the add tile. Tapping the add tile opens the selector for result 129, and the returned paths
 * rebuild the grid. On submit, thumbnails are written beside the originals on an io thread and
 * collected in thumbFiles. They are then posted either as a multipart request when systemCode is
 * 2, or through HttpManager, whose returned URLs are joined and sent with the title and admin_id.
 * After the upload succeeds the thumbnails are deleted and the screen finishes with RESULT_OK; the
 * progress dialog stays up from the start of the upload until one of those ends.
 */
package com.galnovik.urban.environmental.protection.ui.travelattendance.fragment.child;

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

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.img.MultiImagePreviewActivity;
import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.record.adapter.AdImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 出差--图片选择
 */
public class TravelImageSelectionActivity extends ToolbarActivity {
    private GridView gridView;

    private EditText edit_titile;
    private TextView tv_bottom;
    private AdImage adapter;
    /**
     * Thumbnail files written by upload and read by submitImg and deleteThumbFile; a new list is
     * made at the start of each upload.
     */
    private ArrayList<File> thumbFiles;

    /**
     * Read from the launching intent in initData and sent with the final add-all-images request.
     */
    private String admin_id;
    /**
     * Shown when upload starts and dismissed on each success or error path of the chain.
     */
    private ProgressDialog dialog;
    /**
     * Read from the intent only when the multipart path runs.
     */
    private String recordId;

    @Override
    protected int getLayoutResId() {
        return R.layout.image_selection_layout;
    }

    @Override
    protected void initView() {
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
        setLeftImgResource(R.mipmap.ic_back);
        initAdapter();
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
    }

    /**
     * The grid starts with a single type-1 entry with an empty path, so it shows only the add tile
     * until images are picked.
     */
    private void initAdapter() {
        adapter = new AdImage(this);
        adapter.setEnableDel(true);
        adapter.add(new AdImage.Item(1, ""));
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
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (0 == adapter.getItem(i).type) {
                data.add(adapter.getItem(i).img);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", data);
        if (1 == adapter.getItem(position).type) {
            jump(MultiImageSelectorActivity.class, bundle, 129);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the selector with data is handled; a null or empty list
        // leaves the grid unchanged.
        if (129 == requestCode && RESULT_OK == resultCode && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(list)) {
                // The grid is replaced by the returned selection rather than appended to. For
                // example, 3 paths give 3 type-0 entries plus the add tile, 4 entries in all; 9
                // paths give 9 entries and no add tile.
                adapter.clearList();
                for (int i = 0; i < list.size(); i++) {
                    adapter.add(new AdImage.Item(0, list.get(i)));
                }
                if (list.size() != 9) {
                    adapter.add(new AdImage.Item(1, ""));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bottom:
                // The add tile is present whenever fewer than nine images are picked, so a list of
                // size 1 means nothing has been picked yet.
                if (adapter.getList().size() == 1) {
                    ShowToast.showToast("您还未选择图片");
                } else if (TextUtils.isEmpty(edit_titile.getText().toString().trim())) {
                    ShowToast.showToast("标题不能为空");
                } else {
                    sendImgLogic();
                }
                break;
        }
    }

    private void sendImgLogic() {
        // Only type-0 entries become files, so the add tile's empty path is never uploaded.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (0 == adapter.getItem(i).type) {
                files.add(new File(adapter.getItem(i).img));
            }
        }
        upload(files);
    }

    /**
     * 上传
     */
    private void upload(ArrayList<File> files) {
        dialog.show();
        // A fresh list keeps thumbnails from an earlier attempt from being sent again.
        thumbFiles = new ArrayList<>();
        Observable.from(files)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        File file2 = null;
                        try {
                            // The thumbnail bytes go to a sibling file named thumb_ plus the
                            // original name, overwriting it if present; for example /x/a.jpg gives
                            // /x/thumb_a.jpg.
                            byte[] img = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                            file2 = new File(file.getParent(), "thumb_" + file.getName());
                            if (!file2.exists()) {
                                file2.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(file2);
                            try {
                                fos.write(img);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            file2 = null;
                        }
                        return file2;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Runs after every file has been mapped; thumbFiles then holds only the
                        // thumbnails written without an IOException.
                        submitImg(thumbFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the thumbnail step throws something other than IOException,
                        // which ends the stream without submitting anything.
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
        // The systemCode value is inherited; when it equals 2, the multipart request replaces the
        // HttpManager request pair.
        if (systemCode == 2) {
            uploadImagesInDebugSystem(files);
        } else {
            Subscriber<TravelSendImgBean> subscriber = new Subscriber<TravelSendImgBean>() {
                @Override
                public void onCompleted() {
                    // Thumbnails are deleted once the add-all-images request succeeds.
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast(TravelImageSelectionActivity.this, HttpManager.checkLoadError(e));
                    dialog.dismiss();
                }

                @Override
                public void onNext(TravelSendImgBean travelSendImgBean) {
                    // The returned URLs are joined with commas, and the last index gets no
                    // separator, so u1, u2 and u3 become "u1,u2,u3".
                    if (VerificationUtil.getSize(travelSendImgBean.getData()) > 0) {//请求数据成功
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < travelSendImgBean.getData().size(); i++) {
                            if (i == travelSendImgBean.getData().size() - 1) {
                                sb.append(travelSendImgBean.getData().get(i).getUrl());
                            } else {
                                sb.append(travelSendImgBean.getData().get(i).getUrl() + ",");
                            }
                        }
                        //多张图片的地址以逗号分隔
                        submitAddAllimg(sb.toString());

                    } else {//数据获取失败
                        // An empty data list from the response ends the upload here without
                        // deleting the thumbnails.
                        ShowToast.showToast("获取图片地址失败");
                        dialog.dismiss();
                    }
                }
            };
            HttpManager.submitTravelImg("2", files, subscriber);
        }
    }

    public void submitAddAllimg(String sb) {
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(TravelImageSelectionActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                ShowToast.showToast("上传成功");
                deleteThumbFile();
            }
        };
        // The title is sent together with admin_id and the joined URLs; on success,
        // deleteThumbFile dismisses the dialog and closes the screen.
        HttpManager.travelAddAllImg(admin_id, getTextView(edit_titile), sb, subscriber);
    }

    /**
     * 遍历集合，删除所有临时的图片文件  rxjava
     */
    private void deleteThumbFile() {
        // Deletes each thumbnail on an io thread. Completion and error both dismiss the dialog,
        // set RESULT_OK and finish, so the screen closes even if deletion throws. A false result
        // from delete is only left unlogged.
        if (VerificationUtil.noEmpty(thumbFiles)) {//集合不为空，则遍历
            Observable.from(thumbFiles).map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    boolean isDelete = file.delete();
                    if (isDelete) {
                        Log.e("mx", "临时图片文件删除成功");
                    }
                    return file;
                }
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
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
            // If there are no thumbnails, the screen closes at once with the same result.
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes, the same as the toolbar's left action; every key
        // returns false and none is passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    protected String[] getPermissionArrays() {
        // Empty arrays, so this screen lists no permissions and no permission tips.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * 临时系统上传图片
     */
    private void uploadImagesInDebugSystem(ArrayList<File> files) {
        recordId = getIntent().getStringExtra("recordId");
        // The multipart form carries recordId, the untrimmed title text and a uid read from shared
        // preferences.
        String url = "http://upload.example:8083/uploadImgs";
        PostRequest<String> postRequest = OkGo.<String>post(url).isMultipart(true)
                .params("recordId", recordId)
                .params("desc", edit_titile.getText().toString())
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        // Each thumbnail becomes its own part, named imgs0, imgs1 and so on in thumbFiles order.
        for (int i = 0; i < files.size(); i++) {
            postRequest.params("imgs" + i, files.get(i));

        }
        postRequest.execute(new com.lzy.okgo.callback.Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Any response that reaches onSuccess counts as success, because the body is not
                // inspected before the thumbnails are deleted.
                com.galnovik.mvparm.util.ShowToast.showToast("上传成功");
                deleteThumbFile();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the thumbnails are kept and the screen stays open, so the user can
                // submit again.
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

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return null;
            }
        });
    }


}
