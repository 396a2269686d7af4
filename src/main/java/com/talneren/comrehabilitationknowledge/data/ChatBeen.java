/*
 * One chat message exchanged with the server, parsed by Gson under the annotated JSON keys. The
 * field initializers are the defaults left in place when a key is missing; for example, an absent
 * message stays the empty string.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天对象
 */
public class ChatBeen implements Serializable {
    /**
     * 是否本人发送的
     */
    @SerializedName("self")
    public int self = 0;
    /**
     * 聊天内容
     */
    @SerializedName("message")
    public String message = "";
    /**
     * 聊天的id
     */
    @SerializedName("history_id")
    public int historyId;

    /**
     * 是否属于JSON
     */
    @SerializedName("is_search")
    public int isSearch = 0;
    /**
     * 会话id 当没有登录新手模式的时候就是聊天id，登录以后就会有正规会话id
     */
    @SerializedName("id")
    public int id = 0;

    /**
     * 文档对象
     */
    @SerializedName("reference_no")
    public List<String> reference_no;
    /**
     * Has no annotation, so Gson still reads and writes it under the key isLoading.
     */
    public boolean isLoading = false;
}
