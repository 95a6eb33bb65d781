/*
 * Lets the user pick up to nine local images and enter a title, writes a compressed "thumb_" copy
 * of each image beside the original, uploads the copies, and then deletes them and closes with
 * RESULT_OK. The grid adapter holds type 0 items (selected paths) and at most one type 1 "add"
 * tile; tapping that tile opens the multi-image selector, and its result rebuilds the list.
 * Submitting compresses the images on an io thread into the shared thumbFiles list. submitImg then
 * picks an upload path by systemCode: either HttpManager uploads the files and registers their
 * joined URLs, or OkGo sends one multipart post. Both success paths end in deleteThumbFile, which
 * dismisses the shared progress dialog and finishes the screen.
 */
package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.child;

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
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.TravelSendImgBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.record.adapter.AdImage;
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
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;
import com.galnovik.bttenlibrary.base.Constant;

/**
* 上传图片逻辑：
*        1.查看当前gridView的所有图片，把本地选择的图片（type为0）添加到集合中；
 *        2. 用Observable在io线程处理压缩图片：压缩完成后保存到原图同目录下的 thumb_ 文件，返回该文件；
 *          文件不存在则先创建；
 *       3.处理完成后：把图片文件集合传递给上传接口；成功后删除所压缩的所有图片；
 *
 * */
public class TravelImageSelectionActivity extends ToolbarActivity {

