/*
 * Converts org.json objects and arrays, or their JSON text, into Java objects with Gson. The
 * JSONObject and JSONArray overloads turn their argument into a string and delegate to the string
 * forms.
 */
package com.galnovik.bttenlibrary.util.parse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParse {

    public static <T> T JSONObjectToObject(JSONObject jsonObject, Class<?> clz) throws JsonParseException {
        return JSONObjectToObject(jsonObject.toString(), clz);
    }

    public static <T> T JSONObjectToObject(String jsonObjectStr, Class<?> clz) throws JsonParseException {
        // The cast is unchecked, so if clz does not match the caller's target type, a
        // ClassCastException appears where the result is assigned.
        return (T) new Gson().fromJson(jsonObjectStr, clz);
    }

    public static <T> ArrayList<T> JSONArrayToArrayList(String jsonArrayStr, Class<T> clz) throws JsonParseException {
        // getParameterized builds ArrayList<clz>, so Gson creates elements of clz rather than
        // generic maps.
        return new Gson().fromJson(jsonArrayStr, TypeToken.getParameterized(ArrayList.class, clz).getType());
    }

    public static <T> ArrayList<T> JSONArrayToArrayList(JSONArray jsonArray, Class<T> clz) throws JsonParseException {
        return JSONArrayToArrayList(jsonArray.toString(), clz);
    }
}
