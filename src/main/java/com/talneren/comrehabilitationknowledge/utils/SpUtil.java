/*
 * Wraps one private SharedPreferences file with a typed getter and setter per stored item. Most
 * values are JSON strings stored under fixed keys. Articles, course details and session chat lists
 * use a prefix key with an id appended, giving one entry per id. String reads return an empty
 * string when nothing is stored.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，每项数据一个key
 */
public class SpUtil {

    /**
     * All data lives in this one preferences file. Changing the name would leave existing stored
     * data unreadable.
     */
    private static final String SP_NAME = "konwledge_sp";

    private static final String TOKEN = "token";
    private static final String AGREE_PROTECT = "agree_protect";
    /**
     * Prefix key. For example, historyId 12 is stored under "article_12".
     */
    private static final String ARTICLE = "article_";
    private static final String CHAT_HISTORY = "chat_history";
    private static final String COLLECTION_LIST = "collection_list";
    /**
     * Prefix key. The course id is appended, so course 7 is stored under "course_detail_7".
     */
    private static final String COURSE_DETAIL = "course_detail_";
    private static final String MY_COURSE = "my_course";
    private static final String CHAT_SESSION_ID = "chat_session_id";
    /**
     * Prefix key. The session id string is appended as it is.
     */
    private static final String SESSION_ID_CHAT_LIST = "session_id_chat_list_";
    private static final String NEW_USER_INFO = "new_user_info";
    private static final String USE_ID = "use_id";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        // A missing key returns an empty string, so callers cannot tell an absent value from a
        // stored empty one. An empty JSON string must be treated as no data.
        return getSp(context).getString(key, "");
    }

    public static void putToken(Context context, String token) {
        putString(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return getString(context, TOKEN);
    }

    // 是否已同意隐私政策
    public static void putAgreeProtect(Context context, boolean agree) {
        // Stored as a boolean. Reading it before anything is saved yields false.
        getSp(context).edit().putBoolean(AGREE_PROTECT, agree).apply();
    }

    public static boolean getAgreeProtect(Context context) {
        return getSp(context).getBoolean(AGREE_PROTECT, false);
    }

    // 每条回答的相关文章，按historyId存
    public static void putArticle(Context context, int historyId, String json) {
        // Each history id gets its own key, so saving one answer's articles never overwrites
        // another's.
        putString(context, ARTICLE + historyId, json);
    }

    public static String getArticle(Context context, int historyId) {
        return getString(context, ARTICLE + historyId);
    }

    public static void putChatHistory(Context context, String json) {
        putString(context, CHAT_HISTORY, json);
    }

    public static String getChatHistory(Context context) {
        return getString(context, CHAT_HISTORY);
    }

    public static void putCollectionList(Context context, String json) {
        putString(context, COLLECTION_LIST, json);
    }

    public static String getCollectionList(Context context) {
        return getString(context, COLLECTION_LIST);
    }

    // 课程详情，按课程id存
    public static void putCourseDetail(Context context, int courseId, String json) {
        // One entry per course id. Saving again for the same id replaces the earlier JSON.
        putString(context, COURSE_DETAIL + courseId, json);
    }

    public static String getCourseDetail(Context context, int courseId) {
        return getString(context, COURSE_DETAIL + courseId);
    }

    public static void putMyCourse(Context context, String json) {
        putString(context, MY_COURSE, json);
    }

    public static String getMyCourse(Context context) {
        return getString(context, MY_COURSE);
    }

    public static void putChatSessionId(Context context, String sessionId) {
        putString(context, CHAT_SESSION_ID, sessionId);
    }

    public static void putSessionIdChatList(Context context, String sessionId, String json) {
        // The session id is appended to the key unchecked. A null id produces the key
        // "session_id_chat_list_null".
        putString(context, SESSION_ID_CHAT_LIST + sessionId, json);
    }

    // 用户信息，由UserManager读取
    public static void putNewUserInfo(Context context, String json) {
        putString(context, NEW_USER_INFO, json);
    }

    public static String getNewUserInfo(Context context) {
        return getString(context, NEW_USER_INFO);
    }

    public static void putUseId(Context context, String userId) {
        // Stored as a string under its own key, separate from the token and the user info JSON.
        putString(context, USE_ID, userId);
    }
}
