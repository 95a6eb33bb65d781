/*
 * Static Gson helpers that parse JSON into a given class or a string map, plus a reader that
 * returns a text file from the app assets as one string.
 */
package com.galnovik.urban.environmental.debugging.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

    /**
     * 将json串转换成实体
     *
     * @param json  json字符串
     * @param clazz 类型
     * @return 实体
     */
    public static Object JSONToObject(String json, Class clazz) {
        // The Class parameter is raw, so the caller casts the returned Object.
        return new Gson().fromJson(json, clazz);
    }

    /**
     * 读取项目里面assets目录下json文件里的内容
     *
     * @param fileName json名
     * @param context  上下文
     * @return 返回json字符串
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without separators, so line breaks are dropped; this does not
                // change the meaning of JSON.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable asset only prints the trace and returns whatever was read so
            // far, an empty string when open fails.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static Map<String, String> parseData(String json) {
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Returns null for empty input; nested object values cannot become strings and make Gson
        // throw.
        return gson.fromJson(json, type);
    }
}
