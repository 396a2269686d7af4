package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程学习更新
 */
public class UpdateLearnBeen implements Serializable {
    /**
     * 学习是否完成(0-未完成 1-完成)
     */
    @SerializedName("is_finished")
    public int isFinished;

    /**
     * 播放进度
     */
    @SerializedName("play_time")
    public int playTime;
    /**
     * 课程学习的唯一id
     */
    @SerializedName("learning_record_detail_id")
    public int learningRecordDetailId;
}
