package com.mirotro.a30seconds.utils;

import com.google.gson.Gson;
import com.mirotro.a30seconds.comm.gson.MGson;

import java.lang.reflect.Type;

/**
 * The app's one Gson, the fault-tolerant MGson; reachable as the field gson or getGson().
 */
public class GsonUtils {
    public static final Gson gson = MGson.getInstance();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
