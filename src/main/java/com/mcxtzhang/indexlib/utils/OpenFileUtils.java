/*
 * Opens a local file in another app by mapping its extension to a MIME type and firing an
 * ACTION_VIEW intent. openFile chooses the type, then sends audio through its own intent setup and
 * everything else through commonOpenFileWithType. Both paths build the data URI through
 * setIntentDataAndType. On API 24 and later that is a FileProvider content URI with grant flags,
 * and below it is a file URI. Both paths show a toast instead of starting anything when no app
 * resolves.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ts.toast.ToastUtils;

import java.io.File;

public class OpenFileUtils {

    private static final String VIDEO_ACTIVITY = "/chat/PlayVideoActivity";

    public static void openFile(Context context, File file) {
        // A missing file stops here with a toast, before any intent is built.
        if (!file.exists()) {
            ToastUtils.show("无法打开该文件");
            return;
        }

        // The extension is the text after the last dot, lowercased: Report.PDF gives pdf. A name
        // with no dot yields the whole name, which falls to the default type.
        String fileType = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();

        switch (fileType) {
            case "mp4":
                commonOpenFileWithType(context, file, DATA_TYPE_VIDEO);
                break;
            case "m4a":
            case "mp3":
            case "mid":
            case "xmf":
            case "ogg":
            case "wav":
                openAudioFileIntent(context, file);
                break;
            case "doc":
            case "docx":
                commonOpenFileWithType(context, file, DATA_TYPE_WORD);
                break;
            case "xls":
            case "xlsx":
                commonOpenFileWithType(context, file, DATA_TYPE_EXCEL);
                break;
            case "ppt":
                commonOpenFileWithType(context, file, DATA_TYPE_PPT);
                break;
            case "pdf":
                commonOpenFileWithType(context, file, DATA_TYPE_PDF);
                break;
            case "chm":
                commonOpenFileWithType(context, file, DATA_TYPE_CHM);
                break;
            case "txt":
                commonOpenFileWithType(context, file, DATA_TYPE_TXT);
                break;
            case "jpg":
            case "gif":
            case "png":
            case "jpeg":
            case "bmp":
                commonOpenFileWithType(context, file, DATA_TYPE_IMAGE);
                break;
            case "html":
            case "htm":
                commonOpenFileWithType(context, file, DATA_TYPE_HTML);
                break;
            case "apk":
                commonOpenFileWithType(context, file, DATA_TYPE_APK);
                break;
            default:
                commonOpenFileWithType(context, file, DATA_TYPE_ALL);
                break;
        }
    }


    private static final String DATA_TYPE_ALL = "*/*";
    private static final String DATA_TYPE_TXT = "text/plain";
    private static final String DATA_TYPE_VIDEO = "video/*";
    private static final String DATA_TYPE_AUDIO = "audio/*";
    private static final String DATA_TYPE_WORD = "application/msword";
    private static final String DATA_TYPE_EXCEL = "application/vnd.ms-excel";
    private static final String DATA_TYPE_PPT = "application/vnd.ms-powerpoint";
    private static final String DATA_TYPE_HTML = "text/html";
    private static final String DATA_TYPE_PDF = "application/pdf";
    private static final String DATA_TYPE_CHM = "application/x-chm";
    private static final String DATA_TYPE_IMAGE = "image/*";
    private static final String DATA_TYPE_APK = "application/vnd.android.package-archive";//apk类型

    public static void commonOpenFileWithType(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Documents also receive write permission on the content URI; the audio path grants read
        // only.
        setIntentDataAndType(context, intent, mimeType, file, true);

        // resolveActivity returns null when no installed app handles this type and URI, so the
        // toast replaces a crash from startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("未找到适合打开该文件的应用程序");
        }
    }

    private static void openAudioFileIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Audio also clears any activities above the target if the target is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);

        setIntentDataAndType(context, intent, DATA_TYPE_AUDIO, file, false);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("未找到适合打开该文件的应用程序");
        }
    }


    /**
     * On API 24 and later a file URI in an intent is rejected, so a content URI is used and the
     * receiver is granted access through flags.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String mimeType, File file, boolean grantWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getUriForFile(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }

    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getUriForFile24(Context context, File file) {
        // The authority is the package name plus .FileProvider, which must match the provider
        // declared in the manifest; FileProvider throws for files outside its configured paths.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".FileProvider", file);
        return fileUri;
    }
}
