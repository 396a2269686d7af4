/*
 * Decodes chat data from JSON and normalizes numbering in chat text. The title list is read from
 * the stored chat history through SpUtil, while getChatList decodes a string the caller passes;
 * both give an empty list for empty input or a JSON null. changeNumber rewrites several
 * circled-digit styles to one style per digit, the style ChatNoUtils.getNo maps to numbers.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.text.TextUtils;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.data.ChatBeen;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChatUtils {

    /**
     * The stored string must be a JSON array of chat history entries; Gson throws on any other
     * non-empty text, and that is not caught here.
     */
    public static List<ChatHistoryBeen> getChatTitleList() {
        String result = SpUtil.getChatHistory(KonwledgeApplication.mContext);
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<ChatHistoryBeen> it = gson.fromJson(result, new TypeToken<List<ChatHistoryBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }

    /**
     * Each call builds a new Gson and a new list, so the result is the caller's to change.
     */
    public static List<ChatBeen> getChatList(String result) {
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<ChatBeen> it = gson.fromJson(result, new TypeToken<List<ChatBeen>>() {
        }.getType());
        if (it == null) {
            it = new ArrayList<>();
        }
        return it;
    }

    /**
     * Mutates item.message in place and needs it non-null. replaceAll takes a regex, but none of
     * these characters is special to it, so each match is literal. For each digit from 1 to 10
     * three styles map to one, e.g. "③ step" becomes "⓷ step", which getNo reads as 3.
     */
    public static void changeNumber(ChatBeen item) {
        item.message = item.message.replaceAll("①", "⓵");
        item.message = item.message.replaceAll("❶", "⓵");
        item.message = item.message.replaceAll("➀", "⓵");

        item.message = item.message.replaceAll("②", "⓶");
        item.message = item.message.replaceAll("❷", "⓶");
        item.message = item.message.replaceAll("➁", "⓶");

        item.message = item.message.replaceAll("③", "⓷");
        item.message = item.message.replaceAll("❸", "⓷");
        item.message = item.message.replaceAll("➂", "⓷");

        item.message = item.message.replaceAll("④", "⓸");
        item.message = item.message.replaceAll("❹", "⓸");
        item.message = item.message.replaceAll("➃", "⓸");

        item.message = item.message.replaceAll("⑤", "⓹");
        item.message = item.message.replaceAll("❺", "⓹");
        item.message = item.message.replaceAll("➄", "⓹");

        item.message = item.message.replaceAll("⑥", "⓺");
        item.message = item.message.replaceAll("❻", "⓺");
        item.message = item.message.replaceAll("➅", "⓺");

        item.message = item.message.replaceAll("⑦", "⓻");
        item.message = item.message.replaceAll("❼", "⓻");
        item.message = item.message.replaceAll("➆", "⓻");

        item.message = item.message.replaceAll("⑧", "⓼");
        item.message = item.message.replaceAll("❽", "⓼");
        item.message = item.message.replaceAll("➇", "⓼");

        item.message = item.message.replaceAll("⑧", "⓼");
        item.message = item.message.replaceAll("❽", "⓼");
        item.message = item.message.replaceAll("➇", "⓼");

        item.message = item.message.replaceAll("⑨", "⓽");
        item.message = item.message.replaceAll("❾", "⓽");
        item.message = item.message.replaceAll("➈", "⓽");

        item.message = item.message.replaceAll("⑩", "⓾");
        item.message = item.message.replaceAll("❿", "⓾");
        item.message = item.message.replaceAll("➉", "⓾");

    }
}
