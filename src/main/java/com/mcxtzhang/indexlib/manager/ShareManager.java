/*
 * Builds and fires Android intents and WeChat SDK requests that send a local file or a link to
 * other apps: email, QQ, WeChat chats and Moments, WPS, or any viewer. Each public call gets a
 * fresh instance from with(context), which keeps only that context. File-based methods pass the
 * File through getUri, which uses the FileProvider authority on Android N and later. They also
 * take the intent type from getMIMEType. Link shares instead register with the WeChat SDK, wrap
 * the URL in a webpage message with a JPEG thumbnail from getImageBytes, and tag the request with
 * buildTransaction. When a target app is not installed, a toast is shown instead.
 */
package com.mcxtzhang.indexlib.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ts.toast.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class ShareManager {

    /**
     * Must equal the authority of a FileProvider declared in the app manifest;
     * FileProvider.getUriForFile rejects any file outside that provider's configured paths.
     */
    public static final String authority = "com.galnovik.urban.environmental.protection.FileProvider";

    /**
     * The same id is passed both to createWXAPI and to registerApp, so the created API object and
     * its registration always match.
     */
    private final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Used for package lookups, starting activities and loading resources, and held for the
     * lifetime of this instance.
     */
    private Context context;

    /**
     * Returns a new instance on every call, so nothing is cached or shared between callers.
     */
    public static ShareManager with(Context context) {
        return new ShareManager(context);
    }

    private ShareManager(Context context) {
        this.context = context;
    }

    private Uri getUri(Context mContext, String authority, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Sends one attachment via ACTION_SEND with recipients and subject; any app that handles the
     * attachment's MIME type can receive it, not only mail clients.
     */
    public void shareEmail(String[] reciever, String subject, File attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String type = getMIMEType(attachment);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_EMAIL, reciever);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Uri uri = getUri(context, authority, attachment);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // NEW_TASK lets startActivity work when the stored context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting only when some activity resolves avoids ActivityNotFoundException; otherwise
        // the call quietly does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Sends the file straight to QQ's share entry activity through an explicit component, but only
     * after confirming that the QQ package is installed.
     */
    public void shareQQ(File file) {
        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(getMIMEType(file));
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            Uri uri = getUri(context, authority, file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            ToastUtils.show("请先安装QQ客户端");
        }
    }

    /**
     * Follows the same flow as shareQQ but targets WeChat's image-share activity; the MIME type
     * still comes from the file's extension.
     */
    public void shareWeChat(File file) {
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(getMIMEType(file));
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            Uri uri = getUri(context, authority, file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            context.startActivity(intent);
        } else {
            ToastUtils.show("请先安装微信客户端");
        }
    }


    /**
     * Shares a link to a WeChat chat through the WeChat SDK rather than an intent; title and
     * content become the card's title and description.
     */
    public void shareWeChat(String title, String content, String url) {
        if (AppUtils.isAppInstalled("com.tencent.mm")) {

            //分享链接
            SpannableString ss = new SpannableString("请点击这里 " + url);
            Linkify.addLinks(ss, 1);
            TextView tx = new TextView(context.getApplicationContext());
            tx.setText(ss);
            tx.setMovementMethod(LinkMovementMethod.getInstance());

        /* 分享链接
         *1：传递对象：WXMediaMessage
         *2：传递类型：WXWebpageObject
         *3：需要先注册需要分享的微信appId
         */
            IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            // The API object is created with signature checking turned on and registered under the
            // app id before sendReq is called on that same object.
            api.registerApp(WX_APP_ID);
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = title;//标题
            wxMediaMessage.description = content;//描述

            // The thumbnail is the app logo, decoded and re-encoded as JPEG at quality 60 on every
            // call.
            byte[] bytes = getImageBytes(context, R.mipmap.uep_logo_proc);
            wxMediaMessage.thumbData = bytes; //缩略图

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            // The transaction tag is "webpage" followed by the current millisecond clock value, so
            // each request gets its own id.
            request.transaction = buildTransaction("webpage");
            request.message = wxMediaMessage;
            // WXSceneSession delivers to a single chat, which is the main difference from
            // shareWeChatMoments.
            request.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(request);
        } else {
            ToastUtils.show("请先安装微信客户端");
        }
    }

    /**
     * 微信朋友圈
     */
    public void shareWeChatMoments(String content, String url) {
        // Posts a link to WeChat Moments; the single content string fills both the title and the
        // description.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            //分享链接
            SpannableString ss = new SpannableString("请点击这里 " + url);
            Linkify.addLinks(ss, 1);
            TextView tx = new TextView(context.getApplicationContext());
            tx.setText(ss);
            tx.setMovementMethod(LinkMovementMethod.getInstance());
            IWXAPI api = WXAPIFactory.createWXAPI(context,  WX_APP_ID, true);
            api.registerApp(WX_APP_ID);
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = content;//标题
            wxMediaMessage.description = content;//描述

            byte[] bytes = getImageBytes(context, R.mipmap.uep_logo_proc);
            wxMediaMessage.thumbData = bytes; //缩略图

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = buildTransaction("webpage");
            request.message = wxMediaMessage;
            // WXSceneTimeline sends to Moments instead of a single chat.
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(request);
        } else {
            ToastUtils.show("请先安装微信客户端");
        }
    }


    /**
     * BitMap转换成字节数组
     *
     * @param context
     * @param imgRes
     * @return
     */
    public static byte[] getImageBytes(Context context, int imgRes) {
        // Decodes the resource at full size, then compresses the bitmap in memory as JPEG at
        // quality 60.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgRes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // the returned array.
        byte[] bitmapByte = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapByte;
    }

    /**
     * Appends the millisecond clock to the type, so two calls within the same millisecond get the
     * same tag.
     */
    private static String buildTransaction(final String type) {
        return type + System.currentTimeMillis();
    }

    //打开WPS
    public void openFile2WPS(File file) {
        // Opens WPS through its launcher intent, passing the file URI both as data and as the
        // "output" extra.
        if (AppUtils.isAppInstalled("cn.wps.moffice_eng")) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
            // getLaunchIntentForPackage returns null when the package has no launchable activity;
            // in that case nothing happens and no toast is shown.
            if (intent != null) {
                intent.setData(getUri(context, authority, file));
                intent.putExtra("output", getUri(context, authority, file));
                // Grants WPS read and write access to the content URI for the activity it starts.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //授予读写权限
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.show("请先安装WPS应用程序");
        }
    }

    //打开其他app
    public void openFileWithOther(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant is needed for the receiving app to open a FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);

            // 获取文件file的MIME类型
            String mimeType = getMIMEType(file);
            intent.setDataAndType(getUri(context, authority, file), mimeType);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("系统内暂无应用程序可打开该文件！");
        }
    }

    //通过文件后缀拿到Mime Type
    private String getMIMEType(File file) {
        String suffix = FileUtils.getFileExtension(file.getName());
        if (TextUtils.isEmpty(suffix)) {
            return "*/*";
        } else {
            // 传入的扩展名的Key应为小写，否则找不到对应的ContentType
            suffix = suffix.toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            return mimeType != null ? mimeType : "*/*";
        }
    }
}
