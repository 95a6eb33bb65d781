/*
 * Sets up iFlytek speech recognition and runs dictation through a recognizer dialog. initXunFei
 * registers the app id with SpeechUtility. startVoice requests audio and media permissions, then
 * shows the dialog and hands each result to the caller's listener. parseIatResult turns one
 * result's JSON into plain text.
 */
package com.mcxtzhang.indexlib.utils;

import android.Manifest;
import android.content.Context;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.mcxtzhang.indexlib.ui.dialog.RecognizerDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class XunFeiUtil {

    public static String APP_ID = "YOUR_IFLYTEK_APP_ID";

    final String [] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * 初始化讯飞
     *
     * @param context 上下文
     */
    public static void initXunFei(Context context) {
        // 设置应用appid
        SpeechUtility.createUtility(context, "appid=" + APP_ID);
    }

    /**
     * 语音听写
     *
     * @param context      上下文
     * @param listener:监听接口
     */
    public static void startVoice(Context context, XunFeiCallbackListener listener) {
        RequestPermissionsUtils.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(()->{
                    // 语音 dialog
                    new RecognizerDialog.Builder(context)
                            .setListener(new RecognizerDialogListener() {
                                @Override
                                public void onResult(RecognizerResult recognizerResult, boolean b) {
                                    // The boolean argument is not checked, so every result call
                                    // reaches the listener.
                                    listener.onFinish(recognizerResult);
                                }

                                @Override
                                public void onError(SpeechError speechError) {

                                }
                            }).show();
                });
    }

    /**
     * 回调接口类
     */
    public interface  XunFeiCallbackListener{
        void onFinish(RecognizerResult recognizerResult);
    }

    public static String parseIatResult(String json) {
        StringBuffer buffer = new StringBuffer();

        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject jsonObject = new JSONObject(tokener);

            // Expects a "ws" array whose entries each hold a "cw" candidate list, and keeps only
            // the first candidate's "w". For {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} the
            // result is "abc".
            JSONArray words = jsonObject.getJSONArray("ws");

            for(int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                JSONObject candidate = candidates.getJSONObject(0);
                String word = candidate.getString("w");
                buffer.append(word);
            }
        } catch (Exception e) {
            // A parse error is printed, and whatever was appended before it is returned, which may
            // be an empty string.
            e.printStackTrace();
        }

        return buffer.toString();
    }

}
