/*
 * Decodes a JSON array string into a list of NoticeBeen. Empty input returns a new empty list
 * without parsing, and a JSON null result is also replaced by an empty list, so callers never get
 * null.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.text.TextUtils;

import com.talneren.comrehabilitationknowledge.data.NoticeBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NoticeUtils {

    public static List<NoticeBeen> getNoticeList(String result) {
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<NoticeBeen> it = gson.fromJson(result, new TypeToken<List<NoticeBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }
}
