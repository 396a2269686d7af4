/*
 * Gson-mapped notice record. When a JSON key is missing, the int fields read 0 and the String
 * fields read null. It is Serializable, so it can be passed as an Intent or Bundle extra.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通知消息
 */
public class NoticeBeen implements Serializable {

    @SerializedName("id")
    public int id;

    /**
     * 1-课程通知
     */
    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * 关联的课程ID
     */
    @SerializedName("related_id")
    public int relatedId;
}
