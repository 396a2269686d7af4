/*
 * Turns JSON strings that SpUtil returns into lists of RetrievalBeen, one list per position and
 * one for the collection, both read through the application's static context. Empty input and a
 * JSON null both give a fresh empty list, so callers never get null.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.text.TextUtils;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ArticleUtils {

    /**
     * The list is decoded anew on each call, so changes made to it stay in memory and do not alter
     * the stored string.
     */
    public static List<RetrievalBeen> getRetrievalList(int position) {
        String result = SpUtil.getArticle(KonwledgeApplication.mContext, position);
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<RetrievalBeen> it = gson.fromJson(result, new TypeToken<List<RetrievalBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }

    public static List<RetrievalBeen> getMyCollection() {
        String result = SpUtil.getCollectionList(KonwledgeApplication.mContext);
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<RetrievalBeen> retrieval = gson.fromJson(result, new TypeToken<List<RetrievalBeen>>() {
        }.getType());
        if (retrieval == null) {
            retrieval = new ArrayList<>();
        }
        return retrieval;
    }
}