    private GridView gridView;
    private TextView tv_bottom;
    private EditText edit_titile;
    /**
     * Backs the grid; type 0 items carry a local image path, and a type 1 item with an empty path
     * is the "add" tile.
     */
    private AdImage adapter;
    /**
     * One dialog is shared by the whole upload chain: it is shown in upload and dismissed by
     * whichever step ends the chain, on success or on error.
     */
    private ProgressDialog dialog;
    /**
     * Read from the launching intent and sent with the title and URL list when the images are
     * registered.
     */
    private String admin_id;
    /**
     * Filled by the compression step, then handed to submitImg and later deleted by
     * deleteThumbFile; it is replaced with a new list on each upload.
     */
    private ArrayList<File> thumbFiles;
    /**
     * Only read from the intent when the debug-system upload runs.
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

    private void initAdapter() {
        adapter = new AdImage(this);
        adapter.setEnableDel(true);
        // The list starts with just the add tile, so onClick treats an adapter size of 1 as "no
        // image selected".
        adapter.add(new AdImage.Item(1, ""));
        gridView.setAdapter(adapter);
    }

    @Override
    protected String[] getPermissionArrays() {
        // Neither permissions nor tip texts are supplied here.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // The caller gets the same result code whether or not anything was uploaded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // 已选图片的路径集合
        ArrayList<String> list = new ArrayList<>();
        // Only type 0 paths are collected, so the add tile is skipped; passing them as
        // default_list lets the selector open with the current selection checked.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((AdImage.Item) adapter.getItem(i)).type == 0) {
                list.add(((AdImage.Item) adapter.getItem(i)).img);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", list);
        // The add tile opens the selector for a result; any image tile opens the preview with the
        // same bundle.
        if (1 == ((AdImage.Item) adapter.getItem(position)).type){
            jump(MultiImageSelectorActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_RECORD_IMG);
        }else{
            jump(MultiImagePreviewActivity.class, bundle,false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selector opened by the add tile are handled here.
        if ((RequestAndResultCode.REQUEST_CODE_RECORD_IMG == requestCode) && (RESULT_OK == resultCode)) {
            if (data == null) {
                return;
            }
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(list)) {
                // The list is rebuilt, not appended to, because the selector returns the whole
                // selection; for example 3 paths give 3 image items plus the add tile, while 9
                // paths give 9 items and no tile. An empty or null result leaves the grid
                // unchanged.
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
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_bottom) {
            // A size of 1 can only mean the add tile alone, since any selection below nine keeps
            // the tile.
            if (adapter.getList().size() == 1) {
                ShowToast.showToast("您还未选择图片");
            } else if (TextUtils.isEmpty(edit_titile.getText().toString().trim())){
                ShowToast.showToast("标题不能为空");
            }else{
                sendImgLogic();
            }
        }
    }

    //压缩图片
    private void sendImgLogic(){
        // Files are gathered in grid order, and the add tile is skipped by its type.
        ArrayList<File> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((AdImage.Item) adapter.getItem(i)).type == 0) {
                list.add(new File(((AdImage.Item) adapter.getItem(i)).img));
            }
        }
        upload(list);
    }

    private void upload(ArrayList<File> list){
        dialog.show();
        thumbFiles = new ArrayList<>();
        // subscribeOn runs the mapping (the compression and file writes) on an io thread, and
        // observeOn delivers onNext and onCompleted on the main thread, where thumbFiles is
        // filled.
        Observable.from(list)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        try {
                            byte[] bytes = NativeImageLoader.getInstance().getThumbBitmapForFile(file,true);
                            // The copy sits in the same folder, so /a/b.jpg becomes
                            // /a/thumb_b.jpg; an existing copy is overwritten, because
                            // FileOutputStream truncates it.
                            File f = new File(file.getParent(),"thumb_"+file.getName());
                            if(!f.exists()){
                                f.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(f);
                            // The finally block closes the stream even if the write throws.
                            try {
                                fos.write(bytes);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            return f;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Runs once, after every file has been mapped; thumbFiles may hold fewer
                        // files than were selected, or none.
                        submitImg(thumbFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.showToast("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File file) {
                        if(file != null) thumbFiles.add(file);
                    }
                });
    }



    //上传多个图片并获取图片的访问地址,拼接
    public void submitImg(ArrayList<File> file){
       // systemCode is inherited and compared with Constant.DEBUG_SYSTEM to choose between the
       // multipart post and the two-step HttpManager upload.
       if (systemCode == Constant.DEBUG_SYSTEM){
           uploadImagesInDebugSystem(file);
       }else{
           HttpManager.submitTravelImg("2",file, new Subscriber<TravelSendImgBean>() {
               @Override
               public void onCompleted() {
                  // onNext has already started the request that records the URLs. The local
                  // thumbnails are removed once that request succeeds.
               }
               @Override
               public void onError(Throwable e) {
                   ShowToast.showToast(TravelImageSelectionActivity.this, HttpManager.checkLoadError(e));
                   dialog.dismiss();
               }
               @Override
               public void onNext(TravelSendImgBean bean) {
                   if(VerificationUtil.getSize(bean.getData()) > 0){
                       StringBuffer sb = new StringBuffer();
                       // The URLs are joined with commas and no trailing comma, so "a", "b" and
                       // "c" become "a,b,c".
                       for(int i = 0; i< bean.getData().size(); i++){
                           if(i == bean.getData().size() - 1){
                               sb.append(bean.getData().get(i).getUrl());
                           }else{
                               sb.append(bean.getData().get(i).getUrl()+",");
                           }
                       }
                       // The dialog stays up through this second request, which ends the chain.
                       submitAddAllimg(sb.toString());
                   }else{
                       ShowToast.showToast("获取图片地址失败");
                       dialog.dismiss();
                   }
               }
           });
       }
    }

    //添加所有图片到服务器
    public void submitAddAllimg(String url) {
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
            public void onNext(ResponseBean bean) {
                    // Success is shown for any response that arrives, without checking the bean.
                    ShowToast.showToast("上传成功");
                    deleteThumbFile();
            }
        };
        // The title is read from the edit field at the moment of sending, together with admin_id
        // from the intent.
        HttpManager.travelAddAllImg(admin_id,getTextView(edit_titile),url,subscriber);
    }


    //删除本地压缩的图片
     private void deleteThumbFile(){
           // With no thumbnails there is nothing to delete, so the dialog is dismissed and the
           // screen closed right away.
           if(VerificationUtil.noEmpty(thumbFiles)){
               // Deletes run on an io thread; a failed delete is simply not logged, and the file
               // is still passed on.
               Observable.from(thumbFiles)
                       .map(new Func1<File, File>() {
                           @Override
                           public File call(File file) {
                               if(file.delete()){
                                   Log.e("mx","临时图片文件删除成功");
                               }
                               return file;
                           }
                       }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Subscriber<File>() {
                           @Override
                           public void onCompleted() {
                               // Reached only after every delete attempt, back on the main thread.
                               dialog.dismiss();
                               setResult(RESULT_OK);
                               finish();
                           }
                           @Override
                           public void onError(Throwable e) {
                               // An error during deletion still closes the screen with RESULT_OK,
                               // because the upload itself has already succeeded.
                               LogUtil.e(e.toString());
                               dialog.dismiss();
                               setResult(RESULT_OK);
                               finish();
                           }

                           @Override
                           public void onNext(File file) {

                           }
                       });
           }else{
               dialog.dismiss();
               setResult(RESULT_OK);
               finish();
           }
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes with RESULT_OK; every key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    //多文件上传到debug系統
    private void uploadImagesInDebugSystem(ArrayList<File> file){
        recordId = getIntent().getStringExtra("recordId");
        // A multipart post carrying the record id, the untrimmed title, and a uid read from
        // preferences under "debugSystemUId".
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://upload.example:8083/uploadImgs")
                .isMultipart(true)
                .params("recordId",recordId)
                .params("desc",edit_titile.getText().toString())
                .params("uid",SharePreferenceUtils.getValueByString("debugSystemUId"));
        // Each file gets its own indexed field, so three files are sent as imgs0, imgs1 and imgs2.
        for (int i = 0;i < file.size();i++){
            stringPostRequest.params("imgs"+i,file.get(i));
        }
        stringPostRequest.execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // This toast comes from a separate ShowToast class in the mvparm package.
                        com.galnovik.mvparm.util.ShowToast.showToast("上传成功");
                        deleteThumbFile();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    // On failure the dialog is closed but the screen and the thumbnails stay; a
                    // retry writes the thumbnails again.
                    @Override
                    public void onError(Response<String> response) {
                        dialog.dismiss();
                        com.galnovik.mvparm.util.ShowToast.showToast("上传失败");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // onSuccess never reads the body, and this converter yields null for it.
                        return null;
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }
}
