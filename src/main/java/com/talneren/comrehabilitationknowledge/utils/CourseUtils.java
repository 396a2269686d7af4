/*
 * Decodes JSON array strings into lists of courses, chapters and materials. All three methods take
 * the same steps: empty input returns a new empty list at once, otherwise a fresh Gson parses the
 * string with a TypeToken carrying the element type, and a JSON null result is swapped for an
 * empty list, so no caller receives null.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.text.TextUtils;

import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseUtils {

    public static List<CourseBeen> getCourseList(String result) {
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<CourseBeen> past erasure; a plain List.class
        // would give Gson's default map objects instead of CourseBeen.
        List<CourseBeen> it = gson.fromJson(result, new TypeToken<List<CourseBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }

    public static List<ChapterBeen> getChapterList(String result) {
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<ChapterBeen> it = gson.fromJson(result, new TypeToken<List<ChapterBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }

    public static List<MaterialBeen> getMaterialBeen(String result) {
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<MaterialBeen> it = gson.fromJson(result, new TypeToken<List<MaterialBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }
}
