/*
 * Static Gson helpers that turn a JSON string into an object of a given class or into a
 * String-to-String map, and read an assets file into one string.
 */
package com.galnovik.urban.environmental.purchase.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Json工具类
 */

public class JsonUtils {

    /**
     * Builds a new Gson on each call. A null or empty jsonStr makes Gson return null instead of an
     * object.
     */
    public static Object JSONToObject(String jsonStr, Class classType) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, classType);
    }

    /**
     * Lines are joined with no separator, so newlines are dropped; JSON still parses because line
     * breaks are only whitespace there. On IOException it prints the trace and returns whatever
     * was read, possibly "".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * A nested object or array as a value makes Gson throw JsonSyntaxException, because each value
     * must read as a String.
     */
    public static Map<String, String> parseData(String result) {
        Map<String, String> retData = null;
        Gson gson = new GsonBuilder().create();
        retData = gson.fromJson(result, new TypeToken<Map<String, String>>() {
        }.getType());
        return retData;
    }
}
