/*
 * Document references tied to one chat record by historyId; referenceNo holds the integer
 * reference numbers.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 文档对象
 */
public class DocBeen implements Serializable {

    /**
     * 文档id
     */
    @SerializedName("history_id")
    public String historyId;

    @SerializedName("reference_no")
    public List<Integer> referenceNo;

}
