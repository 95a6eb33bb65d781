/*
 * Sends an HTTP POST on an AsyncTask background thread and reports the result through
 * HttpReqCallBackHandler on the UI thread. params[0] is the URL. A String params[1] selects the
 * JSON path, where params[2] is the Class the response is parsed into; otherwise params[1] and
 * params[2] are form-field and file maps for an upload. The background step returns either a
 * result or an Exception instead of throwing, and onPostExecute turns null or Exception into
 * onFailure and anything else into onSucess. Cancellation is mirrored into the static
 * HttpConnection.isCancel field, which every task shares.
 */
package com.galnovik.bttenlibrary.http;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.parse.JsonParse;

import java.io.File;
import java.util.Map;

public class HttpAsyncTask extends AsyncTask<Object, Integer, Object> {

    private HttpReqCallBackHandler callbackHandler = null;

    private boolean isCancel = false;

    public HttpAsyncTask(HttpReqCallBackHandler callbackHandler) {

        this.callbackHandler = callbackHandler;
    }

    @Override
    protected void onPreExecute() {
        callbackHandler.onBegin();
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        String url = params[0].toString();

        if (params[1] instanceof String) {
            try {
                String json = HttpConnection.doPost(url, (String) params[1]);
                Log.e("json",json);
                @SuppressWarnings("rawtypes")
                Class clazz = (Class) params[2];
                if (clazz == null) {
                    return new Exception("缺少参数信息");
                }
                if (TextUtils.isEmpty(json)) {
                    return new Exception("没有返回结果");
                }
                return JsonParse.JSONObjectToObject(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
        } else {
            @SuppressWarnings("unchecked")
            Map<String, String> formParams = (Map<String, String>) params[1];
            @SuppressWarnings("unchecked")
            Map<String, File> files = (Map<String, File>) params[2];
            LogUtil.e("url", url);

            // 仅当所有文件都是图片时才压缩
            boolean hasCompress = true;

            // hasCompress starts true and turns false for a null file map or when any file fails
            // the image check; an empty map leaves it true.
            if (files == null) {
                hasCompress = false;
            } else {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    if (!isUploadImageType(entry.getValue())) {
                        hasCompress = false;
                    }
                }
            }

            try {
                // Clears the shared static flag before each upload, so a true left by an earlier
                // setCancel(true) does not apply to this request.
                HttpConnection.isCancel = false;
                return HttpConnection.doPost(url, formParams, files, hasCompress);
            } catch (Exception e) {
                e.printStackTrace();
                HttpConnection.isCancel = false;
                return e;
            } catch (Error e) {
                return new Exception("outofmemory");
            }
        }
    }

    /**
     * Missing or null files are never treated as images. The type is the text after the last dot,
     * lowercased: "photo.JPG" gives "jpg" and passes, while a name with no dot, such as "scan",
     * keeps the whole name and fails.
     */
    private boolean isUploadImageType(File file) {
        if (file == null)
            return false;
        if (!file.exists())
            return false;

        String fileName = file.getName();

        // 根据文件的后缀名获得类型
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase().trim().toLowerCase();
        return fileType.equals("jpg") || fileType.equals("gif") || fileType.equals("png") || fileType.equals("jpeg") || fileType.equals("bmp");

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the first progress value is forwarded.
        callbackHandler.onProgressUpdate(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The handler always gets the same fixed message on failure; the exception's details go
        // only to the log.
        if (result == null) {
            callbackHandler.onFailure("获取数据失败！");
        } else {
            if (result instanceof Exception) {
                callbackHandler.onFailure("获取数据失败！");
                Exception e = (Exception) result;
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("exception", e.getMessage());
                }
            } else
                callbackHandler.onSucess(result);
        }
        super.onPostExecute(result);
    }

    /*
     * 回调接口
     */
    public interface HttpReqCallBackHandler {
        public void onBegin();

        public void onFailure(String msg);

        public void onProgressUpdate(Integer value);

        public void onSucess(Object json);

    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * Writes the instance flag and the static HttpConnection flag together; the static one is
     * shared, so it also affects any other task running through HttpConnection.
     */
    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        HttpConnection.isCancel = isCancel;
    }

}
