/*
 * Course record with the same fields, JSON keys and types as CourseBeen, parsed by Gson the same
 * way, so either class can hold the same response. Coded values such as category, courseType,
 * isActive and isFree stay raw ints, to be compared against the values listed beside each field.
 * chapters nests ChapterBeen items, which are Serializable too, so a whole course serializes with
 * its chapters.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewCourseBeen implements Serializable {
    /**
     * 课程分类(1-商家类 2-法律类、3- 新闻类)
     */
    @SerializedName("category")
    public int category;

    /**
     * 课程资料URL
     */
    @SerializedName("content_url")
    public String contentUrl;

    /**
     * 课程类型(1-公开课 2-视频课 3-文档课)
     */
    @SerializedName("course_type")
    public int courseType;

    /**
     * 课程封面
     */
    @SerializedName("cover_url")
    public String coverUrl;

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * 课程简介
     */
    @SerializedName("description")
    public List<String> description;

    /**
     * 课程ID
     */
    @SerializedName("id")
    public int id;

    /**
     * 讲师
     */
    @SerializedName("instructor")
    public String instructor;

    /**
     * 是否可购买(0-未上线 1-可购买)
     */
    @SerializedName("is_active")
    public int isActive;

    /**
     * 课程可/免费用户试看(1-免费试听 0-不免费)
     */
    @SerializedName("is_free")
    public int isFree;

    /**
     * 购买价格
     */
    @SerializedName("price")
    public int price;

    /**
     * 课程简介
     */
    @SerializedName("summary")
    public String summary;

    /**
     * 课程名
     */
    @SerializedName("title")
    public String title;

    /**
     * 总章节数
     */
    @SerializedName("total")
    public int total;

    /**
     * 总章节时长
     */
    @SerializedName("total_duration")
    public int totalDuration;
    @SerializedName("completed_duration")
    public int completed_duration;
    @SerializedName("course_id")
    public int course_id;
    /**
     * Null when the response has no chapters key, so check it before iterating.
     */
    @SerializedName("chapters")
    public List<ChapterBeen> chapters;
    /**
     * Parsed from a JSON boolean, unlike the 0/1 int flags elsewhere in this class.
     */
    @SerializedName("is_buy")
    public boolean is_buy;

    /**
     * 是否对应课程(1-对应 0-不对应)
     */
    @SerializedName("son_type")
    public int son_type;
    @SerializedName("authorbio")
    public String authorbio;

    @Override
    public String toString() {
        // Same format as CourseBeen.toString, including the CourseBeen{ prefix. Nulls print as
        // null, description prints through List.toString inside quotes, and chapters print through
        // ChapterBeen's inherited Object.toString.
        return "CourseBeen{" +
                "category=" + category +
                ", contentUrl='" + contentUrl + '\'' +
                ", courseType=" + courseType +
                ", coverUrl='" + coverUrl + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", description='" + description + '\'' +
                ", id=" + id +
                ", instructor='" + instructor + '\'' +
                ", isActive=" + isActive +
                ", isFree=" + isFree +
                ", price=" + price +
                ", summary='" + summary + '\'' +
                ", title='" + title + '\'' +
                ", total=" + total +
                ", totalDuration=" + totalDuration +
                ", completed_duration=" + completed_duration +
                ", course_id=" + course_id +
                ", chapters=" + chapters +
                ", is_buy=" + is_buy +
                ", son_type=" + son_type +
                ", authorbio='" + authorbio + '\'' +
                '}';
    }
}
