package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程学习上传
 */
public class SaveLearnBeen implements Serializable {
    /**
     * 课程ID
     */
    @SerializedName("course_id")
    public int courseId;

    /**
     * 课程项ID
     */
    @SerializedName("chapter_id")
    public int chapterId;

    /**
     * 学习播放时长
     */
    @SerializedName("play_time")
    public int playTime;

    /**
     * 学习是否完成(0-未完成 1-完成)
     */
    @SerializedName("is_finished")
    public int isFinished;

    /**
     * 课程学习唯一ID
     */
    @SerializedName("learning_record_id")
    public int learningRecordId;
}
