/*
 * Lets the user pick up to nine images into a grid, give them a title and upload them. The grid
 * adapter holds picked images as type 0 items plus a trailing type 1 "add" item. Tapping the add
 * item opens the multi-image selector, and its result rebuilds the grid; tapping an image opens a
 * preview. On submit, each picked file is compressed into a "thumb_" sibling file on an IO thread,
 * and the thumbnails are uploaded. The returned URLs are then joined with commas and sent with the
 * title and user id, and the thumbnails are deleted. The progress dialog shown when compression
 * starts is dismissed by whichever callback ends the chain.
 */
package com.galnovik.urban.environmental.purchase.ui.person.updataimg;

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
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.record.adapter.AdImage;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 图片选择器
 */
public class ImageSelectionActivity extends ToolbarActivity {
    private GridView gridView;
    private AdImage adapter;
    private TextView tv_bottom;
    private EditText edit_title;
    private ProgressDialog dialog;
    /**
     * Compressed copies written during an upload. The list is recreated by each upload, passed to
     * the image upload request, and deleted once that request completes.
     */
    private ArrayList<File> thumbFiles;

    @Override
    protected int getLayoutResId() {
        return R.layout.image_selection_layout;
    }

    @Override
    protected void initView() {
        gridView = findView(R.id.gridView);
        tv_bottom = findView(R.id.tv_bottom);
        edit_title = findView(R.id.edit_title);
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
        // The grid starts with only the type 1 add item, so the first tap always opens the
        // selector.
        adapter.add(new AdImage.Item(1, ""));
        gridView.setAdapter(adapter);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Only type 0 paths are collected, so the placeholder's empty path is never passed as a
        // preselected image.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 0) {
                list.add(adapter.getItem(i).img);
            }
        }
        Bundle bundle = new Bundle();
        // This cap of nine matches the size check in onActivityResult that decides whether to
        // re-append the add item.
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", list);
        // The tapped item's type picks the target: the add item opens the selector for a result,
        // and an image opens the preview with the same bundle, whose result is not handled here.
        if (1 == adapter.getItem(position).type) {
            jump(MultiImageSelectorActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_RECORD_IMG);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RequestAndResultCode.REQUEST_CODE_RECORD_IMG == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // A null or empty result leaves the grid exactly as it was.
            if (VerificationUtil.noEmpty(pathList)) {
                // The grid is rebuilt from the returned list rather than appended to, so that list
                // is treated as the complete selection.
                adapter.clearList();
                for (int i = 0; i < pathList.size(); i++) {
                    adapter.add(new AdImage.Item(0, pathList.get(i)));
                }
                // The add item returns only below the cap. For example, 3 paths give 4 grid items
                // (3 images plus add), while 9 paths give 9 items and no add slot.
                if (pathList.size() != 9) {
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
        if (v.getId() == R.id.tv_bottom) {
            // A size of 1 can only mean the lone add item. One to eight images always carry the
            // add item (2 to 9 items), and nine images give nine items.
            if (adapter.getList().size() == 1) {
                ShowToast.showToast("您还未选择图片");
                return;
            }
            if (TextUtils.isEmpty(edit_title.getText().toString().trim())) {
                ShowToast.showToast("标题不能为空");
                return;
            }
            sendImgLogic();
        }

    }

    /**
     * 发送数据
     */
    private void sendImgLogic() {
        // The placeholder is skipped; only type 0 items become files.
        ArrayList<File> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 0)
                list.add(new File(adapter.getItem(i).img));
        }
        upload(list);
    }


    /**
     * 图片压缩
     */
    private void upload(final ArrayList<File> listFile) {
        // A fresh list per upload keeps thumbnails from an earlier attempt out of this request.
        thumbFiles = new ArrayList<>();
        dialog.show();
        Observable.from(listFile).map(new Func1<File, File>() {
            @Override
            public File call(File file) {
                try {
                    byte[] data = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                    // For example, /sdcard/pic/a.jpg becomes /sdcard/pic/thumb_a.jpg. An existing
                    // file of that name is overwritten, because the stream below opens in
                    // non-append mode.
                    File thumbFile = new File(file.getParent(), "thumb_" + file.getName());
                    if (!thumbFile.exists()) {
                        if (thumbFile.createNewFile()) {
                            Log.e("mx", "临时图片文件创建成功");
                        }
                    }

                    FileOutputStream fos = new FileOutputStream(thumbFile);
                    // The finally block closes the stream even when the write throws; the
                    // IOException is then caught below.
                    try {
                        fos.write(data);
                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    return thumbFile;

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed image yields null, which onNext drops. That image is left out of the
                // upload instead of aborting the whole chain.
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {
                // The upload starts only after every file has been processed, and it runs on the
                // main thread because of observeOn.
                submitImg(thumbFiles);
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast("上传错误，请重试");
                dialog.dismiss();
            }

            @Override
            public void onNext(File file) {
                if (file != null)
                    thumbFiles.add(file);
            }
        });
    }

    /**
     * 多图上传
     */
    private void submitImg(ArrayList<File> list) {
        // The server's URL list feeds the second request in onNext, and onCompleted removes the
        // local thumbnails.
        HttpManager.submitEquipmentImg(list, new Subscriber<TravelSendImgBean>() {
            @Override
            public void onCompleted() {
                deleteThumbFile();
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(ImageSelectionActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(TravelSendImgBean bean) {
                // The URLs are joined with commas and no trailing separator. For example, URLs a,
                // b and c give "a,b,c"; a single URL gives just "a".
                if (VerificationUtil.getSize(bean.getData()) > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (i == bean.getData().size() - 1)
                            sb.append(bean.getData().get(i).getUrl());
                        else
                            sb.append(bean.getData().get(i).getUrl()).append(",");
                    }
                    submitAddAllimg(sb.toString());
                } else {
                    ShowToast.showToast("获取图片地址失败");
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitAddAllimg(String imgUrl) {
        Subscriber subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(ImageSelectionActivity.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean bean) {
                ShowToast.showToast("上传成功");
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        };
        // The record is tied to the logged-in user's uid, and the title is read from the title
        // field at send time.
        HttpManager.quipmentAddAllImg(PurchaseUserUtils.getInstance().getLoginBean().getUid(), getTextView(edit_title), imgUrl, subscriber);
    }

    private void deleteThumbFile() {
        // Deletion runs on an IO thread, and the dialog is dismissed on completion or error. With
        // an empty list, this block does not run at all.
        if (VerificationUtil.noEmpty(thumbFiles)) {
            Observable.from(thumbFiles).map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    if (file.delete()) {
                        Log.e("mx", "临时图片文件删除成功");
                    }
                    return file;
                }
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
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

}
