/*
 * Bridges the web page's JavaScript to native Android actions. Each @JavascriptInterface method is
 * called from the page and either returns JSON built from the stored user and project, or starts
 * screens, downloads and dialogs. WebView runs these calls on a background bridge thread, so
 * dialog and screen work is posted to the main looper or run on the UI thread. Results go back to
 * the page through the AgentWeb JS entry. The camera result is pushed into setImageFile, and share
 * and PDF calls first ask the page to run closeDown. One download path copies with a blocking
 * HttpURLConnection into the public Downloads folder; the other uses an OkGo file callback into
 * the information directory and then shares or opens the PDF.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.pdf.OmPdfActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.info.AddTodoActivity;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.http.NeedLoginAgainBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.ui.camera.CameraActivity;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.video.VideoPlayWebActivity;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.mcxtzhang.indexlib.utils.ActivityUtils;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.OpenFileUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {
    private final AppCompatActivity activity;
    private final AgentWeb mAgentWeb;
    /**
     * Shared by workBaseOpenFile and startWatchFile; each workBaseOpenFile call replaces it with a
     * new builder, so a later call takes over the reference an earlier call still dismisses.
     */
    private LoadingDialog.Builder loadingDialog;
    private final ActivityResultLauncher<Intent> launcherCamera;
    private String currentFileName;
    private String currentShareUrl;
    /**
     * 1,048,576 bytes, used both as the BufferedInputStream buffer and as the copy array in
     * getFileUrl.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private File file;

    public static final String TAG = "webview";

    public AndroidInterface(AgentWeb mAgentWeb, AppCompatActivity activity) {
        this.activity = activity;
        this.mAgentWeb = mAgentWeb;
        // Android requires registerForActivityResult before the activity is started, so this
        // object must be built during the activity's setup, as OmWebViewActivity does in initData.
        // On RESULT_OK the "data" string extra is handed to the page's setImageFile; a cancelled
        // capture or a null intent sends nothing to the page.
        launcherCamera = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String src = data.getStringExtra("data");
                    mAgentWeb.getJsAccessEntrace().quickCallJs("setImageFile", src);
                }
            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    private void postDelayed(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    @JavascriptInterface
    public void finishFromJS() {
        activity.finish();
    }

    @JavascriptInterface
    public void finishFromNum(int num) {
        ActivityCollectorUtils.finishActivities(num);
    }

    @JavascriptInterface
    public String getUserInfo() {
        // The current project's id is written into the user object before serializing, so the page
        // gets both in one JSON; with no current project, the projectId the stored user already
        // has is left unchanged.
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        ProjectListBean.DataBean userCurrentProject = OmUserUtils.getUserCurrentProject();
        if (userCurrentProject != null) {
            userInfo.setProjectId(userCurrentProject.getId());
        }
        String json = new Gson().toJson(userInfo);
        Log.i(TAG, "getUserInfo: " + json);
        return json;
    }

    @JavascriptInterface
    public String getCurrentProject() {
        ProjectListBean.DataBean userCurrentProject = OmUserUtils.getUserCurrentProject();
        // With no current project, Gson serializes null and the page receives the string "null".
        return new Gson().toJson(userCurrentProject);
    }

    @JavascriptInterface
    public void goLogin() {
        SPUtils spUtils = SPUtils.getInstance("galnovik_sharepreference");
        // The stored lastLoginSystem value travels in the event;
        // OmWebViewActivity.onNeedLoginAgain receives it on the main thread, clears the user and
        // opens the login screen.
        EventBus.getDefault().post(new NeedLoginAgainBean(spUtils.getInt("lastLoginSystem")));
    }

    @JavascriptInterface
    public void lookFile(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is a plain substring test, so ".../a.mp4?x=1" still plays in VideoPlayWebActivity;
        // the last test matches "wmv" anywhere in the URL. Any other URL goes to the ACTION_VIEW
        // intent built above.
        if (url.contains(".mp4") || url.contains(".flv") || url.contains(".mov") ||
                url.contains(".avi") || url.contains("wmv")) {
            VideoPlayWebActivity.start(activity, url);
        } else {
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void workBaseOpenFile(String downLoadUrl, String fileName) {
        // The show is posted to the main looper because this method runs on the bridge thread, and
        // that thread is then held by the synchronous download in getFileUrl until it returns.
        loadingDialog = new LoadingDialog.Builder(activity);
        postDelayed(() -> loadingDialog.show(), 0);
        // Null means the name resolved outside Downloads or the download threw; the posted block
        // then swaps the dialog for a failure toast.
        String url = getFileUrl(downLoadUrl, fileName);
        if (url == null) {
            postDelayed(() -> {
                loadingDialog.dismiss();
                ToastUtils.show("文件获取失败");
            }, 0);
            return;
        }
        File file = new File(url);
        postDelayed(() -> {
            loadingDialog.dismiss();
            OpenFileUtils.openFile(activity, file);
        }, 0);
    }

    /**
     * Downloads synchronously into the public Downloads folder and returns the absolute path, or
     * null on failure. The name is checked first, so "../x" cannot write outside Downloads. Any
     * exception, including the IOException getInputStream throws for an HTTP error status, is
     * printed and turns into null.
     */
    private String getFileUrl(String downLoadUrl, String fileName) {
        try {
            //下载后文件存放的文件路径
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!isInDirectory(downloadDir, fileName)) {
                return null;
            }
            File file = new File(downloadDir, fileName);
            // 创建URL对象
            URL url = new URL(downLoadUrl);
            // 打开连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            // 获取输入流
            try (InputStream inputStream = new BufferedInputStream(connection.getInputStream(), MEGABYTE);
                 //创建文件输出流
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                // 将文件写入本地
                byte[] buffer = new byte[MEGABYTE];
                int bytesRead;
                // Writing only bytesRead bytes keeps the last short chunk from being padded with
                // stale buffer contents.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // 关闭流
                outputStream.close();
                inputStream.close();
                return file.getAbsolutePath();
            } finally {
                // try-with-resources closes both streams before this finally runs, so the
                // connection is dropped only after the file is flushed.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both paths are made canonical, which resolves ".." and symlinks, and the target must start
     * with the base plus a separator. Example: dir /s/Download with name "../a.pdf" gives
     * /s/a.pdf, which is not under /s/Download/, so the result is false. Adding the separator also
     * rejects a sibling such as /s/Download2/a. A null name or an IOException returns false.
     */
    private static boolean isInDirectory(File dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void openCamera() {
        // The camera opens only after both permissions are granted; its result comes back through
        // launcherCamera. The "camera_video" extra is set to false.
        RequestPermissionsUtils.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("camera_video", false);
                        launcherCamera.launch(intent);
                    }
                });
    }

    @JavascriptInterface
    public void openTodoDetail(int type, String todoId) {
        if (TextUtilsX.isEmpty(todoId)) {
            ToastUtils.show("获取详情失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("TODO_TYPE", type);
        bundle.putString("TODO_ID", todoId);
        Intent intent = new Intent(activity, AddTodoActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openBrowserWithUrl(String url) {
        // The prefix test admits both http and https; an empty or other URL only shows a toast.
        if (TextUtilsX.isEmpty(url)) {
            ToastUtils.show("链接地址无效，无法打开链接");
            return;
        }
        if (!url.startsWith("http")) {
            ToastUtils.show("链接地址无效，无法打开链接");
            return;
        }
        ActivityUtils.startSystemBrowserActivity(activity, url);
    }

    /*
     * 分享到微信
     * 先调用 closeDown
     * */
    @JavascriptInterface
    public void shareFile2WeChat(String url, String fileName) {
        // The page closes its download UI first; after 500 ms on the main looper, type 1 makes
        // downloadFile share the file to WeChat.
        mAgentWeb.getJsAccessEntrace().quickCallJs("closeDown");
        postDelayed(() -> downloadFile(url, fileName, 1), 500);
    }

    /*
     * 使用其他应用打开文档
     * 先调用 closeDown
     * */
    @JavascriptInterface
    public void openFileWithOther(String url, String fileName) {
        mAgentWeb.getJsAccessEntrace().quickCallJs("closeDown");
        // Same sequence as shareFile2WeChat, but type 2 opens the downloaded file with another
        // app.
        postDelayed(() -> downloadFile(url, fileName, 2), 500);
    }

    /*
     * @Description  打开PDF文件
     * url   文件地址
     * */
    @JavascriptInterface
    public void openPdfFile(String url, String fileName) {
        if (TextUtilsX.isEmpty(url)) {
            return;
        }
        String pdfUrl;
        // A leading slash drops HOST's last character before joining, so a HOST ending in "/" plus
        // "/a.pdf" yields one slash; other paths are appended to HOST as they are.
        if (url.startsWith("/")) {
            StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            pdfUrl = stringBuilder + url;
        } else {
            pdfUrl = OmHttpApi.HOST + url;
        }
        Log.d(TAG, "openPdfFile: " + pdfUrl);
        // Both page popups are closed first, and the viewer starts 400 ms later on the main
        // looper.
        mAgentWeb.getJsAccessEntrace().quickCallJs("closeDown");
        mAgentWeb.getJsAccessEntrace().quickCallJs("closeDia");
        postDelayed(() -> {
            OmPdfActivity.start(activity, pdfUrl, fileName);
        }, 400);
    }

    /**
     * Only URLs ending in ".pdf" pass. A name that resolves outside the information directory is
     * rejected, while a null name skips that check and goes to FileCallback as is. Every URL is
     * joined to HOST the same way as in openPdfFile, so even a URL that is already absolute gets
     * HOST prepended.
     */
    private void downloadFile(String url, String fileName, int type) {
        Log.d(TAG, "url：" + url + " fileName：" + fileName + " type：" + type);
        if (TextUtilsX.isEmpty(url) || !url.endsWith(".pdf")) {
            ToastUtils.show("文件地址有误");
            return;
        }
        if (fileName != null && !isInDirectory(new File(String.valueOf(FilesDirUtils.getInformationDir())), fileName)) {
            ToastUtils.show("文件地址有误");
            return;
        }
        String startUrl;
        if (url.startsWith("/")) {
            StringBuilder stringBuilder = new StringBuilder(OmHttpApi.HOST);
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            startUrl = stringBuilder + url;
        } else {
            startUrl = OmHttpApi.HOST + url;
        }
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(activity);
        runOnUiThread(loadingDialog::show);
        OkGo.<File>get(startUrl)
                .execute(new FileCallback(FilesDirUtils.getInformationDir(), fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        loadingDialog.dismiss();
                        // A null response or body only shows the failure toast; the dialog has
                        // already been dismissed above.
                        if (response == null || response.body() == null) {
                            ToastUtils.show("文件获取失败");
                            return;
                        }
                        File xmlFile = response.body();
                        // Type 1 shares to WeChat and type 2 opens with another app; any other
                        // value only dismisses the dialog.
                        switch (type) {
                            case 1:
                                ShareManager.with(activity).shareWeChat(xmlFile);
                                break;
                            case 2:
                                ShareManager.with(activity).openFileWithOther(xmlFile);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The server's message is shown when the response has one; otherwise a
                        // generic failure toast is shown. The dialog is dismissed in both cases.
                        if (response != null && TextUtilsX.isNotEmpty(response.message())) {
                            ToastUtils.show(response.message());
                        } else {
                            ToastUtils.show("文件获取失败");
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    private void startWatchFile(File tmpFile) {
        // Watches the parent directory. When a write to this file's name is closed, it deletes the
        // file, stops watching and dismisses the shared loadingDialog.
        new FileObserver(tmpFile.getParentFile().getAbsolutePath()) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                if (event == FileObserver.CLOSE_WRITE && tmpFile.getName().equals(path)) {
                    tmpFile.delete();
                    stopWatching();
                    loadingDialog.dismiss();
                    notifyAll();
                }
            }
        }.startWatching();

    }

    @JavascriptInterface
    public void testParams(final String e) {
        // The bridge thread cannot build dialogs, so the message dialog is created on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MessageDialog.Builder(activity)
                        .setMessage(e)
                        .show();
            }
        });
    }

    /**
     * @Description:用于QQ分享提供的方法
     * @Return : void
     */
    @JavascriptInterface
    public void exportShareQQPostRequest(String uid, String title) {
        // The QQ variant passes isQQ true; the log line is written after exportShare returns.
        exportShare(uid, title, true, false);
        Log.d("Yang", title + "");
    }


    /**
     * @Description:用于IM分享提供的方法
     */
    @JavascriptInterface
    public void exportShareImPostRequest(String uid, String title) {
        exportShare(uid, title, false, true);
    }

    /**
     * The two flags are not read. After checking that uid and title are non-empty, it only shows a
     * notice toast.
     */
    public void exportShare(String uid, String title, boolean isQQ, boolean isIM) {
        if (TextUtilsX.isEmpty(title) || TextUtilsX.isEmpty(uid)) {
            ToastUtils.show("参数异常");
            return;
        }

        ToastUtils.show("当前版本已经不支持分享到聊天了");

    }


}
