package com.example.newwebtool.utils;

import android.content.Context;

import com.example.newwebtool.MyApplication;

public class WKSharedPreferencesUtil {
    private static final WKSharedPreferencesUtil INSTANCE = new WKSharedPreferencesUtil();

    public static WKSharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    /** The string stored under key in the app's preferences, or "" when there is none. */
    public String getSP(String key) {
        return MyApplication.Companion.getContext()
                .getSharedPreferences("wk_sp", Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
