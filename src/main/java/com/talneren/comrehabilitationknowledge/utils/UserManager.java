/*
 * Keeps one process-wide instance that turns the user JSON read from SpUtil into a UserBeen,
 * parsing again only when the stored string changes. Both methods are synchronized, so the cached
 * JSON and object are read and replaced together. An empty store or unparsable JSON yields null.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talneren.comrehabilitationknowledge.data.UserBeen;

/**
 * 当前用户信息，读取SpUtil.putNewUserInfo存的JSON
 */
public class UserManager {

    private static UserManager sInstance;
    // 上次解析的JSON和解析结果，存储不变时返回同一个对象，对它的修改一直保留到下次存储
    private String mUserJson;
    private UserBeen mUserBeen;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    /**
     * 没有存储用户信息时返回null
     */
    public synchronized UserBeen getUserInfo(Context context) {
        String json = SpUtil.getNewUserInfo(context);
        if (TextUtils.isEmpty(json)) {
            mUserJson = null;
            mUserBeen = null;
            return null;
        }
        // The same JSON as last time returns the cached object. A failed parse still leaves
        // mUserJson set, so the same bad JSON is not parsed again and null keeps coming back until
        // the store changes.
        if (!json.equals(mUserJson)) {
            mUserJson = json;
            try {
                mUserBeen = new Gson().fromJson(json, UserBeen.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                mUserBeen = null;
            }
        }
        return mUserBeen;
    }
}
