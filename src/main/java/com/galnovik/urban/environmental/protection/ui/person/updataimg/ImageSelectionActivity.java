/*
 * Lets the user pick up to nine images into a grid, enter a title, and upload them. The grid
 * adapter holds the selected images (type 0) plus a trailing add tile (type 1). Tapping the add
 * tile opens the multi-image selector, and its result rebuilds the grid. On submit, each image is
 * turned into a thumbnail file on an IO thread and collected into thumbFiles. The thumbnails then
 * go to one of two backends chosen by systemCode: a direct OkGo multipart post, or an HttpManager
 * upload whose returned URLs are sent with the title in a second call. Thumbnails are deleted
 * after upload, and the progress dialog opened at the start is closed on success or error.
 */
package com.galnovik.urban.environmental.protection.ui.person.updataimg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.record.adapter.AdImage;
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

public class ImageSelectionActivity extends ToolbarActivity {
    private GridView gridView;
    private AdImage adapter;
    private TextView tv_bottom;
    private ProgressDialog dialog;
    private EditText edit_title;
    /**
     * Thumbnail files written during the current upload. They are read by submitImg and deleted by
     * deleteThumbFile.
     */
    private ArrayList<File> thumbFiles;

    @Override
    protected int getLayoutResId() {
        return R.layout.image_selection_layout;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initView() {
        gridView = (GridView) findView(R.id.gridView);
        tv_bottom = (TextView) findView(R.id.tv_bottom);
        edit_title = (EditText) findView(R.id.edit_title);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        setToolTitle("图片");
        setLeftImgResource(R.mipmap.ic_back);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new AdImage(this);
        adapter.setEnableDel(true);
        // The grid starts with only the add tile (type 1, empty path), so a list size of 1 in
        // onClick means nothing has been chosen yet.
        adapter.add(new AdImage.Item(1, ""));
        gridView.setAdapter(adapter);
    }

    /**
     * 选择图片或查看大图
     *
     * @param parent
     * @param v
     * @param p
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
        super.onItemClick(parent, v, p, id);
        // 已选择的图片
        ArrayList<String> data = new ArrayList<>();
        // Only type 0 items are collected, so the add tile's empty path is never passed on as a
        // selected image.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 0) {
                data.add(adapter.getItem(i).img);
            }
        }
        Bundle bundle = new Bundle();
        // The cap of 9 here must match the check in onActivityResult that decides whether to
        // re-append the add tile.
        bundle.putInt("max_select_count", 9); //这里要设置最大选择数
        bundle.putStringArrayList("default_list", data);
        // The add tile opens the selector with request code 129, which onActivityResult waits for.
        // Any image tile opens the preview without expecting a result.
        if (1 == adapter.getItem(p).type) {
            jump(MultiImageSelectorActivity.class, bundle, 129);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    /**
     * 获取选择的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying data from the selector request is handled. Other
        // results leave the grid unchanged.
        if (129 == requestCode && RESULT_OK == resultCode && null != data) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            // A null or empty selection keeps the current grid as it is.
            if (VerificationUtil.noEmpty(resultList)) {
                // The grid is rebuilt from the returned list alone, so an image shown before stays
                // only if it is in that list.
                adapter.clearList();
                for (int i = 0; i < resultList.size(); i++) {
                    adapter.add(new AdImage.Item(0, resultList.get(i)));
                }
                // The add tile comes back unless the cap is reached. For example, 3 picks give 4
                // tiles, while 9 picks give 9 tiles and no add tile.
                if (resultList.size() != 9) {
                    adapter.add(new AdImage.Item(1, ""));
                }
            }
        }
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bottom:
                // One item can only be the lone add tile, because any chosen image adds at least
                // one type 0 item.
                if (1 == adapter.getList().size()) {
                    ShowToast.showToast("您还未选择图片");
                } else if (TextUtils.isEmpty(edit_title.getText().toString().trim())) {
                    ShowToast.showToast("标题不能为空");
                } else {
                    sendImgLogic();
                }
                break;
        }
    }

    /**
     * 上传图片逻辑
     */
    private void sendImgLogic() {
        // Files are built from the stored paths of the type 0 items, in grid order.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 0) {
                files.add(new File(adapter.getItem(i).img));
            }
        }
        upload(files);
    }

    /**
     * 上传文件流程
     *
     * @param files
     */
    private void upload(ArrayList<File> files) {
        // A fresh list per upload keeps thumbnails from an earlier attempt out of this submission.
        thumbFiles = new ArrayList<>();
        dialog.show();
        // The mapping runs on an IO thread, while the subscriber runs on the main thread. So
        // thumbFiles is filled and the dialog is touched only on the UI thread.
        Observable.from(files)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        byte[] bytes;
                        File thumbImgFile = null;
                        try {
                            bytes = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                            // The thumbnail sits next to the original with a thumb_ prefix, e.g.
                            // /dir/a.jpg becomes /dir/thumb_a.jpg. A file already there is
                            // overwritten by the stream.
                            thumbImgFile = new File(file.getParent(), "thumb_" + file.getName());
                            if (!thumbImgFile.exists()) {
                                if (thumbImgFile.createNewFile()) {
                                    Log.e("mx", "临时图片文件创建成功");
                                }
                            }
                            FileOutputStream fos = new FileOutputStream(thumbImgFile);
                            try {
                                fos.write(bytes);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            thumbImgFile = null;
                        }
                        return thumbImgFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted fires only after every file has been mapped, so submitImg
                        // receives the full list. The list can be empty if every thumbnail failed.
                        submitImg(thumbFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.showToast("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File file) {
                        if (null != file) {
                            thumbFiles.add(file);
                        }
                    }
                });
    }

    /**
     * 提交图片
     *
     * @param files
     */
    private void submitImg(final ArrayList<File> files) {
        // A systemCode of 2 sends the thumbnails straight to a separate upload endpoint. Any other
        // value uses the HttpManager upload followed by a second registration call.
        if (systemCode == 2) {
            //调试系统
            uploadDebugUnitImages(files);

        } else {
            Subscriber<TravelSendImgBean> subscriber = new Subscriber<TravelSendImgBean>() {
                @Override
                public void onCompleted() {
                    // Thumbnails are deleted once the first upload completes. The URL registration
                    // started in onNext runs separately and closes the screen itself.
                    deleteThumbFile();
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast(ImageSelectionActivity.this, HttpManager.checkLoadError(e));
                    dialog.dismiss();
                }

                @Override
                public void onNext(TravelSendImgBean travelSendImgBean) {
                    // The returned URLs are joined with commas and no trailing comma, e.g. [u1,
                    // u2, u3] becomes "u1,u2,u3". An empty result ends the flow with a toast.
                    if (VerificationUtil.getSize(travelSendImgBean.getData()) > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < travelSendImgBean.getData().size(); i++) {
                            if (i == travelSendImgBean.getData().size() - 1) {
                                sb.append(travelSendImgBean.getData().get(i).getUrl());
                            } else {
                                sb.append(travelSendImgBean.getData().get(i).getUrl()).append(",");
                            }
                        }
                        submitAddAllimg(sb.toString());
                    } else {
                        ShowToast.showToast("获取图片地址失败");
                        dialog.dismiss();
                    }
                }
            };
            HttpManager.submitEquipmentImg(files, subscriber);
        }
    }

    /**
     * 提交所有图片
     *
     * @param imgs
     */
    private void submitAddAllimg(String imgs) {
        // Only onNext shows success, returns RESULT_OK and closes the screen. Errors keep the
        // screen open for a retry.
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(ImageSelectionActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean responseBean) {
                ShowToast.showToast("上传成功");
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        // Sends the logged-in user's uid, the title text and the comma-joined URL string.
        HttpManager.quipmentAddAllImg(MyApplication.
                getInstance().getLoginBean().getUid(), getTextView(edit_title), imgs, subscriber);
    }

    /**
     * Deletes the thumbnails on an IO thread and closes the dialog when deletion completes or
     * fails. With no thumbnails, nothing runs and the dialog is left as it is.
     */
    private void deleteThumbFile() {
        if (VerificationUtil.noEmpty(thumbFiles)) {
            Observable.from(thumbFiles)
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
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.toString());
                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(File file) {

                        }
                    });
        }
    }

    /**
     * 调试系统上传图片
     *
     * @param thumbFiles
     */
    private void uploadDebugUnitImages(ArrayList<File> thumbFiles) {
        String url = "http://upload.example:8083/uploadImgs";
        // A multipart POST carrying the untrimmed title as desc and a uid stored in preferences
        // under debugSystemUId.
        PostRequest<String> postRequest = (PostRequest<String>) ((PostRequest) OkGo.<String>post(url)
                .params("desc", edit_title.getText().toString(), new boolean[0]))
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"), new boolean[0]);
        for (int i = 0; i < thumbFiles.size(); i++) {
            // Each thumbnail gets its own part, named imgs0, imgs1 and so on in list order.
            postRequest.params("imgs" + i, thumbFiles.get(i));
        }

        postRequest.execute(new Callback<String>() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                com.galnovik.mvparm.util.ShowToast.showToast("上传成功");
                // deleteThumbFile closes the dialog once the thumbnails are removed, and the
                // screen then finishes with RESULT_OK.
                deleteThumbFile();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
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
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }
}
