/*
 * Gson-mapped course material record: each field is filled from the JSON key named in its
 * @SerializedName, and a key missing from the JSON leaves its field null.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程资料，解析自ChapterBeen.materials
 */
public class MaterialBeen implements Serializable {

    @SerializedName("title")
    public String title;

    /**
     * 图文内容
     */
    @SerializedName("value")
    public String value;

    @SerializedName("stanzas")
    public String stanzas;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * 资料地址(网页或pdf)
     */
    @SerializedName("url")
    public String url;

    /**
     * pdf文件地址
     */
    @SerializedName("file_url")
    public String fileUrl;
}
