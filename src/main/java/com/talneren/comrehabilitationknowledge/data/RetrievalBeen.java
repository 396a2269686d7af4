/*
 * One document search hit parsed by Gson: bibliographic metadata, a short content excerpt, a page
 * number and a URL. reference_no is a single int here, while ChatBeen and DocBeen hold lists of
 * references.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文档搜索对象
 */
public class RetrievalBeen implements Serializable {
    @SerializedName("reference_no")
    public int reference_no;
    @SerializedName("doc_topic")
    public String docTopic;
    @SerializedName("doc_file_source")
    public String docFileSource;
    @SerializedName("doc_type")
    public String docType;
    @SerializedName("doc_keywords")
    public String docKeywords;
    @SerializedName("doc_abstract")
    public String docAbstract;
    @SerializedName("short_content")
    public String shortContent;
    /**
     * Page number as an int; stays 0 when the key is absent.
     */
    @SerializedName("doc_page")
    public int docPage;
    @SerializedName("doc_url")
    public String docUrl;
    @SerializedName("chuck_id")
    public String chuckId;
    @SerializedName("doc_publish_date")
    public String docPublishDate;
    @SerializedName("doc_author")
    public String docAuthor;
    @SerializedName("doc_publisher")
    public String docPublisher;
    /**
     * An integer flag rather than a boolean, so compare it numerically.
     */
    @SerializedName("is_collected")
    public int isCollected;
}
