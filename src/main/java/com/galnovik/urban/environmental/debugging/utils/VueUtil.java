/*
 * Keeps a locally unpacked web bundle up to date. checkVueVersionInfo asks for storage permission
 * and compares the requested version name with the one stored last. If they differ, it downloads a
 * zip, deletes the older files, unzips the new ones and records the new name. A single instance
 * holds the listener and the name being checked, so checks started back to back share that state.
 * getLoadVueFilePath then locates the first index.html beneath the download folder.
 */
package com.galnovik.urban.environmental.debugging.utils;

import android.Manifest;
import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.SystemUserUtils;

import java.io.File;
import java.io.IOException;

/**
 * 功能描述：获取vue工程
 */

public class VueUtil {

    /**
     * A store of its own, so clearInfo wipes only the stored version number and name.
     */
    private static final String SP_NAME = "HR_VUE_VERSION";

    /**
     * Fixed at class load from the release flag, together with the two key names below, so release
     * and debug bundles keep separate version records.
     */
    private static final String FILE_URL = SystemUserUtils.getVuePackageIsRelease()?
            "http://vue.example/hr_vue/release/dist.zip": "http://vue.example/hr_vue/debug/dist.zip";//vue包地址
    private static final String VERSION = SystemUserUtils.getVuePackageIsRelease()?"HR_RELEASE_VERSION":"HR_DEBUG_VERSION";//vue版本号
    private static final String VERSION_NAME = SystemUserUtils.getVuePackageIsRelease()?"HR_RELEASE_VERSION_NAME":"HR_DEBUG_VERSION_NAME";//vue版本名称
    private VueDownloadListener listener;  // 下载侦听器
    private int currentCheckVersion = 0;   // 当前检测的版本号
    private String currentCheckVersionName = "";   // 当前检测的版本名称

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization ensures there is only one.
     */
    private static class VueUtilHolder {
        public static final VueUtil INSTANCE = new VueUtil();
    }

    private VueUtil() {
    }

    public static VueUtil getInstance() {
        return VueUtilHolder.INSTANCE;
    }

    public void clearInfo() {
        SPUtils.getInstance(SP_NAME).clear();
    }

    public int getVersionNumber() {
        return SPUtils.getInstance(SP_NAME).getInt(VERSION,0);
    }

    public void setVersionNumber(int versionNumber) {
         SPUtils.getInstance(SP_NAME).put(VERSION,versionNumber);
    }

    public String getVersionName() {
        return SPUtils.getInstance(SP_NAME).getString(VERSION_NAME,"");
    }

    public void setVersionName(String versionName) {
        SPUtils.getInstance(SP_NAME).put(VERSION_NAME,versionName);
    }

    public String getLoadVueFilePath() {
        // Searches recursively, so index.html is found at whatever depth the zip placed it; null
        // means no unpacked bundle is present.
        File loadFile = findFile(FilesDirUtils.getDebugVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()),"index.html");
        if(loadFile!=null){
            return loadFile.getAbsolutePath();
        }
        return null;

    }

    /**
     * Depth-first search in listFiles order. The first regular file whose name matches exactly is
     * returned; a directory with that name is searched, not returned.
     */
    private static File findFile(String baseDirName, String targetFileName) {
        /**
         * 算法简述：
         * 从某个给定的需查找的文件夹出发，搜索该文件夹的所有文件夹及文件，
         * 若文件夹下还有文件夹，则递归调用本函数，直至所有文件夹遍历完成。
         */
        File baseDir = new File(baseDirName);
        if (baseDir.isDirectory()) {
            File[] files = baseDir.listFiles();
            for (File file : files) {
                File tempFile = findFile(file.getAbsolutePath(), targetFileName);
                if (tempFile != null) {
                    return tempFile;
                }
            }
        } else if (baseDir.getName().equals(targetFileName)) {
            return baseDir;
        }
        return null;
    }


    /**
     * Returns this so that setListener can be chained before checkVueVersionInfo; a later call
     * replaces the listener for every pending callback.
     */
    public VueUtil setListener(VueDownloadListener downloadListener) {
        this.listener = downloadListener;
        return this;
    }

    public void checkVueVersionInfo(Context context ,String versionName) {
        // The check runs only from the permission callback, so no listener method fires unless
        // that callback runs.
        RequestPermissionsUtils
                .with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(() -> {
                    getAppVersionInfo(versionName);
                });
    }

    private  void getAppVersionInfo(String checkVersionName) {
        if (listener != null) {
            listener.onVueUpdateStart();
        }
        // Kept so that the download callback can store this name once the unpack succeeds.
        this.currentCheckVersionName = checkVersionName;
        // Compares by name only, not by the stored version number; checkVersionName must be
        // non-null.
        if(!checkVersionName.equals(getInstance().getVersionName())){
            downloadVuePackageFile();
        }else{
            if(listener!=null){
                listener.onVueUpdateFinish();
            }
        }
    }

    private void downloadVuePackageFile(){
        // Saves the download as dist.zip inside the same folder it is later unpacked into.
        OkGo.<File>get(FILE_URL)
                .execute(new FileCallback(FilesDirUtils.getDebugVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()), "dist.zip") {
                    @Override
                    public void onSuccess(Response<File> downloadResponse) {
                        // Goes on only when the response has a body that is a regular file;
                        // otherwise it reports finish.
                        if (downloadResponse != null && downloadResponse.body().isFile()) {
                            File file = downloadResponse.body();
                            // When the name does not end in .zip, no listener method is called.
                            if (file.getName().endsWith(".zip")) {
                                try {
                                    ZipUtils.getFilesPath(file.getAbsolutePath());
                                    //  清空之前的数据
                                    FileUtils.deleteFilesInDirWithFilter(FilesDirUtils.getDebugVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()), f -> !f.equals(file));
                                    ZipUtils.unzipFile(file.getAbsolutePath(), FilesDirUtils.getDebugVueDownloadDir(SystemUserUtils.getVuePackageIsRelease()));
                                    // Stored only after the unzip succeeds, so a failed unzip
                                    // keeps the old name and the next check downloads again.
                                    getInstance().setVersionName(currentCheckVersionName);
                                    if(listener!=null){
                                        listener.onVueUpdateSuccess();
                                    }
                                } catch (IOException e) {
                                    // On IOException the stored name is unchanged, and the
                                    // listener hears finish rather than success.
                                    e.printStackTrace();
                                    if(listener!=null){
                                        listener.onVueUpdateFinish();
                                    }
                                }
                            }
                        }else{
                            if(listener!=null){
                                listener.onVueUpdateFinish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Network or write failures also end with onVueUpdateFinish, the same
                        // callback used when no update is needed.
                        super.onError(response);
                        if(listener!=null){
                            listener.onVueUpdateFinish();
                        }
                    }
                });
    }

    /**
     * onVueUpdateStart fires first; it is followed by finish (no update or a failure) or by
     * success.
     */
    public interface VueDownloadListener {
        /**
         * vue 开始更新
         */
        void onVueUpdateStart();
        /**
         * 检测完成，无需更新
         */
        void onVueUpdateFinish();
        /**
         * vue 更新成功
         */
        void onVueUpdateSuccess();
    }
}
