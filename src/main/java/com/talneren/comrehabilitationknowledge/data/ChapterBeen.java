package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程对象
 */
public class ChapterBeen implements Serializable {

    /**
     * 课程项ID
     */
    @SerializedName("id")
    public int id;

    /**
     * 课程ID
     */
    @SerializedName("course_id")
    public int courseId;

    /**
     * 课程项所在章ID
     */
    @SerializedName("chapter_id")
    public int chapterId;

    /**
     * 课程项名称
     */
    @SerializedName("title")
    public String title;

    /**
     * 多媒体资料URL
     */
    @SerializedName("url")
    public String url;

    /**
     * 课程资料URL列表
     */
    @SerializedName("materials")
    public String materials;

    /**
     * 课程名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 课程项时长
     */
    @SerializedName("duration")
    public int duration;

    /**
     * 课程要点
     */
    @SerializedName("points")
    public String points;

    /**
     * 是否免费(0-收费 1-免费)
     */
    @SerializedName("is_free")
    public int isFree;

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String createdAt;

}
