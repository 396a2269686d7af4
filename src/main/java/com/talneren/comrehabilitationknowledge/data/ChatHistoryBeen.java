/*
 * One conversation in the user's chat history rather than a single message; sessionId is an int
 * here but a String in SessionBeen.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户的聊天历史的会话,非单个聊天消息
 */
public class ChatHistoryBeen implements Serializable {
    @SerializedName("session_id")
    public int sessionId;
    @SerializedName("chat_topic")
    public String chatTopic;
    @SerializedName("update_at")
    public String updateAt;
}
